/*
 * State of the offer details screen: loads the offer (its listings, the back-and-forth of offers
 * and the actions open to the user) and runs the actions. Accept, decline and cancel go to the
 * server and show the offer as it comes back; counter opens the counter offer screen; an action
 * that triggers checkout opens checkout for the offer; any other action goes through the offer
 * checkout endpoint. An action with a confirmation message asks first. A bundle offer shows its
 * first listings until the user expands it.
 */
package com.dravador.ui.fragments.offers.details

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravador.core.Event
import com.dravador.core.error.AlertType
import com.dravador.core.error.toBaseErrorData
import com.dravador.core.error.toDravadorException
import com.dravador.core.string.StringResOnly
import com.dravador.payment.v2.CommerceMode
import com.dravador.repository.commerce.CommerceRepository
import com.dravador.resources.R
import com.dravador.ui.fragments.offers.details.models.data.OfferDetailsAction
import com.dravador.ui.fragments.offers.details.models.data.OfferDetailsWrapper
import com.dravador.ui.fragments.offers.details.models.ui.UIEvent
import com.dravador.ui.fragments.offers.details.models.ui.UiModel
import com.dravador.ui.fragments.sizeselector.SizeSelectorDialogViewModel
import kotlinx.coroutines.launch

class OfferDetailsViewModel(
    val offerId: String,
    private val commerceRepository: CommerceRepository,
    val userId: String,
    private val nativePaymentMethodsJson: String,
) : ViewModel() {

    private val _uiModel = MutableLiveData<UiModel>()
    val uiModel: LiveData<UiModel> = _uiModel

    private val _uiEvent = MutableLiveData<Event<UIEvent>>()
    val uiEvent: LiveData<Event<UIEvent>> = _uiEvent

    private var offerDetails: OfferDetailsWrapper? = null
    private var expanded = false

    init {
        loadOffer()
    }

    /** Loads the offer again, e.g. after checkout or a counter offer came back. */
    fun loadOffer() {
        runCall(refreshOnError = true) { commerceRepository.getOfferDetails(offerId) }
    }

    fun onToggleClicked(expand: Boolean) {
        expanded = expand
        offerDetails?.let { publish(it) }
    }

    /** An action with a confirmation message asks the user first (see onActionConfirmed). */
    fun onActionClicked(action: OfferDetailsAction) {
        if (!action.confirmationMessage.isNullOrEmpty()) {
            send(UIEvent.ConfirmationDialog(action))
        } else {
            onActionConfirmed(action)
        }
    }

    /** Null options stand for the help options of the offer shown. */
    fun onHelpClicked(options: List<OfferDetailsAction>?) {
        val helpOptions = options ?: offerDetails?.meta?.helpOptions ?: return
        send(UIEvent.NeedHelpDialog(helpOptions))
    }

    fun onActionConfirmed(action: OfferDetailsAction) {
        val details = offerDetails ?: return
        when {
            details.checkoutTrigger(action.action) -> send(
                UIEvent.LaunchCheckout(
                    CommerceMode.Offer.Existing(offerId = offerId, from = FROM, action = action.action, offerAmount = null)
                )
            )
            action.action == ACTION_COUNTER -> send(UIEvent.LaunchCounter(details, action.action))
            action.action == ACTION_ACCEPT -> runCall { commerceRepository.acceptOffer(userId, offerId) }
            action.action == ACTION_DECLINE -> runCall { commerceRepository.declineOffer(userId, offerId) }
            action.action == ACTION_CANCEL -> runCall { commerceRepository.cancelOffer(userId, offerId) }
            else -> viewModelScope.launch {
                send(UIEvent.Loading(true))
                try {
                    commerceRepository.offerCheckout(userId, offerId, nativePaymentMethodsJson, action.action)
                    send(UIEvent.Loading(false))
                    loadOffer()
                } catch (e: Exception) {
                    send(UIEvent.Loading(false))
                    send(UIEvent.Error(e.toDravadorException().toBaseErrorData(AlertType.CANCELLABLE)))
                }
            }
        }
    }

    /** A listing without sizes to choose from reports it instead of opening the size picker. */
    fun onSelectSizeClicked(listingId: String) {
        val details = offerDetails ?: return
        val listingInfo = details.data.listingsInfo.firstOrNull { it.id == listingId } ?: return
        val inventory = listingInfo.inventory
        if (inventory == null || inventory.size_quantities.isNullOrEmpty()) {
            send(UIEvent.InventoryError(StringResOnly(R.string.something_went_wrong_please_try_again_later)))
            return
        }
        val seller = details.data.sellerInfo
        send(
            UIEvent.LaunchSize(
                inventory = inventory,
                listingId = listingInfo.id,
                headerInfo = SizeSelectorDialogViewModel.SizeSelectorHeaderInfo(
                    listingInfo.pictureUrl, listingInfo.title, listingInfo.priceAmount, seller.userName
                )
            )
        )
    }

    /** Saves the size the buyer picked for a listing of the offer, then shows it. */
    fun onSizeSelected(listingId: String, sizeId: String) {
        val details = offerDetails ?: return
        viewModelScope.launch {
            send(UIEvent.Loading(true))
            try {
                commerceRepository.postSize(offerId, listingId, sizeId)
                details.data.listingsInfo.firstOrNull { it.id == listingId }?.updateInventorySize(sizeId)
                send(UIEvent.Loading(false))
                publish(details)
            } catch (e: Exception) {
                send(UIEvent.Loading(false))
                send(UIEvent.Error(e.toDravadorException().toBaseErrorData(AlertType.CANCELLABLE)))
            }
        }
    }

    private fun runCall(refreshOnError: Boolean = false, call: suspend () -> OfferDetailsWrapper) {
        viewModelScope.launch {
            send(UIEvent.Loading(true))
            try {
                val details = call()
                send(UIEvent.Loading(false))
                publish(details)
            } catch (e: Exception) {
                send(UIEvent.Loading(false))
                send(UIEvent.Error(e.toDravadorException().toBaseErrorData(AlertType.CANCELLABLE), refreshOnError))
            }
        }
    }

    private fun publish(details: OfferDetailsWrapper) {
        offerDetails = details
        _uiModel.value = UiModel.Success(details, expand = expanded)
    }

    private fun send(event: UIEvent) {
        _uiEvent.value = Event(event)
    }

    companion object {
        const val ACTION_ACCEPT = "accept"
        const val ACTION_DECLINE = "decline"
        const val ACTION_COUNTER = "counter"
        const val ACTION_CANCEL = "cancel"
        private const val FROM = "offer_details"
    }
}
