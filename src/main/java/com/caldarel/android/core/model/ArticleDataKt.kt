/*
 * Derives display values from parsed ArticleData: a preview URL and a fully defaulted Article.
 * Both pick the active suite, else the first one, and prefer previewX2 over preview.
 */
package com.caldarel.android.core.model

// Preview of the active suite, or of the first suite when none is active
val ArticleData.previewUrl: String?
    get() {
        val suite = suites.firstOrNull { it.isActive == true } ?: suites.firstOrNull()
        return suite?.let { it.previewX2 ?: it.preview }?.url
    }

fun ArticleData.toArticle(): Article {
    // isActive must be exactly true; with no suites the title is empty and preview and image stay
    // null.
    val mainSuite = suites.firstOrNull { it.isActive == true } ?: suites.firstOrNull()
    val article = Article()
    article.id = id
    article.title = mainSuite?.title ?: ""
    article.url = url
    article.author = author ?: ""
    article.rubrics = rubrics?.map { it.toRubric() }
    article.displayPreview = displayPreview ?: false
    article.publishedTs = publishedTs ?: 0
    article.likes = likes ?: 0
    article.dislikes = dislikes ?: 0
    article.pageViewsCount = pageViewsCount ?: 0
    article.commentsCount = commentCount ?: 0
    article.favoritesCount = favoritesCount ?: 0
    article.preview = mainSuite?.let { it.previewX2 ?: it.preview }
    article.image = mainSuite?.image
    article.shareCount = shareCount ?: 0
    article.sharing = sharing
    // Null entries and those without valid data are removed first, so the !! cannot fail.
    article.blocks = blocks
        ?.filter { it?.data?.isValid == true }
        ?.map { it!!.toBlock() }
    // Only an explicit true disables comments, so null keeps them on.
    article.commentsEnabled = isCommentsDisabled != true
    article.isPaidPlacement = isPaidPlacement ?: false
    article.isAdsEnabled = isAdsEnabled ?: true
    article.template = when (template) {
        "games" -> ArticleTemplate.Game
        else -> ArticleTemplate.Article
    }
    // Runs after author, rubrics and publishedTs are set, because getSubHeader reads them from the
    // article.
    article.subHeader = article.getSubHeader()
    // Games use default sharing bars
    article.sharingBars = if (article.template == ArticleTemplate.Game) SharingBars() else sharingBars
    return article
}
