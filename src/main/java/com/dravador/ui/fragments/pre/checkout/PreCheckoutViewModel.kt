/*
 * Drives a pre-checkout screen by holding the chosen country, chosen state, the order's shipping
 * address and whether country picking is allowed, each as LiveData. Every user action, activity
 * result and broadcast-style intent is turned into a FlowState, wrapped in Event and posted on
 * flowState for an observer to carry out. The constructor seeds country and state from the order's
 * shipping address when it has data, and otherwise from the best supported country code. Picker
 * launches carry request codes, and handleResults matches the same codes to update state or chain
 * the next step. Submitting an editable address first goes through a server address check, whose
 * outcome leads to a suggestion picker, a server post or an error.
 */
package com.dravador.ui.fragments.pre.checkout

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.dravador.app.R
import com.dravador.controllers.PaymentFlowHandler
import com.dravador.core.Event
import com.dravador.core.viewmodel.UiState
import com.dravador.data_model.models.AddressCheckerResults
import com.dravador.data_model.models.PMOffer
import com.dravador.data_model.models.inner_models.Address
import com.dravador.data_model.models.toOld
import com.dravador.http.api.v2.PMApiV2
import com.dravador.local.data.store.i18n.I18nStore
import com.dravador.models.i18n.Country
import com.dravador.models.i18n.getCountry
import com.dravador.models.i18n.getState
import com.dravador.models.i18n.lookupState
import com.dravador.models.i18n.State
import com.dravador.ui.fragments.pre.checkout.PreCheckoutViewModel.FlowState.AddNewAddressToOrder
import com.dravador.ui.fragments.pre.checkout.PreCheckoutViewModel.FlowState.AddressPickerLaunch
import com.dravador.ui.fragments.pre.checkout.PreCheckoutViewModel.FlowState.CountryLaunch
import com.dravador.ui.fragments.pre.checkout.PreCheckoutViewModel.FlowState.CreditCardLaunch
import com.dravador.ui.fragments.pre.checkout.PreCheckoutViewModel.FlowState.DelayedLaunchCheckout
import com.dravador.ui.fragments.pre.checkout.PreCheckoutViewModel.FlowState.Finish
import com.dravador.ui.fragments.pre.checkout.PreCheckoutViewModel.FlowState.GooglePayLaunch
import com.dravador.ui.fragments.pre.checkout.PreCheckoutViewModel.FlowState.HideProgress
import com.dravador.ui.fragments.pre.checkout.PreCheckoutViewModel.FlowState.LaunchError
import com.dravador.ui.fragments.pre.checkout.PreCheckoutViewModel.FlowState.PaypalLaunch
import com.dravador.ui.fragments.pre.checkout.PreCheckoutViewModel.FlowState.PostAddressToServer
import com.dravador.ui.fragments.pre.checkout.PreCheckoutViewModel.FlowState.PostNewAddress
import com.dravador.ui.fragments.pre.checkout.PreCheckoutViewModel.FlowState.PrefetchClientToken
import com.dravador.ui.fragments.pre.checkout.PreCheckoutViewModel.FlowState.ShowAddressForm
import com.dravador.ui.fragments.pre.checkout.PreCheckoutViewModel.FlowState.ShowProgress
import com.dravador.ui.fragments.pre.checkout.PreCheckoutViewModel.FlowState.StateLaunch
import com.dravador.ui.fragments.pre.checkout.PreCheckoutViewModel.FlowState.VenmoLaunch
import com.dravador.ui.fragments.pre.checkout.PreCheckoutViewModel.PreCheckoutUiState.AddressData
import com.dravador.ui.model.ActionErrorContext
import com.dravador.ui.model.ActionErrorContext.ActionContext
import com.dravador.ui.model.ActionErrorContext.Severity
import com.dravador.utils.AddressUtils
import com.dravador.utils.CheckoutFlowHandler
import com.dravador.utils.StringUtils

/**
 * prefferedCountryCodes both decides whether country picking is enabled and is passed to the
 * country picker; targetRequestCode is mutable and is read each time handleResults runs, so
 * changing it changes which results produce Finish.
 */
