/*
 * Announces newer feature settings on the server. Each summary whose settings timestamp is later
 * than the feature manager's last update fires a notification. Collection runs in the app scope
 * from construction on.
 */
package com.dravador.controllers.subscribers

import com.dravador.application.initializers.Initializer
import com.dravador.controllers.summary.UserStateSummaryScheduler
import com.dravador.notifications.PMNotificationManager
import com.dravador.utils.FeatureManager
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class FeatureSettingsSubscriber(
    userStateSummaryScheduler: UserStateSummaryScheduler,
    featureManager: FeatureManager,
    appScope: CoroutineScope
) : Initializer {

    init {
        userStateSummaryScheduler.summaryStateData.filter {
            // The summary timestamp is converted to java.util.Date for the manager. This code
            // never updates the manager, so the same check passes again on later summaries until
            // its timestamp moves.
            featureManager.lastUpdatedBefore(Date.from(it.featureSettings.updatedAt.toInstant()))
        }.onEach {
            PMNotificationManager.fireNotification("com.dravador.intents.NEW_FEATURES_ON_SERVER")
        }.launchIn(appScope)
    }
}
