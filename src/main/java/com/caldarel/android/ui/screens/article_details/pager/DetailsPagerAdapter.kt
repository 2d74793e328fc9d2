/*
 * Builds one ArticleDetailsFragment per article id for a ViewPager. updateItems replaces the id
 * list and calls notifyDataSetChanged. Because getItemPosition reports every page as unchanged,
 * existing fragments keep their slots, and new ids only add pages. saveState clears the "states"
 * entry of the bundle the superclass returns.
 */
package com.caldarel.android.ui.screens.article_details.pager

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.caldarel.android.ui.screens.article_details.ArticleDetailsFragment

/**
 * Only the visible page is resumed.
 */
class DetailsPagerAdapter(fm: FragmentManager, private var items: List<Long>) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    fun updateItems(items: List<Long>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun saveState(): Parcelable? {
        val bundle = super.saveState() as Bundle?
        if (bundle != null) {
            // Do not save adapter state
            bundle.putParcelableArray("states", null)
        }
        return bundle
    }

    /**
     * Creates a new fragment for the id at this index. An index outside items throws.
     */
    override fun getItem(position: Int): Fragment = ArticleDetailsFragment.newInstance(items[position])

    override fun getCount(): Int = items.size

    // Ids are only appended, so each page keeps its position.
    override fun getItemPosition(item: Any): Int = POSITION_UNCHANGED

}
