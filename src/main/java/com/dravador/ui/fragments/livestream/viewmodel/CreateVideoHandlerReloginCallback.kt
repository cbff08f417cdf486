/*
 * Suspend function object the live show view model runs on a host re-login; it clears auction data
 * before it reports the error.
 */
package com.dravador.ui.fragments.livestream.viewmodel

import com.dravador.core.string.StringResOnly
import com.dravador.resources.R

/**
 * Video handler callback: tears down auction state and shows the host re-login error.
 * The flag it is called with is not used.
 */
internal class CreateVideoHandlerReloginCallback(
    private val model: LiveShowViewModel,
) : suspend (Boolean) -> Unit {
    override suspend fun invoke(isCohost: Boolean) {
        model.cleanupAuctionData()
        // Tagged new_host, and raised only after the auction cleanup above has returned.
        model.setErrorState(StringResOnly(R.string.host_re_login_error), "new_host")
    }
}
