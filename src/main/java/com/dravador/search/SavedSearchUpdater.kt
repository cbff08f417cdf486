package com.dravador.search

import com.dravador.db.timestamps.model.TimeStamp
import com.dravador.repository.saved_search.SavedSearchRepository
import com.dravador.repository.timestamps.TimeStampRepository
import com.dravador.repository.user.UserRepository
import com.dravador.search.searchfragment.models.SavedSearchFilterModel
import com.dravador.search.searchfragment.models.toSavedSearch
import com.dravador.utils.DateUtils
import java.util.Date
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * keeps saved search up to date with backend
 */
class SavedSearchUpdater(
    private val userRepository: UserRepository,
    private val savedSearchRepository: SavedSearchRepository,
    private val timeStampRepository: TimeStampRepository,
    private val scope: CoroutineScope,
    private val dispatcher: CoroutineContext
) {

    /**
     * gets the latest saved searches and updates the db
     * @param loggedInUserId the user to get the saved searches for
     */
    fun updateSavedSearch(loggedInUserId: String) {
        // Returns at once; the fetch and db writes run later in scope.
        scope.launch(dispatcher) {
            val response = userRepository.getSavedSearches(loggedInUserId)
            val counter = System.currentTimeMillis()
            // Each kept item's createdAt is counter plus 10ms times its index in the response, so
            // creation order follows the backend order. With counter 1000, index 2 gets 1020. A
            // failed item is dropped but leaves its index gap.
            val searches = response.data.mapIndexedNotNull { index, response: SavedSearchFilterModel ->
                try {
                    // add a 10ms gap to the time stamp this guaranties the order this search was created
                    val createdAt = DateUtils.getTimeStampStringFromUTCDate(Date(counter + (10 * index)))
                    response.toSavedSearch(createdAt)
                } catch (ex: Exception) {
                    // skip this one if it fails out
                    null
                }
            }
            // Searches are stored before the cache time. If updatedAt can't be parsed,
            // checkNotNull throws after the searches are stored, and the cache time keeps its old
            // value.
            savedSearchRepository.updateAll(searches)
            // update the cache time
            updateCacheDTM(checkNotNull(DateUtils.getDateFromString(response.meta.updatedAt)))
        }
    }

    private suspend fun updateCacheDTM(updatedAt: Date) {
        timeStampRepository.insertOrUpdate(
            TimeStamp(timeStampTag = SAVED_SEARCH_CACHE_DTM, lastUpdateDtm = updatedAt)
        )
    }

    /**
     * checks to see if the current timestamp in the db is before the updated at date
     * @param updatedAt the date that represents when the saved search was last changed on the backend
     * @return true if the saved search dtm cached from the db is before the given date
     */
    @Deprecated(
        message = "Should use the suspend function this was written to support java should also remove the listener.",
        level = DeprecationLevel.ERROR,
        replaceWith = ReplaceWith("lastUpdatedBefore")
    )
    fun lastUpdatedBeforeJava(updateAt: Date): Boolean {
        // Blocks the calling thread until the db read finishes.
        return runBlocking(Dispatchers.IO) {
            lastUpdatedBefore(updateAt)
        }
    }

    /**
     * checks to see if the current timestamp in the db is before the updated at date
     * @param updatedAt the date that represents when the saved search was last changed on the backend
     * @return true if the saved search dtm cached from the db is before the given date
     */
    suspend fun lastUpdatedBefore(updatedAt: Date): Boolean {
        val lastUpdateDtm = getCurrentSavedSearchTimeStamp()
        // With no stored timestamp this returns true, so an empty db always counts as out of date.
        return lastUpdateDtm?.lastUpdateDtm?.before(updatedAt) ?: true
    }

    private suspend fun getCurrentSavedSearchTimeStamp(): TimeStamp? {
        return timeStampRepository.getTimeStamp(SAVED_SEARCH_CACHE_DTM)
    }

    companion object {
        /**
         * Same key for writing and reading the cache time.
         */
        const val SAVED_SEARCH_CACHE_DTM = "SAVED_SEARCH_CACHE_DTM"
    }
}
