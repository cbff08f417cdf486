/*
 * Builds the data the success screen passes to Rokt: customer attributes from the logged-in user
 * and home domain, plus a page name and success message chosen by the checkout data's type.
 * Loading starts in init on viewModelScope. It publishes one RoktInfo to a StateFlow that starts
 * as null. The fragment reads that value and then calls setDialogShown, which republishes a
 * flagged copy so the placement runs only once per view model.
 */
package com.dravador.payment.v2.ui.checkout.success

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravador.core.viewmodel.BaseViewModel
import com.dravador.data_model.models.Domain
import com.dravador.local.data.store.session.SessionStore
import com.dravador.models.checkout.CheckoutContainer
import com.dravador.models.checkout.CheckoutData
import com.dravador.models.checkout.CheckoutPresentation
import com.dravador.models.checkout.Offer
import com.dravador.models.checkout.Order
import com.dravador.ui.fragments.PMFragment
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class PaymentSuccessWithAdViewModel(
    private val sessionStore: SessionStore,
    private val homeDomain: Domain,
    handle: SavedStateHandle
) : BaseViewModel() {

    /**
     * Read from the fragment's arguments, which the Factory supplies as the saved-state defaults.
     * A missing entry throws IllegalArgumentException with this message when the view model is
     * built.
     */
    private val container =
        requireNotNull(handle.get<CheckoutContainer<CheckoutData, CheckoutPresentation>?>("checkout_data")) {
            "Value for \"checkout_data\" not present!!"
        }
    private val _userInfoRokt = MutableStateFlow<RoktInfo?>(null)
    val userInfoRokt: StateFlow<RoktInfo?> = _userInfoRokt.asStateFlow()

    class Factory(private val fragment: PMFragment, private val homeDomain: Domain) :
        AbstractSavedStateViewModelFactory(fragment, fragment.arguments) {

        override fun <T : ViewModel> create(
            key: String,
            modelClass: Class<T>,
            handle: SavedStateHandle
        ) =
            PaymentSuccessWithAdViewModel(
                fragment.fragmentComponent.sessionStore,
                homeDomain,
                handle
            ) as T
    }

    init {
        initRoktData()
    }

    private fun initRoktData() {
        viewModelScope.launch {
            val user = sessionStore.loggedInUser()
            // A missing last name or zip becomes an empty string, so every value is a non-null
            // String, as RoktInfo.attributes requires.
            val attributes = mapOf(
                "email" to user.email,
                "firstname" to user.firstName,
                "lastname" to (user.lastName ?: ""),
                "postcode" to (user.profileInfo.location?.zip ?: ""),
                "country" to homeDomain.defaultCountryCode
            )
            // Create the userInfo object which we will use to call the Rokt SDK with attributes
            val userInfo = RoktInfo(
                attributes = attributes,
                pageName = pageName(),
                successMessage = getSuccessMessage()
            )

            _userInfoRokt.value = userInfo
        }
    }

    fun setDialogShown() {
        // copy keeps the attributes, page name and message and flips only the flag. If nothing has
        // loaded yet, the value stays null.
        _userInfoRokt.value = _userInfoRokt.value?.copy(dialogShown = true)
    }

    /**
     * Examples: a bundle Order gives "bundle_order" and any other bundle gives "bundle_offer". A
     * single Offer with no orderId gives "item_offer", and one with an orderId gives
     * "seller_offer". A non-bundle that is neither Order nor Offer gives an empty name.
     */
    fun pageName() = if (container.data.isBundle) {
        if (container.data is Order) {
            "bundle_order"
        } else {
            "bundle_offer"
        }
    } else {
        if (container.data is Order) {
            "item_order"
        } else if (container.data is Offer) {
            if ((container.data as Offer).orderId == null) {
                "item_offer"
            } else {
                "seller_offer"
            }
        } else {
            ""
        }
    }

    /**
     * Orders and Offers that carry an orderId both show the completion message. Only an Offer
     * whose orderId is null shows the submitted message.
     */
    fun getSuccessMessage() =
        if (container.data is Order) "Your order is complete."
        else if ((container.data as Offer).orderId == null) "Your offer has been submitted."
        else "Your order is complete."

    /**
     * dialogShown defaults to false, so a freshly loaded value triggers the Rokt call. Being a
     * data class gives setDialogShown its copy.
     */
    data class RoktInfo(
        val attributes: Map<String, String>,
        val pageName: String,
        val successMessage: String,
        val dialogShown: Boolean = false
    )
}
