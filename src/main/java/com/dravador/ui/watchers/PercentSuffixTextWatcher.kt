/*
 * Formats a field as digits followed by a percent sign, removing every non-digit before the sign
 * is re-added.
 */
package com.dravador.ui.watchers

import com.dravador.ui.customviews.PMEditTextFloatingLabel

class PercentSuffixTextWatcher(floatingLabel: PMEditTextFloatingLabel) :
    SuffixTextWatcher(floatingLabel, "[^0-9]".toRegex()) {

    override fun getSuffix(): String {
        return "%"
    }

    override fun textVal(value: String) {

    }
}
