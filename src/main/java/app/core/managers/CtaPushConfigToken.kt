/*
 * Gson type token for parsing the push popup CTA config JSON.
 */
package app.core.managers

import com.caldarel.android.core.managers.remote.PushPopupConfig
import com.google.gson.reflect.TypeToken

class CtaPushConfigToken : TypeToken<PushPopupConfig>()
