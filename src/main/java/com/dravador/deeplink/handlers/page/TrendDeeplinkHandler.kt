/*
 * Opens a trend for a trend/:id link: a trend is a channel of the style tag group, showing
 * listings filtered by the link's request JSON.
 */
package com.dravador.deeplink.handlers.page

import android.net.Uri
import com.dravador.deeplink.Deeplink
import com.dravador.deeplink.DeeplinkHandler
import com.dravador.deeplink.result.DeeplinkResult
import com.dravador.navigation.pages.ChannelGroup
import com.dravador.navigation.pages.ChannelGroupPageData
import java.util.UUID

@Deeplink("trend/:id")
object TrendDeeplinkHandler : DeeplinkHandler {

    override suspend fun getDeeplinkResult(
        uri: Uri,
        from: UUID,
        pathValues: Map<String, String>
    ): DeeplinkResult {
        return DeeplinkResult.PageData(
            ChannelGroupPageData(
                channelGroup = ChannelGroup.STYLE_TAG.value,
                channelIdOrType = pathValues.getValue("id"),
                isDeeplinkFlag = true,
                tab = null,
                target = "post",
                requestQueryParam = uri.getQueryParameter("request"),
                from = from,
            )
        )
    }
}
