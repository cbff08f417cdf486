/*
 * Opens the people of a brand for a brands/:brandName/users link, filtered by the link's request
 * JSON.
 */
package com.dravador.deeplink.handlers.page

import android.net.Uri
import com.dravador.deeplink.Deeplink
import com.dravador.deeplink.DeeplinkHandler
import com.dravador.deeplink.result.DeeplinkResult
import com.dravador.di.scope.AppComponent
import com.dravador.navigation.pages.ChannelGroup
import com.dravador.navigation.pages.UsersChannelContainerPageData
import com.squareup.anvil.annotations.ContributesMultibinding
import java.util.UUID
import javax.inject.Inject

/**
 * The placeholder here is brandName, not brandId, so the key read below differs from the other
 * brand handlers; renaming either side breaks the lookup.
 */
@Deeplink("brands/:brandName/users")
@ContributesMultibinding(AppComponent::class)
class BrandUsersHandler @Inject constructor(): DeeplinkHandler {

    /**
     * getValue throws NoSuchElementException if brandName is missing from pathValues; uri is used
     * only for the request parameter.
     */
    override suspend fun getDeeplinkResult(
        uri: Uri,
        from: UUID,
        pathValues: Map<String, String>
    ): DeeplinkResult {
        // The group is always BRAND and the brand name travels as channelType, as a name rather
        // than an id; requestQueryParam is null when request is absent.
        return DeeplinkResult.PageData(
            UsersChannelContainerPageData(
                channelGroup = ChannelGroup.BRAND,
                channelType = pathValues.getValue("brandName"),
                requestQueryParam = uri.getQueryParameter("request"),
                from = from,
            )
        )
    }
}
