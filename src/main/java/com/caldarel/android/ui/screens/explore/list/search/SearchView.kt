/*
 * Custom search bar built from SearchBinding that reports user actions to a SearchListener. Typing
 * only toggles the clear button. Pressing Enter with non-blank text shows the search button, marks
 * search as active, submits the trimmed text and hides the keyboard. The search button's
 * visibility also serves as the "search active" flag: reset hides it, isSearchVisible reads it,
 * and SavedState persists it together with the clear button's visibility across recreation,
 * replaying it to the listener on restore.
 */
package com.caldarel.android.ui.screens.explore.list.search

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.caldarel.android.databinding.SearchBinding
import app.extensions.showKeyboard
import com.caldarel.android.core.analytic.Analytics
import com.caldarel.android.utils.AndroidUtils

class SearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Optional; every callback is skipped while this is null, including the one made during state
     * restore.
     */
    var listener: SearchListener? = null

    private val binding = SearchBinding.inflate(LayoutInflater.from(context), this)

    init {

        // Listeners and the outline change are skipped in the layout editor preview.
        if (!isInEditMode) {

            binding.searchButton.setOnClickListener {
                onSearchClick(it)
            }
            binding.clearButton.setOnClickListener {
                onClearClick(it)
            }

            binding.searchInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                // Runs after every edit, including the setText and clear calls in this class, so
                // the clear button follows the text.
                override fun afterTextChanged(s: Editable?) {
                    updateClearVisibility()
                }

            })
            binding.searchInput.setOnKeyListener(object : View.OnKeyListener {
                override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
                    // Only key-down Enter is handled. The matching key-up, and Enter on blank
                    // text, return false and fall through to default handling.
                    if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                        if (!binding.searchInput.text.isNullOrBlank()) {
                            binding.searchButton.visibility = View.VISIBLE
                            listener?.onSearchActiveChanged(true)
                            // The submitted text is trimmed, for example "  news " becomes "news".
                            listener?.onSearchSubmitted(getSearchText())
                            AndroidUtils.hideKeyboard(this@SearchView)
                            return true
                        }
                    }
                    return false
                }
            })

            // With no outline provider, the view casts no elevation shadow.
            outlineProvider = null
        }

    }


    /**
     * Expects the SavedState built by onSaveInstanceState and gives its wrapped state to super.
     * The listener is told the restored active flag, so a host attached before restore regains its
     * search mode.
     */
    override fun onRestoreInstanceState(state: Parcelable) {
        val savedState = state as SavedState
        super.onRestoreInstanceState(savedState.superState)
        binding.clearButton.visibility = if (savedState.isClearVisible) View.VISIBLE else View.GONE
        binding.searchButton.visibility = if (savedState.isSearchVisible) View.VISIBLE else View.GONE
        listener?.onSearchActiveChanged(savedState.isSearchVisible)
    }

    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()
        // If the superclass returns no state, nothing is saved and both visibility flags are lost.
        return superState?.let {
            val state = SavedState(it)
            state.setClearVisible(binding.clearButton.visibility == View.VISIBLE)
            state.setSearchVisible(binding.searchButton.visibility == View.VISIBLE)

            state
        }
    }

    /**
     * Puts the cursor after the last character of the given text.
     */
    fun setupSearchText(searchText: String) {
        binding.searchInput.setText(searchText)
        binding.searchInput.setSelection(searchText.length)
    }

    /**
     * The search button is hidden before onSearchActiveChanged(false). The text is cleared before
     * onSearchReset, and that clearing also hides the clear button through the text watcher.
     */
    fun reset() {
        AndroidUtils.hideKeyboard(this)
        binding.searchButton.visibility = View.GONE
        listener?.onSearchActiveChanged(false)
        binding.searchInput.text?.clear()
        listener?.onSearchReset()
    }

    fun isSearchVisible(): Boolean {
        return binding.searchButton.visibility == View.VISIBLE
    }

    /**
     * Forced to true, so the state above is saved whatever the layout sets.
     */
    override fun isSaveEnabled(): Boolean {
        return true
    }

    /**
     * The search button acts as a close control: tapping it logs an analytics event and resets the
     * search.
     */
    private fun onSearchClick(view: View) {
        Analytics.ContentInteraction.trackContentClosedAppHeader()
        reset()
    }

    /**
     * Clears only the text. Unlike reset, search stays active and the listener is not told.
     */
    private fun onClearClick(@Suppress("UNUSED_PARAMETER") view: View) {
        binding.searchInput.text?.clear()
        binding.searchInput.requestFocus()
        binding.searchInput.showKeyboard()
    }

    private fun updateClearVisibility() {
        binding.clearButton.visibility = if (binding.searchInput.text.isNullOrBlank()) View.GONE else View.VISIBLE
    }

    private fun getSearchText(): String {
        return binding.searchInput.text?.trim().toString()
    }

    /**
     * Holds the visibility of the clear and search buttons, written as two ints (1 for visible)
     * after the parent's state.
     */
    private class SavedState : BaseSavedState {

        private var clearVisible = false
        private var searchVisible = false

        constructor(superState: Parcelable) : super(superState)

        /**
         * The read order here must match the write order in writeToParcel: clear first, then
         * search.
         */
        private constructor(parcel: Parcel) : super(parcel) {
            clearVisible = parcel.readInt() == 1
            searchVisible = parcel.readInt() == 1
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeInt(if (clearVisible) 1 else 0)
            out.writeInt(if (searchVisible) 1 else 0)
        }

        val isSearchVisible: Boolean
            get() = this.searchVisible

        val isClearVisible: Boolean
            get() = this.clearVisible

        fun setSearchVisible(value: Boolean) {
            this.searchVisible = value
        }

        fun setClearVisible(value: Boolean) {
            this.clearVisible = value
        }

        /**
         * CREATOR is the name Android looks up to rebuild SavedState from a parcel.
         */
        companion object CREATOR : Parcelable.Creator<SavedState> {

            override fun createFromParcel(parcel: Parcel): SavedState {
                return SavedState(parcel)
            }

            override fun newArray(size: Int): Array<SavedState?> {
                return arrayOfNulls(size)
            }
        }

    }

}
