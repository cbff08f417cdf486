/*
 * Models the checkout payment-submission screen as an immutable state machine: each
 * SubmissionState answers `state + input` with the next state, and any input a state does not
 * expect goes to ignoreAndLogInput. The main path runs FetchPayments, FetchingPayments, Ready,
 * CovertToSelectedPayment, CheckWebViewStatus, SubmitToRazorpay and then AwaitingRazorpayResult.
 * Inside Ready, user edits and clicks rewrite a copy of the payment item list. Side paths cover
 * the more-banks picker, validation failures, a missing web view and dialogs that lead back to
 * Ready. Every state carries the checkout container and shipping address forward unchanged, and
 * states from Ready onward also carry the item list and the last payment error.
 */
package com.dravador.payment.v2.ui.checkout.submission

import com.dravador.core.ErrorModel
import com.dravador.models.address.Address
import com.dravador.models.checkout.CheckoutContainer
import com.dravador.models.checkout.CheckoutData
import com.dravador.models.checkout.CheckoutPresentation
import com.dravador.models.payment.method.MethodType
import com.dravador.models.payment.method.summary.PopularBank
import com.dravador.models.payment.provider.ProviderType
import com.dravador.payment.v2.method.SelectedPayment
import com.dravador.payment.v2.ui.card.CardError
import com.dravador.payment.v2.ui.checkout.submission.SubmissionInput.SystemInput
import com.dravador.payment.v2.ui.checkout.submission.SubmissionInput.UserInput

/**
 * Root of the state machine; every transition builds a new instance, so a state is never changed
 * in place.
 */
sealed interface SubmissionState {

    val container: CheckoutContainer<CheckoutData, CheckoutPresentation>

    val shippingAddress: Address

    /**
     * Returns the next state for input, so callers can fold inputs as state = state + input; input
     * types a state does not handle are passed to ignoreAndLogInput instead of producing a new
     * state.
     */
    operator fun plus(input: SubmissionInput): SubmissionState

    data class Exit(
        override val container: CheckoutContainer<CheckoutData, CheckoutPresentation>,
        override val shippingAddress: Address
    ) : SubmissionState {

        /**
         * Terminal state: every input, including another dialog click, is handed to
         * ignoreAndLogInput.
         */
        override fun plus(input: SubmissionInput) = ignoreAndLogInput(input)
    }

    data class FetchPayments(
        override val container: CheckoutContainer<CheckoutData, CheckoutPresentation>,
        override val shippingAddress: Address
    ) : SubmissionState {

        override fun plus(input: SubmissionInput) = when {
            // Entry state; only Loading moves on, and the fetch starts with no payment error
            // recorded.
            input is SystemInput.Loading ->
                FetchingPayments(container, shippingAddress, paymentError = null)

            else -> ignoreAndLogInput(input)
        }
    }

    data class FetchingPayments(
        override val container: CheckoutContainer<CheckoutData, CheckoutPresentation>,
        override val shippingAddress: Address,
        val paymentError: PaymentError?
    ) : SubmissionState {

        override fun plus(input: SubmissionInput) = when {
            // Payment methods arrived: any error recorded while fetching is passed into Ready, so
            // it is kept alongside the new list.
            input is SystemInput.PaymentMethods ->
                Ready(container, shippingAddress, input.paymentItems, paymentError)

            // The fetch failed: the ErrorModel is kept for display, and no payment item list is
            // ever built on this path.
            input is SystemInput.Failed ->
                FetchPaymentFailed(container, shippingAddress, input.error)

            // A payment failure reported during the fetch keeps this state but records the error;
            // only the latest PaymentError is kept, so a second failure overwrites the first.
            input is UserInput.PaymentFailed -> {
                val paymentError = PaymentError(input.serverError, input.razorpayError)
                FetchingPayments(container, shippingAddress, paymentError)
            }

            else -> ignoreAndLogInput(input)
        }
    }

    data class FetchPaymentFailed(
        override val container: CheckoutContainer<CheckoutData, CheckoutPresentation>,
        override val shippingAddress: Address,
        val error: ErrorModel,
    ) : SubmissionState {

        override fun plus(input: SubmissionInput) = when {
            // The only way out is the dialog click, which leads to Exit; this state has no retry
            // transition.
            input is UserInput.OnDialogClick -> Exit(container, shippingAddress)
            else -> ignoreAndLogInput(input)
        }
    }

