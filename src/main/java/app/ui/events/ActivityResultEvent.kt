package app.ui.events

import android.content.Intent

/**
 * An activity result, passed on to the fragments that started the request.
 */
class ActivityResultEvent(val requestCode: Int, val resultCode: Int, val data: Intent?)
