/*
 * Models checkout as an immutable state machine: each state answers plus(input) with the next
 * state, so callers fold user and network inputs in with state + input. Every state carries the
 * same container, shipping address, selected payment and two error flags, and each transition
 * copies them forward, changing only what the input touches. Inputs a state does not handle go to
 * ignoreAndLogInput, whose result is returned in place of a transition. Each concrete state writes
 * itself to a Parcel by hand, and its CREATOR must read the fields in exactly the order
 * writeToParcel wrote them. The two derived flags at the end read the state's type to drive the
 * shipping UI.
 */
package com.dravador.payment.v2.ui.checkout

import android.os.Parcel
import android.os.Parcelable
import com.dravador.models.address.Address
import com.dravador.models.checkout.CheckoutContainer
import com.dravador.models.checkout.CheckoutData
import com.dravador.models.checkout.CheckoutPresentation
import com.dravador.models.shipping.DeliveryType
import com.dravador.payment.v2.method.SelectedPayment
import com.dravador.payment.v2.ui.checkout.CheckoutInput.UserInput.CancelPaymentSelection
import com.dravador.payment.v2.ui.checkout.CheckoutInput.UserInput.CancelShippingOptionSelection
import com.dravador.payment.v2.ui.checkout.CheckoutInput.UserInput.OnPaymentSelection
import com.dravador.payment.v2.ui.checkout.CheckoutInput.UserInput.ShippingOptionSelected

/**
 * Common shape of every checkout state; the Parcelable bound lets any state be written to a Parcel
 * and rebuilt from it.
 */
sealed interface CheckoutState : Parcelable {
    /**
     * Every state requires the container, and every parcel reader forces it non-null with !!.
     */
    val container: CheckoutContainer<CheckoutData, CheckoutPresentation?>
    /**
     * Nullable here, but PostAddressSuccessful, AwaitingSubmissionResult and AwaitingOrderStatus
     * narrow it to a non-null Address.
     */
    val shippingAddress: Address?
    val selectedPayment: SelectedPayment?
    val isPaymentError: Boolean
    /**
     * Kept apart from isPaymentError so a payment failure can be shown as a banner instead of
     * inline; PostAddressSuccessful sets one and clears the other.
     */
    val isPaymentBannerError: Boolean

    /**
     * States never mutate, so the caller must keep the returned value as the new current state.
     */
    operator fun plus(input: CheckoutInput): CheckoutState

    /**
     * A transient state while the container is refreshed. Only the
     * [OnContainerRefreshPerformed] input is applied; every other input is ignored.
     */
    interface Loading : CheckoutState {
        /**
         * The refresh is applied to the properties of whatever class implements Loading, passed
         * through unchanged so the helper can build the next state from them.
         */
        override operator fun plus(input: CheckoutInput): CheckoutState = with(this) {
            // Only refresh results are handled, so user inputs that arrive during a refresh are
            // dropped rather than queued.
            when (input) {
                is OnContainerRefreshPerformed -> applyOnContainerRefreshPerformed(
                    container = container,
                    result = input.result,
                    address = shippingAddress,
                    payment = selectedPayment,
                    isPaymentError = isPaymentError,
                    isPaymentBannerError = isPaymentBannerError,
                )

                else -> ignoreAndLogInput(state = this, input = input)
            }
        }
    }

