/*
 * Drives the article screens from the main screen. Each test opens the details pager through
 * Navigator over the feed ids fetched at setup, then polls with await until fragments, views or
 * server state reach the expected values. Helpers find resumed fragments through nested fragment
 * managers, collect views of a type in a view tree, and fire the first HTML block's page-finished
 * callback, because the page's later blocks wait for it. Server-side effects are read back through
 * an API client built with the guest secret, so likes and bookmarks are checked where the backend
 * keeps them. Setup must run start() before any signIn and before the walk, and every test ends
 * with stop().
 */
package com.caldarel.android.ui.screens.article_details

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.api.backendApi
import app.binding.SocialCountersBinding2
import app.storage.ArticleReadStorage
import app.videoplayer.VideoWebPlayerFragment
import com.caldarel.android.App
import com.caldarel.android.Navigator
import com.caldarel.android.R
import com.caldarel.android.notification.await
import com.caldarel.android.notification.signIn
import com.caldarel.android.start.AppStart
import com.caldarel.android.ui.common.ArticleViewPlace
import com.caldarel.android.ui.screens.article_details.pager.ArticlesDetailsPagerFragment
import com.caldarel.android.ui.screens.article_details.pager.DetailsListParams
import com.caldarel.android.ui.screens.browser.WebviewActivity
import com.caldarel.android.ui.screens.favorites.FavoriteButton
import com.caldarel.android.ui.screens.profile.auth.AuthActivity
import com.caldarel.android.ui.widget.ShareLinkDialog
import com.caldarel.android.ui.widget.SocialShareView
import com.caldarel.android.ui.widget.WebContentView
import com.caldarel.android.ui.widget.article.SocialBarButton
import com.caldarel.android.ui.widget.article.SocialBarView
import com.caldarel.android.ui.widget.article.SocialBarViewPlace
import com.facebook.FacebookActivity
import com.vk.api.sdk.ui.VKWebViewAuthActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestName
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import java.time.Duration

