/*
 * Relists a sold listing for an action/relist link: the listing named by the id query parameter
 * is copied into the listing editor through the re-posh dialog. A link without an id does nothing.
 */
package com.dravador.deeplink.handlers.page

import android.net.Uri
import com.dravador.deeplink.Deeplink
import com.dravador.deeplink.DeeplinkHandler
import com.dravador.deeplink.result.DeeplinkResult
import com.dravador.di.scope.AppComponent
import com.dravador.navigation.pages.ListingFlowType
import com.dravador.navigation.pages.ReposhConfirmDialogPageData
import com.dravador.utils.FeatureManager
import com.squareup.anvil.annotations.ContributesMultibinding
import java.util.UUID
import javax.inject.Inject

/**
 * The graph builds it with the FeatureManager; the re-posh dialog reads the features it needs
 * itself.
 */
@Deeplink("action/relist")
@ContributesMultibinding(AppComponent::class)
class RelistHandler @Inject constructor(
    @Suppress("unused") private val featureManager: FeatureManager,
) : DeeplinkHandler {

    override suspend fun getDeeplinkResult(
        uri: Uri,
        from: UUID,
        pathValues: Map<String, String>
    ): DeeplinkResult {
        val listingId = uri.getQueryParameter("id")
        if (listingId.isNullOrEmpty()) {
            return DeeplinkResult.NoOp
        }
        return DeeplinkResult.PageData(
            ReposhConfirmDialogPageData(
                listingId = listingId,
                flowType = ListingFlowType.RELIST_LISTING,
                from = from,
            )
        )
    }
}
