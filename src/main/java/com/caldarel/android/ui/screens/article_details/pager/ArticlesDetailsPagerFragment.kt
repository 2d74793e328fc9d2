/*
 * Shows a swipeable pager of article detail pages whose state lives in the view model. The view
 * binding is created in onCreateView, so it exists before onActivityCreated starts observing. On
 * its first emission, the view model's id list builds the adapter; later emissions only update it.
 * The view model itself listens for page changes, and reports back scroll state and the page being
 * left. A pinch-zoom touch handler is registered with the activity between onStart and onStop, and
 * it is enabled only while the pager is idle.
 */
package com.caldarel.android.ui.screens.article_details.pager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import com.caldarel.android.R
import app.binding.ViewPagerPointBinding
import app.core.FragmentScopedValue
import app.extensions.bindWeak
import app.injection.BaseFragment
import app.injection.BaseViewModelFragment
import app.media.TouchInterceptorRegistry
import com.caldarel.android.ui.screens.article_details.ArticleDetailsFragment
import com.caldarel.android.ui.screens.article_details.PinchZoomTouchHandler

class ArticlesDetailsPagerFragment : BaseViewModelFragment<ArticlesDetailsPagerViewModel>() {
    /**
     * Null until the first id list arrives, which is how the ids observer tells first-time setup
     * from a later update.
     */
    private var pagerHolder: FragmentScopedValue<DetailsPagerAdapter>? = null
    private lateinit var bindingHolder: FragmentScopedValue<ViewPagerPointBinding>
    private lateinit var zoomHelper: FragmentScopedValue<PinchZoomTouchHandler>
    private var fullscreen: Boolean = false
    val navArgs: ArticlesDetailsPagerFragmentArgs by navArgs()

    override val viewModelClass: Class<ArticlesDetailsPagerViewModel>
        get() = ArticlesDetailsPagerViewModel::class.java

    /**
     * Looks for a live child page whose pager view model reports the given article id, and returns
     * null if none matches, for example when that page lies beyond the offscreen limit and has
     * been destroyed.
     */
    private fun findPageForArticle(articleId: Long): DetailsPageCallback? {
        val view: Fragment? = childFragmentManager.fragments
            .firstOrNull { it is ArticleDetailsFragment && it.asPagerViewModel?.currentArticleId == articleId }

        return (view as? ArticleDetailsFragment)?.asPagerViewModel
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The view model applies these arguments only on its first call, so a recreated view
        // resumes from the view model's existing state.
        viewModel.initialize(navArgs.listParams, savedInstanceState)

        viewModel.trackPageView()

        zoomHelper = bindWeak(PinchZoomTouchHandler(activity))

        viewModel.articleIds.observe(viewLifecycleOwner, Observer { ids ->
            bindingHolder.value?.pagerPoint?.let {
                // With an offscreen limit of 1, only one page on each side of the current one is
                // kept, which limits what findPageForArticle can reach.
                if (pagerHolder?.value == null) {
                    val pagerAdapter = DetailsPagerAdapter(childFragmentManager, ids)
                    it.offscreenPageLimit = 1
                    it.adapter = pagerAdapter
                    // Restores the position the view model holds, either from the navigation
                    // arguments or from saved state.
                    it.setCurrentItem(viewModel.currentPosition)
                    // Paired with the removal in onDestroyView, because the view model outlives
                    // this view.
                    it.addOnPageChangeListener(viewModel)
                    pagerHolder = bindWeak(pagerAdapter)
                } else {
                    // Later emissions, such as a newly loaded page of ids, go into the existing
                    // adapter, so the pager keeps its place.
                    pagerHolder?.value?.updateItems(ids)
                }
            }
        })

        // The event carries the id of the page just left, and that page is told its data changed.
        viewModel.selectedArticleEvent.observe(viewLifecycleOwner, Observer { articleId ->
            findPageForArticle(articleId)?.onDataChanged()
        })

        // Zoom is switched off whenever the pager is dragging or settling, and switched back on
        // when it becomes idle.
        viewModel.scrollIdleLiveData.observe(viewLifecycleOwner, Observer {
            zoomHelper.value?.enabled = it
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding =
            DataBindingUtil.inflate<ViewPagerPointBinding>(
                inflater,
                R.layout.fragment_details_pager,
                container,
                false
            )
        // Must be set here, because the observers in onActivityCreated read bindingHolder, and
        // reading an unset lateinit throws.
        bindingHolder = bindWeak(binding)

        return binding.root
    }

    override fun onDestroyView() {
        bindingHolder.value?.pagerPoint?.removeOnPageChangeListener(viewModel)
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // The handler is registered only if the activity implements TouchInterceptorRegistry, and
        // it is removed again in onStop.
        zoomHelper.value?.let {
            (requireActivity() as? TouchInterceptorRegistry)?.addInterceptor(it)
        }
    }

    override fun onStop() {
        zoomHelper.value?.let {
            (requireActivity() as? TouchInterceptorRegistry)?.removeInterceptor(it)
        }
        super.onStop()
    }

    /**
     * Returns the fullscreen flag, which starts false.
     */
    override val shouldShowPopup get() = fullscreen

    override fun createScreenInfo(): BaseFragment.ScreenInfo = BaseFragment.ScreenInfo(true)
}
