/*
 * A country field on PMEditTextClear whose enable and disable toggle editing and switch the text
 * between dark and light gray. Forms that pick the country elsewhere set the text colour alone.
 */
package com.dravador.ui.customviews

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.dravador.resources.R

class PMEditTextCountry(context: Context, attrs: AttributeSet) : PMEditTextClear(context, attrs) {

    fun disable() {
        editText.isEnabled = false
        editText.setTextColor(ContextCompat.getColor(context, R.color.textColorLightGray))
        // Both states apply the same top padding, so toggling does not shift the layout.
        editTextFrameLayout.setPadding(0, 10, 0, 0)
    }

    fun enable() {
        editText.isEnabled = true
        editText.setTextColor(ContextCompat.getColor(context, R.color.textColorDarkGray))
        editTextFrameLayout.setPadding(0, 10, 0, 0)
    }

    /** Colours the field's text without changing whether it can be edited. */
    fun setTextColor(color: Int) {
        editText.setTextColor(color)
    }
}
