/*
 * Drives the payment-method step of checkout: each time the shared purchase state reaches
 * SubmissionReady, it fetches the user's payment methods and turns them into a selectable list.
 * User and system inputs go into one channel and are folded into a SubmissionState. Each new state
 * can fire side effects, such as a fetch, validation, launching a page or tracking, and many of
 * those push more inputs back into the same channel. Each state is then mapped into a
 * SubmissionUiData snapshot for the screen.
 */
package com.dravador.payment.v2.ui.checkout.submission

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravador.core.string.StringOnly
import com.dravador.core.string.StringResArgs
import com.dravador.core.string.StringResOnly
import com.dravador.core.string.Strings
import com.dravador.core.toErrorModel
import com.dravador.core.util.ExternalAppStatusProvider
import com.dravador.core.viewmodel.BaseViewModel
import com.dravador.data_model.models.toNew
import com.dravador.local.data.store.i18n.I18nStore
import com.dravador.local.data.store.session.SessionStore
import com.dravador.models.checkout.CheckoutContainer
import com.dravador.models.checkout.CheckoutData
import com.dravador.models.checkout.CheckoutPresentation
import com.dravador.models.checkout.Offer
import com.dravador.models.checkout.Order
import com.dravador.models.domains.Domain
import com.dravador.models.i18n.Country
import com.dravador.models.i18n.getCountry
import com.dravador.models.payment.method.Affirm
import com.dravador.models.payment.method.Card
import com.dravador.models.payment.method.GooglePay
import com.dravador.models.payment.method.MethodType
import com.dravador.models.payment.method.NetBanking
import com.dravador.models.payment.method.PayPal
import com.dravador.models.payment.method.Unknown
import com.dravador.models.payment.method.Upi
import com.dravador.models.payment.method.Venmo
import com.dravador.models.payment.method.summary.AffirmSummary
import com.dravador.models.payment.method.summary.CardSummary
import com.dravador.models.payment.method.summary.GooglePaySummary
import com.dravador.models.payment.method.summary.NetBankingSummary
import com.dravador.models.payment.method.summary.PayPalSummary
import com.dravador.models.payment.method.summary.UnknownSummary
import com.dravador.models.payment.method.summary.UpiSummary
import com.dravador.models.payment.method.summary.VenmoSummary
import com.dravador.models.payment.provider.ProviderType
import com.dravador.network.payload.commerce.PaymentMethodPayload
import com.dravador.payment.v2.CommerceManager
import com.dravador.payment.v2.PaymentFetchException
import com.dravador.payment.v2.PurchaseInput
import com.dravador.payment.v2.PurchaseState
import com.dravador.payment.v2.ui.card.CardError
import com.dravador.payment.v2.ui.card.CardExpirationFormatter
import com.dravador.payment.v2.ui.card.CardNumberFormatter
import com.dravador.payment.v2.ui.card.CardTypeConverter
import com.dravador.payment.v2.ui.card.getIconRes
import com.dravador.payment.v2.ui.checkout.razorpay.RazorpayPageInfo
import com.dravador.repository.v2.commerce.CommerceRepository
import com.dravador.resources.R
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.fragments.base.AutoHideDialog
import com.dravador.ui.fragments.base.DialogType
import com.dravador.ui.fragments.base.StandardDialog
import com.dravador.utils.asDecimal
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.tracking.TrackingData
import com.dravador.utils.tracking.eventPropertiesOf
import com.dravador.validator.card.getErrorLabelForCvv
import com.dravador.validator.card.getErrorLabelForExpiration
import com.dravador.validator.card.getErrorLabelForNumber
import com.dravador.validator.card.validateCardName
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Every state change runs through the uiModel pipeline. The other private methods are side effects
 * started from it, and they report back only by sending inputs into the channel.
 */
