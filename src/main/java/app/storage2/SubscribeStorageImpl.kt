/*
 * Saves SkuDetails as their original JSON string in the shared "app settings storage" preferences
 * file and rebuilds them from it on read.
 */
package app.storage2

import android.content.Context
import com.android.billingclient.api.SkuDetails
import javax.inject.Inject

class SubscribeStorageImpl @Inject constructor(context: Context) : SubscribeStorage {

    private val preferences = context.getSharedPreferences("app settings storage", Context.MODE_PRIVATE)

    private val subscribePaidKey = "subscribe paid"
    private val subscribePaidTimeKey = "subscribe paid time"

    init {
        initSubscribeStorage()
    }

    private fun initSubscribeStorage() {}

    /**
     * Rebuilds the object with the SkuDetails JSON constructor, which throws JSONException on
     * malformed text; no stored string gives null.
     */
    override fun getSubscribeDetails(): SkuDetails? {
        val str = preferences.getString(subscribePaidKey, null)
        return if (str != null) {
            SkuDetails(str)
        } else {
            null
        }
    }

    /**
     * Null removes the stored JSON so the getter returns null again.
     */
    override fun setSubscribeDetails(details: SkuDetails?) {
        if (details == null) {
            preferences.edit().remove(subscribePaidKey).apply()
        } else {
            preferences.edit().putString(subscribePaidKey, details.originalJson).apply()
        }
    }

    override fun setSubscribePaidTime(time: Long) {
        preferences.edit().putLong(subscribePaidTimeKey, time).apply()
    }

}
