/*
 * Backs a screen that adds a new address or edits an existing one, chosen by the mode it is built
 * with. Field values and errors live in a shared form object. The done button validates those
 * fields locally, asks the repository to confirm the address, and then either saves it or emits an
 * event that shows the possible matches; a match the user picks comes back through
 * onAddressSelected. Every add, update or delete first records its action and payload, which
 * otpResult reads to repeat that action. Loading states, dialogs, errors, results and tracking
 * data all leave through offerUiEvent.
 */
package com.dravador.address.form

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravador.app.R
import com.dravador.application.PMApplicationSession
import com.dravador.core.error.UiErrorData
import com.dravador.core.error.UiErrorType
import com.dravador.core.error.toBaseErrorData
import com.dravador.core.error.toDravadorException
import com.dravador.core.error.toUiErrorData
import com.dravador.models.address.AddressType
import com.dravador.core.string.Format
import com.dravador.core.string.StringOnly
import com.dravador.core.string.StringResArgs
import com.dravador.core.string.StringResOnly
import com.dravador.core.string.Strings
import com.dravador.core.viewmodel.BaseViewModel
import com.dravador.core.viewmodel.UiEvent
import com.dravador.data_model.models.toAddress
import com.dravador.data_model.models.toAddressPayload
import com.dravador.environment.Environment
import com.dravador.local.data.store.i18n.I18nStore
import com.dravador.models.address.Address
import com.dravador.models.address.AddressCheckerResultStatus
import com.dravador.models.address.AddressCheckerResults
import com.dravador.models.address.AddressPayload
import com.dravador.models.i18n.Country
import com.dravador.models.i18n.getCountry
import com.dravador.repository.v2.user.UserRepository
import com.dravador.ui.fragments.base.BaseUiEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import com.dravador.utils.AddressUtils
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.tracking.TrackingData
import com.dravador.utils.tracking.eventPropertiesOf
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * homeDomainCountry seeds the form and, in add mode, is the last option when picking the starting
 * country; the handle and viewModelScope go straight into the form data.
 */
