/*
 * Sends app analytics to Firebase Analytics, AppsFlyer and Branch, and keeps each SDK's user
 * identity and ad-sharing settings in line with the current session. The init block starts the
 * SDKs and then launches two collectors in the given scope. The first combines user settings with
 * session info into an AnalyticsData snapshot and reapplies the parameters each time that snapshot
 * changes. The second drains a buffered shared flow of tracking events, checks each one with the
 * verifier, converts it and logs it to Firebase. forceSetParameters applies the same parameters
 * synchronously through the same resetTrackingParameters path.
 */
package com.dravador.utils.tracking.analytics

import android.app.Application
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.dravador.application.PMApplicationSession
import com.dravador.application.initialInfo
import com.dravador.application.initializers.Initializer
import com.dravador.local.data.store.feature.visitor.VisitorFeatureStore
import com.dravador.local.data.store.session.SessionStore
import com.dravador.models.user.session.GuestInfo
import com.dravador.models.user.session.UserSessionInfo
import io.branch.referral.Branch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class ExternalAnalyticsHelper(
    private val application: Application,
    private val analytics: FirebaseAnalytics,
    private val appsflyer: AppsFlyerLib,
    private val branch: Branch,
    private val externalPayloadConvertor: ExternalPayloadConvertor,
    private val externalPayloadVerifier: ExternalPayloadVerifier,
    private val sessionStore: SessionStore,
    private val visitorFeatureStore: VisitorFeatureStore,
    private val pmApplicationSession: PMApplicationSession,
    scope: CoroutineScope
) : Initializer {

    /**
     * The snapshot that decides which identity and privacy parameters get applied. Because both
     * variants are data classes, distinctUntilChanged drops equal snapshots, so the SDK setters
     * run only when a field actually changes.
     */
    private sealed interface AnalyticsData {
        data class WithoutAuth(val visitorId: String) : AnalyticsData
        data class WithAuth(
            val externalUserId: String,
            val isDataSaleBlocked: Boolean,
            val gender: String?,
            val homeDomain: String?,
            val email: String?
        ) : AnalyticsData
    }

    companion object {
        /**
         * TRUE and FALSE are the string values of the Firebase allow_personalized_ads property.
         * ALL and NONE are passed to AppsFlyer's setSharingFilterForPartners.
         */
        private const val TRUE = "true"
        private const val FALSE = "false"
        private const val ALL = "all"
        private const val NONE = ""

        const val PURCHASE_TYPE_BUNDLE = "bundle"
        const val PURCHASE_TYPE_OFFER = "offer"
        const val PURCHASE_TYPE_SINGLE_LISTING = "single"
    }

    /**
     * The flow has no replay, so events emitted while no collector is subscribed are not kept.
     * Once a collector is subscribed, up to 10 pending events are buffered, and when the buffer is
     * full the oldest is discarded instead of suspending the emitter.
     */
    private val trackFlow: MutableSharedFlow<ExternalTrackingData> = MutableSharedFlow(
        extraBufferCapacity = 10,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    init {
        analytics.setAnalyticsCollectionEnabled(true)

        appsflyer.start(application)

        // Keeps the tracking parameters in sync with the session and user settings
        sessionStore
            .userSettings
            .combine(sessionStore.sessionInfo) { settings, info ->
                when (info) {
                    is UserSessionInfo -> AnalyticsData.WithAuth(
                        externalUserId = info.externalUserId,
                        isDataSaleBlocked = settings.isDataSaleBlocked,
                        gender = info.gender,
                        homeDomain = info.homeDomain.name,
                        email = info.email
                    )
                    is GuestInfo -> AnalyticsData.WithoutAuth(
                        visitorId = info.visitorId
                    )
                }
            }
            .distinctUntilChanged()
            .onEach(::resetTrackingParameters)
            .launchIn(scope)

        // The verifier runs before conversion, so a rejected event never reaches the convertor.
        // The event's trackLabel becomes the Firebase event name and the converted payload becomes
        // its parameters.
        trackFlow
            .filter(externalPayloadVerifier::allow)
            .map { it.trackLabel to externalPayloadConvertor.convert(it) }
            .onEach { analytics.logEvent(requireNotNull(it.first), it.second) }
            .launchIn(scope)


        scope.launch {
            // The delay starts only after both collectors above have been launched. Because
            // trackFlow keeps nothing for absent subscribers, an emission made before its
            // collector subscribes would be lost.
            delay(1000)
            track(
                ExternalTrackingData.AppLaunch(
                    isLoggedIn = sessionStore.initialInfo() is UserSessionInfo,
                    visitorId = visitorFeatureStore.visitorId,
                    localViewingDomain = pmApplicationSession.localViewingDomain
                )
            )

            // The first-visit event is sent only when the visitor feature store reports a visitor
            // id as set. The app-launch event above is sent every time.
            if (visitorFeatureStore.isVisitorIdSet) {
                track(
                    ExternalTrackingData.FirstVisitData(
                        visitorFeatureStore.visitorId
                    )
                )
            }

        }
    }

    /**
     * tryEmit never suspends, so any thread can call track without a coroutine. With DROP_OLDEST a
     * full buffer evicts an older event instead of rejecting the new one.
     */
    fun track(trackData: ExternalTrackingData) {
        trackFlow.tryEmit(trackData)
    }


    // Blocks the caller until the current session info is available
    fun forceSetParameters() {
        // runBlocking holds the calling thread until sessionInfo yields its first value, while
        // userSettings is read as its current value. The mapping below duplicates the combine in
        // init, so a field added to one must be added to the other.
        runBlocking {
            val sessionInfo = sessionStore.sessionInfo.first()
            val userSettings = sessionStore.userSettings.value
            val data = when (sessionInfo) {
                is UserSessionInfo -> AnalyticsData.WithAuth(
                    externalUserId = sessionInfo.externalUserId,
                    isDataSaleBlocked = userSettings.isDataSaleBlocked,
                    gender = sessionInfo.gender,
                    homeDomain = sessionInfo.homeDomain.name,
                    email = sessionInfo.email
                )
                is GuestInfo -> AnalyticsData.WithoutAuth(
                    visitorId = sessionInfo.visitorId
                )
            }
            resetTrackingParameters(data)
        }
    }

    /**
     * Reached both from the settings collector and from forceSetParameters, so the same snapshot
     * can be applied twice. Each branch overwrites the identity in all three SDKs.
     */
    private fun resetTrackingParameters(data: AnalyticsData) {
        when (data) {
            is AnalyticsData.WithAuth -> {
                appsflyer.setCustomerUserId(data.externalUserId)
                analytics.setUserId(data.externalUserId)
                analytics.setUserProperty("gender", data.gender)
                analytics.setUserProperty("home_domain", data.homeDomain)
                mapOf(
                    "gender" to data.gender,
                    "home_domain" to data.homeDomain,
                    "email" to data.email
                )

                branch.setIdentity(data.externalUserId)

                // A blocked data sale sets the ALL filter so AppsFlyer shares with no partner,
                // reports "false" to Firebase and disables Branch tracking. Otherwise it sets the
                // empty filter, reports "true" and enables Branch tracking.
                if (data.isDataSaleBlocked) {
                    appsflyer.setSharingFilterForPartners(ALL)
                    analytics.setUserProperty("allow_personalized_ads", FALSE)
                    branch.disableTracking(true)
                } else {
                    appsflyer.setSharingFilterForPartners(NONE)
                    analytics.setUserProperty("allow_personalized_ads", TRUE)
                    branch.disableTracking(false)
                }
            }
            is AnalyticsData.WithoutAuth -> {
                // Null user ids clear the identity that the signed-in branch set, so later events
                // are no longer tied to the previous user.
                appsflyer.setCustomerUserId(null)
                analytics.setUserId(null)

                analytics.setUserProperty("gender", null)
                analytics.setUserProperty("home_domain", null)
                analytics.setUserProperty("ab_segment", null)
                // For guests the partner filter follows the app session's onRampDoNotSellFlag
                // instead of user settings, while allow_personalized_ads is always "false".
                if (pmApplicationSession.onRampDoNotSellFlag) {
                    appsflyer.setSharingFilterForPartners(ALL)
                } else {
                    appsflyer.setSharingFilterForPartners(NONE)
                }
                analytics.setUserProperty("allow_personalized_ads", FALSE)
                branch.disableTracking(false)
                // Logging out of Branch drops the identity that setIdentity attached in the
                // signed-in branch.
                branch.logout()
            }
        }

    }
}
