/*
 * Distances by which the viewport extends above and below the screen, in multiples of
 * UiHelpers.screenHeight. For example, a height of 2000 gives ReadingArticle 2000 up and 4000
 * down.
 */
package com.caldarel.android.ui.screens.article_details

import app.media.UiHelpers

enum class ScreenViewPortStrategy(val topExtend: Int, val bottomExtend: Int) {
	Disable(0, 0),
	LowMemory((UiHelpers.screenHeight * 0.5).toInt(), (UiHelpers.screenHeight * 0.5).toInt()),
	ReadingArticle(UiHelpers.screenHeight * 1, UiHelpers.screenHeight * 2),
	ReadingRecommendations((UiHelpers.screenHeight * 0.5).toInt(), UiHelpers.screenHeight * 1),
	ReadingNotFoundRecommendations(0, UiHelpers.screenHeight * 1);
}