    /**
     * Shared shape of every state that holds the built payment list, so code can read paymentItems
     * and paymentError without knowing which of these states is current.
     */
    sealed interface WithPaymentData : SubmissionState {
        val paymentItems: List<PaymentItem>
        val paymentError: PaymentError?
    }

    /**
     * Main interactive state: field edits and item clicks produce a new Ready holding a modified
     * copy of paymentItems, and payment actions move on to submission states that carry the same
     * list.
     */
    data class Ready(
        override val container: CheckoutContainer<CheckoutData, CheckoutPresentation>,
        override val shippingAddress: Address,
        override val paymentItems: List<PaymentItem>,
        override val paymentError: PaymentError?,
    ) : SubmissionState, WithPaymentData {

        override fun plus(input: SubmissionInput): SubmissionState = when {

            // CVV applies to any Card subtype, new or saved, so the type check uses
            // PaymentItem.Card; the other field edits below require Card.New or Upi.New, and
            // updateState throws if the item at position has another type.
            input is UserInput.OnCvvChange -> {
                updateState<PaymentItem.Card>(
                    input.position
                ) {
                    update(input.cvv)
                }
            }

            input is UserInput.OnExpirationChange -> {
                updateState<PaymentItem.Card.New>(
                    input.position
                ) {
                    // Slashes are stripped before storing, so typing 12/25 stores 1225; a null
                    // expiration stays null.
                    copy(expiration = input.expiration?.replace("/", ""))
                }
            }

            input is UserInput.OnNameChange -> {
                updateState<PaymentItem.Card.New>(
                    input.position
                ) {
                    copy(name = input.name)
                }
            }

            input is UserInput.OnNumberChange -> {
                updateState<PaymentItem.Card.New>(
                    input.position
                ) {
                    // Spaces are stripped before storing, so 4111 1111 becomes 41111111; a null
                    // number stays null.
                    copy(number = input.number?.replace(" ", ""))
                }
            }

            input is UserInput.OnUpiChange -> {
                updateState<PaymentItem.Upi.New>(
                    input.position
                ) {
                    copy(upi = input.upi)
                }
            }

            // Selection is single-choice: this finds the position of the currently selected
            // Selectable item, or -1 if there is none.
            input is UserInput.ItemClick -> {
                val selectedPosition =
                    paymentItems.indexOfFirst { it is PaymentItem.Selectable && it.isSelected }
                // Nothing is selected yet, so the clicked item is selected; the cast throws
                // ClassCastException if the clicked item, such as a Spacer, is not Selectable.
                if (selectedPosition == -1) {
                    val newPaymentItems = paymentItems.toMutableList()
                    val item = paymentItems[input.position] as PaymentItem.Selectable
                    newPaymentItems[input.position] = item.update(isSelected = true)
                    // Selecting a new card or new UPI entry inserts a Spacer directly after it,
                    // unless one is already there, so repeated selection never stacks spacers.
                    when (item) {
                        is PaymentItem.Card.New, is PaymentItem.Upi.New -> {
                            val i = input.position + 1
                            val nextItem = newPaymentItems.getOrNull(i)
                            if (nextItem !is PaymentItem.Spacer) {
                                newPaymentItems.add(i, PaymentItem.Spacer)
                            }
                        }
                        else -> Unit
                    }
                    Ready(container, shippingAddress, newPaymentItems, paymentError)
                } else if (selectedPosition == input.position) {
                    this
                } else {
                    // Both items are read from the original list before any edit, because removing
                    // a spacer below shifts the indices of later items.
                    val selectedItem = paymentItems[input.position] as PaymentItem.Selectable
                    val itemToUnselect =
                        paymentItems[selectedPosition] as PaymentItem.Selectable
                    val newPaymentItems = paymentItems.toMutableList()
                    newPaymentItems[selectedPosition] = itemToUnselect.update(isSelected = false)
                    // Unselecting a new card or new UPI entry removes the Spacer that follows it,
                    // undoing the insertion made when it was selected.
                    when (itemToUnselect) {
                        is PaymentItem.Card.New, is PaymentItem.Upi.New -> {
                            val position = selectedPosition + 1
                            if (newPaymentItems.getOrNull(position) is PaymentItem.Spacer) {
                                newPaymentItems.removeAt(position)
                            }
                        }
                        else -> Unit
                    }

                    // The clicked item is found again by value because a removed spacer may have
                    // moved it. For example, [A selected Card.New, Spacer, B, C] with a click on
                    // position 3 unselects A and drops the Spacer, giving [A, B, C], so C is now
                    // found at 2 and is selected there.
                    val i = newPaymentItems.indexOf(selectedItem)
                    newPaymentItems[i] = selectedItem.update(isSelected = true)

                    // The newly selected item gets its own Spacer on the same rule as in the first
                    // branch.
                    when (selectedItem) {
                        is PaymentItem.Card.New, is PaymentItem.Upi.New -> {
                            val position = i + 1
                            if (newPaymentItems.getOrNull(position) !is PaymentItem.Spacer) {
                                newPaymentItems.add(position, PaymentItem.Spacer)
                            }
                        }
                        else -> Unit
                    }

                    Ready(container, shippingAddress, newPaymentItems, paymentError)
                }
            }

            // Choosing a UPI app inside a new-UPI item submits that app directly without changing
            // the list's selection; check throws IllegalStateException if the item is not Upi.New,
            // and the cast throws if the app entry is not Direct.
            input is UserInput.OnUpiClick -> {
                val item = paymentItems[input.position]
                check(item is PaymentItem.Upi.New)
                val upiApp = item.upiApps[input.upiPosition] as PaymentItem.Upi.Direct
                CovertToSelectedPayment(container, shippingAddress, paymentItems, paymentError, upiApp)
            }

            // Same as the UPI case for a bank inside a NetBank.New item; the bank entry must be
            // NetBank.Direct or the cast throws.
            input is UserInput.OnBankClick -> {
                val item = paymentItems[input.position]
                check(item is PaymentItem.NetBank.New)
                val bank = item.banks[input.bankPosition] as PaymentItem.NetBank.Direct
                CovertToSelectedPayment(container, shippingAddress, paymentItems, paymentError, bank)
            }

            // Opens the bank picker; the list and error are carried along, so cancelling can
            // restore Ready exactly as it was.
            input is UserInput.OnMoreBankClick -> {
                MoreBank(container, shippingAddress, paymentItems, paymentError)
            }

            input is UserInput.OnPayNowClick -> {
                // Takes the first selected Selectable item in list order; items that are not
                // Selectable are skipped.
                val selectedItem =
                    paymentItems.asSequence().filterIsInstance<PaymentItem.Selectable>().find { it.isSelected }
                if (selectedItem == null) {
                    // Nothing is selected, so a dialog state is shown; dismissing it returns to
                    // Ready with the same list.
                    NoItemsSelected(container, shippingAddress, paymentItems, paymentError)
                } else {
                    CovertToSelectedPayment(container, shippingAddress, paymentItems, paymentError, selectedItem)
                }
            }

            else -> ignoreAndLogInput(input)
        }

        // Replaces the item at [position] with its updated copy; the item must be of type T.
        private inline fun <reified T : PaymentItem> updateState(
            position: Int,
            crossinline update: (T).() -> T
        ): Ready {
            // Throws IndexOutOfBoundsException for a bad position, and the check below throws
            // IllegalStateException naming both class names when the item is not a T.
            val item = paymentItems[position]
            check(item is T) { "Item type is ${item::class.qualifiedName} needs to be ${T::class.qualifiedName}" }
            val newItems = paymentItems.toMutableList()
            // with(item) runs update with the item as receiver, which the check above has already
            // smart-cast to T.
            newItems[position] = with(item) { update() }
            return Ready(container, shippingAddress, newItems, paymentError)
        }
    }

