package com.dravador.payment.v2.method

import android.os.Parcelable
import com.dravador.models.payment.method.MethodType
import com.dravador.models.payment.method.Status
import com.dravador.models.payment.provider.ProviderType

/**
 * Interface that every selected payment implement.
 * Encapsulates a selected payment method in it's entirety.
 */
sealed interface SelectedPayment : Parcelable {

    /**
     * Indicates the type of the method.
     */
    val methodType: MethodType

    /**
     * Indicates the type of the provider that the method is built on.
     */
    val providerType: ProviderType

    /**
     * Indicates the status of the payment method.
     */
    val status: Status

    /**
     * The optional token of the payment method.
     */
    val token: String?

    /**
     * The optional URL to the logo of the payment method.
     */
    val imageUrl: String?

    /**
     * The optional id of the payment method.
     */
    val paymentInfoId: String?

    /**
     * Method to be implemented by the data class of this interface. A copy function that allows
     * for updating the token of the final payment object.
     */
    fun copy(updatedToken: String): SelectedPayment
}
