/*
 * Small fragment, PendingIntent, enum reflection and memory helpers that the rest of the app calls
 * directly.
 */
package app.extensions

import android.app.PendingIntent
import android.os.Build
import com.google.gson.annotations.SerializedName as EnumValue
import app.core.FragmentScopedValue
import com.caldarel.android.App
import com.caldarel.android.utils.AndroidUtils
import java.lang.ref.WeakReference
import app.injection.BaseFragment

fun <T : Any> BaseFragment.bindWeak(target: T): FragmentScopedValue<T> {
    return FragmentScopedValue(this, target)
}

/**
 * Runs [action] only while the fragment is visible.
 */
fun BaseFragment.whenVisible(action: () -> Unit) {
    if (isVisible) action()
}

/**
 * Chosen once, when the file loads: FLAG_IMMUTABLE on API 23 and above, FLAG_UPDATE_CURRENT below.
 */
private val PENDING_INTENT_FLAGS = if (Build.VERSION.SDK_INT >= 23) {
    PendingIntent.FLAG_IMMUTABLE
} else {
    PendingIntent.FLAG_UPDATE_CURRENT
}

fun getPendingIntentFlags() = PENDING_INTENT_FLAGS

fun <E: Enum<*>> E.getAnnotationValue(): String? {
    // Reads the SerializedName annotation from the field of the enum constant. Any reflection
    // failure is printed and yields null, as does a constant without the annotation.
    return try {
        javaClass.getField(name).getAnnotation(EnumValue::class.java)?.value
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

fun <T> weakReference(target: T) = WeakReference(target)

fun getMemoryState(): AndroidUtils.MemoryState = AndroidUtils.getMemoryState(App.context)
