/*
 * Opens a party's page for a parties/:id link, with the party's event JSON when the party is in the
 * local database.
 */
package com.dravador.deeplink.handlers.page

import android.net.Uri
import com.dravador.deeplink.Deeplink
import com.dravador.deeplink.DeeplinkHandler
import com.dravador.deeplink.result.DeeplinkResult
import com.dravador.di.scope.AppComponent
import com.dravador.navigation.pages.PartyDetailPageData
import com.dravador.repository.parties.PartyRepository
import com.squareup.anvil.annotations.ContributesMultibinding
import java.util.UUID
import javax.inject.Inject

/**
 * PartyDetailHandlerVariant1 ("party/:id") and PartyDetailHandlerVariant3 ("events/:id") have this
 * same body, so a change made to one is not seen by the others.
 */
@Deeplink("parties/:id")
@ContributesMultibinding(AppComponent::class)
class PartyDetailHandlerVariant2 @Inject constructor(
    private val partyRepository: PartyRepository
): DeeplinkHandler {

    override suspend fun getDeeplinkResult(
        uri: Uri,
        from: UUID,
        pathValues: Map<String, String>
    ): DeeplinkResult {
        // getValue throws if the "id" key is missing. The id stays a string exactly as it came in
        // the path.
        val partyId = pathValues.getValue("id")
        // When getParty returns null, partyEventJson is null and the page still opens with just
        // partyId and from.
        return DeeplinkResult.PageData(
            PartyDetailPageData(
                partyId = partyId,
                partyEventJson = partyRepository.getParty(partyId)?.partyEventJson,
                from = from,
            )
        )
    }
}
