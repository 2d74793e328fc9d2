/*
 * Contract for a skeleton placeholder layout: bind inflates it into a parent, and then five
 * getters expose optional social placeholder views.
 */
package article.skeleton

import android.view.View
import android.view.ViewGroup
import com.caldarel.android.ui.widget.article.ArticleViewType

interface ArticleLayout {

    fun bind(parent: ViewGroup, type: ArticleViewType)

    fun getSocialView1(): View?
    fun getSocialView2(): View?
    fun getSocialView3(): View?
    fun getSocialView4(): View?
    fun getSocialView5(): View?
}
