/*
 * Supplies the concrete ExternalServiceRepositoryImpl class as a no-argument function, and each
 * invocation constructs a fresh instance.
 */
package com.dravador.application.di

import com.dravador.fb_tmblr_twitter.facebook.ExternalServiceRepositoryImpl

internal object ExternalServiceRepositoryProvider: () -> ExternalServiceRepositoryImpl {
    override fun invoke(): ExternalServiceRepositoryImpl {
        return ExternalServiceRepositoryImpl()
    }
}
