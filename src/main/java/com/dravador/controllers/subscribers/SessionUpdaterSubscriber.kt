/*
 * For each summary the scheduler emits, this copies its data into the in-memory session and the
 * persistent session store, then broadcasts a CCPA state update intent. Collection starts at
 * construction and runs in the app scope. An exception thrown inside the onEach block ends the
 * collection, so later summaries are not handled.
 */
package com.dravador.controllers.subscribers

import com.dravador.application.PMApplicationSession
import com.dravador.application.initializers.Initializer
import com.dravador.controllers.summary.UserStateSummaryScheduler
import com.dravador.local.data.store.session.SessionStore
import com.dravador.notifications.PMNotificationManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Updates PMApplicationSession and SessionStore with data from the user state summary
 */
class SessionUpdaterSubscriber(
    userStateSummaryScheduler: UserStateSummaryScheduler,
    session: PMApplicationSession,
    sessionStore: SessionStore,
    appScope: CoroutineScope
) : Initializer {

    init {
        userStateSummaryScheduler.summaryStateData
            .onEach { summary ->
                val summaryInfo = summary.userStateSummaryInfo
                val sizesInfo = summary.sizesInfo

                session.updateFromUserStateSummary(summary)
                // Sizes are optional in the summary. When they are null, the session's existing
                // sizes are left unchanged.
                if (sizesInfo != null) {
                    session.updateAllSizes(sizesInfo)
                }

                val user = sessionStore.loggedInUser()
                // Copying the current settings value keeps any stored setting that the summary
                // does not carry.
                val settings = sessionStore.userSettings.value.copy(
                    isDataSaleBlocked = summaryInfo.isDataSaleBlocked,
                    myDraftsCount = summary.drafts.count,
                    featuredPaymentMethods = summary.featuredPaymentMethods
                )

                val profileInfo = user.profileInfo.copy(
                    college = summary.college,
                    location = summary.location
                )
                // The user is rebuilt from the stored logged-in user, so only these fields and the
                // nested college and location change.
                val updatedUser = user.copy(
                    signUp = summaryInfo.abSegment.signUp,
                    tags = summary.tags,
                    gender = summary.gender,
                    profileInfo = profileInfo,
                    homeDomain = summaryInfo.homeDomain
                )
                sessionStore.saveUserInfo(updatedUser)
                sessionStore.updateUserSettings(settings)

                // This broadcast is sent only after both store calls have returned.
                PMNotificationManager.fireNotification("com.dravador.intents.UPDATE_CCPA_STATE")
            }
            .launchIn(appScope)
    }
}
