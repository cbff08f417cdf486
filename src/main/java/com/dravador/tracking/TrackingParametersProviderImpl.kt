/*
 * Publishes the parameters attached to tracking events, taken from the current session and user
 * settings. Session info and user settings are combined, so a change to either rebuilds the
 * parameters. Signed-in sessions get a user variant that carries the user id, and guest sessions
 * get a guest variant. The combined flow is shared in the application scope, starts at
 * construction and replays its latest value, so every collector of get() sees one stream and
 * receives the current parameters at once.
 */
package com.dravador.tracking

import android.os.Build
import com.dravador.application.AppInfo
import com.dravador.di.qualifier.App
import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.feature.visitor.VisitorFeatureStore
import com.dravador.local.data.store.session.SessionStore
import com.dravador.models.application.Device
import com.dravador.models.user.session.GuestInfo
import com.dravador.models.user.session.UserSessionInfo
import com.dravador.tracking.provider.TrackingParameters
import com.dravador.tracking.provider.TrackingParametersProvider
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.shareIn

@SingleIn(AppComponent::class)
@ContributesBinding(AppComponent::class)
class TrackingParametersProviderImpl @Inject constructor(
    sessionStore: SessionStore,
    visitorFeatureStore: VisitorFeatureStore,
    @App applicationScope: CoroutineScope,
    private val appInfo: AppInfo
) : TrackingParametersProvider {

    /**
     * combine emits nothing until both sessionInfo and userSettings have emitted at least once.
     * Each emission calls getVisitorId, getDevice and getApp again, so the visitor id and device
     * details are read fresh on every session or settings change.
     */
    private val sessionParameters: SharedFlow<TrackingParameters> = sessionStore.sessionInfo.combine(
        sessionStore.userSettings
    ) { sessionInfo, userSettings ->
        when (sessionInfo) {
            is UserSessionInfo ->
                TrackingParameters.UserTrackingParameters(
                    userLocalMarketId = userSettings.globalMarket.id,
                    localMarketId = userSettings.localMarket.id,
                    visitorId = visitorFeatureStore.visitorId,
                    localDomain = userSettings.localViewingDomain.name,
                    device = getDevice(),
                    app = getApp(),
                    userId = sessionInfo.id
                )
            is GuestInfo -> {
                // These are the same fields as the user branch, without userId.
                TrackingParameters.GuestTrackingParameters(
                    userLocalMarketId = userSettings.globalMarket.id,
                    localMarketId = userSettings.localMarket.id,
                    visitorId = visitorFeatureStore.visitorId,
                    localDomain = userSettings.localViewingDomain.name,
                    device = getDevice(),
                    app = getApp(),
                )
            }
        }
    }.shareIn(
        scope = applicationScope,
        started = SharingStarted.Eagerly,
        replay = 1
    )

    /**
     * Every caller gets the same shared flow instance, not a new upstream collection.
     */
    override fun get(): Flow<TrackingParameters> = sessionParameters

    private fun getDevice(): Device {
        // operatingSystem is the capitalised "Android", while getApp reports platform as lowercase
        // "android". Build.VERSION.RELEASE is the OS version string of the running device.
        return Device(
            id = appInfo.deviceID,
            operatingSystem = "Android",
            operatingSystemVersion = Build.VERSION.RELEASE,
            brand = appInfo.brand,
            model = appInfo.model
        )
    }

    // Fully qualified: the imported App is the DI qualifier annotation.
    private fun getApp(): com.dravador.models.application.App =
        com.dravador.models.application.App(
            version = appInfo.versionName,
            platform = "android"
        )
}
