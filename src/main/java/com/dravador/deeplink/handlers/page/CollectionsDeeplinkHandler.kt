/*
 * Opens a listing collection for a collections/:id link: a collection is a channel of the showroom
 * (merch post) group, filtered by the link's request JSON.
 */
package com.dravador.deeplink.handlers.page

import android.net.Uri
import com.dravador.deeplink.Deeplink
import com.dravador.deeplink.DeeplinkHandler
import com.dravador.deeplink.result.DeeplinkResult
import com.dravador.navigation.pages.ChannelGroup
import com.dravador.navigation.pages.ChannelGroupPageData
import java.util.UUID

@Deeplink("collections/:id")
object CollectionsDeeplinkHandler : DeeplinkHandler {

    override suspend fun getDeeplinkResult(
        uri: Uri,
        from: UUID,
        pathValues: Map<String, String>
    ): DeeplinkResult {
        return DeeplinkResult.PageData(
            ChannelGroupPageData(
                channelGroup = ChannelGroup.SHOW_ROOM.value,
                channelIdOrType = pathValues.getValue("id"),
                isDeeplinkFlag = true,
                tab = uri.getQueryParameter("tab"),
                target = "post",
                requestQueryParam = uri.getQueryParameter("request"),
                from = from,
            )
        )
    }
}
