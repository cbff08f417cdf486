/*
 * Registers this device with the server once per install: at the first start it waits for the
 * Google advertising id (null when ad tracking is limited, sent as empty) and posts it with the
 * app's device id. Until a registration goes through it is tried again at each start.
 */
package com.dravador.application.initializers

import com.dravador.analytics.GoogleAdvertisementIDManager
import com.dravador.application.AppInfo
import com.dravador.local.data.store.feature.visitor.VisitorFeatureStore
import com.dravador.repository.v2.user.UserRepository
import com.dravador.utils.AppInfoCache
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import timber.log.Timber

class FirstLaunchApiInitializer(
    visitorFeatureStore: VisitorFeatureStore,
    googleAidTaskManager: GoogleAdvertisementIDManager,
    userRepository: UserRepository,
    appInfo: AppInfo,
    appInfoCache: AppInfoCache,
    applicationScope: CoroutineScope,
) : Initializer {
    init {
        if (!appInfoCache.isDeviceRegistered) {
            applicationScope.launch {
                val googleAdvertiserId = googleAidTaskManager.id.first().orEmpty()
                try {
                    userRepository.registerDevice(appInfo.deviceID, googleAdvertiserId)
                    appInfoCache.isDeviceRegistered = true
                    Timber.d("Device registered for visitor %s", visitorFeatureStore.visitorId)
                } catch (e: Exception) {
                    Timber.e(e, "Device registration failed")
                }
            }
        }
    }
}
