/*
 * Runs the add, edit and delete credit card screen: the arguments bundle fixes the mode, the
 * payment method and any saved form, and every screen update goes out as an Event on one LiveData.
 * Text edits and picker results fill a shared CreditCardFormModel. On submit the form is validated
 * and turned into a PaymentMethod, which goes to the payment provider. The view model observes the
 * provider's payment-info LiveData and sends each result to the repository on the IO dispatcher,
 * then posts PaymentData or Error. Deleting skips the provider. The top-level extensions move data
 * between the form model, DravadorAddress and card metadata.
 */
package com.dravador.payment.management.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravador.utils.appendCountryCode
import com.dravador.utils.stripCountryCode
import com.google.gson.Gson
import com.dravador.app.R
import com.dravador.core.Event
import com.dravador.core.error.AlertType
import com.dravador.core.error.toBaseErrorData
import com.dravador.core.error.toDravadorException
import com.dravador.core.error.toUiErrorData
import com.dravador.core.string.StringResOnly
import com.dravador.data_model.models.Domain
import com.dravador.data_model.models.inner_models.Address
import com.dravador.data.validators.PhoneNumberValidator
import com.dravador.data_model.validators.ZipCodeValidator
import com.dravador.local.data.store.i18n.I18nStore
import com.dravador.models.address.DravadorAddress
import com.dravador.models.i18n.getCountry
import com.dravador.models.i18n.getState
import com.dravador.payment.management.fragment.PaymentMode.CREATE_CC
import com.dravador.payment.management.fragment.PaymentMode.CREATE_CC_WITH_SHIPPING_ADDRESS
import com.dravador.payment.management.fragment.PaymentMode.DELETE_CC
import com.dravador.payment.management.fragment.PaymentMode.EDIT_CC
import com.dravador.payment.management.model.CreditCardFormModel
import com.dravador.payment.management.model.PaymentInfoModel
import com.dravador.payment.management.model.PaymentMeta
import com.dravador.payment.management.model.PaymentMethod
import com.dravador.payment.management.model.PaymentMethodMeta
import com.dravador.payment.management.model.PaymentMethodsContainer
import com.dravador.payment.management.provider.PaymentProvider
import com.dravador.payment.management.provider.PaymentProviderFactory
import com.dravador.repository.payment.PaymentRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Implements Observer so it can register itself with observeForever on the provider's payment-info
 * LiveData. All bundle parsing and provider creation happen once, in init.
 */
