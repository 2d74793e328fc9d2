/*
 * Gson type token for parsing GdprShowConfig JSON from remote config.
 */
package app.core.managers

import com.caldarel.android.core.managers.remote.GdprShowConfig
import com.google.gson.reflect.TypeToken

class GdprShowConfigToken : TypeToken<GdprShowConfig>()
