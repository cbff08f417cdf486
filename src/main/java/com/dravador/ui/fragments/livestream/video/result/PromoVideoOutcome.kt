/*
 * State carries an updated video list; Event asks for a screen launch and may carry a
 * MediaResultState forward.
 */
package com.dravador.ui.fragments.livestream.video.result

import com.dravador.listing.editor.v2.ui.media.MediaResultState
import com.dravador.listing.editor.v2.ui.media.MediaState
import com.dravador.ui.fragments.livestream.video.Launch

sealed class PromoVideoOutcome {
    data class State(val videos: List<MediaState.Video>) : PromoVideoOutcome()
    data class Event(val launch: Launch, val resultState: MediaResultState?) : PromoVideoOutcome()
}
