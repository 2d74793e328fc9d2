/*
 * Ordinals run from 0 for Default to 6 for Wide; adding or moving a constant changes the layout
 * that every attribute value selects.
 */
package com.caldarel.android.ui.widget.article

/**
 * Layouts of an article preview. The order is that of the view type attribute's enum values,
 * which the views read by ordinal.
 */
enum class ArticleViewType {
    Default,
    ImageBarTitle,
    ImageTitle,
    ImageTitleBar,
    TitleImage,
    TitleImageBar,
    Wide
}