class CreditCardInfoViewModel(
    private val userId: String,
    private val paymentFactory: PaymentProviderFactory,
    val paymentRepository: PaymentRepository,
    private val homeDomain: Domain?,
    private val arguments: Bundle,
    private val i18nStore: I18nStore,
    private val ioDispatcher: CoroutineDispatcher,
    private val autoAddressFormEnabled: Boolean,
    private val gson: Gson,
    private val phoneNumberValidator: PhoneNumberValidator
) : ViewModel(), Observer<PaymentInfoModel> {

    /**
     * Several values can be set back to back, for example by refreshUI. setValue sends each one to
     * active observers right away, but an observer that becomes active later sees only the last.
     */
    private val _userPaymentLiveData: MutableLiveData<Event<CreditCardInfoUiModel>> =
        MutableLiveData()
    val userPaymentLiveData: LiveData<Event<CreditCardInfoUiModel>> = _userPaymentLiveData

    /**
     * Stays null in DELETE_CC and until the factory coroutine finishes. Every use goes through ?.,
     * so add and edit calls do nothing before then.
     */
    private var paymentProvider: PaymentProvider? = null
    lateinit var paymentMethod: PaymentMethod
    /**
     * Set only when the bundle holds "MODE". Otherwise any later read throws
     * UninitializedPropertyAccessException.
     */
    lateinit var paymentMode: PaymentMode
    private lateinit var creditCardFormModel: CreditCardFormModel
    private lateinit var creditCardFormValidator: CreditCardFormValidator
    private var isDeleteEnabled: Boolean = false
    private var supportedPaymentMethodsArray: ArrayList<PaymentMethodMeta>? = null
    /**
     * True when the bundle held a saved form model; refreshUI then emits RestoreState instead of
     * the mode-specific update.
     */
    private var appRelaunch = false
    /**
     * Read from "IS_SAME_DOMAIN"; together with the billing checkbox it lets
     * handleCreditCardAction skip billing validation in CREATE_CC_WITH_SHIPPING_ADDRESS.
     */
    private var isSameDomain = false

    init {
        // Exceptions from bundle parsing, a missing mode or provider setup are all caught here, so
        // construction itself does not throw.
        try {
            extractParamsFromBundle()
            if (paymentMode != DELETE_CC) {
                // The provider is needed only to add or edit. requireNotNull throws when
                // "SUPPORTED_PAYMENT_METHODS" was not in the bundle.
                createPaymentProvider(requireNotNull(supportedPaymentMethodsArray))
            }
        } catch (e: Exception) {
            CreditCardInfoUiModel.Error(
                e.toDravadorException().toUiErrorData()
            )
        }
    }

    /**
     * Fields are read in this order because initializeFormModel branches on paymentMode, so the
     * mode must be set before the form path runs. "PAYMENT_METHOD" is required.
     */
    private fun extractParamsFromBundle() {
        supportedPaymentMethodsArray = arguments.getParcelable<PaymentMethodsContainer.Meta>(
            "SUPPORTED_PAYMENT_METHODS"
        )?.supportedPaymentMethods
        isSameDomain = this.arguments.getBoolean("IS_SAME_DOMAIN", false)
        paymentMethod = requireNotNull(arguments.getParcelable<PaymentMethod>("PAYMENT_METHOD"))
        if (arguments.getSerializable("MODE") != null) {
            paymentMode = arguments.getSerializable("MODE") as PaymentMode
        }
        isDeleteEnabled = arguments.getBoolean("SHOW_DELETE")
        val restoredCreditCardFormModel = arguments.getParcelable<CreditCardFormModel?>(
            "CREDITCARD_FORM_MODEL"
        )
        // A saved form skips initializeFormModel. Its stored country alone supplies the
        // validator's fields, labels and phone code, and the restored model must carry a non-null
        // country.
        if (restoredCreditCardFormModel != null) {
            appRelaunch = true
            creditCardFormModel = restoredCreditCardFormModel
            // Falls back to "us" when there is no home domain, the same default
            // initializeFormModel uses.
            val defaultCountryCode = homeDomain?.defaultCountryCode ?: "us"
            val country = requireNotNull(restoredCreditCardFormModel.country)
            creditCardFormValidator = CreditCardFormValidator(
                creditCardFormModel,
                ZipCodeValidator(
                    defaultCountryCode,
                    i18nStore
                ),
                phoneNumberValidator,
                country.billingAddressFields,
                requireNotNull(country.billingAddressLabels),
                country.phoneCountryCode
            )
        } else {
            initializeFormModel()
        }
    }

    private fun initializeFormModel() {
        creditCardFormModel = CreditCardFormModel()
        val countrySelectorEnabled =
            homeDomain != null && (homeDomain.countryCodes.size > 1)
        creditCardFormModel.countryEditMode = countrySelectorEnabled
        val defaultCountryCode = homeDomain?.defaultCountryCode ?: "us"
        // DELETE_CC loads only card data. EDIT_CC loads card data and billing fields, and
        // setBillingAddressFields sets country again. The shipping-address mode copies the billing
        // address only when present. CREATE_CC starts from the default country. Any other mode
        // throws.
        when (paymentMode) {
            DELETE_CC -> creditCardFormModel.setCreditCardData(requireNotNull(paymentMethod.paymentMeta)
            )

            EDIT_CC -> {
                creditCardFormModel.country = paymentMethod.billingAddress?.country
                creditCardFormModel.setCreditCardData(requireNotNull(paymentMethod.paymentMeta)
                )
                creditCardFormModel.setBillingAddressFields(requireNotNull(paymentMethod.billingAddress))
            }

            CREATE_CC_WITH_SHIPPING_ADDRESS -> {
                paymentMethod.billingAddress?.let {
                    creditCardFormModel.setBillingAddressFields(it)
                }
            }

            CREATE_CC -> {
                creditCardFormModel.country = i18nStore.i18n.getCountry(defaultCountryCode)
            }

            else -> {
                throw IllegalStateException("Invalid Payment Mode")
            }
        }

        // Catches the cases the branches leave without a country, such as DELETE_CC or a
        // shipping-address mode with no billing address.
        if (creditCardFormModel.country == null) {
            creditCardFormModel.country = i18nStore.i18n.getCountry(defaultCountryCode)
        }

        // Requires a country with billing labels and a phone country code. If the default-country
        // lookup returns nothing, requireNotNull throws here.
        creditCardFormValidator = CreditCardFormValidator(
            creditCardFormModel,
            ZipCodeValidator(defaultCountryCode, i18nStore),
            phoneNumberValidator,
            creditCardFormModel.country?.billingAddressFields,
            requireNotNull(creditCardFormModel.country?.billingAddressLabels),
            requireNotNull(creditCardFormModel.country?.phoneCountryCode)
        )
    }

    /**
     * Emits the base state first, then DeleteEnabled and the auto-address event when their flags
     * are set. A saved form overrides the mode-specific event.
     */
    fun refreshUI() {
        if (appRelaunch) {
            _userPaymentLiveData.value = Event(
                CreditCardInfoUiModel.RestoreState(
                    creditCardFormModel
                )
            )
        } else {
            when (paymentMode) {
                DELETE_CC -> _userPaymentLiveData.value = Event(
                    CreditCardInfoUiModel.UpdateDeleteMode(
                        creditCardFormModel
                    )
                )

                EDIT_CC -> _userPaymentLiveData.value = Event(
                    CreditCardInfoUiModel.UpdateEditMode(
                        creditCardFormModel
                    )
                )

                CREATE_CC_WITH_SHIPPING_ADDRESS -> _userPaymentLiveData.value = Event(
                    CreditCardInfoUiModel.UpdateCreateCCWithShipping(creditCardFormModel)
                )

                CREATE_CC -> _userPaymentLiveData.value =
                    Event(CreditCardInfoUiModel.UpdateCreateCC(creditCardFormModel))

                else -> throw IllegalStateException("Mode is not supported")
            }
        }

        if (isDeleteEnabled) {
            _userPaymentLiveData.value = Event(CreditCardInfoUiModel.DeleteEnabled)
        }

        if(autoAddressFormEnabled ) {
            _userPaymentLiveData.value = Event(CreditCardInfoUiModel.PopulateAutoAddressForm(creditCardFormModel))
        }
    }

    private fun createPaymentProvider(supportedPaymentMethodsArray: ArrayList<PaymentMethodMeta>) {
        // Loading is posted at once. The coroutine on viewModelScope later replaces it with
        // PaymentProviderFetchDone or an Error built from whatever the factory threw.
        _userPaymentLiveData.value = Event(CreditCardInfoUiModel.Loading(StringResOnly(R.string.loading)))
        viewModelScope.launch {
            _userPaymentLiveData.value = try {
                paymentProvider = paymentFactory.create(paymentMethod, supportedPaymentMethodsArray)
                Event(CreditCardInfoUiModel.PaymentProviderFetchDone)
            } catch (e: Exception) {
                Event(
                    CreditCardInfoUiModel.Error(
                        e.toDravadorException().toUiErrorData()
                    )
                )
            }
        }
    }

    /**
     * Called through onChanged. A cancel only stops the spinner, a result carrying an error is
     * shown as an error, and otherwise EDIT_CC updates while both create modes add. DELETE_CC
     * throws, since deletion never goes through the provider.
     */
    private fun handlePaymentInfo(paymentInfoModel: PaymentInfoModel) {
        if (paymentInfoModel.paymentCanceled) {
            _userPaymentLiveData.value = Event(CreditCardInfoUiModel.StopLoading)
        } else {
            paymentInfoModel.error?.let {
                handlePaymentError(paymentInfoModel)
            } ?: run {
                when (paymentMode) {
                    EDIT_CC -> updatePaymentInfoOnServer(paymentInfoModel)
                    CREATE_CC, CREATE_CC_WITH_SHIPPING_ADDRESS -> savePaymentOnServer(
                        paymentInfoModel
                    )

                    else -> throw IllegalStateException("Invalid Payment Mode")
                }
            }
        }
    }

    private fun handlePaymentError(paymentInfoModel: PaymentInfoModel) {
        // Guards the precondition set by handlePaymentInfo, which calls this only when error is
        // non-null.
        requireNotNull(paymentInfoModel.error)
        _userPaymentLiveData.value = Event(
            CreditCardInfoUiModel.Error(
                paymentInfoModel
                    .toErrorMessage()
            )
        )
    }

    private fun updatePaymentInfoOnServer(paymentInfoModel: PaymentInfoModel) {
        viewModelScope.launch {
            // The repository call runs on ioDispatcher. The Event it yields is assigned back in
            // the viewModelScope coroutine, so the LiveData is set outside the IO context.
            _userPaymentLiveData.value =
                withContext(ioDispatcher) {
                    try {
                        // A missing paymentInfoId throws inside the try, so it turns into a
                        // cancellable Error event, not a crash.
                        val paymentMethodContainer = paymentRepository.updatePaymentToServer(
                            userId,
                            requireNotNull(paymentInfoModel.paymentData.paymentInfoId),
                            paymentInfoModel
                        )
                        Event(
                            CreditCardInfoUiModel.PaymentData(
                                paymentMethodContainer
                            )
                        )
                    } catch (e: Exception) {
                        val exception = e.toDravadorException()
                        // Reached only from EDIT_CC, so this always picks the update message.
                        val errorMessage =
                            if (paymentMode == EDIT_CC)
                                StringResOnly(R.string.credit_card_update_error)
                            else
                                StringResOnly(R.string.credit_card_add_error)

                        Event(
                            CreditCardInfoUiModel.Error(
                                exception.toBaseErrorData(
                                    AlertType.CANCELLABLE,
                                    null,
                                    errorMessage,
                                    errorMessage
                                )
                            )
                        )
                    }
                }
        }

    }

    private fun savePaymentOnServer(paymentInfoModel: PaymentInfoModel) {
        viewModelScope.launch {
            _userPaymentLiveData.value =
                withContext(ioDispatcher) {
                    try {
                        val paymentMethodContainer =
                            paymentRepository.addPaymentToServer(userId, paymentInfoModel)
                        Event(
                            CreditCardInfoUiModel.PaymentData(
                                paymentMethodContainer
                            )
                        )
                    } catch (e: Exception) {
                        val exception = e.toDravadorException()

                        // Reached only from the create modes, so paymentMode is never EDIT_CC here
                        // and the add message is always chosen.
                        val errorMessage =
                            if (paymentMode == EDIT_CC)
                                StringResOnly(R.string.credit_card_update_error)
                            else
                                StringResOnly(R.string.credit_card_add_error)

                        Event(
                            CreditCardInfoUiModel.Error(
                                exception.toBaseErrorData(
                                    AlertType.CANCELLABLE, null, errorMessage, errorMessage
                                )
                            )
                        )
                    }
                }
        }
    }

    private fun saveNewCreditCard(paymentMethod: PaymentMethod) {
        _userPaymentLiveData.value = Event(
            CreditCardInfoUiModel.Loading(
                StringResOnly(
                    R.string.adding_new_credit_card
                )
            )
        )
        // The observer must be registered before addPayment so the provider's result reaches
        // onChanged. With no provider, only the Loading event is posted.
        addObserver()
        paymentProvider?.addPayment(paymentMethod)
    }

    private fun addObserver() {
        paymentProvider?.getPaymentInfo()?.let { paymentInfoLiveData ->
            if (!paymentInfoLiveData.hasActiveObservers()) {
                paymentInfoLiveData.observeForever(this)
            }
        }
    }

    /**
     * Same flow as saveNewCreditCard, but calls editPayment and shows the updating message.
     */
    private fun updateCreditCard(paymentMethod: PaymentMethod) {
        _userPaymentLiveData.value = Event(
            CreditCardInfoUiModel.Loading(
                StringResOnly(
                    R.string.updating_credit_card
                )
            )
        )
        addObserver()
        paymentProvider?.editPayment(paymentMethod)
    }

    /**
     * Deletion calls the repository directly with the method's paymentInfoId. A null id throws
     * inside the try and becomes a cancellable Error.
     */
    fun deleteCard() {
        _userPaymentLiveData.value =
            Event(CreditCardInfoUiModel.Loading(StringResOnly(R.string.deleting_card)))
        viewModelScope.launch {
            _userPaymentLiveData.value =
                withContext(ioDispatcher) {
                    try {
                        paymentRepository.deletePaymentOnServer(
                            userId,
                            requireNotNull(paymentMethod.paymentInfoId)
                        )
                        Event(CreditCardInfoUiModel.DeletePaymentSuccess)
                    } catch (e: Exception) {
                        val exception = e.toDravadorException()
                        Event(
                            CreditCardInfoUiModel.Error(
                                exception.toUiErrorData(
                                    AlertType.CANCELLABLE
                                )
                            )
                        )
                    }
                }
        }
    }

    override fun onChanged(t: PaymentInfoModel) = handlePaymentInfo(t)

    /**
     * observeForever has no lifecycle to detach it, so the observer is removed by hand when the
     * view model is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        removeObservers()
    }

    private fun removeObservers() {
        // The provider is cleaned up before the observer is detached.
        paymentProvider?.cleanup()
        paymentProvider?.getPaymentInfo()?.let { paymentInfoLiveData ->
            if (paymentInfoLiveData.hasActiveObservers()) {
                paymentInfoLiveData.removeObserver(this)
            }
        }
    }

    fun onBillingCheckboxChange(isChecked: Boolean) {
        // The stored value is what handleCreditCardAction later reads to decide whether to
        // validate the billing address.
        creditCardFormModel.billingCheckBoxValue = isChecked
        _userPaymentLiveData.value =
            Event(CreditCardInfoUiModel.OnBillingCheckboxChange(isChecked))
    }

    fun onBillingCountryChanged() {
        // Passes the current country code and the domain's country list, which is null with no
        // home domain.
        _userPaymentLiveData.value = Event(
            CreditCardInfoUiModel.LaunchCountryPicker(
                requireNotNull(creditCardFormModel.country?.countryCode),
                homeDomain?.countryCodes
            )
        )
    }

    fun onStateEditBoxSelected() {
        // Before the picker opens, an unset state falls back to the payment method's saved billing
        // state, so the picker can preselect it.
        if (creditCardFormModel.state == null) {
            creditCardFormModel
                .state = paymentMethod.billingAddress?.state
        }
        _userPaymentLiveData.value = Event(
            CreditCardInfoUiModel.LaunchStatePicker(
                requireNotNull(creditCardFormModel.country?.countryCode),
                creditCardFormModel.state?.code
            )
        )
    }

    private fun onCountrySelected(data: Bundle) {
        creditCardFormModel.country = data.getParcelable("DATA_SELECTED")
        // The state is cleared whenever a country is picked, because a state is looked up through
        // its country in onStateSelected.
        creditCardFormModel.state = null
    }

    private fun onStateSelected(bundle: Bundle) {
        val selectedCountry = creditCardFormModel.country
        val selectedStateCode = bundle.getString("SELECTED_STATE_CODE")
        // Nothing changes when the result has no state code or no country is set. Otherwise the
        // code is resolved through the current country and echoed to the UI.
        if (selectedStateCode != null && selectedCountry != null) {
            creditCardFormModel
                .state = selectedCountry.getState(selectedStateCode)
            _userPaymentLiveData.value =
                Event(CreditCardInfoUiModel.OnStateChanged(requireNotNull(creditCardFormModel.state?.code)))
        }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent) {
        // Results other than RESULT_OK, and request codes other than these two, are ignored.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // country picker result
                178 -> onCountrySelected(
                    requireNotNull(
                        data.getBundleExtra(
                            "RETURNED_RESULTS"
                        )
                    )
                )

                // state picker result
                179 -> onStateSelected(requireNotNull(data.extras))
            }
        }
    }

    /**
     * Copies raw text into the matching form field; unknown ids are ignored. The country and state
     * text fields set only display text, while the country and state objects come from the
     * pickers.
     */
    fun onTextChangeListener(resourceId: Int, text: String) {
        when (resourceId) {
            R.id.card_name -> creditCardFormModel.cardName = text
            R.id.cardNumberEditText -> creditCardFormModel.cardNumberText = text
            R.id.shipping_phone_number -> creditCardFormModel.billingPhoneText = text
            R.id.shippingStreetEditText -> creditCardFormModel.billingStreetText = text
            R.id.shippingStreet2EditText -> creditCardFormModel.billingStreet2Text = text
            R.id.shippingNameEditText -> creditCardFormModel.billingNameText = text
            R.id.countryPickerEditText -> creditCardFormModel.billingCountryText = text
            R.id.shippingStateEditText -> creditCardFormModel.billingStateText = text
            R.id.shippingCityEditText -> creditCardFormModel.billingCityText = text
            R.id.shippingZipEditText -> creditCardFormModel.billingZipText = text
            R.id.securityCodeEditText -> creditCardFormModel.securityCodeText = text
            R.id.expirationEditText -> creditCardFormModel.expirationText = text
        }
    }


    fun handleCreditCardAction() {
        val errorCodes = arrayListOf<String>()
        // Example: in CREATE_CC_WITH_SHIPPING_ADDRESS with the checkbox on and isSameDomain true,
        // this is false, so billing checks are skipped and errors stays null. Every other mode
        // validates billing.
        val validateBillingAddress =
            when (paymentMode) {
                CREATE_CC_WITH_SHIPPING_ADDRESS -> !(creditCardFormModel.billingCheckBoxValue && isSameDomain)
                else -> true
            }

        val errors =
            if (validateBillingAddress) {
                creditCardFormValidator.validateBillingInfo(errorCodes)
            } else {
                null
            }

        // Both validators append to the same errorCodes list, and an empty list is the only signal
        // to submit. The second argument is false only in EDIT_CC.
        val creditCardErrors = creditCardFormValidator.validateCCInfo(errorCodes,
            paymentMode != EDIT_CC)
        if (errorCodes.isEmpty()) {
            if (paymentMode == EDIT_CC) {
                updateCreditCard(createPaymentMethod(creditCardFormModel))
            } else {
                saveNewCreditCard(createPaymentMethod(creditCardFormModel))
            }
        } else {
            _userPaymentLiveData.value =
                Event(
                    CreditCardInfoUiModel.FormValidationError(
                        errors,
                        creditCardErrors,
                        errorCodes
                    )
                )
        }
    }

    private fun createPaymentMethod(formModel: CreditCardFormModel): PaymentMethod {
        val number = formModel.cardNumberText
        val code = formModel.securityCodeText
        val expiration = formModel.expirationText
        // Copying the existing meta keeps its other fields and replaces only number, code and
        // expiration. Without existing meta, a PaymentMeta is built from these three alone.
        val paymentMeta = paymentMethod
            .paymentMeta?.copy(
            creditCardNumber = number,
            cvcCode = code,
            expirationDate = expiration
        ) ?: PaymentMeta(
            creditCardNumber = number,
            cvcCode = code,
            expirationDate = expiration
        )
        
        // build the billing address from the form, falling back to the existing state and country
        val address = populateBillingAddress(formModel)
        // The id and all other fields come from the method passed in the bundle, so an edit
        // updates the same payment record.
        return paymentMethod.copy(
            billingAddress = address,
            paymentMeta = paymentMeta
        )
    }

    /**
     * The fallbacks are written into the view model's own form model and persist after this call,
     * while the address is read from the parameter. createPaymentMethod passes that same form
     * model, so the fallbacks show up in the result.
     */
    private fun populateBillingAddress(formModel: CreditCardFormModel): DravadorAddress? {
        if (creditCardFormModel.state == null) {
            creditCardFormModel.state = paymentMethod.billingAddress?.state
        }

        if(creditCardFormModel.country == null){
            creditCardFormModel.country = paymentMethod.billingAddress?.country
        }
        return formModel.toBillingAddress()
    }

    fun saveState(savedStateHandle: Bundle) {
        // Written under the key extractParamsFromBundle reads, so a bundle holding this model
        // starts the relaunch path and RestoreState.
        savedStateHandle.putParcelable("CREDITCARD_FORM_MODEL", creditCardFormModel)
    }

    fun onTextEditClear(resourceId: Int){
        // Only the name and street fields post a clear event; other ids do nothing.
        when (resourceId) {
            R.id.shippingNameEditText -> _userPaymentLiveData.value = Event(CreditCardInfoUiModel.BillingNameCleared)
            R.id.shippingStreetEditText -> _userPaymentLiveData.value = Event(CreditCardInfoUiModel.AddressFieldsCleared)
        }
    }

    /**
     * Only city, state and zip are taken from the suggested address, and each falls back to the
     * current form value when null. A suggested zip that fails billingZipIsValid is dropped and
     * the form's zip stays. Nothing changes when toDravadorAddress returns null.
     */
    fun updateAddress(address: Address){
        val autoAddress = address.toDravadorAddress(gson)

        // toBillingAddress requires a country whenever phone text is present, because it adds the
        // country's phone code.
        val billingAddress =  creditCardFormModel.toBillingAddress()
        if(autoAddress != null){
            val city = autoAddress.city ?: billingAddress.city
            val state = autoAddress.state ?: billingAddress.state
            var zip = autoAddress.zip ?: billingAddress.zip
            // For example, a suggested zip that fails validation makes zip fall back to the form's
            // zip, even when the form's zip is null.
            if(zip != null && !creditCardFormValidator.billingZipIsValid(zip)){
                zip = billingAddress.zip
            }
            val address = billingAddress.copy(
                city = city,
                state = state,
                zip = zip
            )
            // Rewrites every billing field from the merged address. The phone gets its country
            // code added in toBillingAddress and stripped again here.
            creditCardFormModel.setBillingAddressFields(address)
            _userPaymentLiveData.value = Event(CreditCardInfoUiModel.AddressFieldsUpdated(creditCardFormModel))
        }
    }
}

