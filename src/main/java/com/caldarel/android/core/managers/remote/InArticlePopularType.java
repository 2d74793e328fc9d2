/*
 * Variants for in-article popular content, each with a label; the label for DEFAULT is empty
 * rather than null.
 */
package com.caldarel.android.core.managers.remote;

public enum InArticlePopularType {
    DEFAULT(""),
    VAR0("var0"),
    VAR1("var1"),
    VAR2("var2"),
    VAR3("var3");

    private final String label;

    InArticlePopularType(String label) {
        this.label = label;
    }

    public final String getLabel() {
        return label;
    }
}
