/*
 * Keeps Firebase Analytics, AppsFlyer and Branch in step with the current session, and forwards
 * app events to Firebase. In init, the session store's settings and session flows are combined
 * into an AnalyticsData value, and each distinct value drives resetTrackingParameters, which sets
 * or clears user ids and sharing options and then restarts AppsFlyer. track pushes events into a
 * buffered shared flow, where they are checked by the verifier, converted to parameters and
 * logged. forceSetParameters runs the same reset at once from the store's current values. Both
 * paths share appsFlyerStarted, so every AppsFlyer start after the first is preceded by a stop.
 */
package com.dravador.utils.event_tracking.firebase.analytics

import android.app.Application
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.dravador.application.PMApplicationSession
import com.dravador.application.initializers.Initializer
import com.dravador.local.data.store.session.SessionStore
import com.dravador.models.user.session.GuestInfo
import com.dravador.models.user.session.UserSessionInfo
import com.dravador.utils.exhaustive
import io.branch.referral.Branch
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.runBlocking

class ExternalAnalyticsHelper(
    private val application: Application,
    private val analytics: FirebaseAnalytics,
    private val appsflyer: AppsFlyerLib,
    private val branch: Branch,
    private val externalPayloadConvertor: ExternalPayloadConvertor,
    private val externalPayloadVerifier: ExternalPayloadVerifier,
    private val sessionStore: SessionStore,
    private val pmApplicationSession: PMApplicationSession,
    scope: CoroutineScope,
) : Initializer {

    /**
     * There is no replay, so events emitted while no collector is subscribed are not kept. With
     * DROP_OLDEST, tryEmit never fails: if 10 events are already waiting, an 11th discards the
     * oldest.
     */
    private val trackFlow =
        MutableSharedFlow<ExternalTrackingData>(extraBufferCapacity = 10, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    /**
     * Stays false until the first reset, so only later resets stop AppsFlyer before starting it
     * again.
     */
    private val appsFlyerStarted = AtomicBoolean(false)

    init {
        analytics.setAnalyticsCollectionEnabled(true)
        // combine emits when either flow changes, and distinctUntilChanged compares the data
        // classes. A settings change that leaves externalUserId and isDataSaleBlocked equal
        // therefore triggers no reset. A guest's settings changes map to an equal WithoutAuth
        // value and are skipped.
        sessionStore.userSettings
            .combine(sessionStore.sessionInfo) { settings, sessionType ->
                when (sessionType) {
                    is UserSessionInfo -> AnalyticsData.WithAuth(
                        externalUserId = sessionType.externalUserId,
                        isDataSaleBlocked = settings.isDataSaleBlocked,
                    )
                    is GuestInfo -> AnalyticsData.WithoutAuth(visitorId = sessionType.visitorId)
                }
            }
            .distinctUntilChanged()
            .onEach { analyticsData ->
                resetTrackingParameters(analyticsData)
            }
            .launchIn(scope)

        // Events the verifier rejects are dropped, and each accepted event is logged under its own
        // trackLabel.
        trackFlow.filter { externalPayloadVerifier.allow(it) }
            .map { it.trackLabel to externalPayloadConvertor.convert(it) }
            .onEach { (trackLabel, parameters) ->
                analytics.logEvent(trackLabel, parameters)
            }
            .launchIn(scope)
    }

    fun track(trackData: ExternalTrackingData) {
        // This call does not suspend, and the boolean result is ignored because the buffer drops
        // old events rather than refusing new ones.
        trackFlow.tryEmit(trackData)
    }

    fun forceSetParameters() {
        // Blocks the calling thread until the first session value is read and the reset is done.
        // It bypasses distinctUntilChanged, so the reset runs even when the data has not changed.
        runBlocking {
            val sessionType = sessionStore.sessionInfo.first()
            val settings = sessionStore.userSettings.value
            val analyticsData = when (sessionType) {
                is UserSessionInfo -> AnalyticsData.WithAuth(
                    externalUserId = sessionType.externalUserId,
                    isDataSaleBlocked = settings.isDataSaleBlocked,
                )
                is GuestInfo -> AnalyticsData.WithoutAuth(visitorId = sessionType.visitorId)
            }
            resetTrackingParameters(analyticsData)
        }
    }

    private fun resetTrackingParameters(analyticsData: AnalyticsData) {
        when (analyticsData) {
            is AnalyticsData.WithAuth -> {
                // Restart AppsFlyer if it was already started so the new settings take effect
                if (appsFlyerStarted.getAndSet(true)) {
                    appsflyer.stop(true, application)
                }
                appsflyer.setCustomerUserId(analyticsData.externalUserId)
                analytics.setUserId(analyticsData.externalUserId)
                branch.setIdentity(analyticsData.externalUserId)
                // A blocked data sale sets the ALL filter, sets personalized ads to false and
                // disables Branch tracking; otherwise each of these is reversed.
                if (analyticsData.isDataSaleBlocked) {
                    appsflyer.setSharingFilterForPartners(ALL)
                    analytics.setUserProperty("allow_personalized_ads", FALSE)
                    branch.disableTracking(true)
                } else {
                    appsflyer.setSharingFilterForPartners(NONE)
                    analytics.setUserProperty("allow_personalized_ads", TRUE)
                    branch.disableTracking(false)
                }
                // AppsFlyer starts only after the user id and sharing filter are set, so it starts
                // with them.
                appsflyer.start(application)

            }
            is AnalyticsData.WithoutAuth -> {
                if (appsFlyerStarted.getAndSet(true)) {
                    appsflyer.stop(true, application)
                }
                // Guests get no user id in any SDK, and visitorId is not passed on. Only the
                // AppsFlyer filter follows onRampDoNotSellFlag, while personalized ads stay false
                // and Branch tracking stays enabled before the logout.
                appsflyer.setCustomerUserId(null)
                analytics.setUserId(null)
                if (pmApplicationSession.onRampDoNotSellFlag) {
                    appsflyer.setSharingFilterForPartners(ALL)
                } else {
                    appsflyer.setSharingFilterForPartners(NONE)
                }
                appsflyer.start(application)
                analytics.setUserProperty("allow_personalized_ads", FALSE)
                branch.disableTracking(false)
                branch.logout()
            }
        }.exhaustive
    }

    /**
     * The data-class equality decides which session updates reach resetTrackingParameters.
     */
    private sealed interface AnalyticsData {
        data class WithAuth(val externalUserId: String, val isDataSaleBlocked: Boolean) : AnalyticsData
        data class WithoutAuth(val visitorId: String) : AnalyticsData
    }

    companion object {
        private const val TRUE = "true"
        private const val FALSE = "false"

        private const val NONE = ""
        private const val ALL = "all"

        const val PURCHASE_TYPE_SINGLE_LISTING = "single"
        const val PURCHASE_TYPE_BUNDLE = "bundle"
        const val PURCHASE_TYPE_OFFER = "offer"
    }
}
