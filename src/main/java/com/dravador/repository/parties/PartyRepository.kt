/*
 * Bridges the suspend queries of PartyRepository to blocking calls, each wrapper running one query
 * inside runBlocking on the calling thread and returning its result unchanged.
 * DeprecationLevel.ERROR makes any Kotlin call to these wrappers fail to compile and points to the
 * suspend function named in ReplaceWith.
 */
package com.dravador.repository.parties

import com.dravador.db.parties.model.Party
import java.time.ZonedDateTime
import kotlinx.coroutines.runBlocking

@Deprecated("Use suspend function when moving to kotlin",
        ReplaceWith("getCurrentParties"),
        DeprecationLevel.ERROR)
/**
 * Declares InterruptedException for Java callers, because runBlocking throws it if the blocked
 * thread is interrupted while the query is running.
 */
@Throws(InterruptedException::class)
fun PartyRepository.getCurrentPartiesJava(currentDate: ZonedDateTime): List<Party>{
    return runBlocking {
        getCurrentParties(currentDate)
    }
}

@Deprecated("Use suspend function when moving to kotlin",
        ReplaceWith("getAllParties"),
        DeprecationLevel.ERROR)
fun PartyRepository.getAllPartiesJava(): List<Party>{
    return runBlocking {
        getAllParties()
    }
}

@Deprecated("Use suspend function when moving to kotlin",
        ReplaceWith("getParty"),
        DeprecationLevel.ERROR)
fun PartyRepository.getPartyJava(partyId: String): Party?{
    return runBlocking {
        getParty(partyId)
    }
}

@Deprecated("Use suspend function when moving to kotlin",
        ReplaceWith("isCurrentParty"),
        DeprecationLevel.ERROR)
fun PartyRepository.isCurrentPartyJava(partyId: String, currentDate: ZonedDateTime): Boolean{
    return runBlocking {
        isCurrentParty(partyId, currentDate)
    }
}