    /**
     * Waiting for the user to pick a payment method.
     */
    data class AwaitingPayment(
        override val container: CheckoutContainer<CheckoutData, CheckoutPresentation?>,
        override val shippingAddress: Address?,
        override val selectedPayment: SelectedPayment?,
        override val isPaymentBannerError: Boolean,
        override val isPaymentError: Boolean,
    ) : Parcelable, CheckoutState {

        /**
         * Both handled inputs lead back to Ready; everything else goes to ignoreAndLogInput.
         */
        override fun plus(input: CheckoutInput): CheckoutState = when (input) {
            // When this state was entered through PostAddressSuccessful's SelectPayment,
            // selectedPayment is null, so cancelling yields a Ready with no payment rather than
            // restoring the earlier one.
            CancelPaymentSelection -> {
                // Return back to the ready state
                Ready(
                    container = container,
                    shippingAddress = shippingAddress,
                    selectedPayment = selectedPayment,
                    isPaymentBannerError = isPaymentBannerError,
                    isPaymentError = isPaymentError,
                )
            }

            is OnPaymentSelection -> {
                // Takes the chosen payment and clears the banner flag, while an inline payment
                // error is carried over unchanged.
                Ready(
                    container = container,
                    shippingAddress = shippingAddress,
                    selectedPayment = input.selectedPayment,
                    isPaymentBannerError = false,
                    isPaymentError = isPaymentError,
                )
            }

            else -> ignoreAndLogInput(state = this, input = input)
        }

        companion object {
            @JvmField
            val CREATOR = object: Parcelable.Creator<AwaitingPayment> {
                // Reads in the order writeToParcel writes: container, address, payment, then the
                // banner flag before the error flag; a null container in the parcel throws
                // NullPointerException.
                override fun createFromParcel(parcel: Parcel) = AwaitingPayment(
                    container = parcel.readParcelable(AwaitingPayment::class.java.classLoader)!!,
                    shippingAddress = parcel.readParcelable(AwaitingPayment::class.java.classLoader),
                    selectedPayment = parcel.readParcelable(AwaitingPayment::class.java.classLoader),
                    isPaymentBannerError = parcel.readInt() != 0,
                    isPaymentError = parcel.readInt() != 0,
                )

                // Array factory required by Parcelable.Creator; every slot starts as null.
                override fun newArray(size: Int) = arrayOfNulls<AwaitingPayment>(size)

            }
        }

        /**
         * 0 because no file descriptors are written.
         */
        override fun describeContents(): Int = 0

        override fun writeToParcel(
            parcel: Parcel,
            flags: Int,
        ) {
            // writeParcelable records a null value, so nullable address and payment read back as
            // null.
            parcel.writeParcelable(container, flags)
            parcel.writeParcelable(shippingAddress, flags)
            parcel.writeParcelable(selectedPayment, flags)
            // Booleans are stored as 1 or 0 and read back with readInt() != 0.
            parcel.writeInt(if (isPaymentBannerError) 1 else 0)
            parcel.writeInt(if (isPaymentError) 1 else 0)
        }
    }

