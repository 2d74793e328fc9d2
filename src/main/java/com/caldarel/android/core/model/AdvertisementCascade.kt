/*
 * Holds the Gson-parsed ad configuration and maps each AppAdRequest.Place to the placement block
 * that serves it. The three extension functions share one place-to-placement mapping: getIdsFor
 * returns the slot list, getIdsInfo returns the settings, and haveAdForType reports whether any
 * slots exist. getIdsFor throws a NullPointerException when the mapped placement is null, while
 * the other two return null instead. A caller that gets true from haveAdForType knows the
 * placement is present, so getIdsFor will not throw for that place.
 */
package com.caldarel.android.core.model

import com.caldarel.android.core.managers.ads.AppAdRequest
import com.google.gson.annotations.SerializedName

/**
 * Gson fills these fields by reflection, so a key missing from the JSON can leave even a non-null
 * property such as placements holding null.
 */
data class AdvertisementCascade(
    @field:SerializedName("adsEnabled")
    val adsEnabled: Boolean,
    @field:SerializedName("placements")
    val placements: AdPlacements,
    @field:SerializedName("accountLinks")
    val accountLinks: AccountLinks?,
)

/**
 * Each when here has no else branch. A new Place value therefore needs a branch in all three
 * functions before the code compiles.
 */
fun AdvertisementCascade.getIdsFor(position: AppAdRequest.Place): List<AdId> {
    return when (position) {
        // FEED_MAIN and FEED_FEATURED both read mainPage, so the two feed places draw ids from one
        // shared slot list.
        AppAdRequest.Place.FEED_MAIN, AppAdRequest.Place.FEED_FEATURED -> placements.mainPage!!.slots
        AppAdRequest.Place.ARTICLE -> placements.contentPageInread!!.slots
        AppAdRequest.Place.RECOMMENDATION -> placements.contentPageFeed!!.slots
        AppAdRequest.Place.ARTICLE_BOTTOM -> placements.contentPageBottom!!.slots
        AppAdRequest.Place.INTERSTITIAL -> placements.contentInterstitial!!.slots
        AppAdRequest.Place.STICKY -> placements.contentSticky!!.slots
        AppAdRequest.Place.QUIZ_INTERSTITIAL -> placements.quizInterstitial!!.slots
        AppAdRequest.Place.QUIZ_MAIN_FEED -> placements.quizMainFeedNative!!.slots
        AppAdRequest.Place.QUIZ_CONTENT_NATIVE -> placements.quizContentNative!!.slots
        AppAdRequest.Place.QUIZ_CONTENT_BANNER -> placements.quizContentBanner!!.slots
        AppAdRequest.Place.QUIZ_RECOMMENDATION -> placements.quizRecommendationNative!!.slots
        }
}

/**
 * Returns null when the mapped placement is missing or has no settings, rather than throwing as
 * getIdsFor does.
 */
fun AdvertisementCascade.getIdsInfo(position: AppAdRequest.Place): AdInfoSettings? {
    return when (position) {
        AppAdRequest.Place.FEED_MAIN, AppAdRequest.Place.FEED_FEATURED -> placements.mainPage?.settings
        AppAdRequest.Place.ARTICLE -> placements.contentPageInread?.settings
        AppAdRequest.Place.RECOMMENDATION -> placements.contentPageFeed?.settings
        AppAdRequest.Place.ARTICLE_BOTTOM -> placements.contentPageBottom?.settings
        AppAdRequest.Place.INTERSTITIAL -> placements.contentInterstitial?.settings
        AppAdRequest.Place.STICKY -> placements.contentSticky?.settings
        AppAdRequest.Place.QUIZ_INTERSTITIAL -> placements.quizInterstitial?.settings
        AppAdRequest.Place.QUIZ_MAIN_FEED -> placements.quizMainFeedNative?.settings
        AppAdRequest.Place.QUIZ_CONTENT_NATIVE -> placements.quizContentNative?.settings
        AppAdRequest.Place.QUIZ_CONTENT_BANNER -> placements.quizContentBanner?.settings
        AppAdRequest.Place.QUIZ_RECOMMENDATION -> placements.quizRecommendationNative?.settings
    }
}

/**
 * There are three outcomes: true when slots is non-empty, false when the placement exists with an
 * empty list, and null when the placement is missing. For example, an absent quizInterstitial
 * gives null, so a caller that tests == true treats it the same as false.
 */
fun AdvertisementCascade.haveAdForType(position: AppAdRequest.Place): Boolean? {
    return when (position) {
        AppAdRequest.Place.FEED_MAIN, AppAdRequest.Place.FEED_FEATURED -> placements.mainPage?.slots?.isNotEmpty()
        AppAdRequest.Place.ARTICLE -> placements.contentPageInread?.slots?.isNotEmpty()
        AppAdRequest.Place.RECOMMENDATION -> placements.contentPageFeed?.slots?.isNotEmpty()
        AppAdRequest.Place.ARTICLE_BOTTOM -> placements.contentPageBottom?.slots?.isNotEmpty()
        AppAdRequest.Place.INTERSTITIAL -> placements.contentInterstitial?.slots?.isNotEmpty()
        AppAdRequest.Place.STICKY -> placements.contentSticky?.slots?.isNotEmpty()
        AppAdRequest.Place.QUIZ_INTERSTITIAL -> placements.quizInterstitial?.slots?.isNotEmpty()
        AppAdRequest.Place.QUIZ_MAIN_FEED -> placements.quizMainFeedNative?.slots?.isNotEmpty()
        AppAdRequest.Place.QUIZ_CONTENT_NATIVE -> placements.quizContentNative?.slots?.isNotEmpty()
        AppAdRequest.Place.QUIZ_CONTENT_BANNER -> placements.quizContentBanner?.slots?.isNotEmpty()
        AppAdRequest.Place.QUIZ_RECOMMENDATION -> placements.quizRecommendationNative?.slots?.isNotEmpty()
    }
}
