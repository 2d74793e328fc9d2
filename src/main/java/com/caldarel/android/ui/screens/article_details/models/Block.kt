/*
 * Models one content block of an article as Gson reads it from JSON, plus runtime fields marked
 * @Transient that serialization skips and the screen fills in, such as the owning article,
 * position, offset kind and render type. As a ListItem it is matched by id alone and never reports
 * changed content. Sharing links come from the block's own sharing data and fall back to the
 * article's links. sourceData prefers dataTemp over data.
 */
package com.caldarel.android.ui.screens.article_details.models

import app.core.ListItem
import com.caldarel.android.core.model.Article
import com.caldarel.android.core.model.Book
import com.caldarel.android.core.model.Copyright
import com.caldarel.android.core.model.Image
import com.caldarel.android.core.model.ImageSize
import com.caldarel.android.core.model.Quote
import com.caldarel.android.core.model.Sharing
import com.caldarel.android.core.model.SharingType
import com.caldarel.android.core.model.getLink
import com.caldarel.android.ui.common.ListType
import com.caldarel.android.ui.screens.article_details.blocks_delegates.common.HtmlRenderType
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlin.jvm.Transient

class Block : ListItem, Serializable {
    enum class BlockType {
        @SerializedName("html") HTML,
        @SerializedName("media") MEDIA,
        @SerializedName("embed") EMBED,
        @SerializedName("ads") ADS,
        @SerializedName("video") VIDEO,
        @SerializedName("preview_image") PREVIEW_IMAGE,
        @SerializedName("other") OTHER
    }

    enum class BlockSubtype {
        @SerializedName("default")
        DEFAULT,
        @SerializedName("image") IMAGE,
        @SerializedName("video") VIDEO,
        @SerializedName("slider") SLIDER,
        @SerializedName("flickr") FLICKR,
        @SerializedName("pinterest") PINTEREST,
        @SerializedName("facebook_video") FB_VIDEO,
        @SerializedName("facebook_post") FB_POST,
        @SerializedName("vimeo") VIMEO_VIDEO,
        @SerializedName("youtube") YOUTUBE_VIDEO,
        @SerializedName("flip") FLIP,
        @SerializedName("instagram") INSTAGRAM,
        @SerializedName("tiktok") TIKTOK,
        @SerializedName("amazon") AMAZON,
        @SerializedName("ads_bottom") ADS_BOTTOM,
        @SerializedName("book") BOOK,
        @SerializedName("copyright") COPYRIGHT,
        @SerializedName("quote") QUOTE,
        @SerializedName("tumblr") TUMBLR,
        @SerializedName("twitter") TWITTER,
        @SerializedName("getty_images") GETTY,
        @SerializedName("see_also")
        SEE_ALSO,
        @SerializedName("hidden_text")
        HIDDEN_TEXT,
        @SerializedName("disclaimer")
        DISCLAIMER,
        @SerializedName("game_distribution")
        GAME
    }

    /**
     * topSpace and bottomSpace are the gaps above and below a block of each kind; for example,
     * Book adds 16 above and 32 below.
     */
    enum class BlockOffsetType(val topSpace: Int, val bottomSpace: Int) {
        TextParagraph(8, 0),
        TextHeaderLarge(32, 0),
        TextHeaderSmall(16, 0),
        TextList(4, 0),
        TextImgCopyright(8, 16),
        AdsBanner(0, 0),
        Image(16, 16),
        Book(16, 32),
        Quote(16, 16),
        Other(8, 0),
        Game(16, 16),
        Disclaimer(16, 16)
    }

    /**
     * Mutable per-block UI state kept outside the JSON: the ad count after the block and whether
     * flip or hidden text is open.
     */
    class SpecialBlockInfo {
        var adsCountAfter = 0
        var isFlipOpened = false
        var isHiddenTextShown = false
    }

    @Transient
    val specialInfo = SpecialBlockInfo()

    var isTouched = false
    @Transient
    var position = 0
    var xPosition = 0

    var skipOffset = false
    @Transient
    var isHidden = false

    var topOffset = 0

    var topOffsetSkipAds = 0

    @Transient
    var offsetType: BlockOffsetType? = null

