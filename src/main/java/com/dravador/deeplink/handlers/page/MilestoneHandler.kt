/*
 * Opens the congratulations screen of a milestone for a milestone/:id link.
 */
package com.dravador.deeplink.handlers.page

import android.net.Uri
import com.dravador.deeplink.Deeplink
import com.dravador.deeplink.DeeplinkHandler
import com.dravador.deeplink.result.DeeplinkResult
import com.dravador.di.scope.AppComponent
import com.dravador.navigation.pages.MilestonePageData
import com.squareup.anvil.annotations.ContributesMultibinding
import java.util.UUID
import javax.inject.Inject

/**
 * Anvil adds this handler to AppComponent's DeeplinkHandler set, and the :id placeholder supplies
 * the "id" key read below.
 */
@Deeplink("milestone/:id")
@ContributesMultibinding(AppComponent::class)
class MilestoneHandler @Inject constructor(): DeeplinkHandler {

    /**
     * getValue throws NoSuchElementException if "id" is missing, rather than building page data
     * with no milestone.
     */
    override suspend fun getDeeplinkResult(
        uri: Uri,
        from: UUID,
        pathValues: Map<String, String>
    ): DeeplinkResult {
        // The path value goes into mileStoneId unchanged, so milestone/7 yields mileStoneId "7",
        // and the query string is not read.
        return DeeplinkResult.PageData(
            MilestonePageData(mileStoneId = pathValues.getValue("id"), from = from)
        )
    }
}
