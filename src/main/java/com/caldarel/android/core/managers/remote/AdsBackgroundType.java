/*
 * Variants for the ads background, each with a text label; the label for DEFAULT is null.
 */
package com.caldarel.android.core.managers.remote;

public enum AdsBackgroundType {
    DEFAULT(null),
    VAR0("var0"),
    VAR1("var1"),
    VAR2("var2");
    private final String label;

    AdsBackgroundType(String label) {
        this.label = label;
    }

    public final String getLabel() {
        return label;
    }
}
