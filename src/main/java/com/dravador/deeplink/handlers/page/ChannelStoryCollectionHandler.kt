/*
 * Opens the stories of a channel for a channel_group/.../channel_collection/story link; the
 * display query parameter titles the page, request filters it.
 */
package com.dravador.deeplink.handlers.page

import android.net.Uri
import com.dravador.deeplink.Deeplink
import com.dravador.deeplink.DeeplinkHandler
import com.dravador.deeplink.result.DeeplinkResult
import com.dravador.di.scope.AppComponent
import com.dravador.models.story.feed.StoryChannelInfo
import com.dravador.navigation.pages.StoriesChannelPageData
import com.squareup.anvil.annotations.ContributesMultibinding
import java.util.UUID
import javax.inject.Inject

/**
 * Anvil adds this handler to the AppComponent's set of DeeplinkHandler bindings. It keeps no
 * state, so any instance made by its no-argument constructor gives the same results.
 */
@Deeplink("channel_group/:channel_group_name/channel/:channel_id/channel_collection/story")
@ContributesMultibinding(AppComponent::class)
class ChannelStoryCollectionHandler @Inject constructor(): DeeplinkHandler {

    /**
     * Builds the result from the link alone and never suspends. The router's pathValues must hold
     * both channel_group_name and channel_id, because getValue throws NoSuchElementException when
     * a key is missing.
     */
    override suspend fun getDeeplinkResult(
        uri: Uri,
        from: UUID,
        pathValues: Map<String, String>
    ): DeeplinkResult {
        // For channel_group/women/channel/dresses/channel_collection/story?display=Dresses,
        // channelGroup is women, channelType is dresses and channelDisplay is Dresses. An absent
        // request or display query value becomes null.
        return DeeplinkResult.PageData(
            StoriesChannelPageData(
                storyChannelInfo = StoryChannelInfo(
                    requestParams = uri.getQueryParameter("request"),
                    channelGroup = pathValues.getValue("channel_group_name"),
                    channelType = pathValues.getValue("channel_id"),
                    channelDisplay = uri.getQueryParameter("display"),
                ),
                from = from,
            )
        )
    }
}
