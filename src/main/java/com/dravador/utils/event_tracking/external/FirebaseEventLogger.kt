/*
 * Sends a generic event map to Firebase Analytics. Each entry except "eventName" and
 * "include_items" becomes a param. When include_items reads "true", item fields go into one item
 * bundle nested under ITEMS. Value and price are stored as floats, everything else as strings.
 */
package com.dravador.utils.event_tracking.external

import android.app.Application
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

class FirebaseEventLogger(val context: Application) {

    fun execute(map: Map<String, Any>) {
        if (!map.containsKey("eventName")) return

        val eventName = map["eventName"].toString()
        // A missing key gives the text "null", so item grouping happens only when the value's text
        // is exactly "true".
        val itemsBoolean = map["include_items"].toString()

        val itemParams = Bundle()
        val params: Bundle = Bundle()

        for (key in map.keys) {
            if (SKIPPABLE_FIELDS.contains(key) || map[key] == null) {
                continue
            }

            val value = map[key].toString()
            // Example: include_items "true", item_id "7", price "12.5", value "12.5" gives value
            // 12.5f at top level and ITEMS = [{item_id "7", price 12.5f}].
            if (itemsBoolean == "true" && ITEMS_FIELDS.contains(key)) {
                addParamToBundle(key, value, itemParams)
            } else {
                addParamToBundle(key, value, params)
            }
        }

        if (!itemParams.isEmpty)
            // All item fields share a single bundle, so the ITEMS list always holds one element.
            params.putParcelableArrayList(FirebaseAnalytics.Param.ITEMS, arrayListOf(itemParams))

        val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        firebaseAnalytics.logEvent(eventName, params)
    }

    private fun addParamToBundle(key: String, value: String, params: Bundle) {
        if (FLOAT_FIELDS.contains(key)) {
            // Non-numeric text for a float field throws NumberFormatException and aborts the whole
            // event.
            params.putFloat(key, value.toFloat())
        } else {
            params.putString(key, value)
        }
    }

    companion object {
        val ITEMS_FIELDS = setOf(
            FirebaseAnalytics.Param.ITEM_ID,
            FirebaseAnalytics.Param.ITEM_CATEGORY,
            FirebaseAnalytics.Param.ITEM_CATEGORY2,
            FirebaseAnalytics.Param.ITEM_BRAND,
            FirebaseAnalytics.Param.PRICE,
            FirebaseAnalytics.Param.ITEM_NAME,
            FirebaseAnalytics.Param.ITEM_VARIANT
        )

        val SKIPPABLE_FIELDS = setOf(
            "eventName",
            "include_items"
        )

        val FLOAT_FIELDS = setOf(
            FirebaseAnalytics.Param.VALUE,
            FirebaseAnalytics.Param.PRICE
        )
    }
}
