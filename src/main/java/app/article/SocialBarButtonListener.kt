/*
 * Callback for a social bar button press, reporting which button and on which bar place.
 */
package app.article

import com.caldarel.android.ui.widget.article.SocialBarButton
import com.caldarel.android.ui.widget.article.SocialBarViewPlace

interface SocialBarButtonListener {
    fun onButtonClick(button: SocialBarButton, place: SocialBarViewPlace)
}
