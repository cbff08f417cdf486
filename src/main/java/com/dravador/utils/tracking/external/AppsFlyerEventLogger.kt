/*
 * Forwards one tracking event map to the AppsFlyer SDK unless the session's do-not-sell flag is
 * set. The "eventName" entry becomes the event name, and every other entry with a non-null,
 * non-empty-string value becomes a parameter.
 */
package com.dravador.utils.tracking.external

import android.app.Application
import com.appsflyer.AppsFlyerLib
import com.dravador.application.PMApplicationSession

class AppsFlyerEventLogger(val context: Application) {

    fun execute(eventMap: Map<String, *>) {
        if (!PMApplicationSession.GetPMSession().userDoNotSellFlag) {
            if (eventMap.containsKey("eventName")) {
                val eventName = eventMap["eventName"].toString()
                // Entries whose value is null or prints as an empty string are dropped, so
                // {"eventName":"buy","price":"","qty":2} logs "buy" with only qty.
                val params = mapOf(
                    *eventMap.entries.filter { (key, _) ->
                        key != "eventName" && eventMap[key] != null && eventMap[key].toString() != ""
                    }.map { (key, value) ->
                        key to value
                    }.toTypedArray()
                )
                if (eventName.isNotEmpty()) {
                    AppsFlyerLib.getInstance().logEvent(
                        context,
                        eventName,
                        params
                    )
                }
            }
        }
    }
}
