/*
 * The pages a checkout page (inline or full-screen) opens when CheckoutViewModel asks: the payment
 * picker, the address picker (each for a result that goes back to the view model, which hears at
 * once that the page opened), and the success page.
 */
package com.dravador.payment.v2.ui.checkout

import android.app.Activity
import android.content.Intent
import androidx.core.os.bundleOf
import com.dravador.address.select.SelectAddressFragment
import com.dravador.core.viewmodel.UiEvent
import com.dravador.models.address.Address
import com.dravador.my.payment.MyPaymentMethodsFragment
import com.dravador.payment.v2.method.SelectedPayment
import com.dravador.payment.v2.ui.checkout.success.PaymentSuccessFragment
import com.dravador.ui.fragments.PMFragment

/**
 * These request codes tell onCheckoutPageResult which picker a result came from, so they must stay
 * distinct from each other.
 */
private const val REQUEST_PAYMENT = 1
private const val REQUEST_ADDRESS = 2

/**
 * Opens the page the event asks for, on behalf of this fragment. For either picker, the view model
 * is told right away with the matching Opened input. SuccessPage is opened without waiting for a
 * result, and any other event is ignored here.
 */
internal fun PMFragment.openCheckoutPage(event: UiEvent, viewModel: CheckoutViewModel) {
    when (event) {
        is CheckoutUiEvent.Launch.SelectPayment -> {
            // parentActivity is nullable. With no activity the picker is not launched, but the
            // PaymentOpened input on the next statement is still sent.
            parentActivity?.launchFragmentForResult(
                bundleOf(MyPaymentMethodsFragment.KEY_MODE to event.checkoutSelect),
                MyPaymentMethodsFragment::class.java, null, this, REQUEST_PAYMENT
            )
            viewModel.systemInput(CheckoutInput.SystemInput.PaymentOpened)
        }
        is CheckoutUiEvent.Launch.SelectAddress -> {
            // The same applies here: AddressOpened is sent whether or not the address picker could
            // be launched.
            parentActivity?.launchFragmentForResult(
                bundleOf("MODE" to event.selectAddress), SelectAddressFragment::class.java, null, this, REQUEST_ADDRESS
            )
            viewModel.systemInput(CheckoutInput.SystemInput.AddressOpened)
        }
        is CheckoutUiEvent.Launch.SuccessPage ->
            parentActivity?.launchFragment(bundleOf("checkout_data" to event.container), PaymentSuccessFragment::class.java, null)
        else -> Unit
    }
}

/**
 * Every result of the two pickers becomes a user input. RESULT_OK together with the parcel in the
 * extras gives the selection. Anything else, such as back, no Intent or a missing extra, gives the
 * matching Cancel input.
 */
@Suppress("DEPRECATION")
internal fun CheckoutViewModel.onCheckoutPageResult(requestCode: Int, resultCode: Int, data: Intent?) {
    // Results with any other request code fall through the when and are dropped.
    when (requestCode) {
        REQUEST_PAYMENT -> {
            val payment = data?.getParcelableExtra<SelectedPayment>(MyPaymentMethodsFragment.KEY_SELECTED_PAYMENT)
            userInput(
                if (resultCode == Activity.RESULT_OK && payment != null) CheckoutInput.UserInput.OnPaymentSelection(payment)
                else CheckoutInput.UserInput.CancelPaymentSelection
            )
        }
        REQUEST_ADDRESS -> {
            val address = data?.getParcelableExtra<Address>(SelectAddressFragment.SELECTED_ADDRESS)
            userInput(
                if (resultCode == Activity.RESULT_OK && address != null) CheckoutInput.UserInput.OnAddressSelection(address)
                else CheckoutInput.UserInput.CancelAddressSelection
            )
        }
    }
}
