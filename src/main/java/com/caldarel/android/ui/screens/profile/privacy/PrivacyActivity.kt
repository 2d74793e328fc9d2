/*
 * Hosts the privacy navigation graph in a NavHostFragment placed straight into the window's
 * content container. It overrides the BaseActivity back hooks so that a back press handled through
 * them closes the whole activity.
 */
package com.caldarel.android.ui.screens.profile.privacy

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.injection.BaseActivity
import com.caldarel.android.R

/**
 * The privacy screen on its own: a navigation host whose graph starts at ProfilePrivacyFragment.
 */
class PrivacyActivity : BaseActivity() {

    /**
     * Finds the host under the content container id that onCreate adds it to; before that
     * transaction commits, this returns null.
     */
    override fun findNavController(): NavController? =
        (supportFragmentManager.findFragmentById(android.R.id.content) as? NavHostFragment)?.navController

    override fun hasBackStack(): Boolean {
        return true
    }

    override fun consumeBackPressed(): Boolean {
        finishAfterTransition()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // On recreation the fragment manager restores the host and its back stack itself.
        if (savedInstanceState == null) {
            val host = NavHostFragment.create(R.navigation.privacy_graph)
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, host)
                .setPrimaryNavigationFragment(host)
                .commit()
        }
    }
}
