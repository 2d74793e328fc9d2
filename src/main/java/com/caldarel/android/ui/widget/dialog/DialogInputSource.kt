/*
 * Lets button actions read a dialog's input text and chosen index, and close it.
 */
package com.caldarel.android.ui.widget.dialog

interface DialogInputSource {
    fun getInputText(): String?

    fun getSelectedIndex(): Int

    fun dismiss()
}
