/*
 * Supplies BrainTreeHelper as a no-argument function, and each invocation constructs a separate
 * new helper.
 */
package com.dravador.application.di

import com.dravador.payment.management.BrainTreeHelper

internal object BrainTreeHelperProvider: () -> BrainTreeHelper {
    override fun invoke(): BrainTreeHelper {
        return BrainTreeHelper()
    }
}
