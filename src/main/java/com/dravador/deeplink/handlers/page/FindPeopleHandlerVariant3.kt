/*
 * Opens find people for a find_people link.
 */
package com.dravador.deeplink.handlers.page

import android.net.Uri
import com.dravador.deeplink.Deeplink
import com.dravador.deeplink.DeeplinkHandler
import com.dravador.deeplink.result.DeeplinkResult
import com.dravador.di.scope.AppComponent
import com.dravador.navigation.pages.FindPeoplePageData
import com.squareup.anvil.annotations.ContributesMultibinding
import java.util.UUID
import javax.inject.Inject

/**
 * Registered for find_people through the AppComponent handler multibinding; the handler holds no
 * state and has no dependencies.
 */
@Deeplink("find_people")
@ContributesMultibinding(AppComponent::class)
class FindPeopleHandlerVariant3 @Inject constructor(): DeeplinkHandler {

    override suspend fun getDeeplinkResult(
        uri: Uri,
        from: UUID,
        pathValues: Map<String, String>
    ): DeeplinkResult {
        // Query and path values are ignored; the result equals the FindPeoplePageData from the
        // connections, connections/fb and screens/find_people handlers.
        return DeeplinkResult.PageData(
            FindPeoplePageData(from = from)
        )
    }
}
