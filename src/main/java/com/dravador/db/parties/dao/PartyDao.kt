/*
 * Room access to the parties table: bulk insert, lookup by id, queries splitting parties into
 * future, current and past against a caller-given time, and a transactional full replace.
 */
package com.dravador.db.parties.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.dravador.db.parties.model.Party
import java.time.ZonedDateTime

@Dao
interface PartyDao {
    /**
     * IGNORE keeps the stored row when an id already exists, so that party is skipped, not
     * updated.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertParties(parties: List<Party>)

    @Transaction
    @Query("SELECT * FROM parties")
    suspend fun getAllParties(): List<Party>

    @Query("SELECT * FROM parties where id = :partyId")
    suspend fun getParty(partyId: String): Party

    @Transaction
    @Query("SELECT * FROM parties where start_time > :time")
    suspend fun getFutureParties(time: ZonedDateTime): List<Party>

    /**
     * Comparisons are strict, so a party starting exactly at time is neither current nor future.
     */
    @Transaction
    @Query("SELECT * FROM parties where start_time < :time and end_time > :time")
    suspend fun getCurrentParties(time: ZonedDateTime): List<Party>

    @Transaction
    @Query("SELECT * FROM parties where id = :partyId and start_time < :time and end_time > :time")
    suspend fun getMatchingCurrentPartyById(partyId: String, time: ZonedDateTime): Party

    @Transaction
    @Query("SELECT * FROM parties where start_time < :time and end_time < :time")
    suspend fun getPastParties(time: ZonedDateTime): List<Party>

    @Transaction
    @Query("DELETE FROM parties")
    suspend fun deleteAllParties()

    /**
     * Delete and insert share one transaction, so the table is replaced whole; because it is
     * emptied first, IGNORE only drops repeated ids within parties.
     */
    @Transaction
    suspend fun updateAllParties(parties: List<Party>) {
        deleteAllParties()
        insertParties(parties)
    }
}
