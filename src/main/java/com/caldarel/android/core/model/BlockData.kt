package com.caldarel.android.core.model

/**
 * The "data" of an article block; each block type has its own data class.
 */
interface BlockData
