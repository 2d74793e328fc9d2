package com.caldarel.android.core.model

/**
 * Data of a "see also" block. Its content is not read; the block is hidden.
 */
class SeeAlsoBlockData : BlockData
