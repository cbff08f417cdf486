/*
 * Models the last steps of checkout as immutable states that form a state machine: plus takes a
 * CheckoutInput and returns the next CheckoutState. Submit moves to SubmittingToServer on
 * SubmitLoading. SubmitFailed goes back to Ready on a dialog click. SubmitSuccessful moves to
 * Submitted or WaitingToContinueShopping. Any other input is handed to ignoreAndLogInput, and its
 * result becomes the state. Each state is Parcelable through a hand-written CREATOR whose reads
 * must mirror writeToParcel field for field.
 */
package com.dravador.payment.v2.ui.checkout

import android.os.Parcel
import android.os.Parcelable
import com.dravador.core.ErrorModel
import com.dravador.models.address.Address
import com.dravador.models.checkout.CheckoutContainer
import com.dravador.models.checkout.CheckoutData
import com.dravador.models.checkout.CheckoutPresentation
import com.dravador.payment.v2.method.SelectedPayment

sealed interface CheckoutState : Parcelable {

    /**
     * Holds everything gathered before submission, including device data, the retry count and an
     * optional 3DS token and billing address id.
     */
    data class Submit(
        override val container: CheckoutContainer<CheckoutData, CheckoutPresentation>,
        override val shippingAddress: Address,
        override val selectedPayment: SelectedPayment,
        override val isPaymentError: Boolean,
        val deviceData: String?,
        val retryCount: Int,
        val threeDsToken: String?,
        val billingAddressId: String?
    ) : CheckoutState {
        /**
         * Fixed at false in all three states shown, so none of them flags a banner error.
         */
        override val isPaymentBannerError: Boolean
            get() = false

        /**
         * Only SubmitLoading advances this state. SubmittingToServer gets six values, and
         * threeDsToken and billingAddressId are not among them.
         */
        override fun plus(input: CheckoutInput): CheckoutState {
            return when (input) {
                is CheckoutInput.SystemInput.SubmitLoading -> SubmittingToServer(
                    container,
                    shippingAddress,
                    selectedPayment,
                    isPaymentError,
                    deviceData,
                    retryCount
                )

                else -> {
                    ignoreAndLogInput(this, input)
                }
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Submit> = Creator()
        }

        class Creator : Parcelable.Creator<Submit> {
            /**
             * Reads must follow the exact order of writeToParcel. The !! makes a null container,
             * address or payment throw a NullPointerException instead of building a state with a
             * null non-null field.
             */
            override fun createFromParcel(parcel: Parcel) =
                Submit(
                    parcel.readParcelable(Submit::class.java.classLoader)!!,
                    parcel.readParcelable(Submit::class.java.classLoader)!!,
                    parcel.readParcelable(Submit::class.java.classLoader)!!,
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString()
                )

            /**
             * Returns an all-null array of the requested size, for example five nulls for size 5.
             */
            override fun newArray(size: Int) = arrayOfNulls<Submit?>(size)
        }

        override fun describeContents() = 0

        /**
         * Writes the fields in constructor order so Creator can read them back by position.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(container, flags)
            parcel.writeParcelable(shippingAddress, flags)
            parcel.writeParcelable(selectedPayment, flags)
            // Parcel has no boolean writer here, so true is stored as 1 and false as 0. On
            // reading, any non-zero int becomes true.
            parcel.writeInt(if (isPaymentError) 1 else 0)
            parcel.writeString(deviceData)
            parcel.writeInt(retryCount)
            parcel.writeString(threeDsToken)
            parcel.writeString(billingAddressId)
        }
    }

    /**
     * A failed submission. selectedPayment may be null here, unlike in Submit and
     * SubmitSuccessful.
     */
    data class SubmitFailed(
        override val container: CheckoutContainer<CheckoutData, CheckoutPresentation>,
        override val shippingAddress: Address,
        override val selectedPayment: SelectedPayment?,
        override val isPaymentError: Boolean,
        val error: ErrorModel
    ) : CheckoutState {
        override val isPaymentBannerError: Boolean
            get() = false

        override fun plus(input: CheckoutInput): CheckoutState {
            // Dismissing the error dialog returns to Ready. The banner flag passed along is this
            // state's isPaymentBannerError, which is always false.
            return when (input) {
                is CheckoutInput.UserInput.DialogClick -> Ready(
                    container,
                    shippingAddress,
                    selectedPayment,
                    isPaymentBannerError,
                    isPaymentError
                )

                else -> ignoreAndLogInput(this, input)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SubmitFailed> = Creator()
        }

        class Creator : Parcelable.Creator<SubmitFailed> {
            override fun createFromParcel(parcel: Parcel) =
                SubmitFailed(
                    parcel.readParcelable(SubmitFailed::class.java.classLoader)!!,
                    parcel.readParcelable(SubmitFailed::class.java.classLoader)!!,
                    parcel.readParcelable(SubmitFailed::class.java.classLoader),
                    parcel.readInt() != 0,
                    parcel.readParcelable(SubmitFailed::class.java.classLoader)!!
                )

            override fun newArray(size: Int) = arrayOfNulls<SubmitFailed?>(size)
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(container, flags)
            parcel.writeParcelable(shippingAddress, flags)
            // Can write null, matching the nullable read in Creator.
            parcel.writeParcelable(selectedPayment, flags)
            parcel.writeInt(if (isPaymentError) 1 else 0)
            parcel.writeParcelable(error, flags)
        }
    }

    /**
     * A confirmed submission. Which state comes next depends on whether the user dismisses the
     * dialog or a success page with ads opens.
     */
    data class SubmitSuccessful(
        override val container: CheckoutContainer<CheckoutData, CheckoutPresentation>,
        override val shippingAddress: Address,
        override val selectedPayment: SelectedPayment,
        override val isPaymentError: Boolean
    ) : CheckoutState {
        override val isPaymentBannerError: Boolean
            get() = false

        override fun plus(input: CheckoutInput): CheckoutState {
            // A DialogClick leads to Submitted, and SuccessPageWithAdsOpened leads to
            // WaitingToContinueShopping. Both carry the same four values unchanged.
            return when (input) {
                is CheckoutInput.UserInput.DialogClick -> Submitted(
                    container,
                    shippingAddress,
                    selectedPayment,
                    isPaymentError
                )

                is CheckoutInput.SystemInput.SuccessPageWithAdsOpened -> WaitingToContinueShopping(
                    container,
                    shippingAddress,
                    selectedPayment,
                    isPaymentError
                )

                else -> ignoreAndLogInput(this, input)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SubmitSuccessful> = Creator()
        }

        class Creator : Parcelable.Creator<SubmitSuccessful> {
            /**
             * Reads four values in the order writeToParcel wrote them. All three objects are
             * required to be non-null.
             */
            override fun createFromParcel(parcel: Parcel) =
                SubmitSuccessful(
                    parcel.readParcelable(SubmitSuccessful::class.java.classLoader)!!,
                    parcel.readParcelable(SubmitSuccessful::class.java.classLoader)!!,
                    parcel.readParcelable(SubmitSuccessful::class.java.classLoader)!!,
                    parcel.readInt() != 0
                )

            override fun newArray(size: Int) = arrayOfNulls<SubmitSuccessful?>(size)
        }

        override fun describeContents() = 0

        /**
         * Must stay in step with Creator. Adding a field means appending it in both places at the
         * same position.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(container, flags)
            parcel.writeParcelable(shippingAddress, flags)
            parcel.writeParcelable(selectedPayment, flags)
            parcel.writeInt(if (isPaymentError) 1 else 0)
        }
    }
}
