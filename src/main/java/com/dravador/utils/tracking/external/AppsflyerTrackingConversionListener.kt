/*
 * Receives AppsFlyer attribution callbacks and, for qualifying installs or app opens, stores the
 * attribution data as an APPSFLYER deferred deep link and reports it to the tracking repository.
 * Both success callbacks do their work in a coroutine on the injected scope. They serialize the
 * whole data map with Gson as the deep-link payload and keep the raw map as the hash. The failure
 * callbacks only log the error through Timber.
 */
package com.dravador.utils.tracking.external

import com.appsflyer.AppsFlyerConversionListener
import com.google.gson.Gson
import com.dravador.application.PMApplicationSession
import com.dravador.repository.tracking.TrackingRepository
import com.dravador.utils.DeferredDeepLinkManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

class AppsflyerTrackingConversionListener constructor(
    private val trackingRepository: TrackingRepository,
    private val gson: Gson,
    private val session: PMApplicationSession,
    private val scope: CoroutineScope
) :
    AppsFlyerConversionListener {
    override fun onConversionDataSuccess(conversionData: Map<String, Any>) {
        scope.launch {
            val afStatus = conversionData[AF_STATUS] as? String

            // Only non-organic installs qualify, compared case-insensitively, and only when no
            // user is logged in; a missing or non-string af_status gives null, which never equals
            // the constant, so nothing is stored.
            if (afStatus.equals(AF_NON_ORGANIC, true) && !session.isLoggedIn()
            ) {
                val campaign = gson.toJson(conversionData)
                val deepLinkInfo = DeferredDeepLinkManager.DeferredDeepLinkInfo()
                deepLinkInfo.deepLink = campaign
                deepLinkInfo.isValid = true
                deepLinkInfo.dlType = DeferredDeepLinkManager.DEEP_LINK_TYPE.APPSFLYER
                deepLinkInfo.hash = conversionData
                // The link is registered before the network post, so it is stored whether or not
                // the post below succeeds.
                DeferredDeepLinkManager.INSTANCE.addDeepLinkToMap(
                    DeferredDeepLinkManager.DEEP_LINK_TYPE.APPSFLYER,
                    deepLinkInfo
                )
                // Failures of the tracking call are ignored
                runCatching {
                    trackingRepository.postAppsFlyerDeepLinkClick(campaign)
                }
            }
        }
    }

    override fun onConversionDataFail(error: String?) {
        Timber.e(Exception(error))
    }

    override fun onAppOpenAttribution(attributionData: Map<String, String?>) {
        scope.launch {
            val deepLink = attributionData[DEEPLINK_ATTRIBUTE]
            // toBoolean is true only for the text "true" in any letter case, so values such as "1"
            // or "yes" do not qualify.
            if (deepLink != null && deepLink.toBoolean()) {
                val campaign = gson.toJson(attributionData)
                val deepLinkInfo = DeferredDeepLinkManager.DeferredDeepLinkInfo()
                deepLinkInfo.deepLink = campaign
                deepLinkInfo.isValid = true
                deepLinkInfo.dlType = DeferredDeepLinkManager.DEEP_LINK_TYPE.APPSFLYER
                deepLinkInfo.hash = attributionData
                DeferredDeepLinkManager.INSTANCE.addDeepLinkToMap(
                    DeferredDeepLinkManager.DEEP_LINK_TYPE.APPSFLYER,
                    deepLinkInfo
                )
                // Failures of the tracking call are ignored
                runCatching {
                    trackingRepository.postAppsFlyerDeepLinkClick(campaign)
                }
            }
        }
    }

    override fun onAttributionFailure(failReason: String?) {
        Timber.e(Exception(failReason))
    }

    companion object {
        const val AF_STATUS = "af_status"
        const val AF_NON_ORGANIC = "Non-organic"
        const val DEEPLINK_ATTRIBUTE = "af_deeplink"
    }
}
