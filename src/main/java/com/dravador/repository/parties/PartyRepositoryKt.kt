/*
 * Blocking bridges to PartyRepository's suspend functions: each wrapper runs its suspend call
 * inside runBlocking and holds the calling thread until the result comes back.
 * DeprecationLevel.ERROR stops Kotlin code from compiling against these wrappers and points it to
 * the suspend function named in ReplaceWith.
 */
package com.dravador.repository.parties

import com.dravador.db.parties.model.Party
import java.time.ZonedDateTime
import kotlinx.coroutines.runBlocking

@Deprecated(
    message = "Use suspend function when moving to kotlin",
    replaceWith = ReplaceWith(
        expression = "getCurrentParties", imports = []
    ),
    level = DeprecationLevel.ERROR
)
@Throws(InterruptedException::class)
fun PartyRepository.getCurrentPartiesJava(currentDate: ZonedDateTime): List<Party> = runBlocking {
    return@runBlocking getCurrentParties(currentDate)
}

@Deprecated(
    message = "Use suspend function when moving to kotlin", replaceWith = ReplaceWith(
        expression = "getAllParties", imports = []
    ), level = DeprecationLevel.ERROR
)
fun PartyRepository.getAllPartiesJava(): List<Party> = runBlocking {
    return@runBlocking getAllParties()
}

@Deprecated(
    message = "Use suspend function when moving to kotlin",
    replaceWith = ReplaceWith(
        expression = "getParty", imports = []
    ),
    level = DeprecationLevel.ERROR
)
/**
 * A null from getParty passes through unchanged as this wrapper's nullable result.
 */
fun PartyRepository.getPartyJava(partyId: String): Party? = runBlocking {
    return@runBlocking getParty(partyId)
}

@Deprecated(
    message = "Use suspend function when moving to kotlin",
    replaceWith = ReplaceWith(
        expression = "isCurrentParty", imports = []
    ),
    level = DeprecationLevel.ERROR
)
fun PartyRepository.isCurrentPartyJava(
    partyId: String,
    currentDate: ZonedDateTime,
): Boolean = runBlocking {
    return@runBlocking isCurrentParty(partyId, currentDate)
}