class AddressFormViewModel(
    homeDomainCountry: Country,
    i18nStore: I18nStore,
    environment: Environment,
    handle: SavedStateHandle,
    private val mode: AddressFormFragmentMode,
    private val session: PMApplicationSession,
    private val userRepository: UserRepository
) : BaseViewModel() {
    // Last requested action, replayed after a successful OTP verification
    private var _currentState: UserActionState = UserActionState.NO_ACTION

    // Payload of the last add or update request, replayed with it after OTP verification
    private var _currentPayload: AddressPayload? = null

    /**
     * Built with AddressType.Shipping in every mode. The same instance is shared with the handler
     * and with the screen through getFormUiData, so the screen's input is the state that
     * onNextActionButtonClicked checks.
     */
    private val formUiData = AddressFormUiData(handle, AddressType.Shipping, homeDomainCountry,
        environment, viewModelScope)

    /**
     * Turns the form's country and state clicks into picker launches; they reach the screen
     * through this view model's events.
     */
    val handler = AddressFormHandler(formUiData, isShipping = mode.addressApiType?.isReturn != true)

    // The "set as default address" check mark; an edited address starts checked when it already
    // is the default shipping address.
    private val isCheckmarkChecked = MutableStateFlow(
        (mode as? AddressFormFragmentMode.EditAddress)?.defaultAddressApiType?.isShipping == true
    )

    /**
     * Emits a new value on each check mark change, for example a fresh value with
     * isCheckmarkChecked = true after checkMarkChanged(true); the delete, default and banner flags
     * stay fixed by the mode.
     */
    val presentationUiData: Flow<PresentationUiData> = isCheckmarkChecked.map { checked ->
        PresentationUiData(
            showDeleteButton = mode.canDeleteAddress,
            showSetDefaultShipping = mode.canSetDefaultShipping,
            promoBanner = mode.promoBanner,
            isCheckmarkChecked = checked
        )
    }

    /**
     * Declared without an initializer because the toolbar depends on the mode; init assigns it
     * once.
     */
    private val _toolbarUiData: MutableStateFlow<ToolbarUiData>
    /**
     * Read-only view of the same flow, also assigned in init.
     */
    val toolbarUiData: StateFlow<ToolbarUiData>

    /**
     * The when has no else branch, so a new mode needs its own screen name here.
     */
    fun getTrackingScreenName(): String = when (mode) {
            is AddressFormFragmentMode.AddNewAddress -> "add_address"
            is AddressFormFragmentMode.EditAddress -> "edit_address"
        }

    /**
     * Both branches also set up the form, and this must run before toolbarUiData can be assigned,
     * because both toolbar properties are vals with no initializer.
     */
    init {
        val toolBarData = when (mode) {
            is AddressFormFragmentMode.AddNewAddress -> {
                // The user's country, the supported codes and the home domain's code go to
                // AddressUtils, which picks the starting country for a new address.
                val userCountryCode = mode.country.countryCode
                val supportedCountryCodes = mode.supportedCountries.map { it.countryCode }
                val supportedUserCountry = AddressUtils.getBestSupportedCountryCode(
                    userCountryCode,
                    supportedCountryCodes,
                    homeDomainCountry.countryCode
                )
                formUiData.supportedCountryCodes = supportedCountryCodes
                // A new address starts on the picked country with otherwise empty fields.
                formUiData.country = i18nStore.i18n.getCountry(supportedUserCountry)
                ToolbarUiData(
                    pageTitle = StringResOnly(R.string.add_address),
                    nextActionButtonLabel = StringResOnly(R.string.done)
                )
            }
            is AddressFormFragmentMode.EditAddress -> {
                // Edit mode stores the supported codes too, but takes the country and every field
                // from the existing address instead.
                formUiData.supportedCountryCodes = mode.supportedCountries.map { it.countryCode }
                formUiData.populateAddress(mode.address)
                ToolbarUiData(
                    pageTitle = StringResOnly(R.string.edit_address),
                    nextActionButtonLabel = StringResOnly(R.string.update)
                )
            }
        }
        _toolbarUiData = MutableStateFlow(toolBarData)
        toolbarUiData = _toolbarUiData.asStateFlow()
        // Forwards the handler's picker events into this view model's event stream for as long as
        // viewModelScope lives.
        handler.uiEvents.onEach { offerUiEvent(it) }.launchIn(viewModelScope)
    }

    fun getFormUiData(): AddressFormUiData = formUiData

    fun checkMarkChanged(isChecked: Boolean) {
        isCheckmarkChecked.value = isChecked
    }

    /**
     * Builds a list of (tracking key, message) pairs, one per field that has an error; a null
     * error object gives an empty list. For example, errors on name and zip give [("name", …),
     * ("zip", …)]. That case shows one alert with both messages on separate lines and sends two
     * tracking events, keyed "name" and "zip". An empty list starts the confirmation instead.
     */
    fun onNextActionButtonClicked() {
        // Each field's message with the key it is tracked under. No error means the form is valid.
        val formErrors = formUiData.error?.let { error ->
            listOfNotNull(
                error.name?.let { "name" to it },
                error.phone?.let { "phone" to it },
                error.street?.let { "street" to it },
                error.street2?.let { "street2" to it },
                error.city?.let { "city" to it },
                error.state?.let { "state" to it },
                error.zip?.let { "zip" to it }
            )
        }.orEmpty()
        if (formErrors.isEmpty()) {
            viewModelScope.launch {
                try {
                    offerUiEvent(
                        UiEvent.Loading(message = StringResOnly(R.string.validating_address))
                    )
                    // Passing null builds the payload with no id; only the edit branch below adds
                    // the existing address's id before updating.
                    val address = formUiData.getAddressPayload(null)
                    val addressCheckerResults = userRepository.getAddressConfirmation(
                        address = address,
                        flowType = mode.flowType.apiString
                    )
                    offerUiEvent(UiEvent.Loading(isLoading = false))
                    // Only EXACT_MATCH_FOUND saves at once. Any other status opens the match
                    // screen, and its choice returns through onAddressSelected.
                    if (addressCheckerResults.status == AddressCheckerResultStatus.EXACT_MATCH_FOUND) {
                        when (mode) {
                            is AddressFormFragmentMode.AddNewAddress -> postNewAddress(address = address)
                            is AddressFormFragmentMode.EditAddress -> updateAddress(
                                addressPayload = address.copy(id = requireNotNull(mode.address.id))
                            )
                        }
                    } else {
                        offerUiEvent(
                            event = AddressFormUiEvent.LaunchAddressMatch(
                                addressCheckerResults = addressCheckerResults
                            )
                        )
                    }
                } catch (ex: Exception) {
                    // Loading is switched off before the error, so a failed confirmation never
                    // leaves the spinner up.
                    offerUiEvent(UiEvent.Loading(isLoading = false))
                    offerUiEvent(
                        event = UiEvent.Error(
                            errorData = ex.toDravadorException().toUiErrorData()
                        )
                    )
                }
            }
        } else {
            // Switches off any earlier loading state, even though this branch starts none.
            offerUiEvent(UiEvent.Loading(isLoading = false))
            offerUiEvent(
                AddressFormUiEvent.FormErrorAlert(
                    message = Strings(
                        values = formErrors.map { it.second },
                        separator = StringOnly("\n")
                    )
                )
            )
            // Sends one view event per failing field, each tagged with that field's key.
            formErrors.forEach { (errorKey, _) ->
                val trackingData = TrackingData(
                    action = "view",
                    directObject = Event.getScreenObject(
                        "alert",
                        "error_address"
                    ),
                    properties = eventPropertiesOf("error_key" to errorKey)
                )
                offerUiEvent(trackingData)
            }
        }
        // Sent in both branches. In the valid branch it does not wait for the launched
        // confirmation request to finish.
        offerUiEvent(
            event = TrackingData(
                    action = "click",
                    directObject = Event.getActionObject(
                        "button",
                        "done"
                    ),
                    properties = eventPropertiesOf()
            )
        )
    }

    /**
     * Saves the address chosen from the match results without checking it again. In edit mode the
     * original address's id replaces whatever id the chosen address carries, so the existing
     * record is updated rather than a new one added.
     */
    fun onAddressSelected(selectedAddress: Address) {
        val addressPayload = selectedAddress.toAddressPayload()
        when (mode) {
            is AddressFormFragmentMode.AddNewAddress -> {
                postNewAddress(
                    address = addressPayload
                )
            }
            is AddressFormFragmentMode.EditAddress -> {
                val id: String = requireNotNull(mode.address.id)
                updateAddress(
                    addressPayload = addressPayload.copy(id = id)
                )
            }
        }
    }

    /**
     * On Success, repeats the recorded action with the recorded payload, falling back to a fresh
     * form payload when none was recorded. Any other result only clears the action and keeps the
     * payload. A Success with no recorded action shows a generic alert.
     */
    fun otpResult(result: BaseUiEvent.OTP) {
        if (result == BaseUiEvent.OTP.Success) {
            when (_currentState) {
                UserActionState.ADD_ADDRESS -> postNewAddress(
                    _currentPayload ?: formUiData.getAddressPayload(null)
                )
                UserActionState.UPDATE_ADDRESS -> {
                    // Only edit-mode branches call updateAddress, so this holds; it also lets
                    // mode.address be read for the fallback id.
                    check(mode is AddressFormFragmentMode.EditAddress)
                    updateAddress(
                        addressPayload = _currentPayload ?: formUiData.getAddressPayload(null).copy(
                            id = requireNotNull(mode.address.id)
                        )
                    )
                }
                // Deletes again right away, without asking for confirmation a second time.
                UserActionState.DELETE_ADDRESS -> deleteAddress()
                UserActionState.NO_ACTION -> offerUiEvent(
                    UiEvent.Error(
                        errorData = UiErrorData(
                            dravadorException = Exception().toDravadorException(),
                            uiErrorType = UiErrorType.ALERT,
                            titleFormat = StringResOnly(res = R.string.oops),
                            alternateErrorFormat = StringResOnly(res = R.string.error_something_went_wrong)
                        )
                    )
                )
            }
        } else {
            _currentState = UserActionState.NO_ACTION
        }
    }

    /**
     * Add mode has no address to delete, so this throws there. The dialog text depends on whether
     * the address is a default. For a default shipping address the message takes "shipping" and
     * there is a title. A type with both flags gets "shipping", because that flag is checked
     * first. A non-default address shows no title and uses the title string as its message.
     */
    fun onDeleteAddressClicked() {
        if (mode !is AddressFormFragmentMode.EditAddress) {
            throw IllegalStateException("deleteAddress can be called only in edit mode")
        }
        val defaultAddressType = mode.defaultAddressApiType
        // Assigned exactly once in each branch of the if below.
        val title: Format?
        val message =  if (defaultAddressType != null) {
            title = StringResOnly(res = R.string.address_delete_alert_title)
            StringResArgs(
                res = R.string.address_delete_alert_message,
                args = *arrayOf(
                    when {
                        defaultAddressType.isShipping -> "shipping"
                        defaultAddressType.isReturn -> "return"
                        else -> throw IllegalStateException("Any one of the above should be true")
                    }
                )
            )
        } else {
            title = null
            StringResOnly(res = R.string.address_delete_alert_title)
        }
        offerUiEvent(
            AddressFormUiEvent.AlertDialog(
                title = title,
                message = message,
                positiveButtonLabel = StringResOnly(res = R.string.yes_delete),
                negativeButtonLabel = StringResOnly(res = R.string.cancel),
                onPositiveButtonClicked = {
                    deleteAddress()
                }
            )
        )
    }

    /**
     * Records DELETE_ADDRESS before the request so otpResult can repeat it. On success it passes
     * back AddressDeleted, and on failure it turns off loading and emits the error.
     */
    private fun deleteAddress() {
        if (mode !is AddressFormFragmentMode.EditAddress) {
            throw IllegalStateException("deleteAddress can be called only in edit mode")
        }
        _currentState = UserActionState.DELETE_ADDRESS
        viewModelScope.launch {
            try {
                offerUiEvent(UiEvent.Loading(message = StringResOnly(res = R.string.deleting)))
                // Fails inside the try when there is no user id or the address has no id, so those
                // cases end in the error event.
                userRepository.deleteAddress(userId = session.requireUserId(),
                    addressId = requireNotNull(mode.address.id))
                offerUiEvent(UiEvent.Loading(isLoading = false))
                offerUiEvent(
                    event = AddressFormUiEvent.PassBackResults(
                        addressFormResult = AddressFormResult.AddressDeleted
                    )
                )
            } catch (e: Exception) {
                offerUiEvent(UiEvent.Loading(isLoading = false))
                offerUiEvent(
                    UiEvent.Error(
                        errorData = e.toDravadorException().toBaseErrorData()
                    )
                )
            }
        }
    }

    private fun updateAddress(addressPayload: AddressPayload) {
        // Recorded before the request so otpResult can replay it with the same payload.
        _currentState = UserActionState.UPDATE_ADDRESS
        _currentPayload = addressPayload
        viewModelScope.launch {
            try {
                offerUiEvent(UiEvent.Loading())
                // The address id comes from the payload, which callers in edit mode have already
                // copied from mode.address. The default flags come from isDefaultShipping() and
                // from the mode's type, which is null when the mode has none.
                userRepository.updateAddress(
                    userId = session.requireUserId(),
                    addressId = requireNotNull(addressPayload.id),
                    address = addressPayload,
                    flowType = mode.flowType.apiString,
                    isDefaultShipping = isDefaultShipping(),
                    isDefaultReturn = mode.addressApiType?.isReturn,
                    isValidationRequired = false
                )
                offerUiEvent(UiEvent.Loading(isLoading = false))
                // The result is built from the payload that was sent, not from a server response.
                offerUiEvent(
                    event = AddressFormUiEvent.PassBackResults(
                        addressFormResult = AddressFormResult.AddressUpdated(
                            address = addressPayload.toAddress()
                        )
                    )
                )
            } catch (e: Exception) {
                offerUiEvent(UiEvent.Loading(isLoading = false))
                offerUiEvent(
                    UiEvent.Error(
                        errorData = e.toDravadorException().toBaseErrorData()
                    )
                )
            }
        }
    }

    /**
     * Posts the address and reads the new id from the response, so the result and any follow-up
     * default request refer to the stored record.
     */
    private fun postNewAddress(
        address: AddressPayload
    ) {
        // Recorded before the request so otpResult can replay it, re-posting the same payload.
        _currentState = UserActionState.ADD_ADDRESS
        _currentPayload = address
        viewModelScope.launch {
            try {
                offerUiEvent(UiEvent.Loading())
                val addressContainer = userRepository.postNewAddress(
                    userId = session.requireUserId(),
                    address = address,
                    flowType = mode.flowType.apiString,
                    isDefaultShipping = isDefaultShipping(),
                    isDefaultReturn = mode.addressApiType?.isReturn,
                    isValidationRequired = false
                )
                // addressRes is the sent payload with the server's id, used for every result and
                // dialog below.
                val addressRes = address.copy(id = addressContainer.data.addressId)
                offerUiEvent(UiEvent.Loading(isLoading = false))
                // Only add-mode paths reach here. The check also lets additionalApiType be read
                // from the mode.
                check(mode is AddressFormFragmentMode.AddNewAddress)
                // Offer to also use the new address as the other default type
                mode.additionalApiType?.also {
                    offerUiEvent(
                        event = AddressFormUiEvent.AlertDialog(
                            message = StringResArgs(
                                res = R.string.set_other_address_message,
                                args = *arrayOf(
                                    when {
                                        // Shipping is tested before return, so a type with both
                                        // flags is offered as "shipping".
                                        it.isShipping -> "shipping"
                                        it.isReturn -> "return"
                                        else -> throw IllegalStateException("Any one of the above should be true")
                                    }
                                )
                            ),
                            positiveButtonLabel = StringResOnly(res = R.string.yes),
                            negativeButtonLabel = StringResOnly(res = R.string.no),
                            cancellable = false,
                            onPositiveButtonClicked = {
                                setDefaultReturnAddress(
                                    addressPayload = addressRes,
                                    isDefaultShipping = it.isShipping,
                                    isDefaultReturn = it.isReturn
                                )
                            },
                            onDismissed = {
                                offerUiEvent(
                                    event = AddressFormUiEvent.PassBackResults(
                                        addressFormResult = AddressFormResult.AddressAdded(
                                            address = addressRes.toAddress()
                                        )
                                    )
                                )
                            }
                        )
                    )
                } ?: offerUiEvent(
                    event = AddressFormUiEvent.PassBackResults(
                        addressFormResult = AddressFormResult.AddressAdded(
                            address = addressRes.toAddress()
                        )
                    )
                )
            } catch (e: Exception) {
                offerUiEvent(UiEvent.Loading(isLoading = false))
                offerUiEvent(
                    UiEvent.Error(
                        errorData = e.toDravadorException().toBaseErrorData()
                    )
                )
            }
        }
    }

    /**
     * Where the screen offers the check mark, it decides whether the address becomes the default
     * shipping address; elsewhere the mode's type does.
     */
    private fun isDefaultShipping(): Boolean? =
        if (mode.canSetDefaultShipping) isCheckmarkChecked.value else mode.addressApiType?.isShipping

    /**
     * Sets whichever default flags it is given on an already-added address, not only the return
     * flag; for a return type it receives isDefaultShipping false and isDefaultReturn true.
     * runCatching discards any failure, so AddressAdded is passed back whether or not the defaults
     * were set.
     */
    internal fun setDefaultReturnAddress(
        addressPayload: AddressPayload,
        isDefaultShipping: Boolean?,
        isDefaultReturn: Boolean?
    ) {
        viewModelScope.launch{
            offerUiEvent(UiEvent.Loading(isLoading = true))
            // The address was already added, so a failure here is ignored
            runCatching {
                userRepository.setDefaultAddress(
                    userId = session.requireUserId(),
                    addressId = requireNotNull(addressPayload.id),
                    isDefaultShipping = isDefaultShipping,
                    isDefaultReturn = isDefaultReturn,
                    isValidationRequired = null
                )
            }
            offerUiEvent(UiEvent.Loading(isLoading = false))
            offerUiEvent(
                    event = AddressFormUiEvent.PassBackResults(
                        addressFormResult = AddressFormResult.AddressAdded(
                            address = addressPayload.toAddress()
                        )
                    )
                )
        }
    }

    /**
     * Passes the fragment's arguments as the default state, which is how the handle gets its
     * "MODE" entry.
     */
    class Factory(private val fragment: AddressFormFragment) :
        AbstractSavedStateViewModelFactory(fragment, fragment.requireArguments()) {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(
            key: String,
            modelClass: Class<T>,
            handle: SavedStateHandle
        ): T {
            // Every dependency comes from the fragment's component, and the home domain must exist
            // or requireNotNull throws.
            val fragmentComponent = fragment.getFragmentComponent()
            val i18nStore = fragmentComponent.i18nStore
            // Creation fails with IllegalArgumentException when the arguments carry no mode under
            // "MODE".
            val mode: AddressFormFragmentMode = handle["MODE"]
                ?: throw java.lang.IllegalArgumentException("Value for \"MODE\" not present!!")
            return AddressFormViewModel(
                homeDomainCountry = i18nStore.i18n.getCountry(
                    requireNotNull(fragment.getHomeDomain()).defaultCountryCode
                ),
                i18nStore = i18nStore,
                environment = fragmentComponent.environment,
                handle = handle,
                mode = mode,
                session = fragmentComponent.session,
                userRepository = fragmentComponent.userRepositoryV2
            ) as T
        }
    }

    companion object {
        const val SHIPPING = "shipping"
        const val RETURN = "return"
    }
}
