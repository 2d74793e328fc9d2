/*
 * Shows the home screen either as a tab strip with a pager or as a fallback child fragment in
 * R.id.content. Observers registered in onViewCreated feed view-model output in: handleState picks
 * the layout, syncPagerPosition follows the selected tab, and handleDrawerOpen opens the favourite
 * rubrics. Binding and adapter sit in holders filled through bindWeak, and each method returns
 * early when a holder yields null.
 */
package com.caldarel.android.ui.screens.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import app.binding.HomeTabsBinding
import app.core.FragmentScopedValue
import app.extensions.bindWeak
import fallback.FallbackFragment
import app.home.HomePagerAdapter
import app.home.HomeViewModel
import app.injection.BaseFragment
import app.injection.BaseViewModelFragment
import app.storage2.AppStorage
import com.caldarel.android.R
import com.caldarel.android.ui.screens.wellemex.FavoriteRubricActivity
import javax.inject.Inject

class HomeFragment: BaseViewModelFragment<HomeViewModel>() {

    override val viewModelClass: Class<HomeViewModel>
        get() = HomeViewModel::class.java
    override fun createScreenInfo() = BaseFragment.ScreenInfo(stickyBannerAvailable = true)

    @Inject
    lateinit var appSettingsStorage: AppStorage

    private lateinit var bindingHolder: FragmentScopedValue<HomeTabsBinding>
    private lateinit var adapterHolder: FragmentScopedValue<HomePagerAdapter>

    private fun handleState(state: HomeViewModel.ViewState) {
        // The old child is removed with commitNow, so it is gone at once. The null check in
        // showFallbackFragment then sees an empty container and adds a fresh FallbackFragment.
        // States other than TabSelected and Loading leave the container empty and the tabs
        // unchanged.
        val fallbackFragment = childFragmentManager.findFragmentById(R.id.content)
        if (fallbackFragment != null) {
            childFragmentManager.beginTransaction()
                .remove(fallbackFragment)
                .commitNow()
        }

        if (state is HomeViewModel.ViewState.TabSelected) {
            showPagerTabs(state.currentTabPosition)
        } else if (state is HomeViewModel.ViewState.Loading) {
            showFallbackFragment()
        }
    }

    /**
     * The pager moves only when it differs from the observed value, and it does so without
     * animation. For example, if the current item is 2 and the observed value is 0, it jumps to 0.
     * If the observed value is 2, it does nothing.
     */
    private fun syncPagerPosition(position: Int?) {
        // Returns early until showPagerTabs has created an adapter.
        adapterHolder.value ?: return
        val binding = bindingHolder.value ?: return

        val currentPosition = binding.pager.currentItem
        if (currentPosition != position) {
            binding.pager.setCurrentItem(position!!, false)
        }
    }

    private fun handleDrawerOpen(isOpen: Boolean) {
        if (isOpen) openFavoriteRubrics()
    }

    /**
     * Each call builds a new HomePagerAdapter and adds viewModel.pageChangeListener to the same
     * pager again. adapterHolder is then replaced with the new adapter.
     */
    private fun showPagerTabs(tabPosition: Int) {
        val binding = bindingHolder.value ?: return
        binding.tabs.visibility = View.VISIBLE
        binding.pager.visibility = View.VISIBLE
        binding.tabs.setupWithViewPager(binding.pager)
        binding.tabs.reselectedListener = viewModel

        val adapter = HomePagerAdapter(childFragmentManager)
        binding.pager.adapter = adapter
        // The position is set after the adapter is attached, so the pager has pages to select.
        binding.pager.currentItem = tabPosition
        binding.pager.addOnPageChangeListener(viewModel.pageChangeListener)

        adapterHolder = bindWeak(adapter)
    }

    private fun showFallbackFragment() {
        val binding = bindingHolder.value ?: return
        binding.tabs.isVisible = false
        binding.pager.isVisible = false
        // Only adds a fallback when the container is empty, so repeated Loading states don't stack
        // fragments.
        if (childFragmentManager.findFragmentById(R.id.content) == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.content, FallbackFragment())
                .commit()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = DataBindingUtil.inflate<HomeTabsBinding>(
        inflater, R.layout.fragment_home, container, false
    ).also {
        bindingHolder = bindWeak(it)
    }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are tied to viewLifecycleOwner, so they stop delivering once the view is
        // destroyed.
        viewModel.stateLive.observe(viewLifecycleOwner, this::handleState)
        viewModel.selectedTabLive.observe(viewLifecycleOwner, this::syncPagerPosition)
        // A true value from scrollToTopLive opens FavoriteRubricActivity, and a false value is
        // ignored.
        viewModel.scrollToTopLive.observe(viewLifecycleOwner, this::handleDrawerOpen)
    }

    private fun openFavoriteRubrics() {
        FavoriteRubricActivity.start(requireActivity(), 1)
    }

}
