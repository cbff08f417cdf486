/*
 * Base for share flows: subclasses run the flow in share and handleSidekick, report each step
 * through moveTo, which records currentState and then tells the state listener, and send one-off
 * events through offerEvent.
 */
package com.dravador.ui.fragments.social.share.flow.managers

import com.dravador.ui.fragments.social.share.flow.models.NoFlowState
import com.dravador.ui.fragments.social.share.flow.models.ShareFlowEvent
import com.dravador.ui.fragments.social.share.flow.models.ShareFlowMode
import com.dravador.ui.fragments.social.share.flow.models.ShareFlowState
import com.dravador.ui.fragments.social.share.flow.models.SharePayload

abstract class Sharer(
    shareFlowMode: ShareFlowMode,
    private val onEventChangeListener: (ShareFlowEvent) -> Unit,
    private val onStateChangeListener: (ShareFlowState) -> Unit
) {

    /**
     * Holds NoFlowState until the first moveTo; only this class can assign it.
     */
    var currentState: ShareFlowState = NoFlowState
        private set

    abstract suspend fun share()

    abstract suspend fun handleSidekick(state: ShareFlowState)

    /**
     * The payload's fields under the names that its clipboardCopy may name; a share with no
     * payload fields has none.
     */
    open fun SharePayload.toMap(): Map<String, String?> = emptyMap()

    /**
     * currentState is set before the listener runs, so a listener reading it sees the new state;
     * overrides should call super to keep both effects.
     */
    protected open suspend fun moveTo(state: ShareFlowState) {
        currentState = state
        onStateChangeListener(state)
    }

    /**
     * Events go straight to the listener and leave currentState unchanged.
     */
    protected fun offerEvent(event: ShareFlowEvent) = onEventChangeListener(event)
}
