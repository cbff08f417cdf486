/*
 * Drives the checkout's shipping address page (CheckoutAddressMode: an order's or an offer's
 * checkout): the shipping address form, and on Done the address steps of AddressState - validate
 * the form, check the address, confirm a suggested one, verify the phone when the server asks,
 * then post it to the order or offer. The posted checkout's data goes out as
 * CheckoutAddressLaunch.PassSuccess; back gives Cancel. Loading texts and error dialogs of the
 * steps make the CheckoutAddressUiModel.
 */
package com.dravador.payment.v2.ui.checkout.address

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravador.address.form.AddressFormHandler
import com.dravador.address.form.AddressFormUiData
import com.dravador.address.form.toUi
import com.dravador.core.ErrorModel
import com.dravador.core.error.AlertType
import com.dravador.core.string.StringOnly
import com.dravador.core.string.StringResOnly
import com.dravador.core.string.Strings
import com.dravador.core.toDialogType
import com.dravador.core.toErrorModel
import com.dravador.core.toUrl
import com.dravador.core.viewmodel.BaseViewModel
import com.dravador.environment.Environment
import com.dravador.local.data.store.i18n.I18nStore
import com.dravador.local.data.store.session.SessionStore
import com.dravador.models.address.AddressPayload
import com.dravador.models.address.AddressType
import com.dravador.models.i18n.getCountry
import com.dravador.payment.v2.CheckoutAddressException
import com.dravador.payment.v2.ui.address.AddressInput
import com.dravador.payment.v2.ui.address.AddressState
import com.dravador.repository.v2.commerce.CommerceRepository
import com.dravador.repository.v2.user.UserRepository
import com.dravador.resources.R
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.fragments.base.StandardDialog
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Keeps one AddressState. Each input is folded into it, and the step that the new state calls for
 * then runs. Network steps report their outcome back through input.
 */
