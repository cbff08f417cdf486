/*
 * Deletes one saved payment method (PayPal, Venmo, UPI or net banking) for PaymentDeleteFragment.
 * The method comes in the fragment's arguments under KEY_PAYMENT_METHOD. A delete tap asks for
 * confirmation; a positive answer deletes it through the commerce manager's PaymentManager, whose
 * Delete events come back on paymentEvents (collected by the screen) as system inputs. Each input
 * folds into the screen's state, and each state is drawn as one UiData; a successful delete ends
 * in PaymentDeleteSuccessfulUiEvent, a failure shows the error until the user dismisses it.
 */
package com.dravador.payment.v2.ui.delete

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravador.core.ErrorModel
import com.dravador.core.error.AlertType
import com.dravador.core.string.Format
import com.dravador.core.string.StringOnly
import com.dravador.core.string.StringResOnly
import com.dravador.core.toDialogType
import com.dravador.core.viewmodel.BaseViewModel
import com.dravador.core.viewmodel.UiEvent
import com.dravador.models.payment.method.NetBanking
import com.dravador.models.payment.method.PayPal
import com.dravador.models.payment.method.PaymentMethod
import com.dravador.models.payment.method.Upi
import com.dravador.models.payment.method.Venmo
import com.dravador.payment.v2.CommerceManager
import com.dravador.payment.v2.PaymentEvent
import com.dravador.resources.R
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.fragments.base.DialogInteractionType
import com.dravador.ui.fragments.base.DialogType
import com.dravador.ui.fragments.base.StandardDialog
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.flow.stateIn

class PaymentDeleteViewModel(
    private val commerceManager: CommerceManager,
    handle: SavedStateHandle
) : BaseViewModel() {

    private val method: PaymentMethod =
        requireNotNull(handle.get<PaymentMethod>(KEY_PAYMENT_METHOD)) { "Value for \"$KEY_PAYMENT_METHOD\" not present!!" }

    private val details: Details = when (method) {
        is PayPal -> Details(method.meta.imageUrl, R.drawable.icon_payment_paypal, method.meta.payerEmail, R.string.edit_paypal, R.string.deleting_paypal, "edit_paypal")
        is Venmo -> Details(method.meta.imageUrl, R.drawable.icon_payment_venmo, method.meta.username, R.string.edit_venmo, R.string.deleting_venmo, "edit_venmo")
        is Upi -> Details(method.meta.imageUrl, R.drawable.icon_upi, method.meta.virtualPaymentAddress, R.string.edit_upi, R.string.deleting_upi, "edit_upi")
        is NetBanking -> Details(method.meta.imageUrl, R.drawable.icon_net_banking, method.meta.bankName, R.string.edit_net_banking, R.string.deleting, "edit_net_banking")
        else -> error("${method.methodType} is not deleted from this screen")
    }

    val trackingScreenName: String = details.trackingScreenName

    private val inputs = Channel<PaymentDeleteInput>(10)

    /** Starts eagerly so that inputs fold into the state while the screen is away. */
    val uiData: StateFlow<UiData> = inputs
        .receiveAsFlow()
        .scan<PaymentDeleteInput, State>(State.Ready) { state, input -> state + input }
        .onEach { state ->
            when (state) {
                State.Delete -> commerceManager.paymentManager.deletePayment(method.methodType, method.paymentInfoId)
                State.Deleted -> offerUiEvent(PaymentDeleteSuccessfulUiEvent)
                else -> Unit
            }
        }
        .map(::toUiData)
        .stateIn(viewModelScope, SharingStarted.Eagerly, toUiData(State.Ready))

    /** The PaymentManager's delete events as inputs; the screen collects it while started. */
    val paymentEvents: Flow<PaymentEvent> = commerceManager.paymentManager.paymentEvents.onEach { event ->
        when (event) {
            is PaymentEvent.Delete.Loading -> inputs.trySend(PaymentDeleteInput.SystemInput.PaymentDeleteLoading)
            is PaymentEvent.Delete.Successful -> inputs.trySend(PaymentDeleteInput.SystemInput.PaymentDeleteSuccessful)
            is PaymentEvent.Delete.Failed -> inputs.trySend(PaymentDeleteInput.SystemInput.PaymentDeleteFailed(event.error))
            else -> error("We don't handle ${event::class.java} here.")
        }
    }

    fun userInput(input: PaymentDeleteInput.UserInput) {
        inputs.trySend(input)
    }

    private fun toUiData(state: State) = UiData(
        imageUrl = details.imageUrl,
        iconRes = details.iconRes,
        info = StringOnly(details.info),
        dialogType = when (state) {
            State.Confirm -> StandardDialog(
                message = StringResOnly(R.string.delete_payment_method),
                title = StringResOnly(R.string.delete),
                positiveButtonText = StringResOnly(R.string.yes),
                negativeButtonText = StringResOnly(R.string.no)
            )
            is State.Failed -> state.error.toDialogType(AlertType.CANCELLABLE)
            else -> null
        },
        loadingText = if (state == State.Delete || state == State.Deleting) StringResOnly(details.loadingRes) else null,
        toolbarTitleRes = details.titleRes
    )

    data class UiData(
        val imageUrl: String?,
        val iconRes: Int,
        val info: Format?,
        val dialogType: DialogType?,
        val loadingText: Format?,
        val toolbarTitleRes: Int
    )

    object PaymentDeleteSuccessfulUiEvent : UiEvent

    private class Details(
        val imageUrl: String?,
        val iconRes: Int,
        val info: String,
        val titleRes: Int,
        val loadingRes: Int,
        val trackingScreenName: String
    )

    /**
     * Ready -> (Delete) Confirm -> (Positive) Delete -> (loading) Deleting -> Deleted or Failed;
     * any other answer to the confirmation, or any answer to the error, goes back to Ready.
     * Inputs that don't fit a state (a second tap while deleting) leave it as it is.
     */
    private sealed interface State {
        operator fun plus(input: PaymentDeleteInput): State = when {
            this == Ready && input == PaymentDeleteInput.UserInput.Delete -> Confirm
            this == Confirm && input is PaymentDeleteInput.UserInput.OnDialogInteraction ->
                if (input.interactionType == DialogInteractionType.Positive) Delete else Ready
            this is Failed && input is PaymentDeleteInput.UserInput.OnDialogInteraction -> Ready
            input == PaymentDeleteInput.SystemInput.PaymentDeleteLoading -> Deleting
            input == PaymentDeleteInput.SystemInput.PaymentDeleteSuccessful -> Deleted
            input is PaymentDeleteInput.SystemInput.PaymentDeleteFailed -> Failed(input.error)
            else -> this
        }

        object Ready : State
        object Confirm : State
        object Delete : State
        object Deleting : State
        object Deleted : State
        data class Failed(val error: ErrorModel) : State
    }

    class Factory(private val fragment: PMFragment) : AbstractSavedStateViewModelFactory(fragment, fragment.arguments) {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
            PaymentDeleteViewModel(fragment.fragmentComponent.commerceManager, handle) as T
    }

    companion object {
        const val KEY_PAYMENT_METHOD = "PAYMENT_METHOD"
    }
}
