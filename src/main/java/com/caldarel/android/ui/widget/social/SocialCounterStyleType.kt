/*
 * Ordinals are Small 0 and Medium 1; reordering them changes which style each attribute value
 * picks.
 */
package com.caldarel.android.ui.widget.social

/**
 * Text size of a social counter, in the order of the counter style attribute's enum values.
 */
enum class SocialCounterStyleType {
    Small,
    Medium
}
