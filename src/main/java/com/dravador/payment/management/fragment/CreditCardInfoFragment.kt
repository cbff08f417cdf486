/*
 * Shows a credit card form with an optional billing address, used to add, edit or delete a saved
 * card. onCreate builds a PaymentProviderFactory and a CreditCardInfoFactory to get the
 * CreditCardInfoViewModel, and onViewCreated sends every field edit to it. The fragment then
 * redraws itself from the CreditCardInfoUiModel events the view model posts on
 * userPaymentLiveData. Which card and address fields appear, and their hints, come from the
 * selected Country and the current PaymentMode. When the view model reports a result,
 * passBackResultsV2 hands the outcome back to the caller.
 */
package com.dravador.payment.management.fragment

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.dravador.app.R
import com.dravador.application.PMApplicationSession
import com.dravador.core.EventObserver
import com.dravador.core.string.Format
import com.dravador.core.string.getString
import com.dravador.data_model.models.inner_models.Address
import com.dravador.data_model.validators.PhoneNumberValidator
import com.dravador.models.i18n.Country
import com.dravador.payment.management.model.CreditCardFormModel
import com.dravador.payment.management.model.PaymentMethodContainer
import com.dravador.payment.management.provider.PaymentProviderFactory
import com.dravador.state.StatesPickerFragment
import com.dravador.ui.PMActivity
import com.dravador.ui.customviews.PMEditTextAutoSuggestAddress
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.fragments.country.CountryPickerFragment
import com.dravador.utils.FeatureManager
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.event_tracking.EventTrackingManager
import com.dravador.utils.input.filters.ZipFieldHelpers
import com.dravador.utils.tracking.mergeWith
import com.dravador.utils.view.showError

class CreditCardInfoFragment : PMFragment() {
    /**
     * Set only in onViewCreated; every private helper and onDestroyView read it, so they must not
     * run before the view exists.
     */
    private lateinit var viewHolder: CreditCardInfoViewHolder
    /**
     * Created in onCreate and used by the observers, toolbar actions, onResume,
     * onSaveInstanceState and onActivityResult, all of which run after onCreate.
     */
    private lateinit var viewModel: CreditCardInfoViewModel
    /**
     * Read from the "MODE" argument, so that argument must hold a PaymentMode; the non-null cast
     * throws if it is absent or of another type.
     */
    private lateinit var currentPaymentMode: PaymentMode
    /**
     * Defaults to false when the argument is missing; updateAddressFields shows the billing
     * checkbox only when this is true and the mode is CREATE_CC_WITH_SHIPPING_ADDRESS.
     */
    private var isSameDomain = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = requireArguments()
        // Null on first creation; after a recreation it holds the form saved under
        // CREDIT_CARD_FORM_MODEL, which is copied into the arguments so the factory, which gets
        // args, can see it.
        val creditCardFormModel: CreditCardFormModel? = savedInstanceState?.getParcelable(CREDIT_CARD_FORM_MODEL)
        creditCardFormModel?.let {
            args.putParcelable(CREDIT_CARD_FORM_MODEL, it)
        }
        currentPaymentMode = args.getSerializable("MODE") as PaymentMode
        isSameDomain = args.getBoolean("IS_SAME_DOMAIN", false)
        // The flag is read once here and handed to the factory; later changes to the flag do not
        // reach this screen.
        val autoPopulateAddressFormEnabled = FeatureManager.getGlobalFeatureManager().isAutoPopulateAddressFormEnabled

        val paymentRepository = fragmentComponent.paymentRepository
        val paymentProviderRepository = fragmentComponent.paymentProviderRepo
        val gson = fragmentComponent.gson
        val userId = PMApplicationSession.GetPMSession().requireUserId()
        // The provider factory receives the host activity, both repositories, the fragment's
        // lifecycleScope, the shared Gson and the user id of the current session.
        val paymentProviderFactory = PaymentProviderFactory(
            parentActivity,
            paymentRepository,
            paymentProviderRepository,
            lifecycleScope,
            gson,
            userId
        )

