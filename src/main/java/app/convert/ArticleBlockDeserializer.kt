/*
 * Turns one JSON article block into an ArticleBlock for Gson. It reads the id, decodes the type
 * and subtype enums through the context, then uses the (type, subtype) pair to choose the class
 * that the "data" object is decoded into. The result packs the id, both enums and that BlockData,
 * which is null when there is no "data" key. Several subtypes share one data class. An unknown
 * pair, or any decoding failure inside the try, makes that block null instead of failing the
 * surrounding parse.
 */
package app.convert

import com.caldarel.android.core.model.AdsBlockData
import com.caldarel.android.core.model.AmazonBlockData
import com.caldarel.android.core.model.ArticleBlock
import com.caldarel.android.core.model.BlockData
import com.caldarel.android.core.model.Book
import com.caldarel.android.core.model.FacebookBlockData
import com.caldarel.android.core.model.FlickrBlockData
import com.caldarel.android.core.model.FlipBlockData
import com.caldarel.android.core.model.GameBlockData
import com.caldarel.android.core.model.HiddenBlockData
import com.caldarel.android.core.model.HtmlBlockData
import com.caldarel.android.core.model.HtmlEmbedBlockData
import com.caldarel.android.core.model.HtmlTextBlockData
import com.caldarel.android.core.model.Image
import com.caldarel.android.core.model.MediaImageBlockData
import com.caldarel.android.core.model.Quote
import com.caldarel.android.core.model.SeeAlsoBlockData
import com.caldarel.android.core.model.TikTokBlockData
import com.caldarel.android.core.model.TumblrBlockData
import com.caldarel.android.core.model.VimeoBlockData
import com.caldarel.android.ui.screens.article_details.models.Block
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

class ArticleBlockDeserializer : JsonDeserializer<ArticleBlock> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): ArticleBlock? {
        val articleBlockJson = json.asJsonObject

        // The object cast and the id read happen before the try. A non-object element, or a
        // missing or non-numeric "id", therefore throws out of this method to Gson instead of
        // becoming a null block.
        val id = articleBlockJson.get("id").asLong

