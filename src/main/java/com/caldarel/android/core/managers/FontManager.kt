/*
 * Loads five font resources into a map keyed by FontType the first time the object is used, then
 * hands them out by type. Every enum value is filled in init, and a resource that fails to resolve
 * throws there.
 */
package com.caldarel.android.core.managers

import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat
import com.caldarel.android.App
import com.caldarel.android.R

object FontManager {
    private val typefaces = hashMapOf<FontType, Typeface>()

    init {
        typefaces[FontType.Normal] =
            ResourcesCompat.getFont(App.context, R.font.proxima_nova_regular)!!

        typefaces[FontType.Bold] =
            ResourcesCompat.getFont(App.context, R.font.proxima_nova_bold)!!

        typefaces[FontType.SemiBold] =
            ResourcesCompat.getFont(App.context, R.font.inter_semibold)!!

        typefaces[FontType.CustomNormal] =
            ResourcesCompat.getFont(App.context, R.font.gintosuperior_regular)!!

        typefaces[FontType.CustomBold] =
            ResourcesCompat.getFont(App.context, R.font.gintosuperior_bold)!!
    }

    /**
     * Throws if a type has no entry, so any new FontType value needs a matching line in init.
     */
    fun getTypeface(type: FontType) = typefaces[type]!!

    enum class FontType {
        Normal, Bold, SemiBold, CustomNormal, CustomBold
    }
}