/**
 * The article jobs from a feed item onwards, on the main screen the app starts into, against the
 * backend stand-in: the pager opens at the tapped article and swipes on, the page renders its
 * blocks, likes, bookmarks and shares reach their places, videos and links open.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ArticleJobsTest {
    /**
     * Shared by setup, helpers and tests, and stopped in stopBackend after each test.
     */
    private val start = AppStart()
    private lateinit var main: FragmentActivity
    /**
     * Ids of the first 20 feed articles as the guest API returns them; the tests open the pager
     * over exactly these ids, in this order.
     */
    private lateinit var ids: LongArray

    @get:Rule
    val test = TestName()

    @Before
    fun startApp() {
        start.start()
        // the tests named so start signed in, as a user who signed in on an earlier run
        if (test.methodName.startsWith("signedInAtStart")) signIn(start.server, "chen@example.com", "chen-pass-3")
        // The last activity of the start walk is taken as the main screen; the cast fails if that
        // activity is not a FragmentActivity.
        main = start.walk().last() as FragmentActivity
        // getArticles is suspending, hence runBlocking; data!! throws if the response has no data,
        // which fails the setup.
        ids = runBlocking { guestApi().getArticles(0, 20) }.data!!.map { it.id }.toLongArray()
    }

    @After
    fun stopBackend() {
        start.stop()
    }

    /**
     * The API as a guest calls it, built as AppModule builds it.
     */
    private fun guestApi() = backendApi(start.server.baseUrl(), App.context.getString(R.string.secret))

    /**
     * Depth-first and pre-order: the root comes first if it matches, then each child's subtree in
     * child order. For example, a layout holding a TextView and a FrameLayout with another
     * TextView yields both TextViews, outer first, so firstOrNull takes the earliest one in the
     * tree.
     */
    private fun <T> views(root: View, type: Class<T>): List<T> =
        (if (type.isInstance(root)) listOf(type.cast(root)) else emptyList()) +
            (if (root is ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it), type) } else emptyList())

    /**
     * Polls until the page's view model has a readable article; the cast throws if the page's
     * model is not an ArticleDetailsViewModel.
     */
    private fun pageModel(page: ArticleDetailsFragment) =
        await { (page.asPagerViewModel as ArticleDetailsViewModel).takeIf { it.getReadableArticle() != null } }

    /**
     * Only resumed fragments match, so pager pages that exist but are off screen are skipped.
     */
    private fun <T : Fragment> shown(type: Class<T>): T? {
        fun walk(fm: FragmentManager): T? {
            for (fragment in fm.fragments) {
                if (type.isInstance(fragment) && fragment.isResumed) return type.cast(fragment)
                // Searches into child fragment managers before moving to the next sibling, and
                // returns the first match found that way.
                walk(fragment.childFragmentManager)?.let { return it }
            }
            return null
        }
        return walk(main.supportFragmentManager)
    }

    /**
     * As a tap on the first feed item opens it: the pager over the feed's ids, at the first.
     */
    private fun openFirstArticle(): ArticleDetailsFragment {
        Navigator.openArticle(null, DetailsListParams(ids, ArticleViewPlace.MAIN, 0))
        // The currentArticleId check keeps a resumed page for some other article from being
        // returned.
        return await { shown(ArticleDetailsFragment::class.java)?.takeIf { it.asPagerViewModel?.currentArticleId == ids[0] } }
    }

    /**
     * The first HTML block's page reports it has loaded, which lets the preview go on to the body.
     */
    private fun finishFirstBlock(page: ArticleDetailsFragment) {
        // Waits until the first WebContentView's web view has had HTML loaded into it, so the
        // callback below does not announce a page that has no content yet.
        val web = await {
            (views(page.requireView(), WebContentView::class.java).firstOrNull()?.webView as WebView?)
                ?.takeIf { shadowOf(it).lastLoadDataWithBaseURL != null }
        }
        // Robolectric does not run page loads, so the client's finished callback is called by hand
        // on the same web view.
        shadowOf(web).webViewClient.onPageFinished(web, null)
    }

    /**
     * The first suite's title of the rendered article, read by blocking on the Rx stream; this is
     * the text the page is expected to show.
     */
    private fun title(id: Long) = guestApi().getRenderedArticle(id).toBlocking().first().data!!.suites.first().title

    @Test
    fun opensTheTappedArticleSwipesToTheNextAndLoadsMoreNearTheEnd() {
        openFirstArticle()
        // Polls the texts start.show reports for the main screen until the first article's title
        // is among them.
        await { start.show(main).firstOrNull { it == title(ids[0]) } }

        val pager = shown(ArticlesDetailsPagerFragment::class.java)!!
        // Setting currentItem moves the pager as a finished swipe would; the next two awaits check
        // that the resumed page and the shown title followed.
        pager.requireView().let { it as androidx.viewpager.widget.ViewPager }.currentItem = 1
        await { shown(ArticleDetailsFragment::class.java)?.takeIf { it.asPagerViewModel?.currentArticleId == ids[1] } }
        await { start.show(main).firstOrNull { it == title(ids[1]) } }

        // Near the end of the ids it has, the pager fetches the feed's next page.
        val pages = pager.requireView() as androidx.viewpager.widget.ViewPager
        // With 20 ids this selects index 18; the adapter count growing past 20 shows the next feed
        // page was appended.
        pages.currentItem = ids.size - 2
        // takeIf turns a count still at or below ids.size into null, so await keeps polling.
        await { pages.adapter!!.count.takeIf { it > ids.size } }
    }

    @Test
    fun theArticlePageRendersItsBlocksAndIsMarkedRead() {
        // The body after the first block can only appear once the first block reports it has
        // finished, hence this comes first.
        finishFirstBlock(openFirstArticle())
        // the body after the first block: the other text block in a web view, the quote as text
        await {
            start.shown(main, WebContentView::class.java).mapNotNull {
                shadowOf(it.webView as WebView).lastLoadDataWithBaseURL?.data
            }.firstOrNull { it.contains("The second part adds the background") }
        }
        await { start.show(main).firstOrNull { it.contains("Every story has two sides.") } }
        // read tracking: the article's read flag, where ArticleReadStorage keeps it
        val prefs = android.preference.PreferenceManager.getDefaultSharedPreferences(App.context)
        // The key is the storage prefix with the article id appended; takeIf { it } turns false
        // into null so await keeps polling.
        await { prefs.contains(ArticleReadStorage.articleReadKey + ids[0]).takeIf { it } }
    }

    @Test
    fun aLikeReachesTheServerAndAGuestIsSentToSignIn() {
        // pageModel waits for a readable article, so the button clicks act on a loaded one.
        val model = pageModel(openFirstArticle())
        // The backend's like count before any click is the baseline the final check compares
        // against.
        val likes = guestApi().getRenderedArticle(ids[0]).toBlocking().first().data!!.likes!!

        // the header bar's like button, as the bar reports it
        model.onButtonClick(SocialBarButton.Like, SocialBarViewPlace.ArticleDetailsTop)
        // A guest's like starts AuthActivity rather than reaching the server.
        assertEquals(AuthActivity::class.java.name, await { shadowOf(main).nextStartedActivity }.component!!.className)

        signIn(start.server, "anna@example.com", "anna-pass-1")
        // The same model is clicked again, now with a user stored by signIn.
        model.onButtonClick(SocialBarButton.Like, SocialBarViewPlace.ArticleDetailsTop)
        // The count must rise by exactly one, for example from 7 to 8.
        await { guestApi().getRenderedArticle(ids[0]).toBlocking().first().data!!.likes!!.takeIf { it == likes + 1 } }
    }

    @Test
    fun signedInAtStartALikeFromTheArticlesBarCounts() {
        val page = openFirstArticle()
        val likes = guestApi().getRenderedArticle(ids[0]).toBlocking().first().data!!.likes!!
        // the page's bar, as it is drawn now (each change binds it anew)
        fun like() = SocialCountersBinding2.bind(await { views(page.requireView(), SocialBarView::class.java).firstOrNull() }).like
        like().performClick()
        // The first TextView in the like button shows the count; for 7 likes before, the text
        // waited for is "8".
        await { views(like(), TextView::class.java).first().text.takeIf { it == "${likes + 1}" } }
    }

    @Test
    fun theHeaderBookmarkAddsToAndRemovesFromTheUsersFavourites() {
        // Signed in before the article opens, so the page is built for this user.
        val api = signIn(start.server, "ben@example.com", "ben-pass-2")
        finishFirstBlock(openFirstArticle())
        val button = await { main.findViewById<FavoriteButton>(R.id.favorite_button) }
        // The tap goes to FavoriteButton's first child.
        button.getChildAt(0).performClick()
        val userId = App.component.userStorage.userId
        // Reads the user's favourites from the backend on every call, so the checks see server
        // state rather than the button's own state.
        fun bookmarked() = runBlocking { api.getFavorites(userId, null, null) }.data!!.any { it.id == ids[0] }
        await { bookmarked().takeIf { it } }
        // a second tap takes it back out
        button.getChildAt(0).performClick()
        // When the article is gone, takeIf { !it } yields a non-null false, which ends the wait.
        await { bookmarked().takeIf { !it } }
    }

    @Test
    fun copyLinkShareIntentAndVkFromTheArticle() {
        val page = openFirstArticle()
        val model = pageModel(page)
        // The link every share route below is expected to carry.
        val link = model.getReadableArticle()!!.shareLink
        // single() fails if the page has no share row or more than one.
        val row = views(page.requireView(), SocialShareView::class.java).single()

        // the row's link button, by the listener method its binding calls
        row.onSaveClick(row)
        val clipboard = main.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(link, clipboard.primaryClip!!.getItemAt(0).text.toString())

        model.onButtonClick(SocialBarButton.Share, SocialBarViewPlace.ArticleDetailsBottom)
        // The share is started as a chooser; its EXTRA_INTENT holds the inner intent, whose
        // EXTRA_TEXT must be the link.
        val chooser = await { shadowOf(main).nextStartedActivity }
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals(link, chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))

        // the row's VK button, once its 200 ms fade has run: the VK stand-in signs in, then the wall
        // post dialog shows the link
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        row.onCommentClick(row)
        // the VK sign-in screen the stand-in opens, run and its result handed back
        val vk = await { shadowOf(main).nextStartedActivityForResult }
        // Robolectric does not run started activities, so the sign-in activity is built from the
        // recorded intent, and its result code and data are handed back to main as the system
        // would.
        val auth = shadowOf(Robolectric.buildActivity(VKWebViewAuthActivity::class.java, vk.intent).setup().get())
        shadowOf(main).receiveResult(vk.intent, auth.resultCode, auth.resultIntent)
        // The dialog is looked for among main's top-level fragments and must carry the link in its
        // "link" argument.
        val dialog = await { main.supportFragmentManager.fragments.filterIsInstance<ShareLinkDialog>().firstOrNull() }
        assertEquals(link, dialog.requireArguments().getString("link"))
    }

    @Test
    fun theShareBarsFacebookButtonOpensTheSdksShareScreen() {
        val page = openFirstArticle()
        finishFirstBlock(page)
        // the share bar under the body, in the page's list (the tallest), scrolled down to as a reader
        // does, and tapped where it is drawn
        val list = await { views(page.requireView(), RecyclerView::class.java).maxByOrNull { it.height } }
        // Each pass that does not find the button shown with a visible rectangle scrolls down by
        // half the list height before await polls again; a 1000 px list moves 500 px per pass.
        val facebook = await {
            page.requireView().findViewById<View>(R.id.first_button)?.takeIf { it.isShown && it.getGlobalVisibleRect(Rect()) }
                .also { if (it == null) list.scrollBy(0, list.height / 2) }
        }
        start.tap(facebook)
        // The button must start the Facebook SDK's activity.
        assertEquals(FacebookActivity::class.java.name, await { shadowOf(main).nextStartedActivity }.component!!.className)
    }

    @Test
    fun aVideoPlaysInTheWebPlayerAndALinkOpensInTheWebScreen() {
        // No article is opened here; Navigator opens the player directly.
        Navigator.openWebVideo("https://www.youtube.com/embed/abc")
        val player = await { shown(VideoWebPlayerFragment::class.java) }
        // The cast assumes the player fragment's root view is its WebView.
        assertEquals("https://www.youtube.com/embed/abc", shadowOf(player.requireView() as WebView).lastLoadedUrl)

        Navigator.openLink("https://site.example/about/", true)
        val opened = await { shadowOf(main).nextStartedActivity }
        assertEquals(WebviewActivity::class.java.name, opened.component!!.className)
        // The started WebviewActivity is built from the recorded intent so that the URL its web
        // view loaded can be checked.
        val web = Robolectric.buildActivity(WebviewActivity::class.java, opened).setup().get()
        assertEquals("https://site.example/about/", shadowOf(web.findViewById<WebView>(R.id.webview)).lastLoadedUrl)
    }
}
