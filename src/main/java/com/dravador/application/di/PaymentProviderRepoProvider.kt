/*
 * Supplies PaymentProviderRepo as a no-argument function, and each invocation constructs a
 * separate PaymentProviderRepo instance.
 */
package com.dravador.application.di

import com.dravador.payment.management.provider.PaymentProviderRepo

internal object PaymentProviderRepoProvider: () -> PaymentProviderRepo {
    override fun invoke(): PaymentProviderRepo {
        return PaymentProviderRepo()
    }
}
