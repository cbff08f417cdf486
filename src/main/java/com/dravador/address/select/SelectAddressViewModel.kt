/*
 * Backs the address picker: loads the user's addresses for the mode's flow and shows them with the
 * add-new row, marking the selected one and disabling those the flow's domain does not support.
 * Picking an address passes it back (in the address book flows it first becomes the default of the
 * mode's type); the action button edits an address, and the add row opens the form for a new one.
 * A new address from the form is passed back at once; an edit or delete reloads the list.
 */
package com.dravador.address.select

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.dravador.address.AddressFlowType
import com.dravador.address.form.AddressApiType
import com.dravador.address.form.AddressFormFragmentMode
import com.dravador.address.form.AddressFormResult
import com.dravador.core.error.DravadorExceptionUtils
import com.dravador.core.string.Format
import com.dravador.core.string.StringOnly
import com.dravador.core.string.StringResOnly
import com.dravador.core.viewmodel.BaseViewModel
import com.dravador.core.viewmodel.UiEvent
import com.dravador.models.address.Address
import com.dravador.models.address.AddressPresentation
import com.dravador.models.address.AddressPresentationDetails
import com.dravador.models.address.MyAddressData
import com.dravador.repository.v2.user.UserRepository
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.tracking.TrackingData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * mode fixes the flow type, title, preselection and api types for the screen's whole life; userId
 * is the user whose addresses are loaded and whose default is set.
 */
