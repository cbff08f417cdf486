/*
 * Opens a channel named by its raw group and id for a
 * channel_group/:channel_group_name/channel/:channel_id link. The target query parameter picks
 * people (user) or listings (post), tab the tab to open first.
 */
package com.dravador.deeplink.handlers.page

import android.net.Uri
import com.dravador.deeplink.Deeplink
import com.dravador.deeplink.DeeplinkHandler
import com.dravador.deeplink.result.DeeplinkResult
import com.dravador.di.scope.AppComponent
import com.dravador.navigation.pages.ChannelGroupPageData
import com.squareup.anvil.annotations.ContributesMultibinding
import java.util.UUID
import javax.inject.Inject

@Deeplink("channel_group/:channel_group_name/channel/:channel_id")
@ContributesMultibinding(AppComponent::class)
class ChannelGroupHandlerVariant1 @Inject constructor(): DeeplinkHandler {

    override suspend fun getDeeplinkResult(
        uri: Uri,
        from: UUID,
        pathValues: Map<String, String>
    ): DeeplinkResult {
        return DeeplinkResult.PageData(
            ChannelGroupPageData(
                channelGroup = pathValues.getValue("channel_group_name"),
                channelIdOrType = pathValues.getValue("channel_id"),
                isDeeplinkFlag = true,
                tab = uri.getQueryParameter("tab"),
                target = uri.getQueryParameter("target"),
                requestQueryParam = uri.getQueryParameter("request"),
                from = from,
            )
        )
    }
}