class CheckoutAddressViewModel(
    val mode: CheckoutAddressMode,
    private val commerceRepository: CommerceRepository,
    private val userRepository: UserRepository,
    i18nStore: I18nStore,
    private val session: SessionStore,
    private val environment: Environment,
    private val handle: SavedStateHandle,
) : BaseViewModel() {

    /**
     * The form keeps its fields in the same SavedStateHandle. It is set up for a shipping address
     * in the mode's destination country.
     */
    internal val formUiData = AddressFormUiData(
        handle,
        AddressType.Shipping,
        i18nStore.i18n.getCountry(mode.destinationCountry),
        environment,
        viewModelScope,
    )

    val handler = AddressFormHandler(formUiData)

    /**
     * The state is restored from the handle, so a recreated page resumes at the step it had
     * reached. It starts at Ready when nothing was saved.
     */
    private val state = MutableStateFlow<AddressState>(handle[KEY_STATE] ?: AddressState.Ready)

    /**
     * Stays eagerly subscribed, so uiModel always holds the model of the latest state, starting
     * from an empty model.
     */
    val uiModel: StateFlow<CheckoutAddressUiModel> = state
        .map { it.toUiModel() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, CheckoutAddressUiModel())

    init {
        // Events from the form handler go out through this view model's events, where the fragment
        // routes AddressLaunch events to the form.
        handler.uiEvents.onEach { offerUiEvent(it) }.launchIn(viewModelScope)
    }

    fun onDoneClick() = input(AddressInput.ValidateAddress)

    /**
     * Does not touch the state. It only asks the page to cancel.
     */
    fun onBackPress() = offerUiEvent(CheckoutAddressLaunch.Cancel)

    fun input(input: AddressInput) {
        val next = state.value + input
        // If an input leaves the state equal to the current one, nothing is saved and no step runs
        // again. A repeated input is therefore harmless.
        if (next == state.value) return
        Timber.d("Checkout address state: ${next::class.qualifiedName}")
        // The new state is saved and published before its step runs, because that step may call
        // input again and move the state further.
        handle[KEY_STATE] = next
        state.value = next
        when (next) {
            // Validation completes at once: a form error gives ValidationError, and otherwise the
            // form's payload goes on as ValidationSuccess.
            AddressState.Validate -> input(
                formUiData.error?.let { AddressInput.ValidationError(it) }
                    ?: AddressInput.ValidationSuccess(formUiData.getAddressPayload(null))
            )
            is AddressState.CheckAddress -> checkAddress(next.payload)
            is AddressState.AddressConfirmation -> offerUiEvent(CheckoutAddressLaunch.AddressConfirmation(next.result))
            is AddressState.PostAddress -> {
                // The form is refreshed with the payload about to be posted before the request
                // starts.
                formUiData.refreshAddress(next.payload)
                postAddress(next.payload)
            }
            is AddressState.LaunchOTP -> offerUiEvent(CheckoutAddressLaunch.OTPPage(next.url))
            is AddressState.AddressPosted -> offerUiEvent(CheckoutAddressLaunch.PassSuccess(next.container.data))
            else -> Unit
        }
    }

    private fun checkAddress(payload: AddressPayload) {
        viewModelScope.launch {
            // Loading comes first so the state can move to its checking step. Any exception
            // becomes a logged Failed input that carries its error model.
            input(AddressInput.Loading)
            input(
                try {
                    AddressInput.CheckerSuccessful(userRepository.getAddressConfirmationV2(payload, mode.flowType))
                } catch (e: Exception) {
                    Timber.log(101, CheckoutAddressException(e), "Check address failed!!")
                    AddressInput.Failed(e.toErrorModel())
                }
            )
        }
    }

    private fun postAddress(payload: AddressPayload) {
        viewModelScope.launch {
            input(AddressInput.Loading)
            // The user id is read outside the try. It is used both for the post and for the OTP
            // page's URL.
            val user = session.loggedInUser().id
            input(
                try {
                    AddressInput.PostSuccessful(
                        when (val m = mode) {
                            is CheckoutAddressMode.Offer ->
                                commerceRepository.postAddressToOffer(user, m.id, payload, true, m.action)
                            is CheckoutAddressMode.Order ->
                                commerceRepository.postAddressToOrder(user, m.id, payload, m.inventoryUnitIds, true)
                        }
                    )
                } catch (e: Exception) {
                    val errorModel = e.toErrorModel()
                    // An OTP demand from the server is not logged as a failure. It becomes
                    // OtpRequired with a verification URL built for this user, and every other
                    // error becomes PostFailure.
                    if (errorModel is ErrorModel.Launch.Otp) {
                        AddressInput.OtpRequired(errorModel.toUrl(environment, user))
                    } else {
                        Timber.log(101, CheckoutAddressException(e), "Post address failed!!")
                        AddressInput.PostFailure(errorModel)
                    }
                }
            )
        }
    }

    /**
     * Only the checking and posting steps show a loading text. Only the three failure states show
     * a dialog: validation errors under an incomplete-data title, and check or post errors as
     * non-cancellable dialogs.
     */
    private fun AddressState.toUiModel() = CheckoutAddressUiModel(
        loading = when (this) {
            is AddressState.CheckingAddress -> StringResOnly(R.string.validating_address)
            is AddressState.PostingAddress -> StringResOnly(R.string.loading)
            else -> null
        },
        dialogType = when (this) {
            is AddressState.ValidationFailed -> StandardDialog(
                Strings(error.toUi().first, StringOnly("\n")),
                StringResOnly(R.string.incomplete_data),
            )
            is AddressState.CheckAddressFailed ->
                error.toDialogType(AlertType.NON_CANCELLABLE, title = StringResOnly(R.string.error_unable_to_checkout))
            is AddressState.PostFailed ->
                error.toDialogType(AlertType.NON_CANCELLABLE, title = StringResOnly(R.string.error_unable_to_checkout))
            else -> null
        },
    )

    private companion object {
        // Uses AddressState's qualified name as the saved key. qualifiedName is nullable in
        // Kotlin, which is why it is checked.
        val KEY_STATE = checkNotNull(AddressState::class.qualifiedName)
    }

    /**
     * The fragment's arguments serve as the handle's defaults, so CheckoutAddressFragment.KEY_MODE
     * must be among them. requireNotNull throws when it is missing.
     */
    class Factory(private val fragment: PMFragment) : AbstractSavedStateViewModelFactory(fragment, fragment.arguments) {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
            with(fragment.fragmentComponent) {
                CheckoutAddressViewModel(
                    mode = requireNotNull(handle.get<CheckoutAddressMode>(CheckoutAddressFragment.KEY_MODE)),
                    commerceRepository = commerceRepositoryV2,
                    userRepository = userRepository(),
                    i18nStore = i18nStore,
                    session = sessionStore,
                    environment = environment,
                    handle = handle,
                )
            } as T
    }
}
