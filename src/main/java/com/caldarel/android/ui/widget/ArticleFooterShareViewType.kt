/*
 * Five variants, each paired with a fixed analyticName string.
 */
package com.caldarel.android.ui.widget

enum class ArticleFooterShareViewType(val analyticName: String) {
    DEFAULT(""),
    VAR0("var0"),
    VAR1("var1"),
    VAR2("var2"),
    VAR3("var3")
}
