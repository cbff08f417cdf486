/*
 * What a step of the cover shot flow leads to: State ends the flow with the show's images, Event
 * keeps it going, remembering resultState and opening the next screen (the crop).
 */
package com.dravador.ui.fragments.livestream.create.media

import com.dravador.ui.fragments.livestream.create.Launch

sealed class LivestreamEditorMediaOutcome {

    data class State(val images: List<LivestreamEditorMediaState.Image>) : LivestreamEditorMediaOutcome()

    data class Event(val resultState: MediaResultState, val launch: Launch) : LivestreamEditorMediaOutcome()
}
