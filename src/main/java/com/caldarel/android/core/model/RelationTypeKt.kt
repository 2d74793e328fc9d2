@file:JvmName("RelationTypeKt")

package com.caldarel.android.core.model

// 1-based ordinal of the relation type
val RelationType.asInt: Int
    get() = this.ordinal + 1
