/*
 * Builds a themed search field whose editing, focus and clear-button events are turned into calls
 * on an optional PMSearchWidgetListener. Text edits go through one TextWatcher that reports the
 * typed string and keeps three views in step: the clear icon, the floating label and the
 * image-search button. A search is fired only from the keyboard's search or Enter action, after
 * the text is trimmed. Focus changes show or hide the soft keyboard and swap the bottom-line
 * drawable. The label and line flags are read from XML once, in init, before setup wires the
 * listeners, so they cannot change afterwards.
 */
package com.dravador.ui.customviews

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import com.dravador.app.databinding.ToolbarSearchWidgetV3Binding
import com.dravador.resources.R
import com.dravador.utils.PMSearchWidgetListener

/**
 * Search bar with an optional floating label, bottom line and image search button.
 */
class PMSearchWidgetV3(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    /**
     * Inflated through a ContextThemeWrapper so the SearchBar style applies to the child views,
     * and attached to this FrameLayout straight away.
     */
    val binding = ToolbarSearchWidgetV3Binding.inflate(
        LayoutInflater.from(
            ContextThemeWrapper(
                context,
                R.style.SearchBar
            )
        ),
        this,
        true
    )

    /**
     * Receives every callback. While it is null, edits and searches change only the views.
     */
    var parentListener : PMSearchWidgetListener? = null
    /**
     * Tracks whether the field is empty after the last edit. It starts true to match an empty
     * field, and setImageSearchVisibility reads it as well as the watcher.
     */
    private var isSearchEmpty: Boolean = true
    private var showImageSearch: Boolean = false
    private var showLabel: Boolean = false
    private var showBottomLine: Boolean = false
    /**
     * Remembers the hint so updateLabel can put it back after blanking it.
     */
    private var hintStr: String? = null
    private var allowEmptySearch = false

    init {
        val styledAttrs =
            context.obtainStyledAttributes(attrs, R.styleable.PMSearchWidget)
        // index 1: show label, index 0: show bottom line
        showLabel = styledAttrs.getBoolean(1, false)
        showBottomLine = styledAttrs.getBoolean(0, false)
        styledAttrs.recycle()

        // Must run after the flags above are read, because setup branches on showBottomLine.
        setup()
        isFocusable = true
    }

    fun setup() {
        // The label always starts hidden. Only updateLabel, called on a text or focus change, can
        // show it.
        binding.label.visibility = View.GONE
        if (showBottomLine) {
            binding.line.visibility = View.VISIBLE
        } else {
            binding.line.visibility = View.GONE
        }
        binding.searchTextView.setHintTextColor(
            ContextCompat.getColor(
                context,
                R.color.textColorLightGray
            )
        )
        binding.searchTextView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Skips no-op changes, where nothing is removed or added. For example, setText("")
                // on an already empty field gives before=0 and count=0, so no
                // searchTextUpdated("") is sent.
                if (before != 0 || count != 0) {
                    parentListener?.searchTextUpdated(s.toString())
                }
                if (s.isNotEmpty() && binding.searchTextView.hasFocus()) {
                    binding.clearSearchTextImage.visibility = View.VISIBLE
                } else {
                    // INVISIBLE rather than GONE keeps the icon's space, so the text does not
                    // shift when it appears.
                    binding.clearSearchTextImage.visibility = View.INVISIBLE
                }

            }

            override fun afterTextChanged(s: Editable) {
                isSearchEmpty = s.isEmpty()
                updateLabel()
                // The image-search button is offered only while the field is empty and the feature
                // is switched on. Typing one character hides it, and deleting back to empty shows
                // it again.
                if (showImageSearch && isSearchEmpty) {
                    binding.imageSearch.visibility = View.VISIBLE
                } else {
                    binding.imageSearch.visibility = View.GONE
                }
            }
        })
        binding.searchTextView.setOnEditorActionListener { textView, actionId, event ->
            var handled = false
            // Handles the IME search action, or a hardware Enter that comes with no specific
            // action.
            if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                (actionId == EditorInfo.IME_ACTION_UNSPECIFIED && event != null && event.keyCode == KeyEvent.KEYCODE_ENTER)) {
                // The event is consumed even when no search fires, so the editor's default action
                // does not run.
                handled = true
                if (parentListener != null) {
                    // strips leading and trailing spaces and control characters
                    val searchStr = textView.text.toString().trim { it <= ' ' }
                    // For example, "   " trims to "", so the press is swallowed without calling
                    // fireSearch unless allowEmptySearch is set.
                    if (searchStr.isEmpty() && !allowEmptySearch) {
                        // search string is empty, ignore search click
                        return@setOnEditorActionListener true
                    }
                    parentListener?.fireSearch(searchStr)
                }
            }
            return@setOnEditorActionListener handled
        }

        binding.searchTextView.setOnFocusChangeListener { view, hasFocus ->
            setImeVisibility(hasFocus)
            if (hasFocus) {
                // On focus gain an empty field uses GONE for the clear icon, while other paths use
                // INVISIBLE.
                binding.clearSearchTextImage.visibility =
                    if (binding.searchTextView.text != null && binding.searchTextView.text!!.length > 0 ) View.VISIBLE else View.GONE
                if (showBottomLine) {
                    binding.line.setImageResource(R.drawable.bg_darkgray_line2)
                }
            } else {
                binding.clearSearchTextImage.visibility = View.INVISIBLE
                if (showBottomLine) {
                    binding.line.setImageResource(R.drawable.bg_darkgray_line)
                }

            }
            // Runs after the focus flag changes, so the label colour and hint match the new focus
            // state.
            updateLabel()

        }

        binding.clearSearchTextImage.setOnClickListener {
            // Clearing a non-empty field runs the watcher first, so the listener gets
            // searchTextUpdated("") before clearSearchString.
            binding.searchTextView.setText("")
            parentListener?.clearSearchString()
            binding.clearSearchTextImage.visibility = View.INVISIBLE
        }

        binding.searchLayout.setOnClickListener {
            // Gaining focus this way also raises the keyboard through the focus listener.
            binding.searchTextView.requestFocus()
        }

    }

    fun setHint(hint: String) {
        hintStr = hint
        binding.searchTextView.hint = hint
        // The label copies the hint only when labels are on. Call this after init so showLabel is
        // already set.
        if (showLabel) {
            binding.label.text = hint
        }
    }

    fun setSuffix(suffix: String) {
        binding.searchTextView.suffix = suffix
    }

    /**
     * Floating-label rule: the label shows whenever the field has text or focus. Empty and
     * unfocused hides the label and restores the hint. Otherwise the hint is blanked so the label
     * stands in for it, burgundy while focused and gray when not.
     */
    fun updateLabel () {
        if (showLabel) {
            val text = binding.searchTextView.text
            val hasText = text != null && text.isNotEmpty()
            val hasFocus = binding.searchTextView.hasFocus()

            if (!hasText && !hasFocus) {
                binding.label.visibility = View.INVISIBLE
                binding.searchTextView.hint = hintStr
            } else {
                binding.label.visibility = View.VISIBLE
                if (hasFocus) {
                    binding.label.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.textColorLightBurgundy
                        )
                    )
                } else {
                    binding.label.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.textColorLightGray
                        )
                    )
                }
                binding.searchTextView.hint = ""
            }
        } else {
            binding.label.visibility = View.GONE
        }
    }

    /**
     * Posted instead of called directly, so the show request runs on a later pass of the message
     * queue, after the focus change has been handled.
     */
    private val mShowImeRunnable = Runnable {
        val imm =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput( binding.searchTextView, 0)
    }

    private fun setImeVisibility(visible: Boolean) {
        if (visible) {
            post(mShowImeRunnable)
        } else {
            // Cancels a show that is still queued, so quickly gaining and then losing focus does
            // not reopen the keyboard.
            removeCallbacks(mShowImeRunnable)
            val imm =
                context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(windowToken, 0)
        }
    }

    fun getText() : String {
        // Converts the current Editable to a String through a string template.
        return "${binding.searchTextView.text}"
    }

    fun setText(query: String?) {
        binding.searchTextView.setText(query)
        // The cursor move is posted so it runs after setText has been processed, leaving the caret
        // at the end of the new text.
        binding.searchTextView.post { binding.searchTextView.text?.let { binding.searchTextView.setSelection(it.length) } }
    }

    fun showKeyboard() {
        // The keyboard appears only through the focus listener, so a field that already has focus
        // gets no new show request.
        binding.searchTextView.requestFocus()
    }

    fun showOrHideKeyboard(show: Boolean) {
        // Shows or hides the keyboard without changing focus, so the label and clear icon are not
        // updated.
        setImeVisibility(show)
    }

    fun setImageSearchVisibility(isVisible: Boolean) {
        showImageSearch = isVisible
        // Uses the same rule as the watcher, so calling this before or after typing gives the same
        // visibility.
        if (showImageSearch && isSearchEmpty) {
            binding.imageSearch.visibility = View.VISIBLE
        } else {
            binding.imageSearch.visibility = View.GONE
        }
    }

    fun setImageSearchClickListener(clickListener: OnClickListener) {
        binding.imageSearch.setOnClickListener(clickListener)
    }

    fun getEditText(): EditText {
        // Exposes the inner field, so callers can add listeners alongside the ones set in setup.
        return binding.searchTextView
    }
}
