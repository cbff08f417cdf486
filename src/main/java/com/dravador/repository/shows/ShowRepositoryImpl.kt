/*
 * Implements ShowRepository by delegating each call without caching or transformation: stored Show
 * records go through ShowDao, and feed requests go through ShowService. Anvil binds this class as
 * the ShowRepository for AppComponent, and SingleIn keeps one instance per component, so every
 * caller shares both dependencies.
 */
package com.dravador.repository.shows

import com.dravador.data_model.models.Feed
import com.dravador.db.posh.shows.doa.ShowDao
import com.dravador.db.posh.shows.model.Show
import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.http.api.v3.service.ShowService
import com.squareup.anvil.annotations.ContributesBinding
import java.time.ZonedDateTime
import javax.inject.Inject

@ContributesBinding(AppComponent::class)
@SingleIn(AppComponent::class)
class ShowRepositoryImpl @Inject constructor(
    private val showService: ShowService,
    private val showDao: ShowDao
) : ShowRepository {

    override suspend fun updateAllShowEvents(shows: List<Show>) = showDao.updateAllShows(shows)

    override suspend fun getShow(showId: String): Show? = showDao.getShow(showId)

    override suspend fun getAllShows(): MutableList<Show> = showDao.getAllShows()

    override suspend fun getCurrentShow(time: ZonedDateTime): MutableList<Show> =
        showDao.getCurrentShows(time)

    /**
     * The DAO lookup becomes a flag: any non-null match gives true and null gives false, so only
     * whether a match exists matters.
     */
    override suspend fun isCurrentShow(showId: String, time: ZonedDateTime): Boolean =
        showDao.getMatchingCurrentShowById(showId, time)?.let { true } ?: false

    override suspend fun getFutureShows(time: ZonedDateTime): MutableList<Show> =
        showDao.getFutureShows(time)

    override suspend fun getPastShows(time: ZonedDateTime): MutableList<Show> =
        showDao.getPastShows(time)

    /**
     * run only wraps the DAO call, and its value becomes this override's result, which the
     * interface fixes as Unit.
     */
    override suspend fun deleteAllShows() = run { showDao.deleteAllShows() }

    override suspend fun getTaggedLivestreams(tag: String, request: String): Feed =
        showService.getTaggedLivestreams(tag, request)

    override suspend fun getAllShowsFeed(userId: String): Feed =
        showService.getAllShowsFeed(userId)
}
