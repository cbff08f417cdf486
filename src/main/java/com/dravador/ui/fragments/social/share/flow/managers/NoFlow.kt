/*
 * The sharer in place while no share runs: sharing only reports NoFlowState, and connection
 * results or screen results sent to it are left to ShareFlowManager's own events.
 */
package com.dravador.ui.fragments.social.share.flow.managers

import com.dravador.ui.fragments.social.share.flow.models.NoFlowState
import com.dravador.ui.fragments.social.share.flow.models.ShareFlowMode
import com.dravador.ui.fragments.social.share.flow.models.ShareFlowState

object NoFlow : Sharer(ShareFlowMode.NoFlowMode, {}, {}) {

    override suspend fun share() {
        moveTo(NoFlowState)
    }

    override suspend fun handleSidekick(state: ShareFlowState) = Unit
}
