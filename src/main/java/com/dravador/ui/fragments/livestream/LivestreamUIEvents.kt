/*
 * Defines the fixed set of one-off UI events a livestream screen emits: a bookmark HUD message, a
 * refresh bubble, a popup error, and a nested Launch family of navigation targets. Both interfaces
 * are sealed, so a `when` over them can be exhaustive, and adding a variant makes every such
 * handler deal with it.
 */
package com.dravador.ui.fragments.livestream

import com.dravador.core.string.Format
import com.dravador.core.viewmodel.UiEvent
import com.dravador.ui.fragments.feed.popups.allowpush.models.TrackingInfo
import com.dravador.ui.fragments.livestream.container.LiveShowContainerMode

sealed interface LivestreamUIEvents : UiEvent {

    data class ShowBookmarkHUD(
        val hudMessage: Format
    ) : LivestreamUIEvents

    object ShowRefreshBubble : LivestreamUIEvents

    /**
     * The message is nullable, so whatever shows this popup must handle a null message.
     */
    data class PopupError(val message: String?) : LivestreamUIEvents

    sealed interface Launch : LivestreamUIEvents {

        data class Mapp(val url: String) : Launch

        data class LiveShow(
            val showId: String,
            val containerMode: LiveShowContainerMode
        ) : Launch

        data class MySavedShows(
            val userId: String
        ) : Launch

        object AllLivestreams : Launch

        data class UserCloset(val userId: String) : Launch

        data class PushPromptDialog(
            val trackingInfo: TrackingInfo
        ) : Launch

        /** Asks for notification permission before a reminder for an upcoming show can reach the user. */
        object NotificationPermsReason : Launch

        object LaunchPoshShowPreSearch : Launch

        data class LaunchPoshShowSearch(
            val query: String
        ) : Launch

        data class ShowTag(val tag: String) : Launch

        /**
         * The show id defaults to null, so this event can be created with no show id.
         */
        data class LivestreamEditor(val showId: String? = null) : Launch
    }
}
