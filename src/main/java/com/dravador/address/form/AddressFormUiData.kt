/*
 * Holds each field of an address form as a MutableStateFlow, and each setter copies the value into
 * a SavedStateHandle under a fixed key, so a rebuilt instance starts from the saved values. Every
 * field's UI flow combines the current country, the field value and the shared editable flag. Each
 * one emits null when the country's field layout for this address type lacks that field, so absent
 * fields can be dropped. Validators watch the same flows plus labels and limits taken from the
 * country, and the error property reads their latest results when it is read. Callers fill the
 * form with populateAddress or refreshAddress, change it through the setters, check error, then
 * call getAddressPayload.
 */
package com.dravador.address.form

import androidx.lifecycle.SavedStateHandle
import com.dravador.address.form.validators.AddressFormFieldTextValidator
import com.dravador.address.form.validators.AddressFormPhoneValidator
import com.dravador.address.form.validators.AddressFormZipValidator
import com.dravador.data.validators.PhoneNumberValidator
import com.dravador.environment.Environment
import com.dravador.models.address.AddressPayload
import com.dravador.models.address.AddressType
import com.dravador.models.address.IAddress
import com.dravador.models.i18n.Country
import com.dravador.models.i18n.State
import com.dravador.models.i18n.getAddressFields
import com.dravador.models.i18n.lookupState
import com.dravador.utils.stripCountryCode
import com.dravador.utils.input.filters.ZipFieldHelpers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

/**
 * The handle both seeds every flow at construction and receives the setters' writes;
 * defaultCountry is used only when no country was saved.
 */
