/*
 * Declares the callbacks a blocked-user list row raises: unblocking that user and opening their
 * profile.
 */
package app.ui.blockedusers

import com.caldarel.android.core.model.User

interface BlockedUsersActions {
    fun onUnblockClick(user: User)
    fun openProfile(user: User)
}
