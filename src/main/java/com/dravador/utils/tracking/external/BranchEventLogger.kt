/*
 * Sends one tracking event map to Branch as a completed user action unless the session's
 * do-not-sell flag is set. "eventName" becomes the action name and the remaining non-null,
 * non-empty entries become its state.
 */
package com.dravador.utils.tracking.external

import com.dravador.application.PMApplicationSession
import io.branch.referral.Branch
import org.json.JSONObject

class BranchEventLogger(val session: PMApplicationSession) {

    fun execute(eventMap: Map<String, *>) {
        if (!session.userDoNotSellFlag) {
            if (eventMap.containsKey("eventName")) {
                val eventName = eventMap["eventName"].toString()
                val params = mapOf(
                    *eventMap.entries.filter { (key, _) ->
                        key != "eventName" && eventMap[key] != null && eventMap[key].toString() != ""
                    }.map { (key, value) ->
                        key to value
                    }.toTypedArray()
                )
                if (eventName.isNotEmpty()) {
                    // With no remaining entries the action is sent without a JSONObject; otherwise
                    // the filtered map is wrapped in one.
                    if (params.isEmpty()) {
                        Branch.getInstance().userCompletedAction(eventName)
                    } else {
                        Branch.getInstance()
                            .userCompletedAction(eventName, JSONObject(params))
                    }
                }
            }
        }
    }
}
