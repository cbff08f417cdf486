/*
 * Passes a host-suggested show straight to onSuggestedShowReceived, adding no logic.
 */
package com.dravador.ui.fragments.livestream.viewmodel

import com.dravador.models.livestream.HostSuggestedShow

internal fun LiveShowViewModel.handleHostSuggestedShow(show: HostSuggestedShow) {
    onSuggestedShowReceived(show)
}
