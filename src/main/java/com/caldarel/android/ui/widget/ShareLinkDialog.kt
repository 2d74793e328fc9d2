/*
 * Shows a dialog that previews a link with its text and image and posts the link to the user's VK
 * wall. The caller creates it through newInstance, which stores the values in the arguments
 * bundle. readArguments copies them into fields, and onBindView then fills the views and wires the
 * buttons. Tapping the title starts the post and shows the progress bar, and the VK callback
 * either dismisses the dialog or restores the title.
 */
package com.caldarel.android.ui.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.caldarel.android.App
import com.caldarel.android.R
import com.caldarel.android.ui.widget.dialog.BaseDialogFragment
import com.caldarel.android.utils.AndroidUtils
import com.caldarel.android.utils.analytics.VkShareEvent
import com.vk.api.sdk.VK
import com.vk.api.sdk.VKApiCallback

import app.api.WallPostRequest
import app.binding.LoadingFragmentBinding
import app.extensions.showToast
import app.media.ImageLoader

class ShareLinkDialog : BaseDialogFragment<LoadingFragmentBinding>() {

    /**
     * These fields are filled only by readArguments, from keys that must match the ones
     * newInstance writes.
     */
    private var link: String? = null
    private var text: String? = null
    private var imageUrl: String? = null
    private var analyticEvent: VkShareEvent? = null

    private fun setProgressVisible(visible: Boolean) {
        // The title and the progress bar swap places. INVISIBLE rather than GONE keeps the layout
        // from shifting while the post runs.
        binding.value?.titleView?.visibility = if(visible) View.INVISIBLE else View.VISIBLE
        binding.value?.progressBar?.visibility = if(visible) View.VISIBLE else View.INVISIBLE
    }

    private fun shareToVk() {
        setProgressVisible(true)
        VK.execute(
            WallPostRequest(link!!),
            object : VKApiCallback<Any> {
                override fun success(result: Any) {
                    App.instance.showToast(R.string.message_post_on_wall_successfully)
                    // The dialog closes only on success, also when the screen's state is already saved.
                    dismissAllowingStateLoss()
                }
                override fun fail(error: Exception) {
                    // On failure the dialog stays open and the title comes back, so the user can
                    // tap it again.
                    App.instance.showToast(R.string.message_post_on_wall_error)
                    setProgressVisible(false)
                }
            }
        )
    }

    override fun readArguments(args: Bundle) {
        super.readArguments(args)
        link = arguments?.getString("link")
        text = arguments?.getString("text")
        imageUrl = arguments?.getString("imageUrl")
        analyticEvent = arguments?.getParcelable("analyticEvent")
    }

    override fun onBindView(view: LoadingFragmentBinding) {
        with(view) {
            subtitleView.text = text
            ImageLoader.with(thumbnailView).load(imageUrl).into(thumbnailView);
            footerView.text = text;
            // This also throws if "link" is missing, so a dialog created without newInstance fails
            // as soon as it binds.
            labelView.text = AndroidUtils.formatLink(link!!);
            titleView.setOnClickListener { shareToVk() }
            imageView.setOnClickListener { dismiss() }
            // Starts with the title visible and the progress bar hidden, whatever state the layout
            // declares.
            setProgressVisible(false)
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        LoadingFragmentBinding.inflate(inflater, container, false)

    companion object {

        // Every value passes through the arguments bundle, so it is still there when the system
        // recreates the fragment.
        fun newInstance(link: String, image: String, text: String, event: VkShareEvent) =
            ShareLinkDialog().apply {
                arguments = Bundle().apply {
                    putString("link", link)
                    putString("imageUrl", image)
                    putString("text", text)
                    putParcelable("analyticEvent", event)
                }
            }

    }

}
