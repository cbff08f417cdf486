/*
 * The inputs of a purchase (order or offer) flow that PurchaseState folds: what the network calls
 * report (Loading, Success, the failures), what the checkout screens report as they open and
 * finish, and what the user does (a dialog click, a choice on the success page).
 */
package com.dravador.payment.v2

import com.dravador.core.ErrorModel
import com.dravador.models.address.Address
import com.dravador.models.checkout.CheckoutContainer
import com.dravador.models.checkout.CheckoutData
import com.dravador.models.checkout.CheckoutPresentation
import com.dravador.payment.success.SuccessAction
import com.dravador.payment.v2.method.SelectedPayment
import com.dravador.ui.fragments.base.DialogInteractionType

sealed interface PurchaseInput : CommerceInput {

    sealed interface SystemInput : PurchaseInput {
        /** The order or offer is being created or fetched. */
        object Loading : SystemInput

        data class Success(
            val container: CheckoutContainer<CheckoutData, CheckoutPresentation>
        ) : SystemInput

        data class Failed(val error: ErrorModel) : SystemInput

        data class LaunchIdentityVerification(
            val errorModel: ErrorModel.Launch.IdentityVerification
        ) : SystemInput

        data class LaunchIdentityVerificationInProgress(
            val errorModel: ErrorModel.Launch.IdentityVerification
        ) : SystemInput

        data class InAuctionListingError(val errorModel: ErrorModel.Fallback) : SystemInput

        object IdentityVerificationOpened : SystemInput

        object IdentityVerificationReturn : SystemInput

        object PreCheckoutOpened : SystemInput

        data class PreCheckoutResult(
            val container: CheckoutContainer<CheckoutData, CheckoutPresentation>,
            val selectedPayment: SelectedPayment
        ) : SystemInput

        object CheckoutAddressOpened : SystemInput

        /** An address was added to the checkout, which the server answered with its data. */
        data class AddressAdded(val checkoutData: CheckoutData) : SystemInput

        object CheckoutOpened : SystemInput

        data class ContinueToSubmission(val shipping: Address) : SystemInput

        data class UpdateContainer(
            val container: CheckoutContainer<CheckoutData, CheckoutPresentation>
        ) : SystemInput

        data class CompleteCheckout(
            val container: CheckoutContainer<CheckoutData, CheckoutPresentation>
        ) : SystemInput

        object SubmissionOpened : SystemInput

        object CancelSubmission : SystemInput

        /** The checkout screen was left without completing. */
        object Release : SystemInput
    }

    sealed interface UserInput : PurchaseInput {
        data class DialogClick(val type: DialogInteractionType) : UserInput

        data class CompleteWithAction(
            val container: CheckoutContainer<CheckoutData, CheckoutPresentation>,
            val action: SuccessAction
        ) : UserInput
    }
}
