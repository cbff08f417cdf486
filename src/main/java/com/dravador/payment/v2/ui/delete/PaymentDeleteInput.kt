/*
 * Defines the inputs a payment-delete screen reacts to: system results of the delete request
 * (loading, success, or failure carrying an ErrorModel) and user actions (delete, dialog
 * interaction).
 */
package com.dravador.payment.v2.ui.delete

import com.dravador.core.ErrorModel
import com.dravador.ui.fragments.base.DialogInteractionType

sealed interface PaymentDeleteInput {

    sealed interface SystemInput : PaymentDeleteInput {
        object PaymentDeleteLoading : SystemInput
        object PaymentDeleteSuccessful : SystemInput
        data class PaymentDeleteFailed(val error: ErrorModel) : SystemInput
    }

    sealed interface UserInput : PaymentDeleteInput {
        object Delete : UserInput
        data class OnDialogInteraction(val interactionType: DialogInteractionType) : UserInput
    }
}
