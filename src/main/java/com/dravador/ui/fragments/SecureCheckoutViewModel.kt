/*
 * Submits a checkout for either an offer or a plain order and reports the outcome to the UI as
 * events. submitOrder builds a string parameter map, posts it through UserRepository, sends a
 * listing-edited message for each returned line item, then emits Loading(false) followed by a
 * navigation event. Any exception in that path emits Loading(false) and a non-cancellable error
 * instead. The nested Factory builds the view model from a FragmentComponent and takes the user id
 * from its session.
 */
package com.dravador.ui.fragments

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.dravador.application.di.FragmentComponent
import com.dravador.core.error.AlertType
import com.dravador.core.error.DravadorExceptionUtils
import com.dravador.core.viewmodel.BaseViewModel
import com.dravador.core.viewmodel.UiEvent
import com.dravador.data_model.models.PMOffer
import com.dravador.data_model.models.PMOrder
import com.dravador.data_model.models.inner_models.LineItem
import com.dravador.notifications.ListingNotificationManager
import com.dravador.repository.user.UserRepository
import com.dravador.utils.WelrovexHelper
import kotlinx.coroutines.launch

class SecureCheckoutViewModel(
    private val pmOrder: PMOrder,
    private val paymentProvider: String,
    private val offerAction: String?,
    private val userId: String,
    private val welrovexHelper: WelrovexHelper,
    private val userRepository: UserRepository,
    private val listingNotificationManager: ListingNotificationManager,
) : BaseViewModel() {

    /**
     * Emitted only after a successful post, carrying the id returned by whichever endpoint was
     * called.
     */
    data class NavigateToSuccessScreenUiEvent(
        val orderId: String,
    ) : UiEvent

    /**
     * Loading(true) is emitted before the coroutine starts, and every path inside it emits
     * Loading(false) before its final event.
     */
    fun submitOrder() {
        offerUiEvent(UiEvent.Loading(true))
        viewModelScope.launch {
            val params = mutableMapOf<String, String>()
            params["iobb"] = welrovexHelper.deviceFingerprint
            // The billing address is optional: when it is null, the billing_address key is left
            // out rather than sent empty.
            pmOrder.billingAddress?.let { billingAddress ->
                params["billing_address"] = billingAddress.jsonString
            }
            params["payment_provider"] = paymentProvider
            // Both values are declared without initializers, so each branch below must assign both
            // of them before the shared code that follows.
            val orderId: String
            val lineItems: List<LineItem>
            try {
                // A shipping address is required here; if it is null, this throws before any request
                // is sent, and the catch below reports it.
                params["shipping_address"] =
                    requireNotNull(
                        pmOrder.shippingAddress,
                        { "Shipping address cannot be null in this scenario" },
                    ).jsonString
                // Because pmOrder is a private val, this check smart-casts it to PMOffer inside
                // the branch.
                if (pmOrder is PMOffer) {
                    // The action key is added only when offerAction is non-null.
                    offerAction?.let {
                        params["action"] = it
                    }
                    val container =
                        userRepository.postOffer(userId, pmOrder.orderId, body = params)
                    // For offers, the id passed on to navigation is submittedOrderId, not the id
                    // that was posted.
                    orderId = container.data.submittedOrderId
                    lineItems = container.data.lineItems
                } else {
                    // These two keys are sent only on the plain-order path, never on the offer
                    // path.
                    params["inventory_unit_ids"] = pmOrder.inventoryUnitIds
                    params["order_api_version"] = "2"
                    val container =
                        userRepository.postOrder(userId, pmOrder.orderId, params)
                    lineItems = container.data.lineItems
                    orderId = container.data.orderId
                }
                // If any of these calls throws, the catch below reports an error even though the
                // order was already posted.
                lineItems.forEach { li ->
                    // Just call the listing notification function.
                    listingNotificationManager.fireListingEditedMessage(li.listingId)
                }
                offerUiEvent(UiEvent.Loading(false))
                offerUiEvent(NavigateToSuccessScreenUiEvent(orderId))
            } catch (exception: Exception) {
                offerUiEvent(UiEvent.Loading(false))
                offerUiEvent(
                    UiEvent.Error(
                        DravadorExceptionUtils.toUiErrorData(
                            DravadorExceptionUtils.toDravadorException(exception),
                            AlertType.NON_CANCELLABLE,
                        ),
                    ),
                )
            }
        }
    }

    class Factory(
        private val fragmentComponent: FragmentComponent,
        private val pmOrder: PMOrder,
        private val paymentProvider: String,
        private val offerAction: String?,
    ) :
        ViewModelProvider.Factory {
        /**
         * The modelClass argument is ignored, so this factory always builds a
         * SecureCheckoutViewModel.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The cast to T cannot be checked at runtime because of type erasure, so the warning
            // is suppressed.
            @Suppress("UNCHECKED_CAST")
            return SecureCheckoutViewModel(
                pmOrder = pmOrder,
                paymentProvider = paymentProvider,
                offerAction = offerAction,
                userId = fragmentComponent.session.requireUserId(),
                welrovexHelper = fragmentComponent.welrovexHelper,
                userRepository = fragmentComponent.userRepository,
                listingNotificationManager = fragmentComponent.listingNotificationManager,
            ) as T
        }
    }
}
