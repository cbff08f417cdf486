/*
 * Declares the one-shot events that the listing editor can emit as UiEvent values, each carrying
 * only the data its handler reads.
 */
package com.dravador.listing.editor.v2.ui

import android.net.Uri
import com.dravador.core.string.Format
import com.dravador.core.string.StringResOnly
import com.dravador.core.viewmodel.UiEvent
import com.dravador.listing.editor.v2.models.Action
import com.dravador.models.listing.Id

/**
 * Being sealed, every subtype is declared here, so a when over these events can be exhaustive
 * without an else branch.
 */
sealed class ListingEditorUiEvent : UiEvent {
    data class TrackSuggestedPrice(
        val elementName: String,
        val suggestedPrice: Format?,
        val content: String?
    ) : ListingEditorUiEvent()

    data class CompleteFlow(val id: Id, val remoteImageUri: Uri) : ListingEditorUiEvent()

    /**
     * Objects hold no data, so each of these events has one shared instance.
     */
    object MissingListingIdRequirementNotMet : ListingEditorUiEvent()

    object ScrollToListingPrice : ListingEditorUiEvent()

    data class ShippingLoading(val isLoading: Boolean) : ListingEditorUiEvent()

    data class ErrorConfirmation(
        val title: Format,
        val message: Format,
        val retryAction: Action
    ) : ListingEditorUiEvent()

    data class PhoneNumberRequired(val callParameter: String?) : ListingEditorUiEvent()
    /**
     * message is nullable, so a handler must cope with an inventory error that has no text.
     */
    data class InventoryUpdateError(val listingId: Id, val message: String?) :
        ListingEditorUiEvent()

    data class DraftSaved(val savedMessage: StringResOnly) : ListingEditorUiEvent()

    data class CertifyListing(val uri: Uri) : ListingEditorUiEvent()
}
