/*
 * The create-auction sheet's state and its one job. The host picks a duration (the domain's
 * auction durations from the feature settings, else the defaults) and a starting price (the
 * listing's prefilled auction price, if any). The CTA checks the price (PriceError.EmptyPrice
 * for none or zero), then, in START_AUCTION mode, starts the auction in the show
 * (LiveStreamRepository.createAuction), or, in PREFILL mode, saves the details on the show's
 * tagged listing for later (updateTaggedPost). Success closes the sheet with a PageResult; a
 * failure shows the error and leaves the sheet open.
 */
package com.dravador.livestream.auctions.create

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravador.core.error.DravadorExceptionUtils
import com.dravador.core.viewmodel.BaseViewModel
import com.dravador.core.viewmodel.UiEvent
import com.dravador.data.models.nested.AuctionsFS
import com.dravador.data_model.models.toNew
import com.dravador.models.domains.Domain
import com.dravador.models.domains.Money
import com.dravador.network.payload.livestream.auction.CreateAuctionPayload
import com.dravador.repository.v2.livestream.LiveStreamRepository
import com.dravador.ui.fragments.PMFragment
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.math.BigDecimal

/**
 * The price is kept in a plain field rather than in UiData, so typing emits no state; only the
 * durations, the selected duration and the price error are observed by the sheet.
 */
