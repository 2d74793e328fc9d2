/*
 * Turns each page of feed articles into a decorated list by inserting ads, promo items and sign-in
 * prompts into a copy of it. State carries across pages: page 1 resets the sign-in counters and
 * reloads ad settings, so pages must be decorated in order starting from page 1. Within a page,
 * ads go in first, then promos, then sign-in items. Promo and sign-in positions are found with
 * findPositionForArticle, which counts only ArticlePreview items, so earlier insertions do not
 * shift where later items land. Dependencies are injected from App.appComponent during
 * construction.
 */
package com.caldarel.android.ui.screens.feed

import com.caldarel.android.App
import com.caldarel.android.core.managers.ads.AdsManager
import com.caldarel.android.core.managers.ads.AppAdRequest
import com.caldarel.android.core.model.AdInfoSettings
import com.caldarel.android.core.model.simple.ActivateNotificationItem
import com.caldarel.android.ui.common.ListType
import com.caldarel.android.ui.common.list.items.SignInItem
import com.caldarel.android.ui.screens.article_details.models.AdsItem
import com.caldarel.android.ui.screens.articles_related.models.DarkThemeItem
import com.caldarel.android.ui.screens.articles_related.models.SubscribeItem
import com.caldarel.android.ui.screens.rate_us.models.RateUsItem
import app.core.ListItem
import app.core.managers.RemoteConfigManager
import app.core.managers.ThemeManager
import app.push.ArticlePushManager
import app.session2.SessionRefresher
import app.storage2.AppStorage
import app.storage2.UserStorage
import javax.inject.Inject

/**
 * adPlace selects which ad configuration AdsManager reports.
 */
