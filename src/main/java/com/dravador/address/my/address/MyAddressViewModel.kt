/*
 * Loads the user's address book and exposes the default shipping and return addresses as UI state
 * for the address screen. The constructor starts the first load, and `loadData` replaces `_uiData`
 * with `Data` only when the fetch succeeds. Click handlers read that state and emit one-off UI
 * events that open either the address selection screen or the new-address form. When a selection
 * result comes back, the screen calls `onSelectAddressResultReceived`, which reloads so the shown
 * defaults match the server.
 */
package com.dravador.address.my.address

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.dravador.address.AddressFlowType
import com.dravador.address.form.AddressApiType
import com.dravador.address.form.AddressFormFragmentMode
import com.dravador.address.select.SelectAddressMode
import com.dravador.app.R
import com.dravador.core.error.BaseErrorData
import com.dravador.core.error.DravadorExceptionUtils
import com.dravador.core.string.StringResOnly
import com.dravador.core.viewmodel.BaseViewModel
import com.dravador.core.viewmodel.UiEvent
import com.dravador.models.i18n.Country
import com.dravador.models.i18n.getCountry
import com.dravador.my.address.MyAddressFragment
import com.dravador.repository.v2.user.UserRepository

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class MyAddressViewModel(
    private val userRepository: UserRepository,
    private val userId: String,
    private val defaultCountry: Country,
) : BaseViewModel() {

    /**
     * Builds the view model from the fragment's component graph, so the fragment must already have
     * its component and a signed-in session.
     */
    class Factory(private val fragment: MyAddressFragment) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val fragmentComponent = fragment.fragmentComponent

            val userRepository = fragmentComponent.userRepositoryV2
            val userId = fragmentComponent.session.requireUserId()
            val i18n = fragmentComponent.i18nStore.i18n
            // `requireNotNull` throws when the home domain is null or has no default country code,
            // so the view model is never built without a default country.
            val defaultCountry = i18n.getCountry(requireNotNull(fragment.getHomeDomain()?.defaultCountryCode))

            return MyAddressViewModel(
                userRepository,
                userId,
                defaultCountry
            ) as T
        }
    }


    /**
     * Starts as `Init` and becomes `Data` only after a successful load; a failed load leaves the
     * previous value in place.
     */
    private val _uiData = MutableStateFlow<MyAddressUiData>(MyAddressUiData.Init)
    val uiData = _uiData.asStateFlow()

    fun onShippingAddressEditClicked(selectedAddressId: String) {
        val data = uiData.value
        // Throws `IllegalStateException` if a click arrives before the first successful load,
        // because the choice of extra API type depends on the loaded addresses.
        check(data is MyAddressUiData.Data)
        // The return API type is passed as the additional type only when no default return address
        // exists. Otherwise `additionalApiType` is null.
        val selectAddressMode = SelectAddressMode.SelectAddress(
            flowType = AddressFlowType.AddressBookShipping,
            country = defaultCountry,
            selectedAddressId = selectedAddressId,
            addressApiType = AddressApiType.forShipping(),
            additionalApiType = if (data.returnAddress == null) AddressApiType.forReturn() else null,
            pageTitle = R.string.choose_default_shipping_address,
        )

        offerUiEvent(MyAddressUiEvents.LaunchSelectAddress(selectAddressMode))
    }

    /**
     * Mirrors the shipping handler with the roles swapped: it uses the return flow and API type,
     * and adds the shipping type when no default shipping address exists.
     */
    fun onReturnAddressEditClicked(selectedAddressId: String) {
        val data = uiData.value
        check(data is MyAddressUiData.Data)
        val selectAddressMode = SelectAddressMode.SelectAddress(
            flowType = AddressFlowType.AddressBookReturn,
            country = defaultCountry,
            selectedAddressId = selectedAddressId,
            addressApiType = AddressApiType.forReturn(),
            additionalApiType = if (data.shippingAddress == null) AddressApiType.forShipping() else null,
            pageTitle = R.string.choose_default_return_address
        )

        offerUiEvent(MyAddressUiEvents.LaunchSelectAddress(selectAddressMode))
    }

    /**
     * Reloads everything rather than applying the result locally, so the defaults shown always
     * come from the server.
     */
    fun onSelectAddressResultReceived() {
        loadData()
    }

    fun onShippingEmptyMessageClicked() {
        val data = uiData.value
        check(data is MyAddressUiData.Data)

        // `noAddressInServer` is true when the address list is null or empty. In that case there
        // is nothing to pick from, so the new-address form opens with shipping as the main type
        // and return as the second type.
        if (data.noAddressInServer) {
            val addressFormMode = AddressFormFragmentMode.AddNewAddress(
                AddressFlowType.AddressBookShipping,
                defaultCountry,
                AddressApiType.forShipping(),
                AddressApiType.forReturn(),
            )

            offerUiEvent(MyAddressUiEvents.LaunchAddressForm(addressFormMode))
        } else {
            // No `selectedAddressId` is passed here, because this path is reached from the empty
            // message, where no default is set.
            val selectAddressMode = SelectAddressMode.SelectAddress(
                flowType = AddressFlowType.AddressBookShipping,
                country = defaultCountry,
                addressApiType = AddressApiType.forShipping(),
                additionalApiType = if (data.returnAddress == null) AddressApiType.forReturn() else null,
                pageTitle = R.string.choose_default_shipping_address,
            )

            offerUiEvent(MyAddressUiEvents.LaunchSelectAddress(selectAddressMode))
        }
    }

    fun onReturnEmptyMessageClicked() {
        val data = uiData.value
        check(data is MyAddressUiData.Data)

        // Same branching as the shipping empty message, with return as the main type and shipping
        // as the second type.
        if (data.noAddressInServer) {
            val addressFormMode = AddressFormFragmentMode.AddNewAddress(
                AddressFlowType.AddressBookReturn,
                defaultCountry,
                AddressApiType.forReturn(),
                AddressApiType.forShipping(),
            )

            offerUiEvent(MyAddressUiEvents.LaunchAddressForm(addressFormMode))
        } else {
            val selectAddressMode = SelectAddressMode.SelectAddress(
                flowType = AddressFlowType.AddressBookReturn,
                country = defaultCountry,
                addressApiType = AddressApiType.forReturn(),
                additionalApiType = if (data.shippingAddress == null) AddressApiType.forShipping() else null,
                pageTitle = R.string.choose_default_return_address,
            )

            offerUiEvent(MyAddressUiEvents.LaunchSelectAddress(selectAddressMode))
        }
    }

    /**
     * Each new instance starts a fetch as soon as it is created, before any click handler can run.
     */
    init {
        loadData()
    }

    private fun loadData() {
        // Each call launches a separate coroutine. Earlier loads are not cancelled, so overlapping
        // loads can finish in any order.
        viewModelScope.launch {
            var uiError: BaseErrorData? = null

            offerUiEvent(UiEvent.Loading(true))
            try {
                val addressesContainer = userRepository.getAddresses(userId, null, null)
                // The default is resolved by looking up its id in the returned list. If the id is
                // null or not found in the list, the address is null and the screen shows the
                // empty message.
                val shippingAddress =
                    addressesContainer.data?.defaultShippingAddressId?.let { addressId ->
                        addressesContainer.data?.addresses?.find { it.id == addressId }
                    }
                val returnAddress =
                    addressesContainer.data?.defaultReturnAddressId?.let { addressId ->
                        addressesContainer.data?.addresses?.find { it.id == addressId }
                    }

                offerUiEvent(UiEvent.Loading(false))

                // The label wording depends only on whether any address exists. For example, an
                // empty list gives the "add" text, and one or more addresses give the "choose"
                // text.
                val shippingAddressName = if (addressesContainer.data?.addresses.isNullOrEmpty()) {
                    StringResOnly(R.string.add_default_shipping_address_arrow)
                } else {
                    StringResOnly(R.string.choose_default_shipping_address_arrow)
                }

                val returnAddressName = if (addressesContainer.data?.addresses.isNullOrEmpty()) {
                    StringResOnly(R.string.add_default_return_address_arrow)
                } else {
                    StringResOnly(R.string.choose_default_return_address_arrow)
                }

                // `noAddressInServer` uses the same emptiness test as the labels, so the
                // empty-message click handlers branch in line with the text the user saw.
                _uiData.value = MyAddressUiData.Data(
                    shippingAddress,
                    returnAddress,
                    shippingAddressName,
                    returnAddressName,
                    noAddressInServer = addressesContainer.data?.addresses.isNullOrEmpty()
                )
            } catch (e: Exception) {
                // Any exception from the fetch is converted into UI error data and handled after
                // the try block.
                val dravadorException = DravadorExceptionUtils.toDravadorException(e)
                uiError = DravadorExceptionUtils.toUiErrorData(dravadorException)
            }

            if (uiError != null) {
                // Hides the loader again, because the failure may have happened before the loader
                // was hidden inside the try block.
                offerUiEvent(UiEvent.Loading(false))
                offerUiEvent(
                    UiEvent.Error(
                        uiError,
                        listener = {
                            // Leave the screen if no address data was ever loaded
                            if (uiData.value !is MyAddressUiData.Data) {
                                offerUiEvent(MyAddressUiEvents.FallbackToPreviousScreen)
                            }
                        }
                    )
                )
            }
        }
    }
}
