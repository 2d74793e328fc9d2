/*
 * Quiz test variants with optional label and cta strings; only VAR1 and VAR2 count as active,
 * while CONTROL and DEFAULT do not.
 */
package com.caldarel.android.core.model

enum class QuizzesTestType(
    val label: String? = null,
    val cta: String? = null
) {
    DEFAULT,
    CONTROL(label = "var0"),
    VAR1(label = "var1", cta = "cta1"),
    VAR2(label = "var2", cta = "cta2");

    fun isActive(): Boolean = this == VAR1 || this == VAR2
}
