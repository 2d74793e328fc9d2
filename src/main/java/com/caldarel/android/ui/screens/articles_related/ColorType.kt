/*
 * Enum with two values, Light and Dark, and no behaviour.
 */
package com.caldarel.android.ui.screens.articles_related

enum class ColorType {
    Light,
    Dark
}