        val factory =
            CreditCardInfoFactory(
                paymentProviderFactory,
                homeDomain,
                args,
                autoPopulateAddressFormEnabled,
                fragmentComponent
            )
        // ViewModelProvider returns the existing view model for this fragment if one survives, so
        // the factory and the restored arguments only matter when a new view model is created.
        viewModel = ViewModelProvider(this, factory).get(CreditCardInfoViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.card_info_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewHolder = CreditCardInfoViewHolder(view)

        // Each field's text changes go to the view model through this listener, so the view model
        // holds the form values and the fields only mirror them.
        viewHolder.mapViews(viewModel::onTextChangeListener)

        viewHolder.billingStateEditText.setOnSelectListener {
            viewModel.onStateEditBoxSelected()
        }
        // Start state before any event: billing checkbox hidden and unchecked, and country field
        // locked until a form model with countryEditMode true enables it.
        viewHolder.billingCheckboxLayout.visibility = View.GONE
        viewHolder.billingCheckbox.isChecked = false
        viewHolder.billingCountryEditText.disable()
        // Observing with viewLifecycleOwner removes this observer when the view is destroyed, so
        // events never reach a viewHolder from an earlier view.
        viewModel.userPaymentLiveData.observe(viewLifecycleOwner, EventObserver { uiResult ->
            when (uiResult) {
                is CreditCardInfoUiModel.Loading -> showProgressDialogWithMessage(requireContext().getString(uiResult.message))
                is CreditCardInfoUiModel.StopLoading -> hideProgressDialog()
                is CreditCardInfoUiModel.DeleteEnabled -> {
                    // The delete button stays hidden unless this event arrives, and a click asks
                    // for confirmation through onDeleteCardAction before deleting.
                    viewHolder.deleteCardButton.visibility = View.VISIBLE
                    viewHolder.deleteCardButton.setOnClickListener {
                        onDeleteCardAction()
                    }
                }
                is CreditCardInfoUiModel.PaymentProviderFetchDone -> {
                    hideProgressDialog()
                }
                is CreditCardInfoUiModel.Error -> {
                    hideProgressDialog()
                    showError(uiResult.uiErrorData)
                }
                is CreditCardInfoUiModel.DeletePaymentSuccess -> {
                    hideProgressDialog()
                    // A deletion returns RESULT_OK with an empty Intent, so the caller gets no
                    // RETURNED_RESULTS extra in this case.
                    passBackResultsV2(Activity.RESULT_OK, Intent())
                }
                is CreditCardInfoUiModel.PaymentData -> {
                    hideProgressDialog()
                    handleCreditCardResponse(uiResult.paymentData)
                }
                is CreditCardInfoUiModel.OnBillingCheckboxChange -> {
                    // A checked box hides the billing address block; an unchecked one first hides
                    // the keyboard from the card number field, then shows the block.
                    if (uiResult.checked) {
                        viewHolder.billingAddressLayout.visibility = View.GONE
                    } else {
                        hideKeyboard(viewHolder.cardNumberEditText)
                        viewHolder.billingAddressLayout.visibility = View.VISIBLE
                    }
                }
                is CreditCardInfoUiModel.FormValidationError -> handleFormValidation(uiResult)
                is CreditCardInfoUiModel.RestoreState -> updateUiFromFormModel(uiResult.creditCardFormModel)
                is CreditCardInfoUiModel.UpdateDeleteMode -> {
                    // Delete mode shows the stored card read-only: the second argument hides the
                    // security code and expiration for country code "in", and the false makes the
                    // fields non-editable.
                    val creditCardFormModel = requireNotNull(uiResult.creditCardFormModel)
                    setUpFormFields(requireNotNull(creditCardFormModel.country), true)
                    updateCreditCardFields(creditCardFormModel, false)
                    viewHolder.cardNumberEditText.isEnabled = false
                    updateBillingAddress(creditCardFormModel)
                }
                is CreditCardInfoUiModel.UpdateEditMode -> {
                    // Edit mode fills the same fields as delete mode but leaves expiration,
                    // security code and name editable; only the card number stays locked in both.
                    val creditCardFormModel = requireNotNull(uiResult.creditCardFormModel)
                    setUpFormFields(requireNotNull(creditCardFormModel.country))
                    updateCreditCardFields(creditCardFormModel)
                    viewHolder.cardNumberEditText.isEnabled = false
                    updateBillingAddress(creditCardFormModel)
                }
                is CreditCardInfoUiModel.UpdateCreateCC -> {
                    // A new card has no stored billing address, so the address fields are laid out
                    // from the country alone and every field gets its hint animation turned on.
                    setUpFormFields(requireNotNull(uiResult.creditCardFormModel.country))
                    updateAddressFields(requireNotNull(uiResult.creditCardFormModel.country))
                    viewHolder.cardNumberEditText.isEnabled = true
                    viewHolder.billingNameEditText.setHintAnimOnLoad(true)
                    viewHolder.billingCityEditText.setHintAnimOnLoad(true)
                    viewHolder.billingStateEditText.setHintAnimOnLoad(true)
                    viewHolder.billingStreetEditText.setHintAnimOnLoad(true)
                    viewHolder.billingStreet2EditText.setHintAnimOnLoad(true)
                    viewHolder.billingZipEditText.setHintAnimOnLoad(true)
                    viewHolder.billingCountryEditText.setHintAnimOnLoad(true)
                    viewHolder.cardNumberEditText.setHintAnimOnLoad(true)
                    viewHolder.expirationEditText.setHintAnimOnLoad(true)
                    viewHolder.cardUserName.setHintAnimOnLoad(true)
                }
                is CreditCardInfoUiModel.UpdateCreateCCWithShipping -> {
                    // The checkbox listener is attached only in this mode, the one mode in which
                    // updateAddressFields can make the checkbox visible.
                    viewHolder.billingCheckbox.setOnCheckedChangeListener { _, isCheck ->
                        viewModel.onBillingCheckboxChange(isCheck)
                    }
                    setUpFormFields(requireNotNull(uiResult.creditCardFormModel.country))
                    viewHolder.cardNumberEditText.isEnabled = true
                    updateBillingAddress(uiResult.creditCardFormModel)
                }
                is CreditCardInfoUiModel.OnStateChanged -> {
                    viewHolder.billingStateEditText.setText(uiResult.state)
                }
                is CreditCardInfoUiModel.LaunchStatePicker -> {
                    (activity as PMActivity?)?.let {
                        val bundle = Bundle()
                        bundle.putString("ARGUMENT_COUNTRY_CODE", uiResult.countryCode)
                        uiResult.stateCode?.let { stateCode ->
                            bundle.putString("SELECTED_STATE_CODE", stateCode)
                        }
                        it.launchFragmentForResult(bundle, StatesPickerFragment::class.java, null, this, 179)
                    }
                }
                is CreditCardInfoUiModel.LaunchCountryPicker -> {
                    // The preferred country codes are copied into an ArrayList because Bundle
                    // stores string lists only in that type; a null list adds no key.
                    val pmActivity = activity as PMActivity?
                    val bundle = Bundle()
                    bundle.putString("SELECTED_COUNTRY_CODE", uiResult.countryCode)
                    uiResult.countryCodes?.let { bundle.putStringArrayList("PREFERRED_COUNTRY_CODES", ArrayList(it)) }
                    pmActivity?.launchFragmentForResult(bundle, CountryPickerFragment::class.java, null, this, 178)
                }
                is CreditCardInfoUiModel.PopulateAutoAddressForm -> {
                    setAutoPopulateAddress(uiResult.creditCardFormModel)
                }
                is CreditCardInfoUiModel.BillingNameCleared -> {
                    viewHolder.billingNameEditText.clearText()
                    // Clearing the name field is also tracked as a click on the clear_full_name
                    // button.
                    EventTrackingManager.getInstance().track(
                        "click",
                        Event.getActionObject("button", "clear_full_name"),
                        eventScreenInfo, eventScreenProperties
                    )
                }
                is CreditCardInfoUiModel.AddressFieldsUpdated -> {
                    populateAddressFields(uiResult.creditCardFormModel)
                }
                is CreditCardInfoUiModel.AddressFieldsCleared -> {
                    viewHolder.billingStreetEditText.clearText()
                    // Clearing the street field is tracked the same way, as clear_street.
                    EventTrackingManager.getInstance().track(
                        "click",
                        Event.getActionObject("button", "clear_street"),
                        eventScreenInfo, eventScreenProperties
                    )
                }
            }
        })
    }

