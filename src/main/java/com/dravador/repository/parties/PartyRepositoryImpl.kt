/*
 * PartyRepository over PartyDao.
 */
package com.dravador.repository.parties

import com.dravador.db.parties.dao.PartyDao
import com.dravador.db.parties.model.Party
import java.time.ZonedDateTime
import javax.inject.Inject

/**
 * Keeps no state; every call goes straight to PartyDao.
 */
class PartyRepositoryImpl @Inject constructor(
    private val partyDao: PartyDao,
) : PartyRepository {

    override suspend fun getCurrentParties(currentDate: ZonedDateTime): List<Party> =
        partyDao.getCurrentParties(currentDate)

    override suspend fun getAllParties(): List<Party> = partyDao.getAllParties()

    /**
     * The DAO gives null for an unknown id.
     */
    override suspend fun getParty(partyId: String): Party? = partyDao.getParty(partyId)

    /**
     * Loads every party current at currentDate and scans for the id. The result is false both for
     * an unknown id and for a party that is not current.
     */
    override suspend fun isCurrentParty(partyId: String, currentDate: ZonedDateTime): Boolean =
        partyDao.getCurrentParties(currentDate).any { it.id == partyId }

    /**
     * The replacement itself is done by the DAO in one call.
     */
    override suspend fun updateAllParties(parties: List<Party>) = partyDao.updateAllParties(parties)
}
