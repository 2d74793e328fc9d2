package app.media

import android.app.Activity
import android.content.Intent
import app.extensions.showToast
import com.caldarel.android.App
import com.caldarel.android.R
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.share.Sharer
import com.facebook.share.widget.ShareDialog

/**
 * Callback for sharing via Facebook.
 *
 * @param activity activity in which share dialog will be shown.
 */
class ShareDialogCallback(activity: Activity) : FacebookCallback<Sharer.Result> {

    private val callbackManager = CallbackManager.Factory.create()
    private val shareDialog = ShareDialog(activity)

    init {
        // Must be registered at construction, otherwise share results never reach these callbacks.
        shareDialog.registerCallback(callbackManager, this)
    }

    override fun onSuccess(result: Sharer.Result) {
        // Uses the application context, so the toast does not depend on the activity still being
        // alive.
        App.context.showToast(R.string.content_shared)
    }

    override fun onCancel() {
        // nothing to handle
    }

    override fun onError(error: FacebookException) {
    }

    /**
     * Passes activity result to Facebook's callback manager to handle it.
     *
     * @param requestCode request code of the result.
     * @param resultCode result code of the result.
     * @param data intent with fetched data.
     */
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The hosting activity must forward onActivityResult here, or none of the callbacks above
        // fire.
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }
}
