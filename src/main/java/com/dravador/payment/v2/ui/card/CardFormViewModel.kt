/*
 * Drives the card form: adding a card, editing a saved one (expiration, CVV, billing address) or
 * only deleting one, as its CardFormMode says. Typed fields are kept as digits and shown through
 * the card formatters; the billing address is an address form of its own, or the shipping address
 * when "same as shipping" is checked. Next validates the fields with the shared card validators and
 * the address form, then asks the payment manager for a nonce from the mode's first provider and
 * saves it as a new method or as an update of the card; the saved method goes back to the screen.
 */
package com.dravador.payment.v2.ui.card

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravador.address.form.AddressFormHandler
import com.dravador.address.form.AddressFormUiData
import com.dravador.core.ErrorModel
import com.dravador.core.error.AlertType
import com.dravador.core.string.Format
import com.dravador.core.string.StringOnly
import com.dravador.core.string.StringResArgs
import com.dravador.core.string.StringResOnly
import com.dravador.core.string.Strings
import com.dravador.core.toDialogType
import com.dravador.core.toErrorModel
import com.dravador.core.viewmodel.BaseViewModel
import com.dravador.core.viewmodel.UiEvent
import com.dravador.environment.Environment
import com.dravador.models.address.AddressType
import com.dravador.models.address.IAddress
import com.dravador.models.i18n.Country
import com.dravador.models.i18n.getCountry
import com.dravador.models.payment.BillingAddress
import com.dravador.models.payment.method.Affirm
import com.dravador.models.payment.provider.ProviderType
import com.dravador.payment.promo.AffirmPromoInput
import com.dravador.payment.promo.AffirmPromoPageType
import com.dravador.payment.v2.PaymentEvent
import com.dravador.payment.v2.PaymentManager
import com.dravador.payment.v2.method.PaymentInputMethod
import com.dravador.payment.v2.method.ThreeDSData
import com.dravador.payment.v2.model.PaymentNonceModel
import com.dravador.payment.v2.provider.results.ProviderResult
import com.dravador.payment.v2.ui.card.info.CardCommonUiInfo
import com.dravador.payment.v2.ui.card.info.CardNameUiInfo
import com.dravador.payment.v2.ui.card.info.CardNumberUiInfo
import com.dravador.payment.v2.ui.card.info.SameAsShippingUiInfo
import com.dravador.resources.R
import com.dravador.ui.fragments.base.DialogType
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.tracking.TrackingData
import com.dravador.utils.tracking.eventPropertiesOf
import com.dravador.validator.card.getErrorLabelForCvv
import com.dravador.validator.card.getErrorLabelForExpiration
import com.dravador.validator.card.getErrorLabelForNumber
import com.dravador.validator.card.validateCardName
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

/**
 * Every field's value lives in a MutableStateFlow, and the public flows map it to what the screen
 * shows. Results only take effect while the screen collects paymentEvents: its onEach runs per
 * collected event, so an uncollected flow never saves, updates, fails or finishes.
 */
