/*
 * Watches the summary flow in appScope and fires a new-direct-share-users notification whenever
 * DirectShareUsersController reports that its last update is older than the server's direct share
 * users timestamp.
 */
package com.dravador.controllers.subscribers

import com.dravador.application.initializers.Initializer
import com.dravador.controllers.DirectShareUsersController
import com.dravador.controllers.summary.UserStateSummaryScheduler
import com.dravador.notifications.PMNotificationManager
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class DirectShareUsersSubscriber(
    userStateSummaryScheduler: UserStateSummaryScheduler,
    directSharesController: DirectShareUsersController,
    appScope: CoroutineScope
) : Initializer {
    init {
        userStateSummaryScheduler.summaryStateData
            .filter {
                // The server timestamp is converted to a java.util.Date, which is what
                // lastUpdatedBefore is passed here.
                directSharesController.lastUpdatedBefore(Date.from(it.directShareUsers.updatedAt.toInstant()))
            }
            .onEach {
                // Only fires the notification, so this subscriber itself does not refresh the
                // stored users.
                PMNotificationManager.fireNotification("com.dravador.intents.NEW_DIRECT_SHARE_USERS_ON_SERVER")
            }
            .launchIn(appScope)
    }
}
