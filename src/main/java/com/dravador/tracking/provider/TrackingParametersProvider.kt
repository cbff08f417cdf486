/*
 * Publishes the parameters every tracking event carries (visitor, user, markets, domain, device,
 * app); get() always holds the current ones first.
 */
package com.dravador.tracking.provider

import kotlinx.coroutines.flow.Flow

interface TrackingParametersProvider {
    fun get(): Flow<TrackingParameters>
}