internal class CardFormViewModel(
    private val mode: CardFormMode,
    private val paymentManager: PaymentManager,
    private val country: Country,
    handle: SavedStateHandle,
    environment: Environment,
    private val cardTypeConverter: CardTypeConverter,
    private val numberFormatter: CardNumberFormatter,
    private val expirationFormatter: CardExpirationFormatter,
    private val expirationConverter: CardExpirationConverter,
) : BaseViewModel() {

    /**
     * May be null; each label then falls back to an empty hint, except the Add-mode name field,
     * which is hidden.
     */
    private val labels = country.paymentCcLabels
    /**
     * Set for editable modes only, so a null here means a new card is being added.
     */
    private val savedCard = (mode as? CardFormMode.Editable)?.card

    /**
     * The name starts from the saved card's name; number and CVV always start empty because a
     * saved card's full number and CVV are never put back into the form.
     */
    private val _name = MutableStateFlow(savedCard?.meta?.name)
    private val _number = MutableStateFlow<String?>(null)
    /**
     * Both parts are needed, or the field starts empty.
     */
    private val _expiration = MutableStateFlow(savedCard?.meta?.let { meta ->
        val month = meta.expirationMonth ?: return@let null
        val year = meta.expirationYear ?: return@let null
        // Month 5 and year 2027 give "05" + "27" = "0527", the digit form setExpiration stores.
        month.value.toString().padStart(2, '0') + (year.value % 100).toString().padStart(2, '0')
    })
    private val _cvv = MutableStateFlow<String?>(null)

    /** The check shows only when adding a card with a shipping address at hand. */
    private val existingAddress = (mode as? CardFormMode.Add)?.existingAddress
    /**
     * Starts checked whenever there is a shipping address to copy.
     */
    private val _sameAsShipping = MutableStateFlow(existingAddress != null)

    /**
     * Built with the SavedStateHandle, so the typed billing fields can come back after the process
     * is recreated.
     */
    private val billingForm = AddressFormUiData(handle, AddressType.Billing, country, environment, viewModelScope)

    /** The billing address form's country and state pickers; its launches reach the screen as events. */
    val handler = AddressFormHandler(billingForm, isShipping = false)

    /**
     * Add shows an editable field only when the country has a name label. Edit shows the saved
     * name read-only, and hides the field when the card has no name. DeleteOnly hides it.
     */
    val name: Flow<CardNameUiInfo?> = _name.map { name ->
        when (mode) {
            is CardFormMode.Add -> labels?.ccName?.let { CardNameUiInfo(it, name, isEditable = true) }
            is CardFormMode.Edit -> name?.let { CardNameUiInfo(labels?.ccName.orEmpty(), it, isEditable = false) }
            is CardFormMode.DeleteOnly -> null
        }
    }

    /**
     * While adding, the network is worked out again from the stored digits on every change, so the
     * icon follows the typing. A saved card shows only its last four digits through a string
     * resource and cannot be edited.
     */
    val number: Flow<CardNumberUiInfo?> = _number.map { number ->
        val hint = labels?.ccNumber.orEmpty()
        if (savedCard == null) {
            val type = cardTypeConverter.getCardType(number)
            CardNumberUiInfo(hint, numberFormatter.format(number, type)?.let(::StringOnly), type.getIconRes(), isEditable = true)
        } else {
            // The spread passes last4 as the single format argument.
            val last4 = StringResArgs(R.string.four_dots_format, *arrayOf(savedCard.meta.last4))
            CardNumberUiInfo(hint, last4, savedCard.meta.type.getIconRes(), isEditable = false)
        }
    }

    val expiration: Flow<CardCommonUiInfo?> = _expiration.map { expiration ->
        if (mode is CardFormMode.DeleteOnly) null
        else CardCommonUiInfo(labels?.expiration.orEmpty(), true, expirationFormatter.format(expiration))
    }

    val cvv: Flow<CardCommonUiInfo?> = _cvv.map { cvv ->
        if (mode is CardFormMode.DeleteOnly) null else CardCommonUiInfo(labels?.cvv.orEmpty(), true, cvv)
    }

    /**
     * With a shipping address, checked gives (true, false, true) and unchecked gives (false, true,
     * true). Without one the check is hidden and the billing form always shows: (null, true,
     * true). DeleteOnly hides the form and its label.
     */
    val sameAsShipping: Flow<SameAsShippingUiInfo> = _sameAsShipping.map { checked ->
        val hasBilling = mode !is CardFormMode.DeleteOnly
        val isChecked = if (existingAddress != null) checked else null
        SameAsShippingUiInfo(isChecked, hasBilling && isChecked != true, hasBilling)
    }

    private val _affirmPromo = MutableStateFlow<CharSequence?>(null)
    val affirmPromo: StateFlow<CharSequence?> = _affirmPromo.asStateFlow()

    private val _errorDialog = MutableStateFlow<DialogType?>(null)
    val errorDialog: StateFlow<DialogType?> = _errorDialog.asStateFlow()

    /**
     * Never shown while adding, always for DeleteOnly, and for Edit only when canDelete is set.
     */
    val showDelete: Flow<Boolean> =
        flowOf(mode is CardFormMode.DeleteOnly || (mode as? CardFormMode.Edit)?.canDelete == true)

    /**
     * DeleteOnly hides the next button, and handleNextClick ignores it in that mode too.
     */
    val toolbar: Flow<ToolbarInfo> = flowOf(
        when (mode) {
            is CardFormMode.Add -> ToolbarInfo(R.string.add_credit_card, R.string.done)
            is CardFormMode.Edit -> ToolbarInfo(R.string.edit_credit_card, R.string.update)
            is CardFormMode.DeleteOnly -> ToolbarInfo(R.string.edit_credit_card, R.string.done, showNext = false)
        }
    )

    val trackingScreenName: String =
        if (mode is CardFormMode.Add) "add_credit_card" else "edit_credit_card"

    /** The 3DS step the server asked for; its result finishes the save it came from. */
    private var pendingThreeDs: ThreeDSData? = null

    init {
        // Forwards the billing form's picker launches to the screen for as long as the view model
        // lives.
        handler.uiEvents.onEach { offerUiEvent(it) }.launchIn(viewModelScope)
        // The country and state are set before the text fields when the saved billing address is
        // copied into the form.
        savedCard?.billingAddress?.let { billing ->
            billingForm.country = billing.country
            billingForm.state = billing.state
            billingForm.setFullName(billing.recipientName)
            billingForm.setPhoneNumber(billing.phone)
            billingForm.setStreet(billing.street)
            billingForm.setStreet2(billing.extendedStreet)
            billingForm.setCity(billing.city)
            billingForm.setZip(billing.zipCode)
        }
        (mode as? CardFormMode.Add)?.affirmAmount?.let { amount ->
            offerUiEvent(
                CardUiEvent.FetchAffirm(
                    AffirmPromoInput(amount, AffirmPromoPageType.Cart, StringResOnly(R.string.affirm_prefix), textSize = 24)
                )
            )
        }
    }

    fun setName(name: String?) {
        _name.value = name
    }

    /** Kept as the digits the network's grouping allows, so "4111 1111" is stored as 41111111. */
    fun setNumber(number: String?) {
        // The formatter also cuts digits past the network's length, so 16 digits typed for an
        // American Express number keep 15. Input without digits is stored as null.
        _number.value = numberFormatter.format(number, cardTypeConverter.getCardType(number))
            ?.filter(Char::isDigit)?.takeIf { it.isNotEmpty() }
    }

    /** Kept as the digits of what the formatter shows: "05/27" is stored as 0527. */
    fun setExpiration(expiration: String?) {
        _expiration.value = expirationFormatter.format(expiration)?.filter(Char::isDigit)?.takeIf { it.isNotEmpty() }
    }

    fun setCvv(cvv: String?) {
        // "12a345" becomes "1234". Input without digits is stored as null.
        _cvv.value = cvv?.filter(Char::isDigit)?.take(4)?.takeIf { it.isNotEmpty() }
    }

    fun setSameAsShipping(isChecked: Boolean) {
        _sameAsShipping.value = isChecked
    }

    fun setAffirmPromo(promo: CharSequence?) {
        _affirmPromo.value = promo
    }

    fun clearError() {
        _errorDialog.value = null
    }

    /** Paying over time needs no card: Affirm goes back as the chosen method. */
    fun onAffirmClick() {
        offerUiEvent(TrackingData("click", Event.getActionObject("button", "add_affirm")))
        offerUiEvent(CardUiEvent.Successful(Affirm()))
    }

    /**
     * Does nothing without a saved card. Deleting runs only when the confirmation event's action
     * is invoked.
     */
    fun delete() {
        val card = savedCard ?: return
        offerUiEvent(CardUiEvent.DeleteConfirmation {
            paymentManager.deletePayment(card.methodType, card.paymentInfoId)
        })
    }

    /**
     * Validates, then starts the nonce flow. The nonce, any 3DS step and the save all come back
     * later through paymentEvents.
     */
    fun handleNextClick() {
        if (mode is CardFormMode.DeleteOnly) return
        offerUiEvent(TrackingData("click", Event.getActionObject("button", if (savedCard == null) "done" else "update")))
        val number = _number.value
        // A saved card keeps its own network because its number is not typed again.
        val cardType = savedCard?.meta?.type ?: cardTypeConverter.getCardType(number)
        // The name and number are checked only when adding. Expiration and CVV are checked in
        // every mode that reaches here.
        val cardError = CardError.createIfInvalid(
            name = savedCard == null && validateCardName(_name.value, country),
            number = if (savedCard == null) getErrorLabelForNumber(number, country) else null,
            expiration = getErrorLabelForExpiration(_expiration.value, country),
            cvv = getErrorLabelForCvv(_cvv.value, cardType, country)
        )
        // Address errors count only when the billing form is the source of the billing address.
        val addressError = if (usesBillingForm()) billingForm.error else null
        if (cardError != null || addressError != null) {
            // Card errors give both the messages shown and the keys tracked; address errors add
            // messages only.
            val (messages, errorKeys) = cardError?.toUi() ?: (emptyList<Format>() to emptyList())
            val addressMessages = addressError?.run {
                listOfNotNull(name, phone, street, street2, city, state, zip)
            }.orEmpty()
            // One tracking event is sent for each card error key.
            offerUiEvent(CardUiEvent.TrackErrors(errorKeys.map {
                TrackingData("view", Event.getScreenObject("alert", "error_credit_card"), eventPropertiesOf("error_key" to it))
            }))
            // All messages are joined by newlines into one error, and no provider call is made.
            offerUiEvent(CardUiEvent.Error(Strings(messages + addressMessages, StringOnly("\n"))))
            return
        }
        // The first provider of the mode is used; first() throws if the mode lists none.
        val provider = mode.providerTypes.first()
        // A new card "4111111111111111" gives "1111". No typed number gives an empty string.
        val last4 = savedCard?.meta?.last4 ?: number.orEmpty().takeLast(4)
        val expirationDate = expirationConverter.convert(_expiration.value)
        val address = billingAddress()
        // Only Adyen and Braintree build a card input; any other first provider throws here.
        val method: PaymentInputMethod = when (provider) {
            ProviderType.Adyen ->
                PaymentInputMethod.Adyen.Card(_name.value, number, last4, expirationDate, _cvv.value, address, cardType)
            ProviderType.BrainTree ->
                PaymentInputMethod.Braintree.Card(number, last4, expirationDate, _cvv.value, address)
            else -> error("Cards are not saved through $provider here")
        }
        // Every provider of the mode is passed along with the one that will create the nonce.
        paymentManager.initPayment(mode.providerTypes.toSet(), provider, method, mode.processingDomain)
    }

    /** Loading, results and failures of the nonce, save, update and delete this form started. */
    val paymentEvents: Flow<PaymentEvent> = paymentManager.paymentEvents.onEach { event ->
        when (event) {
            is PaymentEvent.Init.Loading,
            is PaymentEvent.Save.Loading,
            is PaymentEvent.Update.Loading,
            is PaymentEvent.Delete.Loading -> offerUiEvent(UiEvent.Loading())
            // Nothing to do yet; the nonce arrives later as a PaymentEvent.Result.
            PaymentEvent.Init.Success -> Unit
            is PaymentEvent.Init.Failed -> fail(event.error)
            is PaymentEvent.Save.Failed -> fail(event.error)
            is PaymentEvent.Update.Failed -> fail(event.error)
            is PaymentEvent.Delete.Failed -> fail(event.error)
            is PaymentEvent.ThreeDs.TokenFetchFailed -> fail(event.errorModel)
            is PaymentEvent.Save.Successful -> succeed(CardUiEvent.Successful(event.container.data))
            is PaymentEvent.Update.Successful -> succeed(CardUiEvent.Successful(event.container.data))
            is PaymentEvent.Delete.Successful -> succeed(CardUiEvent.Close)
            is PaymentEvent.ThreeDs.ThreeDsError -> {
                // Kept so that the challenge's success can finish the save with this step's nonce
                // and billing address id.
                pendingThreeDs = event.data
                paymentManager.get3DsData(event.data)
            }
            is PaymentEvent.Result -> onProviderResult(event.value)
        }
    }

    /**
     * The Adyen nonce carries additional info and the Braintree one carries device data, so each
     * fills a different save argument.
     */
    private fun onProviderResult(result: ProviderResult) {
        when (result) {
            is ProviderResult.Adyen.Nonce.Success -> save(result.nonce, null, result.paymentAdditionalInfo, null)
            is ProviderResult.BrainTree.Nonce.Success -> save(result.nonce, result.data, null, null)
            is ProviderResult.Adyen.Nonce.Failed -> fail(result.error)
            is ProviderResult.BrainTree.Nonce.Failed -> fail(result.error)
            is ProviderResult.Adyen.ThreeDsResult.Failed -> fail(result.error)
            is ProviderResult.Adyen.ThreeDsResult.Success -> pendingThreeDs?.let { threeDs ->
                pendingThreeDs = null
                threeDs.nonce?.let {
                    save(it, result.paymentResponseData, result.paymentAdditionalData, threeDs.billingAddressId)
                }
            }
            // Cancelling only clears the loading state and shows no error dialog.
            ProviderResult.Adyen.Nonce.Cancelled,
            is ProviderResult.BrainTree.Nonce.Cancelled -> offerUiEvent(UiEvent.Loading(false))
            ProviderResult.UnsupportedProvider -> fail(ProviderResult.UnsupportedProvider.exception.toErrorModel())
            else -> Unit
        }
    }

    /**
     * Add saves a new method for the mode's object; an editable mode updates the saved card's
     * payment info instead.
     */
    private fun save(nonce: PaymentNonceModel, data: String?, additionalData: String?, billingAddressId: String?) {
        when (mode) {
            is CardFormMode.Add ->
                paymentManager.savePayment(nonce, data, mode.objectId, mode.objectType, additionalData, billingAddressId)
            is CardFormMode.Editable ->
                paymentManager.updatePayment(mode.card.paymentInfoId, nonce, data, additionalData, billingAddressId)
        }
    }

    /**
     * Loading is cleared before the result event, so the screen is not left loading.
     */
    private fun succeed(event: CardUiEvent) {
        offerUiEvent(UiEvent.Loading(false))
        offerUiEvent(event)
    }

    /**
     * The error is shown as a cancellable dialog through errorDialog until clearError resets it.
     */
    private fun fail(error: ErrorModel) {
        offerUiEvent(UiEvent.Loading(false))
        _errorDialog.value = error.toDialogType(AlertType.CANCELLABLE)
    }

    /**
     * True when there is no shipping address to copy or the check is off.
     */
    private fun usesBillingForm(): Boolean = existingAddress == null || !_sameAsShipping.value

    /**
     * requireNotNull holds: the form is skipped only when existingAddress is set.
     */
    private fun billingAddress(): BillingAddress =
        (if (usesBillingForm()) billingForm.getAddressPayload(null) else requireNotNull(existingAddress)).toBillingAddress()

    private fun IAddress.toBillingAddress() = BillingAddress(street, street2, city, state, zip, phone, name, country)

    /**
     * The fragment's arguments hold the mode under "MODE"; the payment manager is the host
     * activity's, whose delegate runs the providers that answer it.
     */
    class Factory(private val fragment: CardFormFragment) :
        AbstractSavedStateViewModelFactory(fragment, fragment.requireArguments()) {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
            val component = fragment.fragmentComponent
            component.paymentManagerDelegate // built on first read; from then on it answers the payment manager
            // The handle's defaults are the fragment's arguments, so the mode comes from them; a
            // missing mode throws.
            val mode: CardFormMode = requireNotNull(handle["MODE"]) { "Value for \"MODE\" not present!!" }
            return CardFormViewModel(
                mode = mode,
                paymentManager = component.paymentManager,
                country = component.i18nStore.i18n.getCountry(requireNotNull(fragment.homeDomain).defaultCountryCode),
                handle = handle,
                environment = component.environment,
                cardTypeConverter = component.cardTypeConverter,
                numberFormatter = component.cardNumberFormatter,
                expirationFormatter = component.cardExpirationFormatter,
                expirationConverter = component.cardExpirationConverter
            ) as T
        }
    }
}