class FeedPageBuilder(
    private val adPlace: AppAdRequest.Place
) {

    @Inject
    lateinit var mSubscribeCTAManager: SessionRefresher

    @Inject
    lateinit var adsManager: AdsManager

    @Inject
    lateinit var appSettingsStorage: AppStorage

    @Inject
    lateinit var userStorage: UserStorage

    @Inject
    lateinit var remoteConfigManager: RemoteConfigManager

    @Inject
    lateinit var darkModeManager: ThemeManager

    @Inject
    lateinit var articlePushManager: ArticlePushManager

    private var adsEnabled: Boolean = false
    /**
     * Read only when adsEnabled is true, which is the only case in which loadAdSettings assigns
     * it.
     */
    private lateinit var adInfoSettings: AdInfoSettings
    private var adLength = 0

    /**
     * Counts sign-in items across all pages and is reset only on page 1.
     */
    private var signInItemsShown = 0
    private var signInType: SignInType? = null
    private var darkThemeShown: Boolean = false

    init {
        App.appComponent.inject(this)
    }

    private fun loadAdSettings() {
        adsEnabled = adsManager.isAdEnabled(adPlace)
        if (adsEnabled) {
            // When ads are enabled, getAdInfo must return non-null for this place, or the !!
            // throws.
            adInfoSettings = adsManager.getAdInfo(adPlace)!!
            adLength = adInfoSettings.length
        }
    }

    /**
     * Returns the index just after the articleNumber-th article, or list.size if there are fewer
     * articles. Example: [Ad, Article, Article] with articleNumber 2 returns 3. Number 0 matches
     * only when the first item is not an article, which gives 1.
     */
    private fun findPositionForArticle(articleNumber: Int, list: List<ListItem>): Int {
        var position = 0
        var currentArticleNumber = 0

        for ((index, item) in list.withIndex()) {
            position = index + 1

            if (item.type == ListType.ArticlePreview) {
                currentArticleNumber++
            }

            if (articleNumber == currentArticleNumber) {
                return position
            }
        }

        return position
    }

    private enum class SignInType {
        Bookmarks, Comments
    }

    /**
     * Alternates between the types: from null, indexOf gives -1, so the first item is Bookmarks,
     * then Comments, then Bookmarks again.
     */
    private fun createSignInItem(position: Int): ListItem {
        val value = SignInType.values()
        val index = value.indexOf(signInType)

        signInType = value[(index + 1) % value.size]

        return when (signInType!!) {
            SignInType.Bookmarks -> SignInItem(position, SignInItem.SignInItemType.Bookmarks)
            SignInType.Comments -> SignInItem(position, SignInItem.SignInItemType.Comments)
        }
    }

    // Pages hold 50 items each; ad positions continue across pages.
    private fun insertAds(list: ArrayList<ListItem>, page: Int) {
        if (!adsEnabled) return

        val step = adLength
        // Ads stand before the articles start, start + step - 1, start + 2 * (step - 1) and so on;
        // the promo items come later and don't count. Example: start 3, step 10, page 2. Page 1
        // held the six ads before articles 3 to 48, so initAdPosition is 6 and the next ad goes
        // before article 57, at index 7 of page 2.
        val screenOrder = (page - 1) * 50
        val initAdPosition =
            if (screenOrder <= adInfoSettings.start) 0 else (screenOrder - 1 - adInfoSettings.start) / (step - 1) + 1

        var start = adInfoSettings.start + initAdPosition * (step - 1) - screenOrder

        var index = initAdPosition

        // Each add shifts the later items, so step - 1 original items separate consecutive ads.
        while (start < list.size) {
            list.add(start, AdsItem(index++, ListType.AdsNative))
            start += step
        }
    }

    private fun insertPromoItems(list: ArrayList<ListItem>, page: Int) {
        // Promos appear only on page 1.
        if (page != 1) return

        // darkThemeShown is not cleared by resetState, so the prompt is added at most once per
        // builder instance.
        if (!darkThemeShown && darkModeManager.shouldShowPrompt()) {
            list.add(0, DarkThemeItem())
            darkThemeShown = true
        }

        if (mSubscribeCTAManager.canRefresh()) {
            val subscribeCtaPosition = findPositionForArticle(
                remoteConfigManager.feedCtaSubscribePosition,
                list
            )
            list.add(subscribeCtaPosition, SubscribeItem())
        }

        if (appSettingsStorage.shouldAskToRate()) {
            val rateUsCtaPosition = findPositionForArticle(
                remoteConfigManager.feedCtaRateUsPosition,
                list
            )
            list.add(rateUsCtaPosition, RateUsItem())
        }

        if (articlePushManager.pushBlocked.value) {
            val notificationCtaPosition = findPositionForArticle(
                remoteConfigManager.feedCtaNotificationsPosition,
                list
            )
            list.add(notificationCtaPosition, ActivateNotificationItem())
        }
    }

    /**
     * Positions are counted in articles across the whole feed, and relativeToPage maps them onto
     * this page, which holds 50 articles. Example: first position 5, interval 30, count 3. Page 1
     * inserts items after articles 5 and 35, and the next position, 65, exceeds 50. Page 2 then
     * inserts after its 15th article.
     */
    private fun insertSignInItems(list: ArrayList<ListItem>, page: Int) {
        if (!userStorage.hasToken() && !App.isSignInDisabled) {
            val signInItemInterval = remoteConfigManager.feedCtaSignInInterval
            var position = remoteConfigManager.feedCtaSignInFirstPosition + signInItemsShown * signInItemInterval
            var relativeToPage = position - (page - 1) * 50

            while (
                signInItemsShown < remoteConfigManager.feedCtaSignInCount
                && relativeToPage >= 0
                && relativeToPage <= 50
            ) {
                val positionToInsert = findPositionForArticle(relativeToPage, list)
                list.add(positionToInsert, createSignInItem(position + 1))

                signInItemsShown++
                position += signInItemInterval
                relativeToPage += signInItemInterval
            }
        }
    }

    private fun buildPageItems(page: Int, list: List<ListItem>?): List<ListItem>? {
        // A null or empty page is returned as is, without a reset, even when it is page 1.
        if (list.isNullOrEmpty()) return list

        // Works on a copy, so the caller's list is never modified.
        val result: ArrayList<ListItem> = ArrayList(list)

        if (page == 1) {
            resetState()
            loadAdSettings()
        }

        insertAds(result, page)
        insertPromoItems(result, page)
        insertSignInItems(result, page)

        return result
    }

    private fun resetState() {
        signInItemsShown = 0
        signInType = null
    }

    /**
     * Public entry point; it must be called with page 1 before later pages so that the ad settings
     * are loaded.
     */
    fun decorateFeed(page: Int, list: List<ListItem>?): List<ListItem>? {
        return buildPageItems(page, list)
    }
}
