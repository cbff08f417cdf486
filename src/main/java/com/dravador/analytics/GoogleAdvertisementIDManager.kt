/*
 * Fetches the Google advertising ID once, in the background, as soon as the object is built, and
 * publishes it through a shared flow; subscribers get null when ad tracking is limited or the
 * lookup throws.
 */
package com.dravador.analytics

import android.content.Context

import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.dravador.application.initializers.Initializer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

import timber.log.Timber

class GoogleAdvertisementIDManager(appScope: CoroutineScope, context: Context): Initializer {

    /**
     * replay = 1 keeps the single emitted value, so collectors that subscribe after the lookup has
     * finished still receive it.
     */
    private val _id = MutableSharedFlow<String?>(replay = 1, extraBufferCapacity = 1)
    val id: SharedFlow<String?> = _id.asSharedFlow()

    init {
        appScope.launch {
            var idInfo: AdvertisingIdClient.Info? = null
            var advertisingId: String? = null
            try {
                idInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
                if (idInfo.isLimitAdTrackingEnabled.not()) {
                    advertisingId = idInfo.id
                }
            } catch (e: Exception) {
                Timber.e(e, "Google Ad ID error")
            }
            // Runs after a caught exception too, so a value is always published in those cases; it
            // stays null unless tracking is allowed.
            _id.emit(advertisingId)
        }
    }
}
