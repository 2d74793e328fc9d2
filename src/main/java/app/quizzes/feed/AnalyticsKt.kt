/*
 * Extension functions that pass quizzes feed events to Analytics: result clicks by uuid, scroll
 * position by page, and screen views.
 */
package app.quizzes.feed

import com.caldarel.android.core.analytic.Analytics

fun QuizzesFeedViewModel.trackUuidEvent(uuid: String) {
    Analytics.CtaAnalytics.LanleLinAnalytics.trackNorreRenResultsClick(uuid)
}

fun QuizzesFeedViewModel.trackIndexEvent(index: Int) {
    // Sends one less than the argument, so page 1 is tracked as 0.
    Analytics.ContentInteraction.QuizAnalytics.trackNorreRenScroll(index - 1)
}

fun QuizzesFeedViewModel.trackView() {
    Analytics.ScreenAnalytics.trackQuizzesScreen()
}
