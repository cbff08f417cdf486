/*
 * Events that pages of the show container share: a request to move to a suggested show, and
 * commands to turn pager swiping on or off.
 */
package com.dravador.ui.fragments.livestream.container

import com.dravador.core.viewmodel.UiEvent
import com.dravador.models.livestream.chat.ReferringUser

sealed class LiveShowSharedUiEvent : UiEvent {
    data class SwipeToNextShow(val suggestedShowId: String, val referringUser: ReferringUser, val currentShowId: String, val clicked: Boolean) : LiveShowSharedUiEvent()
    object EnableSwipe : LiveShowSharedUiEvent()
    object DisableSwipe :LiveShowSharedUiEvent()
}
