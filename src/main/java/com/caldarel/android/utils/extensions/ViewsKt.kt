/*
 * View helpers: rounded backgrounds taken from layout attributes, a row of tappable tag labels,
 * and running work on a fragment's UI thread.
 */
package com.caldarel.android.utils.extensions

import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.fragment.app.Fragment
import app.extensions.applyStyleAttributes
import app.extensions.clipToRoundedOutline
import com.caldarel.android.utils.AndroidUtils

/**
 * Gives [view] the background and rounded corners set in its RoundedView attributes.
 */
fun applyRoundCorners(view: View, attrs: AttributeSet?) {
    view.clipToRoundedOutline(view.applyStyleAttributes(attrs))
}

/**
 * Shows one tappable text per tag, in [color]; tapping it runs the tag's action.
 */
fun ViewGroup.bindTags(tags: List<Pair<String, () -> Unit>>, @ColorInt color: Int) {
    // Old labels are removed first, so binding again replaces the tags instead of adding to them;
    // an empty list leaves the group empty.
    removeAllViews()
    // An 8 dp gap, applied as right padding after each label.
    val spacing = AndroidUtils.dpToPx(8f)
    for ((title, action) in tags) {
        addView(TextView(context).apply {
            text = title
            setTextColor(color)
            setPadding(0, 0, spacing, 0)
            setOnClickListener { action() }
        })
    }
}

fun Fragment.runOnUi(action: () -> Unit) {
    // If the fragment has no activity, the action is dropped without running.
    activity?.runOnUiThread(action)
}
