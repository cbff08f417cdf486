/*
 * Supplies ReferralCodeContainer as a no-argument function, and each invocation constructs a new,
 * separate container rather than reusing one.
 */
package com.dravador.application.di

import com.dravador.utils.ReferralCodeContainer

internal object ReferralCodeContainerProvider: () -> ReferralCodeContainer {
    override fun invoke(): ReferralCodeContainer {
        return ReferralCodeContainer()
    }
}
