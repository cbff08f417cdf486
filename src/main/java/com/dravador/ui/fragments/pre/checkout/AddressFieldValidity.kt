/*
 * Adapts an auto-suggest address field to a no-argument check that reads its isValid on every
 * call.
 */
package com.dravador.ui.fragments.pre.checkout

import com.dravador.ui.customviews.PMEditTextAutoSuggestAddress

internal class AddressFieldValidity(private val receiver: PMEditTextAutoSuggestAddress) : () -> Boolean {
    override fun invoke(): Boolean = receiver.isValid
}