class PreCheckoutViewModel(
    private val context: Context,
    private val i18nStore: I18nStore,
    private val checkoutFlowHandler: CheckoutFlowHandler?,
    private val paymentFlowHandler: PaymentFlowHandler?,
    private val prefferedCountryCodes: List<String>?,
    expectedCountryCode: String?,
    defaultCountryCode: String,
    var targetRequestCode: Int,
    private val isSameDomain: Boolean,
) : ViewModel() {

    /**
     * Stays null only if the init lookup yields null; it is later replaced by the address-picker
     * and country-picker results in handleResults.
     */
    private val _currentCountry: MutableLiveData<Country?> = MutableLiveData()
    val currentCountry: LiveData<Country?> = _currentCountry

    /**
     * Is set to null whenever the country picker returns, so a state chosen for the previous
     * country is not kept.
     */
    private val _currentState: MutableLiveData<State?> = MutableLiveData()
    val currentState: LiveData<State?> = _currentState

    /**
     * The single channel for every navigation and command step; it is exposed as flowState, not
     * under a matching name.
     */
    private val _launch: MutableLiveData<Event<FlowState>> = MutableLiveData()
    val flowState: LiveData<Event<FlowState>> = _launch

    private val _countrySelectionEnabled: MutableLiveData<Boolean> = MutableLiveData()
    val countrySelectionEnabled: LiveData<Boolean> = _countrySelectionEnabled

    /**
     * Set only when the order has a shipping address with isDataAvailable, so observers may never
     * receive a value.
     */
    private val _addressData: MutableLiveData<AddressData> = MutableLiveData()
    val addressData: LiveData<AddressData> = _addressData

    init {
        // Enabled only for more than one preferred code: null or a one-element list gives false,
        // two codes give true. init always sets this, which onCountrySelect relies on.
        _countrySelectionEnabled.value =
            prefferedCountryCodes != null && prefferedCountryCodes.size > 1
        val address: Address? = checkoutFlowHandler?.dravadorOrder?.shipping_address
        val canEditAddress: Boolean? = checkoutFlowHandler?.canEditAddress()
        // canEditAddress is null when there is no checkoutFlowHandler, which sends construction to
        // the fallback branch even if an address existed.
        if (address != null && address.isDataAvailable && canEditAddress != null) {
            _addressData.value = AddressData(address, canEditAddress)
            // Throws IllegalArgumentException if an address reports isDataAvailable but has no
            // country; the same holds for state below.
            val country = i18nStore.i18n.getCountry(
                address.country ?: throw IllegalArgumentException("Required value was null.")
            )
            _currentCountry.value = country
            _currentState.value = lookupState(
                country,
                address.state ?: throw IllegalArgumentException("Required value was null.")
            )
        } else {
            // Fallback path: only the country is set, leaving currentState null until the user
            // picks one.
            val code: String = AddressUtils.getBestSupportedCountryCode(
                expectedCountryCode,
                prefferedCountryCodes,
                defaultCountryCode
            )
            _currentCountry.value = i18nStore.i18n.getCountry(code)
        }
    }

    /**
     * Accepts any state, including null, without checking that it belongs to the current country.
     */
    fun updateState(state: State?) {
        _currentState.value = state
    }

    /**
     * The !! throws if no country is set; 179 is the request code matched by the state-picker
     * branch of handleResults.
     */
    fun onStateSelect() {
        _launch.value = Event(
            StateLaunch(
                _currentCountry.value!!.countryCode,
                currentState.value?.code,
                179
            )
        )
    }

    fun onCountrySelect() {
        // Safe to unwrap because init always assigns this field; when disabled, the user gets an
        // error message instead of a picker.
        if (_countrySelectionEnabled.value!!) {
            val country = _currentCountry.value
                ?: throw IllegalArgumentException("Required value was null.")
            _launch.value = Event(
                CountryLaunch(
                    country.countryCode,
                    prefferedCountryCodes,
                    178
                )
            )
        } else {
            // Falls back to an empty display name when no country is set, so the template is still
            // filled.
            val message = context.getString(
                R.string.address_can_be_shipped_to_only_this_country_template,
                currentCountry.value?.displayName ?: ""
            )
            _launch.value = Event(LaunchError("", message))
        }
    }

    /**
     * isShippingRequired is true when the order has no shipping address or its data is incomplete;
     * the action string is one that handleNotificationResults listens for.
     */
    fun onGooglePaySelect() {
        val address: Address? = checkoutFlowHandler?.dravadorOrder?.shippingAddress
        _launch.value =
            Event(
                GooglePayLaunch(
                    (address == null || !address.isDataAvailable),
                    "com.dravador.intents.GOOGLE_PAY_FETCH_COMPLETE",
                    0
                )
            )
    }

    /**
     * Uses the same shipping-required rule as onGooglePaySelect, but launches with request code
     * 180.
     */
    fun onPaypalSelect() {
        val address: Address? = checkoutFlowHandler?.dravadorOrder?.shippingAddress
        _launch.value = Event(
            PaypalLaunch(
                address == null || !address.isDataAvailable,
                180
            )
        )
    }

    fun onVenmoSelect() {
        _launch.value = (Event(VenmoLaunch(0)))
    }

    /**
     * requireNotNull throws IllegalArgumentException with no handler and smart-casts it for the
     * lines after. An editable address goes through the server check; otherwise card entry starts
     * directly with the given address, skipping validation.
     */
    fun onSubmit(address: Address) {
        requireNotNull(checkoutFlowHandler)
        val canEditAddress = checkoutFlowHandler.canEditAddress()

        if (canEditAddress) {
            checkAddressValidity(address)
        } else {
            _launch.value = Event(
                (CreditCardLaunch(address, isSameDomain, 0))
            )
        }
    }

    fun onNewAddressAdded(addressId: String) {
        _launch.value = Event(
            AddNewAddressToOrder(addressId, 0)
        )
    }

    /**
     * Stores the given address, possibly null, on the order before continuing, so later steps read
     * it from the order.
     */
    fun onAddressError(address: Address?) {
        checkoutFlowHandler?.dravadorOrder?.shipping_address = address
        _launch.value = Event(
            DelayedLaunchCheckout(0)
        )
    }

    /**
     * Shows progress, then asks the server to confirm the address; the callback hides progress
     * before branching, so progress is cleared on success and on error alike.
     */
    private fun checkAddressValidity(address: Address) {
        _launch.value = Event(
            ShowProgress(
                context.getString(R.string.loading),
                0
            )
        )
        // A local non-null copy lets the lambda below use the handler without further null checks.
        val checkoutFlowHandler = checkoutFlowHandler
            ?: throw IllegalArgumentException("Required value was null.")
        // The second argument is chosen by the order type: a PMOffer order sends one string, any
        // other order the other.
        PMApiV2.getAddressConfirmation(
            address,
            if (checkoutFlowHandler.dravadorOrder is PMOffer) "offer_checkout" else "order_checkout"
        ) { response ->
            _launch.value = Event(HideProgress(0))
            if (!response.hasError()) {
                val results: AddressCheckerResults = response.data
                // Any status other than the exact-match string opens the picker with code 115;
                // handleResults then posts the address chosen there.
                if (results.status != "exact_match_found") {
                    // No exact match: let the user pick one of the suggested addresses
                    _launch.value = Event(
                        AddressPickerLaunch(
                            results,
                            115
                        )
                    )
                } else {
                    // An exact match posts the submitted address with code 106, whose result
                    // handleResults turns into CreditCardLaunch.
                    _launch.value = Event(
                        PostAddressToServer(
                            address,
                            106
                        )
                    )
                }
            } else {
                // The error context is built with a fallback string, but only its resolved message
                // is forwarded, with an empty title.
                val errorContext = ActionErrorContext(
                    response.apiError,
                    ActionContext.UPDATE_ORDER_ADDRESS,
                    context.getString(R.string.error_checkout_order),
                    Severity.HIGH
                )
                _launch.value = Event(
                    LaunchError(
                        "", errorContext.message
                    )
                )
            }
        }
    }

    /**
     * Two values are set in a row; LiveData delivers each to active observers in order, while an
     * inactive observer sees only the second. The action string reaches the empty branch of
     * handleNotificationResults, whose unconditional HideProgress ends this progress.
     */
    fun prefetchClientToken() {
        _launch.value = Event(ShowProgress(context.getString(R.string.loading), 0))
        _launch.value = Event(
            PrefetchClientToken("com.dravador.intents.PAYMENT_CLIENT_TOKEN_FETCH_COMPLETE_I", 0)
        )
    }

    /**
     * Only RESULT_OK with non-null data is dispatched by request code. For other results only the
     * finishing codes produce Finish: 179 with RESULT_CANCELED, for example, does nothing.
     */
    fun handleResults(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // Result of the address picker
                if (requestCode == 115) {
                    // The picker returns the newer Address type, converted with toOld before use;
                    // a missing extra leaves everything unchanged.
                    val address: Address? =
                        data.getParcelableExtra<com.dravador.models.address.Address>("SELECTED_ADDRESS")
                            ?.toOld()
                    // Country and state come from the chosen address, and both must be present or
                    // this throws; the address is then posted with code 106, continuing to card
                    // entry.
                    if (address != null) {
                        val country = i18nStore.i18n.getCountry(
                            address.country
                                ?: throw IllegalArgumentException("Required value was null.")
                        )
                        _currentCountry.value = country
                        _currentState.value = getState(
                            country,
                            address.state
                                ?: throw IllegalArgumentException("Required value was null.")
                        )
                        _launch.value = Event(
                            PostAddressToServer(
                                address,
                                106
                            )
                        )
                    }
                // Result of the state picker
                } else if (requestCode == 179) {
                    // A missing state code leaves the current state unchanged.
                    val stateCode: String? = data.getExtras()?.getString("SELECTED_STATE_CODE")
                    if (stateCode != null) {
                        val country = currentCountry.value
                            ?: throw IllegalArgumentException("Required value was null.")
                        _currentState.value = getState(country, stateCode)
                    }
                // Result of the country picker
                } else if (requestCode == 178) {
                    // A missing RETURNED_RESULTS bundle leaves the country as it was; a bundle
                    // without DATA_SELECTED throws.
                    val resultBundle: Bundle? = data.getBundleExtra("RETURNED_RESULTS")
                    if (resultBundle != null) {
                        _currentCountry.value = resultBundle.getParcelable<Country>("DATA_SELECTED")
                            ?: throw IllegalArgumentException("Parcelable for \"DATA_SELECTED\" not found.")
                        _currentState.value = null
                    }
                } else if (requestCode == 106
                    || requestCode == 140
                ) {
                    // Card entry uses the order's stored shippingAddress, not the address posted
                    // earlier, and throws if the order has none.
                    val checkoutFlowHandler = checkoutFlowHandler
                        ?: throw IllegalArgumentException("Required value was null.")
                    _launch.value = Event(
                        CreditCardLaunch(
                            checkoutFlowHandler.dravadorOrder.shippingAddress
                                ?: throw IllegalArgumentException("Required value was null."),
                            isSameDomain,
                            0
                        )
                    )
                } else if (requestCode == this.targetRequestCode
                    || requestCode == 128
                    || requestCode == 126
                ) {
                    // The received data, result and request code are passed through unchanged so
                    // the observer can hand them on.
                    _launch.value = Event(
                        Finish(data, resultCode, requestCode)
                    )
                // Result of the address form
                } else if (requestCode == 181) {
                    // 181 is the code ShowAddressForm is launched with in
                    // handleNotificationResults.
                    _launch.value = Event(DelayedLaunchCheckout(0))
                }

            }
        } else if (requestCode == this.targetRequestCode
            || requestCode == 128
            || requestCode == 126
        ) {
            // A new empty Intent stands in because data may be null on a non-OK result.
            _launch.value = Event(Finish(Intent(), resultCode, requestCode))
        }
    }

    /**
     * Progress is hidden first for every action, including ones that match no branch.
     */
    fun handleNotificationResults(intent: Intent) {
        _launch.value = Event(HideProgress(0))
        when (intent.action) {
            "com.dravador.intents.GOOGLE_PAY_FETCH_COMPLETE",
            "com.dravador.intents.PAYPAL_PAYMENT_ADDED",
            "com.dravador.intents.VENMO_PAYMENT_ADDED" -> {
                val data = intent.getBundleExtra("RESULT")
                if (data != null) {
                    // A shipping address in the result is parsed from JSON and posted as a new
                    // address; without one, the order's existing address decides the next step.
                    var json = data.getString("SHIPPING_ADDRESS", null)
                    if (json != null) {
                        _launch.value = Event(ShowProgress(context.getString(R.string.loading), 0))
                        val address =
                            StringUtils.fromJson(json, Address::class.java)
                        _launch.value = Event(PostNewAddress(address, 0))
                    } else {
                        val address: Address? =
                            checkoutFlowHandler?.dravadorOrder?.shipping_address
                        // A complete existing address continues to checkout; otherwise the address
                        // form opens with 181, whose OK result then continues to checkout. A
                        // missing RESULT bundle leads to no further step.
                        if (address != null
                            && checkoutFlowHandler!!.dravadorOrder.shipping_address.isDataAvailable
                        ) {
                            _launch.value = Event(DelayedLaunchCheckout(0))
                        } else {
                            _launch.value = Event(ShowAddressForm(181))
                        }
                    }
                }
            }
            "com.dravador.intents.SHIPPING_ADDRESS_UPDATED" -> {
                // Throws without a handler. addressData is refreshed only for a complete address,
                // the payment handler is refilled from the order, and checkout then continues.
                val checkoutFlowHandler = checkoutFlowHandler
                    ?: throw IllegalArgumentException("Required value was null.")
                val address: Address? = checkoutFlowHandler.dravadorOrder?.shipping_address
                val canEditAddress = checkoutFlowHandler.canEditAddress()
                if (address != null && address.isDataAvailable) {
                    _addressData.value = (AddressData(address, canEditAddress))
                }
                paymentFlowHandler?.fillHandlerWithCheckoutData(
                    checkoutFlowHandler.dravadorOrder.orderId,
                    checkoutFlowHandler.flowEntityType,
                    checkoutFlowHandler.dravadorOrder,
                    checkoutFlowHandler.listingsMeta
                )
                _launch.value = Event(DelayedLaunchCheckout(0))
            }
            "com.dravador.intents.CREDIT_CARD_SAVE_COMPLETE" -> _launch.value = Event(DelayedLaunchCheckout(0))
            "com.dravador.intents.AFFIRM_SELECTED" -> _launch.value = Event(DelayedLaunchCheckout(0))
            "com.dravador.intents.PAYMENT_CLIENT_TOKEN_FETCH_COMPLETE_I" -> {}
            else -> {}
        }
    }


    /**
     * AddressData is the only variant, pairing the address with whether it may be edited.
     */
    sealed class PreCheckoutUiState : UiState {
        data class AddressData(val address: Address, val canEdit: Boolean) : PreCheckoutUiState()
    }

    /**
     * Every step carries a request code; 0 is passed where the caller gives no specific code, and
     * LaunchError always uses 0.
     */
    sealed class FlowState(val requestCode: Int) {
        class ShowProgress(val message: String, requestCode: Int) : FlowState(requestCode)
        class HideProgress(requestCode: Int) : FlowState(requestCode)
        class PrefetchClientToken(val intentString: String, requestCode: Int) : FlowState(requestCode)
        class CountryLaunch(val countryCode: String, val prefferedCountryCodes: List<String>?, requestCode: Int) : FlowState(requestCode)
        class StateLaunch(val countryCode: String, val stateCode: String?, requestCode: Int) : FlowState(requestCode)

        class AddressPickerLaunch(
            val addressCheckerResults: AddressCheckerResults,
            requestCode: Int
        ) : FlowState(requestCode)
        class PostNewAddress(val address: Address, requestCode: Int) : FlowState(requestCode)
        class AddNewAddressToOrder(val addressId: String, requestCode: Int) : FlowState(requestCode)
        class ShowAddressForm(requestCode: Int) : FlowState(requestCode)
        class LaunchError(val title: String, val message: String) : FlowState(0)
        class PostAddressToServer(val address: Address, requestCode: Int) : FlowState(requestCode)
        class CreditCardLaunch(val address: Address, val isSameDomain: Boolean, requestCode: Int) : FlowState(requestCode)
        class PaypalLaunch(val isShippingRequired: Boolean, requestCode: Int) : FlowState(requestCode)
        class GooglePayLaunch(val isShippingRequired: Boolean, val intentString: String, requestCode: Int) : FlowState(requestCode)
        class VenmoLaunch(requestCode: Int) : FlowState(requestCode)
        class DelayedLaunchCheckout(requestCode: Int) : FlowState(requestCode)

        class Finish(
            val intent: Intent,
            val resultCode: Int,
            requestCode: Int
        ) : FlowState(requestCode)
    }
}
