/*
 * Wraps the JSON items array of author credits in a reassignable list property.
 */
package com.caldarel.android.core.model

import com.google.gson.annotations.SerializedName

data class CopyrightAuthors(@SerializedName("items") var items: List<CopyrightAuthor>)
