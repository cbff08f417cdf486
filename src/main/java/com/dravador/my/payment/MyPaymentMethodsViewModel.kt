/*
 * Loads the signed-in user's saved payment methods and the method types they can still add, and
 * turns them into a list of rows for one screen. It also turns taps on those rows into add, edit,
 * delete, select or cancel actions. A `MyPaymentsMode` read once from saved state decides how the
 * screen behaves: manage only, select at checkout, or select for an outside caller. It sets the
 * title, whether rows carry a selected flag, and whether a result goes out as a UI event or
 * through `CommerceManager.input`. `refreshPayments` fills `uiModels`, and `onInteraction` looks
 * rows up in that list by position. PayPal, Venmo and Google Pay go through the payment manager,
 * and their progress comes back only through `paymentEvents`, which the screen must collect. The
 * shared `shouldRefresh` flag stops a refresh while an add or selection flow is running.
 * `onResult`, `clearError`, a failed provider, or a successful save in manage mode turn it back
 * on.
 */
package com.dravador.my.payment

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dravador.core.toDialogType
import com.dravador.core.toErrorModel
import com.dravador.core.error.AlertType
import com.dravador.core.string.StringOnly
import com.dravador.core.string.StringResArgs
import com.dravador.core.string.StringResOnly
import com.dravador.core.util.ExternalAppStatusProvider
import com.dravador.core.viewmodel.BaseViewModel
import com.dravador.core.viewmodel.UiEvent
import com.dravador.local.data.store.session.SessionStore
import com.dravador.models.payment.method.Affirm
import com.dravador.models.payment.method.Card
import com.dravador.models.payment.method.CardType
import com.dravador.models.payment.method.GooglePay
import com.dravador.models.payment.method.MethodType
import com.dravador.models.payment.method.NetBanking
import com.dravador.models.payment.method.PayPal
import com.dravador.models.payment.method.PaymentMethod
import com.dravador.models.payment.method.PaymentMethodUiPresentation
import com.dravador.models.payment.method.Unknown
import com.dravador.models.payment.method.Upi
import com.dravador.models.payment.method.Venmo
import com.dravador.models.payment.method.summary.PaymentMethodSummary
import com.dravador.models.payment.provider.ProviderType
import com.dravador.network.payload.commerce.PaymentMethodPayload
import com.dravador.payment.promo.AffirmPromoInput
import com.dravador.payment.promo.AffirmPromoPageType
import com.dravador.payment.v2.CommerceManager
import com.dravador.payment.v2.MyPaymentManageInput
import com.dravador.payment.v2.PaymentEvent
import com.dravador.payment.v2.SelectPaymentInput
import com.dravador.payment.v2.method.PaymentInputMethod
import com.dravador.payment.v2.method.SelectedAffirm
import com.dravador.payment.v2.method.SelectedGooglePay
import com.dravador.payment.v2.method.toSelectedPayment
import com.dravador.payment.v2.model.GooglePayNonceModel
import com.dravador.payment.v2.model.PaymentNonceModel
import com.dravador.payment.v2.provider.results.ProviderResult
import com.dravador.payment.v2.ui.card.CardFormMode
import com.dravador.repository.v2.commerce.CommerceRepository
import com.dravador.resources.R
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.fragments.base.DialogType
import com.dravador.ui.fragments.base.StandardDialog
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.tracking.TrackingData

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Takes its dependencies through the constructor and reads its mode from `handle`. `Factory`
 * builds it from the fragment's component.
 */
