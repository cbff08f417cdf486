/*
 * Holds the address step of payment as a chain of immutable states that `plus` steps from one to
 * the next. The normal path runs Ready, Validate, CheckAddress, CheckingAddress, PostAddress,
 * PostingAddress and ends at AddressPosted. A partial checker match detours through
 * AddressConfirmation and AwaitingAddressConfirmation, and an OTP demand detours through LaunchOTP
 * and WaitingForOTP, both rejoining at PostAddress. Failure states show a dialog and return to
 * Ready on DialogClick. Every state is Parcelable so it can be saved and restored, and each
 * creator reads fields in the exact order its writeToParcel writes them.
 */
package com.dravador.payment.v2.ui.address

import android.os.Parcel
import android.os.Parcelable
import com.dravador.address.form.AddressError
import com.dravador.core.ErrorModel
import com.dravador.data.models.toPayload
import com.dravador.models.address.AddressCheckerResultStatus
import com.dravador.models.address.AddressCheckerResults
import com.dravador.models.address.AddressPayload
import com.dravador.models.checkout.CheckoutData
import com.dravador.models.checkout.PostCheckoutContainer

/**
 * States of the address step. Each state maps an [AddressInput] to the next state;
 * inputs a state doesn't handle are logged and leave it unchanged.
 */
sealed interface AddressState : Parcelable {
    /**
     * The operator lets callers write `state + input`. It never mutates the receiver; it returns
     * either a new state or whatever `ignoreAndLogInput` yields for inputs the state does not
     * expect.
     */
    operator fun plus(input: AddressInput): AddressState

