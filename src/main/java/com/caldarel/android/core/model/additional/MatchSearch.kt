/*
 * MatchSearch is an immutable pair of integers, start and end, whose equality comes from the data
 * class.
 */
package com.caldarel.android.core.model.additional

data class MatchSearch(
        val start: Int,
        val end: Int
)
