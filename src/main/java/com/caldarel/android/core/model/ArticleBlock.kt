/*
 * Turns ArticleBlock records from the server into the Block objects the article screen draws.
 * toBlock copies id, type and subtype first. It then sends the payload to the write extension for
 * its concrete BlockData type, which fills whichever Block fields that kind uses. Several writers
 * read toBlock.subtype to decide how to wrap HTML through ArticleBlockHelper, so the copy of
 * subtype must come before the write. isValid separately reports whether an HTML-type payload
 * carries any non-blank content.
 */
package com.caldarel.android.core.model

import com.caldarel.android.ui.screens.article_details.models.Block
import com.google.gson.annotations.SerializedName

data class ArticleBlock(
    @SerializedName("id")
    val id: Long,
    @SerializedName("type")
    val type: Block.BlockType?,
    @SerializedName("subtype")
    val subtype: Block.BlockSubtype?,
    @SerializedName("data")
    val data: BlockData?
)

/**
 * Only the three HTML-type payloads can be invalid, when their text is blank. Every other type is
 * always valid.
 */
val BlockData.isValid: Boolean
    get() = when (this) {
        is HtmlBlockData -> !this.html.isBlank()
        is HtmlTextBlockData -> !this.text.isBlank()
        is HtmlEmbedBlockData -> !this.embed.isBlank()
        else -> true
    }

/**
 * The id is narrowed with toInt, so a Long id above Int.MAX_VALUE wraps around to a different Int.
 */
fun ArticleBlock.toBlock(): Block {
    val block = Block()
    block.id = this.id.toInt()
    block.blockType = this.type
    block.subtype = this.subtype

    // Runs after type and subtype are copied, because the HTML, embed and Facebook writers branch
    // on toBlock.subtype. A null payload leaves data unset.
    this.data?.writeData(block)
    // Trims whatever the writer produced, whether a URL, raw HTML or a wrapped document. A null
    // value stays null.
    block.data = block.data?.trim()

    return block
}

/**
 * The when has no else branch, so a payload type not listed here writes nothing and the block
 * keeps only id, type and subtype.
 */
fun BlockData.writeData(toBlock: Block) {
    when (this) {
        is HtmlBlockData -> this.write(toBlock)
        is HtmlTextBlockData -> this.write(toBlock)
        is HtmlEmbedBlockData -> this.write(toBlock)
        is FlickrBlockData -> this.write(toBlock)
        is TikTokBlockData -> this.write(toBlock)
        is AmazonBlockData -> this.write(toBlock)
        is MediaImageBlockData -> this.write(toBlock)
        is Quote -> this.write(toBlock)
        is HiddenBlockData -> this.write(toBlock)
        is FlipBlockData -> this.write(toBlock)
        is TumblrBlockData -> this.write(toBlock)
        is FacebookBlockData -> this.write(toBlock)
        is VimeoBlockData -> this.write(toBlock)
        is SeeAlsoBlockData -> this.write(toBlock)
        is AdsBlockData -> this.write(toBlock)
        is Book -> this.write(toBlock)
        is Image -> this.write(toBlock)
        is GameBlockData -> this.write(toBlock)
    }
}

fun HtmlBlockData.write(toBlock: Block) {
    toBlock.data = this.html
    toBlock.data = when (toBlock.subtype) {
        Block.BlockSubtype.INSTAGRAM, Block.BlockSubtype.COPYRIGHT -> ArticleBlockHelper.wrapHtmlContent(
            this.html
        )
        else -> this.html
    }
}

/**
 * Keeps the raw text in dataTemp and the CSS-wrapped page in data.
 */
fun HtmlTextBlockData.write(toBlock: Block) {
    toBlock.dataTemp = this.text
    toBlock.data = ArticleBlockHelper.wrapHtmlText(this.text)
}