    data class MoreBank(
        override val container: CheckoutContainer<CheckoutData, CheckoutPresentation>,
        override val shippingAddress: Address,
        override val paymentItems: List<PaymentItem>,
        override val paymentError: PaymentError?
    ) : SubmissionState, WithPaymentData {

        override fun plus(input: SubmissionInput) = when {
            // Waits for confirmation that the bank picker has opened before it starts waiting for
            // the picker's result.
            input is SystemInput.MoreBankOpened -> {
                AwaitingMoreBankResult(container, shippingAddress, paymentItems, paymentError)
            }

            else -> ignoreAndLogInput(input)
        }
    }

    data class AwaitingMoreBankResult(
        override val container: CheckoutContainer<CheckoutData, CheckoutPresentation>,
        override val shippingAddress: Address,
        override val paymentItems: List<PaymentItem>,
        override val paymentError: PaymentError?
    ) : SubmissionState, WithPaymentData {

        override fun plus(input: SubmissionInput) = when {
            // Cancelling returns to Ready with the list and error just as they were before the
            // picker opened.
            input is UserInput.SelectBankCancelled -> {
                Ready(container, shippingAddress, paymentItems, paymentError)
            }

            // The picked bank is wrapped in a new NetBank.Direct for Razorpay net banking and
            // submitted directly; it is not added to paymentItems, and its isSelected flag is
            // false.
            input is UserInput.SelectedBank -> {
                val popularBank = with(input.bank) { PopularBank(id, label, name, imageUrl) }
                val payment =
                    PaymentItem.NetBank.Direct(popularBank, MethodType.NetBanking, ProviderType.Razorpay, isSelected = false)
                CovertToSelectedPayment(container, shippingAddress, paymentItems, paymentError, payment)
            }

            else -> ignoreAndLogInput(input)
        }
    }

