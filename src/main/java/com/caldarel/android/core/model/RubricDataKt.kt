/*
 * Converts RubricData to Rubric, taking the first article's previewUrl as the preview, or null
 * when articles is null or empty.
 */
@file:JvmName("RubricDataKt")

package com.caldarel.android.core.model

fun RubricData.toRubric(): Rubric = Rubric().apply {
    id = this@toRubric.id
    title = this@toRubric.title
    preview = this@toRubric.articles?.firstOrNull()?.previewUrl
}
