/*
 * Opens a showroom's channel for a showroom/:id link, with the link's request JSON as the listing
 * filter.
 */
package com.dravador.deeplink.handlers.page

import android.net.Uri
import com.dravador.deeplink.Deeplink
import com.dravador.deeplink.DeeplinkHandler
import com.dravador.deeplink.result.DeeplinkResult
import com.dravador.navigation.pages.ShowRoomPageData
import java.util.UUID

@Deeplink("showroom/:id")
object ShowRoomDeeplinkHandler : DeeplinkHandler {

    override suspend fun getDeeplinkResult(
        uri: Uri,
        from: UUID,
        pathValues: Map<String, String>
    ): DeeplinkResult {
        return DeeplinkResult.PageData(
            ShowRoomPageData(
                showroomId = pathValues.getValue("id"),
                requestQueryParam = uri.getQueryParameter("request"),
                from = from,
            )
        )
    }
}
