/*
 * Joins the address form component to its AddressFormHandler for as long as the form view lives.
 * Each field shows its state from the form data (the country's label as hint, the value, enabled,
 * and hidden where the country's layout has no such field); typing goes back through the form
 * data's setters. The country and state fields open the pickers, whose results set the form's
 * country (clearing the state) or state. The country's disclaimer shows under the form.
 */
package com.dravador.address.form

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import com.dravador.app.databinding.AddressFormComponentBinding
import com.dravador.core.util.flow.observeOnStartIn
import com.dravador.design.view.text.edit.BaseFormEditText
import com.dravador.models.i18n.Country
import com.dravador.models.i18n.getStateOrNull
import com.dravador.state.StatesPickerFragment
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.fragments.country.CountryPickerFragment
import com.dravador.utils.view.getString
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

class AddressFormIntermediary(
    private val addressForm: AddressFormComponentBinding,
    private val handler: AddressFormHandler,
    private val fragment: PMFragment,
) {
    private val formUiData = handler.formUiData

    init {
        bindField(addressForm.fullName, formUiData.fullNameUi, formUiData::setFullName)
        // An empty phone field is no phone: the payload would send the bare country code ("+1").
        bindField(addressForm.phoneNumber, formUiData.phoneNumberUi, onTextChanged = { formUiData.setPhoneNumber(it?.ifEmpty { null }) })
        bindField(addressForm.street, formUiData.streetUi, formUiData::setStreet)
        bindField(addressForm.street2, formUiData.street2Ui, formUiData::setStreet2)
        bindField(addressForm.city, formUiData.cityUi, formUiData::setCity)
        bindField(addressForm.zip, formUiData.zipUi, formUiData::setZip)
        // The picker fields show names, not the codes their item states carry.
        bindField(addressForm.state, formUiData.stateUi, onTextChanged = null)
        bindField(addressForm.country, formUiData.countryUi, onTextChanged = null, showsValue = false)
        formUiData.countryFlow
            .onEach { country -> setTextIfChanged(addressForm.country, country.displayName) }
            .observeOnStartIn(fragment.viewLifecycleOwner)

        addressForm.country.setOnClickListener { handler.onCountryClicked() }
        addressForm.state.setOnClickListener { handler.onStateClicked() }

        handler.formDisclaimer
            .onEach { disclaimer ->
                addressForm.addressFormDisclaimer.isVisible = disclaimer != null
                addressForm.addressFormDisclaimer.text = fragment.getString(disclaimer)
            }
            .observeOnStartIn(fragment.viewLifecycleOwner)
    }

    fun onAddressLaunchEvent(event: AddressLaunch) {
        when (event) {
            is AddressLaunch.CountryPicker -> {
                val bundle = Bundle().apply {
                    putString("SELECTED_COUNTRY_CODE", event.currentCountry.countryCode)
                    if (event.supportedCountries.isNotEmpty()) {
                        putStringArrayList("PREFERRED_COUNTRY_CODES", ArrayList(event.supportedCountries))
                    }
                }
                fragment.parentActivity.launchFragmentForResult(
                    bundle, CountryPickerFragment::class.java, null, fragment, REQUEST_COUNTRY
                )
            }
            is AddressLaunch.StatePicker -> {
                val bundle = Bundle().apply {
                    putString("ARGUMENT_COUNTRY_CODE", event.country.countryCode)
                    event.currentState?.let { putString("SELECTED_STATE_CODE", it.code) }
                }
                fragment.parentActivity.launchFragmentForResult(
                    bundle, StatesPickerFragment::class.java, null, fragment, REQUEST_STATE
                )
            }
        }
    }

    /**
     * Takes every result of the screen; only the pickers' OK results change the form.
     */
    @Suppress("DEPRECATION")
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode != Activity.RESULT_OK || data == null) return
        when (requestCode) {
            REQUEST_COUNTRY -> {
                val country = data.getBundleExtra("RETURNED_RESULTS")?.getParcelable<Country>("DATA_SELECTED")
                // A state belongs to its country, so a new country clears it.
                if (country != null && country != formUiData.country) {
                    formUiData.country = country
                    formUiData.state = null
                }
            }
            REQUEST_STATE -> data.extras?.getString("SELECTED_STATE_CODE")?.let { code ->
                formUiData.country.getStateOrNull(code)?.let { formUiData.state = it }
            }
        }
    }

    private fun bindField(
        field: BaseFormEditText,
        uiState: Flow<AddressFormItemUiState?>,
        onTextChanged: ((String?) -> Unit)?,
        showsValue: Boolean = true,
    ) {
        uiState.onEach { state ->
            field.isVisible = state != null
            if (state == null) return@onEach
            field.hint = state.label
            field.isEnabled = state.isEnabled
            when (state) {
                is AddressFormItemUiState.ZipItemUiState -> {
                    field.requireEditText().inputType = state.inputType
                    field.setMaxLength(state.maxLength)
                }
                is AddressFormItemUiState.PhoneNumberItemUiState -> {
                    field.prefixText = state.phoneNumberPrefix
                    field.setMaxLength(state.maxLength)
                }
                else -> Unit
            }
            if (showsValue) setTextIfChanged(field, state.formValue)
        }.observeOnStartIn(fragment.viewLifecycleOwner)
        onTextChanged?.let { setter ->
            field.requireEditText().doAfterTextChanged { setter(it?.toString()) }
        }
    }

    // Writing the same text again would move the cursor and re-run the text watcher.
    private fun setTextIfChanged(field: BaseFormEditText, value: String?) {
        if (field.text.orEmpty() != value.orEmpty()) field.text = value
    }

    private companion object {
        const val REQUEST_COUNTRY = 178
        const val REQUEST_STATE = 179
    }
}
