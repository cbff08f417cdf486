/*
 * Starts the follow animation, then optionally tracks the click and shows an auto-hiding followed
 * message.
 */
package com.dravador.ui.fragments.livestream.viewmodel

import com.dravador.core.string.StringResOnly
import com.dravador.core.viewmodel.UiEvent
import com.dravador.resources.R
import kotlinx.coroutines.delay

internal suspend fun LiveShowViewModel.handleFollowClickedAnimation(
    showFollowedMessage: Boolean
) {
    offerUiEvent(LiveShowViewModel.UiEvent.StartFollowingAnimation)
    // Suspends 100 ms between the animation event and the message.
    delay(100L)
    if (showFollowedMessage) {
        trackClick("button", "follow")
        offerUiEvent(UiEvent.AutoHideMessage(StringResOnly(R.string.followed)))
    }
}