    /**
     * For country code "in" the card name field is shown, and security code and expiration are
     * hidden only in delete mode; for any other code both are always shown and the name is hidden.
     * Hints come from the country's paymentCcLabels, and requireNotNull throws if those labels are
     * missing.
     */
    private fun setUpFormFields(country: Country, deleteMode: Boolean = false) {
        if(country.countryCode == "in") {
            viewHolder.securityCodeEditText.visibility = if(!deleteMode)View.VISIBLE else View.GONE
            viewHolder.cardUserName.visibility = View.VISIBLE
            viewHolder.expirationEditText.visibility = if(!deleteMode) View.VISIBLE else View.GONE
        } else {
            viewHolder.securityCodeEditText.visibility = View.VISIBLE
            viewHolder.cardUserName.visibility = View.GONE
            viewHolder.expirationEditText.visibility = View.VISIBLE
        }
        viewHolder.cardNumberEditText.visibility = View.VISIBLE

        with(requireNotNull(country.paymentCcLabels)) {
            viewHolder.cardNumberEditText.setHint(ccNumber)
            viewHolder.expirationEditText.setHint(expiration)
            viewHolder.securityCodeEditText.setHint(cvv)
            viewHolder.cardUserName.setHint(ccName)
        }
    }

    override fun onResume() {
        super.onResume()
        // The view model is asked to refresh on every resume, including the return from the state
        // and country pickers.
        viewModel.refreshUI()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the text watchers added by mapViews so they do not keep calling the view model
        // after the view is gone.
        viewHolder.clearTextWatchers()
    }

