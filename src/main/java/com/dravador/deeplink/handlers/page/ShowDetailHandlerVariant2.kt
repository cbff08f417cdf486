/*
 * Opens one live show for a show_details/:showId link, in the live show activity.
 */
package com.dravador.deeplink.handlers.page

import android.net.Uri
import com.dravador.deeplink.Deeplink
import com.dravador.deeplink.DeeplinkHandler
import com.dravador.deeplink.result.DeeplinkResult
import com.dravador.di.scope.AppComponent
import com.dravador.navigation.pages.PoshShowPageData
import com.squareup.anvil.annotations.ContributesMultibinding
import java.util.UUID
import javax.inject.Inject

/**
 * Second pattern for the page ShowDetailHandlerVariant1 opens; only the first path segment
 * differs, and both read the key showId.
 */
@Deeplink("show_details/:showId")
@ContributesMultibinding(AppComponent::class)
class ShowDetailHandlerVariant2 @Inject constructor(): DeeplinkHandler {

    override suspend fun getDeeplinkResult(
        uri: Uri,
        from: UUID,
        pathValues: Map<String, String>
    ): DeeplinkResult {
        // For show_details/xyz with showId mapped to "xyz", the page gets "xyz"; getValue throws
        // NoSuchElementException when the key is missing, and no query parameter is read.
        return DeeplinkResult.PageData(
            PoshShowPageData(showId = pathValues.getValue("showId"), from = from)
        )
    }
}
