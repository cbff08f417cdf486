/*
 * What the commerce activity itself shows for the flow's current state: a progress indicator
 * while an order or offer is created or fetched, a dialog for a failure or an identity or auction
 * error (answered with PurchaseInput.UserInput.DialogClick), and nothing while a screen of the flow
 * is open or a non-purchase flow runs.
 */
package com.dravador.payment.v2

import com.dravador.core.ErrorModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

sealed interface UiModel {
    object Idle : UiModel

    object Loading : UiModel

    data class Dialog(val errorModel: ErrorModel) : UiModel
}

fun Flow<CommerceState<out CommerceInput>>.mapStateToUiModel(): Flow<UiModel> =
    map { state ->
        when (state) {
            is PurchaseState.CreateListingOrder,
            is PurchaseState.CreateLivestreamListingOrder,
            is PurchaseState.CreateBundleOrder,
            is PurchaseState.CreateListingOffer,
            is PurchaseState.CreateBundleOffer,
            is PurchaseState.GetOrder,
            is PurchaseState.GetOffer,
            is PurchaseState.CreatingOrder,
            is PurchaseState.CreatingOffer -> UiModel.Loading

            is PurchaseState.OrderCreationFailed -> UiModel.Dialog(state.error)
            is PurchaseState.OfferCreationFailed -> UiModel.Dialog(state.error)
            is PurchaseState.ShowIdentityVerificationDialog -> UiModel.Dialog(state.errorModel)
            is PurchaseState.ShowIdentityVerificationInProgressDialog -> UiModel.Dialog(state.errorModel)
            is PurchaseState.ShowInAuctionListingErrorDialog -> UiModel.Dialog(state.errorModel)
            else -> UiModel.Idle
        }
    }.distinctUntilChanged()