    /**
     * Only non-null, non-empty values overwrite fields, so missing parts of a picked address keep
     * what the user typed. Example: city "Lyon" and zip "" sets the city and leaves the zip field
     * alone.
     */
    private fun populateAddressFields(creditCardFormModel: CreditCardFormModel) {
        creditCardFormModel.billingCityText?.takeIf { it.isNotEmpty() }?.let {
            viewHolder.billingCityEditText.setText(it)
        }
        creditCardFormModel.billingStateText?.takeIf { it.isNotEmpty() }?.let {
            viewHolder.billingStateEditText.setText(it)
        }
        creditCardFormModel.billingZipText?.takeIf { it.isNotEmpty() }?.let {
            viewHolder.billingZipEditText.setText(it)
        }
        creditCardFormModel.billingPhoneText?.takeIf { it.isNotEmpty() }?.let {
            viewHolder.billingPhoneEditText.requireEditText().setText(it)
        }
    }

    /**
     * The name is filled in only when the field is empty, using the session full name with leading
     * and trailing characters up to space removed, and the clear listener is set up only in that
     * case.
     */
    private fun setAutoPopulateAddress(creditCardFormModel: CreditCardFormModel) {
        if (viewHolder.billingNameEditText.text.isEmpty()) {
            viewHolder.billingNameEditText.setText(
                PMApplicationSession.GetPMSession().fullName.trim { it <= ' ' }
            )
            viewHolder.billingNameEditText.setOnClearListener {
                viewModel.onTextEditClear(viewHolder.billingNameEditText.id)
            }
        }
        // Street suggestions need a country code, so with a null country no suggestion listener is
        // installed.
        creditCardFormModel.country?.let {
            viewHolder.billingStreetEditText.initSuggestions(
                this,
                it.countryCode,
                object : PMEditTextAutoSuggestAddress.AutoAddressListener {
                    override fun newAddress(
                        position: Int,
                        originalText: String,
                        address: Address
                    ) {
                        // The chosen suggestion's position and the length of the typed text are
                        // stored in the shared eventScreenProperties map, so they stay there for
                        // later tracking calls on this screen.
                        eventScreenProperties["content_position"] = position
                        eventScreenProperties["unit_position"] = originalText.length
                        EventTrackingManager.getInstance().track(
                            "click",
                            Event.getActionObject(
                                "list_item",
                                "selected_address"
                            ),
                            eventScreenInfo,
                            eventScreenProperties
                        )
                        // The picked address goes to the view model rather than straight into the
                        // fields.
                        viewModel.updateAddress(address)
                    }
                })
        }
        viewHolder.billingStreetEditText.setOnClearListener {
            viewModel.onTextEditClear(viewHolder.billingStreetEditText.id)
        }
    }

