/*
 * Three variants for sticky recommendations, with no data attached.
 */
package com.caldarel.android.core.managers.remote;

public enum StickyRecomType {
    DEFAULT,
    CONTROL,
    VAR1;
}
