/*
 * Mirrors each summary's notification total into BadgeCount and fires a local notification for the
 * new badge count whenever that total is positive.
 */
package com.dravador.controllers.subscribers

import com.dravador.application.initializers.Initializer
import com.dravador.controllers.summary.UserStateSummaryScheduler
import com.dravador.data_model.models.BadgeCount
import com.dravador.notifications.PMNotificationManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * it subscribes to the state data and just triggers local notifications with the number of messages to show as badge count
 */
class UserStateSummaryNotificationsSubscriber(
    userStateSummaryScheduler: UserStateSummaryScheduler,
    appScope: CoroutineScope,
) : Initializer {
    init {
        userStateSummaryScheduler
            .summaryStateData
            .onEach {
                // The count is stored before branching, so every summary updates it, including
                // zero.
                BadgeCount.setCountValue(it.notificationsObject.total)
                if (it.notificationsObject.total > 0) {
                    PMNotificationManager.fireNotification(
                        "com.dravador.intents.NEW_BADGE_COUNT"
                    )
                } else {
                    // A total of zero or less fires nothing and resets the count instead.
                    BadgeCount.resetCount()
                }
            }
            .launchIn(appScope)
    }
}
