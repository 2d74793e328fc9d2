/*
 * Gson type token for parsing SubscribeConfig JSON, which holds the subscription options.
 */
package app.core.managers

import com.caldarel.android.core.managers.remote.SubscribeConfig
import com.google.gson.reflect.TypeToken

class SubscriptionOptionsToken : TypeToken<SubscribeConfig>()
