/*
 * Opens a listing's comments for a posts/:id/comment link, with the comment query parameter
 * prefilled.
 */
package com.dravador.deeplink.handlers.page

import android.net.Uri
import com.dravador.deeplink.Deeplink
import com.dravador.deeplink.DeeplinkHandler
import com.dravador.deeplink.result.DeeplinkResult
import com.dravador.di.scope.AppComponent
import com.dravador.navigation.pages.CommentPageData
import com.squareup.anvil.annotations.ContributesMultibinding
import java.util.UUID
import javax.inject.Inject

/**
 * Matches posts/:id/comment; the listing/:id/comment handler produces identical CommentPageData
 * for the same id and query.
 */
@Deeplink("posts/:id/comment")
@ContributesMultibinding(AppComponent::class)
class ListingCommentHandlerVariant2 @Inject constructor(): DeeplinkHandler {

    override suspend fun getDeeplinkResult(
        uri: Uri,
        from: UUID,
        pathValues: Map<String, String>
    ): DeeplinkResult {
        // A missing id entry makes getValue throw NoSuchElementException; a missing comment
        // parameter gives null prefillText, and a present one arrives percent-decoded, so
        // comment=hi%21 becomes hi!.
        return DeeplinkResult.PageData(
            CommentPageData(
                listingId = pathValues.getValue("id"),
                prefillText = uri.getQueryParameter("comment"),
                from = from,
            )
        )
    }
}
