package com.dravador.design.view.text.edit

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.dravador.design.R
import com.dravador.design.databinding.FormAutoFillEditTextBinding

/**
 * Extension of BaseFormEditText wired up to add auto complete text view.
 * NOTE: Id needs to be set in the attributes for searching the view. Failure to provide value
 * will result in an IllegalArgumentException.
 */
class FormAutoFillEditText @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = R.attr.textInputStyle
) : BaseFormEditText(context, attrs, defStyleAttr) {

    /**
     * Inflate first, because initialize reads the edit text right away.
     */
    init {
        val inflater = LayoutInflater.from(context)
        FormAutoFillEditTextBinding.inflate(inflater, this)
        initialize(
                R.styleable.FormAutoFillEditText,
                R.styleable.FormAutoFillEditText_editTextId,
                R.styleable.FormAutoFillEditText_suffixedHint,
                R.styleable.FormAutoFillEditText_android_inputType,
                R.styleable.FormAutoFillEditText_isEditable,
                R.styleable.FormAutoFillEditText_isSingleLine,
                R.styleable.FormAutoFillEditText_android_imeOptions,
                R.styleable.FormAutoFillEditText_showCounterAt
        )
    }

    override fun requireEditText(): MaterialAutoCompleteTextView {
        // Throws IllegalStateException if the layout has no edit text; the cast fails if it is
        // another type.
        return checkNotNull(editText) as MaterialAutoCompleteTextView
    }
}
