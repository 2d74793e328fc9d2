/*
 * Maps each ArticleViewPlace to the ArticleListSource used for article lists; any place not listed
 * falls back to NOT_IMPL.
 */
package app.injection

import com.caldarel.android.core.repository.ArticleListSource
import com.caldarel.android.ui.common.ArticleViewPlace

fun ArticleViewPlace.toListSource(): ArticleListSource {
    return when (this) {
        ArticleViewPlace.MAIN -> ArticleListSource.MAIN
        ArticleViewPlace.PUSH -> ArticleListSource.RUBRIC_PUSH
        // Articles opened from a deep link are listed as recommendations.
        ArticleViewPlace.DEEP_LINK -> ArticleListSource.RECOMMENDATION
        ArticleViewPlace.FEATURE -> ArticleListSource.FEATURE
        else -> ArticleListSource.NOT_IMPL
    }
}
