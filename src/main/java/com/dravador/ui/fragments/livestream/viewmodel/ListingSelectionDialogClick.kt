/*
 * Handles a dialog click by recording the tap for the given screen, with the positive button
 * labelled "go_now" and the negative one "not_now". It opens the show info sheet only when the
 * positive button is tapped.
 */
package com.dravador.ui.fragments.livestream.viewmodel

import android.content.DialogInterface

import com.dravador.utils.event_tracking.Event

private class ListingSelectionDialogClick(
    private val model: LiveShowViewModel,
    private val screenObject: Event.EventDetails,
) : (DialogInterface, Int) -> Unit {
    override fun invoke(dialog: DialogInterface, which: Int) {
        model.trackDialogClick(
            screenObject,
            which,
            positiveButtonId = "go_now",
            negativeButtonId = "not_now",
        )
        if (which == DialogInterface.BUTTON_POSITIVE) {
            model.offerLaunchShowInfoSheet()
        }
    }
}
