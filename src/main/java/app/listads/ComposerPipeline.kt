package app.listads

import app.core.ListItem

/**
 * Pipeline of list composers.
 */
class ComposerPipeline {
    private val composers: MutableList<ListComposer> = ArrayList()

    /**
     * Applies pipeline to provided [list] at specified [page].
     *
     * @return Composed list of items.
     */
    fun applyComposers(page: Int, list: List<ListItem>): List<ListItem> {
        // Composers mutate this copy, never the caller's list.
        val result = ArrayList(list)

        // Composers run in the order added, each seeing earlier insertions.
        composers.forEach { composer -> composer.compose(page, result) }

        return result
    }

    fun addComposer(composer: ListComposer) {
        composers.add(composer)
    }
}
