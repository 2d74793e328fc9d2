package app.media

import android.view.MotionEvent

interface TouchInterceptor {

    /**
     * Allows to intercept a touch event.
     *
     * @param event general motion event.
     *
     * @return true if interceptor has handled the event. false otherwise.
     */
    fun intercept(event: MotionEvent): Boolean
}
