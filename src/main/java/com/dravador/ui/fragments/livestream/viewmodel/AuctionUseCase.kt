/*
 * Keeps a shared CurrentAuctionData store in step with the live chat's current auction, and
 * derives a UI state for the auction panel. The init block starts collecting as soon as the object
 * is built, so the store is written before any screen reads it. auctionUiState combines the chat's
 * auction with the store's data and maps each auction into one of four states. timer hands out the
 * store's data flow unchanged. cleanupAuctionData lets callers clear the store outside the
 * chat-driven path.
 */
package com.dravador.ui.fragments.livestream.viewmodel

import com.dravador.core.string.Format
import com.dravador.core.string.StringOnly
import com.dravador.core.string.StringResOnly
import com.dravador.livestream.auctions.CurrentAuctionData
import com.dravador.models.domains.Domain
import com.dravador.models.domains.Money
import com.dravador.models.livestream.auction.AuctionState
import com.dravador.models.livestream.auction.Bidder
import com.dravador.resources.R
import com.dravador.ui.fragments.livestream.models.LiveChatHandler
import com.dravador.utils.asWholeNumber
import java.time.ZonedDateTime
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn

/**
 * Both the init collector and the eagerly shared state flow run in the given scope, so they stay
 * active until that scope is cancelled. The dispatcher only affects the UI state mapping.
 */
