package app.ui.events

import com.caldarel.android.core.model.User

/**
 * Posted when the signed-in user's avatar has been uploaded, with the stored user.
 */
class AvatarUploadedEvent(val user: User)
