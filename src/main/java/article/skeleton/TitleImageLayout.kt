/*
 * Inflates SkeletonItemsBinding into the parent for the TitleImage type. The social getters return
 * Nothing? fields, so callers of this layout get null for all five.
 */
package article.skeleton

import android.view.LayoutInflater
import android.view.ViewGroup
import com.caldarel.android.ui.widget.article.ArticleViewType
import app.binding.SkeletonItemsBinding

class TitleImageLayout : ArticleLayout {
    private lateinit var binding: SkeletonItemsBinding
    private var socialView1:Nothing? =null
    private val socialView2:Nothing? =null
    private val socialView3:Nothing? =null
    private val socialView4:Nothing? =null
    private val socialView5:Nothing? =null

    override fun bind(parent: ViewGroup, type: ArticleViewType) {
        binding = SkeletonItemsBinding.inflate(LayoutInflater.from(parent.context), parent, true)
    }

    /**
     * Overrides View? with the narrower Nothing?, which the compiler accepts because Nothing? is a
     * subtype of every nullable type.
     */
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
