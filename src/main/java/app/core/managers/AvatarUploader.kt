/*
 * Turns a picked image file into the user's new avatar. onFileReady launches a coroutine on the
 * injected scope. upload suspends until Upload Service reports success or error. The avatar URL is
 * then read from the response JSON and handed to UserInteractor. Any failure in the upload, the
 * parsing or setAvatar ends in the same AvatarErrorEvent, so a listener cannot tell these failures
 * apart.
 */
package app.core.managers

import android.content.Context
import androidx.lifecycle.ProcessLifecycleOwner
import app.events.AvatarErrorEvent
import com.caldarel.android.core.interceptor.UserInteractor
import com.google.gson.JsonParser
import java.io.File
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import net.gotev.uploadservice.data.UploadInfo
import net.gotev.uploadservice.exceptions.UploadError
import net.gotev.uploadservice.network.ServerResponse
import net.gotev.uploadservice.observer.request.RequestObserverDelegate
import net.gotev.uploadservice.protocols.multipart.MultipartUploadRequest
import org.greenrobot.eventbus.EventBus
import upload.UploadException

/**
 * Posts the avatar as a multipart upload to the backend's personalProfile/avatar, on the HTTP
 * stack the app gave Upload Service (its client signs the request). The stored user then takes the
 * avatar the backend answers with, and UserInteractor.setAvatar posts AvatarUploadedEvent; a
 * failed upload posts AvatarErrorEvent.
 */
class AvatarUploader(
    private val context: Context,
    private val userInteractor: UserInteractor,
    private val coroutineScope: CoroutineScope,
    private val baseUrlStore: ApiBaseUrlStore
) : FileConsumer {

    override fun onFileReady(file: File) {
        coroutineScope.launch {
            try {
                val response = upload(file)
                // The body must hold an object data with a string avatar. If data or avatar is
                // missing, or data is not an object, this line throws, and the generic catch below
                // posts the error event.
                val avatar = JsonParser.parseString(response.bodyString).asJsonObject
                    .getAsJsonObject("data").get("avatar").asString
                userInteractor.setAvatar(avatar)
            } catch (e: UploadException) {
                EventBus.getDefault().post(AvatarErrorEvent())
            } catch (e: Exception) {
                EventBus.getDefault().post(AvatarErrorEvent())
            }
        }
    }

    /**
     * Bridges Upload Service callbacks to a suspending call: onSuccess or onError resumes the
     * continuation. The endpoint is joined to the current base URL with no separator, so it
     * depends on that URL ending in a slash.
     */
    private suspend fun upload(file: File): ServerResponse = suspendCancellableCoroutine { continuation ->
        val observer = MultipartUploadRequest(context, baseUrlStore.baseUrl + "personalProfile/avatar")
            .addFileToUpload(file.path, "file")
            .subscribe(context, ProcessLifecycleOwner.get(), object : RequestObserverDelegate {
                override fun onProgress(context: Context, uploadInfo: UploadInfo) {}

                override fun onSuccess(context: Context, uploadInfo: UploadInfo, serverResponse: ServerResponse) {
                    continuation.resume(serverResponse)
                }

                override fun onError(context: Context, uploadInfo: UploadInfo, exception: Throwable) {
                    // An UploadError carries the server's response and is wrapped in
                    // UploadException. Any other throwable is passed through unchanged.
                    continuation.resumeWithException(
                        if (exception is UploadError) UploadException(exception.serverResponse) else exception
                    )
                }

                override fun onCompleted(context: Context, uploadInfo: UploadInfo) {}
            })
        // When the coroutine is cancelled, the observer is unsubscribed so no later callback
        // resumes a finished continuation. Nothing here cancels the upload request itself.
        continuation.invokeOnCancellation { observer.unsubscribe() }
    }
}
