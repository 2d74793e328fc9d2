/*
 * Builds toasts without showing them; the duration is passed straight to Toast.makeText, and the
 * caller calls show.
 */
package com.caldarel.android.ui.widget

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes

/**
 * The app's toasts, from a string resource or a text.
 */
object AppToast {

    fun fromResource(context: Context, @StringRes resId: Int, duration: Int): Toast =
        Toast.makeText(context, resId, duration)

    fun fromText(context: Context, text: CharSequence, duration: Int): Toast =
        Toast.makeText(context, text, duration)
}
