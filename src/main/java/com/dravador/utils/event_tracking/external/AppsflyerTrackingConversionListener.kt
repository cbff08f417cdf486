/*
 * Handles AppsFlyer attribution callbacks on the given coroutine scope. Deep-link app opens and
 * non-organic conversions for logged-out users are serialized to JSON with Gson and posted through
 * the tracking repository. Conversions are also registered with DeferredDeepLinkManager before the
 * post. Callback failures are only logged through Timber.
 */
package com.dravador.utils.event_tracking.external

import com.appsflyer.AppsFlyerConversionListener
import com.google.gson.Gson
import com.dravador.application.PMApplicationSession
import com.dravador.repository.tracking.TrackingRepository
import com.dravador.utils.DeferredDeepLinkManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

class AppsflyerTrackingConversionListener(
    private val trackingRepository: TrackingRepository,
    private val gson: Gson,
    private val session: PMApplicationSession,
    private val scope: CoroutineScope
): AppsFlyerConversionListener {
    override fun onAppOpenAttribution(attributionData: MutableMap<String, String>) {
        scope.launch {
            // af_deeplink must parse as "true", ignoring case; a missing key gives null and ends
            // the coroutine.
            if (attributionData[DEEPLINK_ATTRIBUTE]?.toBoolean() != true) return@launch
            val params = gson.toJson(attributionData)
            // runCatching swallows any exception from the post, so a failed call is ignored rather
            // than thrown inside the scope.
            runCatching {
                trackingRepository.postAppsFlyerDeepLinkClick(params)
            }
        }
    }

    override fun onConversionDataSuccess(conversionData: MutableMap<String, Any>) {
        scope.launch {
            // A null or non-String af_status fails the equals check, so only "Non-organic" (any
            // case) continues, and only when nobody is logged in.
            if (!(conversionData[AF_STATUS] as? String).equals(AF_NON_ORGANIC, ignoreCase = true) || session.isLoggedIn())
                return@launch

            val params = gson.toJson(conversionData)
            // The info holds both the JSON string and the raw map, and is stored under the
            // APPSFLYER type before the post runs.
            DeferredDeepLinkManager.DeferredDeepLinkInfo().run {
                deepLink = params
                isValid = true
                dlType = DeferredDeepLinkManager.DEEP_LINK_TYPE.APPSFLYER
                hash = conversionData
                DeferredDeepLinkManager.INSTANCE.addDeepLinkToMap(DeferredDeepLinkManager.DEEP_LINK_TYPE.APPSFLYER, this)
            }
            
            runCatching {
                trackingRepository.postAppsFlyerDeepLinkClick(params)
            }
        }
    }

    override fun onConversionDataFail(error: String?) {
        Timber.e(Exception(error))
    }

    override fun onAttributionFailure(failReason: String?) {
        Timber.e(Exception(failReason))
    }

    companion object {
        const val AF_NON_ORGANIC = "Non-organic"
        const val AF_STATUS = "af_status"
        const val DEEPLINK_ATTRIBUTE = "af_deeplink"
    }
}
