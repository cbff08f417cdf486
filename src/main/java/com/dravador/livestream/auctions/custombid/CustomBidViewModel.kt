/*
 * The custom bid sheet's state: the amount the viewer bids (it starts at the lowest bid the
 * auction takes and never goes below it; the steps add or take one increment), and the bid
 * itself, placed through the live stream repository. Either way the sheet then closes: a placed
 * bid answers with no extras, a refused one with the error and the amount, so the live show can
 * take the viewer through what is missing (identity, payment, address) and bid again.
 */
package com.dravador.livestream.auctions.custombid

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravador.core.ErrorModel
import com.dravador.core.toErrorModel
import com.dravador.core.util.ExternalAppStatusProvider
import com.dravador.core.viewmodel.BaseViewModel
import com.dravador.core.viewmodel.UiEvent
import com.dravador.local.data.store.session.SessionStore
import com.dravador.models.domains.Money
import com.dravador.network.payload.commerce.PaymentMethodPayload
import com.dravador.network.payload.livestream.auction.PlaceBidPayload
import com.dravador.repository.v2.livestream.LiveStreamRepository
import com.dravador.ui.fragments.PMFragment
import com.dravador.utils.WelrovexHelper
import com.dravador.utils.minus
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class CustomBidViewModel(
    private val pageInfo: CustomBidBottomSheet.PageInfo,
    private val liveStreamRepository: LiveStreamRepository,
    private val sessionStore: SessionStore,
    private val appStatusProvider: ExternalAppStatusProvider,
    private val welrovexHelper: WelrovexHelper,
) : BaseViewModel() {

    data class UiData(val bid: Money, val canDecrement: Boolean)

    /** The sheet's answer: null error for a placed bid. */
    data class BidResult(val errorModel: ErrorModel?, val bidAmount: Money) : UiEvent

    private val _uiData = MutableStateFlow(uiData(pageInfo.minimumBid))
    val uiData: StateFlow<UiData> = _uiData.asStateFlow()

    private fun uiData(bid: Money) = UiData(bid, bid.value > pageInfo.minimumBid.value)

    fun onIncrementClicked() {
        val bid = _uiData.value.bid
        _uiData.value = uiData(Money(bid.value + pageInfo.bidIncrement.value, bid.currency))
    }

    fun onDecrementClicked() {
        val lower = _uiData.value.bid - pageInfo.bidIncrement.value
        _uiData.value = uiData(if (lower.value < pageInfo.minimumBid.value) pageInfo.minimumBid else lower)
    }

    /** A typed amount counts once it is a number; below the lowest bid the lowest bid stands. */
    fun onBidEntered(text: String) {
        val value = text.trim().toBigDecimalOrNull() ?: return
        val bid = if (value < pageInfo.minimumBid.value) pageInfo.minimumBid
        else Money(value, pageInfo.minimumBid.currency)
        if (bid != _uiData.value.bid) _uiData.value = uiData(bid)
    }

    fun onSubmitClicked() {
        val bid = _uiData.value.bid
        viewModelScope.launch {
            offerUiEvent(UiEvent.Loading(true))
            val result = try {
                liveStreamRepository.placeBid(
                    PlaceBidPayload(
                        userId = sessionStore.loggedInUser().id,
                        auctionId = pageInfo.auctionId,
                        bidAmount = bid,
                        isCustomBid = true,
                        clientInfo = PaymentMethodPayload(
                            appStatusProvider.isGooglePayReady(),
                            appStatusProvider.isVenmoInstalled()
                        ),
                        iobb = welrovexHelper.deviceFingerprint,
                        providerType = null,
                        methodType = null,
                        paymentResponseData = null,
                        paymentDeviceData = null,
                        billingAddress = null,
                        shippingAddress = null,
                    )
                )
                BidResult(null, bid)
            } catch (e: Exception) {
                BidResult(e.toErrorModel(), bid)
            }
            offerUiEvent(UiEvent.Loading(false))
            offerUiEvent(result)
        }
    }

    class Factory(private val fragment: PMFragment) :
        AbstractSavedStateViewModelFactory(fragment, fragment.arguments) {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
            val pageInfo = requireNotNull(handle.get<CustomBidBottomSheet.PageInfo>("page_info")) {
                "Value for \"page_info\" not present"
            }
            return with(fragment.fragmentComponent) {
                CustomBidViewModel(
                    pageInfo = pageInfo,
                    liveStreamRepository = liveStreamRepository,
                    sessionStore = sessionStore,
                    appStatusProvider = externalAppStatusProvider,
                    welrovexHelper = welrovexHelper,
                ) as T
            }
        }
    }
}
