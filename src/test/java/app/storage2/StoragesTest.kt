/*
 * Covers five preference-backed storage classes. Each test writes values with one instance, then
 * builds further instances on the same application context and asserts what they read, including
 * after the clearing calls. Robolectric resets the application and its SharedPreferences between
 * tests, so no test sees another's writes.
 */
package app.storage2

import com.android.billingclient.api.SkuDetails
import com.caldarel.android.core.data.storage.PushPopupStorage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Each storage writes through one instance and is read back through a new one on the same
 * preferences file, as after a restart of the app.
 */
@RunWith(RobolectricTestRunner::class)
class StoragesTest {

    /**
     * One application context is shared by the writers and the readers, which is what lets a new
     * instance see the previous one's writes.
     */
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun darkThemeChoiceAndCtaCounterSurviveRestart() {
        DarkThemeStorageImpl(context).apply {
            isDarkMode = true
            isUseAppThemeMode = true
            // Two increments read back as 2, so each increment is persisted rather than only held
            // in memory.
            incrementDarkThemeCtaCounter()
            incrementDarkThemeCtaCounter()
            darkThemeCtaTime = 1_700_000_000_000L
        }

        val restarted = DarkThemeStorageImpl(context)
        assertTrue(restarted.isDarkMode)
        assertTrue(restarted.isUseAppThemeMode)
        assertEquals(2, restarted.darkThemeCtaCounter)
        assertEquals(1_700_000_000_000L, restarted.darkThemeCtaTime)
    }

    @Test
    fun favoriteRubricsSurviveRestart() {
        FavoriteRubricsStorageImpl(context).apply {
            // The id 3 is passed twice, but only two ids are read back, so duplicates are dropped
            // on store or read.
            setFavoriteRubricIds(listOf(3L, 7L, 3L))
            updateCacheTimestamp(System.currentTimeMillis())
        }

        val restarted = FavoriteRubricsStorageImpl(context)
        assertEquals(setOf(3L, 7L), restarted.getFavoriteRubricIds().toSet())
        assertEquals(2, restarted.getFavoriteRubricIds().size)
        // Only a positive value is checked, because the stored timestamp is the current time.
        assertTrue(restarted.cacheTimestamp > 0)
    }

    @Test
    fun pushPopupStateSurvivesRestartUntilCleared() {
        PushPopupStorageImpl(context).apply {
            setPopupEnabled(true)
            setLastEvent(PushPopupStorage.Event.UNSUBSCRIBE)
            setLastClosedTime(111L)
            setLastShownTime(222L)
        }

        val restarted: PushPopupStorage = PushPopupStorageImpl(context)
        assertTrue(restarted.isPopupEnabled())
        // isPopupVisible reads true after only setPopupEnabled(true) and the time setters, with no
        // other call.
        assertTrue(restarted.isPopupVisible())
        assertEquals(PushPopupStorage.Event.UNSUBSCRIBE, restarted.lastEvent)
        assertEquals(111L, restarted.lastClosedTime)
        assertEquals(222L, restarted.lastShownTime)

        // After these two calls, a fresh instance reads both times as 0. The enabled flag and the
        // last event are not checked afterwards.
        restarted.markUnsubscribed()
        restarted.markPopupClosed()
        val reset = PushPopupStorageImpl(context)
        assertEquals(0L, reset.lastShownTime)
        assertEquals(0L, reset.lastClosedTime)
    }

    @Test
    fun quizInvitationTimeSurvivesRestart() {
        QuizStorageImpl(context).setLanleLinInteractionTime(42_000L)

        assertEquals(42_000L, QuizStorageImpl(context).getLanleLinInteractionTime())
    }

    @Test
    fun boughtSubscriptionDetailsSurviveRestartUntilCleared() {
        // SkuDetails parses this JSON in its constructor (invalid JSON throws JSONException), and
        // its sku comes from productId.
        val details = SkuDetails("""{"productId":"ads_free_month","type":"subs","price":"1.99"}""")
        SubscribeStorageImpl(context).setSubscribeDetails(details)

        val restarted = SubscribeStorageImpl(context)
        assertEquals("ads_free_month", restarted.getSubscribeDetails()!!.sku)

        // Passing null clears the stored details, so a new instance returns null.
        restarted.setSubscribeDetails(null)
        assertNull(SubscribeStorageImpl(context).getSubscribeDetails())
    }
}
