/*
 * Builds a bottom-sheet menu from a list of DialogItem rows each time it is shown, with one
 * full-width row per item and thin dividers between rows. setActions stores the items and wraps
 * the caller's ActionListener in a click listener. show then inflates the rows, tags each with its
 * item id and attaches that listener. A tap reads the id back from the tag, reports it and
 * dismisses the sheet, so setActions must be called before show.
 */
package com.caldarel.android.ui.widget.dialog

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import com.caldarel.android.App
import com.caldarel.android.R
import com.caldarel.android.utils.AndroidUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.caldarel.android.databinding.ViewActionChoiceDialogBinding

class ActionSheetDialog(context: Context? = null) : BottomSheetDialog(context ?: App.appContext(), R.style.BottomSheetDialogTheme) {

    /**
     * Null until setActions runs, and show treats null as nothing to display.
     */
    private var actions: List<DialogItem>? = null
    private lateinit var actionListener: View.OnClickListener

    init {
        setCanceledOnTouchOutside(true)
        dismissWithAnimation = false
    }

    interface ActionListener {
        fun onActionSelected(id: Int)
    }

    fun setActions(actions: List<DialogItem>, listener: ActionListener) {
        this.actions = actions
        // Assigned together with actions, so the null check in show also ensures this lateinit
        // field is set before any row reads it.
        this.actionListener = View.OnClickListener { view -> handleItemClick(listener, view) }
    }

    override fun show() {
        val actions = this.actions
        // Without actions the dialog dismisses instead of showing an empty sheet.
        if (actions == null) {
            dismiss()
            return
        }

        // A fresh container is built on every show and setContentView replaces the previous one,
        // so changed actions appear on the next show.
        val container = LinearLayout(context).apply {
            val height = AndroidUtils.dpToPx(48f)

            val margin = AndroidUtils.dpToPx(16f)
            val paddingVertical = AndroidUtils.dpToPx(8f)

            val params = CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            params.marginStart = margin
            params.marginEnd = margin
            params.bottomMargin = margin

            layoutParams = params
            orientation = LinearLayout.VERTICAL
            setPadding(0, paddingVertical, 0, paddingVertical)
            setBackgroundResource(R.drawable.ripple_01_round_corner)

            val count = actions.count()
            val dividerHeight = AndroidUtils.dpToPx(1f)
            var index = 0
            while (index < count) {
                val action = actions[index]

                val binding = ViewActionChoiceDialogBinding.inflate(layoutInflater).apply {
                    setTitle(action.title)
                    setIcon(action.icon)
                }

                addView(binding.root, ViewGroup.LayoutParams.MATCH_PARENT, height)

                binding.root.run {
                    tag = action.id
                    setOnClickListener(actionListener)
                }

                // Dividers go only between rows: three actions give three rows and two dividers,
                // five children in all.
                if (index != count - 1) {
                    addView(View(context).apply {
                        setBackgroundColor(ContextCompat.getColor(context, R.color.gray406))
                    }, ViewGroup.LayoutParams.MATCH_PARENT, dividerHeight)
                }


                index++
            }
        }

        setContentView(container)

        super.show()
    }

    private fun handleItemClick(listener: ActionListener, view: View) {
        val id = view.tag as Int
        listener.onActionSelected(id)
        // Dismissal follows the callback, so the listener runs while the dialog is still showing.
        dismiss()
    }
}
