/*
 * The sheet a host opens on a listing of their show to auction it (START_AUCTION), or, before the
 * show, to set the auction details the listing will start with (PREFILL). It shows the listing
 * (cover shot, title and, if asked, its price), the auction durations to pick from and the
 * starting price; the CTA hands both to CreateAuctionViewModel, and when the auction is started
 * or the details saved the sheet answers the live show with RESULT_OK and a PageResult under
 * "RESULT".
 */
package com.dravador.livestream.auctions.create

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import com.dravador.app.R
import com.dravador.app.databinding.BottomSheetCreateAuctionBinding
import com.dravador.app.databinding.LivestreamDurationItemBinding
import com.dravador.core.util.flow.observeOnStartIn
import com.dravador.core.viewmodel.observeUiEventIn
import com.dravador.data_model.models.toNew
import com.dravador.models.domains.Domain
import com.dravador.models.domains.Money
import com.dravador.models.livestream.auction.Auction
import com.dravador.ui.fragments.PMFragment
import com.dravador.utils.asWholeNumber
import com.dravador.utils.event_tracking.EventProperties
import com.dravador.utils.tracking.eventPropertiesOf
import com.dravador.utils.view.handleDefaults
import com.dravador.utils.view.viewBinding
import kotlinx.coroutines.flow.onEach
import kotlinx.parcelize.Parcelize

class CreateAuctionBottomSheet : PMFragment() {

    enum class Mode {
        /** Starts the auction in the show now. */
        START_AUCTION,

        /** Saves the details the listing's auction will start with. */
        PREFILL,
    }

    /** What the live show puts under "page_info". */
    @Parcelize
    data class PageInfo(
        val mode: Mode,
        val creatorId: String,
        val listingId: String?,
        val sourcePage: String,
        val channelId: String,
        val listingDomain: Domain?,
        val showMode: String,
        val viewerCount: Int,
        val listingSize: String?,
        val auctionDurationInSeconds: Int?,
        val auctionPrice: Money?,
        val listingCoverUrl: String?,
        val listingTitle: String?,
        val listingPrice: Money?,
        val showListingPrice: Boolean,
    ) : Parcelable

    /** The answer under "RESULT": the details, and the auction when one was started. */
    @Parcelize
    data class PageResult(
        val mode: Mode,
        val listingId: String?,
        val auctionPrice: Money,
        val auctionDurationInSeconds: Int,
        val auction: Auction?,
    ) : Parcelable

    private val binding by viewBinding(BottomSheetCreateAuctionBinding::bind)

    private val viewModel: CreateAuctionViewModel by viewModels { CreateAuctionViewModel.Factory(this) }

    private val pageInfo: PageInfo
        get() = requireNotNull(requireArguments().getParcelable<PageInfo>("page_info")) {
            "Parcelable for \"page_info\" not found."
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        hideActionBar(true)
        return inflater.inflate(R.layout.bottom_sheet_create_auction, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val info = pageInfo
        with(binding) {
            checkoutHeader.text = getString(
                if (info.mode == Mode.PREFILL) com.dravador.resources.R.string.add_auction_details
                else com.dravador.resources.R.string.auction_details
            )
            listingTitle.text = info.listingTitle.orEmpty()
            info.listingCoverUrl?.let { listingCoverShot.loadImage(it) }
            val price = info.listingPrice
            listingPrice.isVisible = info.showListingPrice && price != null
            if (price != null) listingPrice.text = price.asWholeNumber(info.listingDomain ?: homeDomain.toNew())
            startingPrice.hint = getString(R.string.auction_starting_price)
            if (savedInstanceState == null) viewModel.initialPrice?.let { startingPrice.text = it }
            startingPrice.requireEditText().doAfterTextChanged { viewModel.onPriceChanged(it?.toString()) }
            ctaButton.text = getString(
                if (info.mode == Mode.PREFILL) com.dravador.resources.R.string.done else R.string.start_auction
            )
            ctaButton.setOnClickListener {
                hideKeyboard(startingPrice)
                viewModel.onCtaClicked()
            }
        }

        viewModel.uiData.onEach { uiData ->
            showDurations(uiData.durations, uiData.selectedDuration)
            binding.startingPrice.error = when (uiData.priceError) {
                PriceError.EmptyPrice -> getString(R.string.auction_starting_price_required)
                is PriceError.InvalidPrice -> getString(
                    R.string.auction_starting_price_too_low,
                    uiData.priceError.minSellingPrice.asWholeNumber(info.listingDomain ?: homeDomain.toNew())
                )
                null -> null
            }
        }.observeOnStartIn(viewLifecycleOwner)

        viewModel.uiEvents.onEach { event ->
            when (event) {
                is CreateAuctionViewModel.Finish ->
                    passBackResultsV2(Activity.RESULT_OK, Intent().putExtra("RESULT", event.result))
                else -> handleDefaults(event)
            }
        }.observeUiEventIn(viewLifecycleOwner)
    }

    /** One chip a duration, in seconds; the picked one is selected. */
    private fun showDurations(durations: List<Int>, selected: Int) {
        val container = binding.durationsContainer
        container.removeAllViews()
        durations.forEach { seconds ->
            val item = LivestreamDurationItemBinding.inflate(layoutInflater, container, true).root
            item.text = getString(R.string.auction_duration_seconds, seconds)
            item.isSelected = seconds == selected
            item.setOnClickListener { viewModel.onDurationSelected(seconds) }
        }
    }

    override fun getTrackingScreenName(): String =
        if (pageInfo.mode == Mode.PREFILL) "prefill_auction_details" else "create_auction"

    override fun getTrackingType(): String = "action_sheet"

    override fun getTrackingProperties(): EventProperties<String, Any> = with(pageInfo) {
        eventPropertiesOf(
            "show_id" to channelId,
            "listing_id" to listingId,
            "show_mode" to showMode,
            "viewer_count" to viewerCount,
        )
    }
}