fun HtmlEmbedBlockData.write(toBlock: Block) {
    toBlock.data = when (toBlock.subtype) {
        Block.BlockSubtype.INSTAGRAM, Block.BlockSubtype.PINTEREST -> {
            ArticleBlockHelper.wrapHtmlContent(this.embed)
        }
        else -> {
            this.embed
        }
    }
}

fun Book.write(toBlock: Block) {
    toBlock.book = this
}

fun Image.write(toBlock: Block) {
    toBlock.data = url
    toBlock.size = this.size
}

/**
 * Builds Flickr embed markup from the user, photo id and image url.
 */
fun FlickrBlockData.write(toBlock: Block) {
    toBlock.data = "<a data-flickr-embed='true' href='https://www.flickr.com/photos/" +
            this.user + "/" +
            this.id + "/" +
            "' title=''><img src='" + this.url + "' width='100%' alt=''></a><script async src='https://embedr.flickr.com/assets/client-code.js' charset='utf-8'></script>"

    // width and height come as numeric strings, possibly with a fraction
    toBlock.size = ImageSize(this.width.toDouble().toInt(), this.height.toDouble().toInt())
}

fun TikTokBlockData.write(toBlock: Block) {
    toBlock.data = this.embed
}

fun AmazonBlockData.write(toBlock: Block) {
    toBlock.data = "<div style=\"margin: 0 auto; text-align: center\"> " + this.embed + " </div>"
}

fun MediaImageBlockData.write(toBlock: Block) {
    toBlock.data = this.url
    toBlock.preview = this.preview
    toBlock.sharing = this.sharing
    // Takes the preview size when a preview exists, and the original size otherwise.
    toBlock.size = this.preview?.size ?: this.originalSize

    toBlock.copyright = this.copyright
}

fun AdsBlockData.write(toBlock: Block) {
    toBlock.slotIndex = this.slotIndex
}

fun Quote.write(toBlock: Block) {
    toBlock.quote = this
}

fun SeeAlsoBlockData.write(toBlock: Block) {
    // Writes no content and only hides the block.
    toBlock.isHidden = true
}

fun HiddenBlockData.write(toBlock: Block) {
    toBlock.buttonText = this.buttonText
    toBlock.data = ArticleBlockHelper.wrapHtmlContent(this.text)
}

fun FlipBlockData.write(toBlock: Block) {
    toBlock.caption = this.caption
    toBlock.imageLeft = this.imageFirst.url
    toBlock.imageRight = this.imageSecond.url
    toBlock.size = this.size
    toBlock.copyright =
        this.imageFirst.copyright.mergeWith(this.imageSecond.copyright)
}

fun TumblrBlockData.write(toBlock: Block) {
    toBlock.data = this.src
}

fun FacebookBlockData.write(toBlock: Block) {
    // only post and video subtypes are rendered
    val postType = when (toBlock.subtype) {
        Block.BlockSubtype.FB_POST -> {
            "fb-post"
        }
        Block.BlockSubtype.FB_VIDEO -> {
            "fb-video"
        }
        else -> return
    }

    toBlock.dataTemp = this.url
    // Cleared so that no fixed size applies to the embedded post.
    toBlock.size = null

    // If formatting or wrapping throws, the stack trace is printed and data is left as it was.
    try {
        toBlock.data =
            ArticleBlockHelper.wrapHtmlContent(
                String.format(
                    " <div id=\"fb-root\"></div>\n" +
                            "  <script async defer src=\"https://connect.facebook.net/en_US/sdk.js#xfbml=1&version=v3.2\"></script>\n" +
                            "\n" +
                            "  <div class=\"%s\" data-href=\"%s\" data-show-text=\"false\"/>\n" +
                            "  </div>",
                    postType, this.url
                )
            )
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun VimeoBlockData.write(toBlock: Block) {
    toBlock.data = "https://player.vimeo.com/video/$id"
    toBlock.size = this.size
}

fun GameBlockData.write(toBlock: Block) {
    toBlock.data = this.link
    // Replaces the type copied by toBlock, so a game block is drawn as OTHER.
    toBlock.blockType = Block.BlockType.OTHER
}
