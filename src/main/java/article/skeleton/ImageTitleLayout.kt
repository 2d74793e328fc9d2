/*
 * Inflates SkeletonSmallBinding into the parent for the ImageTitle type and offers no social
 * views: each getter returns a field typed Nothing?, whose only possible value is null.
 */
package article.skeleton

import android.view.LayoutInflater
import android.view.ViewGroup
import com.caldarel.android.ui.widget.article.ArticleViewType
import app.binding.SkeletonSmallBinding

class ImageTitleLayout : ArticleLayout {
    private lateinit var binding: SkeletonSmallBinding
    /**
     * Nothing? admits only null, so although socialView1 is a var it can never hold a view.
     */
    private var socialView1:Nothing? =null
    private val socialView2:Nothing? =null
    private val socialView3:Nothing? =null
    private val socialView4:Nothing? =null
    private val socialView5:Nothing? =null

    /**
     * The binding is stored but never read by this class, and type is ignored.
     */
    override fun bind(parent: ViewGroup, type: ArticleViewType) {
        binding = SkeletonSmallBinding.inflate(LayoutInflater.from(parent.context), parent, true)
    }

    override fun getSocialView1(): Nothing? {
        return socialView1
    }

    override fun getSocialView2(): Nothing? {
        return socialView2
    }

    override fun getSocialView3(): Nothing? {
        return socialView3
    }

    override fun getSocialView4(): Nothing? {
        return socialView4
    }

    override fun getSocialView5(): Nothing? {
         return socialView5
    }

}
