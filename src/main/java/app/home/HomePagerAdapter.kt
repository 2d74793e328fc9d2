/*
 * Supplies the two home tabs to a ViewPager: position 0 is a FeaturedFragment titled from
 * tabs_featured and position 1 is a FallbackFragment titled from new_title.
 * FragmentStatePagerAdapter creates and restores the pages. instantiateItem stores each live page
 * in a SparseArray keyed by position, and destroyItem removes it, so the array holds only pages
 * that currently exist.
 */
package app.home

import android.util.SparseArray
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import app.core.managers.RemoteConfigManager
import com.caldarel.android.App
import com.caldarel.android.R
import feed.featured.FeaturedFragment
import fallback.FallbackFragment
import app.injection.BaseFragment
import javax.inject.Inject

/**
 * Behavior flag 1 is BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the visible page reaches the
 * resumed state.
 */
class HomePagerAdapter(fm: FragmentManager
) : FragmentStatePagerAdapter(fm, 1) {

    @Inject lateinit var remoteConfigManager: RemoteConfigManager

    companion object {
        /**
         * Both titles are read once, when the companion is first loaded, so App.context must
         * already be set at that point and later resource changes are not picked up.
         */
        private val featuredTitle: String = App.context.getString(R.string.tabs_featured)
        private val newTitle: String = App.context.getString(R.string.new_title)
    }

    init {
        App.component.inject(this)
    }


    override fun getCount() = 2

    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> FeaturedFragment()
            1 -> FallbackFragment()
            // Only two pages exist; any other position fails with a null cast.
            else -> null as BaseFragment
        }
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        fragments.remove(position)
        super.destroyItem(container, position, item)
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return when (position) {
            0 -> featuredTitle
            1 -> newTitle
            else -> null
        }
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The cast requires each created or restored page to be a BaseFragment; any other type
        // throws ClassCastException.
        val fragment = super.instantiateItem(container, position) as BaseFragment
        fragments.put(position, fragment)
        return fragment
    }

    private val fragments = SparseArray<BaseFragment>()
}
