/*
 * A view that adds nothing to ActionsLayout beyond the three standard Android view constructors,
 * generated by @JvmOverloads.
 */
package com.caldarel.android.authorization

import android.content.Context
import android.util.AttributeSet
import app.ui.widget.ActionsLayout

class AuthComponentView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ActionsLayout(context, attrs, defStyleAttr)
