/*
 * Five plain values, posted through BasePagedDataSource.setState as loading proceeds.
 */
package com.caldarel.android.ui.common

/**
 * The stage a paged data source reports while it loads its pages.
 */
enum class DataSourceState {
    Init,
    InitError,
    Result,
    ResultLocal,
    PreloadError
}
