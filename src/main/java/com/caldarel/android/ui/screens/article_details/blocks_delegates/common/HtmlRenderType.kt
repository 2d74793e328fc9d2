/*
 * Six plain values, one per way of drawing a block; they carry no data of their own.
 */
package com.caldarel.android.ui.screens.article_details.blocks_delegates.common

/**
 * How an HTML block of an article is drawn: as text, or as the embed it carries (a link, social
 * HTML, a Facebook post or video, a YouTube video). Each has its renderer in HtmlBlockDelegate.
 */
enum class HtmlRenderType {
    Text,
    EmbedLink,
    EmbedHtml,
    FbPost,
    FbVideo,
    YouTube
}
