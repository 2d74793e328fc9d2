/*
 * Carries one comment as the API sends it, with times and a relation that says which article the
 * comment belongs to.
 */
package com.caldarel.android.core.model

import com.google.gson.annotations.SerializedName

/**
 * The fields are non-null types, and toComment copies them into the nullable fields of Comment.
 */
data class CommentData (
    @SerializedName("id")
    val id: Long,
    @SerializedName("text")
    val text: String,
    @SerializedName("level")
    val level: Int,
    @SerializedName("createTs")
    val createdTs: Long,
    @SerializedName("deletedTs")
    val deletedTs: Long,
    @SerializedName("image")
    val image: String,
    @SerializedName("imageHeight")
    val imageHeight: Int,
    @SerializedName("imageWidth")
    val imageWidth: Int,
    @SerializedName("user")
    val user: User,
    @SerializedName("replyTo")
    val replyTo: String,
    @SerializedName("isEditable")
    val isEditable: Boolean,
    @SerializedName("isHidden")
    val isHidden: Boolean,
    @SerializedName("relation")
    val relation: Relation
)
