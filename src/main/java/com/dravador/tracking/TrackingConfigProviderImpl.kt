/*
 * Builds the tracking configuration once from the environment's event tracking interval and
 * returns that same instance on every read.
 */
package com.dravador.tracking

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.environment.Environment
import com.dravador.tracking.provider.TrackingConfig
import com.dravador.tracking.provider.TrackingConfigProvider
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode

@SingleIn(AppComponent::class)
@ContributesBinding(AppComponent::class)
class TrackingConfigProviderImpl @Inject constructor(
    private val environment: Environment,
) : TrackingConfigProvider {

    /**
     * LazyThreadSafetyMode.NONE takes no lock, so several threads reading at the same time for the
     * first time may each run this initializer. Each would read the same environment interval.
     */
    private val trackingConfig: TrackingConfig by lazy(LazyThreadSafetyMode.NONE) {
        TrackingConfig(environment.eventTrackingInterval)
    }

    override val config: TrackingConfig
        get() = trackingConfig
}
