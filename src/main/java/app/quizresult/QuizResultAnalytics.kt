/*
 * Extension functions on QuizResultViewModel that each forward one result-screen event to a fixed
 * Analytics tracker, passing along the uuid, list position, result type or share target they
 * receive. They hold no state and need no call order.
 */
package app.quizresult

import com.caldarel.android.core.analytic.Analytics
import com.caldarel.android.quizzes.data.model.QuizModel
import com.caldarel.android.quizzes.data.model.QuizResultModel
import com.caldarel.android.quizzes.view.screen.result.QuizResultViewModel

/**
 * Passes the uuid unchanged to the NorreRen results click tracker under LanleLinAnalytics.
 */
fun QuizResultViewModel.trackResultShown(uuid: String) =
    Analytics.CtaAnalytics.LanleLinAnalytics.trackNorreRenResultsClick(uuid)

fun QuizResultViewModel.trackClose() =
    Analytics.CtaAnalytics.LanleLinAnalytics.trackQuizResultNextClick()

fun QuizResultViewModel.trackRestart() =
    Analytics.CtaAnalytics.LanleLinAnalytics.trackQuizResultNextShown()

/**
 * Position and quiz uuid go to the recommend-bottom click event; trackQuizItemView sends the same
 * pair as an impression.
 */
fun QuizResultViewModel.trackQuizItemClick(position: Int, quiz: QuizModel) =
    Analytics.ContentInteraction.QuizAnalytics.trackQuizRecommendBottomClick(position, quiz.uuid)

fun QuizResultViewModel.trackQuizItemView(position: Int, quiz: QuizModel) =
    Analytics.ContentInteraction.QuizAnalytics.trackQuizRecommendBottomImpression(position, quiz.uuid)

fun QuizResultViewModel.trackScreenView() =
    Analytics.ScreenAnalytics.trackQuizResultScreen()

fun QuizResultViewModel.trackSocialShare(
    result: QuizResultModel?,
    social: Analytics.SocialInteraction.Social
) {
    // A null result sends nothing, so a share made before the result is known goes untracked.
    result?.let { r ->
        Analytics.SocialInteraction.ShareQuizAnalytics
            .trackShareQuizBottom(r, social)
    }
}

/**
 * Passes the result's type first, then its uuid.
 */
fun QuizResultViewModel.trackResultContent(result: QuizResultModel) =
    Analytics.ContentInteraction.QuizAnalytics.trackQuizSummaryShown(
        result.type,
        result.uuid
    )

fun QuizResultViewModel.trackSave() =
    Analytics.CtaAnalytics.LanleLinAnalytics.trackQuizResultTryAgainClick()

fun QuizResultViewModel.trackRate() =
    Analytics.CtaAnalytics.LanleLinAnalytics.trackQuizResultTryAgainShown()