    /**
     * Writes every card and billing field from the saved model, then lets updateAddressFields
     * reset country text and hints. For countries other than "in", the country field then shows
     * the country's displayName instead of billingCountryText. A non-null state finally replaces
     * the state text with its code.
     */
    private fun updateUiFromFormModel(creditCardFormModel: CreditCardFormModel) {
        with(creditCardFormModel) {
            viewHolder.cardNumberEditText.setText(cardNumberText)
            viewHolder.expirationEditText.setText(expirationText)
            viewHolder.securityCodeEditText.setText(securityCodeText)
            viewHolder.billingCountryEditText.setText(billingCountryText)
            viewHolder.billingNameEditText.setText(billingNameText)
            viewHolder.billingPhoneEditText.requireEditText().setText(billingPhoneText)
            viewHolder.billingStreetEditText.setText(billingStreetText)
            viewHolder.billingStreet2EditText.setText(billingStreet2Text)
            viewHolder.billingCityEditText.setText(billingCityText)
            viewHolder.billingZipEditText.setText(billingZipText)
            viewHolder.billingStateEditText.setText(billingStateText)
            creditCardFormModel.country?.let {
                updateAddressFields(it)
            }
            creditCardFormModel.state?.let {
                viewHolder.billingStateEditText.setText(it.code)
            }
            // countryEditMode is nullable, and only true unlocks the country field; null and false
            // both keep it disabled.
            if (countryEditMode == true) {
                viewHolder.billingCountryEditText.enable()
                viewHolder.billingCountryEditText.setOnSelectListener {
                    viewModel.onBillingCountryChanged()
                }
            } else {
                viewHolder.billingCountryEditText.disable()
            }
        }
    }

    /**
     * Card errors come first, then billing errors, each message followed by a newline. The alert
     * appears only when the joined text is non-empty, and then one tracking event is sent per
     * entry in errors, each overwriting "error_key". Example: two card errors and no billing
     * errors give "A\nB\n" in one alert.
     */
    private fun handleFormValidation(uiModel: CreditCardInfoUiModel.FormValidationError) {
        val errorStringBuilder = StringBuilder()
        errorStringBuilder.append(extractError(uiModel.creditCardErrorData))
        uiModel.billingErrorData?.let { errorStringBuilder.append(extractError(it)) }
        val errorMessage = errorStringBuilder.toString()
        if (errorMessage.isNotEmpty()) {
            showAlertMessage(
                requireContext().getString(R.string.incomplete_data),
                errorStringBuilder.toString()
            )
            uiModel.errors.forEach {
                eventScreenProperties["error_key"] = it
                EventTrackingManager.getInstance().track(
                    "view",
                    Event.getScreenObject(
                        "alert",
                        "error_credit_card",
                        null
                    ),
                    eventScreenInfo,
                    mergeWith(eventScreenProperties, eventScreenProperties)
                )
            }
        }
    }

    /**
     * Each Format is resolved against the current context; an empty list yields an empty string,
     * which adds nothing to the alert.
     */
    private fun extractError(errorResources: ArrayList<Format>): String {
        val errorStringBuilder = StringBuilder()
        errorResources.forEach {
            errorStringBuilder.append(requireContext().getString(it))
            errorStringBuilder.append("\n")
        }
        return errorStringBuilder.toString()
    }

    /**
     * Unlike updateUiFromFormModel, this writes no card fields and no billingStateText. The state
     * field changes only when a state object is present, and requireNotNull throws if country is
     * null.
     */
    private fun updateBillingAddress(billingAddress: CreditCardFormModel) {
        with(billingAddress) {
            viewHolder.billingNameEditText.setText(billingNameText)
            viewHolder.billingPhoneEditText.requireEditText().setText(billingPhoneText)
            viewHolder.billingCityEditText.setText(billingCityText)
            viewHolder.billingStreetEditText.setText(billingStreetText)
            viewHolder.billingStreet2EditText.setText(billingStreet2Text)
            viewHolder.billingZipEditText.setText(billingZipText)
            if (countryEditMode == true) {
                viewHolder.billingCountryEditText.enable()
                viewHolder.billingCountryEditText.setOnSelectListener {
                    viewModel.onBillingCountryChanged()
                }
            } else {
                viewHolder.billingCountryEditText.disable()
            }
            updateAddressFields(requireNotNull(country))
            state?.let {
                viewHolder.billingStateEditText.setText(it.code)
            }
        }
    }

