/*
 * Supplies FeatureManager as a no-argument function by forwarding each call to
 * getGlobalFeatureManager().
 */
package com.dravador.application.di

import com.dravador.utils.FeatureManager

internal object FeatureManagerProvider: () -> FeatureManager {
    override fun invoke(): FeatureManager {
        return FeatureManager.getGlobalFeatureManager()
    }
}