    /**
     * Holds the item being converted into a SelectedPayment; the conversion result, or a UPI or
     * card validation failure, decides the next state.
     */
    data class CovertToSelectedPayment(
        override val container: CheckoutContainer<CheckoutData, CheckoutPresentation>,
        override val shippingAddress: Address,
        override val paymentItems: List<PaymentItem>,
        override val paymentError: PaymentError?,
        val selectedItem: PaymentItem.Selectable,
    ) : SubmissionState, WithPaymentData {

        override fun plus(input: SubmissionInput) = when {
            // selectedItem is dropped at this step; only the converted SelectedPayment moves on to
            // the web view check.
            input is SystemInput.ConversionSuccess -> {
                CheckWebViewStatus(container, shippingAddress, paymentItems, paymentError, input.selectedPayment)
            }

            // A UPI validation failure carries no detail, while a card failure keeps its CardError
            // for display.
            input is SystemInput.UpiValidationFailed -> {
                UpiValidationFailed(container, shippingAddress, paymentItems, paymentError)
            }

            input is SystemInput.CardValidationFailed -> {
                ValidateCardFailed(container, shippingAddress, paymentItems, paymentError, input.error)
            }

            else -> ignoreAndLogInput(input)
        }
    }

    /**
     * Checks whether a web view is installed before anything is sent to Razorpay.
     */
    data class CheckWebViewStatus(
        override val container: CheckoutContainer<CheckoutData, CheckoutPresentation>,
        override val shippingAddress: Address,
        override val paymentItems: List<PaymentItem>,
        override val paymentError: PaymentError?,
        val selectedPayment: SelectedPayment,
    ) : SubmissionState, WithPaymentData {

        override fun plus(input: SubmissionInput) = when {
            input is SystemInput.WebViewStatus -> {
                // If the web view is missing, the path runs through a dialog and the install
                // screen back to Ready, so the user must press pay again to submit.
                if (input.isInstalled) {
                    SubmitToRazorpay(container, shippingAddress, paymentItems, paymentError, selectedPayment)
                } else {
                    WebViewNotAvailable(container, shippingAddress, paymentItems, paymentError)
                }
            }

            else -> ignoreAndLogInput(input)
        }
    }

    /**
     * Dismissing this dialog returns to Ready with the list and error unchanged, so the field
     * values entered before submitting are kept.
     */
    data class UpiValidationFailed(
        override val container: CheckoutContainer<CheckoutData, CheckoutPresentation>,
        override val shippingAddress: Address,
        override val paymentItems: List<PaymentItem>,
        override val paymentError: PaymentError?
    ) : SubmissionState, WithPaymentData {

        override fun plus(input: SubmissionInput) = when {
            input is UserInput.OnDialogClick -> Ready(container, shippingAddress, paymentItems, paymentError)
            else -> ignoreAndLogInput(input)
        }
    }

