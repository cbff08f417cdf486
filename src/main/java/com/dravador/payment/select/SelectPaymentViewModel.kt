/*
 * Backs a payment-method picker screen. On creation it loads the user's saved payment methods and
 * the order's supported methods from PaymentRepository, turns them into one list of row models,
 * and publishes that list as UiModel.Data through selectPaymentUiModel. Every later handler reads
 * the current Data, checks that it is present, builds a changed copy and posts it back, so
 * handlers may only be called after loading has succeeded. Row clicks keep at most one selectable
 * row selected, with a Spacer after a selected non-saved row, and text edits copy the edited row.
 * Pay actions validate the selected row and emit LaunchRazorPayPage, while errors and navigation
 * go out as SelectPaymentUiEvent values.
 */
package com.dravador.payment.select

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.dravador.app.R
import com.dravador.core.string.Format
import com.dravador.core.string.StringOnly
import com.dravador.core.string.StringResArgs
import com.dravador.core.string.StringResOnly
import com.dravador.core.util.ExternalAppUtils
import com.dravador.core.viewmodel.BaseViewModel
import com.dravador.core.viewmodel.UiEvent
import com.dravador.data_model.models.Domain
import com.dravador.data_model.models.Money
import com.dravador.data_model.models.NativePaymentMethods
import com.dravador.local.data.store.i18n.I18nStore
import com.dravador.models.i18n.getCountry
import com.dravador.models.payment.NetBankingDatum
import com.dravador.payment.razorpay.models.NetBankingPaymentInfo
import com.dravador.payment.razorpay.models.NewCardPaymentInfo
import com.dravador.payment.razorpay.models.RazorPayPaymentInfo
import com.dravador.payment.razorpay.models.SavedCardPaymentInfo
import com.dravador.payment.razorpay.models.UpiPaymentInfo
import com.dravador.payment.select.models.CreditCardUiModel
import com.dravador.payment.select.models.EditableUiModel
import com.dravador.payment.select.models.GenericSavedPaymentUiModel
import com.dravador.payment.select.models.NetBankingUiModel
import com.dravador.payment.select.models.PaymentMethodBaseUiModel
import com.dravador.payment.select.models.SavedCardUiModel
import com.dravador.payment.select.models.SavedPaymentUiModel
import com.dravador.payment.select.models.SelectableUiModel
import com.dravador.payment.select.models.Spacer
import com.dravador.payment.select.models.UpiUiModel
import com.dravador.repository.payment.PaymentRepository
import com.dravador.utils.TextValidator
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.getFormattedDisplay
import com.dravador.utils.tracking.TrackingData
import com.dravador.utils.tracking.eventPropertiesOf
import kotlinx.coroutines.launch

/**
 * Constructor parameters without val are used only by the init loader. totalPriceAmount and
 * homeDomain are read only while building the first state, and textValidator is used by the
 * validation extensions.
 */
