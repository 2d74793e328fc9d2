/*
 * Gson fills the fields from the reply's JSON, and any key missing from it leaves its field null,
 * so callers must check the message, code and errors that getValidation and getErrorCode return as
 * they are.
 */
package app.api.response

import com.caldarel.android.core.network.response.ErrorCode
import com.google.gson.annotations.SerializedName

/**
 * The body of a non-2xx reply. errors maps a form field to its validation message.
 */
class ErrorBody(
    @SerializedName("message")
    val message: String?,
    @SerializedName("code")
    private val code: ErrorCode?,
    @SerializedName("errors")
    val errors: Map<String, String>?
) {
    fun getValidation(): Map<String, String>? = errors

    fun getErrorCode(): ErrorCode? = code
}
