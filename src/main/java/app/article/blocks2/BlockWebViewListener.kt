/*
 * Receives page load start and finish for a block, keyed by block id.
 */
package app.article.blocks2

interface BlockWebViewListener {
    fun onPageStarted(blockId: Int)
    fun onPageFinished(blockId: Int)
}
