/*
 * Delegate adapter base class that reuses data-binding views created ahead of time. preInflate
 * queues asynchronous inflations of getLayoutId(), and each finished view is bound and pushed onto
 * a stack. obtainBinding pops from that stack when it holds a view; otherwise it inflates and
 * binds synchronously. Cached views are used last-in-first-out.
 */
package app.injection

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.core.ListItem
import java.util.Stack
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

abstract class CachedBindingAdapter(context: Context) :
        AdapterDelegate<List<ListItem>>() {
    /**
     * Filled only by cacheView and drained only by obtainBinding.
     */
    private val cachedViews: Stack<ViewDataBinding?> = Stack()
    private val asyncInflater: AsyncLayoutInflater

    protected fun obtainBinding(parent: ViewGroup): ViewDataBinding {
        val res: ViewDataBinding
        if (cachedViews.isEmpty()) {
            val inflater = LayoutInflater.from(parent.context)
            val v = inflater.inflate(getLayoutId(), parent, false)
            // The !! throws if the layout is not a data-binding layout.
            res = DataBindingUtil.bind<ViewDataBinding>(v)!!
        } else {
            res = cachedViews.pop()!!
            // A popped view gets match-parent width and wrap-content height only when it has no
            // layout params yet.
            if (res.getRoot().getLayoutParams() == null) {
                // Pre-inflated views may come without layout params
                val lp: RecyclerView.LayoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
                res.getRoot().setLayoutParams(lp)
            }
        }
        return (res)
    }

    abstract fun getLayoutId(): Int
    private fun cacheView(v: View, i: Int, p: ViewGroup?) {
        // The position and parent arguments from the inflater callback are not used.
        val b = DataBindingUtil.bind<ViewDataBinding>(v)
        cachedViews.push(b)
    }

    protected fun preInflate(items: Int, parent: ViewGroup?) {
        // A zero or negative count queues no inflations.
        if (items <= 0) return
        for (i in 1..items) {
            // Each iteration queues a separate inflation. The stack grows only as the callbacks
            // arrive, so obtainBinding may still inflate synchronously until they do.
            asyncInflater.inflate(getLayoutId(), parent) { v: View, i, p -> cacheView(v, i, p) }
        }
    }

    init {
        asyncInflater = AsyncLayoutInflater(context)
    }
}