class SelectAddressViewModel(
    private val mode: SelectAddressMode,
    private val userId: String,
    private val userRepository: UserRepository,
) : BaseViewModel() {

    /**
     * Init holds until the first load succeeds. While it holds, addressRowAt finds no row, so taps
     * are ignored, and the load error's callback uses it to tell whether a list was ever shown.
     */
    sealed interface SelectAddressUiData {
        object Init : SelectAddressUiData
        data class Data(val list: List<BaseSelectAddressUiModel>) : SelectAddressUiData
    }

    /**
     * One-off events for the screen: open the form, close the screen, return the pick, or log a
     * tap.
     */
    sealed interface SelectAddressUiEvent : UiEvent {
        data class LaunchAddressForm(val mode: AddressFormFragmentMode) : SelectAddressUiEvent
        object FallbackToPreviousScreen : SelectAddressUiEvent
        data class PassBackAddress(val address: Address) : SelectAddressUiEvent
        data class TrackUiEvent(val trackingData: TrackingData) : SelectAddressUiEvent
    }

    /**
     * Fixed at construction: a SelectAddress mode names a string resource, and a Custom mode
     * carries the text itself.
     */
    val toolbarTitle: StateFlow<Format> = MutableStateFlow(
        when (mode) {
            is SelectAddressMode.SelectAddress -> StringResOnly(mode.pageTitle)
            is SelectAddressMode.Custom -> StringOnly(mode.pageTitle)
        }
    ).asStateFlow()

    private val _uiData = MutableStateFlow<SelectAddressUiData>(SelectAddressUiData.Init)
    val uiData: StateFlow<SelectAddressUiData> = _uiData.asStateFlow()

    /** The last loaded server data, which the list positions refer to. */
    private var addressData: MyAddressData? = null
    /**
     * Display hints from the same load: the page banner, per-address details keyed by address id,
     * and the permissions passed to the form. Before the first load it is null, which turns those
     * permissions off.
     */
    private var presentation: AddressPresentation? = null
    /**
     * Starts from the mode's preselection and follows each pick. It outlives reloads, so a
     * reloaded list keeps the mark on the same id.
     */
    private var selectedAddressId: String? = mode.selectedAddressId

    init {
        loadAddresses()
    }

    /**
     * A new address starts in the mode's country. If no load has finished yet, no banner is passed
     * and default shipping is off.
     */
    fun onAddNewAddressClicked() {
        offerUiEvent(
            SelectAddressUiEvent.LaunchAddressForm(
                AddressFormFragmentMode.AddNewAddress(
                    flowType = mode.flowType,
                    country = mode.country,
                    addressApiType = mode.addressApiType,
                    additionalApiType = mode.additionalApiType,
                    canSetDefaultShipping = presentation?.canSetDefaultShipping ?: false,
                    supportedCountries = mode.supportedCountries,
                    promoBanner = presentation?.promoBanner,
                )
            )
        )
    }

    /** The action button of an address row edits that address. */
    fun onActionClicked(position: Int) {
        // Positions index the whole shown list, including the banner, add row and spacer. Only an
        // address row gets past this check; any other position, or one past the end, is ignored.
        val row = addressRowAt(position) ?: return
        // An address row exists only after showList ran on loaded data, so addressData is set
        // here.
        val data = requireNotNull(addressData)
        val address = row.address
        // The id is matched against the shipping default first, so an address that is default for
        // both opens as shipping. One that is neither opens with no default type.
        val defaultApiType = when (address.id) {
            data.defaultShippingAddressId -> AddressApiType.forShipping()
            data.defaultReturnAddressId -> AddressApiType.forReturn()
            else -> null
        }
        // The form edits in the address's own country, and its banner comes from that address's
        // presentation details, not the page banner.
        offerUiEvent(
            SelectAddressUiEvent.LaunchAddressForm(
                AddressFormFragmentMode.EditAddress(
                    flowType = mode.flowType,
                    country = address.country,
                    addressApiType = mode.addressApiType,
                    additionalApiType = mode.additionalApiType,
                    canSetDefaultShipping = presentation?.canSetDefaultShipping ?: false,
                    canDeleteAddress = presentation?.canDeleteAddress ?: false,
                    supportedCountries = mode.supportedCountries,
                    promoBanner = row.presentationDetails.promoBanner,
                    address = address,
                    defaultAddressApiType = defaultApiType,
                )
            )
        )
    }

    fun onAddressSelected(position: Int) {
        val row = addressRowAt(position) ?: return
        // Rows whose domain is marked unsupported do nothing on tap.
        if (!row.isEnabled) return
        selectedAddressId = row.address.id
        // The list is rebuilt at once so the mark moves before any server call finishes.
        showList()
        offerUiEvent(
            SelectAddressUiEvent.TrackUiEvent(
                TrackingData("click", Event.getActionObject("list_item", "address"))
            )
        )
        val apiType = mode.addressApiType
        // With no api type, or outside the two address book flows, the pick goes straight back to
        // the caller without a server call.
        if (apiType == null || !mode.flowType.isAddressBook()) {
            offerUiEvent(SelectAddressUiEvent.PassBackAddress(row.address))
            return
        }
        // In the address book the pick is the new default of the screen's type.
        viewModelScope.launch {
            offerUiEvent(UiEvent.Loading())
            try {
                // The mode's flags pass through as they are, so forReturn() marks only the return
                // default. An address without an id throws inside the try and ends as an error
                // event.
                userRepository.setDefaultAddress(
                    userId = userId,
                    addressId = requireNotNull(row.address.id),
                    isDefaultShipping = apiType.isShipping,
                    isDefaultReturn = apiType.isReturn,
                    isValidationRequired = null,
                )
                // Loading is switched off before the result or error event, on both paths.
                offerUiEvent(UiEvent.Loading(isLoading = false))
                offerUiEvent(SelectAddressUiEvent.PassBackAddress(row.address))
            } catch (e: Exception) {
                offerUiEvent(UiEvent.Loading(isLoading = false))
                // On failure the address is not passed back, and the screen stays open.
                offerUiEvent(UiEvent.Error(DravadorExceptionUtils.toUiErrorData(DravadorExceptionUtils.toDravadorException(e))))
            }
        }
    }

    fun onAddressFormResultReceived(result: AddressFormResult) {
        // Only an added address ends the picker at once; any other result reloads, so edits and
        // deletions show up.
        when (result) {
            is AddressFormResult.AddressAdded -> offerUiEvent(SelectAddressUiEvent.PassBackAddress(result.address))
            else -> loadAddresses()
        }
    }

    private fun addressRowAt(position: Int): BaseSelectAddressUiModel.AddressUiModel? =
        ((_uiData.value as? SelectAddressUiData.Data)?.list?.getOrNull(position)
            as? BaseSelectAddressUiModel.AddressUiModel)

    private fun loadAddresses() {
        viewModelScope.launch {
            offerUiEvent(UiEvent.Loading())
            try {
                val container = userRepository.getAddresses(userId, mode.flowType.apiString, mode.flowId.orEmpty())
                // Both fields are replaced only on success, so a failed reload keeps the last list
                // and the data its positions refer to.
                addressData = container.data
                presentation = container.presentation
                offerUiEvent(UiEvent.Loading(isLoading = false))
                showList()
            } catch (e: Exception) {
                offerUiEvent(UiEvent.Loading(isLoading = false))
                offerUiEvent(
                    UiEvent.Error(
                        DravadorExceptionUtils.toUiErrorData(DravadorExceptionUtils.toDravadorException(e))
                    ) {
                        // Nothing to pick from when the first load fails.
                        if (_uiData.value !is SelectAddressUiData.Data) {
                            // The callback closes the screen only when no list was ever shown;
                            // after a failed reload the old list stays usable.
                            offerUiEvent(SelectAddressUiEvent.FallbackToPreviousScreen)
                        }
                    }
                )
            }
        }
    }

    /**
     * Promo banner first when the flow has one, then the add row and a spacer, then one row per
     * address. An address the presentation marks as outside the supported domains is disabled.
     */
    private fun showList() {
        // Before any load both sources are empty, which leaves just the add row and spacer.
        val addresses = addressData?.addresses.orEmpty()
        val details = presentation?.addresses.orEmpty()
        val list = buildList {
            presentation?.promoBanner?.let { add(BaseSelectAddressUiModel.PromoBannerUiModel(it)) }
            add(BaseSelectAddressUiModel.AddNewAddressUiModel)
            add(BaseSelectAddressUiModel.Spacer)
            // Rows keep the server's order. An address with no id or no details gets empty
            // details; a null domainSupported keeps it enabled. For example, domainSupported false
            // disables the row, while true or null leaves it enabled.
            addresses.forEach { address ->
                val presentationDetails = address.id?.let { details[it] }
                    ?: AddressPresentationDetails(promoBanner = null, domainSupported = null)
                // isActionEnabled is true for every row, so each address can be edited, even a
                // disabled one.
                add(
                    BaseSelectAddressUiModel.AddressUiModel(
                        address = address,
                        presentationDetails = presentationDetails,
                        isEnabled = presentationDetails.domainSupported != false,
                        isSelected = address.id != null && address.id == selectedAddressId,
                        isActionEnabled = true,
                    )
                )
            }
        }
        // The positions the click handlers receive refer to this list until the next showList.
        _uiData.value = SelectAddressUiData.Data(list)
    }

    /**
     * Only these two flow types set a default on pick; every other flow just returns the address.
     */
    private fun AddressFlowType.isAddressBook() =
        this is AddressFlowType.AddressBookShipping || this is AddressFlowType.AddressBookReturn

    /** The arguments must hold the SelectAddressMode under MODE. */
    class Factory(
        private val arguments: Bundle,
        private val fragment: SelectAddressFragment,
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // A missing MODE fails with IllegalArgumentException and this message.
            val mode = requireNotNull(arguments.getParcelable<SelectAddressMode>("MODE")) {
                "Parcelable for \"MODE\" not found."
            }
            val fragmentComponent = fragment.fragmentComponent
            // The cast assumes the requested class is this view model; whatever class is asked
            // for, this one is built.
            return SelectAddressViewModel(
                mode = mode,
                userId = fragmentComponent.session.requireUserId(),
                userRepository = fragmentComponent.userRepositoryV2,
            ) as T
        }
    }
}
