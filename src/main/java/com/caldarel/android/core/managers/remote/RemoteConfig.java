/*
 * An empty final class that declares no fields or methods.
 */
package com.caldarel.android.core.managers.remote;

public final class RemoteConfig {
}
