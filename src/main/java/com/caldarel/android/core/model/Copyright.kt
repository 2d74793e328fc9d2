package com.caldarel.android.core.model

import com.google.gson.annotations.SerializedName

/**
 * Wraps the object under the JSON key authors.
 */
data class Copyright (
    @SerializedName("authors")
    val authors: CopyrightAuthors
)
