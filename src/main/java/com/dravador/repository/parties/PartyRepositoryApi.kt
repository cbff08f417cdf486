/*
 * The posh parties kept in the local database: the ones on now, all of them, one by id.
 */
package com.dravador.repository.parties

import com.dravador.db.parties.model.Party
import java.time.ZonedDateTime

interface PartyRepository {
    /**
     * Parties that started before currentDate and end after it.
     */
    suspend fun getCurrentParties(currentDate: ZonedDateTime): List<Party>

    suspend fun getAllParties(): List<Party>

    suspend fun getParty(partyId: String): Party?

    suspend fun isCurrentParty(partyId: String, currentDate: ZonedDateTime): Boolean

    /** Replaces the stored parties with these. */
    suspend fun updateAllParties(parties: List<Party>)
}