        return try {
            // Both enums are decoded through the context, so they follow whatever enum mapping the
            // calling Gson instance has for these classes.
            val type: Block.BlockType =
                context.deserialize(articleBlockJson.get("type"), Block.BlockType::class.java)

            val subtype: Block.BlockSubtype =
                context.deserialize(articleBlockJson.get("subtype"), Block.BlockSubtype::class.java)

            var blockData: BlockData? = null
            // Only a missing key counts as absent. "data": null yields a JsonNull, not Kotlin
            // null, so it still goes through the dispatch below, where an unsupported pair still
            // throws. Without the key, every pair is accepted and the block carries null data.
            val blockDataJson = if (articleBlockJson.has("data")) articleBlockJson.get("data") else null
            if (blockDataJson != null) {
                // Each branch tests the full pair, and no pair appears twice, so the order of the
                // chain does not change the result. DEFAULT maps to HtmlTextBlockData under HTML
                // but to AdsBlockData under ADS.
                if (type == Block.BlockType.HTML && subtype == Block.BlockSubtype.DEFAULT) {
                    blockData = context.deserialize<HtmlTextBlockData>(blockDataJson, HtmlTextBlockData::class.java)
                } else if (type == Block.BlockType.HTML && subtype == Block.BlockSubtype.INSTAGRAM) {
                    blockData = context.deserialize<HtmlBlockData>(blockDataJson, HtmlBlockData::class.java)
                } else if (type == Block.BlockType.HTML && subtype == Block.BlockSubtype.TIKTOK) {
                    blockData = context.deserialize<TikTokBlockData>(blockDataJson, TikTokBlockData::class.java)
                } else if (type == Block.BlockType.HTML && subtype == Block.BlockSubtype.AMAZON) {
                    blockData = context.deserialize<AmazonBlockData>(blockDataJson, AmazonBlockData::class.java)
                } else if (type == Block.BlockType.HTML && subtype == Block.BlockSubtype.BOOK) {
                    blockData = context.deserialize<Book>(blockDataJson, Book::class.java)
                } else if (type == Block.BlockType.HTML && subtype == Block.BlockSubtype.FLICKR) {
                    blockData = context.deserialize<FlickrBlockData>(blockDataJson, FlickrBlockData::class.java)
                } else if (type == Block.BlockType.HTML && subtype == Block.BlockSubtype.COPYRIGHT) {
                    blockData = context.deserialize<HtmlBlockData>(blockDataJson, HtmlBlockData::class.java)
                } else if (type == Block.BlockType.HTML && subtype == Block.BlockSubtype.QUOTE) {
                    blockData = context.deserialize<Quote>(blockDataJson, Quote::class.java)
                } else if (type == Block.BlockType.HTML && subtype == Block.BlockSubtype.HIDDEN_TEXT) {
                    blockData =
                        context.deserialize<HiddenBlockData>(blockDataJson, HiddenBlockData::class.java)
                } else if (type == Block.BlockType.HTML && subtype == Block.BlockSubtype.FLIP) {
                    blockData = context.deserialize<FlipBlockData>(blockDataJson, FlipBlockData::class.java)
                } else if (type == Block.BlockType.HTML && subtype == Block.BlockSubtype.SLIDER) {
                    // SLIDER decodes into the same class as FLIP.
                    blockData = context.deserialize<FlipBlockData>(blockDataJson, FlipBlockData::class.java)
                } else if (type == Block.BlockType.HTML && subtype == Block.BlockSubtype.FB_POST) {
                    blockData = context.deserialize<FacebookBlockData>(blockDataJson, FacebookBlockData::class.java)
                } else if (type == Block.BlockType.HTML && subtype == Block.BlockSubtype.FB_VIDEO) {
                    // FB_POST and FB_VIDEO share FacebookBlockData.
                    blockData = context.deserialize<FacebookBlockData>(blockDataJson, FacebookBlockData::class.java)

                } else if (type == Block.BlockType.HTML && subtype == Block.BlockSubtype.TUMBLR) {
                    blockData = context.deserialize<TumblrBlockData>(blockDataJson, TumblrBlockData::class.java)
                } else if (type == Block.BlockType.HTML && subtype == Block.BlockSubtype.TWITTER) {
                    blockData = context.deserialize<HtmlEmbedBlockData>(blockDataJson, HtmlEmbedBlockData::class.java)
                } else if (type == Block.BlockType.HTML && subtype == Block.BlockSubtype.VIMEO_VIDEO) {
                    blockData = context.deserialize<VimeoBlockData>(blockDataJson, VimeoBlockData::class.java)
                } else if (type == Block.BlockType.HTML && subtype == Block.BlockSubtype.PINTEREST) {
                    blockData = context.deserialize<HtmlBlockData>(blockDataJson, HtmlBlockData::class.java)
                } else if (type == Block.BlockType.HTML && subtype == Block.BlockSubtype.GETTY) {
                    // GETTY and YOUTUBE_VIDEO both decode as Image.
                    blockData = context.deserialize<Image>(blockDataJson, Image::class.java)
                } else if (type == Block.BlockType.HTML && subtype == Block.BlockSubtype.YOUTUBE_VIDEO) {
                    blockData = context.deserialize<Image>(blockDataJson, Image::class.java)
                } else if (type == Block.BlockType.MEDIA && subtype == Block.BlockSubtype.IMAGE) {
                    // MEDIA is accepted only with IMAGE, so any other MEDIA subtype falls through
                    // to the throw.
                    blockData =
                        context.deserialize<MediaImageBlockData>(blockDataJson, MediaImageBlockData::class.java)
                } else if (type == Block.BlockType.HTML && subtype == Block.BlockSubtype.DISCLAIMER) {
                    blockData = context.deserialize<HtmlTextBlockData>(blockDataJson, HtmlTextBlockData::class.java)
                } else if (type == Block.BlockType.ADS && subtype == Block.BlockSubtype.DEFAULT) {
                    // ADS is accepted only with DEFAULT.
                    blockData = context.deserialize<AdsBlockData>(blockDataJson, AdsBlockData::class.java)
                } else if (type == Block.BlockType.HTML && subtype == Block.BlockSubtype.SEE_ALSO) {
                    // The "data" content is never read here. Any present value, even null or an
                    // empty object, yields a new default SeeAlsoBlockData.
                    blockData = SeeAlsoBlockData()
                } else if (type == Block.BlockType.HTML && subtype == Block.BlockSubtype.GAME) {
                    blockData = context.deserialize(blockDataJson, GameBlockData::class.java)
                } else {
                    // Example: type=MEDIA with subtype=DEFAULT and a "data" key reaches this
                    // throw. The catch below prints it and the block comes back as null.
                    throw IllegalArgumentException("Unsupported ArticleBlock: type=$type, subtype=$subtype, json='$blockDataJson'")
                }
            }
            ArticleBlock(
                id,
                type,
                subtype,
                blockData
            )
        } catch (exc: Exception) {
            // Every exception inside the try is printed and turned into a null return, including
            // Gson errors from the nested deserialize calls. One bad block therefore becomes null
            // rather than throwing to Gson.
            exc.printStackTrace()
            null
        }
    }
}