/**
 * requireNotNull on the country runs whether or not a phone is present, so an address with no
 * country throws IllegalArgumentException before any field is set.
 */
internal fun CreditCardFormModel.setBillingAddressFields(billingAddress: DravadorAddress) {
    billingNameText = billingAddress.name
    billingPhoneText = billingAddress.phone.stripCountryCode(requireNotNull(billingAddress.country).phoneCountryCode)
    billingCityText = billingAddress.city
    billingStreetText = billingAddress.street
    billingStreet2Text = billingAddress.street2
    billingCountryText = billingAddress.country?.displayName
    billingStateText = billingAddress.state?.code
    billingZipText = billingAddress.zip
    country = billingAddress.country
    state = billingAddress.state
}

/**
 * Only card display data is loaded. The number and security code text stay as they were, so an
 * edit has to supply them again.
 */
fun CreditCardFormModel.setCreditCardData(meta: PaymentMeta) {
    last4 = meta.last4
    ccType = meta.ccType
    // Keeps the last two characters of the year, so month "MM" and year "YYYY" give expirationText
    // "MM/YY".
    val lastTwoCharactersOfYear = meta.expirationYear?.let { expYear ->
        expYear.substring(expYear.length - 2)
    }
    expirationText = "%s/%s".format(
            meta.expirationMonth,
            lastTwoCharactersOfYear
    )
    cardName = meta.ccName
    imgUrl = meta.imgUrl
}

/**
 * Uses the country and state objects, not the billing country and state text. The phone gets the
 * country's phone code added, and a country is required when phone text is set.
 */
internal fun CreditCardFormModel.toBillingAddress(): DravadorAddress{
    return DravadorAddress(
        name = billingNameText,
        street = billingStreetText,
        street2 = billingStreet2Text,
        city = billingCityText,
        state = state,
        zip = billingZipText,
        phone = billingPhoneText?.let { it.appendCountryCode(requireNotNull(country).phoneCountryCode) },
        country = country
    )
}

/**
 * Gson maps the keys of jsonString to DravadorAddress fields by name.
 */
internal fun Address.toDravadorAddress(gson: Gson): DravadorAddress = gson.fromJson(jsonString, DravadorAddress::class.java)
