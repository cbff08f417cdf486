/*
 * Taps on a shows list row, handed by LivestreamsAdapter's holders to the screen's view model.
 */
package com.dravador.shows.core

import com.dravador.models.livestream.ShowStatus

/**
 * Five tap kinds share this marker interface. Because it is not sealed, a when over it needs an
 * else branch. Every kind except ViewAllShows carries the show's id. The show, bookmark and tag
 * taps also carry the row's position and the show's status.
 */
interface AllLivestreamsClickInteraction {

    data class LivestreamSelected(
        val showId: String,
        val position: Int,
        val status: ShowStatus,
        val creatorId: String
    ) : AllLivestreamsClickInteraction

    data class BookmarkSelected(
        val showId: String,
        val position: Int,
        val isBookmarked: Boolean,
        val showStatus: ShowStatus
    ) : AllLivestreamsClickInteraction

    data class UserSelected(val showId: String, val userId: String) : AllLivestreamsClickInteraction

    data class ShowTagSelected(
        val showId: String,
        val position: Int,
        val tag: String,
        val showStatus: ShowStatus
    ) : AllLivestreamsClickInteraction

    object ViewAllShows : AllLivestreamsClickInteraction
}
