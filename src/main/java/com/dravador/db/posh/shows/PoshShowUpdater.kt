/*
 * Refreshes the locally stored live shows for the logged-in user in a background coroutine. It
 * asks the live-stream repository for that user's shows, maps each ShowDetails to a stored Show,
 * replaces the saved show events, records the given date under SHOW_UPDATE_DTM, then prunes old
 * local promo videos. The steps run in that order, so a failure at any step stops the later ones.
 */
package com.dravador.db.posh.shows

import com.dravador.db.posh.shows.model.Show
import com.dravador.db.timestamps.model.TimeStamp
import com.dravador.local.data.store.session.SessionStore
import com.dravador.models.livestream.ShowDetails
import com.dravador.network.payload.livestream.ShowRequestPayloadJson
import com.dravador.network.payload.livestream.StatusFilterJson
import com.dravador.repository.shows.ShowRepository
import com.dravador.repository.timestamps.TimeStampRepository
import com.dravador.repository.v2.livestream.LiveStreamRepository
import java.time.ZonedDateTime
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

class PoshShowUpdater(
        private val showRepository: ShowRepository,
        private val liveStreamRepository: LiveStreamRepository,
        private val timeStampRepository: TimeStampRepository,
        private val coroutineScope: CoroutineScope,
        private val sessionStore: SessionStore
) {

    fun fetchShowsAndUpdate(date: Date) {
        coroutineScope.launch {
            // Returns at once, and any exception is logged at debug level and swallowed, so
            // callers never see failures and the timestamp is written only after the show update
            // succeeds.
            try {
                val userId = sessionStore.loggedInUser().id
                val payloadJson = ShowRequestPayloadJson(
                        filters = StatusFilterJson(),
                        count = 2
                )
                val shows = liveStreamRepository.getUserShows(userId, payloadJson)
                showRepository.updateAllShowEvents(shows.shows.map { toShow(it) })
                timeStampRepository.insertOrUpdate(TimeStamp(SHOW_UPDATE_DTM, date))
                cleanupPromoVideos()
            } catch (ex: Exception) {
                Timber.d("Exception while fetchShowsAndUpdate $ex")
            }
        }
    }

    // Deletes local promo videos created more than two days ago
    private suspend fun cleanupPromoVideos() {
        for (localPromoVideo in liveStreamRepository.getUnprocessedVideos()) {
            // A video created three days ago falls before now minus two days, so it is deleted,
            // while one from yesterday is kept.
            if (ZonedDateTime.now().minusDays(2).isAfter(localPromoVideo.createdAt))
                liveStreamRepository.deleteLocalPromoVideo(localPromoVideo.showId)
        }
    }

    /**
     * A missing live viewer count becomes 0, and the other fields are copied across unchanged.
     */
    private fun toShow(it: ShowDetails) = Show(
            id = it.id,
            title = it.title,
            status = it.status,
            liveViewerCount = it.liveViewerCount ?: 0,
            progressEndTime = it.endAt,
            progressStartTime = it.startAt,
            startTime = it.scheduledStartAt,
            endTime = it.scheduledEndAt
    )

    companion object {
        const val SHOW_UPDATE_DTM = "SHOW_UPDATE_DTM"
    }
}
