/*
 * Navigates to the destination matching a menu item's id, choosing animations and back-stack
 * popping from the item. findStartDestination resolves the real start screen of a possibly nested
 * graph, which navigateFromMenuItem uses as its pop-up target.
 */
package app.navigation;

import android.view.Menu;
import android.view.MenuItem;

import androidx.navigation.ActivityNavigator;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.NavOptions;
import androidx.navigation.ui.R;

public final class NavigationUi {

    /**
     * Descends through nested graphs until it reaches a non-graph node: if the root's start is
     * graph B and B's start is fragment F, F is returned.
     */
    static NavDestination findStartDestination(NavGraph graph) {
        NavDestination startDestination = graph;
        while (startDestination instanceof NavGraph) {
            NavGraph parent = (NavGraph) startDestination;
            startDestination = parent.findNode(parent.getStartDestination());
        }
        return startDestination;
    }


    public static boolean navigateFromMenuItem(MenuItem item, NavController navController) {
        NavOptions.Builder options = new NavOptions.Builder()
                .setLaunchSingleTop(true);
        // The target is looked up in the current destination's parent graph; activity destinations
        // use view animations, and all others use animator resources.
        if (navController.getCurrentDestination().getParent().findNode(item.getItemId()) instanceof ActivityNavigator.Destination) {
            options.setEnterAnim(R.anim.nav_default_enter_anim)
                    .setExitAnim(R.anim.nav_default_exit_anim)
                    .setPopEnterAnim(R.anim.nav_default_pop_enter_anim)
                    .setPopExitAnim(R.anim.nav_default_pop_exit_anim);
        } else {
            options.setEnterAnim(R.animator.nav_default_enter_anim)
                    .setExitAnim(R.animator.nav_default_exit_anim)
                    .setPopEnterAnim(R.animator.nav_default_pop_enter_anim)
                    .setPopExitAnim(R.animator.nav_default_pop_exit_anim);
        }
        // Items outside the secondary category pop the back stack up to the start destination.
        if ((item.getOrder() & Menu.CATEGORY_SECONDARY) == 0) {
            // Popping is not inclusive, so the start destination stays on the back stack.
            options.setPopUpTo(findStartDestination(navController.getGraph()).getId(), false);
        }

        NavOptions navOptions = options.build();

        try {
            navController.navigate(item.getItemId(), null, navOptions);
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    private NavigationUi() {
    }
}
