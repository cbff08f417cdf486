/*
 * Adapts a floating-label field to a no-argument check that reads its isValid on every call.
 */
package com.dravador.ui.fragments.pre.checkout

import com.dravador.ui.customviews.PMEditTextFloatingLabel

internal class LabelFieldValidity(private val receiver: PMEditTextFloatingLabel) : () -> Boolean {
    override fun invoke(): Boolean = receiver.isValid
}
