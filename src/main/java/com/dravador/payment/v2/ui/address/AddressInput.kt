/*
 * The inputs of the checkout's address step (AddressState): the form's validation result, the
 * address checker's answer, the posting of the address with its OTP detour, the user's choice
 * among the checker's suggestions, and dialog clicks.
 */
package com.dravador.payment.v2.ui.address

import com.dravador.address.form.AddressError
import com.dravador.core.ErrorModel
import com.dravador.models.address.AddressCheckerResults
import com.dravador.models.address.AddressPayload
import com.dravador.models.address.CheckerAddress
import com.dravador.models.checkout.CheckoutData
import com.dravador.models.checkout.PostCheckoutContainer
import com.dravador.ui.fragments.base.DialogInteractionType

sealed interface AddressInput {
    /** The checker or the post has started. */
    object Loading : AddressInput

    object ValidateAddress : AddressInput

    data class ValidationSuccess(val payload: AddressPayload) : AddressInput

    data class ValidationError(val error: AddressError) : AddressInput

    data class CheckerSuccessful(val result: AddressCheckerResults) : AddressInput

    data class Failed(val error: ErrorModel) : AddressInput

    data class PostSuccessful(val container: PostCheckoutContainer<out CheckoutData>) : AddressInput

    data class PostFailure(val error: ErrorModel) : AddressInput

    /** The server wants the phone verified first, on the page at url. */
    data class OtpRequired(val url: String) : AddressInput

    object OTPLaunched : AddressInput

    object OTPSuccess : AddressInput

    object OTPFailed : AddressInput

    object ConfirmationOpened : AddressInput

    data class ConfirmationResult(val selectedAddress: CheckerAddress) : AddressInput

    object ConfirmationCanceled : AddressInput

    data class DialogClick(val type: DialogInteractionType) : AddressInput
}
