/*
 * Warms Glide's caches with a quiz result's profile image. With DiskCacheStrategy.ALL, the image
 * data is kept on disk. The get call blocks the calling thread until loading finishes, and any
 * failure is printed and swallowed.
 */
package app.quiz.profile

import com.caldarel.android.App
import com.caldarel.android.quizzes.data.model.QuizResultModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import javax.inject.Inject

class QuizProfileImageLoader @Inject constructor() {

    private fun loadImage(url: String) {
        val target = Glide.with(App.context)
            .load(url)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .submit()

        try {
            target.get()
        } catch (ignore: Exception) {
            ignore.printStackTrace()
        }
    }

    fun preloadProfileImage(quiz: QuizResultModel) {
        // A null profile, image or url skips preloading silently.
        val quizProfile = quiz.profile ?: return
        val image = quizProfile.image ?: return
        val url = image.url ?: return

        loadImage(url)
    }
}
