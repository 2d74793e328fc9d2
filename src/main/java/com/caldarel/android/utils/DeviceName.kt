/*
 * Returns the device's model name, read from DeviceInfo on each call.
 */
package com.caldarel.android.utils

import app.media.DeviceInfo

object DeviceName {
    @JvmStatic
    fun getDeviceName(): String = DeviceInfo.getModel()
}
