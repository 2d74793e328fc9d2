/*
 * Shows a video page from a URL in a WebView. newInstance stores the URL in the fragment
 * arguments, and readArguments copies it into videoUrl. onCreateView configures the WebView, loads
 * the URL and keeps the binding in bindingHolder, so onPause and onResume can forward lifecycle
 * calls to the WebView.
 */
package app.videoplayer

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import androidx.databinding.DataBindingUtil
import app.binding.WebViewBaseBinding
import app.core.FragmentScopedValue
import app.extensions.bindWeak
import app.injection.BaseFragment

class VideoWebPlayerFragment : BaseFragment() {
    companion object {
        private val TAG = "VideoWebPlayerFragment"
        private val ARG_VIDEO_URL = "videoUrl"
        /**
         * Putting the URL in the arguments bundle lets it survive fragment recreation, unlike a
         * constructor parameter.
         */
        fun newInstance(videoUrl: String): VideoWebPlayerFragment {
            val fragment =  VideoWebPlayerFragment()
            val bundle = Bundle()
            bundle.putString(ARG_VIDEO_URL, videoUrl)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var videoUrl: String? = null

    private lateinit var bindingHolder: FragmentScopedValue<WebViewBaseBinding>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: WebViewBaseBinding = DataBindingUtil.inflate(inflater, 2131558533, container, false)
        binding.webView.settings.displayZoomControls = false
        binding.webView.settings.javaScriptEnabled = true

        binding.webView.settings.builtInZoomControls = true
        binding.webView.settings.displayZoomControls = false
        binding.webView.settings.setSupportZoom(false)
        binding.webView.isVerticalScrollBarEnabled = false
        binding.webView.isHorizontalScrollBarEnabled = false
        // With a wide viewport and overview mode, the page is laid out at its own width and then
        // zoomed out to fit the screen.
        binding.webView.settings.loadWithOverviewMode = true
        binding.webView.settings.useWideViewPort = true

        binding.webView.webChromeClient = WebChromeClient()

        // Loads only if readArguments has already stored a URL; when the argument is missing or
        // null, the WebView stays blank.
        videoUrl?.let { video ->
            binding.webView.loadUrl(video)
        }

        bindingHolder = bindWeak(binding)

        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // bindingHolder.value can be null, and the WebView call is then skipped. Forwarding
        // onPause lets the WebView pause its page processing while the fragment is not in front.
        bindingHolder.value?.webView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        bindingHolder.value?.webView?.onResume()
    }

    override fun readArguments(args: Bundle) {
        videoUrl = args.getString(ARG_VIDEO_URL)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
}
