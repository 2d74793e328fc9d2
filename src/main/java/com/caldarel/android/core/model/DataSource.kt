/*
 * Four loading policies, from local only to both sources.
 */
package com.caldarel.android.core.model

/**
 * Where a load takes its data from: the local store, the server, or both.
 */
enum class DataSource {
    LocalOnly,
    RemoteOnly,
    PreferLocal,
    LocalAndRemote
}
