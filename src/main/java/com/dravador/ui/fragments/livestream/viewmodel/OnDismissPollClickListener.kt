/*
 * Dialog button callback for ending a poll: every click is tracked through the view model with yes
 * and cancel labels, and only the positive button ends the given poll.
 */
package com.dravador.ui.fragments.livestream.viewmodel

import android.content.DialogInterface

import com.dravador.utils.event_tracking.Event

internal class OnDismissPollClickListener(
    val viewModel: LiveShowViewModel,
    val screenObject: Event.EventDetails,
    val pollId: String
) : (DialogInterface, Int) -> Unit {
    override fun invoke(dialog: DialogInterface, which: Int) {
        viewModel.trackDialogClick(
            screenObject,
            which,
            "yes",
            "cancel"
        )
        if (which == DialogInterface.BUTTON_POSITIVE) {
            viewModel.endPoll(pollId)
        }
    }
}