class SelectPaymentViewModel(
    paymentRepository: PaymentRepository,
    userId: String,
    orderId: String,
    flowEntityType: String,
    flowType: String,
    gson: Gson,
    externalAppUtils: ExternalAppUtils,
    i18nStore: I18nStore,
    defaultCountryCode: String,
    private val totalPriceAmount: Money,
    private val homeDomain: Domain,
    private val textValidator: TextValidator
) : BaseViewModel() {

    /**
     * These values are sent as the "content" event property, to tell card, net-banking and UPI
     * pay-now clicks apart.
     */
    companion object {
        const val TRACKING_CONST_CARD = "cc"
        const val TRACKING_CONST_BANK = "bank"
        const val TRACKING_CONST_UPI = "upi"
    }

    /**
     * This is the single source of screen state. Handlers never mutate its list in place; they
     * publish a copied list.
     */
    private val _selectPaymentUiModel = MutableLiveData<UiModel>()
    val selectPaymentUiModel: LiveData<UiModel> = _selectPaymentUiModel

    init {
        // viewModelScope runs on the main thread, so the .value assignments below are allowed. Any
        // exception thrown while loading or mapping, including requireNotNull failures, lands in
        // the catch and ends the screen with an alert.
        viewModelScope.launch {
            try {
                offerUiEvent(UiEvent.Loading(true))
                val allNativePayments = NativePaymentMethods.getNativePaymentMethods(gson, externalAppUtils)
                val container = paymentRepository.getAllPaymentMethods(
                    userId,
                    flowType,
                    allNativePayments,
                    orderId,
                    flowEntityType
                )
                val selectableList = mutableListOf<PaymentMethodBaseUiModel>()
                // Saved methods come first in the list and none start selected. Because of the
                // requireNotNull calls, one saved entry with a missing field fails the whole load,
                // not just that entry.
                container?.data?.let { savedPhoneCards ->
                    // Unknown payment methods are skipped
                    selectableList.addAll(savedPhoneCards.mapNotNull {
                        when (it.paymentMethod) {
                            "nb" -> {
                                // For net banking the bank id is both the row id and the payload
                                // that payNowClicked later sends as bankCode.
                                GenericSavedPaymentUiModel(
                                    paymentProvider = requireNotNull(it.paymentProvider),
                                    isSelected = false,
                                    paymentInfoId = requireNotNull(it.paymentMeta?.bankId),
                                    savedPaymentLabel = StringOnly(requireNotNull(it.paymentMeta?.bankName)),
                                    imageUrl = requireNotNull(it.paymentMeta?.imgUrl),
                                    paymentMethod = it.paymentMethod,
                                    paymentData = requireNotNull(it.paymentMeta?.bankId),
                                )
                            }
                            "upi" -> {
                                // For UPI the row id is the stored paymentInfoId, while
                                // paymentData holds the UPI id that payNowClicked sends as upiId.
                                GenericSavedPaymentUiModel(
                                    paymentProvider = requireNotNull(it.paymentProvider),
                                    isSelected = false,
                                    paymentInfoId = requireNotNull(it.paymentInfoId),
                                    savedPaymentLabel = StringOnly(requireNotNull(it.paymentMeta?.upiId)),
                                    imageUrl = requireNotNull(it.paymentMeta?.imgUrl),
                                    paymentMethod = it.paymentMethod,
                                    paymentData = requireNotNull(it.paymentMeta?.upiId),
                                )
                            }
                            "cc" -> {
                                // Saved cards show their last four digits through
                                // four_dots_format. They start with an empty CVV, which is filled
                                // through FormField.SAVED_CARD_CVV and checked before paying.
                                SavedCardUiModel(
                                    paymentProvider = requireNotNull(it.paymentProvider),
                                    isSelected = false,
                                    paymentInfoId = requireNotNull(it.paymentInfoId),
                                    savedPaymentLabel = StringResArgs(
                                        R.string.four_dots_format,
                                        *arrayOf(requireNotNull(it.paymentMeta?.last4))
                                    ),
                                    imageUrl = requireNotNull(it.paymentMeta?.imgUrl),
                                    paymentMethod = it.paymentMethod,
                                    cardCvv = "",
                                    paymentToken = requireNotNull(it.paymentToken)
                                )
                            }
                            else -> null
                        }
                    })
                }

                // Supported methods are appended after the saved ones, and only when that list
                // exists and is non-empty.
                container?.meta?.let { metaData ->
                    metaData.supportedPaymentMethods?.takeIf { it.isNotEmpty() }?.let { payMeta ->
                        selectableList.addAll(
                            payMeta.mapNotNull {
                                // Only the first provider is used. A null list throws
                                // IllegalArgumentException and an empty one throws
                                // IndexOutOfBoundsException; both are caught below.
                                val provider = requireNotNull(it.paymentProviders)[0]
                                when (it.paymentMethod) {
                                    "nb" -> NetBankingUiModel(
                                        provider,
                                        requireNotNull(it.popularBanks)
                                    )
                                    "upi" -> UpiUiModel(
                                        paymentProvider = provider
                                    )
                                    "cc" -> {
                                        // Labels come from the default country's i18n entry and
                                        // may be null. getValidationErrors requires a label to be
                                        // non-null whenever its field fails validation.
                                        val paymentLabels = i18nStore.i18n.getCountry(defaultCountryCode).paymentCcLabels
                                        with(paymentLabels) {
                                            CreditCardUiModel(
                                                paymentProvider = provider,
                                                isSelected = false,
                                                cardNameEnabled = true,
                                                cardNumberEnabled = true,
                                                expiryEnabled = true,
                                                cvvEnabled = true,
                                                cardNameLabel = this?.ccName,
                                                cardNumberLabel = this?.ccNumber,
                                                expiryLabel = this?.expiration,
                                                cvvLabel = this?.cvv
                                            )
                                        }
                                    }
                                    else -> null
                                }
                            }
                        )

                        // Places one Spacer after the last SavedPaymentUiModel to separate saved
                        // rows from new-method rows. For example, [savedA, savedB, upi, card]
                        // gives index 1 and a Spacer at index 2. With no saved rows nothing is
                        // inserted.
                        selectableList.indexOfLast { it is SavedPaymentUiModel }.takeIf { it != -1 }?.let {
                            selectableList.add(it + 1, Spacer)
                        }
                    }
                }

                // scrollPosition and paymentError start as null. The button text embeds the total,
                // formatted for homeDomain.
                _selectPaymentUiModel.value = UiModel.Data(
                    list = selectableList,
                    totalPriceAmount = totalPriceAmount,
                    payNowButtonText = StringResArgs(
                        R.string.pay_now_format, *arrayOf(totalPriceAmount.getFormattedDisplay(
                            homeDomain
                        ))
                    )
                )

                offerUiEvent(UiEvent.Loading(false))
            } catch (e: Exception) {
                // Loading is also cleared on the failure path, before the alert is shown.
                offerUiEvent(UiEvent.Loading(false))
                offerUiEvent(SelectPaymentUiEvent.ExitErrorWithAlert(StringResOnly(R.string.error_processing_order)))
            }
        }
    }

    /**
     * position indexes the current list, Spacers included. Clicking a row that is already selected
     * does nothing.
     */
    fun onSelectableItemClicked(position: Int) {
        val uiData = _selectPaymentUiModel.value
        // Throws IllegalStateException if called before data is published, or, in the next check,
        // for a non-selectable row.
        check(uiData is UiModel.Data) { "Ui data should be UiModel.Data when you click on a item" }

        val currentList = uiData.list
        val currentItem = currentList[position]
        check(currentItem is SelectableUiModel) { "Ui data should be a Selectable Item when you click on a item" }

        if (!currentItem.isSelected) {
            val mutableList = currentList.toMutableList()

            // unCheckCurrent Item
            val selectedItem = currentList.filterIsInstance<SelectableUiModel>().firstOrNull { it.isSelected }
            // The old selection is reset. A non-saved row carries a trailing Spacer, which is
            // removed with it, so every later row moves up by one.
            selectedItem?.let { selectable ->
                var selectedItemIndex = currentList.indexOf(selectable)
                mutableList[selectedItemIndex] = selectable.reset()
                // If Selected Item is not a Saved Payment, there is a spacer after it
                if (selectable !is SavedPaymentUiModel) {
                    mutableList.removeAt(selectedItemIndex + 1)
                }
            }

            // select new Item
            val newItemPos = mutableList.indexOf(currentItem)
            val newSelectionState = !currentItem.isSelected
            mutableList[newItemPos] = currentItem.createCopy(newSelectionState)

            // Continuing the example, upi at 3 is now the last row, so index 4 equals size and a
            // Spacer is appended, giving [savedA, Spacer, card, upi*, Spacer]. A Spacer already at
            // the next index is reused rather than doubled.
            if (currentItem !is SavedPaymentUiModel) {
                if (newSelectionState) {
                    // If Newly Selected Item is not a Saved Payment, add a spacer
                    val newSelectedItemIndex = newItemPos + 1
                    if (newSelectedItemIndex < mutableList.size) {
                        if (mutableList[newSelectedItemIndex] !is Spacer) {
                            mutableList.add(newSelectedItemIndex, Spacer)
                        }
                    } else {
                        mutableList.add(Spacer) // bottom item
                    }
                } else {
                    if (mutableList[newItemPos + 1] is Spacer) {
                        mutableList.removeAt(newItemPos + 1)
                    }
                }
            }

            // Selecting a row without input fields hides the keyboard.
            if(currentItem !is EditableUiModel) {
                offerUiEvent(SelectPaymentUiEvent.HideKeyboard)
            }
            // scrollPosition is the new row's index in the updated list.
            _selectPaymentUiModel.value = uiData.copy(list = mutableList, scrollPosition = newItemPos)
        }
    }

    /**
     * position must point at a NetBankingUiModel or the cast throws ClassCastException.
     * bankPosition indexes that row's popularBanks.
     */
    fun onBankClicked(position: Int, bankPosition: Int) {
        val uiData = _selectPaymentUiModel.value
        check(uiData is UiModel.Data) { "uiData Should be in UiModel.Data when a bank clicked" }


        val currentItem = uiData.list[position] as NetBankingUiModel
        val datum = currentItem.popularBanks[bankPosition]

        val paymentInfo = NetBankingPaymentInfo(
            currentItem.paymentProvider,
            uiData.totalPriceAmount,
            bankCode = datum.bankId
        )

        // Tracked with content "bank", the same value used for saved net-banking pay-now clicks.
        val trackingData = TrackingData(
            "click",
            Event.getActionObject("button", "pay_now"),
            eventPropertiesOf("content" to TRACKING_CONST_BANK)
        )
        offerUiEvent(SelectPaymentUiEvent.LaunchRazorPayPage(paymentInfo, trackingData))
        // The selection is cleared after the launch event is queued, so the list goes back to
        // having nothing selected.
        resetSelectedItem()
    }

    /**
     * Unlike onBankClicked, this uses the fixed provider "rp", attaches no tracking data and
     * leaves the selection as it is.
     */
    fun onBankSelected(netBankingDatum: NetBankingDatum) {
        val uiData = _selectPaymentUiModel.value
        check(uiData is UiModel.Data) { "uiData Should be in UiModel.Data State" }

        val paymentInfo = NetBankingPaymentInfo(
            paymentProvider = "rp",
            totalPriceAmount = uiData.totalPriceAmount,
            bankCode = netBankingDatum.bankId
        )

        offerUiEvent(SelectPaymentUiEvent.LaunchRazorPayPage(paymentInfo))
    }

    /**
     * Emits navigation with tracking data, then clears any selection.
     */
    fun onMoreBanksClicked() {
        val uiData = _selectPaymentUiModel.value
        check(uiData is UiModel.Data) { "Data should be of type UiModel.Data when more banks are clicked" }

        val trackingData = TrackingData(
            "click",
            Event.getActionObject("button", "more_banks"),
            eventPropertiesOf()
        )
        offerUiEvent(SelectPaymentUiEvent.LaunchSelectBankScreen(trackingData))
        resetSelectedItem()
    }

    fun payNowClicked() {
        val uiData = _selectPaymentUiModel.value
        check(uiData is UiModel.Data) { "UiModel Should be in UiModel.Data State" }

        // Only the first selected row is considered. With none selected the user gets a transient
        // prompt and nothing launches.
        val selectedItem = uiData.list.filterIsInstance<SelectableUiModel>().firstOrNull { it.isSelected }
        if (selectedItem == null) {
            offerUiEvent(UiEvent.AutoHideMessage(StringResOnly(R.string.please_select_a_payment)))
            return
        } else {
            // Each branch validates its row, then either launches the payment page or emits every
            // collected error at once as FieldErrors. Selectable types not listed here fall
            // through without any event.
            when (selectedItem) {
                is CreditCardUiModel -> {
                    // verify it's validation
                    val validationErrors = selectedItem.getValidationErrors()
                    if (validationErrors.isEmpty()) {
                        with(selectedItem) {
                            // Card details come straight from the form fields, after all enabled
                            // fields have passed getValidationErrors.
                            val paymentInfo = NewCardPaymentInfo(
                                paymentProvider,
                                uiData.totalPriceAmount,
                                cardName = cardName,
                                cardNumber = cardNumber,
                                cardExpiry = cardExpiry,
                                cardCvv = cardCvv
                            )

                            val trackingData = TrackingData(
                                "click",
                                Event.getActionObject("button", "pay_now"),
                                eventPropertiesOf("content" to TRACKING_CONST_CARD)
                            )
                            offerUiEvent(SelectPaymentUiEvent.LaunchRazorPayPage(paymentInfo, trackingData))
                        }
                    } else {
                        offerUiEvent(SelectPaymentUiEvent.FieldErrors(validationErrors))
                    }
                }
                is UpiUiModel -> {
                    // verify upi validation
                    val validationErrors = selectedItem.getValidationErrors()
                    if (validationErrors.isEmpty()) {
                        with(selectedItem) {
                            val paymentInfo = UpiPaymentInfo(
                                paymentProvider,
                                uiData.totalPriceAmount,
                                upiId = upiId
                            )

                            val trackingData = TrackingData(
                                "click",
                                Event.getActionObject("button", "pay_now"),
                                eventPropertiesOf("content" to TRACKING_CONST_UPI)
                            )
                            offerUiEvent(SelectPaymentUiEvent.LaunchRazorPayPage(paymentInfo, trackingData))
                        }
                    } else {
                        offerUiEvent(SelectPaymentUiEvent.FieldErrors(validationErrors))
                    }
                }
                is SavedCardUiModel -> {
                    // verify cvv
                    val validationErrors = selectedItem.getValidationErrors()
                    if (validationErrors.isEmpty()) {
                        with(selectedItem) {
                            // The saved card is identified by paymentInfoId and paymentToken; only
                            // the CVV comes from user input.
                            val paymentInfo = SavedCardPaymentInfo(
                                paymentProvider,
                                uiData.totalPriceAmount,
                                paymentInfoId = paymentInfoId,
                                paymentToken = paymentToken,
                                cardCvv = cardCvv
                            )

                            val trackingData = TrackingData(
                                "click",
                                Event.getActionObject("button", "pay_now"),
                                eventPropertiesOf("content" to TRACKING_CONST_CARD)
                            )
                            offerUiEvent(SelectPaymentUiEvent.LaunchRazorPayPage(paymentInfo, trackingData))
                        }
                    } else {
                        offerUiEvent(SelectPaymentUiEvent.FieldErrors(validationErrors))
                    }
                }
                is GenericSavedPaymentUiModel -> {
                    // Declared without a value and assigned in each branch. The else branch
                    // throws, so it is always set before use.
                    val trackingData: TrackingData?
                    val paymentInfo = when (selectedItem.paymentMethod) {
                        "nb" -> {
                            trackingData = TrackingData(
                                "click",
                                Event.getActionObject("button", "pay_now"),
                                eventPropertiesOf("content" to TRACKING_CONST_BANK)
                            )
                            // paymentData holds the bank id here, as filled in by the loader.
                            NetBankingPaymentInfo(
                                paymentProvider = selectedItem.paymentProvider,
                                totalPriceAmount = uiData.totalPriceAmount,
                                bankCode = selectedItem.paymentData
                            )
                        }
                        "upi" -> {
                            trackingData = TrackingData(
                                "click",
                                Event.getActionObject("button", "pay_now"),
                                eventPropertiesOf("content" to TRACKING_CONST_UPI)
                            )
                            // paymentData holds the UPI id for saved UPI rows.
                            UpiPaymentInfo(
                                paymentProvider = selectedItem.paymentProvider,
                                totalPriceAmount = uiData.totalPriceAmount,
                                upiId = selectedItem.paymentData
                            )
                        }
                        else ->
                            throw IllegalStateException("Unknown Generic Saved Payment")
                    }
                    // No validation step runs for saved generic rows.
                    offerUiEvent(
                        SelectPaymentUiEvent.LaunchRazorPayPage(paymentInfo, trackingData)
                    )
                }
            }
        }
    }

    /**
     * Writes one text field of the row at position into a copied list. The check fails if the
     * field does not belong to that row's type.
     */
    fun onTextUpdated(position: Int, formField: FormField, updatedText: String) {
        val uiData = _selectPaymentUiModel.value
        check(uiData is UiModel.Data) { "Ui data should be UiModel.Data when text is updated" }

        val currentItems = uiData.list
        val item = currentItems[position]
        // A field left unchanged gives null and no update
        val modified = when (formField) {
            FormField.CARD_NAME -> {
                check(item is CreditCardUiModel) { "$formField should be part of credit card view holder" }
                if (item.cardName != updatedText) item.copy(cardName = updatedText) else null
            }
            FormField.CARD_NUMBER -> {
                check(item is CreditCardUiModel) { "$formField should be part of credit card view holder" }
                if (item.cardNumber != updatedText) item.copy(cardNumber = updatedText) else null
            }
            FormField.CARD_EXPIRY -> {
                check(item is CreditCardUiModel) { "$formField should be part of credit card view holder" }
                if (item.cardExpiry != updatedText) item.copy(cardExpiry = updatedText) else null
            }
            FormField.CARD_CVV -> {
                check(item is CreditCardUiModel) { "$formField should be part of credit card view holder" }
                if (item.cardCvv != updatedText) item.copy(cardCvv = updatedText) else null
            }
            FormField.SAVED_CARD_CVV -> {
                check(item is SavedCardUiModel) { "$formField should be part of saved card view holder" }
                if (item.cardCvv != updatedText) item.copy(cardCvv = updatedText) else null
            }
            FormField.UPI_ID -> {
                check(item is UpiUiModel) { "$formField should be part of upi view holder" }
                if (item.upiId != updatedText) item.copy(upiId = updatedText) else null
            }
        }

        // Unchanged text is not republished, so the view echoing back the same value emits no new
        // state. scrollPosition is nulled so that typing does not trigger a scroll.
        if (modified != null) {
            val updatedList = currentItems.toMutableList()
            updatedList[position] = modified
            _selectPaymentUiModel.value = uiData.copy(list = updatedList, scrollPosition = null)
        }
    }

    /**
     * A non-empty message from the payment flow is shown verbatim with no title. A null or empty
     * one falls back to the generic title and refund text.
     */
    fun onPaymentError(userErrorMessage: String?, razorPayErrorReason: String?) {
        val uiData = _selectPaymentUiModel.value
        check(uiData is UiModel.Data) { "Ui Model Should be of UiModel.Data" }

        val data = if (!userErrorMessage.isNullOrEmpty()) {
            uiData.copy(
                paymentError = PaymentError(
                    errorTitle = null,
                    errorMessage = StringOnly(userErrorMessage)
                )
            )
        } else {
            uiData.copy(
                paymentError = PaymentError(
                    errorTitle = StringResOnly(R.string.payment_error_title),
                    errorMessage = StringResOnly(R.string.payment_error_refund)
                )
            )
        }

        _selectPaymentUiModel.value = data

        // error_key is added only when a reason is given; the inline banner view is tracked in
        // either case.
        val inlineErrorTrackingData = eventPropertiesOf().let {
            if (razorPayErrorReason != null) {
                it["error_key"] = razorPayErrorReason
            }
            TrackingData("view", Event.getActionObject("inline_banner", "inline_error"), it)
        }
        offerUiEvent(SelectPaymentUiEvent.TrackInlineError(inlineErrorTrackingData))
    }

    /**
     * Returns the index of the selected row that has editable fields. Returns -1 when nothing is
     * selected or the selected row is not editable.
     */
    fun getEditableSelectedItemPosition(): Int {
        val uiData = _selectPaymentUiModel.value
        check(uiData is UiModel.Data) { "Ui data should be UiModel.Data when text is updated" }

        return uiData.list.indexOfFirst { it is SelectableUiModel && it is EditableUiModel && it.isSelected }
    }

    /**
     * Collects every failing field rather than stopping at the first, in the order name, number,
     * expiry, CVV. A disabled field is never checked. The shared textValidator is stateful, so its
     * mode is set immediately before each isValid call, and a null label for a failing field makes
     * requireNotNull throw.
     */
    private fun CreditCardUiModel.getValidationErrors(): List<Format> {
        return with(this) {
            mutableListOf<Format>().also { errors ->
                if (cardNameEnabled && cardName.isEmpty()) {
                    errors.add(StringResArgs(R.string.enter_valid_format, *arrayOf(requireNotNull(cardNameLabel))))
                }

                // The mode is set per field. Without this line, the number would be checked in
                // whatever mode an earlier call left behind.
                textValidator.validatorMode = TextValidator.MODE.MODE_CREDITCARD
                if (cardNumberEnabled && !textValidator.isValid(cardNumber)) {
                    errors.add(StringResArgs(R.string.enter_valid_format, *arrayOf(requireNotNull(cardNumberLabel))))
                }

                textValidator.validatorMode = TextValidator.MODE.MODE_CARD_DATE
                if (expiryEnabled && !textValidator.isValid(cardExpiry)) {
                    errors.add(StringResArgs(R.string.enter_valid_format, *arrayOf(requireNotNull(expiryLabel))))
                }

                textValidator.validatorMode = TextValidator.MODE.MODE_CREDIT_CARD_CVV
                if (cvvEnabled && !textValidator.isValid(cardCvv)) {
                    errors.add(StringResArgs(R.string.enter_valid_format, *arrayOf(requireNotNull(cvvLabel))))
                }
            }
        }
    }

    /**
     * Only emptiness is checked; any non-empty UPI id passes.
     */
    private fun UpiUiModel.getValidationErrors(): List<Format> {
        return with(this) {
            mutableListOf<Format>().also { errors ->
                if (upiId.isEmpty()) {
                    errors.add(StringResOnly(R.string.enter_valid_upi))
                }
            }
        }
    }

    /**
     * Only the CVV is checked. The mode is set here too, because the validator is shared with the
     * new-card checks.
     */
    private fun SavedCardUiModel.getValidationErrors(): List<Format> {
        return with(this) {
            mutableListOf<Format>().also { errors ->
                textValidator.validatorMode = TextValidator.MODE.MODE_CREDIT_CARD_CVV
                if (!textValidator.isValid(cardCvv)) {
                    errors.add(StringResOnly(R.string.invalid_cvv))
                }
            }
        }
    }

    /**
     * Performs the same unselect step as onSelectableItemClicked: it resets the selected row and
     * drops the Spacer after it when that row is not a saved one. Does nothing when no row is
     * selected.
     */
    private fun resetSelectedItem() {
        val uiData = _selectPaymentUiModel.value
        check(uiData is UiModel.Data) { "Data should be of type UiModel.Data when more banks are clicked" }

        val currentList = uiData.list
        val selectedItem = currentList.filterIsInstance<SelectableUiModel>().firstOrNull { it.isSelected }
        selectedItem?.let { selectable ->
            val mutableList = currentList.toMutableList()
            var selectedItemIndex = currentList.indexOf(selectable)
            mutableList[selectedItemIndex] = selectable.reset()
            // If Selected Item is not a Saved Payment, there is a spacer after it
            if (selectable !is SavedPaymentUiModel) {
                mutableList.removeAt(selectedItemIndex + 1)
            }

            _selectPaymentUiModel.value = uiData.copy(list = mutableList, scrollPosition = null)
        }
    }

    /**
     * Data is the only state. A null value means loading has not finished or has failed.
     */
    sealed class UiModel {
        data class Data(
            val list: List<PaymentMethodBaseUiModel>,
            val totalPriceAmount: Money,
            val scrollPosition: Int? = null,
            val payNowButtonText: StringResArgs,
            val paymentError: PaymentError? = null
        ) : UiModel()
    }

    /**
     * Events emitted through offerUiEvent, alongside the LiveData state.
     */
    sealed class SelectPaymentUiEvent : UiEvent {
        /**
         * trackingData defaults to null, which onBankSelected relies on.
         */
        data class LaunchRazorPayPage(
            val razorPayPaymentInfo: RazorPayPaymentInfo,
            val trackingData: TrackingData? = null
        ) : SelectPaymentUiEvent()
        data class LaunchSelectBankScreen(val trackingData: TrackingData): SelectPaymentUiEvent()
        object HideKeyboard: SelectPaymentUiEvent()
        data class TrackInlineError(val trackingData: TrackingData): SelectPaymentUiEvent()
        data class ExitErrorWithAlert(val errorMessage: Format): SelectPaymentUiEvent()
        data class FieldErrors(val errors: List<Format>): SelectPaymentUiEvent()
    }

    /**
     * errorTitle is null when the payment flow supplied its own message.
     */
    data class PaymentError(
        val errorTitle: Format?,
        val errorMessage: Format,
    )
}
