/*
 * Gives the tracker its configuration (TrackingConfigProviderImpl builds it from the environment).
 */
package com.dravador.tracking.provider

interface TrackingConfigProvider {
    val config: TrackingConfig
}