class AuctionUseCase(
    private val currentAuctionData: CurrentAuctionData,
    private val userHomeDomain: Domain,
    liveChatHandler: LiveChatHandler,
    scope: CoroutineScope,
    dispatcher: CoroutineDispatcher = Dispatchers.Default) {

    /**
     * Header data for a bid: the bidder's picture URL, their user name and a string resource for
     * the status line.
     */
    data class AuctionStatusMessage(
        val bidWinnerAvatar: String?,
        val bidderName: String,
        val auctionMessage: Format?
    )

    /**
     * The four variants come from two choices: whether the auction is ACTIVE or COMPLETED, and
     * whether it has a highest bid.
     */
    sealed interface AuctionUiState {
        val auctionId: String
        val auctionBidValue: Format
        val auctionStatusMessage: AuctionStatusMessage?
        val currentBidAmount: Money
        val auctionState: AuctionState

        data class AuctionActiveWithoutBid(
            override val auctionId: String,
            override val auctionBidValue: Format,
            override val auctionStatusMessage: AuctionStatusMessage?,
            override val currentBidAmount: Money,
            override val auctionState: AuctionState
        ): AuctionActiveState

        data class AuctionActiveWithBid(
            override val auctionId: String,
            override val auctionBidValue: Format,
            override val auctionStatusMessage: AuctionStatusMessage?,
            override val currentBidAmount: Money,
            override val auctionState: AuctionState,
            val bidder: Bidder,
            val bidCreatedAt: String
        ): AuctionActiveState

        /**
         * Lets callers treat both active variants alike, whether or not a bid exists.
         */
        sealed interface AuctionActiveState: AuctionUiState

        data class AuctionEndedWithoutBid(
            override val auctionId: String,
            override val auctionBidValue: Format,
            override val auctionStatusMessage: AuctionStatusMessage?,
            override val currentBidAmount: Money,
            override val auctionState: AuctionState
        ): AuctionUiState

        data class AuctionEndedWithBid(
            override val auctionId: String,
            override val auctionBidValue: Format,
            override val auctionStatusMessage: AuctionStatusMessage?,
            override val currentBidAmount: Money,
            override val auctionState: AuctionState,
            val winner: Bidder,
            val auctionEndTime: ZonedDateTime,
            val bidCreatedAt: String
        ): AuctionUiState
    }

    /**
     * The store is cleared when there is no auction or its state is null. It is overwritten when
     * the state is ACTIVE or COMPLETED. Because the when has no else branch, any other state
     * leaves the store as it was.
     */
    init {
        liveChatHandler.getCurrentAuction()
            .onEach { auctionState ->
                val auction = auctionState?.auction
                val currentState = auction?.state
                when {
                    auction == null || currentState == null -> {
                        currentAuctionData.cleanupCurrentAuctionData()
                    }
                    currentState == AuctionState.COMPLETED || currentState == AuctionState.ACTIVE -> {
                        val auctionId = auction.id
                        val highestBidInfo = auction.highestBidInfo
                        // A highest bid takes priority, and the base price is the fallback. For
                        // example, a base price of 10 with no bids stores StartingBid(10). A
                        // highest bid of 25 stores HighestBid(25).
                        val currentBid = highestBidInfo?.bidAmount?.let { CurrentAuctionData.CurrentBid.HighestBid(it) }
                            ?: CurrentAuctionData.CurrentBid.StartingBid(auction.basePriceAmount)
                        currentAuctionData.update(
                            auctionId = auctionId,
                            localCurrentBid = currentBid,
                            timeToEnd = auction.endAt,
                            auctionState = auction.state,
                            bidder = highestBidInfo?.bidder,
                        )
                    }
                }
            }.launchIn(scope)
    }

    /**
     * The store's value is ignored; its emissions only trigger a recomputation. Every field comes
     * from the chat's auction. With Eagerly, sharing starts at once, and null is emitted until the
     * first combined value arrives.
     */
    val auctionUiState: StateFlow<AuctionUiState?> =
        combine(
            liveChatHandler.getCurrentAuction(),
            currentAuctionData.auctionData
        ) { currentAuction, _ ->
            val auction = currentAuction?.auction
            val highestBidder = auction?.highestBidInfo
            // A missing auction gives null, which is the same as the initial value of stateIn.
            if (auction != null) {
                when (auction.state) {
                    AuctionState.ACTIVE ->
                        if (highestBidder == null) {
                            // With no bids, the displayed value and currentBidAmount both come
                            // from the base price. No status message is shown.
                            AuctionUiState.AuctionActiveWithoutBid(
                                auctionId = auction.id,
                                auctionBidValue = StringOnly(
                                    auction.basePriceAmount.asWholeNumber(
                                        domain = userHomeDomain,
                                    )),
                                auctionStatusMessage = null,
                                currentBidAmount = auction.basePriceAmount,
                                auctionState = auction.state
                            )
                        } else {
                            // The displayed value and currentBidAmount come from the highest bid.
                            // The header uses the highest-bid status text.
                            AuctionUiState.AuctionActiveWithBid(
                                auctionId = auction.id,
                                auctionBidValue = StringOnly(
                                    highestBidder.bidAmount.asWholeNumber(
                                        domain = userHomeDomain,
                                    )),
                                auctionStatusMessage = AuctionStatusMessage(
                                    highestBidder.bidder.pictureUrl,
                                    highestBidder.bidder.userName,
                                    StringResOnly(R.string.highest_bid_status)
                                ),
                                currentBidAmount = highestBidder.bidAmount,
                                auctionState = auction.state,
                                bidder = highestBidder.bidder,
                                bidCreatedAt = highestBidder.createdAt
                            )
                        }
                    // A completed auction maps to one of the ended variants. With a bid, the
                    // bidder becomes the winner and endAt is kept as the end time.
                    AuctionState.COMPLETED -> {
                        if (highestBidder == null) {
                            AuctionUiState.AuctionEndedWithoutBid(
                                auctionId = auction.id,
                                auctionBidValue = StringOnly(
                                    auction.basePriceAmount.asWholeNumber(
                                        domain = userHomeDomain,
                                    )),
                                auctionStatusMessage = null,
                                currentBidAmount = auction.basePriceAmount,
                                auctionState = auction.state
                            )
                        } else {
                            // The displayed value and currentBidAmount come from the highest bid.
                            // The header uses the won-bid status text.
                            AuctionUiState.AuctionEndedWithBid(
                                auctionId = auction.id,
                                auctionBidValue = StringOnly(
                                    highestBidder.bidAmount.asWholeNumber(
                                        domain = userHomeDomain,
                                    )),
                                auctionStatusMessage = AuctionStatusMessage(
                                    highestBidder.bidder.pictureUrl,
                                    highestBidder.bidder.userName,
                                    StringResOnly(R.string.won_bid_status)
                                ),
                                currentBidAmount = highestBidder.bidAmount,
                                auctionState = auction.state,
                                winner = highestBidder.bidder,
                                auctionEndTime = auction.endAt,
                                bidCreatedAt = highestBidder.createdAt
                            )
                        }
                    }
                }
            } else {
                null
            }
        }.flowOn(dispatcher)
            .stateIn(scope, SharingStarted.Eagerly, null)

    /**
     * The raw store flow is handed out without mapping, so it reflects the updates written in init
     * and any cleanup.
     */
    val timer = currentAuctionData.auctionData

    /**
     * Clears the store at once. Any later chat emission with an ACTIVE or COMPLETED auction writes
     * it again through the init collector.
     */
    fun cleanupAuctionData() {
        currentAuctionData.cleanupCurrentAuctionData()
    }
}
