/*
 * Publishes a listing once the editor has reached ListingUpdated, then records an external
 * analytics event and fires a new-listing notification. The steps run in order, so if
 * publishListing throws, neither the tracking nor the notification happens.
 */
package com.dravador.listing.editor.v2.action.handlers

import com.dravador.listing.editor.v2.models.Action
import com.dravador.listing.editor.v2.models.ActionResult
import com.dravador.listing.editor.v2.models.ListingEditorState
import com.dravador.models.domains.Money
import com.dravador.models.listing.brand.ListingBrand
import com.dravador.models.listing.catalog.Catalog
import com.dravador.notifications.ListingNotificationManager
import com.dravador.repository.v2.listing.ListingRepository
import com.dravador.utils.tracking.analytics.ExternalAnalyticsHelper
import com.dravador.utils.tracking.analytics.ExternalTrackingData

class PublishListingHandler(
    private val listingRepository: ListingRepository,
    private val notificationManager: ListingNotificationManager,
    private val externalAnalyticsHelper: ExternalAnalyticsHelper
) : ActionHandler {
    override fun canRun(state: ListingEditorState): Boolean {
        return state is ListingEditorState.ListingUpdated
    }

    override suspend fun handle(action: Action, state: ListingEditorState): ActionResult {
        require(action is Action.TransientAction.PublishListing)
        require(state is ListingEditorState.ListingUpdated)

        // Share and party ids travel as comma-joined strings, so ids ["a", "b"] are sent as "a,b".
        val response = listingRepository.publishListing(
            listingId = state.id.id,
            shareIds = action.implicitShareIds.joinToString(","),
            eventsIds = action.partyIds.joinToString(","),
            isListingCertified = action.isListingCertified
        )

        // required for tracking args
        val formModel = action.formModel
        // The catalog and price fields must already hold a Catalog and a Money; the brand is
        // optional on the form, so it may be null.
        externalAnalyticsHelper.track(
            ExternalTrackingData.ListingCreateDataV2(
                listingId = state.id.id,
                brand = formModel.brand.value as ListingBrand?,
                catalog = formModel.catalog.value as Catalog,
                listingPrice = formModel.listingPrice.value as Money
            )
        )

        // The notification is built from the publish response, so it can only follow the
        // repository call.
        notificationManager.fireNewListingCreatedMessage(response.presentation)
        return ActionResult.ListingPublished(state.id, action)
    }
}
