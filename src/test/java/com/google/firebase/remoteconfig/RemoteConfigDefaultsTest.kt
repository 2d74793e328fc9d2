package com.google.firebase.remoteconfig

import com.caldarel.android.R
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The remote config the app reads is the app's own defaults xml, as RemoteConfigManager sets it. */
@RunWith(RobolectricTestRunner::class)
class RemoteConfigDefaultsTest {

    @Test
    fun readsTheAppsDefaultsXml() {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication(),
            FirebaseOptions.Builder().setApplicationId("1:1:android:1").setProjectId("app").setApiKey("key").build())
        val config = FirebaseRemoteConfig.getInstance()
        config.setDefaultsAsync(R.xml.default_cconfig)

        assertEquals(1000L, config.getLong("comment_max_length"))
        assertEquals("{\"inread\": [] , \"bottom\": [\"native\", \"banner\"]}", config.getString("ads_article_config_android"))
        assertEquals("compact", config.getString("native_ads_display_type"))
        assertTrue(config.getBoolean("article_with_comments"))
        assertTrue(config.getBoolean("show_article_author"))
        assertFalse(config.getBoolean("is_limited_version"))
        // An empty value and a missing key read as the types' defaults.
        assertEquals("", config.getString("gdpr_show_config"))
        assertEquals(0L, config.getLong("no_such_key"))
        assertEquals(0L, config.getLong("native_ads_display_type"))
    }
}
