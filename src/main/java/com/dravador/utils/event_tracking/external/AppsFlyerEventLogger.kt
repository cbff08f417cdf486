/*
 * Sends a generic event map to AppsFlyer: the "eventName" entry becomes the event name and each
 * other entry becomes an event value, unless the session's do-not-sell flag is set.
 */
package com.dravador.utils.event_tracking.external

import android.app.Application
import com.appsflyer.AppsFlyerLib
import com.dravador.application.PMApplicationSession

class AppsFlyerEventLogger(val context: Application) {

    fun execute(map: Map<String, Any>) {
        if (PMApplicationSession.GetPMSession().userDoNotSellFlag || !map.containsKey("eventName"))
            return

        val eventName = map["eventName"].toString()
        val eventValues = mutableMapOf<String, Any>()

        for (key in map.keys) {
            // Entries whose text is empty are dropped, so {"eventName":"buy","sku":""} logs "buy"
            // with no values.
            if (key != "eventName" && map[key] != null && map[key].toString() != "")
                eventValues[key] = map[key]!!
        }

        if (eventName.isNotEmpty())
            AppsFlyerLib.getInstance().logEvent(context, eventName, eventValues as Map<String, Any>?)
    }
}
