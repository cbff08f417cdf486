package com.dravador.design.view.text.edit

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.google.android.material.textfield.TextInputEditText
import com.dravador.design.R
import com.dravador.design.databinding.FormEditTextBinding

/**
 * Extension of BaseFormEditText wired up to add a text input edit text.
 * NOTE: Id needs to be set in the attributes for searching the view. Failure to provide value
 * will result in an IllegalArgumentException.
 */
class FormEditText @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = R.attr.textInputStyle
) : BaseFormEditText(context, attrs, defStyleAttr) {

    /**
     * Inflate first, because initialize reads the edit text right away.
     */
    init {
        val inflater = LayoutInflater.from(context)
        FormEditTextBinding.inflate(inflater, this)
        initialize(
                R.styleable.FormEditText,
                R.styleable.FormEditText_editTextId,
                R.styleable.FormEditText_suffixedHint,
                R.styleable.FormEditText_android_inputType,
                R.styleable.FormEditText_isEditable,
                R.styleable.FormEditText_isSingleLine,
                R.styleable.FormEditText_android_imeOptions,
                R.styleable.FormEditText_showCounterAt
        )
    }

    override fun requireEditText(): TextInputEditText {
        // Throws IllegalStateException if the layout has no edit text; the cast fails if it is
        // another type.
        return checkNotNull(editText) as TextInputEditText
    }
}
