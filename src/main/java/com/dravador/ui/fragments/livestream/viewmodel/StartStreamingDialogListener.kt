/*
 * Returns a dialog click callback that tracks every button press as yes or cancel, and starts
 * streaming only when the positive button was pressed.
 */
package com.dravador.ui.fragments.livestream.viewmodel

import android.content.DialogInterface
import com.dravador.ui.fragments.livestream.models.LiveStreamHandler
import com.dravador.utils.event_tracking.Event

internal fun LiveShowViewModel.startStreamingDialogListener(
    screenObject: Event.EventDetails,
    liveStreamHandler: LiveStreamHandler,
    sendProgressUpdate: Boolean
): (DialogInterface, Int) -> Unit = { _, which ->
    trackDialogClick(
        screenObject,
        which,
        "yes",
        "cancel"
    )
    if (which == DialogInterface.BUTTON_POSITIVE) {
        // Any other button ends the callback after tracking, without starting.
        startStreaming(
            liveStreamHandler,
            sendProgressUpdate
        )
    }
}
