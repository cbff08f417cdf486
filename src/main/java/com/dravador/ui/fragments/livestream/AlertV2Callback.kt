/*
 * Hears how the user left an alert that the live show view model asked for (UiEvent.ShowAlertV2):
 * the alert is an answerless notice, so any answer (a button, back, a tap outside or an auto-hide
 * that ran out) closes it and frees the dialog for the next alert of the same kind.
 */
package com.dravador.ui.fragments.livestream

import com.dravador.ui.fragments.base.DialogInteractionType
import com.dravador.ui.fragments.base.PoshStatelessDialog
import com.dravador.ui.fragments.livestream.viewmodel.LiveShowViewModel

class AlertV2Callback(
    private val poshStatelessDialog: PoshStatelessDialog,
    @Suppress("unused") event: LiveShowViewModel.UiEvent.ShowAlertV2,
) : PoshStatelessDialog.Listener {

    override fun onInteraction(type: DialogInteractionType) {
        poshStatelessDialog.hide()
    }
}