class AddressFormUiData(
    private val handle: SavedStateHandle,
    private val addressType: AddressType,
    val defaultCountry: Country,
    environment: Environment,
    scope: CoroutineScope
) {
    /**
     * Combined into every field UI flow but never saved to the handle, so it is true again
     * whenever the class is constructed.
     */
    private val addressEditable: MutableStateFlow<Boolean> = MutableStateFlow(true)

    /**
     * Starts as an empty list when nothing was saved, and countryUi then carries an empty code
     * list.
     */
    private val _supportedCountryCodes = MutableStateFlow(
        handle.get<List<String>>("KEY_SUPPORTED_COUNTRIES") ?: emptyList()
    )

    /**
     * The handle is written before the flow, so the saved copy already matches by the time
     * collectors see the new value.
     */
    var supportedCountryCodes: List<String>
        get() = _supportedCountryCodes.value
        set(value) {
            handle["KEY_SUPPORTED_COUNTRIES"] = value
            _supportedCountryCodes.value = value
        }

    /**
     * Every field UI flow and every validator's label and length mapping takes this flow as input,
     * so changing the country re-evaluates all of them.
     */
    private val _country = MutableStateFlow(handle.get<Country>("KEY_COUNTRY") ?: defaultCountry)

    //Create read-only version of state flow to prevent accidental modification
    val countryFlow: StateFlow<Country> = _country.asStateFlow()

    var country: Country
        get() = _country.value
        set(value) {
            handle["KEY_COUNTRY"] = value
            _country.value = value
        }

    /**
     * Emits null when the layout has no country entry; if it has one but the country has no
     * country label, requireNotNull throws inside the combine.
     */
    val countryUi: Flow<AddressFormItemUiState.CountryItemUiState?> =
        combine(_country, _supportedCountryCodes, addressEditable) { country, codes, addressEditable ->
            getAddressFields(country, addressType)?.country?.let {
                AddressFormItemUiState.CountryItemUiState(
                    requireNotNull(country.addressLabels.country),
                    country.countryCode,
                    addressEditable,
                    codes,
                    country
                )
            }
        }

    /**
     * Starts null when no value was saved, and that null reaches the UI state unchanged.
     */
    private val _fullName = MutableStateFlow(handle.get<String>("KEY_FULL_NAME"))

    /**
     * As with street, city, state and zip, requireNotNull throws when the layout shows the field
     * but the country has no label for it.
     */
    val fullNameUi = combine(_country, _fullName, addressEditable) { country, value, addressEditable ->
        getAddressFields(country, addressType)?.name?.let {
            AddressFormItemUiState.CommonItemUiState(
                requireNotNull(country.addressLabels.name),
                value,
                addressEditable
            )
        }
    }

    private val _phoneNumber = MutableStateFlow(handle.get<String>("KEY_PHONE_NUMBER"))

    /**
     * The dialing prefix and the formatted maximum length are looked up from the country, so both
     * change when the country changes, even if the typed number does not.
     */
    val phoneNumberUi = combine(_country, _phoneNumber, addressEditable) { country, value, addressEditable ->
        getAddressFields(country, addressType)?.phone?.let {
            AddressFormItemUiState.PhoneNumberItemUiState(
                requireNotNull(country.addressLabels.phone), value, addressEditable,
                country.phoneCountryCode,
                PhoneNumberValidator.getTextFormatMaxLengthWithPrefix(country.countryCode)
            )
        }
    }

    private val _street = MutableStateFlow(handle.get<String>("KEY_STREET_1"))

    val streetUi = combine(_country, _street, addressEditable) { country, value, addressEditable ->
        getAddressFields(country, addressType)?.street1?.let {
            AddressFormItemUiState.CommonItemUiState(
                requireNotNull(country.addressLabels.street1),
                value,
                addressEditable
            )
        }
    }

    private val _street2 = MutableStateFlow(handle.get<String>("KEY_STREET_2"))

    val street2Ui = combine(_country, _street2, addressEditable) { country, value, addressEditable ->
        getAddressFields(country, addressType)?.street2?.let {
            AddressFormItemUiState.CommonItemUiState(
                requireNotNull(country.addressLabels.street2),
                value,
                addressEditable
            )
        }
    }

    private val _city = MutableStateFlow(handle.get<String>("KEY_CITY"))

    val cityUi = combine(_country, _city, addressEditable) { country, value, addressEditable ->
        getAddressFields(country, addressType)?.city?.let {
            AddressFormItemUiState.CommonItemUiState(
                requireNotNull(country.addressLabels.city),
                value,
                addressEditable
            )
        }
    }

    /**
     * Stored as a State object rather than as text; the UI and the validator see only its
     * displayName, so a null state shows as null.
     */
    private val _state = MutableStateFlow(handle.get<State>("KEY_STATE"))

    val stateUi = combine(_country, _state, addressEditable) { country, value, addressEditable ->
        getAddressFields(country, addressType)?.state?.let {
            AddressFormItemUiState.CommonItemUiState(
                requireNotNull(country.addressLabels.state),
                value?.displayName,
                addressEditable
            )
        }
    }

    private val _zip = MutableStateFlow(handle.get<String>("KEY_ZIP"))

    /**
     * Keyboard type and length are looked up by country code through ZipFieldHelpers, so they
     * follow the selected country.
     */
    val zipUi = combine(_country, _zip, addressEditable) { country, value, addressEditable ->
        getAddressFields(country, addressType)?.zip?.let {
            AddressFormItemUiState.ZipItemUiState(
                requireNotNull(country.addressLabels.zip),
                value,
                addressEditable,
                ZipFieldHelpers.getKeyBoardType(country.countryCode),
                ZipFieldHelpers.zipCodeLength(country.countryCode)
            )
        }
    }

    /**
     * The label mappings call error(), and flow map runs lazily, so a country missing a label
     * throws IllegalStateException when the mapped flow is collected, not when this property is
     * built.
     */
    private val nameFieldValidator = AddressFormFieldTextValidator(_fullName, _country.map { country ->
        country.addressLabels.name ?: error("Failed to retrieve Label for name from NotificationFields object")
    }, _country.map { country -> country.maxLength(FIELD_NAME) }, scope)

    /**
     * Unlike the text validators, the phone and zip validators receive the whole country flow and
     * the address type rather than just a label and a length.
     */
    private val phoneValidator = AddressFormPhoneValidator(
        _phoneNumber,
        environment,
        _country,
        _country.map { country ->
            country.addressLabels.phone ?: error("Failed to retrieve Label for phone from NotificationFields object")
        },
        scope,
        addressType
    )

    private val streetFieldValidator = AddressFormFieldTextValidator(_street, _country.map { country ->
        country.addressLabels.street1 ?: error("Failed to retrieve Label for street from NotificationFields object")
    }, _country.map { country -> country.maxLength(FIELD_STREET_1) }, scope)

    private val street2FieldValidator = AddressFormFieldTextValidator(_street2, _country.map { country ->
        country.addressLabels.street2 ?: error("Failed to retrieve Label for street2 from NotificationFields object")
    }, _country.map { country -> country.maxLength(FIELD_STREET_2) }, scope)

    private val cityFieldValidator = AddressFormFieldTextValidator(_city, _country.map { country ->
        country.addressLabels.city
            ?: error("Failed to retrieve Label for city from NotificationFields object")
    }, _country.map { country -> country.maxLength(FIELD_CITY) }, scope)

    /**
     * The state validator checks only the displayName text, so a null state reaches it as null.
     */
    private val stateFieldValidator = AddressFormFieldTextValidator(_state.map { state ->
        state?.let {
            state.displayName
        }
    }, _country.map { country ->
        country.addressLabels.state
            ?: error("Failed to retrieve Label for state from NotificationFields object")
    }, _country.map { country -> country.maxLength(FIELD_STATE) }, scope)

    private val zipCodeValidator = AddressFormZipValidator(_zip, _country, _country.map { country ->
        country.addressLabels.zip
            ?: error("Failed to retrieve Label for zip from NotificationFields object")
    }, scope, addressType)

    /**
     * Country and State values are put into the handle, so they must be types a SavedStateHandle
     * can store, or the set call throws.
     */
    var state: State?
        get() = _state.value
        set(value) {
            handle["KEY_STATE"] = value
            _state.value = value
        }

    /**
     * Changes only the flag that the UI flows combine; field values and saved state stay as they
     * are.
     */
    fun setAddressEditable(isEditable: Boolean) {
        addressEditable.value = isEditable
    }

    fun setFullName(fullName: String?) {
        handle["KEY_FULL_NAME"] = fullName
        _fullName.value = fullName
    }

    fun setPhoneNumber(phoneNumber: String?) {
        handle["KEY_PHONE_NUMBER"] = phoneNumber
        _phoneNumber.value = phoneNumber
    }

    fun setStreet(street: String?) {
        handle["KEY_STREET_1"] = street
        _street.value = street
    }

    fun setStreet2(street2: String?) {
        handle["KEY_STREET_2"] = street2
        _street2.value = street2
    }

    fun setCity(city: String?) {
        handle["KEY_CITY"] = city
        _city.value = city
    }

    /**
     * Resolves the autofill text with lookupState against the current country, so the country must
     * already be set; a null input clears the state.
     */
    fun setStateFromAutoFill(state: String?) {
        this.state = state?.let { lookupState(country, it) }
    }

    fun setZip(zip: String?) {
        handle["KEY_ZIP"] = zip
        _zip.value = zip
    }

    // Skipped when a country was already restored from the saved state
    fun populateAddress(address: IAddress) {
        // The country key is the only marker checked, and the country setter below writes it, so
        // after the first fill later calls do nothing and refreshAddress is needed to overwrite.
        if (!handle.contains("KEY_COUNTRY")) {
            country = address.country
            with(address) {
                setFullName(name)
                // The phone is stored without the address country's dialing prefix;
                // getAddressPayload prepends the current country's prefix again.
                setPhoneNumber(phone.stripCountryCode(address.country.phoneCountryCode))
                setStreet(street)
                setStreet2(street2)
                setCity(city)
                // A null state on the address leaves any existing state in place instead of
                // clearing it.
                state?.let {
                    this@AddressFormUiData.state = it
                }
                setZip(zip)
            }
        }
    }

    /**
     * Performs the same fill as populateAddress but without the saved-state check, so it always
     * overwrites the current and saved values.
     */
    fun refreshAddress(address: IAddress) {
        country = address.country
        with(address) {
            setFullName(name)
            setPhoneNumber(phone.stripCountryCode(address.country.phoneCountryCode))
            setStreet(street)
            setStreet2(street2)
            setCity(city)
            this@AddressFormUiData.state = state
            setZip(zip)
        }
    }

    /**
     * Reads the latest flow values directly; the phone is plain string concatenation, so prefix
     * "1" and value "5551234" give "15551234", and a null phone stays null.
     */
    fun getAddressPayload(optionalId: String?): AddressPayload {
        val selectedCountry = country
        return AddressPayload(
            optionalId,
            _fullName.value,
            _street.value,
            _street2.value,
            _city.value,
            _state.value,
            _zip.value,
            _phoneNumber.value?.let {
                "${country.phoneCountryCode}$it"
            },
            null,
            selectedCountry
        )
    }

    /**
     * Recomputed on every read from each validator's latest error. It returns null only when all
     * seven are null; otherwise it returns an AddressError holding every field's result, nulls
     * included.
     */
    val error: AddressError?
        get() {
            val name = nameFieldValidator.error.value
            val phone = phoneValidator.error.value
            val street = streetFieldValidator.error.value
            val street2 = street2FieldValidator.error.value
            val city = cityFieldValidator.error.value
            val state = stateFieldValidator.error.value
            val zip = zipCodeValidator.error.value
            return if (
                name == null &&
                phone == null &&
                street == null &&
                street2 == null &&
                city == null &&
                state == null &&
                zip == null
            ) {
                null
            } else {
                AddressError(
                    name = name,
                    phone = phone,
                    street = street,
                    street2 = street2,
                    city = city,
                    state = state,
                    zip = zip
                )
            }
        }

    private companion object {
        @Deprecated("No Default Field Label")
        const val DEFAULT_NAME_LABEL = "name"

        @Deprecated("No Default Field Label")
        const val DEFAULT_PHONE_LABEL = "phone number"

        @Deprecated("No Default Field Label")
        const val DEFAULT_STREET_LABEL = "street"

        @Deprecated("No Default Field Label")
        const val DEFAULT_STREET2_LABEL = "street 2"

        @Deprecated("No Default Field Label")
        const val DEFAULT_CITY_LABEL = "city"

        @Deprecated("No Default Field Label")
        const val DEFAULT_STATE_LABEL = "state"

        @Deprecated("No Default Field Label")
        const val DEFAULT_ZIP_LABEL = "zip"
    }
}
