/*
 * Supplies the main screen's pages as NavHostFragments, each hosting its own navigation graph,
 * with an extra quizzes page at position 1 when quizzesActive is set. getItem picks one of two
 * position tables by that flag. instantiateItem and destroyItem keep a position-indexed map of
 * weak references, so getExistingFragment can hand back the live fragment for a page without
 * keeping it alive after the pager destroys it.
 */
package com.caldarel.android.ui.screens.main

import android.util.SparseArray
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.navigation.fragment.NavHostFragment
import com.caldarel.android.R
import java.lang.ref.WeakReference

class MainPagerAdapter(
    fragmentManager: FragmentManager,
    private val quizzesActive: Boolean
) : FragmentStatePagerAdapter(fragmentManager) {
    
    /**
     * 5 pages with quizzes and 4 without, which matches the highest position in the matching
     * create function plus one.
     */
    private val pageCount: Int = if (quizzesActive) 5 else 4
    /**
     * The references are weak, so the fragment manager alone decides how long a page fragment
     * lives.
     */
    private val fragmentRefs = SparseArray<WeakReference<NavHostFragment>>()
    
    override fun getCount(): Int = pageCount

    override fun getItem(position: Int): NavHostFragment =
        if (quizzesActive) createQuizFragment(position) else createDefaultFragment(position)

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        fragmentRefs.remove(position)
        super.destroyItem(container, position, obj)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The superclass may return a fragment restored from saved state instead of calling
        // getItem, so the reference is recorded here to cover both cases.
        val fragment = super.instantiateItem(container, position) as NavHostFragment
        fragmentRefs.put(position, WeakReference(fragment))
        return fragment
    }

    /**
     * Returns null if the page was never instantiated, was destroyed, or its fragment has been
     * collected.
     */
    fun getExistingFragment(position: Int): NavHostFragment? =
        fragmentRefs.get(position)?.get()

    private fun createDefaultFragment(position: Int): NavHostFragment =
        when (position) {
            0 -> NavHostFragment.create(R.navigation.text_graph)
            1 -> NavHostFragment.create(R.navigation.video_graph)
            2 -> NavHostFragment.create(R.navigation.audio_graph)
            3 -> NavHostFragment.create(R.navigation.inbox_graph)
            else -> null as NavHostFragment
        }

    /**
     * The quizzes graph takes position 1, so video, audio and inbox each move one position later
     * than in the default table.
     */
    private fun createQuizFragment(position: Int): NavHostFragment =
        when (position) {
            0 -> NavHostFragment.create(R.navigation.text_graph)
            1 -> NavHostFragment.create(R.navigation.quizzes_graph)
            2 -> NavHostFragment.create(R.navigation.video_graph)
            3 -> NavHostFragment.create(R.navigation.audio_graph)
            4 -> NavHostFragment.create(R.navigation.inbox_graph)
            else -> null as NavHostFragment
        }
}
