/*
 * Reports a generic event map to Branch as a completed user action. The map is filtered as in
 * AppsFlyerEventLogger: do-not-sell or a missing "eventName" stops it, and values with empty text
 * are dropped.
 */
package com.dravador.utils.event_tracking.external

import com.dravador.application.PMApplicationSession
import io.branch.referral.Branch
import org.json.JSONObject

class BranchEventLogger(val session: PMApplicationSession) {

    fun execute(map: Map<String, Any>) {
        if (session.userDoNotSellFlag || !map.containsKey("eventName"))
            return

        val eventName = map["eventName"].toString()
        val eventValues = mutableMapOf<String, Any>()

        for (key in map.keys) {
            if (key != "eventName" && map[key] != null && map[key].toString() != "")
                eventValues[key] = map[key]!!
        }

        if (eventName.isNotEmpty()) {
            val branch = Branch.getInstance()
            // When no values survive filtering, the action is sent without a JSON object.
            if (eventValues.isEmpty()) branch.userCompletedAction(eventName)
            else branch.userCompletedAction(eventName, JSONObject(eventValues))
        }
    }
}
