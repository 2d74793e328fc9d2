package net.gotev.uploadservice

import android.content.Context
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.media.JwtEncoder
import backend.BackendServer
import com.caldarel.android.R
import com.google.gson.JsonParser
import net.gotev.uploadservice.data.UploadInfo
import net.gotev.uploadservice.exceptions.UploadError
import net.gotev.uploadservice.network.ServerResponse
import net.gotev.uploadservice.observer.request.RequestObserverDelegate
import net.gotev.uploadservice.okhttp.OkHttpStack
import net.gotev.uploadservice.protocols.multipart.MultipartUploadRequest
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.awt.image.BufferedImage
import java.io.File
import java.nio.file.Path
import javax.imageio.ImageIO

/** The avatar upload: a multipart file posted with Upload Service to the backend, as App and HttpClientProvider set it up. */
@RunWith(RobolectricTestRunner::class)
class MultipartUploadTest {

    private val app = RuntimeEnvironment.getApplication()
    private val secret = app.getString(R.string.secret)
    private lateinit var server: BackendServer
    private val client = OkHttpClient()

    @Before
    fun startBackend() {
        server = BackendServer.start(0, secret, Path.of("stubs/backend/seed.json"), 3600)
        UploadServiceConfig.initialize(app, "uploads", false)
        UploadServiceConfig.setHttpStack(OkHttpStack(client))
    }

    @After
    fun stopBackend() {
        server.stop()
    }

    private fun logIn(): String {
        val guest = JwtEncoder.encode("{\"typ\":\"JWT\",\"alg\":\"HS256\"}",
            "{\"iat\":0,\"exp\":${System.currentTimeMillis() / 1000 + 3600},\"kid\":\"guest\",\"user_id\":null}", secret)
        val body = "{\"source\":\"native\",\"email\":\"anna@example.com\",\"password\":\"anna-pass-1\"}"
        val request = Request.Builder().url(server.baseUrl() + "auth/login").header("Authorization", "Bearer $guest")
            .post(body.toRequestBody("application/json".toMediaType())).build()
        client.newCall(request).execute().use { response ->
            return JsonParser.parseString(response.body!!.string()).asJsonObject
                .getAsJsonObject("data").get("accessToken").asString
        }
    }

    private class Recorder : RequestObserverDelegate {
        val events = mutableListOf<String>()
        var lastProgress: UploadInfo? = null
        var response: ServerResponse? = null
        var error: Throwable? = null

        override fun onProgress(context: Context, uploadInfo: UploadInfo) {
            lastProgress = uploadInfo
        }

        override fun onSuccess(context: Context, uploadInfo: UploadInfo, serverResponse: ServerResponse) {
            events += "success"
            response = serverResponse
        }

        override fun onError(context: Context, uploadInfo: UploadInfo, exception: Throwable) {
            events += "error"
            error = exception
        }

        override fun onCompleted(context: Context, uploadInfo: UploadInfo) {
            events += "completed"
        }
    }

    private fun upload(file: File, token: String): Recorder {
        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
            override val lifecycle: Lifecycle get() = registry
        }
        val recorder = Recorder()
        MultipartUploadRequest(app, server.baseUrl() + "personalProfile/avatar")
            .addHeader("Authorization", "Bearer $token")
            .addFileToUpload(file.path, "file")
            .subscribe(app, owner, recorder)
        val deadline = System.currentTimeMillis() + 10_000
        while ("completed" !in recorder.events && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return recorder
    }

    @Test
    fun postsTheAvatarAndReportsProgressThenSuccess() {
        val token = logIn()
        val image = File.createTempFile("avatar", ".png").apply { deleteOnExit() }
        ImageIO.write(BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB), "png", image)

        val recorder = upload(image, token)

        assertEquals(listOf("success", "completed"), recorder.events)
        assertEquals(200, recorder.response!!.code)
        val progress = recorder.lastProgress!!
        assertTrue(progress.totalBytes > image.length())
        assertEquals(progress.totalBytes, progress.uploadedBytes)
        // The backend keeps the posted file as the user's avatar and serves it back unchanged.
        val avatarUrl = JsonParser.parseString(recorder.response!!.bodyString).asJsonObject
            .getAsJsonObject("data").get("avatar").asString
        client.newCall(Request.Builder().url(avatarUrl).build()).execute().use {
            assertArrayEquals(image.readBytes(), it.body!!.bytes())
        }
    }

    @Test
    fun reportsTheServersRefusalAsAnUploadError() {
        val token = logIn()
        val notAnImage = File.createTempFile("avatar", ".txt").apply { deleteOnExit(); writeText("not an image") }

        val recorder = upload(notAnImage, token)

        assertEquals(listOf("error", "completed"), recorder.events)
        assertEquals(422, (recorder.error as UploadError).serverResponse.code)
    }
}
