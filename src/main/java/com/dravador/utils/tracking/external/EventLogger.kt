/*
 * Subscribes once, at construction, to the shared TagProviderFlow event stream and routes each
 * event map to the logger matching its TagProviderMap subtype.
 */
package com.dravador.utils.tracking.external

import com.dravador.application.initializers.Initializer
import com.dravador.models.tag.provider.TagProviderMap
import com.dravador.utils.TagProviderFlow
import com.dravador.utils.event_tracking.external.FirebaseEventLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * A class handling the events for all the different trackers (firebase, facebook etc)
 */
class EventLogger(
    applicationScope: CoroutineScope,
    private val appsFlyerEventLogger: AppsFlyerEventLogger,
    private val branchEventLogger: BranchEventLogger,
    private val facebookEventLogger: FacebookEventLogger,
    private val firebaseEventLogger: FirebaseEventLogger
) : Initializer {

    /**
     * Collection starts as soon as the object is built and runs for as long as the application
     * scope lives. Events are handled one at a time in emission order, and each event reaches only
     * the one logger its subtype selects.
     */
    init {
        TagProviderFlow.eventMap.onEach { trackingEvents ->
            when (trackingEvents) {
                is TagProviderMap.AppsFlyerEventMap -> appsFlyerEventLogger.execute(trackingEvents.map)
                is TagProviderMap.FacebookEventMap -> facebookEventLogger.execute(trackingEvents.map)
                is TagProviderMap.FirebaseEventMap -> firebaseEventLogger.execute(trackingEvents.map)
                is TagProviderMap.BranchEventMap -> branchEventLogger.execute(trackingEvents.map)
            }
        }
            .launchIn(applicationScope)
    }
}
