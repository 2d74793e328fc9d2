/*
 * Declares storage for subscription SkuDetails and the time a subscription was paid.
 */
package app.storage2

import com.android.billingclient.api.SkuDetails

interface SubscribeStorage {

    fun getSubscribeDetails(): SkuDetails?

    fun setSubscribeDetails(details: SkuDetails?)

    fun setSubscribePaidTime(time: Long)

}
