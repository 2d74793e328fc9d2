/*
 * Shows exactly one of the block and unblock menu items; a null isBlocked counts as not blocked,
 * and an item missing from the menu is skipped.
 */
package menus

import android.view.Menu
import com.caldarel.android.R
import com.caldarel.android.core.model.User
import javax.inject.Inject

/**
 * Fits another user's profile menu to that user: Block while the signed-in user has not blocked
 * them, Unblock once they have.
 */
class ProfileHelper @Inject constructor() {

    fun attach(user: User, menu: Menu) {
        val blocked = user.isBlocked == true
        menu.findItem(R.id.menu_user_block)?.isVisible = !blocked
        menu.findItem(R.id.menu_user_unblock)?.isVisible = blocked
    }
}
