/*
 * The inputs CheckoutState folds (state + input): what the user does on the checkout screen and
 * the pages it opens (user inputs), and what the payment providers, the server calls and the
 * opened pages report back (system inputs).
 */
package com.dravador.payment.v2.ui.checkout

import android.os.Parcelable
import com.dravador.core.ErrorModel
import com.dravador.models.address.Address
import com.dravador.models.checkout.CheckoutContainer
import com.dravador.models.checkout.CheckoutData
import com.dravador.models.checkout.CheckoutPresentation
import com.dravador.models.checkout.PostCheckoutContainer
import com.dravador.payment.v2.method.SelectedPayment
import com.dravador.payment.v2.method.ThreeDSData
import com.dravador.payment.v2.model.PaymentNonceModel
import com.dravador.ui.fragments.base.DialogInteractionType
import kotlinx.parcelize.Parcelize

sealed interface CheckoutInput {

    sealed interface UserInput : CheckoutInput {
        object SubmitClick : UserInput

        object SelectPayment : UserInput

        object CancelPaymentSelection : UserInput

        data class OnPaymentSelection(val selectedPayment: SelectedPayment) : UserInput

        /** A payment method added after a failed submit. */
        data class OnAddPaymentMethod(val payment: SelectedPayment) : UserInput

        object SelectAddress : UserInput

        object CancelAddressSelection : UserInput

        data class OnAddressSelection(val shippingAddress: Address) : UserInput

        object CancelShippingOptionSelection : UserInput

        data class ShippingOptionSelected(val data: CheckoutData) : UserInput

        object ShippingSavingsBannerClicked : UserInput

        object OnProcessingFeeInfoClick : UserInput

        object DismissProcessingFeeInfo : UserInput

        data class DialogClick(val type: DialogInteractionType) : UserInput

        object ContinueShopping : UserInput
    }

    sealed interface SystemInput : CheckoutInput {
        object AddressOpened : SystemInput

        object ShippingOptionOpened : SystemInput

        object PaymentOpened : SystemInput

        object AddressLoading : SystemInput

        data class AddressSuccess(val container: PostCheckoutContainer<CheckoutData>) : SystemInput

        data class AddressFailed(val error: ErrorModel) : SystemInput

        /** The address list fetched again after a failed submit, with the address to ship to. */
        data class OnAddressListFetched(val selectedAddress: Address) : SystemInput

        /** The payment list fetched again after a failed submit, with the payment to use. */
        data class OnPaymentListFetched(val selectedPayment: SelectedPayment) : SystemInput

        object ProviderInitialized : SystemInput

        /** A provider's nonce, with the device data collected with it, if any. */
        data class PaymentNonceSuccess(val nonce: PaymentNonceModel, val data: String?) : SystemInput

        data class PaymentDeviceDataSuccess(val data: String) : SystemInput

        object PaymentCancelled : SystemInput

        object AffirmCancelled : SystemInput

        data class AffirmFailed(val error: ErrorModel) : SystemInput

        object SubmitLoading : SystemInput

        data class SubmitSuccess(val container: PostCheckoutContainer<CheckoutData>) : SystemInput

        data class SubmitFailed(val error: ErrorModel) : SystemInput

        /** The server asks for a 3DS challenge before it takes the payment. */
        data class ThreeDsError(val data: ThreeDSData) : SystemInput

        object ThreeDsStarted : SystemInput

        /** The challenge's answer, sent with the next submit as its 3DS token. */
        data class ThreeDsSucceeded(val response: String) : SystemInput

        data class ThreeDsFailed(val error: ErrorModel) : SystemInput

        object ContinueToSubmission : SystemInput

        /** The result of fetching the checkout again while a state waits on it (see Loading). */
        data class OnContainerRefreshPerformed(
            val result: Result<CheckoutContainer<CheckoutData, CheckoutPresentation>>
        ) : SystemInput

        /** PayPal's setup finished: the buyer picks the payment again. */
        object OnPayPalSetupHasBeenDone : SystemInput

        /** What the payment reported while the buyer pays. */
        data class OnPaymentInfoChanged(val paymentState: PaymentInfoState) : SystemInput

        /** The buyer's payment preference fetched after a failed submit, and whether fetching it failed. */
        data class OnPaymentPreferenceFetched(val error: Boolean, val response: PaymentPreferenceResponse) : SystemInput

        object SuccessPageOpened : SystemInput

        object SuccessPageWithAdsOpened : SystemInput
    }
}

/** What the payment reports while the buyer pays; a failure may ask to be shown as a banner. */
sealed interface PaymentInfoState : Parcelable

@Parcelize
data class PayFailed(val isPaymentBanner: Boolean) : PaymentInfoState

/** The payment preference the server answers for a checkout: the payment chosen for it, if any. */
data class PaymentPreferenceResponse(private val checkoutPayment: CheckoutPaymentChoice) {
    fun getCheckoutPayment(): CheckoutPaymentChoice = checkoutPayment
}

data class CheckoutPaymentChoice(val selected: SelectedPayment?)
