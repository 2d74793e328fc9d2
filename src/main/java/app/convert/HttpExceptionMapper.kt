/*
 * Maps a Retrofit HttpException to a NetworkError that carries the status code and, if it parses,
 * the JSON error body. Any other Throwable is returned unchanged. The Gson instance and ErrorBody
 * adapter are built once and reused.
 */
package app.convert

import app.api.response.ErrorBody
import app.api.NetworkError
import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import okhttp3.ResponseBody
import retrofit2.HttpException

private val GSON = Gson()
private val blockAdapter = GSON.getAdapter(TypeToken.get(ErrorBody::class.java))


fun Throwable.mapError(): Throwable {
    return if (this is HttpException) {
        var errorBody: ErrorBody? = null
        try {
            errorBody = response()?.errorBody()?.let {
                it.parseErrorBody()
            }

        } catch (ignored: Exception) {
        }
        // errorBody stays null when there is no response or body, or when reading or parsing
        // throws.
        NetworkError(code(), errorBody)

    } else this

}

private fun ResponseBody.parseErrorBody(): ErrorBody {
    use { source ->
        val jsonReader: JsonReader = GSON.newJsonReader(source.charStream())
        val blockValue = blockAdapter.read(jsonReader)
        // Content left after the first value makes the parse fail. use closes the body on every
        // path.
        if (jsonReader.peek() !== JsonToken.END_DOCUMENT) {
            throw JsonIOException("JSON document was not fully consumed.")
        }
        return blockValue
    }
}
