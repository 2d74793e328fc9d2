/*
 * Starts share flows for articles, image blocks and plain links on several social networks. It
 * uses package-pinned Android intents, the Facebook ShareDialog, a ShareLinkDialog, or web URLs
 * opened through Navigator. Article-level methods take the network-specific link from
 * article.sharing, fall back to article.fullUrl, and often pass the result to a link-level method.
 * Several link-level methods first check queryIntentActivities, so nothing starts when the target
 * app is absent. All VK paths go through shareToVk, which picks a dialog or Navigator.retryVkShare
 * based on login state.
 */
package app.media

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import twitter.TwitterIntentBuilder
import com.caldarel.android.App
import com.caldarel.android.Navigator
import com.caldarel.android.R
import com.caldarel.android.core.analytic.Analytics
import com.caldarel.android.core.model.Article
import com.caldarel.android.core.model.SharingType
import com.caldarel.android.core.model.getLink
import com.caldarel.android.ui.screens.article_details.models.Block
import com.caldarel.android.ui.widget.ShareLinkDialog
import com.caldarel.android.ui.widget.dialog.BaseDialogFragment
import com.caldarel.android.utils.AndroidUtils
import com.caldarel.android.utils.analytics.VkShareEvent
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.ShareDialog
import debug.Logger
import java.net.MalformedURLException
import java.net.URL

object SocialSharer {

    /**
     * Shows Facebook's share dialog over the given activity, with only the content URL set and no
     * text or image.
     */
    fun shareToFacebook(link: String?, activity: Activity) {
        val shareDialog = ShareDialog(activity)
        val shareLinkContent = ShareLinkContent.Builder()
            .setContentUrl(Uri.parse(link))
            .build()
        shareDialog.show(shareLinkContent)
    }

    fun shareArticleToOk(article: Article, context: Context) {
        // Does nothing when article.sharing is null, even though fullUrl exists; otherwise it uses
        // the Odnoklassniki link, or fullUrl when that link is missing.
        article.sharing?.let {
            shareLinkToOk(it.getLink(SharingType.Odnoklassniki) ?: article.fullUrl, context)
        }
    }

    fun shareLinkToOk(link: String, context: Context) {
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.putExtra(Intent.EXTRA_TEXT, link)
        intent.type = "text/plain"
        intent.setPackage("ru.ok.android")
        // With flag 0, this lists activities in the pinned package that accept the intent. An
        // empty list sends the user to the web offer page with the link appended.
        val matched = context.packageManager.queryIntentActivities(intent, 0)
        if (matched.size > 0) {
            context.startActivity(intent)
        } else {
            Navigator.openLink("https://connect.ok.ru/offer?url=$link", true)
        }
    }

    fun shareArticleToPinterest(article: Article) {
        // Unlike the OK and Telegram article methods, a null sharing still shares here, using
        // fullUrl. A null preview URL is passed on as is.
        val link = article.sharing?.getLink(SharingType.Pinterest) ?: article.fullUrl
        Navigator.openLink(PinterestShare.buildShareUrl(link, article.preview?.url, article.title), true)
    }

    fun shareImageBlockToPinterest(imageBlock: Block) {
        val link = imageBlock.pinterest
        val image = imageBlock.data
        // A null articleTitle throws here before anything opens. Tracking runs only after openLink
        // returns.
        val title = imageBlock.articleTitle!!
        Navigator.openLink(PinterestShare.buildShareUrl(link, image, title), true)
        Analytics.SocialInteraction.trackShareImage(Analytics.SocialInteraction.Social.Pinterest, imageBlock)
    }

    fun shareLinkToPinterest(link: String, title: String) {
        Navigator.openLink(PinterestShare.buildShareUrl(link, null, title), true)
    }