class MyPaymentMethodsViewModel(
    private val commerceRepository: CommerceRepository,
    private val sessionStore: SessionStore,
    private val appStatusProvider: ExternalAppStatusProvider,
    private val commerceManager: CommerceManager,
    handle: SavedStateHandle
) : BaseViewModel() {

    /**
     * Passes the fragment's arguments as the default state, so the `"MODE"` entry the view model
     * requires is already in the `SavedStateHandle` it receives.
     */
    class Factory(private val fragment: PMFragment) : AbstractSavedStateViewModelFactory(
        fragment,
        fragment.requireArguments()
    ) {

        /**
         * The cast is unchecked because this factory always returns a `MyPaymentMethodsViewModel`,
         * whatever `modelClass` asks for.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(
            key: String,
            modelClass: Class<T>,
            handle: SavedStateHandle
        ): T {
            // Every dependency comes from the fragment's component; only the saved state handle is
            // created by the framework.
            val fragmentComponent = fragment.fragmentComponent
            return MyPaymentMethodsViewModel(
                fragmentComponent.commerceRepositoryV2,
                fragmentComponent.sessionStore,
                fragmentComponent.externalAppStatusProvider,
                fragmentComponent.commerceManager,
                handle
            ) as T
        }
    }

    /**
     * The title depends only on whether the screen manages methods or selects one. Both selection
     * modes share the "select payment" title.
     */
    fun getTitle(): StringResOnly = when (mode) {
        is MyPaymentsMode.Manage -> StringResOnly(R.string.my_payments)
        is MyPaymentsMode.Select -> StringResOnly(R.string.select_payment)
    }

    /**
     * `requireNotNull` throws while the view model is being built if the arguments have no mode.
     * The mode never changes after that, so every later branch on `mode` sees the same value.
     */
    private val mode: MyPaymentsMode =
        requireNotNull(handle.get<MyPaymentsMode>("MODE")) { "Value for \"MODE\" not present!!" }

    /**
     * `null` means "not loaded yet". It differs from an empty list, which would mean the load
     * finished with nothing to show.
     */
    private val _uiModels = MutableStateFlow<List<MyPaymentUiModel>?>(null)
    val uiModels = _uiModels.asStateFlow()

    /**
     * Holds at most one pending error dialog. `clearError` sets it back to `null` once the dialog
     * is dismissed.
     */
    private val _errorDialog = MutableStateFlow<DialogType?>(null)
    val errorDialog = _errorDialog.asStateFlow()

    /**
     * Starts as `true`, so the first `refreshPayments` call loads. It is set to `false` while a
     * card form, a provider flow or a finished checkout selection is in progress, so the screen
     * returning to view does not reload the list underneath it.
     */
    private var shouldRefresh: Boolean = true

    /**
     * Does nothing while `shouldRefresh` is false. Otherwise it fetches everything in a coroutine
     * and publishes one new list. Row order is: saved methods, then a spacer and one Add row per
     * remaining supported type, then an optional footer note.
     */
    fun refreshPayments() {
        if (!shouldRefresh) return
        viewModelScope.launch {
            // Clearing the error here also sets `shouldRefresh` back to true. Because this runs
            // inside the coroutine, after the check, it does not affect whether this call
            // proceeds.
            clearError()
            try {
                // Sends the server whether Google Pay is ready and whether Venmo is installed on
                // this device.
                val payload = PaymentMethodPayload(
                    appStatusProvider.isGooglePayReady(),
                    appStatusProvider.isVenmoInstalled()
                )
                offerUiEvent(UiEvent.Loading())
                // Only the selection modes carry an object id and type to scope the request. In
                // manage mode both are `null`.
                val (objectId, objectType) = when (val m = mode) {
                    is MyPaymentsMode.Manage -> null to null
                    is MyPaymentsMode.Select -> m.objectId to m.objectType
                }
                val container = commerceRepository.getAllPayments(
                    userId = sessionStore.loggedInUser().id,
                    flowType = mode.flowType,
                    payload = payload,
                    flowEntityId = objectId,
                    flowEntityType = objectType
                )
                // Builds a mutable map from method type to summary. The filter drops a summary
                // when its method type is Unknown or its provider list contains Unknown. If two
                // summaries share a method type, `associateByTo` keeps the later one. The map is
                // `null` when the server sends no supported list.
                val summaries =
                    container.meta.supportedPaymentMethods?.asSequence()?.filter { summary ->
                        summary.methodType != MethodType.Unknown &&
                            ProviderType.Unknown !in summary.providerTypes
                    }?.associateByTo(mutableMapOf()) { summary ->
                        summary.methodType
                    }
                // Saved methods with an Unknown method or provider are skipped. This pass must run
                // before the Add rows are built: for each saved Google Pay, PayPal or Venmo,
                // `toUiModel` removes that type from `summaries`. For example, a user with a saved
                // PayPal account and summaries for Card and PayPal ends up with only an "add
                // credit card" row.
                val models: MutableList<MyPaymentUiModel> = container
                    .data
                    .asSequence()
                    .filter { payment ->
                        payment.methodType != MethodType.Unknown &&
                            payment.providerType != ProviderType.Unknown
                    }
                    .mapNotNull { payment ->
                        toUiModel(payment, summaries, container.presentation.payments)
                    }
                    .toMutableList()

                // The spacer is added only when at least one summary is left. The Affirm summary
                // yields no row; instead it may send a promo event from `toUiModel`.
                if (!summaries.isNullOrEmpty()) {
                    models.add(MyPaymentUiModel.Spacer)
                    summaries.mapNotNullTo(models) { (methodType, summary) ->
                        toUiModel(methodType, summary, MethodType.Affirm in summaries)
                    }
                }

                // The footer note, if the server sent one, always goes last in the list built
                // here.
                container.presentation.footerNote?.let {
                    models.add(MyPaymentUiModel.FooterNote(it))
                }
                // Loading is turned off before the list is published, so the spinner and the new
                // rows change in the same pass.
                offerUiEvent(UiEvent.Loading(false))
                _uiModels.value = models
            } catch (e: Exception) {
                offerUiEvent(UiEvent.Loading(false))
                _errorDialog.update {
                    e.toErrorModel().toDialogType(AlertType.CANCELLABLE)
                }
            }
        }
    }

    /**
     * Starts provider flows and saves nonces; its results arrive on `paymentEvents`.
     */
    private val paymentManager = commerceManager.paymentManager

    /**
     * `interaction.position` must be an index into the list currently in `uiModels`. An
     * out-of-range position, or any position before the first load, throws. Each branch checks
     * with `require` that the row at that position is the kind it expects.
     */
    fun onInteraction(interaction: MyPaymentMethodInteraction) {
        val model = uiModels.get()[interaction.position]
        when (interaction) {
            is MyPaymentMethodInteraction.OnAddClick -> {
                // Only Add rows carry a `summary`, which holds the providers allowed for this
                // method type.
                require(model is MyPaymentUiModel.Add)
                val summary = model.summary
                val providerTypes = summary.providerTypes
                when (summary.methodType) {
                    MethodType.Affirm -> error("We cannot add affirm from here.")
                    // Address and object ids are passed only in the selection modes. An amount is
                    // passed only for checkout, and only when the row was built with
                    // `includesAffirm`.
                    MethodType.Card -> {
                        val selectMode = mode as? MyPaymentsMode.Select
                        val address = selectMode?.existingAddress
                        val amount =
                            if (!model.includesAffirm) null else (mode as? MyPaymentsMode.CheckoutSelect)?.amount
                        val formMode = CardFormMode.Add(
                            providerTypes = providerTypes,
                            processingDomain = mode.processingDomain,
                            existingAddress = address,
                            affirmAmount = amount,
                            objectId = selectMode?.objectId,
                            objectType = selectMode?.objectType
                        )
                        trackButtonClick("add_credit_card")
                        // Turned off before opening the card form. `onResult` decides later
                        // whether the list should be reloaded.
                        shouldRefresh = false
                        offerUiEvent(MyPaymentUiEvent.Launch.Card(formMode))
                    }

                    MethodType.GooglePay -> error("We cannot add google pay from here.")
                    MethodType.NetBanking -> error("We cannot add net banking from here.")
                    MethodType.PayPal -> {
                        trackButtonClick("add_paypal")
                        // The first listed provider picks the integration, and `first()` throws if
                        // the list is empty. Only Braintree can save PayPal here; every other
                        // provider throws.
                        val provider = providerTypes.first()
                        when (provider) {
                            ProviderType.Affirm -> error("Cannot save Paypal with Affirm")
                            ProviderType.BrainTree -> {
                                val method: PaymentInputMethod =
                                    PaymentInputMethod.Braintree.PayPal(requireShippingAddress = false)
                                // Starts the Braintree PayPal flow with `unified = false`.
                                // Progress and the resulting nonce come back through
                                // `paymentEvents`, not as a return value.
                                paymentManager.initPayment(
                                    initializeProviders = providerTypes.toSet(),
                                    providerType = providerTypes.first(),
                                    method = method,
                                    processingDomain = mode.processingDomain
                                )
                            }

                            ProviderType.Razorpay -> error("Cannot save Paypal with Razorpay")
                            ProviderType.Adyen -> error("Paypal not integrated with Adyen")
                            ProviderType.Unknown -> error("Should not be here..")
                        }
                    }

                    MethodType.Unknown -> error("We have no way of adding unknown, it should not be shown!!")
                    MethodType.Upi -> error("We cannot add upi from here.")
                    MethodType.Venmo -> {
                        trackButtonClick("add_venmo")
                        // Follows the same rules as PayPal: only Braintree is supported, and the
                        // flow's result arrives on `paymentEvents`.
                        val provider = providerTypes.first()
                        when (provider) {
                            ProviderType.Affirm -> error("Cannot save Paypal with Affirm")
                            ProviderType.BrainTree -> {
                                val method: PaymentInputMethod =
                                    PaymentInputMethod.Braintree.Venmo
                                paymentManager.initPayment(
                                    initializeProviders = providerTypes.toSet(),
                                    providerType = providerTypes.first(),
                                    method = method,
                                    processingDomain = mode.processingDomain
                                )
                            }

                            ProviderType.Razorpay -> error("Cannot save Paypal with Razorpay")
                            ProviderType.Adyen -> error("Venmo not integrated with Adyen")
                            ProviderType.Unknown -> error("Should not be here..")
                        }
                    }

                    else -> Unit
                }
            }

            is MyPaymentMethodInteraction.OnEditClick -> {
                // Editing is allowed only on saved-method rows that the server marked as
                // selectable.
                require(model is MyPaymentUiModel.Info) {
                    "Cannot edit anything else!!"
                }
                require(model.enabled) {
                    "Cannot edit if its not enabled"
                }
                when (val payment = model.paymentMethod) {
                    is Affirm -> error("We cannot edit affirm.")
                    is Card -> {
                        // Razorpay cards get a delete-only form. Other cards get a full edit form,
                        // and it is told whether the screen is in manage mode.
                        val inManage = mode is MyPaymentsMode.Manage
                        val providers = listOf(payment.providerType)
                        val formMode = if (payment.providerType == ProviderType.Razorpay) {
                            CardFormMode.DeleteOnly(
                                providerTypes = providers,
                                processingDomain = mode.processingDomain,
                                card = payment
                            )
                        } else {
                            CardFormMode.Edit(
                                providerTypes = providers,
                                processingDomain = mode.processingDomain,
                                card = payment,
                                canDelete = inManage
                            )
                        }
                        trackButtonClick("edit_credit_card")
                        offerUiEvent(MyPaymentUiEvent.Launch.Card(formMode))
                    }

                    is GooglePay -> {
                        // Google Pay rows can only be "edited" at checkout. The `require` also
                        // smart-casts `mode`, which gives access to `amount` and
                        // `destinationCountryCodes`. Tapping re-runs the Google Pay sheet rather
                        // than opening a form.
                        require(mode is MyPaymentsMode.CheckoutSelect)
                        val provider = payment.providerType
                        val method = when (provider) {
                            ProviderType.BrainTree -> PaymentInputMethod.Braintree.GooglePay(
                                allowedCountryCodes = mode.destinationCountryCodes,
                                currencyCode = mode.amount.currency.currencyCode,
                                requireShippingAddress = false
                            )

                            ProviderType.Adyen -> PaymentInputMethod.Adyen.GooglePay(
                                allowedCountryCodes = mode.destinationCountryCodes,
                                currencyCode = mode.amount.currency.currencyCode,
                                requireShippingAddress = false
                            )

                            else -> error("We cannot handle GooglePay for $provider")
                        }
                        trackButtonClick("edit_android_pay")
                        // The supported set is just this method's own provider. The resulting
                        // nonce is not saved; `handleSuccessfulNonce` turns it straight into a
                        // selection.
                        paymentManager.initPayment(
                            initializeProviders = setOf(provider),
                            providerType = provider,
                            method = method,
                            processingDomain = mode.processingDomain
                        )
                    }

                    is NetBanking -> {
                        // Net banking, PayPal, UPI and Venmo have nothing to edit, so tapping one
                        // only offers to delete it.
                        trackButtonClick("edit_net_banking")
                        offerUiEvent(MyPaymentUiEvent.Launch.Delete(payment))
                    }

                    is PayPal -> {
                        trackButtonClick("edit_paypal")
                        offerUiEvent(MyPaymentUiEvent.Launch.Delete(payment))
                    }

                    is Unknown -> error("We have no way of editing unknown, it should not be shown!!")
                    is Upi -> {
                        trackButtonClick("edit_upi")
                        offerUiEvent(MyPaymentUiEvent.Launch.Delete(payment))
                    }

                    is Venmo -> {
                        trackButtonClick("edit_venmo")
                        offerUiEvent(MyPaymentUiEvent.Launch.Delete(payment))
                    }
                }
            }

            is MyPaymentMethodInteraction.OnSelection -> {
                // Selection is valid only in a selection mode and only on a saved-method row. The
                // Manage branch below cannot be reached once this `require` passes.
                require(mode is MyPaymentsMode.Select)
                require(model is MyPaymentUiModel.Info)
                when (mode) {
                    is MyPaymentsMode.CheckoutSelect -> {
                        // A disabled row shows a "payment failed" dialog instead of selecting. On
                        // an enabled row, tapping the one already selected cancels, and tapping
                        // any other returns it as the selection. `isSelected` is never null in
                        // selection modes, because `toUiModel` sets it to null only in manage
                        // mode.
                        if (model.enabled) {
                            offerUiEvent(
                                when (requireNotNull(model.isSelected)) {
                                    true -> MyPaymentUiEvent.Cancel
                                    false -> MyPaymentUiEvent.Success(
                                        model.paymentMethod.toSelectedPayment()
                                    )
                                }
                            )
                        } else {
                            _errorDialog.update {
                                StandardDialog(
                                    StringResOnly(R.string.payment_failed),
                                    positiveButtonText = StringResOnly(2131888424)
                                )
                            }
                        }
                    }

                    is MyPaymentsMode.ExternalSelect -> {
                        if (model.enabled) {
                            // Uses the same selected/unselected rule as checkout, but the choice
                            // goes to the commerce manager as input instead of being sent as a UI
                            // event.
                            val input = when (requireNotNull(model.isSelected)) {
                                true -> SelectPaymentInput.Close
                                false -> SelectPaymentInput.UserSelectedPayment(
                                    model.paymentMethod.toSelectedPayment()
                                )
                            }
                            commerceManager.input(input)
                        } else {
                            _errorDialog.update {
                                StandardDialog(
                                    StringResOnly(R.string.payment_failed),
                                    positiveButtonText = StringResOnly(2131888424)
                                )
                            }
                        }
                    }

                    is MyPaymentsMode.Manage -> error("Selection cannot happen in this mode")
                }
            }

            is MyPaymentMethodInteraction.OnAffirmClick -> {
                // Affirm is not saved as a method. Tapping its row returns an Affirm selection
                // with no details.
                require(model is MyPaymentUiModel.Affirm)
                trackButtonClick("add_affirm")
                offerUiEvent(MyPaymentUiEvent.Success(SelectedAffirm(null)))
            }
        }
    }

    /**
     * The screen calls this with the outcome of the card or delete screen. A success that brings
     * back a method while at checkout is returned at once as the selection, and the refresh stays
     * off because the screen is closing. Every other outcome, such as an edit in manage mode or a
     * cancelled form, turns refresh back on so the next `refreshPayments` reloads the list.
     */
    fun onResult(isSuccessful: Boolean, method: PaymentMethod?) {
        if (isSuccessful) {
            if (method != null && mode is MyPaymentsMode.CheckoutSelect) {
                shouldRefresh = false
                offerUiEvent(MyPaymentUiEvent.Success(method.toSelectedPayment()))
            } else {
                shouldRefresh = true
            }
        } else {
            shouldRefresh = true
        }
    }

    /**
     * Appends one Affirm row at the very end of the current list, after any footer note, and
     * starts from an empty list if nothing has loaded yet. Each call adds another row.
     */
    fun setAffirmPromo(promo: CharSequence) {
        val affirmUiModel = MyPaymentUiModel.Affirm(R.drawable.icon_payment_affirm, promo)
        val list = uiModels.value.orEmpty().toMutableList()
        list.add(affirmUiModel)
        _uiModels.value = list
    }

    /**
     * This flow is built with `onEach` and does nothing unless someone collects it. It turns
     * payment manager events into loading states, error dialogs, saves and final selections. Any
     * event type not handled below throws.
     */
    val paymentEvents = paymentManager
        .paymentEvents
        .onEach { paymentEvent ->
            when (paymentEvent) {
                is PaymentEvent.Init -> when (paymentEvent) {
                    is PaymentEvent.Init.Failed -> {
                        // Any failed step turns the spinner off and shows the error as a
                        // cancellable dialog. The Braintree, Adyen and save failures below follow
                        // the same pattern.
                        offerUiEvent(UiEvent.Loading(false))
                        _errorDialog.update {
                            paymentEvent.error.toDialogType(AlertType.CANCELLABLE)
                        }
                    }

                    is PaymentEvent.Init.Loading -> {
                        // Refresh is turned off as soon as a provider flow starts. PayPal and
                        // Venmo get their own loading message; every other type gets the default
                        // one.
                        shouldRefresh = false
                        when (paymentEvent.methodType) {
                            MethodType.PayPal -> offerUiEvent(
                                UiEvent.Loading(message = StringResOnly(R.string.adding_paypal))
                            )
                            MethodType.Venmo -> offerUiEvent(
                                UiEvent.Loading(message = StringResOnly(R.string.adding_venmo))
                            )
                            MethodType.Unknown,
                            MethodType.Card,
                            MethodType.Upi,
                            MethodType.Affirm,
                            MethodType.GooglePay,
                            MethodType.NetBanking -> offerUiEvent(UiEvent.Loading())
                        }
                    }

                    is PaymentEvent.Init.Success -> Unit
                }

                is PaymentEvent.Result -> when (val p: ProviderResult = paymentEvent.value) {
                    is ProviderResult.BrainTree.Nonce -> when (p) {
                        is ProviderResult.BrainTree.Nonce.Failed -> {
                            offerUiEvent(UiEvent.Loading(false))
                            _errorDialog.update { p.error.toDialogType(AlertType.CANCELLABLE) }
                        }

                        is ProviderResult.BrainTree.Nonce.Success -> {
                            // Braintree passes extra data with the nonce, which
                            // `handleSuccessfulNonce` saves as the PayPal payer id.
                            handleSuccessfulNonce(nonce = p.nonce, data = p.data)
                        }

                        is ProviderResult.BrainTree.Nonce.Cancelled -> {
                            // A cancelled provider sheet only hides the spinner. It does not turn
                            // refresh back on.
                            offerUiEvent(UiEvent.Loading(false))
                        }
                    }

                    is ProviderResult.BrainTree.DeviceData -> Unit

                    is ProviderResult.UnsupportedProvider -> shouldRefresh = true

                    is ProviderResult.Affirm -> error("Not going to handle affirm checkout result here.")

                    is ProviderResult.Razorpay -> error("Not going to handle razorpay checkout result here.")

                    is ProviderResult.Adyen -> when (p) {
                        is ProviderResult.Adyen.Nonce.Success ->
                            handleSuccessfulNonce(nonce = p.nonce, data = null)

                        is ProviderResult.Adyen.Nonce.Failed -> {
                            offerUiEvent(UiEvent.Loading(false))
                            _errorDialog.update { p.error.toDialogType(AlertType.CANCELLABLE) }
                        }

                        is ProviderResult.Adyen.Nonce.Cancelled -> {
                            offerUiEvent(UiEvent.Loading(false))
                        }

                        is ProviderResult.Adyen.ThreeDsResult.Failed -> error(
                            "Not handling 3ds result here: ${this::class.java.name}"
                        )

                        is ProviderResult.Adyen.ThreeDsResult.Success -> error(
                            "Not handling 3ds result here: ${this::class.java.name}"
                        )
                    }

                    is ProviderResult.Loading -> Unit
                }

                is PaymentEvent.Save -> when (paymentEvent) {
                    is PaymentEvent.Save.Failed -> {
                        offerUiEvent(UiEvent.Loading(false))
                        _errorDialog.update {
                            paymentEvent.error.toDialogType(AlertType.CANCELLABLE)
                        }
                    }

                    is PaymentEvent.Save.Loading -> Unit
                    is PaymentEvent.Save.Successful -> {
                        // What happens after a successful save depends on the mode. At checkout,
                        // the saved method becomes the selection. For an outside caller, it is
                        // sent through the commerce manager. In manage mode, the list is reloaded.
                        when (mode) {
                            is MyPaymentsMode.CheckoutSelect -> {
                                offerUiEvent(UiEvent.Loading(false))
                                val payment = paymentEvent
                                    .container
                                    .data
                                    .toSelectedPayment()
                                offerUiEvent(MyPaymentUiEvent.Success(payment))
                            }

                            is MyPaymentsMode.ExternalSelect -> {
                                val method = paymentEvent
                                    .container
                                    .data
                                commerceManager.input(
                                    SelectPaymentInput.UserSelectedPayment(
                                        method.toSelectedPayment()
                                    )
                                )
                            }

                            is MyPaymentsMode.Manage -> {
                                // Must be set before `refreshPayments`. Otherwise the early return
                                // would skip the reload, because `Init.Loading` set the flag to
                                // false when the flow began.
                                shouldRefresh = true
                                offerUiEvent(UiEvent.Loading(false))
                                refreshPayments()
                            }
                        }
                    }
                }

                else -> error(
                    message = "We don't handle ${paymentEvent::class.java} here."
                )
            }
        }

    /**
     * Manage mode and outside selection both close through the commerce manager; checkout cancels
     * with a UI event instead.
     */
    fun onBackPress() {
        when (mode) {
            is MyPaymentsMode.Manage -> commerceManager.input(MyPaymentManageInput.Close)
            is MyPaymentsMode.ExternalSelect -> commerceManager.input(MyPaymentManageInput.Close)
            is MyPaymentsMode.CheckoutSelect -> offerUiEvent(MyPaymentUiEvent.Cancel)
        }
    }

    /**
     * Dismissing an error also allows the next refresh, so the list can be reloaded after a
     * failure.
     */
    fun clearError() {
        _errorDialog.value = null
        shouldRefresh = true
    }

    /**
     * Tracking is sent as a UI event, marked as a click on a "button" with the given name.
     */
    private fun trackButtonClick(value: String) {
        val eventDetails = Event.getActionObject("button", value)
        offerUiEvent(
            TrackingData(
                "click",
                eventDetails
            )
        )
    }

    /**
     * A Google Pay nonce is never saved. It becomes a `SelectedGooglePay` at once, with card type
     * and last four digits only when the nonce is a `GooglePayNonceModel`. Any other nonce is
     * saved through the payment manager, with `data` as the PayPal payer id. The save result comes
     * back as a `PaymentEvent.Save`.
     */
    private fun handleSuccessfulNonce(nonce: PaymentNonceModel, data: String?) {
        if (nonce.methodType == MethodType.GooglePay) {
            val payment = if (nonce is GooglePayNonceModel) {
                val meta = nonce.meta
                SelectedGooglePay(
                    methodType = nonce.methodType,
                    providerType = nonce.providerType,
                    token = nonce.value,
                    imageUrl = null,
                    billingAddress = nonce.billingAddress,
                    cardMeta = meta.cardType to meta.last4
                )
            } else {
                SelectedGooglePay(
                    methodType = nonce.methodType,
                    providerType = nonce.providerType,
                    token = nonce.value,
                    imageUrl = null,
                    billingAddress = nonce.billingAddress,
                    cardMeta = null
                )
            }
            offerUiEvent(UiEvent.Loading(false))
            offerUiEvent(MyPaymentUiEvent.Success(payment))
        } else {
            // Object id and type are sent only in the selection modes. Manage mode saves with both
            // set to `null`.
            val ids = when (mode) {
                is MyPaymentsMode.Manage -> null
                is MyPaymentsMode.Select -> mode.objectId to mode.objectType
            }
            paymentManager.savePayment(
                nonce = nonce,
                data = data,
                objectId = ids?.first,
                objectType = ids?.second
            )
        }
    }

    /**
     * Builds the row for one saved method. It returns `null` for Affirm so that method is left
     * out. As a side effect, it removes the method's type from `summaries` for Google Pay, PayPal
     * and Venmo, so no Add row appears for a type the user already has.
     */
    private fun toUiModel(
        method: PaymentMethod,
        summaries: MutableMap<MethodType, PaymentMethodSummary>?,
        paymentsPresentation: Map<String, PaymentMethodUiPresentation>
    ): MyPaymentUiModel.Info? {
        // `getValue` throws if the presentation map has no entry for this method's id. When the
        // entry exists, its `canSelect` decides whether the row is enabled.
        val enabled = paymentsPresentation.getValue(method.paymentInfoId).canSelect
        // In manage mode this is `null`. In either selection mode, a row is selected only when it
        // matches the criteria and is also enabled. Example: with criteria `SelectedId("a1")`, a
        // method with id `a1` and `canSelect = false` is not selected. With no criteria, nothing
        // is selected.
        val selected: Boolean? = when (val m = mode) {
            is MyPaymentsMode.CheckoutSelect -> when (val criteria = m.selectionCriteria) {
                MyPaymentsMode.SelectionCriteria.GooglePay -> {
                    method is GooglePay && enabled
                }

                is MyPaymentsMode.SelectionCriteria.SelectedId -> {
                    method.paymentInfoId == criteria.infoId && enabled
                }

                null -> false
            }

            is MyPaymentsMode.ExternalSelect -> when (val criteria = m.selectionCriteria) {
                MyPaymentsMode.SelectionCriteria.GooglePay -> {
                    method is GooglePay && enabled
                }

                is MyPaymentsMode.SelectionCriteria.SelectedId -> {
                    method.paymentInfoId == criteria.infoId && enabled
                }

                null -> false
            }

            is MyPaymentsMode.Manage -> null
        }
        return when (method) {
            is Affirm -> null
            is Card -> {
                // The card row shows the last four digits through a format string, and always
                // shows tags.
                val meta = method.meta
                MyPaymentUiModel.Info(
                    imageUrl = meta.imageUrl,
                    defaultIconRes = getIconRes(method),
                    methodText = StringResArgs(R.string.four_dots_format, *arrayOf(meta.last4)),
                    isEditable = true,
                    isSelected = selected,
                    paymentMethod = method,
                    enabled = enabled
                )
            }

            is GooglePay -> {
                summaries?.remove(method.methodType)
                // Tags on a Google Pay row appear only at checkout, and only when Google Pay
                // itself is the selection criterion.
                val m = mode as? MyPaymentsMode.CheckoutSelect
                MyPaymentUiModel.Info(
                    imageUrl = method.meta.imageUrl,
                    defaultIconRes = getIconRes(method),
                    methodText = StringResOnly(R.string.google_pay),
                    isEditable = m?.selectionCriteria == MyPaymentsMode.SelectionCriteria.GooglePay,
                    isSelected = selected,
                    paymentMethod = method,
                    enabled = enabled
                )
            }

            is NetBanking -> {
                // Net banking, PayPal, UPI and Venmo rows show tags only in manage mode. Each
                // shows its own account detail as plain text.
                val meta = method.meta
                MyPaymentUiModel.Info(
                    imageUrl = meta.imageUrl,
                    defaultIconRes = getIconRes(method),
                    methodText = StringOnly(meta.bankName),
                    isEditable = mode is MyPaymentsMode.Manage,
                    isSelected = selected,
                    paymentMethod = method,
                    enabled = enabled
                )
            }

            is PayPal -> {
                summaries?.remove(method.methodType)
                val meta = method.meta
                MyPaymentUiModel.Info(
                    imageUrl = meta.imageUrl,
                    defaultIconRes = getIconRes(method),
                    methodText = StringOnly(meta.payerEmail),
                    isEditable = mode is MyPaymentsMode.Manage,
                    isSelected = selected,
                    paymentMethod = method,
                    enabled = enabled
                )
            }

            is Unknown -> error("This should have been filtered")
            is Upi -> {
                val meta = method.meta
                MyPaymentUiModel.Info(
                    imageUrl = meta.imageUrl,
                    defaultIconRes = getIconRes(method),
                    methodText = StringOnly(meta.virtualPaymentAddress),
                    isEditable = mode is MyPaymentsMode.Manage,
                    isSelected = selected,
                    paymentMethod = method,
                    enabled = enabled
                )
            }

            is Venmo -> {
                summaries?.remove(method.methodType)
                val meta = method.meta
                MyPaymentUiModel.Info(
                    imageUrl = meta.imageUrl,
                    defaultIconRes = getIconRes(method),
                    methodText = StringOnly(meta.username),
                    isEditable = mode is MyPaymentsMode.Manage,
                    isSelected = selected,
                    paymentMethod = method,
                    enabled = enabled
                )
            }
        }
    }

    /**
     * Builds the Add row for one supported method type. For Affirm it returns `null`; at checkout
     * it also sends a request for an Affirm promo for the cart amount, so Affirm never gets an Add
     * row here.
     */
    private fun toUiModel(
        methodType: MethodType,
        summary: PaymentMethodSummary,
        includesAffirm: Boolean
    ): MyPaymentUiModel.Add? {
        return when (methodType) {
            MethodType.Affirm -> {
                if (mode is MyPaymentsMode.CheckoutSelect) {
                    val info = AffirmPromoInput(
                        amount = mode.amount,
                        pageType = AffirmPromoPageType.Cart,
                        pageTypeTitle = StringResOnly(R.string.affirm_prefix),
                        textSize = 24
                    )
                    offerUiEvent(MyPaymentUiEvent.AffirmPromo(info))
                }
                null
            }

            MethodType.Card -> MyPaymentUiModel.Add(
                iconRes = R.drawable.icon_payment_default,
                methodText = methodType.addLabel,
                includesAffirm = includesAffirm,
                summary = summary
            )

            MethodType.GooglePay -> MyPaymentUiModel.Add(
                iconRes = R.drawable.icon_gpay,
                methodText = methodType.addLabel,
                includesAffirm = includesAffirm,
                summary = summary
            )

            MethodType.NetBanking -> MyPaymentUiModel.Add(
                iconRes = R.drawable.icon_net_banking,
                methodText = methodType.addLabel,
                includesAffirm = includesAffirm,
                summary = summary
            )

            MethodType.PayPal -> MyPaymentUiModel.Add(
                iconRes = R.drawable.icon_payment_paypal,
                methodText = methodType.addLabel,
                includesAffirm = includesAffirm,
                summary = summary
            )

            // Unknown types are expected to be dropped by the summary filter before this is
            // called.
            MethodType.Unknown -> error("We cannot add unknown payment")

            MethodType.Upi -> MyPaymentUiModel.Add(
                iconRes = R.drawable.icon_upi,
                methodText = methodType.addLabel,
                includesAffirm = includesAffirm,
                summary = summary
            )

            MethodType.Venmo -> MyPaymentUiModel.Add(
                iconRes = R.drawable.icon_payment_venmo,
                methodText = methodType.addLabel,
                includesAffirm = includesAffirm,
                summary = summary
            )
        }
    }

    /**
     * Picks a local icon, which the row uses when its image URL cannot be shown. Cards get their
     * brand's icon, and an unknown card type falls back to the default icon.
     */
    private fun getIconRes(method: PaymentMethod): Int {
        return when (method) {
            is Affirm -> R.drawable.icon_payment_affirm

            is Card -> when (method.meta.type) {
                CardType.AmericanExpress -> R.drawable.icon_payment_amex
                CardType.Discover -> R.drawable.icon_payment_discover
                CardType.JCB -> R.drawable.icon_payment_jcb
                CardType.MasterCard -> R.drawable.icon_payment_mastercard
                CardType.Unknown -> R.drawable.icon_payment_default

                CardType.Visa -> R.drawable.icon_payment_visa
            }

            is GooglePay -> R.drawable.icon_gpay

            is NetBanking -> R.drawable.icon_net_banking

            is PayPal -> R.drawable.icon_payment_paypal
            is Unknown -> error("Should not be rendered, filter before use")

            is Upi -> R.drawable.icon_upi

            is Venmo -> R.drawable.icon_payment_venmo
        }
    }

    /**
     * Maps a method type to the label on its Add row. Affirm, Google Pay and Unknown have no label
     * and throw. Net banking and UPI use their plain name instead of an "add" phrase.
     */
    private val MethodType.addLabel: StringResOnly
        get() = StringResOnly(
            when (this) {
                MethodType.Affirm -> error("We cannot add affirm")
                MethodType.Card -> R.string.add_credit_card
                MethodType.GooglePay -> error("We cannot add google pay from here.")
                MethodType.NetBanking -> R.string.net_banking
                MethodType.PayPal -> R.string.add_paypal
                MethodType.Unknown -> error("Should not be rendered, filter before use")
                MethodType.Upi -> R.string.upi_label
                MethodType.Venmo -> R.string.add_venmo
            }
        )

    // Current list of ui models, or an empty list before the first load.
    private fun StateFlow<List<MyPaymentUiModel>?>.get(): List<MyPaymentUiModel> = value ?: emptyList()
}
