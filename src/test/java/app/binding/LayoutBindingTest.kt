/*
 * Inflates real app layouts under the app theme and checks that each binding class finds its views
 * and applies its variables. View bindings are made through their inflate methods. Data bindings
 * are made from a view, or an array of views, together with an empty component, and
 * executePendingBindings runs before each assertion so that the values have reached the views.
 */
package app.binding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingComponent
import com.caldarel.android.R
import com.caldarel.android.databinding.ItemEmptyListBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Inflates layouts with their bindings: the view bindings through their own inflate (which uses the
 * pinned layout number), the data bindings from the tags their mapBindings reads.
 */
@RunWith(RobolectricTestRunner::class)
class LayoutBindingTest {

    /**
     * Layouts that read theme attributes need the theme, so the inflater is built on this wrapper
     * rather than on the bare application.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
    private val inflater = LayoutInflater.from(context)

    @Test
    fun viewBindingsFindTheirViewsInTheLayoutsTheyInflate() {
        // A merge layout, inflated into the parent by number; bind throws on a missing view.
        val parent = FrameLayout(context)
        // When a parent is given, the children of a merge layout go straight into it, so root is
        // the parent itself.
        val titles = ItemTitlesBinding.inflate(inflater, parent)
        assertSame(parent, titles.root)
        assertSame(parent, titles.tertiaryTitle.parent)

        // A layout with its own root, inflated by number.
        val text = ArticleTextBinding.inflate(inflater, null, false)
        // With false the view is not attached to any parent, so its root is the layout's own top
        // view.
        assertSame(text.root, text.titleView.parent)

        // A layout inflated by name.
        val empty = ItemEmptyListBinding.inflate(inflater, null, false)
        assertSame(empty.root, empty.iconBackground.parent)

        // The toolbar the screens include: AppCompat's colour state lists read their lStar index.
        inflater.inflate(R.layout.component_toolbar, null, false)
    }

    @Test
    fun dataBindingsMapTheTaggedViewsAndApplyTheirVariables() {
        // The app's binding adapters are static, so the component has nothing to offer.
        val component = object : DataBindingComponent {}

        // view_no_internet (the error view of StatesView): a click on its title reaches the
        // listener set on the binding.
        val footer = ClickableFooterBinding(component, inflater.inflate(R.layout.view_no_internet, null, false))
        val clicked = mutableListOf<View>()
        footer.setClickListener { clicked += it }
        // Bindings apply their variables lazily; without this call the listener would not yet be
        // on the title view and the click would record nothing.
        footer.executePendingBindings()
        footer.titleView.performClick()
        assertEquals(listOf<View>(footer.titleView), clicked)

        // view_profile_bar_item: the two icons take opposite visibilities.
        val icons = ToggleIconsBindingImpl(component, inflater.inflate(R.layout.view_profile_bar_item, null, false))
        icons.setFirstVisible(true)
        // The visibilities are only written when pending bindings run.
        icons.executePendingBindings()
        assertEquals(View.VISIBLE, icons.iconLeft.visibility)
        // Showing the first icon hides the second with GONE rather than INVISIBLE, so it takes no
        // space.
        assertEquals(View.GONE, icons.iconRight.visibility)

        // view_progress_button: a layout of two top-level views, bound from the views it adds.
        val button = FrameLayout(context)
        // With attachToRoot true both top-level views are added to button, so they are read back
        // by index in the order the layout lists them.
        inflater.inflate(R.layout.view_progress_button, button, true)
        val progress = LoadingBinding(component, arrayOf(button.getChildAt(0), button.getChildAt(1)))
        // The progress bar is the second top-level view of the layout, at index 1.
        assertSame(button.getChildAt(1), progress.progressBar)
    }
}
