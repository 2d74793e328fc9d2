package com.caldarel.android.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import app.article.blocks2.BlockWebViewClient
import app.ui.events.BlockSwipeEvent
import com.caldarel.android.App
import com.caldarel.android.ui.screens.article_details.ArticleCssProvider
import com.caldarel.android.ui.screens.article_details.models.Block
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import app.webview.WebViewClientHelper
import app.webview.WebViewFeatureSupport

class ArticleBlockWebView : WebView {

    companion object {
        /**
         * Computed once per process from App.context.
         */
        private val cachePath = App.context.filesDir.path + App.context.packageName + "/cache"
    }

    @Inject
    lateinit var cssInteractor: ArticleCssProvider

    var block: Block? = null
        private set
    private var originalClient: WebViewClient? = null
    private var client: BlockWebViewClient? = null
    private var released = false
    var activeBlockSwipeLogic = false

    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        configureSettings()

        // Marked released so release() does nothing until a block is bound.
        released = true
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    @SuppressLint("SetJavaScriptEnabled")
    private fun configureSettings() {
        // Injection must come before any use of cssInteractor.
        App.component.inject(this@ArticleBlockWebView)
        settings.javaScriptEnabled = true
        settings.builtInZoomControls = true
        settings.displayZoomControls = false
        settings.setSupportZoom(false)
        isVerticalScrollBarEnabled = false
        isHorizontalScrollBarEnabled = false

        settings.setAppCachePath(cachePath)
        settings.setAppCacheEnabled(true)
        // Cached content is served whenever present; the network is only used on a miss.
        settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
    }

    fun bindBlock(block: Block, skipSize: Boolean = false) {
        released = false
        this.block = block

        // Blocks without size keep their current height.
        block.size?.let {
            if (!skipSize) setupSize(block)
        }
    }

    private fun setupSize(block: Block) = block.size?.let {
        // Height = screen width / aspect ratio, e.g. 1080 / 1.9 = 568 px. Needs layoutParams to be
        // set already.
        layoutParams.height = (resources.displayMetrics.widthPixels / (it.aspectRatio
                ?: 1.9f)).toInt()
    }

    fun setClient(client: BlockWebViewClient) {
        // Only captured when this check passes; release() restores it only in that case.
        if (WebViewFeatureSupport.isFeatureSupported("GET_WEB_VIEW_CLIENT")) {
            originalClient = WebViewClientHelper.getWebViewClient(this)
        }

        this.client = client
        this.client?.let {
            webViewClient = it
        }
    }

    fun release() {
        // The flag makes repeated calls no-ops.
        if (!released) {
            released = true
            client = null

            originalClient?.let {
                webViewClient = it
            }
            loadUrl("about:blank")
            setLayerType(View.LAYER_TYPE_NONE, null)
            setHighRenderPriorityEnable(false)
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val r = super.dispatchTouchEvent(ev)
        if (activeBlockSwipeLogic) {
            // Reports true only while the touch is consumed and the gesture continues; UP and
            // CANCEL always report false.
            EventBus.getDefault().post(BlockSwipeEvent(r && ev.action != MotionEvent.ACTION_UP && ev.action != MotionEvent.ACTION_CANCEL))
        }
        return r
    }

    fun loadBlockData(block: Block, baseUrl: String? = null, resize: Boolean = false) {
        // Size is applied only when resize is true; loadBlockUrl and loadBlockHtml always apply
        // it.
        bindBlock(block, !resize)
        block.data?.let {
            this@ArticleBlockWebView.loadDataWithBaseURL(baseUrl
                    ?: "file:///android_res/", it, null, null, "")
        }
    }

    fun loadBlockUrl(block: Block) {
        bindBlock(block)
        block.data?.let {
            this@ArticleBlockWebView.loadUrl(it)
        }
    }

    fun loadBlockHtml(block: Block) {
        bindBlock(block)
        block.data?.let {
            this@ArticleBlockWebView.loadDataWithBaseURL("file:///android_res/", it, "text/html", "UTF-8", "")
        }
    }

    override fun onAttachedToWindow() {
        this@ArticleBlockWebView.onResume()
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        this@ArticleBlockWebView.onPause()
        super.onDetachedFromWindow()
    }

    fun setHighRenderPriorityEnable(enable: Boolean) {
        // Renderer priority needs API 26; waiving while invisible lowers priority off screen.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
            if (enable) {
                setRendererPriorityPolicy(WebView.RENDERER_PRIORITY_IMPORTANT, false)
            } else {
                setRendererPriorityPolicy(WebView.RENDERER_PRIORITY_BOUND, true)
            }
        }
    }

    fun useSoftwareLayer() {
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
    }
}
