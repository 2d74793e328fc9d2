/*
 * load collects the question image and every answer image, drops empty links, and fetches them one
 * at a time. Each fetch waits on its future, so the next starts only after the previous one ends.
 */
package app.quizzes.usecase

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.caldarel.android.App
import com.caldarel.android.quizzes.data.model.QuizQuestion
import javax.inject.Inject

/**
 * Puts a question's image and its answers' images into the image cache before the question is
 * shown. Blocks until they are loaded, so it runs off the main thread; a failed image is skipped.
 */
class QuestionImageLoadUseCase @Inject constructor() {

    fun load(question: QuizQuestion) {
        // A missing question image adds nothing, and answers without an image are skipped.
        val urls = listOfNotNull(question.image?.url) + question.answers.mapNotNull { it.image?.url }
        urls.filter { it.isNotEmpty() }.forEach { url ->
            val target = Glide.with(App.context)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .submit()
            try {
                target.get()
            } catch (ignore: Exception) {
                ignore.printStackTrace()
            } finally {
                // Clearing in finally releases this request's resources whether get succeeded or
                // failed, while the disk copy stays.
                Glide.with(App.context).clear(target)
            }
        }
    }
}
