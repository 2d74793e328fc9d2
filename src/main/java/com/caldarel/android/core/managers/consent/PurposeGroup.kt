/*
 * Consent tiers; the label is logged, and Unknown, having none, is skipped.
 */
package com.caldarel.android.core.managers.consent

enum class PurposeGroup(val label: String? = null) {
    Unknown,
    Personalized("personalized"),
    NonPersonalized("nonpersonalized"),
    Limited("limited"),
    Excluded("excluded")
}
