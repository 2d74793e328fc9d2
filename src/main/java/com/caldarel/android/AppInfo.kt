/*
 * Holds the version name as a static field.
 */
package com.caldarel.android

object AppInfo {
    @JvmField
    val versionName: String = "3.48.0".split(" ").first()
}
