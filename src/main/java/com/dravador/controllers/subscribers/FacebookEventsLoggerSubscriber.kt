/*
 * Mirrors the user's data-sale flag into the Facebook event logger on every summary the scheduler
 * emits. Collection runs in the app scope from construction on.
 */
package com.dravador.controllers.subscribers

import com.dravador.application.initializers.Initializer
import com.dravador.controllers.summary.UserStateSummaryScheduler
import com.dravador.utils.tracking.external.FacebookEventLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class FacebookEventsLoggerSubscriber(
    userStateSummaryScheduler: UserStateSummaryScheduler,
    facebookEventLogger: FacebookEventLogger,
    appScope: CoroutineScope
) : Initializer {

    init {
        userStateSummaryScheduler.summaryStateData.onEach {
            // Nothing filters the flow, so on each emission the logger is cleared or given user
            // data again, even when the flag has not changed.
            if (it.userStateSummaryInfo.isDataSaleBlocked) {
                facebookEventLogger.clearUserData()
            } else {
                facebookEventLogger.setUserDataForAppEvents()
            }
        }.launchIn(appScope)
    }
}