class SubmissionViewModel(
    private val commerceRepository: CommerceRepository,
    private val commerceManager: CommerceManager,
    private val cardTypeConverter: CardTypeConverter,
    private val paymentItemConverter: PaymentItemConverter,
    private val appStatusProvider: ExternalAppStatusProvider,
    internal val i18nStore: I18nStore,
    private val session: SessionStore,
    internal val homeDomain: Domain,
    private val numberFormatter: CardNumberFormatter,
    private val expirationFormatter: CardExpirationFormatter,
    internal val dispatcher: CoroutineDispatcher = Dispatchers.Default
) : BaseViewModel() {

    /**
     * Holds the index of the selected selectable item in the current list, or -1 when nothing is
     * selected or the state has no payment data. The map stage rewrites it on every state, and
     * editableSelectedItemPosition reads it.
     */
    internal val selectedPosition = AtomicInteger(-1)

    /**
     * Holds up to 10 pending inputs. Every producer uses trySend, which never suspends, so an
     * input sent while the buffer is full is dropped. receiveAsFlow hands each input to only one
     * collector.
     */
    internal val inputs = Channel<SubmissionInput>(10)

    /**
     * Both entry points share one channel, so user and system inputs are reduced in the order they
     * arrive.
     */
    fun userInput(input: SubmissionInput.UserInput) {
        inputs.trySend(input)
    }

    fun systemInput(input: SubmissionInput.SystemInput) {
        inputs.trySend(input)
    }

    /**
     * This map is shared and mutable. The order id of the latest SubmissionReady is written into
     * it before any state is built.
     */
    val eventProperties = eventPropertiesOf()
    /**
     * Only SubmissionReady states are used. transformLatest cancels the previous inner pipeline
     * when a new ready state arrives and starts a fresh scan from that ready state's initial
     * state. stateIn collects eagerly in viewModelScope and starts from an empty SubmissionUiData.
     */
    val uiModel = commerceManager.state
        .filterIsInstance<PurchaseState.SubmissionReady>()
        .transformLatest { ready ->
            eventProperties.put("order_id", ready.container.data.id)
            // The country is looked up once per ready state. Validation, labels and the conversion
            // of selected items all use it.
            val country = i18nStore.i18n.getCountry(homeDomain.defaultCountryCode)

            // Inputs are folded into states. Equal consecutive states are dropped by
            // distinctUntilChanged, so a repeated state does not run its side effects twice. The
            // whole chain runs on the injected dispatcher.
            val uiFlow = inputs
                .receiveAsFlow()
                .scan(initial = toInitialState(ready)) { current, input ->
                    when (input) {
                        is SubmissionInput.UserInput.OnBankClick ->
                            trackPayNowClick(TRACKING_BANK)
                        is SubmissionInput.UserInput.OnMoreBankClick -> {
                            // The more-banks click is only tracked here. Opening the bank list is
                            // left to the state the reducer returns.
                            val props = TrackingData(
                                "click",
                                Event.getActionObject("button", "more_banks")
                            )
                            offerUiEvent(props)
                        }
                        is SubmissionInput.UserInput.OnUpiClick ->
                            trackPayNowClick(TRACKING_DIRECT_UPI)
                        is SubmissionInput.UserInput.PaymentFailed -> {
                            // The error key is added to the event only when the failure carries a
                            // razorpayError. Otherwise the event has no extra properties.
                            val props = TrackingData(
                                "view",
                                Event.getActionObject("inline_banner", "inline_error"),
                                input.razorpayError?.let { eventPropertiesOf("error_key" to it) }
                            )
                            offerUiEvent(props)
                        }
                        else -> Unit
                    }
                    // The state's plus operator decides the next state from the current state and
                    // the input.
                    current + input
                }
                .distinctUntilChanged()
                .onEach { state ->
                    Timber.d("Submission State: ${state::class.qualifiedName}")
                    // The states listed first are only rendered. The rest start work whose outcome
                    // comes back as an input or a UI event: FetchPayments and
                    // CovertToSelectedPayment call back into this class, and the others ask the
                    // screen to act.
                    when (state) {
                        is SubmissionState.Ready,
                        is SubmissionState.AwaitingRazorpayResult,
                        is SubmissionState.AwaitingMoreBankResult,
                        is SubmissionState.FetchingPayments,
                        is SubmissionState.WebViewNotAvailable,
                        is SubmissionState.UpiValidationFailed,
                        is SubmissionState.ValidateCardFailed,
                        is SubmissionState.FetchPaymentFailed,
                        is SubmissionState.NoItemsSelected -> Unit
                        is SubmissionState.Exit ->
                            offerUiEvent(SubmissionUiEvent.SelfDestruct)
                        is SubmissionState.FetchPayments ->
                            fetchPayments(state.container)
                        is SubmissionState.CovertToSelectedPayment ->
                            convert(state, country)
                        is SubmissionState.SubmitToRazorpay -> {
                            // The payment page gets the checkout container, the converted payment
                            // and the action from the ready state that started this pipeline.
                            val info = RazorpayPageInfo(
                                state.container,
                                state.selectedPayment,
                                ready.action
                            )
                            offerUiEvent(SubmissionUiEvent.Launch.RazorPayPage(info))
                        }
                        is SubmissionState.MoreBank ->
                            offerUiEvent(SubmissionUiEvent.Launch.SelectBank)
                        is SubmissionState.OpenWebViewInstall ->
                            offerUiEvent(SubmissionUiEvent.OpenWebViewInstall)
                        is SubmissionState.CheckWebViewStatus ->
                            offerUiEvent(SubmissionUiEvent.RetrieveWebViewStatus)
                    }
                }
                .map { state ->
                    val selectedItem =
                        if (state is SubmissionState.WithPaymentData) {
                            // Finds the first selectable item marked selected. The result is -1
                            // when there is none.
                            val index = state.paymentItems.indexOfFirst {
                                it is PaymentItem.Selectable && it.isSelected
                            }
                            // The keyboard is hidden whenever the selection is not an editable
                            // item, and that includes no selection at all: getOrNull(-1) gives
                            // null, which is not Editable.
                            if (state.paymentItems.getOrNull(index) !is PaymentItem.Editable)
                                offerUiEvent(SubmissionUiEvent.HideKeyboard)
                            index
                        } else -1

                    // Publishes the index so the screen can read it through
                    // editableSelectedItemPosition. A state without payment data stores -1.
                    selectedPosition.updateAndGet { selectedItem }
                    val items =
                        if (state is SubmissionState.WithPaymentData) {
                            // Each item is mapped with the same country. toUi throws for the
                            // Direct UPI and Direct bank types, which fetchPayments only ever
                            // places inside New items.
                            state.paymentItems.map { toUi(it, country) }
                        } else {
                            emptyList()
                        }
                    // Only a selected item that is not editable is reported here.
                    val nonEditableSelection =
                        if (state is SubmissionState.WithPaymentData) {
                            // For example, with items [Saved card, Spacer, New card] and the saved
                            // card selected, the index is 0 and this yields 0. If the New card
                            // were selected and is Editable, it yields null.
                            val index = state.paymentItems.indexOfFirst {
                                it is PaymentItem.Selectable && it.isSelected
                            }
                            if (index != -1 && state.paymentItems[index] !is PaymentItem.Editable) index else null
                        } else null
                    // The loading text is shown only while the fetch is running. Every other state
                    // clears it.
                    val progress =
                        if (state is SubmissionState.FetchingPayments)
                            StringResOnly(com.raltetia.roktsdk.R.string.loading)
                        else null

                    // At most one dialog per state. A state that does not produce an error gives
                    // no dialog.
                    val dialog: DialogType? = when (state) {
                        is SubmissionState.NoItemsSelected ->
                            AutoHideDialog(StringResOnly(R.string.please_select_a_payment))
                        is SubmissionState.FetchPaymentFailed ->
                            StandardDialog(StringResOnly(R.string.error_processing_order))
                        is SubmissionState.UpiValidationFailed ->
                            StandardDialog(StringResOnly(R.string.enter_valid_upi))
                        is SubmissionState.ValidateCardFailed -> {
                            // The card error supplies the messages to show and one key per failing
                            // field. Each key becomes its own error view event, sent as a single
                            // batch.
                            val (messages, errorKeys) = state.error.toUi()
                            errorKeys
                                .map { errorKey ->
                                    val eventProperties = eventPropertiesOf(
                                        "error_key" to errorKey
                                    )
                                    TrackingData(
                                        "view",
                                        Event.getScreenObject("alert", "error_credit_card"),
                                        eventProperties
                                    )
                                }.let {
                                    offerUiEvent(SubmissionUiEvent.TrackErrors(it))
                                }
                            // The field messages are joined with newlines into one dialog body,
                            // under the incomplete-data title.
                            val message = Strings(messages, StringOnly("\n"))
                            val title = StringResOnly(R.string.incomplete_data)
                            StandardDialog(message, title)
                        }
                        is SubmissionState.WebViewNotAvailable ->
                            StandardDialog(
                                StringResOnly(R.string.error_webview_unavailable),
                                StringResOnly(R.string.error)
                            )
                        else -> null
                    }
                    // With no items, for example while the fetch runs or after it fails, the pay
                    // button text is null. Otherwise it shows the checkout net balance formatted
                    // for the home domain.
                    SubmissionUiData(
                        paymentItems = items,
                        payNowButtonText = if (items.isEmpty() ) null else StringResArgs(R.string.pay_now_format, *arrayOf(state.container.data.netBalance.asDecimal(homeDomain))),
                        scrollPosition = nonEditableSelection,
                        errorUi = (state as? SubmissionState.WithPaymentData)?.paymentError?.let { error ->
                            if (error.serverError.isNullOrBlank()) {
                                PaymentErrorUi(
                                    title = StringResOnly(R.string.payment_error_title),
                                    message = StringResOnly(R.string.payment_error_refund)
                                )
                            } else {
                                PaymentErrorUi(
                                    title = null,
                                    message = StringOnly(error.serverError)
                                )
                            }
                        },
                        dialogType = dialog,
                        loading = progress
                    )
                }
                .flowOn(dispatcher)
            // Forwards every UI snapshot of this pipeline until a newer ready state cancels it.
            emitAll(uiFlow)
        }
        .stateIn(scope = viewModelScope, initialValue = SubmissionUiData(), started = SharingStarted.Eagerly)

    /**
     * Reads the index the map stage last stored, or -1 before any state has been mapped.
     */
    val editableSelectedItemPosition: Int get() = selectedPosition.get()

    /**
     * Back press is sent to the shared purchase flow, not to this screen's channel, so cancelling
     * the submission is handled there.
     */
    fun onBackPress() {
        commerceManager.input(PurchaseInput.SystemInput.CancelSubmission)
    }

    /**
     * Checks the selected item and sends back either ConversionSuccess with the converted payment
     * or a failure input. The pay-now click is tracked only when the check passes.
     */
    private fun convert(
        state: SubmissionState.CovertToSelectedPayment,
        country: Country
    ) {
        val input = when (val selected = state.selectedItem) {
            is PaymentItem.Card.New -> {
                // A new card checks name, number, expiration and CVV. The CVV rule uses the card
                // type derived from the typed number. A null result means every field passed.
                val error = CardError.createIfInvalid(
                    name = validateCardName(
                        cardName = selected.name,
                        country = country
                    ),
                    number = getErrorLabelForNumber(
                        number = selected.number,
                        country = country
                    ),
                    expiration = getErrorLabelForExpiration(
                        expiration = selected.expiration,
                        country = country
                    ),
                    cvv = getErrorLabelForCvv(
                        cvv = selected.cvv,
                        cardType = cardTypeConverter.getCardType(selected.number),
                        country = country
                    )
                )
                // Only a card that passed is converted, so the converter never sees invalid card
                // data.
                if (error == null) {
                    trackPayNowClick(TRACKING_CARD)
                    val payment = paymentItemConverter.convert(selected)
                    SubmissionInput.SystemInput.ConversionSuccess(payment)
                } else {
                    SubmissionInput.SystemInput.CardValidationFailed(error)
                }
            }
            is PaymentItem.Card.Saved -> {
                // A saved card already has its name, number and expiration on record, so only the
                // CVV typed for this payment is checked against the stored card type.
                val error = CardError.createIfInvalid(
                    name = false,
                    number = null,
                    expiration = null,
                    cvv = getErrorLabelForCvv(
                        cvv = selected.cvv,
                        cardType = selected.cardType,
                        country = country
                    )
                )
                if (error == null) {
                    trackPayNowClick(TRACKING_CARD)
                    val payment = paymentItemConverter.convert(selected)
                    SubmissionInput.SystemInput.ConversionSuccess(payment)
                } else {
                    SubmissionInput.SystemInput.CardValidationFailed(error)
                }
            }
            is PaymentItem.Upi.New -> {
                // A new UPI entry that is null, empty or only spaces fails without tracking. No
                // other format check is made here.
                if (selected.upi.isNullOrBlank()) {
                    SubmissionInput.SystemInput.UpiValidationFailed
                } else {
                    trackPayNowClick(TRACKING_UPI)
                    val payment = paymentItemConverter.convert(selected)
                    SubmissionInput.SystemInput.ConversionSuccess(payment)
                }
            }
            is PaymentItem.Upi.Direct,
            is PaymentItem.Upi.Saved -> {
                trackPayNowClick(TRACKING_UPI)
                val payment = paymentItemConverter.convert(selected)
                SubmissionInput.SystemInput.ConversionSuccess(payment)
            }
            is PaymentItem.NetBank -> {
                trackPayNowClick(TRACKING_BANK)
                val payment = paymentItemConverter.convert(selected)
                SubmissionInput.SystemInput.ConversionSuccess(payment)
            }
        }
        // The result goes back through the channel, so the reducer decides the next state just as
        // it does for any other input.
        inputs.trySend(input)
    }

    /**
     * Each item type is mapped to its UI type one to one. The Direct UPI and Direct bank types
     * have no UI type and throw.
     */
    private fun toUi(
        paymentItem: PaymentItem,
        country: Country
    ): PaymentUiItem {
        // Field labels come from the country, so a new card's form wording follows the home
        // domain's country.
        val labels = country.paymentCcLabels
        return when (paymentItem) {
            is PaymentItem.Card.New -> {
                // The card type is inferred from the raw typed number, and both the icon and the
                // number's grouping follow it.
                val cardType = cardTypeConverter.getCardType(paymentItem.number)
                PaymentUiItem.NewCard(
                    isSelected = paymentItem.isSelected,
                    cardRes = cardType.getIconRes(),
                    nameLabel = labels?.ccName,
                    numberLabel = labels?.ccNumber,
                    expirationLabel = labels?.expiration,
                    cvvLabel = labels?.cvv,
                    name = paymentItem.name,
                    number = numberFormatter.format(paymentItem.number, cardType),
                    expiration = expirationFormatter.format(paymentItem.expiration),
                    cvv = paymentItem.cvv
                )
            }
            is PaymentItem.Card.Saved ->
                PaymentUiItem.SavedCard(
                    isSelected = paymentItem.isSelected,
                    cardRes = paymentItem.cardType.getIconRes(),
                    cardInfo = StringResArgs(R.string.four_dots_format, *arrayOf(paymentItem.last4)),
                    imageUrl = paymentItem.imageUrl,
                    cvv = paymentItem.cvv,
                )
            is PaymentItem.Upi.New ->
                PaymentUiItem.NewUpi(
                    isSelected =  paymentItem.isSelected,
                    upiApps = paymentItem.upiApps.map { it.upiApp },
                    upi =  paymentItem.upi
                )
            is PaymentItem.Upi.Saved ->
                PaymentUiItem.SavedUpi(
                    isSelected = paymentItem.isSelected,
                    imageUrl = paymentItem.imageUrl,
                    upi = paymentItem.upi
                )
            is PaymentItem.Upi.Direct ->
                error("We currently don't have ui for this!!")
            // A Spacer is a single object, so it is matched by value and carries no selection.
            PaymentItem.Spacer ->
                PaymentUiItem.Spacer
            is PaymentItem.NetBank.New ->
                PaymentUiItem.NewBanks(
                    isSelected = paymentItem.isSelected,
                    banks = paymentItem.banks.map { it.bank }
                )
            is PaymentItem.NetBank.Saved ->
                PaymentUiItem.SavedBank(
                    isSelected = paymentItem.isSelected,
                    imageUrl = paymentItem.imageUrl,
                    name = paymentItem.bankName
                )
            is PaymentItem.NetBank.Direct ->
                error("We currently don't have ui for this!!")
        }
    }

    /**
     * Loads the user's stored and available payment methods and sends PaymentMethods, or Failed if
     * anything throws. Loading is sent first so the state can show progress.
     */
    private fun fetchPayments(
        container: CheckoutContainer<out CheckoutData, out CheckoutPresentation>
    ) {
        // The coroutine is launched in viewModelScope, so it lives as long as the ViewModel, not
        // as long as the current ready pipeline.
        viewModelScope.launch {
            // The request includes whether this device can use Google Pay and has Venmo installed.
            val payload = PaymentMethodPayload(
                isGooglePayAvailable = appStatusProvider.isGooglePayReady(),
                isVenmoInstalled = appStatusProvider.isVenmoInstalled()
            )
            inputs.trySend(SubmissionInput.SystemInput.Loading)
            val input = try {
                val itemType = container.data
                // The checkout type and id type follow the data's subtype: an Offer sends
                // offer_checkout and offer, an Order sends order_checkout and order.
                val checkoutType = when (itemType) {
                    is Offer -> "offer_checkout"
                    is Order -> "order_checkout"
                }
                val itemIdType = when (itemType) {
                    is Offer -> "offer"
                    is Order -> "order"
                }
                // Throws if the session has no logged-in user or the request fails. Both cases end
                // in the catch below.
                val response = commerceRepository.getAllPayments(
                    userId = session.loggedInUser().id,
                    flowType = checkoutType,
                    payload = payload,
                    flowEntityId = itemType.id,
                    flowEntityType = itemIdType
                )
                // The list is ordered: saved methods first, then a Spacer if there are any, then
                // one entry for each method type that can be newly added.
                val paymentItems = mutableListOf<PaymentItem>()
                response.data.asSequence()
                    .filter {
                        // A saved method is kept only when both its provider and its method type
                        // are known.
                        it.providerType != ProviderType.Unknown
                                && it.methodType != MethodType.Unknown
                    }
                    .forEach {
                        // Only Card, NetBanking and Upi become saved items, each unselected. Any
                        // other type throws through error(), and the catch turns that into Failed.
                        val item = when (it) {
                            is Venmo -> error("We cannot handle Venmo here!!")
                            is GooglePay -> error("We cannot handle google pay it should be in Upi!!")
                            is PayPal -> error("We cannot handle PayPal here!!")
                            is Affirm -> error("We cannot handle Affirm here!!")
                            is Card -> PaymentItem.Card.Saved(
                                last4 = it.meta.last4,
                                cardType = it.meta.type,
                                cvv = null,
                                imageUrl = it.meta.imageUrl,
                                token = it.paymentToken,
                                paymentInfoId = it.paymentInfoId,
                                methodType = it.methodType,
                                providerType = it.providerType,
                                isSelected = false,
                            )
                            is NetBanking -> PaymentItem.NetBank.Saved(
                                bankId = it.meta.bankId,
                                bankName = it.meta.bankName,
                                imageUrl = it.meta.imageUrl,
                                paymentInfoId = it.paymentInfoId,
                                methodType = it.methodType,
                                providerType = it.providerType,
                                isSelected = false,
                            )
                            is Upi -> PaymentItem.Upi.Saved(
                                upi = it.meta.virtualPaymentAddress,
                                imageUrl = it.meta.imageUrl,
                                paymentInfoId = it.paymentInfoId,
                                methodType = it.methodType,
                                providerType = it.providerType,
                                isSelected = false,
                            )
                            is Unknown -> {
                                // The filter above already removes these, so this branch only
                                // guards the exhaustive when.
                                error("This should have been filtered!!")
                            }
                        }
                        paymentItems.add(item)
                    }
                // The separator goes in only when saved methods exist, so a user with none sees
                // only the new-method entries.
                if (paymentItems.isNotEmpty()) {
                    paymentItems.add(PaymentItem.Spacer)
                }
                // A missing list of supported methods counts as empty, which adds no new-method
                // entries.
                response.meta.supportedPaymentMethods.orEmpty().asSequence()
                    .filter {
                        // A summary is kept when its method type is known and at least one of its
                        // providers is known.
                        it.methodType != MethodType.Unknown
                                && it.providerTypes.any { item -> item != ProviderType.Unknown }
                    }
                    .forEach {
                        // Every new entry is created unselected with a fixed provider. Unsupported
                        // summary types throw and end as Failed.
                        val item = when (it) {
                            is VenmoSummary -> error("Cannot add Venmo here!!")
                            is GooglePaySummary -> error("Cannot add GooglePay here!!")
                            is PayPalSummary -> error("Cannot add PayPal here!!")
                            is AffirmSummary -> error("Cannot add Affirm here!!")
                            is CardSummary ->
                                PaymentItem.Card.New(
                                    cvv = null,
                                    name = null,
                                    number = null,
                                    expiration = null,
                                    methodType = MethodType.Card,
                                    providerType = ProviderType.Razorpay,
                                    isSelected = false
                                )
                            is NetBankingSummary ->
                                PaymentItem.NetBank.New(
                                    banks = it.popularBanks.take(5).map { bank ->
                                        PaymentItem.NetBank.Direct(
                                            bank = bank,
                                            methodType = it.methodType,
                                            providerType = ProviderType.Razorpay,
                                            isSelected = false
                                        )
                                    },
                                    methodType = it.methodType,
                                    providerType = ProviderType.Razorpay,
                                    isSelected = false
                                )
                            is UpiSummary ->
                                PaymentItem.Upi.New(
                                    upi = null,
                                    upiApps = it.apps.android.takeIf { apps ->
                                        apps.isNotEmpty()
                                    }?.let { apps ->
                                        val packages = apps.map { app ->
                                            app.id
                                        }
                                        // Only UPI apps that the server lists and that are
                                        // installed on this device are offered.
                                        val installed = appStatusProvider.installedUpiAppPackages()
                                        // For example, the server lists apps A, B, C, D, E and F,
                                        // and B, D, F and X are installed. The intersection is B,
                                        // D and F.
                                        val supported = packages intersect installed
                                        // The apps keep the server's order, and at most the first
                                        // 4 that are also installed are kept. With the example
                                        // above, that gives B, D and F.
                                        apps.asSequence()
                                            .filter { app ->
                                                supported.contains(app.id)
                                            }
                                            .take(4)
                                            .map { app ->
                                                PaymentItem.Upi.Direct(
                                                    upiApp = app,
                                                    methodType = MethodType.Upi,
                                                    providerType = ProviderType.Razorpay,
                                                    isSelected = false
                                                )
                                            }
                                            .toList()
                                    }.orEmpty(),
                                    methodType = MethodType.Upi,
                                    providerType = ProviderType.Razorpay,
                                    isSelected = false,
                                )
                            is UnknownSummary -> {
                                // This is unreachable after the filter above and only completes
                                // the when.
                                error("This should have been filtered out!!")
                            }
                        }
                        paymentItems.add(item)
                    }
                // An empty list is still sent as success. The screen then shows no items and no
                // pay button.
                SubmissionInput.SystemInput.PaymentMethods(paymentItems)
            } catch (ex: Exception) {
                // Every failure, including the error() branches above, is wrapped and logged, then
                // turned into an error model for the state.
                val wrapped = PaymentFetchException(ex)
                Timber.log(101, wrapped, "Payment fetch failed!!")
                SubmissionInput.SystemInput.Failed(ex.toErrorModel())
            }
            // Exactly one result input is sent per fetch: either PaymentMethods or Failed.
            inputs.trySend(input)
        }
    }

    /**
     * The shipping address and container from the ready state go into the first state, and it is
     * FetchPayments, so a fetch starts as soon as the pipeline runs.
     */
    private fun toInitialState(ready: PurchaseState.SubmissionReady): SubmissionState {
        return SubmissionState.FetchPayments(
            container = ready.container,
            shippingAddress = ready.shippingAddress
        )
    }

    /**
     * The content value is one of the companion constants and tells which method type the user
     * paid with.
     */
    private fun trackPayNowClick(content: String) {
        val props = eventPropertiesOf("content" to content)
        offerUiEvent(
            TrackingData(
                "click",
                Event.getActionObject("button", "pay_now"),
                props
            )
        )
    }

    /**
     * The factory builds the ViewModel from the fragment's component, using the fragment's
     * arguments as the default saved state. The SavedStateHandle itself is not used.
     */
    class Factory(private val fragment: PMFragment) :
        AbstractSavedStateViewModelFactory(
            fragment,
            fragment.arguments
        ) {
        override fun <T : ViewModel> create(
            key: String,
            modelClass: Class<T>,
            handle: SavedStateHandle
        ): T {
            val component = fragment.fragmentComponent
            // homeDomain is asserted non-null, so building this ViewModel for a fragment without a
            // home domain throws.
            return SubmissionViewModel(
                commerceRepository = component.commerceRepositoryV2,
                commerceManager = component.commerceManager,
                cardTypeConverter = component.cardTypeConverter,
                paymentItemConverter = component.paymentItemConverter,
                appStatusProvider = component.externalAppStatusProvider,
                i18nStore = component.i18nStore,
                session = component.sessionStore,
                homeDomain = fragment.homeDomain!!.toNew(),
                numberFormatter = component.cardNumberFormatter,
                expirationFormatter = component.cardExpirationFormatter
            ) as T
        }
    }

    /**
     * These values fill the content property of the pay_now click event: cc for cards, bank for
     * net banking, upi for UPI and direct_upi for UPI app clicks.
     */
    private companion object {
        const val TRACKING_CARD = "cc"
        const val TRACKING_BANK = "bank"
        const val TRACKING_UPI = "upi"
        const val TRACKING_DIRECT_UPI = "direct_upi"
    }
}
