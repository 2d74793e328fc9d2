/*
 * Converts the article data in an API response to articles and keeps only those that pass
 * validation. A response without data yields an empty list.
 */
package com.caldarel.android.core.interceptor

import com.caldarel.android.core.model.Article
import com.caldarel.android.core.model.ArticleData
import com.caldarel.android.core.model.toArticle
import com.caldarel.android.core.model.validateArticle
import network.ApiResponse

internal object ValidArticlesExtractor : (ApiResponse<List<ArticleData>>) -> List<Article> {
	override operator fun invoke(response: ApiResponse<List<ArticleData>>): List<Article> = response.data?.let {
		it.map(ArticleData::toArticle).filter(Article::validateArticle)
	} ?: emptyList()
}
