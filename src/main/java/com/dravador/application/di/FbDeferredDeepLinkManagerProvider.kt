/*
 * Supplies FbDeferredDeepLinkManager as a no-argument function, and every invocation forwards to
 * FbDeferredDeepLinkManager.getInstance() while the object holds no state.
 */
package com.dravador.application.di

import com.dravador.utils.FbDeferredDeepLinkManager

internal object FbDeferredDeepLinkManagerProvider: () -> FbDeferredDeepLinkManager {
    override fun invoke(): FbDeferredDeepLinkManager {
        return FbDeferredDeepLinkManager.getInstance()
    }
}
