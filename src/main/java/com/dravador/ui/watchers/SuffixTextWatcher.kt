/*
 * Formats a field by deleting every character the given regex matches, handing the remainder to
 * textVal, and writing it back with the subclass's suffix appended. The regex has to match the
 * suffix characters too, otherwise the old suffix survives stripping and another is appended on
 * each edit.
 */
package com.dravador.ui.watchers

import android.text.Editable
import android.text.Selection
import android.text.TextWatcher
import com.dravador.ui.customviews.PMEditTextFloatingLabel
import kotlin.text.Regex

abstract class SuffixTextWatcher(private val floatingLabel: PMEditTextFloatingLabel, private val regex:Regex): TextWatcher {

    /**
     * Set before writing the field so the nested afterTextChanged that the write triggers skips
     * formatting and only clears the flag.
     */
    private var computationSet = false

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {

        if(!computationSet) {
            computationSet = true
            val stripped = regex.replace(s.toString(), "")
            val removeSuffix = regex.replace(s.toString(), "")
            // With regex [^0-9] and suffix %, typing 3 into "12%" before the sign gives "123%",
            // stripped to "123", written back as "123%".
            textVal(removeSuffix)

            if (removeSuffix.isNotEmpty()) {
                val value = "$removeSuffix${getSuffix()}"
                floatingLabel.text = value
            }else{
                // An empty remainder clears the field entirely rather than leaving a lone suffix.
                floatingLabel.text = removeSuffix
            }
        }else{
            computationSet = false
        }

        // Keep the cursor before the suffix
        s?.apply {
            // The empty check also keeps the offset from going negative when the field was just
            // cleared.
            if(this.isNotEmpty()) {
                Selection.setSelection(this, this.length - getSuffix().length)
            }
        }
    }

    abstract fun getSuffix(): String
    abstract fun textVal(value: String)
}
