/*
 * Sealed set of events and states that the listing-details view model emits to its screen. Each
 * case is either a bare object used as a signal or a data class carrying what the screen needs, so
 * a `when` over it can be exhaustive without an else branch.
 */
package com.dravador.listing.details

import com.dravador.core.error.UiErrorData
import com.dravador.core.string.StringResOnly
import com.dravador.data_model.models.ListingDetails

sealed class ListingDetailUiModel {
    object Finish : ListingDetailUiModel()
    object UpdateLikeState : ListingDetailUiModel()
    data class LikeListing(val newLikeState: Boolean, val listingDetails: ListingDetails) : ListingDetailUiModel()
    object BlockSuccessful : ListingDetailUiModel()
    /**
     * The listener defaults to a no-op, so callers that only need the error shown can omit it.
     * Because it is a lambda, equality of two instances depends on lambda identity.
     */
    data class ListingDetailsError(
        val uiErrorData: UiErrorData,
        val listener: () -> Unit = {}
    ) : ListingDetailUiModel()

    data class FireListingDeletedNotification(val listingId: String) : ListingDetailUiModel()
    data class ShowAlertMessage(val title: StringResOnly?, val message: StringResOnly) : ListingDetailUiModel()
    data class Error(val uiErrorData: UiErrorData) : ListingDetailUiModel()
    data class ShowBlankOverlay(val res: StringResOnly) : ListingDetailUiModel()
    object HideBlankOverlay : ListingDetailUiModel()
    object CloneListing : ListingDetailUiModel()
    object FinishAndShowAppUpdateScreen : ListingDetailUiModel()
    /**
     * Identifies the removed comment by its adapter index rather than by an id.
     */
    data class CommentDeleted(val adapterIndex: Int) : ListingDetailUiModel()
    /**
     * Unlike the other message cases, the message here is a plain Int rather than a StringResOnly.
     */
    data class AutoHideDialogMessage(val message: Int) : ListingDetailUiModel()
    data class ShowLoading(val message: StringResOnly) : ListingDetailUiModel()
    object HideLoading : ListingDetailUiModel()
}