    /**
     * Turns skipping off and copies topOffsetSkipAds into topOffset, so topOffset becomes whatever
     * that field holds, or 0 if it was never set.
     */
    fun disableSkipOffset() {
        skipOffset = false
        topOffset = topOffsetSkipAds
    }

    @SerializedName("id")
    var id = 0

    /**
     * Java code sees this setter as setType, while Kotlin code uses blockType.
     */
    @SerializedName("type")
    @set:JvmName("setType")
    var blockType: BlockType? = null

    @SerializedName("subtype")
    var subtype: BlockSubtype? = null

    @SerializedName("placeholder")
    var placeholder: Image? = null

    @SerializedName("size")
    var size: ImageSize? = null

    @SerializedName("caption")
    var caption: String? = null

    @SerializedName("data")
    var data: String? = null

    @SerializedName("dataTemp")
    var dataTemp: String? = null

    @SerializedName("image_left")
    var imageLeft: String? = null

    @SerializedName("image_right")
    var imageRight: String? = null

    @Transient
    var htmlRenderType: HtmlRenderType? = null

    /**
     * True only for MEDIA blocks of subtype IMAGE; getSharingLink uses it to add an image anchor
     * to links taken from the article.
     */
    val isImage: Boolean
        get() = blockType == BlockType.MEDIA && subtype == BlockSubtype.IMAGE


    @SerializedName("articleId")
    var articleId: Long = 0

    @SerializedName("articleTitle")
    var articleTitle: String? = null

    @SerializedName("preview")
    var preview: Image? = null

    @SerializedName("previewUrl")
    var previewUrl: String? = null

    @SerializedName("slotIndex")
    var slotIndex: Int = 0

    @SerializedName("playlists")
    var playLists: PlayLists? = null

    var buttonText: String? = null

    val isVisible: Boolean
        get() = !isHidden

    /**
     * Set at runtime, not from JSON; getSharingLink falls back to this article's sharing links.
     */
    @Transient
    var article: Article? = null
    @Transient
    @SerializedName("book")
    var book: Book? = null
    @Transient
    var copyright: Copyright? = null
    @Transient
    var quote: Quote? = null

    /**
     * Joins the id and title with a space; a null title prints as the text null, e.g. "42 null".
     */
    fun analyticsFormat(): String {
        return "$articleId $articleTitle"
    }

    @SerializedName("sharing")
    var sharing: Sharing? = null

    /**
     * Tries the block's own link for the type first. If that is absent, it takes the article's
     * link and, for image blocks, appends the block id, so id 7 adds "&image=7#image7". With
     * neither link it returns an empty string.
     */
    private fun getSharingLink(type: SharingType): String {
        val bestSharingLink = sharing?.getLink(type)
        if (bestSharingLink != null) {
            return bestSharingLink
        }

        val defaultLink = article?.sharing?.getLink(type)
        if (defaultLink != null) {
            var linkToUse = defaultLink
            if (isImage) {
                linkToUse += "&image=$id#image$id"
            }

            return linkToUse
        }

        return ""
    }

    override val type: ListType
        get() = ListType.ArticleBlock

    /**
     * Items match by id alone; the cast throws ClassCastException when item is not a Block, so
     * callers must compare only blocks here.
     */
    override fun isSame(item: ListItem): Boolean {
        val block = item as Block

        return block.id == id
    }

    /**
     * Always true, so once ids match, the list never sees a content change for a block.
     */
    override fun isSameContent(item: ListItem): Boolean {
        return true
    }

    /**
     * Each link property recomputes through getSharingLink on every read.
     */
    val twitterLink: String
        get() = getSharingLink(SharingType.Twitter)

    val telegramLink: String
        get() = getSharingLink(SharingType.Telegram)

    val whatsappLink: String
        get() = getSharingLink(SharingType.WhatsApp)

    val pinterest: String
        get() = getSharingLink(SharingType.Pinterest)

    val defaultLink: String
        get() = getSharingLink(SharingType.Link)

    val okLink: String
        get() = getSharingLink(SharingType.Odnoklassniki)

    val fbLink: String
        get() = getSharingLink(SharingType.Facebook)

    val customLink: String
        get() = getSharingLink(SharingType.Vk)

    /**
     * Uses dataTemp whenever it is non-null, otherwise data.
     */
    val sourceData: String?
        get() = dataTemp ?: data
}
