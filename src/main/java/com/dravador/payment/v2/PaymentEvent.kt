package com.dravador.payment.v2

import com.dravador.core.ErrorModel
import com.dravador.models.payment.method.MethodType
import com.dravador.models.payment.method.PaymentMethodContainer
import com.dravador.payment.v2.method.ThreeDSData
import com.dravador.payment.v2.provider.results.ProviderResult

/**
 * Events of the payment flow.
 */
sealed interface PaymentEvent {

    /**
     * Events for deleting a payment method.
     */
    sealed interface Delete : PaymentEvent {
        /**
         * Loading state for Delete Payment method.
         */
        data class Loading(val methodType: MethodType) : Delete

        /**
         * Success state for Delete Payment method.
         */
        data class Successful(val methodType: MethodType) : Delete

        /**
         * Failure state for Delete Payment method.
         */
        data class Failed(val methodType: MethodType, val error: ErrorModel) : Delete
    }

    /**
     * Events for the init calls.
     */
    sealed interface Init : PaymentEvent {

        /**
         * Loading state for the init calls.
         */
        data class Loading(val methodType: MethodType) : Init

        /**
         * Successful state for the init calls.
         */
        object Success : Init

        /**
         * Failure state for the init calls.
         */
        data class Failed(val methodType: MethodType, val error: ErrorModel) : Init
    }

    /**
     * Carries a [ProviderResult].
     */
    data class Result(val value: ProviderResult) : PaymentEvent

    /**
     * Events for saving a payment method.
     */
    sealed interface Save : PaymentEvent {
        /**
         * Loading state for the Saving new payment data.
         */
        data class Loading(val methodType: MethodType) : Save

        /**
         * Success state for after the new payment method is saved.
         */
        data class Successful(val container: PaymentMethodContainer) : Save

        /**
         * Failure state for after the new payment method fails to save.
         */
        data class Failed(val methodType: MethodType, val error: ErrorModel) : Save
    }

    /**
     * Events of the 3ds flow.
     */
    sealed interface ThreeDs : PaymentEvent {
        /**
         * Failed to fetch the token for the 3ds flow.
         */
        data class TokenFetchFailed(val errorModel: ErrorModel) : ThreeDs
        /**
         * 3ds error with its data.
         */
        data class ThreeDsError(val data: ThreeDSData) : ThreeDs
    }

    /**
     * Events for updating a payment method.
     */
    sealed interface Update : PaymentEvent {
        /**
         * Loading state for Updating Payment method.
         */
        data class Loading(val methodType: MethodType) : Update

        /**
         * Success state for Updating Payment method.
         */
        data class Successful(val container: PaymentMethodContainer) : Update

        /**
         * Failure state for Update Payment method.
         */
        data class Failed(val methodType: MethodType, val error: ErrorModel) : Update
    }
}