    /**
     * Country code "in" hides the whole billing block. For any other code, each field is visible
     * only when its entry in billingAddressFields is non-null, and both billingAddressFields and
     * billingAddressLabels must be present, or requireNotNull throws.
     */
    private fun updateAddressFields(billingCountry: Country) {
        if (billingCountry.countryCode != "in") {
            viewHolder.billingLabelTextView.visibility = View.VISIBLE
            // With a shipping address on the same domain, the checkbox is shown and the address
            // block stays hidden until OnBillingCheckboxChange reports an unchecked box.
            if (currentPaymentMode == PaymentMode.CREATE_CC_WITH_SHIPPING_ADDRESS && isSameDomain) {
                viewHolder.billingCheckboxLayout.visibility = View.VISIBLE
                viewHolder.billingAddressLayout.visibility = View.GONE
            } else {
                viewHolder.billingCheckboxLayout.visibility = View.GONE
                viewHolder.billingAddressLayout.visibility = View.VISIBLE
            }
            val billingAddressFields = requireNotNull(billingCountry.billingAddressFields)
            viewHolder.billingCountryEditText.visibility = if (billingAddressFields.country != null) View.VISIBLE else View.GONE
            viewHolder.billingNameEditText.visibility = if (billingAddressFields.name != null) View.VISIBLE else View.GONE
            viewHolder.billingStreetEditText.visibility = if (billingAddressFields.street1 != null) View.VISIBLE else View.GONE
            viewHolder.billingStreet2EditText.visibility = if (billingAddressFields.street2 != null) View.VISIBLE else View.GONE
            viewHolder.billingCityEditText.visibility = if (billingAddressFields.city != null) View.VISIBLE else View.GONE
            viewHolder.billingStateEditText.visibility = if (billingAddressFields.state != null) View.VISIBLE else View.GONE
            viewHolder.billingZipEditText.visibility = if (billingAddressFields.zip != null) View.VISIBLE else View.GONE
            viewHolder.billingPhoneEditText.visibility = if (billingAddressFields.phone != null) View.VISIBLE else View.GONE
            val billingAddressLabels = requireNotNull(billingCountry.billingAddressLabels) {
                "Billing address labels must be sent if billing address is enabled"
            }
            with(billingAddressLabels) {
                viewHolder.billingCountryEditText.setHint(billingAddressLabels.country)
                viewHolder.billingNameEditText.setHint(billingAddressLabels.name)
                viewHolder.billingStreetEditText.setHint(billingAddressLabels.street1)
                viewHolder.billingStreet2EditText.setHint(billingAddressLabels.street2)
                viewHolder.billingCityEditText.setHint(billingAddressLabels.city)
                viewHolder.billingStateEditText.setHint(billingAddressLabels.state)
                viewHolder.billingZipEditText.setHint(billingAddressLabels.zip)
                viewHolder.billingPhoneEditText.setHint(billingAddressLabels.phone)
            }
            viewHolder.billingCountryEditText.setText(billingCountry.displayName)
            // The zip keyboard type and length limit, the phone length limit and the dialing
            // prefix are all chosen by country code, so changing the country resets them.
            viewHolder.billingZipEditText.setInputType(ZipFieldHelpers.getKeyBoardType(billingCountry.countryCode))
            viewHolder.billingZipEditText.setMaxLength(ZipFieldHelpers.zipCodeLength(billingCountry.countryCode))
            viewHolder.billingPhoneEditText.setMaxLength(PhoneNumberValidator.getTextFormatMaxLengthWithPrefix(billingCountry.countryCode))
            viewHolder.billingPhoneEditText.setPrefixText(billingCountry.phoneCountryCode)
        } else {
            viewHolder.billingAddressLayout.visibility = View.GONE
            viewHolder.billingCheckboxLayout.visibility = View.GONE
            viewHolder.billingLabelTextView.visibility = View.GONE
        }
    }

    /**
     * The card number is never shown in full here, only masked from last4 with the card type and
     * image. When isEditable is false, expiration, security code and name are disabled, and
     * setDisabled is also applied to the name.
     */
    private fun updateCreditCardFields(meta: CreditCardFormModel, isEditable: Boolean = true) {
        viewHolder.cardNumberEditText.setupCreditCardMasked(meta.last4, meta.ccType, meta.imgUrl)
        viewHolder.expirationEditText.setText(meta.expirationText)
        viewHolder.cardUserName.setText(meta.cardName)

        viewHolder.expirationEditText.isEnabled = isEditable
        viewHolder.securityCodeEditText.isEnabled = isEditable
        viewHolder.cardUserName.isEnabled = isEditable
        if (!isEditable) viewHolder.cardUserName.setDisabled()
    }

