/*
 * Skeleton placeholder for an article preview whose layout depends on an ArticleViewType read from
 * XML. On construction it reads the type and lets ArticleLayoutSelector bind its views to this
 * group. It then hands the animation flag and the five social views to setVisible in one call.
 * Every type except Wide also gets padding.
 */
package com.caldarel.android.ui.widget.skeleton

import android.content.Context
import android.provider.Settings
import android.util.AttributeSet
import androidx.annotation.LayoutRes
import app.extensions.setVisible
import com.caldarel.android.App
import com.caldarel.android.R
import com.caldarel.android.ui.widget.article.ArticleViewType
import image.ImageOptionsProvider
import article.skeleton.ArticleLayout
import article.skeleton.ArticleLayoutSelector

class SkeletonArticlePreview @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = R.style.GadgetsZone_AspectRatio_05_07,
) : SkeletonListGroup(context, attrs, defStyleAttr) {

    private val skeletonHelper: ArticleLayout = ArticleLayoutSelector()

    private var viewType: ArticleViewType = ArticleViewType.Default

    init {
        if (attrs != null) {
            val a = context.theme.obtainStyledAttributes(attrs, R.styleable.SkeletonArticlePreview, 0, 0)
            // The attribute value is used as an ordinal into ArticleViewType; with no value it is
            // 0, which picks the first declared constant.
            viewType = ArticleViewType.values()[a.getInt(0, 0)]
            a.recycle()
        }

        // Binding must happen before the social views are read, because they come from the helper.
        skeletonHelper.bind(this, viewType)

        // Only the first social view is checked; when it exists, views two to five must exist too,
        // because they are dereferenced with !!.
        if (skeletonHelper.getSocialView1() != null) {
            skeletonHelper.setVisible(
                    IS_ANIMATION_ENABLED,
                    skeletonHelper.getSocialView1()!!,
                    skeletonHelper.getSocialView2()!!,
                    skeletonHelper.getSocialView3()!!,
                    skeletonHelper.getSocialView4()!!,
                    skeletonHelper.getSocialView5()!!
            )
        }

        if (viewType != ArticleViewType.Wide) {
            // Equal padding on all four sides, truncated to whole pixels.
            val padding = ImageOptionsProvider.getPadding().toInt()
            setPadding(padding, padding, padding, padding)
        }
    }

    companion object {
        /**
         * Whether the system plays animations (the animator duration scale is not off). Read once
         * when the class loads, so later setting changes do not reach new views in the same
         * process.
         */
        private val IS_ANIMATION_ENABLED = Settings.Global.getFloat(
            App.context.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1f) != 0f

        @LayoutRes
        val layoutResId = R.layout.skeleton_article_preview
    }

}
