/*
 * At each start, stores the running version name in AppStorage, writing only when it differs, as
 * on first start or after an update.
 */
package events

import app.storage2.AppStorage
import com.caldarel.android.AppInfo
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Keeps the version of the app that last started in AppStorage.
 */
@Singleton
class EventTracker @Inject constructor(private val appStorage: AppStorage) {

    fun onAppStart() {
        if (appStorage.appVersion != AppInfo.versionName) {
            appStorage.appVersion = AppInfo.versionName
        }
    }
}
