/*
 * Opens a category's channel for a category/:categoryId/posts link, with the link's request JSON
 * as the listing filter.
 */
package com.dravador.deeplink.handlers.page

import android.net.Uri
import com.dravador.deeplink.Deeplink
import com.dravador.deeplink.DeeplinkHandler
import com.dravador.deeplink.result.DeeplinkResult
import com.dravador.di.scope.AppComponent
import com.dravador.navigation.pages.CategoryPageData
import com.squareup.anvil.annotations.ContributesMultibinding
import java.util.UUID
import javax.inject.Inject

/**
 * The trailing posts segment is ignored: the result matches what the category/:categoryId handler
 * returns for the same id and request.
 */
@Deeplink("category/:categoryId/posts")
@ContributesMultibinding(AppComponent::class)
class CategoryHandlerVariant2 @Inject constructor(): DeeplinkHandler {

    /**
     * Reads categoryId from pathValues, which must contain it, and only the request parameter from
     * uri.
     */
    override suspend fun getDeeplinkResult(
        uri: Uri,
        from: UUID,
        pathValues: Map<String, String>
    ): DeeplinkResult {
        // requestQueryParam is null when the link carries no request; when request is repeated,
        // only its first value is used.
        return DeeplinkResult.PageData(
            CategoryPageData(
                categoryId = pathValues.getValue("categoryId"),
                requestQueryParam = uri.getQueryParameter("request"),
                from = from,
            )
        )
    }
}
