/*
 * Keeps locally stored show data in step with the user state summary stream, collected on the app
 * scope from the moment this object is constructed. Each summary first goes through a host-flag
 * check, then a filter compares the show's updatedAt with the timestamp stored under
 * "SHOW_UPDATE_DTM". Only summaries whose show time is newer reach fetchShowsAndUpdate.
 */
package com.dravador.controllers.subscribers

import com.dravador.application.initializers.Initializer
import com.dravador.controllers.summary.UserStateSummaryScheduler
import com.dravador.db.posh.shows.PoshShowUpdater
import com.dravador.local.data.store.session.SessionStore
import com.dravador.repository.timestamps.TimeStampRepository
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

class ShowSubscriber(
    userStateSummaryScheduler: UserStateSummaryScheduler,
    timeStampRepository: TimeStampRepository,
    poshShowUpdater: PoshShowUpdater,
    sessionStore: SessionStore,
    appScope: CoroutineScope,
) : Initializer {
    init {
        userStateSummaryScheduler.summaryStateData
            .onEach {
                // Comparing with true makes a null isShowHost count as not a host.
                if (it.tags.isShowHost == true) {
                    val userFlags = sessionStore.userSessionFlags()
                    // Both flags are reset only when the session is currently certified.
                    if(userFlags.isShowHostCertified) {
                        sessionStore.updateIsShowHostCertified(false)
                        sessionStore.updateIsPoshShowsHostEligiblePopupSeen(false)
                    }
                }
            }
            // only pass summaries whose show update is newer than the stored timestamp
            .filter { summary ->
                Timber.i("ShowSubscriber  called")
                // A summary with no show, or a show with no updatedAt, is dropped here.
                val updatedAt = summary.show?.updatedAt ?: return@filter false
                val dateObj = Date.from(updatedAt.toInstant())
                val timeStampForShows =
                    timeStampRepository.getTimeStamp("SHOW_UPDATE_DTM")
                val lastUpdatedTime = timeStampForShows?.lastUpdateDtm
                // With no stored timestamp, any dated show passes; an equal time is not before, so
                // it is filtered out.
                if (lastUpdatedTime == null || lastUpdatedTime.before(dateObj)) {
                    return@filter true
                }
                return@filter false
            }
            .onEach {
                val updatedAt = it.show?.updatedAt
                // The null check is repeated because the filter's check does not carry into this
                // lambda.
                updatedAt?.let { date ->
                    poshShowUpdater.fetchShowsAndUpdate(
                        Date.from(date.toInstant())
                    )
                }
            }
            .launchIn(appScope)
    }
}
