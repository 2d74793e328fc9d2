/*
 * Throwable that keeps the server response privately and carries a fixed "Upload error" message.
 */
package upload

import net.gotev.uploadservice.network.ServerResponse

class UploadException(
    private val serverResponse: ServerResponse
) : Throwable("Upload error")
