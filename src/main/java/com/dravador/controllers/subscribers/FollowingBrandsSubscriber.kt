/*
 * Forwards every summary from the scheduler as a notification carrying the followed-brands update
 * time. Collection runs in the app scope from construction on.
 */
package com.dravador.controllers.subscribers

import android.os.Bundle
import com.dravador.application.initializers.Initializer
import com.dravador.controllers.summary.UserStateSummaryScheduler
import com.dravador.notifications.PMNotificationManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class FollowingBrandsSubscriber(
    userStateSummaryScheduler: UserStateSummaryScheduler,
    appScope: CoroutineScope,
) : Initializer {

    init {
        userStateSummaryScheduler.summaryStateData.onEach {
            val bundle = Bundle()
            // No filter comes before this, so the notification fires on every emission, changed or
            // not. Receivers must read the timestamp by this exact key.
            bundle.putSerializable("FOLLOWING_BRANDS_UPDATE_DTM", it.brands.following.updatedAt)
            PMNotificationManager.fireNotification("com.dravador.intents.NEW_BRANDS_ON_SERVER", bundle)
        }.launchIn(appScope)
    }
}
