/*
 * Gson-mapped table of ad configurations, one for each page placement. It covers the main page,
 * content-page positions (in-read, feed, bottom, interstitial and sticky, with separate native
 * variants) and quiz screens. Every field is a nullable AdInfo, so a placement missing from the
 * JSON reads as null and must be checked before use.
 */
package com.caldarel.android.core.model

import com.google.gson.annotations.SerializedName

data class AdPlacements(
    @SerializedName("main_page")
    val mainPage: AdInfo?,
    @SerializedName("content_page_inread")
    val contentPageInread: AdInfo?,
    @SerializedName("content_page_inread_native")
    val contentPageInreadNative: AdInfo?,
    @SerializedName("content_page_feed")
    val contentPageFeed: AdInfo?,
    @SerializedName("content_page_bottom")
    val contentPageBottom: AdInfo?,
    @SerializedName("content_page_bottom_native")
    val contentPageBottomNative: AdInfo?,
    @SerializedName("content_interstitial")
    val contentInterstitial: AdInfo?,
    @SerializedName("content_sticky")
    val contentSticky: AdInfo?,
    @SerializedName("quiz_interstitial")
    val quizInterstitial: AdInfo?,
    @SerializedName("quiz_main_feed_native")
    val quizMainFeedNative: AdInfo?,
    @SerializedName("quiz_recommendation_feed_native")
    val quizRecommendationNative: AdInfo?,
    @SerializedName("quiz_content_banner")
    val quizContentBanner: AdInfo?,
    @SerializedName("quiz_content_native")
    val quizContentNative: AdInfo?
)
