/*
 * Builds a rounded search field that reports edits, keyboard searches and clears to an optional
 * PMSearchWidgetListener. A separate hint view is shown or hidden to match the clear icon, so the
 * overlay appears only when the clear icon is INVISIBLE. Focus changes show or hide the soft
 * keyboard and the cursor. Losing focus also triggers an optional TrackSearchClick callback. Empty
 * searches are always swallowed, with no switch to allow them.
 */
package com.dravador.ui.customviews

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout

import com.dravador.app.databinding.ToolbarSearchWidgetRoundedBinding
import com.dravador.resources.R
import com.dravador.utils.PMSearchWidgetListener

/**
 * Rounded search bar with a hint overlay.
 */
class PMSearchWidgetV4(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    val binding = ToolbarSearchWidgetRoundedBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    var parentListener : PMSearchWidgetListener? = null

    private var trackSearchClick: TrackSearchClick? = null

    init {
        isFocusable = true
        // Runs only after isFocusable is set. The binding is already inflated by the property
        // initializer.
        setup()
    }

    fun setup() {
        binding.searchTextView.setHintTextColor(resources.getColor(R.color.textColorLightGray, null));
        binding.searchTextView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Ignores no-op changes and a null sequence, so the listener sees only real edits.
                if ((before != 0 || count != 0) && s != null) {
                    parentListener?.searchTextUpdated(s.toString())
                }
                binding.clearSearchTextImage.visibility =
                    if (s != null && s.isNotEmpty() && binding.searchTextView.hasFocus()) View.VISIBLE else View.INVISIBLE
                // The hint overlay follows the clear icon. It shows only when the clear icon was
                // just set INVISIBLE, so any text with focus hides it.
                binding.hint.visibility =
                    if (binding.clearSearchTextImage.visibility == View.INVISIBLE) View.VISIBLE else View.GONE
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        binding.searchTextView.setOnFocusChangeListener { view, hasFocus ->
            setImeVisibility(hasFocus)
            // The caret is drawn only while the field has focus.
            binding.searchTextView.isCursorVisible = hasFocus
            if (hasFocus) {
                binding.clearSearchTextImage.visibility =
                    if (binding.searchTextView.text != null && binding.searchTextView.text!!.length > 0 ) View.VISIBLE else View.GONE
            } else {
                binding.clearSearchTextImage.visibility = View.INVISIBLE
                // Fires on every focus loss, not when a search is submitted.
                trackSearchClick?.searchClicked()
            }
        }
        binding.searchTextView.setOnEditorActionListener { textView, actionId, event ->
            var handled = false
            // Accepts the IME search action, or a hardware Enter that comes with no specific
            // action.
            if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                (actionId == EditorInfo.IME_ACTION_UNSPECIFIED && event != null && event.keyCode == KeyEvent.KEYCODE_ENTER)) {
                handled = true
                if (parentListener != null) {
                    // strips leading and trailing spaces and control characters
                    val searchStr = textView.text.toString().trim { it <= ' ' }
                    // A blank query such as "  " is dropped, but the action is still reported as
                    // handled.
                    if (searchStr.isNotEmpty() && (event == null || event.action == KeyEvent.ACTION_DOWN)) {
                        parentListener?.fireSearch(searchStr)
                    }
                }
            }
            return@setOnEditorActionListener handled
        }
        binding.clearSearchTextImage.setOnClickListener {
            // For a non-empty field this runs onTextChanged, so searchTextUpdated("") arrives
            // before clearSearchString.
            binding.searchTextView.setText("")
            parentListener?.clearSearchString()
            binding.clearSearchTextImage.visibility = View.INVISIBLE
            // Set here explicitly as well, because the watcher leaves the hint visible only when
            // the icon is INVISIBLE.
            binding.hint.visibility = View.VISIBLE
        }

    }

    fun setHint(hint: String) {
        binding.searchTextView.hint = hint
    }

    fun showKeyboard() {
        binding.searchTextView.requestFocus()
    }

    fun getText(): String {
        return "${binding.searchTextView.text}"
    }

    fun setText(query: String?) {
        binding.searchTextView.setText(query)
        // Posted so the caret moves to the end after setText has been processed.
        binding.searchTextView.post {
            binding.searchTextView.text?.let { binding.searchTextView.setSelection(it.length) }
        }
    }

    private val mShowImeRunnable = Runnable {
        val imm =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput( binding.searchTextView, 0)
    }

    private fun setImeVisibility(visible: Boolean) {
        if (visible) {
            // Deferred to the message queue so the show runs after the focus change completes.
            post(mShowImeRunnable)
        } else {
            // Drops a pending show so a quick focus loss does not bring the keyboard back.
            removeCallbacks(mShowImeRunnable)
            val imm =
                context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(windowToken, 0)
        }
    }

    fun setTrackClickSearch(trackSearchClick: TrackSearchClick) {
        this.trackSearchClick = trackSearchClick
    }

    /**
     * Callback invoked by the focus listener each time the field loses focus.
     */
    interface TrackSearchClick {
        fun searchClicked()
    }

}
