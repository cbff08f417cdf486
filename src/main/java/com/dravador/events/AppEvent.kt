/*
 * Changes that one screen makes and others show: a listing liked or unliked, a listing added to
 * a bundle, and show events (a live show's host followed, a show's settings saved).
 */
package com.dravador.events

import com.dravador.models.listing.summary.ListingSummary
import com.dravador.models.livestream.ShowSettings
import com.dravador.models.livestream.chat.FollowedUser

sealed interface AppEvent {

    data class LikeUpdate(val listing: ListingSummary, val liked: Boolean) : AppEvent

    data class BundleUpdate(val listing: ListingSummary) : AppEvent

    sealed interface ShowsEvent : AppEvent {
        data class LiveShowUserFollow(val followedUser: FollowedUser) : ShowsEvent

        data class ShowSettingsUpdated(val showSettings: ShowSettings) : ShowsEvent
    }
}
