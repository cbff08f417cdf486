/*
 * Room access to the show table, picking rows by how their start (st) and end (et) compare with a
 * given instant, newest start first. Future rows start after the instant, current rows contain it
 * inclusively, and past rows start before it. So a show with st 10:00 and et 11:00, queried at
 * 10:30, appears in both the current and past lists but not in the future list.
 */
package com.dravador.db.posh.shows.doa

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.dravador.db.posh.shows.model.Show
import java.time.ZonedDateTime

@Dao
interface ShowDao {
    @Query(
        """
        SELECT *
        FROM show
        WHERE st > :startTime
        ORDER BY st DESC
        """,
    )
    suspend fun getFutureShows(startTime: ZonedDateTime): MutableList<Show>

    @Query(
        """
        SELECT *
        FROM show
        WHERE st <= :startTime 
        AND et >= :startTime
        ORDER BY st DESC
        """,
    )
    suspend fun getCurrentShows(startTime: ZonedDateTime): MutableList<Show>

    @Query(
        """
        SELECT *
        FROM show
        WHERE st <= :startTime
        AND et >= :startTime
        AND id = :showId
        ORDER BY st DESC
        LIMIT 1
        """,
    )
    suspend fun getMatchingCurrentShowById(showId: String, startTime: ZonedDateTime): Show

    @Query(
        """
        SELECT *
        FROM show
        WHERE st < :startTime
        ORDER BY st DESC
        """,
    )
    suspend fun getPastShows(startTime: ZonedDateTime): MutableList<Show>

    @Query(
        """
        SELECT *
        FROM show
        ORDER BY st DESC
        """,
    )
    suspend fun getAllShows(): MutableList<Show>

    @Query(
        """
        SELECT *
        FROM show
        WHERE id = :showId
        ORDER BY st DESC
        """,
    )
    suspend fun getShow(showId: String): Show

    /**
     * When a row with the same id already exists, REPLACE overwrites it, so the last entry for
     * each id wins.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertShows(shows: List<Show>)

    @Query("DELETE FROM show")
    suspend fun deleteAllShows()

    /**
     * Deletion and insertion run in one transaction, so the whole table is swapped for exactly the
     * given list. Rows missing from the list are removed.
     */
    @Transaction
    suspend fun updateAllShows(shows: List<Show>) {
        deleteAllShows()
        insertShows(shows)
    }
}
