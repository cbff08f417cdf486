/*
 * A text input layout whose inner field shows a suffixed hint while it is empty and unfocused,
 * shows the character counter only once few enough characters remain, and turns focus into a click
 * when the field is not editable. A subclass inflates its layout so that requireEditText can
 * return the child, then calls initialize. initialize reads the styled attributes, configures the
 * field, adds a text watcher and registers an attach listener that installs one shared focus
 * listener. That focus listener and the text watcher both re-resolve the hint and the counter, so
 * the two paths stay consistent.
 */
package com.dravador.design.view.text.edit

import android.content.Context
import android.os.Build
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.view.WindowInsets
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputLayout
import com.dravador.design.R

/**
 * Base class for the design system's text input.
 */
@Suppress("TooManyFunctions")
abstract class BaseFormEditText @JvmOverloads constructor(
        context: Context,
        private val attributeSet: AttributeSet?,
        private val defStyleAttr: Int = R.attr.textInputStyle
) :
        TextInputLayout(
                context,
                attributeSet,
                defStyleAttr
        ) {

    /**
     * Setting this re-runs hint resolution, so the suffix appears or disappears at once without
     * waiting for a focus or text change.
     */
    var suffixedHint: CharSequence? = null
        set(value) {
            field = value
            invalidateHint()
        }

    /**
     * The last hint passed in that differs from suffixedHint; invalidateHint feeds it back so
     * setHint can choose between it and the suffix again.
     */
    private var originalHint: CharSequence? = null
    private var isEditable: Boolean = true

    /**
     * The counter shows once the remaining length is at or below this value; with the default
     * Int.MIN_VALUE the check never passes. Example: max 100, showCounterAt 10, 92 characters
     * typed, 8 left, so the counter shows.
     */
    internal var showCounterAt = Int.MIN_VALUE

    private val editTextFocusListener = EditTextFocusListener()
    private var onClickListener: OnClickListener? = null

    /**
     * Runs when the inner field is attached; takeUnless keeps the shared listener from wrapping
     * itself when it is installed again.
     */
    private var editTextAttachedListener: OnEditTextAttachedListener? =
            OnEditTextAttachedListener {
                requireEditText().apply {
                    // Wrap the existing listener so it keeps being notified.
                    val defaultListener = onFocusChangeListener
                    editTextFocusListener.oldListener =
                            defaultListener.takeUnless { it is EditTextFocusListener }
                    onFocusChangeListener = editTextFocusListener
                }
            }

    /**
     * The attach listener is removed and the focus chain cleared while super runs, then added
     * back, so the focus chain is rebuilt around whatever listener super leaves on the field.
     */
    override fun setEndIconMode(endIconMode: Int) {
        val currentEditTextAttachedListener = editTextAttachedListener
        if (currentEditTextAttachedListener != null) {
            removeOnEditTextAttachedListener(currentEditTextAttachedListener)

            editTextFocusListener.oldListener = null
            editText?.apply {
                onFocusChangeListener = null
            }

            super.setEndIconMode(endIconMode)

            addOnEditTextAttachedListener(currentEditTextAttachedListener)
        } else {
            super.setEndIconMode(endIconMode)
        }
    }

    private fun invalidateHint() {
        // Falls back to the current hint when no original has been recorded yet.
        setHint(originalHint ?: hint)
    }

    /**
     * Example with original "Name" and suffix "Name (optional)": while the field is unfocused and
     * empty it shows the suffix, otherwise "Name". A value equal to suffixedHint passes through
     * without replacing originalHint.
     */
    override fun setHint(hint: CharSequence?) {
        val resolvedHint =
                when {
                    hint == null -> {
                        originalHint = null
                        null
                    }
                    // A new hint was given, remember it as the original one.
                    hint != suffixedHint -> {
                        originalHint = hint

                        val focus = editText?.hasFocus() ?: false
                        // Blank text counts as no text, so a field holding only spaces still gets
                        // the suffix.
                        val hasText = editText?.text?.isNullOrBlank()?.not() ?: false

                        if (focus.not() && hasText.not()) {
                            suffixedHint ?: originalHint
                        } else {
                            originalHint
                        }
                    }
                    // Just set the hint.
                    else -> {
                        hint
                    }
                }

        super.setHint(resolvedHint)
    }

    /**
     * The listener is only stored, not passed to super; it runs from the focus listener when a
     * non-editable field gains focus.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        this.onClickListener = listener
    }

    /**
     * Routed into the shared focus listener so it survives the listener being reinstalled on
     * attach or on an end icon change.
     */
    override fun setOnFocusChangeListener(onFocusChangeListener: OnFocusChangeListener?) {
        editTextFocusListener.customListener = onFocusChangeListener
    }

    var text: String?
        get() = requireEditText().text?.toString()
        set(value) {
            requireEditText().setText(value)
        }

    fun moveCursorToEnd() {
        requireEditText().apply {
            // A null text puts the cursor at position 0.
            setSelection(text?.length ?: 0)
        }
    }

    /**
     * Abstraction to get the EditText within the root layout. This need to be implemented
     * by sub-classes.
     * @return EditText according to implementation.
     */
    abstract fun requireEditText(): EditText

    fun closeKeyboard() {
        // Below Android R the input method manager hides the keyboard for this window; from R on
        // the window insets controller hides the IME. Either call is skipped when the service or
        // controller is null.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            ContextCompat.getSystemService(context, InputMethodManager::class.java)?.hideSoftInputFromWindow(
                    windowToken,
                    InputMethodManager.HIDE_NOT_ALWAYS
            )
        } else {
            windowInsetsController?.hide(WindowInsets.Type.ime())
        }
    }

    /**
     * Replaces any existing LengthFilter and keeps every other filter in its order, so repeated
     * calls do not stack length limits.
     */
    fun setMaxLength(maxLength: Int) {
        requireEditText().filters
                .toMutableList()
                .apply {
                    removeIf { it is InputFilter.LengthFilter }
                    add(InputFilter.LengthFilter(maxLength))
                }
                .also {
                    requireEditText().filters = it.toTypedArray()
                }
    }

    /**
     * act like abstract method but moved out so it can be called from inheriting classes.
     */
    internal fun initialize(
            attrs: IntArray,
            editTextIdIndex: Int,
            suffixedHintIndex: Int,
            androidInputTypeIndex: Int,
            isEditableIndex: Int,
            isSingleLineIndex: Int,
            androidImeOptionsIndex: Int,
            showCounterAtIndex: Int
    ) {
        // Falls back to the library's TextInputLayout style for attributes the theme does not
        // supply.
        context
                .obtainStyledAttributes(
                        attributeSet,
                        attrs,
                        defStyleAttr,
                        R.style.Widget_Design_TextInputLayout
                )
                .let {
                    val et = requireEditText()

                    val id = it.getResourceId(editTextIdIndex, -1)
                    // Without an id attribute this throws IllegalArgumentException.
                    require(id != -1) { "We need a edit text id.." }

                    et.id = id
                    suffixedHint = it.getString(suffixedHintIndex)
                    // The default of 1 is InputType.TYPE_CLASS_TEXT.
                    val inputType = it.getInt(androidInputTypeIndex, 1)
                    et.inputType = inputType

                    // Get the option and set the input type..
                    isEditable = it.getBoolean(isEditableIndex, true)
                    // A non-editable field gets TYPE_NULL, so it takes no typed input and behaves
                    // like a selector.
                    et.inputType = if (isEditable) inputType else InputType.TYPE_NULL

                    // The single-line setting is applied only to non-editable fields, and only
                    // when the attribute is present.
                    if (isEditable.not() && it.hasValue(isSingleLineIndex)) {
                        et.setSingleLine(it.getBoolean(isSingleLineIndex, true))
                    }

                    et.imeOptions = it.getInt(androidImeOptionsIndex, EditorInfo.IME_NULL)

                    // counterMaxLength comes from the parent layout's attributes; the added filter
                    // enforces that limit on input instead of only displaying it.
                    if (counterMaxLength > 0) {
                        val lengthInputFilter = InputFilter.LengthFilter(counterMaxLength)
                        val existingFilters = et.filters
                        et.filters = existingFilters + lengthInputFilter
                    }

                    showCounterAt = it.getInt(showCounterAtIndex, Int.MIN_VALUE)
                    et.addTextChangedListener(
                            object : TextWatcher {
                                override fun beforeTextChanged(
                                        s: CharSequence?,
                                        start: Int,
                                        count: Int,
                                        after: Int
                                ) {}

                                override fun onTextChanged(
                                        s: CharSequence?,
                                        start: Int,
                                        before: Int,
                                        count: Int
                                ) {}

                                // Text changes can flip the clear icon, the counter and the suffix
                                // choice, so all three are recomputed here.
                                override fun afterTextChanged(s: Editable?) {
                                    val hasFocus = et.hasFocus()
                                    if (endIconMode == END_ICON_CLEAR_TEXT) {
                                        // The clear icon shows only while the field is focused and
                                        // holds text.
                                        isEndIconVisible = hasFocus && !s.isNullOrEmpty()
                                    }

                                    val shouldShowCounter =
                                            if (counterMaxLength > 0 && s != null && hasFocus) {
                                                val lengthLeft = counterMaxLength - s.length
                                                showCounterAt >= lengthLeft
                                            } else {
                                                false
                                            }

                                    isCounterEnabled = shouldShowCounter
                                    invalidateHint()
                                }
                            }
                    )
                    // The attach listener is added last, after the field is configured, so the
                    // focus chain wraps the field's current listener.
                    addOnEditTextAttachedListener(checkNotNull(editTextAttachedListener))
                    it.recycle()
                }
    }

    private inner class EditTextFocusListener : OnFocusChangeListener {
        var oldListener: OnFocusChangeListener? = null
        var customListener: OnFocusChangeListener? = null

        /**
         * Earlier listeners run first, then hint and counter are recomputed. This check tests
         * counterMaxLength != -1, while the text watcher tests > 0.
         */
        override fun onFocusChange(view: View, hasFocus: Boolean) {
            requireEditText().let {
                oldListener?.onFocusChange(view, hasFocus)
                customListener?.onFocusChange(view, hasFocus)

                invalidateHint()

                isCounterEnabled =
                        if (hasFocus && counterMaxLength != -1) {
                            val lengthLeft = counterMaxLength - it.text.length
                            showCounterAt >= lengthLeft
                        } else {
                            false
                        }

                // A non-editable field that gains focus hides the keyboard and forwards the event
                // as a click, acting like a button.
                if (isEditable.not() && hasFocus) {
                    closeKeyboard()
                    onClickListener?.onClick(view)
                }
            }
        }
    }
}
