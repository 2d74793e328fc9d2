/*
 * Declares the click callbacks for an article's share, link, copy, save, comment, rate and print
 * actions; each callback receives the tapped View.
 */
package com.caldarel.android.ui.screens.article_details

import android.view.View

interface ArticleActionListener {
    fun onFacebookClick(view: View)
    fun onTwitterClick(view: View)
    fun onLinkClick(view: View)
    fun onCopyLinkClick(view: View)
    fun onSaveClick(view: View)
    fun onCommentClick(view: View)
    fun onRateClick(view: View)
    fun onPrintClick(view: View)
}
