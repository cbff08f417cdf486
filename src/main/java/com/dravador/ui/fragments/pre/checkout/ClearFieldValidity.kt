/*
 * Adapts a PMEditTextClear field to a no-argument check that reads its isValid on every call.
 */
package com.dravador.ui.fragments.pre.checkout

import com.dravador.ui.customviews.PMEditTextClear

internal class ClearFieldValidity(private val receiver: PMEditTextClear) : () -> Boolean {
    override fun invoke(): Boolean = receiver.isValid
}
