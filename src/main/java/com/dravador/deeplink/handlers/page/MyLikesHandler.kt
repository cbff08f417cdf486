/*
 * Turns a my_likes deeplink into the likes page. It forwards the URI's request query parameter as
 * the page's deeplink value along with the from id, and it reads no session.
 */
package com.dravador.deeplink.handlers.page

import android.net.Uri
import com.dravador.deeplink.Deeplink
import com.dravador.deeplink.DeeplinkHandler
import com.dravador.deeplink.result.DeeplinkResult
import com.dravador.di.scope.AppComponent
import com.dravador.navigation.pages.MyLikesPageData
import com.squareup.anvil.annotations.ContributesMultibinding
import java.util.UUID
import javax.inject.Inject

@Deeplink("my_likes")
@ContributesMultibinding(AppComponent::class)
class MyLikesHandler @Inject constructor(): DeeplinkHandler {

    override suspend fun getDeeplinkResult(
        uri: Uri,
        from: UUID,
        pathValues: Map<String, String>
    ): DeeplinkResult {
        return DeeplinkResult.PageData(
            MyLikesPageData(
                requestQueryParam = uri.getQueryParameter("request"),
                from = from
            )
        )
    }
}
