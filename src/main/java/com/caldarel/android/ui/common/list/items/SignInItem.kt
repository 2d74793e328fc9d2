/*
 * List item for a sign-in prompt about bookmarks or comments. Its list type follows signInType,
 * and two items match in identity and content whenever their types match, without comparing
 * position.
 */
package com.caldarel.android.ui.common.list.items

import com.caldarel.android.ui.common.ListType
import app.core.ListItem

class SignInItem(val position: Int, val signInType: SignInItemType) : ListItem {
	override val type: ListType
		get() = when (signInType) {
			SignInItemType.Bookmarks -> ListType.SignInBookmark
			SignInItemType.Comments -> ListType.SignInComment
		}

	override fun isSame(item: ListItem): Boolean {
		return item.type == type
	}

	override fun isSameContent(item: ListItem): Boolean {
		return item.type == type
	}

	enum class SignInItemType {
		Bookmarks,
		Comments
	}
}
