/*
 * Two photo sources: the user's gallery or the camera.
 */
package com.caldarel.android.core.model

/**
 * Where a picked photo comes from.
 */
enum class RequestPhotoSource {
    Gallery,
    Camera
}
