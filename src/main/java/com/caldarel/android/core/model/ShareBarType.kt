/*
 * The two places a share bar can sit around an article.
 */
package com.caldarel.android.core.model

/**
 * The share bar above or below an article.
 */
enum class ShareBarType {
    Header,
    Footer
}
