/*
 * Callbacks that SearchView sends to its host.
 */
package com.caldarel.android.ui.screens.explore.list.search

interface SearchListener {

    fun onSearchReset()

    fun onSearchActiveChanged(active: Boolean)

    fun onSearchSubmitted(text: String)

}