    /**
     * Posting failed. Payload and error are kept for display, but DialogClick drops both and
     * returns to Ready, so a retry starts over from validation rather than re-posting this
     * payload.
     */
    data class PostFailed(
        val payload: AddressPayload,
        val error: ErrorModel,
    ) : AddressState {

        override fun plus(input: AddressInput): AddressState = when (input) {
            is AddressInput.DialogClick -> Ready
            else -> ignoreAndLogInput(input)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PostFailed> = object : Parcelable.Creator<PostFailed> {
                // Reads payload, then error, matching the write order below. The `!!` makes a
                // missing value throw instead of building a state with nulls. The class's own
                // class loader is passed so the nested Parcelable types can be resolved.
                override fun createFromParcel(parcel: Parcel): PostFailed = PostFailed(
                    payload = parcel.readParcelable(PostFailed::class.java.classLoader)!!,
                    error = parcel.readParcelable(PostFailed::class.java.classLoader)!!
                )

                // Standard array factory required by Parcelable.Creator; slots start null.
                override fun newArray(size: Int): Array<PostFailed?> = arrayOfNulls(size)
            }
        }

        /**
         * Returns 0 because no file descriptors are written, and the same holds for every state
         * here.
         */
        override fun describeContents(): Int = 0
        /**
         * The order must stay payload first, then error; swapping it breaks restore, because
         * createFromParcel reads positionally.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(payload, flags)
            parcel.writeParcelable(error, flags)
        }
    }

    /**
     * The post request is in flight. Its result input picks one of three exits, and every exit
     * except AddressPosted carries the payload forward.
     */
    data class PostingAddress(val payload: AddressPayload) : AddressState {

        /**
         * OtpRequired keeps the payload alongside the url so that, after OTP succeeds,
         * WaitingForOTP can post the same payload again.
         */
        override fun plus(input: AddressInput): AddressState = when (input) {
            is AddressInput.PostSuccessful -> AddressPosted(input.container)
            is AddressInput.PostFailure -> PostFailed(payload, input.error)
            is AddressInput.OtpRequired -> LaunchOTP(payload, input.url)
            else -> ignoreAndLogInput(input)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PostingAddress> = object : Parcelable.Creator<PostingAddress> {
                override fun createFromParcel(parcel: Parcel): PostingAddress = PostingAddress(
                    payload = parcel.readParcelable(PostingAddress::class.java.classLoader)!!
                )

                override fun newArray(size: Int): Array<PostingAddress?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(payload, flags)
        }
    }

    /**
     * A post is requested but not yet started. Only Loading advances it, so any other input leaves
     * the request pending.
     */
    data class PostAddress(val payload: AddressPayload) : AddressState {

        override fun plus(input: AddressInput): AddressState = when (input) {
            is AddressInput.Loading -> PostingAddress(payload)
            else -> ignoreAndLogInput(input)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PostAddress> = object : Parcelable.Creator<PostAddress> {
                override fun createFromParcel(parcel: Parcel): PostAddress = PostAddress(
                    payload = parcel.readParcelable(PostAddress::class.java.classLoader)!!
                )

                override fun newArray(size: Int): Array<PostAddress?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(payload, flags)
        }
    }

    /**
     * The address checker call is in flight for this payload.
     */
    data class CheckingAddress(val payload: AddressPayload) : AddressState {

        override fun plus(input: AddressInput): AddressState = when (input) {
            is AddressInput.CheckerSuccessful -> when (input.result.status) {
                // An exact match posts the payload exactly as the user entered it.
                AddressCheckerResultStatus.EXACT_MATCH_FOUND -> PostAddress(payload)
                // A partial match drops the entered payload and keeps only the checker results, so
                // the address that gets posted later comes from the user's choice among them.
                AddressCheckerResultStatus.PARTIAL_MATCH_FOUND -> AddressConfirmation(input.result)
            }
            is AddressInput.Failed -> CheckAddressFailed(payload, input.error)
            else -> ignoreAndLogInput(input)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CheckingAddress> = object : Parcelable.Creator<CheckingAddress> {
                override fun createFromParcel(parcel: Parcel): CheckingAddress = CheckingAddress(
                    payload = parcel.readParcelable(CheckingAddress::class.java.classLoader)!!
                )

                override fun newArray(size: Int): Array<CheckingAddress?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(payload, flags)
        }
    }

    /**
     * Checking is requested but not started; it mirrors PostAddress, and Loading marks the call as
     * begun.
     */
    data class CheckAddress(val payload: AddressPayload) : AddressState {

        override fun plus(input: AddressInput): AddressState = when (input) {
            is AddressInput.Loading -> CheckingAddress(payload)
            else -> ignoreAndLogInput(input)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CheckAddress> = object : Parcelable.Creator<CheckAddress> {
                override fun createFromParcel(parcel: Parcel): CheckAddress = CheckAddress(
                    payload = parcel.readParcelable(CheckAddress::class.java.classLoader)!!
                )

                override fun newArray(size: Int): Array<CheckAddress?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(payload, flags)
        }
    }

    /**
     * Local form validation failed; no payload exists yet, only the error to show. DialogClick
     * returns to Ready.
     */
    data class ValidationFailed(val error: AddressError) : AddressState {

        override fun plus(input: AddressInput): AddressState = when (input) {
            is AddressInput.DialogClick -> Ready
            else -> ignoreAndLogInput(input)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ValidationFailed> = object : Parcelable.Creator<ValidationFailed> {
                // AddressError is read through its own CREATOR rather than readParcelable, so no
                // class name sits in the parcel; writeToParcel must likewise call
                // error.writeToParcel directly, or the two sides fall out of step.
                override fun createFromParcel(parcel: Parcel): ValidationFailed = ValidationFailed(
                    error = AddressError.CREATOR.createFromParcel(parcel)
                )

                override fun newArray(size: Int): Array<ValidationFailed?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            error.writeToParcel(parcel, flags)
        }
    }

    /**
     * Validation is running on the form. Success supplies the payload that the rest of the flow
     * carries, and failure supplies an AddressError.
     */
    object Validate : AddressState {

        override fun plus(input: AddressInput): AddressState = when (input) {
            is AddressInput.ValidationSuccess -> CheckAddress(input.payload)
            is AddressInput.ValidationError -> ValidationFailed(input.error)
            else -> ignoreAndLogInput(input)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Validate> = object : Parcelable.Creator<Validate> {
            // An object is a singleton, so the existing instance is returned. The int is still
            // read so the parcel position stays aligned with the one int that writeToParcel
            // writes.
            override fun createFromParcel(parcel: Parcel): Validate = Validate.also {
                parcel.readInt()
            }

            override fun newArray(size: Int): Array<Validate?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // A placeholder int gives the singleton something to write. Its value is never checked
            // on read; only the count of ints written and read must match.
            parcel.writeInt(1)
        }
    }

    /**
     * The starting state, and the one every dialog state, cancelled confirmation or failed OTP
     * returns to. Only ValidateAddress moves on from it.
     */
    object Ready : AddressState {

        override fun plus(input: AddressInput): AddressState = when (input) {
            is AddressInput.ValidateAddress -> AddressState.Validate
            else -> ignoreAndLogInput(input)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Ready> = object : Parcelable.Creator<Ready> {
            override fun createFromParcel(parcel: Parcel): Ready = Ready.also {
                parcel.readInt()
            }

            override fun newArray(size: Int): Array<Ready?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }


    /**
     * The checker call failed. The payload is kept with the error, but DialogClick goes to Ready,
     * so the user re-validates before checking again.
     */
    data class CheckAddressFailed(val payload: AddressPayload, val error: ErrorModel) : AddressState {

        override fun plus(input: AddressInput): AddressState = when (input) {
            is AddressInput.DialogClick -> Ready
            else -> ignoreAndLogInput(input)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CheckAddressFailed> = object : Parcelable.Creator<CheckAddressFailed> {
                override fun createFromParcel(parcel: Parcel): CheckAddressFailed = CheckAddressFailed(
                    payload = parcel.readParcelable(CheckAddressFailed::class.java.classLoader)!!,
                    error = parcel.readParcelable(CheckAddressFailed::class.java.classLoader)!!
                )

                override fun newArray(size: Int): Array<CheckAddressFailed?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(payload, flags)
            parcel.writeParcelable(error, flags)
        }
    }

    /**
     * Final state: every input goes to `ignoreAndLogInput`. The `out` projection lets a container
     * of any CheckoutData subtype be stored.
     */
    data class AddressPosted(val container: PostCheckoutContainer<out CheckoutData>) : AddressState {

        override fun plus(input: AddressInput): AddressState = ignoreAndLogInput(input)

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<AddressPosted> = object : Parcelable.Creator<AddressPosted> {
                // Reads the container's data written by writeToParcel; `!!` rejects a missing
                // value.
                override fun createFromParcel(parcel: Parcel): AddressPosted = AddressPosted(
                    container = PostCheckoutContainer(parcel.readParcelable<CheckoutData>(AddressPosted::class.java.classLoader)!!)
                )

                override fun newArray(size: Int): Array<AddressPosted?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(container.data, flags)
        }
    }

    /**
     * The OTP screen is open. Only the payload is kept, because a successful OTP re-posts it.
     */
    data class WaitingForOTP(val payload: AddressPayload) : AddressState {

        override fun plus(input: AddressInput): AddressState = when (input) {
            // These inputs are matched by equality rather than `is` checks. OTPSuccess goes back
            // to PostAddress, starting a fresh post, while OTPFailed returns to Ready with no
            // error state.
            AddressInput.OTPSuccess -> PostAddress(payload)
            AddressInput.OTPFailed -> Ready
            else -> ignoreAndLogInput(input)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<WaitingForOTP> = object : Parcelable.Creator<WaitingForOTP> {
                override fun createFromParcel(parcel: Parcel): WaitingForOTP = WaitingForOTP(
                    payload = parcel.readParcelable(WaitingForOTP::class.java.classLoader)!!
                )

                override fun newArray(size: Int): Array<WaitingForOTP?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(payload, flags)
        }
    }

    /**
     * OTP must be shown at `url` before the post can finish. The payload is held for the repost.
     */
    data class LaunchOTP(
        val payload: AddressPayload,
        val url: String
    ) : AddressState {

        /**
         * Once the launch is reported, the url is no longer carried; WaitingForOTP keeps only the
         * payload.
         */
        override fun plus(input: AddressInput): AddressState = when (input) {
            is AddressInput.OTPLaunched -> WaitingForOTP(payload)
            else -> ignoreAndLogInput(input)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<LaunchOTP> = object : Parcelable.Creator<LaunchOTP> {
                // The url is read with readString after the payload, matching writeToParcel. `!!`
                // rejects a null string.
                override fun createFromParcel(parcel: Parcel): LaunchOTP = LaunchOTP(
                    payload = parcel.readParcelable(LaunchOTP::class.java.classLoader)!!,
                    url = parcel.readString()!!
                )

                override fun newArray(size: Int): Array<LaunchOTP?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(payload, flags)
            parcel.writeString(url)
        }
    }

    /**
     * Holds the checker's suggested matches so the user can pick one.
     */
    data class AddressConfirmation(val result: AddressCheckerResults) : AddressState {

        /**
         * Opening the confirmation moves to a singleton state, so the checker results are not kept
         * after this point.
         */
        override fun plus(input: AddressInput): AddressState = when (input) {
            is AddressInput.ConfirmationOpened -> AwaitingAddressConfirmation
            else -> ignoreAndLogInput(input)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<AddressConfirmation> =
                object : Parcelable.Creator<AddressConfirmation> {
                    // Reads the results as a nullable Parcelable and asserts them non-null, so a
                    // missing value throws on restore.
                    override fun createFromParcel(parcel: Parcel): AddressConfirmation = AddressConfirmation(
                        parcel.readParcelable<AddressCheckerResults?>(AddressConfirmation::class.java.classLoader)!!
                    )

                    override fun newArray(size: Int): Array<AddressConfirmation?> = arrayOfNulls(size)
                }
        }

        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(result, flags)
        }
    }

    /**
     * Waiting for the user to choose among the suggested addresses. No data is held, so restore
     * needs only the singleton.
     */
    object AwaitingAddressConfirmation : AddressState {

        /**
         * The chosen address is converted with toPayload and goes straight to PostAddress,
         * skipping validation and the checker. Cancelling returns to Ready.
         */
        override fun plus(input: AddressInput): AddressState = when (input) {
            is AddressInput.ConfirmationResult -> PostAddress(input.selectedAddress.toPayload())
            AddressInput.ConfirmationCanceled -> Ready
            else -> ignoreAndLogInput(input)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<AwaitingAddressConfirmation> = object : Parcelable.Creator<AwaitingAddressConfirmation> {
            override fun createFromParcel(parcel: Parcel): AwaitingAddressConfirmation = AwaitingAddressConfirmation.also {
                parcel.readInt()
            }

            override fun newArray(size: Int): Array<AwaitingAddressConfirmation?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    /**
     * A payment address error dialog is showing. No other state's `plus` produces it, and like the
     * other dialog states it returns to Ready on DialogClick.
     */
    object ShowPaymentAddressError : AddressState {

        override fun plus(input: AddressInput): AddressState = when (input) {
            is AddressInput.DialogClick -> Ready
            else -> ignoreAndLogInput(input)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<ShowPaymentAddressError> =
            object : Parcelable.Creator<ShowPaymentAddressError> {
                // Returns the singleton after consuming the placeholder int that writeToParcel
                // writes.
                override fun createFromParcel(parcel: Parcel): ShowPaymentAddressError =
                    ShowPaymentAddressError.also {
                        parcel.readInt()
                    }

                override fun newArray(size: Int): Array<ShowPaymentAddressError?> = arrayOfNulls(size)
            }

        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }
}
