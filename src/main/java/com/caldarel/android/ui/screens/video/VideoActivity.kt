/*
 * Places the web player fragment into the window's content container once, on first creation,
 * using the URL extra from the launching intent.
 */
package com.caldarel.android.ui.screens.video

import android.os.Bundle
import app.injection.BaseActivity
import app.videoplayer.VideoWebPlayerFragment

/**
 * Plays a web video on its own screen: the player fragment gets the "videoUrl" extra.
 */
class VideoActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated activity gets its player back from the fragment manager.
        if (savedInstanceState == null) {
            // Without the extra, nothing is added and the activity shows an empty window; it is
            // not finished.
            val videoUrl = intent.getStringExtra("videoUrl") ?: return
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, VideoWebPlayerFragment.newInstance(videoUrl))
                .commit()
        }
    }
}
