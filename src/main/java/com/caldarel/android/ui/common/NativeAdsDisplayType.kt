package com.caldarel.android.ui.common

/**
 * How native ads are laid out in lists, chosen by remote config.
 */
enum class NativeAdsDisplayType {
    Compact,
    VAligned
}

// Layout resource ids
val NativeAdsDisplayType.layoutRes: Int
    get() = when (this) {
        // Every display type other than VAligned shares the second layout.
        NativeAdsDisplayType.VAligned -> 2131558443
        else -> 2131558436
    }

/**
 * Same split as layoutRes.
 */
val NativeAdsDisplayType.googleLayoutRes: Int
    get() = when (this) {
        NativeAdsDisplayType.VAligned -> 2131558440
        else -> 2131558439
    }

@Suppress("unused")
val NativeAdsDisplayType.facebookLayoutRes: Int
    get() = when (this) {
        NativeAdsDisplayType.VAligned -> 2131558438
        else -> 2131558437
    }
