/*
 * Ties integer resource ids written as literals elsewhere in the app to the resources they must
 * name, checked by entry name, formatted string, boolean value or color inequality. If generated
 * ids shift after resources change, the mismatch fails here. A second test inflates the payment
 * navigation graph and checks its start and error destinations.
 */
package com.caldarel.android

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.navigation.ActivityNavigator
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavInflater
import androidx.navigation.NavigatorProvider
import androidx.navigation.fragment.FragmentNavigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ResourceIdsTest {

    @Test
    fun numericIdsInTheCodeNameTheirResources() {
        val context = RuntimeEnvironment.getApplication()
        val res = context.resources
        // CommentsListViewModel: the image size message, the block item with its icon, the empty-list flag
        assertEquals("The image must be smaller than 5 MB", context.getString(2131951849, "5"))
        assertEquals("comment_menu_block", res.getResourceEntryName(2131951785))
        assertEquals("ic_menu_block", res.getResourceEntryName(2131231124))
        // The flag must be true, not merely present.
        assertTrue(res.getBoolean(2131034122))
        // NotificationItemBinding2: read and unread rows get different backgrounds
        assertNotEquals(ContextCompat.getColor(context, 2131100066), ContextCompat.getColor(context, 2131099675))
        // UserItemBinding's avatar radius and HomeTabLayout's default style
        assertEquals("radius_small", res.getResourceEntryName(2131165411))
        assertEquals("Widget.App.TabLayout", res.getResourceEntryName(2132017932))
        // Both HTTP clients sign the guest JWT with the same key
        assertEquals(context.getString(R.string.secret), context.getString(2131886464))
    }

    @Test
    fun paymentGraphInflatesWithItsStartDestination() {
        // setup() drives the Activity through create, start and resume, so its
        // supportFragmentManager is ready for the FragmentNavigator.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // NavInflater needs a navigator for every node type in the graph (navigation, activity and
        // fragment). A missing one makes inflate throw.
        val provider = NavigatorProvider().apply {
            addNavigator(NavGraphNavigator(this))
            addNavigator(ActivityNavigator(activity))
            // android.R.id.content serves only as a container id, because nothing navigates in
            // this test.
            addNavigator(FragmentNavigator(activity, activity.supportFragmentManager, android.R.id.content))
        }
        val graph = NavInflater(activity, provider).inflate(R.navigation.payment_graph)
        assertEquals(R.id.paymentMonthFragment, graph.startDestination)
        assertNotNull(graph.findNode(R.id.paymentErrorFragment))
    }
}
