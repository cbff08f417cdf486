/*
 * Opens the category feature channel for a category_feature/:id link.
 */
package com.dravador.deeplink.handlers.page

import android.net.Uri
import com.dravador.deeplink.Deeplink
import com.dravador.deeplink.DeeplinkHandler
import com.dravador.deeplink.result.DeeplinkResult
import com.dravador.di.scope.AppComponent
import com.dravador.navigation.pages.ChannelGroup
import com.dravador.navigation.pages.ChannelPageData
import com.squareup.anvil.annotations.ContributesMultibinding
import java.util.UUID
import javax.inject.Inject

/**
 * The channel group is fixed at CATEGORY_FEATURE; only the id segment varies between links.
 */
@Deeplink("category_feature/:id")
@ContributesMultibinding(AppComponent::class)
class CategoryFeatureHandler @Inject constructor(): DeeplinkHandler {

    /**
     * Requires id in pathValues, since getValue throws NoSuchElementException when it is missing;
     * unlike the category handlers, no request parameter is read.
     */
    override suspend fun getDeeplinkResult(
        uri: Uri,
        from: UUID,
        pathValues: Map<String, String>
    ): DeeplinkResult {
        // The id is passed unchanged as channelIdOrType, and isDeeplinkFlag is always true for
        // this handler.
        return DeeplinkResult.PageData(
            ChannelPageData(
                channelGroup = ChannelGroup.CATEGORY_FEATURE,
                channelIdOrType = pathValues.getValue("id"),
                isDeeplinkFlag = true,
                from = from,
            )
        )
    }
}
