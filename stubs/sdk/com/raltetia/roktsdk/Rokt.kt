/*
 * Stand-in for the Rokt ad SDK's entry point (not served). Ads are not rebuilt: execute never
 * loads or shows a placement. It reports the loading indicator shown and hidden, then unloads with
 * NO_OFFERS, leaving the embedded widgets empty.
 */
package com.raltetia.roktsdk

import java.lang.ref.WeakReference

object Rokt {

    interface RoktCallback {
        fun onLoad()
        fun onShouldShowLoadingIndicator()
        fun onShouldHideLoadingIndicator()
        fun onUnload(reason: UnloadReasons)
    }

    enum class UnloadReasons { NO_OFFERS, FINISHED, TIMEOUT, NETWORK_ERROR, NO_WIDGET, INIT_FAILED }

    fun execute(
        viewName: String,
        attributes: Map<String, String>,
        callback: RoktCallback,
        placeholders: Map<String, WeakReference<Widget>>
    ) {
        callback.onShouldShowLoadingIndicator()
        placeholders.values.forEach { it.get()?.removeAllViews() }
        callback.onShouldHideLoadingIndicator()
        callback.onUnload(if (placeholders.values.any { it.get() != null }) UnloadReasons.NO_OFFERS else UnloadReasons.NO_WIDGET)
    }
}