    fun shareText(text: String?) {
        // Null, empty or whitespace-only text returns without launching anything.
        if (text.isNullOrBlank()) {
            return
        }
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, text)
        }
        // With no current activity, the intent is built and then dropped. The chooser title comes
        // from that activity's resources.
        App.currentActivity?.let {
            val shareLink = it.resources.getString(R.string.article_share_link)
            it.startActivity(Intent.createChooser(shareIntent, shareLink))
        }
    }

    fun shareArticleToTelegram(article: Article?, context: Context) {
        // Needs both article and sharing to be non-null. Unlike shareLinkToTelegram, there is no
        // install check, and the package-pinned intent is still wrapped in a chooser titled with
        // the app name.
        article?.sharing?.let {
            val shareIntent = Intent()
            shareIntent.action = Intent.ACTION_SEND
            shareIntent.type = "text/plain"
            val title = context.getString(R.string.app_name)
            var link = it.getLink(SharingType.Telegram)
            if (link == null) {
                link = article.fullUrl
            }
            shareIntent.putExtra(Intent.EXTRA_TEXT, link)
            shareIntent.setPackage("org.telegram.messenger")
            context.startActivity(Intent.createChooser(shareIntent, title))
        }
    }

    fun shareLinkToTelegram(link: String, context: Context) {
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.putExtra(Intent.EXTRA_TEXT, link)
        intent.type = "text/plain"
        intent.setPackage("org.telegram.messenger")
        // When no Telegram activity matches, the method returns silently with no fallback.
        val matched = context.packageManager.queryIntentActivities(intent, 0)
        if (matched.size > 0) {
            context.startActivity(intent)
        }
    }

    fun shareToVk(link: String, imageUrl: String, title: String, event: VkShareEvent) {
        // When VK.isLoggedIn() is true the share dialog is shown at once; otherwise the same arguments go
        // to Navigator.retryVkShare.
        if (com.vk.api.sdk.VK.isLoggedIn()) {
            openVkDialog(link, imageUrl, title, event)
        } else {
            Navigator.retryVkShare(link, imageUrl, title, event)
        }
    }

    fun shareArticleToTwitter(article: Article?, context: Context) {
        if (article == null) {
            return
        }
        val title = article.title
        val link = article.sharing?.getLink(SharingType.Twitter) ?: article.fullUrl
        shareLinkToTwitter(title, link, context)
    }

    fun shareLinkToTwitter(title: String, url: String, context: Context) {
        try {
            // This shadows the String parameter with the parsed URL. A malformed string skips to
            // the outer catch and is only logged.
            val url = URL(url)
            val intent = TwitterIntentBuilder(context)
                .setUrl(url)
                .setText(title)
                .build()
            try {
                // Only the size of the result list is used, not the resolved filter data. The
                // inner catches cover query or start failures and only print the stack trace.
                val matched = context.packageManager.queryIntentActivities(intent, PackageManager.GET_RESOLVED_FILTER)
                if (matched.size > 0) {
                    context.startActivity(intent)
                }
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            } catch (e: SecurityException) {
                e.printStackTrace()
            }
        } catch (e: MalformedURLException) {
            Logger.d(e.toString())
        }
    }

    fun shareArticleToVk(article: Article) {
        // Returns early on null sharing. The preview!! below makes an article without a preview
        // throw.
        if (article.sharing == null) {
            return
        }
        val link = article.sharing?.getLink(SharingType.Vk) ?: article.fullUrl
        shareToVk(
            link, article.preview!!.url, article.title,
            VkShareEvent(Analytics.labelOf(article).value)
        )
    }

    fun shareImageBlockToVk(imageBlock: Block) {
        // Here tracking runs before sharing, the reverse of the Pinterest image path. data and
        // articleTitle must be non-null.
        Analytics.SocialInteraction.trackShareImage(Analytics.SocialInteraction.Social.Vkontakte, imageBlock)
        shareToVk(imageBlock.customLink, imageBlock.data!!, imageBlock.articleTitle!!, VkShareEvent(imageBlock.analyticsFormat()))
    }

    fun shareLinkToVkWithImage(link: String, title: String, imgUrl: String) {
        // An empty link returns at once. The link itself also serves as the VkShareEvent value.
        if (link.isEmpty()) return

        shareToVk(link, imgUrl, title, VkShareEvent(link))
    }

    fun shareArticleToWhatsApp(article: Article?, context: Context) {
        article?.sharing?.let {
            val title = article.title
            val link =
                    it.getLink(SharingType.WhatsApp) ?: article.fullUrl
            shareLinkToWhatsApp(title, link, context)
        }
    }

    fun shareLinkToWhatsApp(title: String, link: String, context: Context) {
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        // Title and link are joined by one space; for example, title "News" and link "x" give
        // "News x".
        intent.putExtra(Intent.EXTRA_TEXT, "$title $link")
        intent.type = "text/plain"
        intent.setPackage("com.whatsapp")
        // A context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK to start an activity.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        val matched = context.packageManager.queryIntentActivities(intent, 0)
        if (matched.size > 0) {
            context.startActivity(intent)
        }
    }

    /**
     * Builds the dialog from all four values and shows it through BaseDialogFragment.show with
     * null as the second argument.
     */
    private fun showVkDialog(link: String, imageUrl: String, title: String, event: VkShareEvent) {
        val shareLinkDialog = ShareLinkDialog.newInstance(link, imageUrl, title, event)
        BaseDialogFragment.show(shareLinkDialog, null)
    }

    /**
     * Only reached from shareToVk when VK reports a logged-in session.
     */
    private fun openVkDialog(link: String, imageUrl: String, title: String, event: VkShareEvent) {
        showVkDialog(link, imageUrl, title, event)
    }

    /**
     * Checks the same package name that the Telegram intents are pinned to.
     */
    fun isTelegramInstalled(context: Context): Boolean {
        return AndroidUtils.isAppInstalled("org.telegram.messenger", context)
    }

    /**
     * Checks the same package name that shareLinkToWhatsApp pins its intent to.
     */
    fun isWhatsAppInstalled(context: Context): Boolean {
        return AndroidUtils.isAppInstalled("com.whatsapp", context)
    }

}
