/*
 * Follows the deferred deep link that a Facebook ad install brings: whether one was received for
 * this install and whether it is still to be used. The landing screen reports an install that
 * came with one as caused by an ad click; sign-up and login mark it used, so it counts once.
 */
package com.dravador.utils

import android.net.Uri

class FbDeferredDeepLinkManager {

    enum class DL_STATE {
        DL_NONE,
        DL_RECEIVED,
        DL_EXPIRED
    }

    /**
     * Keeps the link the Facebook SDK handed over at install and marks it received.
     */
    fun onDeferredDeepLinkReceived(deepLink: Uri?) {
        if (deepLink != null) {
            receivedDeepLink = deepLink
            state = DL_STATE.DL_RECEIVED
        }
    }

    fun markAsExpired() {
        if (state == DL_STATE.DL_RECEIVED) {
            state = DL_STATE.DL_EXPIRED
        }
    }

    companion object {
        @Volatile
        private var state: DL_STATE = DL_STATE.DL_NONE
        @Volatile
        private var receivedDeepLink: Uri? = null

        private val sharedManager: FbDeferredDeepLinkManager by lazy { FbDeferredDeepLinkManager() }

        @JvmStatic
        fun getInstance(): FbDeferredDeepLinkManager = sharedManager

        @JvmStatic
        fun getCurrentDeepLinkProcessingState(): DL_STATE = state
    }
}
