/*
 * Formats a price field by sanitizing the typed text, passing the result to the subclass's
 * textVal, and rewriting the field with the subclass's prefix in front. When sanitizing leaves
 * nothing, the field is reset to the bare prefix.
 */
package com.dravador.ui.watchers

import android.text.Editable
import android.text.Selection
import android.text.TextWatcher
import com.dravador.ui.customviews.PMEditTextFloatingLabel
import com.dravador.utils.PriceCalculationUtils

abstract class PricePrefixTextWatcher(private val floatingLabel: PMEditTextFloatingLabel) : TextWatcher {

    /**
     * True only between this watcher writing the field and the nested callback that write causes;
     * that callback resets it.
     */
    private var computationSet = false

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    // computationSet skips the nested callback triggered by setting the text below
    override fun afterTextChanged(s: Editable?) {

        if(!computationSet) {
            computationSet = true
            var price = PriceCalculationUtils.sanitizePriceString(s.toString())
            textVal(price)

            if (price.isNotEmpty()) {
                price = "$prefix$price"
                floatingLabel.text = price
            }else{
                floatingLabel.text = prefix
            }
        }else{
            computationSet = false
        }

        // Runs on both the outer and the nested pass, moving the cursor to the end so typing
        // continues after the last character.
        s?.apply {
            Selection.setSelection(this, length)
        }
    }

    abstract val prefix: String
    abstract fun textVal(value: String)
}