    /**
     * The CardError is kept only for display; dismissing the dialog returns to Ready with the list
     * unchanged.
     */
    data class ValidateCardFailed(
        override val container: CheckoutContainer<CheckoutData, CheckoutPresentation>,
        override val shippingAddress: Address,
        override val paymentItems: List<PaymentItem>,
        override val paymentError: PaymentError?,
        val error: CardError
    ) : SubmissionState, WithPaymentData {

        override fun plus(input: SubmissionInput) = when {
            input is UserInput.OnDialogClick -> Ready(container, shippingAddress, paymentItems, paymentError)
            else -> ignoreAndLogInput(input)
        }
    }

    data class WebViewNotAvailable(
        override val container: CheckoutContainer<CheckoutData, CheckoutPresentation>,
        override val shippingAddress: Address,
        override val paymentItems: List<PaymentItem>,
        override val paymentError: PaymentError?
    ) : SubmissionState, WithPaymentData {

        override fun plus(input: SubmissionInput) = when {
            // Dismissing the dialog leads to the install screen rather than straight back to
            // Ready.
            input is UserInput.OnDialogClick -> OpenWebViewInstall(container, shippingAddress, paymentItems, paymentError)
            else -> ignoreAndLogInput(input)
        }
    }

    data class OpenWebViewInstall(
        override val container: CheckoutContainer<CheckoutData, CheckoutPresentation>,
        override val shippingAddress: Address,
        override val paymentItems: List<PaymentItem>,
        override val paymentError: PaymentError?
    ) : SubmissionState, WithPaymentData {

        override fun plus(input: SubmissionInput) = when {
            // Once the install screen has opened, the state goes back to Ready with the list
            // intact.
            input is SystemInput.WebViewInstallOpened -> {
                Ready(container, shippingAddress, paymentItems, paymentError)
            }

            else -> ignoreAndLogInput(input)
        }
    }

    data class SubmitToRazorpay(
        override val container: CheckoutContainer<CheckoutData, CheckoutPresentation>,
        override val shippingAddress: Address,
        override val paymentItems: List<PaymentItem>,
        override val paymentError: PaymentError?,
        val selectedPayment: SelectedPayment,
    ) : SubmissionState, WithPaymentData {

        override fun plus(input: SubmissionInput) = when {
            // After Razorpay opens, the state waits for its result and keeps the SelectedPayment
            // that was submitted.
            input is SystemInput.RazorpayOpened -> {
                AwaitingRazorpayResult(container, shippingAddress, paymentItems, paymentError, selectedPayment)
            }

            else -> ignoreAndLogInput(input)
        }
    }

    data class AwaitingRazorpayResult(
        override val container: CheckoutContainer<CheckoutData, CheckoutPresentation>,
        override val shippingAddress: Address,
        override val paymentItems: List<PaymentItem>,
        override val paymentError: PaymentError?,
        val selectedPayment: SelectedPayment,
    ) : SubmissionState, WithPaymentData {

        override fun plus(input: SubmissionInput) = when {
            // A reported failure returns to Ready, and the new PaymentError replaces any earlier
            // one.
            input is UserInput.PaymentFailed -> {
                val paymentError = PaymentError(input.serverError, input.razorpayError)
                Ready(container, shippingAddress, paymentItems, paymentError)
            }

            else -> ignoreAndLogInput(input)
        }
    }

    data class NoItemsSelected(
        override val container: CheckoutContainer<CheckoutData, CheckoutPresentation>,
        override val shippingAddress: Address,
        override val paymentItems: List<PaymentItem>,
        override val paymentError: PaymentError?,
    ) : SubmissionState, WithPaymentData {

        /**
         * Same dialog-dismissal rule as the other dialog states, written with a when subject; the
         * effect is the same.
         */
        override fun plus(input: SubmissionInput) = when (input) {
            is UserInput.OnDialogClick -> Ready(container, shippingAddress, paymentItems, paymentError)
            else -> ignoreAndLogInput(input)
        }
    }
}
