package com.caldarel.android.core.model

import com.caldarel.android.ui.screens.article_details.models.Block
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The rules an article's blocks are read by: blank markup makes a block invalid, and a block keeps
 * its type, its data and, for a flip, the copyrights of both images.
 */
@RunWith(RobolectricTestRunner::class)
class ArticleBlockTest {

    private fun copyright(vararg names: String) =
        Copyright(CopyrightAuthors(names.map { CopyrightAuthor("https://site.example/", it) }))

    @Test
    fun blankMarkupIsInvalidAndAFlipKeepsBothImagesCopyrights() {
        // Two spaces, not an empty string, so whitespace alone already counts as blank.
        assertFalse(HtmlBlockData("  ").isValid)
        assertTrue(HtmlBlockData("<p>Text</p>").isValid)

        val text = ArticleBlock(7, Block.BlockType.HTML, Block.BlockSubtype.DEFAULT, HtmlBlockData("<p>Text</p>")).toBlock()
        assertEquals(7, text.id)
        assertEquals(Block.BlockType.HTML, text.blockType)
        // For an HTML block, data is the markup string itself.
        assertEquals("<p>Text</p>", text.data)

        val flip = FlipBlockData(
            FlipImage("https://images.example/a.jpg", 0, "", copyright("Mara")),
            FlipImage("https://images.example/b.jpg", 0, "", copyright("Tom")),
            null, "Before and after", null
        )
        val block = ArticleBlock(8, Block.BlockType.HTML, Block.BlockSubtype.FLIP, flip).toBlock()
        // imageLeft comes from the first FlipImage.
        assertEquals("https://images.example/a.jpg", block.imageLeft)
        // Authors are merged in order, left image first.
        assertEquals(listOf("Mara", "Tom"), block.copyright!!.authors.items.map { it.title })
    }
}
