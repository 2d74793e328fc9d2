/*
 * Looks up the Firebase init provider that the merged manifest registers and starts it through
 * Robolectric, then reads the options of the default FirebaseApp that the provider created.
 * Instances are cleared before and after the test so that a default app left by another test
 * cannot satisfy getInstance.
 */
package app.crashreport

import android.content.ContentProvider
import com.google.firebase.FirebaseApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The start-up services reach Firebase through the default FirebaseApp, which the init provider
 * the manifest declares makes from the app's Firebase values. Robolectric installs no manifest
 * provider by itself, so the test starts the declared one as Android does.
 */
@RunWith(RobolectricTestRunner::class)
class FirebaseStartTest {

    @Before
    @After
    fun noFirebaseApp() = FirebaseApp.clearInstancesForTest()

    @Suppress("UNCHECKED_CAST")
    @Test
    fun theManifestsInitProviderMakesTheDefaultAppFromTheAppsValues() {
        val authority = "com.caldarel.android.firebaseinitprovider"
        // Finding the provider by its authority, rather than by naming its class, tests what the
        // manifest declares.
        val info = RuntimeEnvironment.getApplication().packageManager.resolveContentProvider(authority, 0)!!
        // setupContentProvider creates the provider and calls its onCreate, which is where the
        // default app gets made.
        Robolectric.setupContentProvider(Class.forName(info.name) as Class<ContentProvider>, authority)

        val options = FirebaseApp.getInstance().options
        assertEquals("1:000000000000:android:0000000000000000", options.applicationId)
        assertEquals("000000000000", options.gcmSenderId)
        assertEquals("local-news-app", options.projectId)
    }
}
