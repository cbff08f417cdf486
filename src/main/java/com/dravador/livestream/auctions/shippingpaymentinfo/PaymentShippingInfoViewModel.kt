/*
 * Reads the sheet's page info from saved state and maps it once into a UI snapshot, exposed as a
 * state flow that is never rebuilt. It also turns taps on the address and payment rows into
 * events. An allowed tap first sends a result event naming the picker to open, with the current
 * selection, and then a click tracking event. A tap is ignored unless its entry is editable or
 * still missing, the same rule that decides whether the row's arrow shows.
 */
package com.dravador.livestream.auctions.shippingpaymentinfo

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.dravador.core.string.StringResArgs
import com.dravador.core.viewmodel.BaseViewModel
import com.dravador.models.livestream.auction.paymentshippinginfo.PaymentShippingInfo
import com.dravador.models.payment.method.MethodType
import com.dravador.my.payment.MyPaymentsMode
import com.dravador.payment.v2.method.toSelectedPayment
import com.dravador.payment.v2.ui.checkout.toCheckoutSummary
import com.dravador.resources.R
import com.dravador.utils.getFirstLine
import com.dravador.utils.getSecondLine
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.tracking.TrackingData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class PaymentShippingInfoViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel() {
    /**
     * Must stay declared before _uiData, because toUIData reads pageInfo and property initializers
     * run top to bottom; a missing key makes construction throw.
     */
    private val pageInfo: PaymentShippingInfoActionSheet.PageInfo = savedStateHandle["page_info"]
        ?: throw IllegalArgumentException("Value for \"page_info\" not present!!")
    private val paymentShippingInfo = pageInfo.paymentShippingInfo
    private val _uiData = MutableStateFlow(toUIData(paymentShippingInfo))
    val uiData = _uiData.asStateFlow()

    /**
     * Passing the fragment's arguments as defaults makes the "page_info" entry from those
     * arguments readable through the handle.
     */
    class FACTORY(fragment: PaymentShippingInfoActionSheet) :
        AbstractSavedStateViewModelFactory(
            fragment,
            fragment.arguments
        ) {
        override fun <T : ViewModel> create(
            key: String,
            modelClass: Class<T>,
            handle: SavedStateHandle
        ): T {
            // Unchecked cast: the factory always builds this view model, whatever class is
            // requested.
            return PaymentShippingInfoViewModel(handle) as T
        }
    }

    private fun toUIData(paymentShippingInfo: PaymentShippingInfo): PaymentShippingInfoUIData {
        // The address text is a resource template filled with the address's first and second
        // lines; it stays null when there is no address.
        val address = paymentShippingInfo.shippingAddress?.let {
            StringResArgs(
                R.string.address_first_secondline_template,
                *arrayOf(it.getFirstLine(), it.getSecondLine())
            )
        }
        val shippingName = paymentShippingInfo.shippingAddress?.name
        val isShippingInfoAvailable = (paymentShippingInfo.shippingAddress != null)
        // Null when there is no payment info; otherwise the stored method is converted to a
        // selected payment and then to a checkout summary.
        val summary =
            paymentShippingInfo.paymentInfo?.toSelectedPayment()?.toCheckoutSummary()
        // Arrows are shown when the entry can be edited or still has to be added
        val showAddressArrow =
            pageInfo.isAddressEditable || pageInfo.paymentShippingInfo.shippingAddress == null
        val showPaymentArrow =
            pageInfo.isPaymentEditable || pageInfo.paymentShippingInfo.paymentInfo == null
        return PaymentShippingInfoUIData(
            isShippingInfoAvailable,
            shippingName,
            address,
            summary,
            showAddressArrow,
            showPaymentArrow,
            pageInfo.promoBanner
        )
    }

    fun shippingAddressClicked() {
        // Uses the same condition as showAddressArrow, so a tap does nothing exactly when no arrow
        // is shown.
        if (pageInfo.isAddressEditable || pageInfo.paymentShippingInfo.shippingAddress == null) {
            offerUiEvent(
                PaymentShippingUiEvent.PassBackResult(
                    ShippingPaymentResult.SelectAddress(
                        paymentShippingInfo.shippingAddress
                    )
                )
            )
            // The tracking element separates adding from changing: with no saved address it is
            // "add_shipping_address".
            val actionObject = Event.getActionObject(
                "list_item",
                if (pageInfo.paymentShippingInfo.shippingAddress == null)
                    "add_shipping_address"
                else "change_shipping_address"
            )

            offerUiEvent(TrackingData("click", actionObject))
        }
    }

    fun paymentsClicked() {
        if (pageInfo.isPaymentEditable || pageInfo.paymentShippingInfo.paymentInfo == null) {
            val paymentInfo =
                paymentShippingInfo.paymentInfo
            // Google Pay is selected by its type and any other method by its id; with no payment
            // info the criteria passed on are null.
            val selectionCriteria =
                paymentInfo?.let {
                    if (it.methodType == MethodType.GooglePay) {
                        MyPaymentsMode.SelectionCriteria.GooglePay
                    } else {
                        MyPaymentsMode.SelectionCriteria.SelectedId(
                            it.paymentInfoId
                        )
                    }
                }
            // The current shipping address is sent along with the payment selection.
            offerUiEvent(
                PaymentShippingUiEvent.PassBackResult(
                    ShippingPaymentResult.SelectPayment(
                        selectionCriteria,
                        paymentShippingInfo.shippingAddress
                    )
                )
            )
            val actionObject = Event.getActionObject(
                "list_item",
                if (pageInfo.paymentShippingInfo.paymentInfo == null) "add_payment" else "change_payment"
            )
            offerUiEvent(TrackingData("click", actionObject))
        }
    }
}
