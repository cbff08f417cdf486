/*
 * Handles the result of joining a show and shows a notice only when hosting a silent show and
 * progress updates are requested: it tracks a popup view and queues a dismissible alert event.
 */
package com.dravador.ui.fragments.livestream.viewmodel

import com.dravador.core.string.StringResOnly
import com.dravador.resources.R
import com.dravador.ui.fragments.base.StandardDialog
import timber.log.Timber

internal fun LiveShowViewModel.handleJoinResult(joined: Boolean?, sendProgressUpdate: Boolean) {
    // A null or false result does nothing.
    if (joined == true) {
        Timber.d("onJoinSuccess")
        if (isSilentShow() && sendProgressUpdate) {
            trackView("camera_mic_off_silent_show", "popup")
            val dialog = StandardDialog(
                message = StringResOnly(R.string.silent_host_message),
                title = StringResOnly(R.string.silent_host_alert_title),
                positiveButtonText = StringResOnly(com.eldarix.android.R.string.got_it),
                isCancelable = true,
            )
            offerUiEvent(LiveShowViewModel.UiEvent.ShowAlertV2(dialog))
        }
    }
}