class CreateAuctionViewModel(
    private val pageInfo: CreateAuctionBottomSheet.PageInfo,
    private val domain: Domain,
    auctionsFS: AuctionsFS?,
    private val liveStreamRepository: LiveStreamRepository,
) : BaseViewModel() {

    /**
     * Durations are in seconds; a null priceError means the field shows no error.
     */
    data class UiData(
        val durations: List<Int>,
        val selectedDuration: Int,
        val priceError: PriceError? = null,
    )

    /**
     * A one-time event the sheet turns into its RESULT_OK answer.
     */
    data class Finish(val result: CreateAuctionBottomSheet.PageResult) : UiEvent

    /**
     * The prefilled auction price's currency wins, then the listing price's, then the currency of
     * the domain's maximum listing price, so a sheet opened with no prices still has a currency.
     */
    private val currency = pageInfo.auctionPrice?.currency
        ?: pageInfo.listingPrice?.currency
        ?: domain.maxListingPriceAmount.currency

    /**
     * Null when nothing was prefilled, or when the field's text is not a number.
     */
    private var price: BigDecimal? = pageInfo.auctionPrice?.value

    /**
     * Both flows are assigned in init, once the durations and the first selection are worked out.
     */
    private val _uiData: MutableStateFlow<UiData>
    val uiData: StateFlow<UiData>

    init {
        val settings = auctionsFS?.getAuctionFsData(domain)
        // A missing or empty list from the feature settings falls back to the defaults.
        val durations = settings?.auctionDurations?.takeIf { it.isNotEmpty() } ?: AuctionsFS.defaultAuctionDurations
        // The first candidate that is in the list wins: the prefilled duration, then the settings'
        // default, then the global default, then the first listed. For example, with durations 15
        // and 60, a prefill of 30 and a settings default of 60, the selection is 60.
        val selected = pageInfo.auctionDurationInSeconds?.takeIf { it in durations }
            ?: settings?.defaultAuctionDuration?.takeIf { it in durations }
            ?: AuctionsFS.DEFAULT_AUCTION_DURATION.takeIf { it in durations }
            ?: durations.first()
        _uiData = MutableStateFlow(UiData(durations, selected))
        uiData = _uiData.asStateFlow()
    }

    /** The prefilled starting price, as the price field first shows it. */
    val initialPrice: String? = price?.stripTrailingZeros()?.toPlainString()

    /**
     * The chips only pass durations from the list.
     */
    fun onDurationSelected(durationSeconds: Int) {
        _uiData.update { it.copy(selectedDuration = durationSeconds) }
    }

    fun onPriceChanged(text: String?) {
        // For example, " 12.5 " gives 12.5, while "" or "abc" gives null.
        price = text?.trim()?.toBigDecimalOrNull()
        // The error is cleared only while one is showing and only once a positive amount is typed:
        // typing "0" keeps it, and "5" clears it.
        if (_uiData.value.priceError != null && price.isPositive()) {
            _uiData.update { it.copy(priceError = null) }
        }
    }

    fun onCtaClicked() {
        val amount = price
        // Null, zero and negative amounts all show EmptyPrice, and nothing is sent.
        if (!amount.isPositive()) {
            _uiData.update { it.copy(priceError = PriceError.EmptyPrice) }
            return
        }
        // This cannot fail, as isPositive has checked for null; the extension call does not
        // smart-cast amount.
        val basePrice = Money(requireNotNull(amount), currency)
        // The duration is read before the launch, so a chip tapped while the request runs does not
        // change what is sent or returned.
        val duration = _uiData.value.selectedDuration
        viewModelScope.launch {
            offerUiEvent(UiEvent.Loading(true))
            try {
                val auction = when (pageInfo.mode) {
                    // The response's data is the started auction, which goes back in the
                    // PageResult.
                    CreateAuctionBottomSheet.Mode.START_AUCTION -> liveStreamRepository.createAuction(
                        CreateAuctionPayload(
                            userId = pageInfo.creatorId,
                            showId = pageInfo.channelId,
                            objectId = requireNotNull(pageInfo.listingId) { "An auction needs a listing" },
                            objectType = pageInfo.sourcePage,
                            basePriceAmount = basePrice,
                            durationSeconds = duration,
                            sizeId = pageInfo.listingSize,
                        )
                    ).data

                    // A null listing id throws inside the try, so it is shown as an error like a
                    // failed request.
                    CreateAuctionBottomSheet.Mode.PREFILL -> {
                        liveStreamRepository.updateTaggedPost(
                            pageInfo.channelId,
                            requireNotNull(pageInfo.listingId) { "Auction details belong to a listing" },
                            basePrice,
                            duration
                        )
                        // Saving details starts nothing, so the PageResult carries no auction.
                        null
                    }
                }
                // Loading is turned off before Finish, so the spinner does not outlive the sheet's
                // answer.
                offerUiEvent(UiEvent.Loading(false))
                offerUiEvent(
                    Finish(
                        CreateAuctionBottomSheet.PageResult(
                            mode = pageInfo.mode,
                            listingId = pageInfo.listingId,
                            auctionPrice = basePrice,
                            auctionDurationInSeconds = duration,
                            auction = auction,
                        )
                    )
                )
            } catch (e: Exception) {
                offerUiEvent(UiEvent.Loading(false))
                // Any exception, the requireNotNull checks included, is turned into the app's
                // error form before it is shown.
                offerUiEvent(UiEvent.Error(DravadorExceptionUtils.toUiErrorData(DravadorExceptionUtils.toDravadorException(e))))
            }
        }
    }

    /**
     * Comparison uses compareTo, so 0.00 counts as zero whatever its scale, and null is never
     * positive.
     */
    private fun BigDecimal?.isPositive() = this != null && this > BigDecimal.ZERO

    /**
     * The fragment's arguments seed the SavedStateHandle, which is where "page_info" is read from.
     */
    class Factory(private val fragment: PMFragment) :
        AbstractSavedStateViewModelFactory(fragment, fragment.arguments) {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
            // Throws when the sheet was opened without "page_info".
            val pageInfo = requireNotNull(handle.get<CreateAuctionBottomSheet.PageInfo>("page_info")) {
                "Value for \"page_info\" not present"
            }
            // The domain falls back to the home domain when the listing has none; it picks the
            // auction settings and the last-resort currency.
            return CreateAuctionViewModel(
                pageInfo = pageInfo,
                domain = pageInfo.listingDomain ?: fragment.homeDomain.toNew(),
                auctionsFS = fragment.fragmentComponent.featureManager.auctionsFs,
                liveStreamRepository = fragment.fragmentComponent.liveStreamRepository,
            ) as T
        }
    }
}
