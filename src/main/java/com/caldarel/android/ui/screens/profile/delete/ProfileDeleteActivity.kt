/*
 * Hosts the profile deletion fragment in the window's content view, and sends each back press
 * either to pop one fragment or to close the screen.
 */
package com.caldarel.android.ui.screens.profile.delete

import android.os.Bundle
import app.injection.BaseActivity
import com.caldarel.android.R

class ProfileDeleteActivity : BaseActivity() {
    override fun hasBackStack(): Boolean {
        return true
    }

    override fun consumeBackPressed(): Boolean {
        if (supportFragmentManager.backStackEntryCount > 1) {
            super.onBackPressed()
        } else {
            finishAfterTransition()
        }
        return true
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A restored state means the fragment manager has already brought the fragment back, so
        // adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                    .replace(android.R.id.content, ProfileDeleteFragment())
                    .commit()
        }
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.left_fade_in, R.anim.slide_right)
    }
}
