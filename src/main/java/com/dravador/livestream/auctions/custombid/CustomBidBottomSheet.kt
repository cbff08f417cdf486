/*
 * The sheet a viewer opens from "custom bid" during an auction: the listing's title, the time the
 * auction has left (from the live show's shared auction state; the sheet closes when the auction
 * ends), and the amount to bid, typed or stepped by the auction's increment, never below the
 * lowest bid the auction takes. Submitting places the bid (CustomBidViewModel) and answers the
 * live show with RESULT_OK: no extras for a placed bid, or the error (LAUNCH_ERROR_MODEL) and the
 * amount (CUSTOM_BID_AMOUNT) for one that was refused.
 */
package com.dravador.livestream.auctions.custombid

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import com.dravador.app.R
import com.dravador.app.databinding.BottomSheetCustomBidBinding
import com.dravador.core.string.getString
import com.dravador.core.util.flow.observeOnStartIn
import com.dravador.core.viewmodel.observeUiEventIn
import com.dravador.livestream.auctions.CurrentAuctionData
import com.dravador.models.domains.Domain
import com.dravador.models.domains.Money
import com.dravador.models.livestream.auction.AuctionState
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.fragments.livestream.viewmodel.LiveShowCustomBidSharedViewModel
import com.dravador.utils.event_tracking.EventProperties
import com.dravador.utils.tracking.eventPropertiesOf
import com.dravador.utils.view.handleDefaults
import com.dravador.utils.view.viewBinding
import kotlinx.coroutines.flow.onEach
import kotlinx.parcelize.Parcelize

class CustomBidBottomSheet : PMFragment() {

    /**
     * Put under "page_info" by the live show: the auction, the listing's title and domain, the
     * lowest bid the auction takes now and the step of the + and - buttons.
     */
    @Parcelize
    data class PageInfo(
        val auctionId: String,
        val showId: String,
        val listingTitle: String,
        val listingDomain: Domain,
        val minimumBid: Money,
        val bidIncrement: Money,
    ) : Parcelable

    private val binding by viewBinding(BottomSheetCustomBidBinding::bind)

    private val viewModel: CustomBidViewModel by viewModels { CustomBidViewModel.Factory(this) }

    /** Owned by the live show that opened this sheet, which copies each auction state in. */
    private val auctionViewModel by viewModels<LiveShowCustomBidSharedViewModel>(ownerProducer = { pmTargetFragment!! })

    private val pageInfo: PageInfo
        get() = requireNotNull(requireArguments().getParcelable<PageInfo>("page_info")) {
            "Parcelable for \"page_info\" not found."
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        hideActionBar(true)
        return inflater.inflate(R.layout.bottom_sheet_custom_bid, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val info = pageInfo
        with(binding) {
            listingTitle.text = info.listingTitle
            pricePrefix.text = info.minimumBid.currency.symbol
            increment.setOnClickListener { viewModel.onIncrementClicked() }
            decrement.setOnClickListener { viewModel.onDecrementClicked() }
            customPrice.doAfterTextChanged { viewModel.onBidEntered(it?.toString().orEmpty()) }
            submitBid.text = getString(R.string.place_custom_bid)
            submitBid.setOnClickListener {
                hideKeyboard(customPrice)
                viewModel.onSubmitClicked()
            }
        }

        viewModel.uiData.onEach { uiData ->
            val amount = uiData.bid.value.stripTrailingZeros().toPlainString()
            binding.price.text = getString(com.dravador.resources.R.string.suggested_bid, info.minimumBid.currency.symbol + amount)
            if (binding.customPrice.text.toString() != amount && !binding.customPrice.hasFocus()) {
                binding.customPrice.setText(amount)
            }
            binding.decrement.isEnabled = uiData.canDecrement
        }.observeOnStartIn(viewLifecycleOwner)

        auctionViewModel.auctionData.onEach { auction ->
            binding.timer.text = auction?.timerValue?.let { binding.timer.context.getString(it) }.orEmpty()
            if (auction == null || auction.auctionState == AuctionState.COMPLETED ||
                auction.timerState == CurrentAuctionData.TimerState.ENDED
            ) {
                passBackResultsV2(Activity.RESULT_CANCELED, Intent())
            }
        }.observeOnStartIn(viewLifecycleOwner)

        viewModel.uiEvents.onEach { event ->
            when (event) {
                is CustomBidViewModel.BidResult -> passBackResultsV2(
                    Activity.RESULT_OK,
                    Intent().apply {
                        event.errorModel?.let {
                            putExtra("LAUNCH_ERROR_MODEL", it)
                            putExtra("CUSTOM_BID_AMOUNT", event.bidAmount)
                        }
                    }
                )
                else -> handleDefaults(event)
            }
        }.observeUiEventIn(viewLifecycleOwner)
    }

    override fun getTrackingScreenName(): String = "custom_bid"

    override fun getTrackingType(): String = "action_sheet"

    override fun getTrackingProperties(): EventProperties<String, Any> =
        eventPropertiesOf("show_id" to pageInfo.showId, "auction_id" to pageInfo.auctionId)
}
