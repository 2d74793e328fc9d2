/*
 * Gives Gson the Settings type when AppStorageImpl decodes stored JSON.
 */
package app.storage2

import com.caldarel.android.core.model.Settings
import com.google.gson.reflect.TypeToken

class SettingsTypeToken : TypeToken<Settings>()
