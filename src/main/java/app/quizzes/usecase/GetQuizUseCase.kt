/*
 * Invoking it maps the backend's answer to a Resource. Data becomes success, a missing body
 * becomes an error with no message, and a thrown exception becomes an error that carries its
 * message.
 */
package app.quizzes.usecase

import app.api.ApiService
import com.caldarel.android.core.common.Resource
import com.caldarel.android.quizzes.data.model.QuizModel
import javax.inject.Inject

/**
 * One quiz with its questions, from the backend.
 */
class GetQuizUseCase @Inject constructor(private val api: ApiService) {

    suspend operator fun invoke(uuid: String): Resource<QuizModel> =
        try {
            api.getQuiz(uuid).data?.let { Resource.success(it) } ?: Resource.error(null, null)
        } catch (e: Exception) {
            Resource.error(e.message, null)
        }
}