    /**
     * Waiting for the user to pick a shipping option.
     */
    data class AwaitingShippingOptionResult(
        override val container: CheckoutContainer<CheckoutData, CheckoutPresentation?>,
        override val shippingAddress: Address?,
        override val selectedPayment: SelectedPayment?,
        override val isPaymentBannerError: Boolean,
        override val isPaymentError: Boolean,
    ) : Parcelable, CheckoutState {

        /**
         * Cancelling, or choosing the same data, returns to Ready; new data moves straight to
         * PostAddressSuccessful with an address taken from that data.
         */
        override fun plus(input: CheckoutInput): CheckoutState {
            return when (input) {
                is CancelShippingOptionSelection -> {
                    Ready(
                        container = container,
                        shippingAddress = shippingAddress,
                        selectedPayment = selectedPayment,
                        isPaymentBannerError = isPaymentBannerError,
                        isPaymentError = isPaymentError,
                    )
                }

                is ShippingOptionSelected -> if (container.data == input.data) {
                    // No changes to the shipping option. Resume with the ready state
                    Ready(
                        container = container,
                        shippingAddress = shippingAddress,
                        selectedPayment = selectedPayment,
                        isPaymentBannerError = isPaymentBannerError,
                        isPaymentError = isPaymentError,
                    )
                } else {
                    // Only data is replaced; the presentation part of the container is kept.
                    val newContainer = container.copy(data = input.data)
                    // let is called without ?., so a missing shippingMethodInfo or deliveryInfo
                    // reaches requireNotNull as null and throws IllegalArgumentException instead
                    // of being skipped.
                    val nextAddress = newContainer.data.shippingMethodInfo?.deliveryInfo.let { info ->
                        requireNotNull(info)
                        // For example, a PICKUP_LOCATION option whose simplePickupLocation is null
                        // gives null here, and the requireNotNull that follows throws with the
                        // message shown.
                        when (info.deliveryType) {
                            DeliveryType.HOME_DELIVERY -> info.shippingAddress
                            DeliveryType.PICKUP_LOCATION -> info.simplePickupLocation?.address
                        }.let { requireNotNull(it) { "Either pickup location address or home address should be present" } }
                    }

                    // The previous shipping address is dropped in favour of the one derived from
                    // the chosen option.
                    PostAddressSuccessful(
                        newContainer,
                        nextAddress,
                        selectedPayment,
                        isPaymentBannerError,
                        isPaymentError,
                    )
                }

                else -> ignoreAndLogInput(state = this, input = input)
            }
        }

        companion object {
            @JvmField
            val CREATOR = object: Parcelable.Creator<AwaitingShippingOptionResult> {
                // Field order mirrors writeToParcel below, banner flag before error flag.
                override fun createFromParcel(parcel: Parcel) = AwaitingShippingOptionResult(
                    container = parcel.readParcelable(AwaitingShippingOptionResult::class.java.classLoader)!!,
                    shippingAddress = parcel.readParcelable(AwaitingShippingOptionResult::class.java.classLoader),
                    selectedPayment = parcel.readParcelable(AwaitingShippingOptionResult::class.java.classLoader),
                    isPaymentBannerError = parcel.readInt() != 0,
                    isPaymentError = parcel.readInt() != 0,
                )

                override fun newArray(size: Int) = arrayOfNulls<AwaitingShippingOptionResult>(size)

            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(
            parcel: Parcel,
            flags: Int,
        ) {
            parcel.writeParcelable(container, flags)
            parcel.writeParcelable(shippingAddress, flags)
            parcel.writeParcelable(selectedPayment, flags)
            parcel.writeInt(if (isPaymentBannerError) 1 else 0)
            parcel.writeInt(if (isPaymentError) 1 else 0)
        }
    }

    /**
     * The shipping address is set and the checkout data can be refreshed or completed.
     */
    data class PostAddressSuccessful(
        override val container: CheckoutContainer<CheckoutData, CheckoutPresentation?>,
        override val shippingAddress: Address,
        override val selectedPayment: SelectedPayment?,
        override val isPaymentError: Boolean,
        override val isPaymentBannerError: Boolean,
    ) : Parcelable, CheckoutState {

        /**
         * Handles container refreshes, entering payment selection, PayPal setup completion and
         * payment info updates; anything else is ignored.
         */
        override fun plus(input: CheckoutInput): CheckoutState = with(this) {
            when (input) {
                is OnContainerRefreshPerformed -> applyOnContainerRefreshPerformed(
                    container = container,
                    result = input.result,
                    address = shippingAddress,
                    payment = selectedPayment,
                    isPaymentError = isPaymentError,
                    isPaymentBannerError = isPaymentBannerError,
                )

                is SelectPayment -> AwaitingPayment(
                    container = container,
                    shippingAddress = shippingAddress,
                    selectedPayment = null,
                    isPaymentError = isPaymentError,
                    isPaymentBannerError = isPaymentBannerError,
                )

                // The copy keeps container and address but clears the payment and both error
                // flags, so a payment must be picked again.
                OnPayPalSetupHasBeenDone -> copy(
                    selectedPayment = null,
                    isPaymentError = false,
                    isPaymentBannerError = false,
                )

                is OnPaymentInfoChanged -> {
                    // input.paymentState is smart-cast to PayFailed here, which is what makes
                    // isPaymentBanner readable; only failures flagged for a banner take this
                    // branch.
                    if(input.paymentState is PayFailed && input.paymentState.isPaymentBanner) {
                        // Show the failure as a banner instead of an inline payment error
                        copy(
                            isPaymentError = false,
                            isPaymentBannerError = input.paymentState.isPaymentBanner,
                        )
                    } else {
                        // Any other payment state, including a PayFailed not meant for a banner,
                        // is stored as payData inside the container's data, and both flags stay as
                        // they were.
                        copy(
                            container = container.copy(
                                data = container.data.copy(payData = input.paymentState)
                            )
                        )
                    }
                }

                else -> ignoreAndLogInput(state = this, input = input)
            }
        }

        companion object {
            @JvmField
            val CREATOR = object: Parcelable.Creator<PostAddressSuccessful> {
                // Unlike AwaitingPayment, this state writes isPaymentError before
                // isPaymentBannerError and reads them in that order; the address is also required
                // non-null here.
                override fun createFromParcel(parcel: Parcel) = PostAddressSuccessful(
                    container = parcel.readParcelable(PostAddressSuccessful::class.java.classLoader)!!,
                    shippingAddress = parcel.readParcelable(PostAddressSuccessful::class.java.classLoader)!!,
                    selectedPayment = parcel.readParcelable(PostAddressSuccessful::class.java.classLoader),
                    isPaymentError = parcel.readInt() != 0,
                    isPaymentBannerError = parcel.readInt() != 0,
                )

                override fun newArray(size: Int) = arrayOfNulls<PostAddressSuccessful>(size)

            }
        }

        override fun describeContents(): Int = 0
        override fun writeToParcel(
            parcel: Parcel,
            flags: Int,
        ) {
            parcel.writeParcelable(container, flags)
            parcel.writeParcelable(shippingAddress, flags)
            parcel.writeParcelable(selectedPayment, flags)
            // Swapping these two writes without swapping the matching reads would exchange the
            // flags on restore.
            parcel.writeInt(if (isPaymentError) 1 else 0)
            parcel.writeInt(if (isPaymentBannerError) 1 else 0)
        }
    }

    /**
     * Waiting for the order submission to finish; every input is ignored.
     */
    data class AwaitingSubmissionResult(
        override val container: CheckoutContainer<CheckoutData, CheckoutPresentation?>,
        override val shippingAddress: Address,
        override val isPaymentError: Boolean,
    ) : Parcelable, CheckoutState {

        /**
         * Since plus never transitions, this state is only left when the caller replaces it
         * outright.
         */
        override fun plus(input: CheckoutInput): CheckoutState {
            return ignoreAndLogInput(state = this, input = input)
        }

        companion object {
            @JvmField
            val CREATOR = object: Parcelable.Creator<AwaitingSubmissionResult> {
                // Only container, address and error flag are read, matching the three values
                // written.
                override fun createFromParcel(parcel: Parcel) = AwaitingSubmissionResult(
                    container = parcel.readParcelable(AwaitingSubmissionResult::class.java.classLoader)!!,
                    shippingAddress = parcel.readParcelable(AwaitingSubmissionResult::class.java.classLoader)!!,
                    isPaymentError = parcel.readInt() != 0,
                )

                override fun newArray(size: Int) = arrayOfNulls<AwaitingSubmissionResult>(size)

            }
        }

        /**
         * Declared in the body with fixed values, so they are not constructor parameters and take
         * no part in equals, copy or the parcel.
         */
        override val selectedPayment: SelectedPayment? = null
        override val isPaymentBannerError: Boolean = false

        override fun describeContents(): Int = 0

        override fun writeToParcel(
            parcel: Parcel,
            flags: Int,
        ) {
            parcel.writeParcelable(container, flags)
            parcel.writeParcelable(shippingAddress, flags)
            parcel.writeInt(if (isPaymentError) 1 else 0)
        }
    }

    /**
     * Waiting for the status of a submitted order; every input is ignored.
     */
    data class AwaitingOrderStatus(
        override val container: CheckoutContainer<CheckoutData, CheckoutPresentation?>,
        override val shippingAddress: Address,
        override val selectedPayment: SelectedPayment,
        override val isPaymentBannerError: Boolean,
        override val isPaymentError: Boolean,
        val retryCount: Int,
    ): Parcelable, CheckoutState {
        /**
         * Returns whatever ignoreAndLogInput gives for any input, so retryCount is never changed
         * through plus.
         */
        override fun plus(input: CheckoutInput): CheckoutState {
            return ignoreAndLogInput(state = this, input = input)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(
            parcel: Parcel,
            flags: Int,
        ) {
            parcel.writeParcelable(container, flags)
            parcel.writeParcelable(shippingAddress, flags)
            parcel.writeParcelable(selectedPayment, flags)
            parcel.writeInt(if (isPaymentBannerError) 1 else 0)
            parcel.writeInt(if (isPaymentError) 1 else 0)
            // retryCount goes last, so the reader must read it after both flags.
            parcel.writeInt(retryCount)
        }

        companion object {
            @JvmField
            val CREATOR = object: Parcelable.Creator<AwaitingOrderStatus> {
                // Address and payment are both forced non-null, so a null value for either in the
                // parcel throws NullPointerException.
                override fun createFromParcel(parcel: Parcel) = AwaitingOrderStatus(
                    container = parcel.readParcelable(AwaitingOrderStatus::class.java.classLoader)!!,
                    shippingAddress = parcel.readParcelable(AwaitingOrderStatus::class.java.classLoader)!!,
                    selectedPayment = parcel.readParcelable(AwaitingOrderStatus::class.java.classLoader)!!,
                    isPaymentBannerError = parcel.readInt() != 0,
                    isPaymentError = parcel.readInt() != 0,
                    retryCount = parcel.readInt()
                )

                override fun newArray(size: Int) = arrayOfNulls<AwaitingOrderStatus>(size)

            }
        }

    }

    /**
     * True for Ready only when the container asks for delivery, and always while a shipping option
     * is being chosen; every other state gives false.
     */
    val isShippingCTA: Boolean
        get() = when (this) {
            is Ready -> container.shouldRequestDelivery
            is AwaitingShippingOptionResult -> true
            else -> false
        }

    /**
     * True only for Ready with a non-null address; other states report false even when they hold
     * an address.
     */
    val isShippingSet: Boolean
        get() = when (this) {
            is Ready -> shippingAddress != null
            else -> false
        }

    companion object {
        /**
         * Compile-time constant, reachable from callers as CheckoutState.ORDER_RETRY_COUNT.
         */
        const val ORDER_RETRY_COUNT = 2
    }
}
