/*
 * Hears the answer to the identity verification prompt (UiEvent.ShowIdentityVerificationDialog):
 * the dialog closes, and the answer goes to the live show view model, which starts the
 * verification flow (UiEvent.LaunchIdentityVerification) on a positive answer.
 */
package com.dravador.ui.fragments.livestream

import com.dravador.ui.fragments.base.DialogInteractionType
import com.dravador.ui.fragments.base.PoshStatelessDialog

class IdentityVerificationCallback(
    private val liveShowFragment: LiveShowFragment,
    private val poshStatelessDialog: PoshStatelessDialog,
) : PoshStatelessDialog.Listener {

    override fun onInteraction(type: DialogInteractionType) {
        poshStatelessDialog.hide()
        liveShowFragment.viewModel.onIdentityVerificationDialogInteraction(type)
    }
}
