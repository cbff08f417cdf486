/*
 * Declares the contract for show data. Most operations read, replace or clear stored Show records,
 * often filtered by a supplied time, while two return Feed objects for livestream listings.
 */
package com.dravador.repository.shows

import com.dravador.data_model.models.Feed
import com.dravador.db.posh.shows.model.Show
import java.time.ZonedDateTime

interface ShowRepository {
    suspend fun updateAllShowEvents(shows: List<Show>)
    suspend fun getShow(showId: String): Show?
    suspend fun getAllShows(): MutableList<Show>
    suspend fun getCurrentShow(time: ZonedDateTime): MutableList<Show>
    /**
     * Tells whether the show with this id counts as current at the given time.
     */
    suspend fun isCurrentShow(showId: String, time: ZonedDateTime): Boolean
    suspend fun getFutureShows(time: ZonedDateTime): MutableList<Show>
    suspend fun getPastShows(time: ZonedDateTime): MutableList<Show>
    suspend fun deleteAllShows()
    suspend fun getTaggedLivestreams(tag: String, request: String): Feed
    suspend fun getAllShowsFeed(userId: String): Feed
}
