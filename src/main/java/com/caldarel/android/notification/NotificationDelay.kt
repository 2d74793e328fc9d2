/*
 * Top-level mutable value, starting at 1000, that any code may reassign.
 */
package com.caldarel.android.notification

var notificationDelay: Int = 1000
