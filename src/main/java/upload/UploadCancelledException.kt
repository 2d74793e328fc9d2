/*
 * Throwable with a fixed message, raised when the user cancels an upload.
 */
package upload

class UploadCancelledException : Throwable("User cancelled upload")
