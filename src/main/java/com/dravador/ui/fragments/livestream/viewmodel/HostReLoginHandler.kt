/*
 * On a disconnect, clears auction data and shows the re-login error tagged new_host. The flag is
 * stored either way.
 */
package com.dravador.ui.fragments.livestream.viewmodel

import com.dravador.core.string.StringResOnly
import com.dravador.resources.R

internal fun LiveShowViewModel.handleUserDisconnected(isUserDisconnected: Boolean) {
    if (isUserDisconnected) {
        cleanupAuctionData()
        setErrorState(StringResOnly(R.string.host_re_login_error), "new_host")
    }
    this.isUserDisconnected = isUserDisconnected
}
