/*
 * Defines the closed set of one-shot events for the offer details screen; because UIEvent is
 * sealed, a when over it can cover every subtype without an else branch.
 */
package com.dravador.ui.fragments.offers.details.models.ui

import com.dravador.core.error.BaseErrorData
import com.dravador.core.string.StringResOnly
import com.dravador.data_model.models.inner_models.Inventory
import com.dravador.payment.v2.CommerceMode
import com.dravador.ui.fragments.offers.details.models.data.OfferDetailsAction
import com.dravador.ui.fragments.offers.details.models.data.OfferDetailsWrapper
import com.dravador.ui.fragments.sizeselector.SizeSelectorDialogViewModel

sealed class UIEvent {
    data class Loading(val show: Boolean) : UIEvent()
    data class LaunchCheckout(
        val mode: CommerceMode.Offer
    ) : UIEvent()

    /**
     * Only offerDetailsWrapper is required; actionChain defaults to null and isRevertCounterFlow
     * to false, so a sender sets them only when needed.
     */
    data class LaunchCounter(
        val offerDetailsWrapper: OfferDetailsWrapper,
        val actionChain: String? = null,
        val isRevertCounterFlow: Boolean = false
    ) : UIEvent()

    data class LaunchSize(
        val inventory: Inventory,
        val listingId: String,
        val headerInfo: SizeSelectorDialogViewModel.SizeSelectorHeaderInfo,
        val actionChain: String? = null
    ) : UIEvent()

    /**
     * refresh defaults to false, so an error asks for no refresh unless the sender sets it.
     */
    data class Error(
        val uiErrorData: BaseErrorData,
        val refresh: Boolean = false
    ) : UIEvent()

    data class ConfirmationDialog(val option: OfferDetailsAction) : UIEvent()
    /**
     * A singleton with no data, since every LaunchHelp event is identical.
     */
    object LaunchHelp : UIEvent()

    data class NeedHelpDialog(val options: List<OfferDetailsAction>) : UIEvent()

    data class InventoryError(val message: StringResOnly) : UIEvent()

}
