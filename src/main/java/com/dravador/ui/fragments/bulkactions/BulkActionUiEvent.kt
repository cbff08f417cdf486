/*
 * Declares the closed set of UI events that a bulk action on listings can emit, from confirming
 * the action through per-item status, errors, cancellation and completion. Because the class is
 * sealed, every subtype is declared here, so a `when` over BulkActionUiEvent can be exhaustive
 * without an else branch.
 */
package com.dravador.ui.fragments.bulkactions

import com.dravador.core.string.Format
import com.dravador.core.viewmodel.UiEvent

sealed class BulkActionUiEvent: UiEvent {

    data class ActionConfirmation(
        val title: Format,
        val copy: Format,
        val positiveMessage: Format
    ): BulkActionUiEvent()

    /**
     * ListingProcessing, ListingDone and ListingSkipped have identical fields, so a handler can
     * tell them apart only by subtype, never by their data.
     */
    data class ListingProcessing(
        val position: Int,
        val message: Format,
        val showProgressBar: Boolean
    ): BulkActionUiEvent()

    data class ListingDone(
        val position: Int,
        val message: Format,
        val showProgressBar: Boolean
    ): BulkActionUiEvent()

    data class ListingSkipped(
        val position: Int,
        val message: Format,
        val showProgressBar: Boolean
    ): BulkActionUiEvent()

    /**
     * The two completion events also share identical fields; only the subtype separates them.
     */
    data class ProcessingCompleteAlert(
        val copy: Format,
        val totalCompleted: Int
    ): BulkActionUiEvent()

    data class ProcessingCompleteAutoHide(
        val copy: Format,
        val totalCompleted: Int
    ): BulkActionUiEvent()

    data class ProcessingError(
        val position: Int,
        val copy: Format,
        val totalCompleted: Int
    ): BulkActionUiEvent()

    data class InvalidShippingDiscountError(
        val position: Int,
        val copy: Format,
        val screenName: String,
    ): BulkActionUiEvent()

    data class RateLimitError(
        val position: Int,
        val totalCompleted: Int
    ): BulkActionUiEvent()

    data class InvalidPartyShareError(
        val position: Int,
        val totalCompleted: Int
    ): BulkActionUiEvent()

    data class CancelProcessing(
        val title: Format,
        val copy: Format,
        val totalCompleted: Int
    ): BulkActionUiEvent()

    data class PostValidationError(val position: Int): BulkActionUiEvent()

    /**
     * This is an object rather than a data class because it carries no data, so there is only one
     * instance.
     */
    object SwitchToProcessingExperience: BulkActionUiEvent()
}
