/*
 * Shows ad content full screen, with a text view that navigates back when tapped. onCreateView
 * inflates the binding and keeps it in a fragment-scoped holder. onViewCreated then hands the
 * navigation position to the view model and observes its banner and native ad streams. Each ad
 * that arrives is wrapped in a view if needed and added to the binding's root ConstraintLayout,
 * pinned to all four parent edges.
 */
package com.caldarel.android.quizzes.view.screen.ads

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.navigation.fragment.navArgs
import app.binding.TextOnlyBinding2
import app.core.FragmentScopedValue
import app.extensions.bindWeak
import app.injection.BaseFragment.ScreenInfo
import app.injection.BaseViewModelFragment
import ads.AdsFragmentArgs
import ads.AdsViewModel
import com.caldarel.android.ui.widget.ad.AdNativeView
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.nativead.NativeAd

class AdsFragment : BaseViewModelFragment<AdsViewModel>() {

    /**
     * Arguments are read lazily from the navigation bundle when args is first accessed.
     */
    private val viewModelDelegate = navArgs<AdsFragmentArgs>()
    private val args: AdsFragmentArgs get() = viewModelDelegate.value

    /**
     * Set in onCreateView. Reading it earlier throws because it is lateinit, and its value can be
     * null later, so every use goes through the nullable binding property.
     */
    private lateinit var bindingHolder: FragmentScopedValue<TextOnlyBinding2>

    override val viewModelClass: Class<AdsViewModel>
        get() = AdsViewModel::class.java

    override val isFullscreenEnabled: Boolean
        get() = true

    override fun createScreenInfo() = ScreenInfo(false, true, false)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = TextOnlyBinding2.inflate(
            LayoutInflater.from(context),
            container,
            false
        )
        binding.textView.setOnClickListener(::onActionClick)
        bindingHolder = bindWeak(binding)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, not only once, because onViewCreated repeats whenever the
        // view is rebuilt.
        viewModel.attachListener(args.position)
        viewModel.bannerAds.observe(viewLifecycleOwner, ::onBannerLoaded)
        viewModel.nativeAds.observe(viewLifecycleOwner, ::onNativeAdLoaded)
    }

    private fun onActionClick(view: View) {
        viewModel.navigateUp()
    }

    private fun onBannerLoaded(ad: AdView) {
        showBanner(ad)
    }

    private fun onNativeAdLoaded(ad: NativeAd) {
        showNativeAd(ad)
    }

    private fun showBanner(view: AdView) {
        // If the binding is already gone, the ad is dropped without being attached.
        binding?.let { binding ->
            attachToLayout(view, binding.root)
        }
    }

    private fun showNativeAd(ad: NativeAd) {
        binding?.let { binding ->
            val native = AdNativeView(requireContext()).apply {
                setNativeAd(ad)
            }
            attachToLayout(native, binding.root)
        }
    }

    private fun attachToLayout(view: View, layout: ConstraintLayout) {
        // ConstraintSet addresses children only by id, so the view gets a generated unique id
        // before any constraints are built. Each call adds another child, and nothing here removes
        // earlier ones.
        val uid = View.generateViewId()
        view.id = uid
        layout.addView(view)
        // Pin the view to all four edges of the parent
        with(ConstraintSet()) {
            // clone copies the constraints of the children already present, so applyTo keeps them
            // in place while adding the new view's four connections.
            clone(layout)
            connect(uid, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            connect(uid, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            connect(uid, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            connect(uid, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            applyTo(layout)
        }
    }

    private val binding: TextOnlyBinding2?
        get() = bindingHolder.value

}
