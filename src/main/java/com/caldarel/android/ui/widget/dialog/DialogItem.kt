package com.caldarel.android.ui.widget.dialog

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * One row of an [ActionSheetDialog]: the id handed back when it is chosen, its icon and title.
 */
class DialogItem(
    val id: Int,
    @DrawableRes val icon: Int,
    @StringRes val title: Int
)