    /**
     * With data, the result is RESULT_OK and a RETURNED_RESULTS bundle holding the payment method
     * under "PAYMENT_METHOD" and its id under "payment_info_id"; the id is null if data is null.
     * With no data the result is RESULT_CANCELED with an empty Intent.
     */
    private fun handleCreditCardResponse(paymentData: PaymentMethodContainer?) {
        val intent = Intent()
        when {
            paymentData != null -> {
                val bundle = Bundle()
                bundle.putParcelable("PAYMENT_METHOD", paymentData.data.also {
                        bundle.putString("payment_info_id", it?.paymentInfoId)
                })
                intent.putExtra("RETURNED_RESULTS", bundle)
                passBackResultsV2(Activity.RESULT_OK, intent)
            }
            else -> {
                passBackResultsV2(Activity.RESULT_CANCELED, intent)
            }
        }
    }

    /**
     * Both create modes share one tracking name; any other mode except EDIT_CC falls back to the
     * superclass name.
     */
    override fun getTrackingScreenName(): String {
        return when (currentPaymentMode) {
            PaymentMode.CREATE_CC,
            PaymentMode.CREATE_CC_WITH_SHIPPING_ADDRESS -> {
                "add_credit_card"
            }
            PaymentMode.EDIT_CC -> {
                "edit_credit_card"
            }
            else -> super.getTrackingScreenName()
        }
    }

    /**
     * Both create modes get a done action and edit mode an update action, and all three send the
     * same "done" click before calling handleCreditCardAction. Any other mode gets only the edit
     * title and no action button.
     */
    override fun setupToolbar() {
        super.setupToolbar()
        when (currentPaymentMode) {
            PaymentMode.CREATE_CC,
            PaymentMode.CREATE_CC_WITH_SHIPPING_ADDRESS -> {
                val nextActionText = getString(R.string.done)
                val title = getString(R.string.add_credit_card)
                toolbar.setNextActionButton(nextActionText) {
                    EventTrackingManager.getInstance().track(
                        "click",
                        Event.getActionObject(
                            "button",
                            "done"
                        ),
                        eventScreenInfo,
                        eventScreenProperties
                    )
                    viewModel.handleCreditCardAction()
                }
                setTitle(title)
            }
            PaymentMode.EDIT_CC -> {
                val title = getString(R.string.edit_credit_card)
                val nextActionText = getString(R.string.update)
                toolbar.setNextActionButton(nextActionText) {
                    EventTrackingManager.getInstance().track(
                        "click",
                        Event.getActionObject(
                            "button",
                            "done"
                        ),
                        eventScreenInfo,
                        eventScreenProperties
                    )
                    viewModel.handleCreditCardAction()
                }
                setTitle(title)
            }
            else -> {
                val title = getString(R.string.edit_credit_card)
                setTitle(title)
            }
        }
    }

    override fun handleBack(): Boolean {
        // The back click is tracked before the superclass decides whether back is consumed.
        EventTrackingManager.getInstance().track(
            "click",
            Event.getActionObject(
                "button",
                "back"
            ),
            eventScreenInfo,
            eventScreenProperties
        )
        return super.handleBack()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // onCreate reads the saved form back from this bundle under CREDIT_CARD_FORM_MODEL.
        viewModel.saveState(outState)
    }

    /**
     * Only the positive button starts deletion; the negative button just dismisses the dialog.
     */
    private fun onDeleteCardAction() {
        this.showConfirmationMessage(
            getString(R.string.delete),
            getString(R.string.delete_payment_method),
            getString(R.string.yes),
            getString(R.string.no)) { dialogInterface, which ->
            when (which) {
                DialogInterface.BUTTON_POSITIVE -> {
                    viewModel.deleteCard()
                }
                DialogInterface.BUTTON_NEGATIVE -> {
                    dialogInterface.dismiss()
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results that come back without data never reach the view model, so a picker closed this
        // way changes nothing.
        data?.let { viewModel.onActivityResult(requestCode, resultCode, it) }

    }

    companion object {
        /**
         * Key for the form model in the saved state bundle, and also for the copy that onCreate
         * puts into the arguments.
         */
        const val CREDIT_CARD_FORM_MODEL = "CREDITCARD_FORM_MODEL"
    }
}
