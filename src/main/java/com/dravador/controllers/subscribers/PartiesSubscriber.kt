/*
 * Watches the user state summary stream and broadcasts a new-events intent for each summary whose
 * event invites' update time passes the local notification controller's lastUpdatedBefore check.
 * Collection starts when the object is constructed and runs in the app scope.
 */
package com.dravador.controllers.subscribers

import com.dravador.application.initializers.Initializer
import com.dravador.controllers.LocalNotificationController
import com.dravador.controllers.summary.UserStateSummaryScheduler
import com.dravador.notifications.PMNotificationManager
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Handles parties
 */
class PartiesSubscriber(
    userStateSummaryScheduler: UserStateSummaryScheduler,
    localNotificationController: LocalNotificationController,
    appScope: CoroutineScope
) : Initializer {

    init {
        userStateSummaryScheduler.summaryStateData
            .filter { summary ->
                val updatedAt = summary.eventInvites.updatedAt
                // lastUpdatedBefore takes a java.util.Date, so the invites' timestamp goes through
                // Instant to get one.
                val date = Date.from(updatedAt.toInstant())
                localNotificationController.lastUpdatedBefore(date)
            }
            .onEach {
                // This fires once for every summary that passes the filter, with no deduplication
                // of repeated summaries.
                PMNotificationManager.fireNotification("com.dravador.intents.NEW_EVENTS_ON_SERVER")
            }
            .launchIn(appScope)
    }
}
