/*
 * Inflates SkeletonBinding3 for the Wide type and reports no social views, since every getter
 * returns a Nothing? field that can only be null.
 */
package article.skeleton

import android.view.LayoutInflater
import android.view.ViewGroup
import com.caldarel.android.ui.widget.article.ArticleViewType
import app.binding.SkeletonBinding3

class WideLayout : ArticleLayout {
    private lateinit var binding: SkeletonBinding3
    private var socialView1:Nothing? =null
    private val socialView2:Nothing? =null
    private val socialView3:Nothing? =null
    private val socialView4:Nothing? =null
    private val socialView5:Nothing? =null

    override fun bind(parent: ViewGroup, type: ArticleViewType) {
        // Uses the two-argument inflate with parent, unlike the other layouts here, which pass
        // attachToParent as true; type is not read.
        binding = SkeletonBinding3.inflate(LayoutInflater.from(parent.context), parent)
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
