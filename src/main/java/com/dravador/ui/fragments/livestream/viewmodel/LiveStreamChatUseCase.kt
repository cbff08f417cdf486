/*
 * Runs the chat side of a live show. It fetches a chat token, joins the handler's channel,
 * collects the handler's many flows (messages, viewer counts, polls, mutes, invitations, status)
 * and republishes them as StateFlows for the UI. The current user's own chat events (messages,
 * joins, follows, featured media, referrals, chat clearing) go out through the same handler, and
 * the ones that succeed are mirrored into the local message list, newest first at index 0. A large
 * combine merges the featured listing, auction state, connection, show activity, visibility, swipe
 * progress and online users into one listing card model. As a side effect it appends bid and
 * winner lines to chat, tracking the last auction state and highest bid so each line appears once.
 * setupChatForViewerCount must run first, because it is the only caller of setupUiObservers, and
 * nothing from the handler reaches these flows before then.
 */
package com.dravador.ui.fragments.livestream.viewmodel

import androidx.lifecycle.SavedStateHandle
import com.dravador.core.error.ErrorType
import com.dravador.core.error.DravadorExceptionUtils
import com.dravador.core.string.Format
import com.dravador.core.string.StringOnly
import com.dravador.core.string.StringResArgs
import com.dravador.core.string.StringResOnly
import com.dravador.core.viewmodel.UiEvent
import com.dravador.data.models.nested.AuctionFSData
import com.dravador.data.models.nested.AuctionsFS
import com.dravador.data.models.nested.getQuickBidIncrementAmount
import com.dravador.livestream.auctions.winner.AuctionWinnerActionSheet
import com.dravador.local.data.store.session.SessionStore
import com.dravador.models.domains.Domain
import com.dravador.models.domains.Money
import com.dravador.models.listing.inventory.InventoryStatus
import com.dravador.models.listing.size.getSizeSetForDisplay
import com.dravador.models.livestream.CameraState
import com.dravador.models.livestream.HostInvitation
import com.dravador.models.livestream.HostSuggestedShow
import com.dravador.models.livestream.ShowFeaturedListing
import com.dravador.models.livestream.Token
import com.dravador.models.livestream.auction.AuctionState
import com.dravador.models.livestream.auction.Bidder
import com.dravador.models.livestream.channel.ChannelAttribute
import com.dravador.models.livestream.chat.ChatType
import com.dravador.models.livestream.chat.ClearChatStream
import com.dravador.models.livestream.chat.ClearChatStreamData
import com.dravador.models.livestream.chat.ContentType
import com.dravador.models.livestream.chat.FeaturedMedia
import com.dravador.models.livestream.chat.FeaturedMediaData
import com.dravador.models.livestream.chat.FeaturedMediaModel
import com.dravador.models.livestream.chat.FollowedUser
import com.dravador.models.livestream.chat.ReactionMessage
import com.dravador.models.livestream.chat.ReferralJoin
import com.dravador.models.livestream.chat.ReferralJoinData
import com.dravador.models.livestream.chat.ReferringUser
import com.dravador.models.livestream.chat.TaggedUser
import com.dravador.models.livestream.chat.Unknown
import com.dravador.models.livestream.chat.UserDetails
import com.dravador.models.livestream.chat.UserJoined
import com.dravador.models.livestream.chat.UserJoinedData
import com.dravador.models.livestream.chat.UserMessage
import com.dravador.models.livestream.chat.UserMessageData
import com.dravador.models.livestream.chat.ViewerFollow
import com.dravador.models.livestream.chat.ViewerFollowData
import com.dravador.models.livestream.polls.PollState
import com.dravador.models.network.error.ErrorType as NetworkErrorType
import com.dravador.repository.v2.livestream.LiveStreamRepository
import com.dravador.resources.R
import com.dravador.ui.fragments.base.StandardDialog
import com.dravador.ui.fragments.livestream.chat.ChatMessageUiModel
import com.dravador.ui.fragments.livestream.coHost.GeneralPopupType
import com.dravador.ui.fragments.livestream.models.FeaturedListingCreator
import com.dravador.ui.fragments.livestream.models.FeaturedListingUiModel
import com.dravador.ui.fragments.livestream.models.LiveChatHandler
import com.dravador.ui.fragments.livestream.models.SwipeToBidUiState
import com.dravador.ui.fragments.livestream.polls.OptionModel
import com.dravador.ui.fragments.livestream.polls.PollModel
import com.dravador.ui.fragments.livestream.polls.toOptionModel
import com.dravador.ui.fragments.livestream.polls.updateVote
import com.dravador.ui.fragments.livestream.suggestedusers.SuggestedUserModel
import com.dravador.ui.fragments.livestream.supportshow.models.ReferringUserChatData
import com.dravador.utils.asWholeNumber
import com.dravador.utils.getShortNotation
import com.dravador.utils.toDisplayFormat
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.tracking.TrackingData
import java.util.UUID
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Owns the chat, poll, invitation and featured-listing state for one show. The function parameters
 * call back into the owning screen to emit events, toggle panels and set error state. The
 * StateFlow parameters are read on demand through .value, while the plain Flow parameters are
 * consumed only by the featured listing combine. The unmarked constructor parameters are used only
 * while the instance is built.
 */
class LiveStreamChatUseCase(
    val liveChatHandler: LiveChatHandler,
    private val liveStreamRepository: LiveStreamRepository,
    val showId: String,
    private val offerUiEvent: (UiEvent) -> Unit,
    private val sessionStore: SessionStore,
    val userId: String,
    val scope: CoroutineScope,
    private val showUserId: String,
    private val homeDomain: Domain,
    private val viewingDomain: Domain,
    private val isHost: Boolean,
    private val auctionFS: AuctionsFS?,
    private val isAuctionSwipeToBidFSEnabled: Boolean,
    internal val showHostId: String,
    private val isBundlingEnabled: Boolean,
    private val userInteractions: LinkedHashMap<String, SuggestedUserModel>,
    private val loggedInUsername: String,
    private val creatorUsername: String,
    private val updatePendingCoHostInviteVisibility: (Boolean) -> Unit,
    private val updatePollOptionsVisibility: (pollId: String?) -> Unit,
    private val setErrorState: (Format, String) -> Unit,
    private val checkForAppUpdate: () -> Unit,
    private val isHostPrimaryDevice: StateFlow<Boolean>,
    private val isShowLive: StateFlow<Boolean>,
    private val savedStateHandle: SavedStateHandle,
    isPostSubmissionsEnabled: Boolean,
    enableBuyNow: Boolean,
    viewerCountFromServer: Int,
    auctionUseCase: AuctionUseCase,
    isShowActive: Flow<Boolean>,
    isFeatureListingVisible: Flow<Boolean>,
    updateFeatureListingUiVisibility: (listingId: String, creatorId: String) -> Unit,
    removeCoHost: () -> Unit,
    isGuestListingSlideShowEnabled: Boolean,
) : LiveShowChannelUseCase(showUserId, liveChatHandler, scope) {

    // Shared constants for mention parsing, message ordering, the viewer cache size, chat
    // providers and the saved-state key.
    companion object {
        val SERVER_MENTION_REGEX = "\\B@\\w{3,15}\\b".toRegex()
        /**
         * Every insert goes to the front, so _userMessages is always ordered newest first.
         */
        private const val INDEX_TO_ADD_CHAT_MESSAGES = 0

        /**
         * Upper bound on activeViewers. Once the map passes it, the oldest entry is evicted.
         */
        private const val MAX_CACHED_USERS = 100

        /**
         * Sent with every token request and checked against the provider in the token response. A
         * response naming a provider outside this list triggers the upgrade prompt.
         */
        val SUPPORTED_CHAT_PROVIDERS = listOf("ag")

        /**
         * SavedStateHandle key under which the locked swipe bid amount is kept, so it survives
         * process recreation.
         */
        private const val SWIPE_LOCK_BID_AMOUNT = "SWIPE_LOCK_BID_AMOUNT"
    }

    // Compared with userId to grant co-host treatment in cameraState and in the listing card. Code
    // outside this class assigns it.
    var coHostId: String? = null
    // While true, a removed invitation does not show the host the "declined" alert.
    var inviteCanceled = false
    // Users picked from suggestions while a message is being typed. At send time the list is
    // filtered to the names still mentioned, and it is reset to null after every send attempt,
    // whether it is sent or muted.
    private var chatMessageTaggedUsers: MutableList<SuggestedUserModel>? = null
    // Option the current user voted for in the current poll. It is cleared when a poll with a
    // different id arrives or the poll becomes empty.
    var voteOptionId: String? = null
    // Auction state seen on the previous emission of the listing combine, or null when no auction
    // was seen. A non-null value is required before bid lines are appended. An ACTIVE value is
    // required before a winner line is appended.
    private var currentAuctionState: AuctionState? = null
    // Highest bid already reflected in chat. A bid line is added only when the incoming amount
    // differs from this value.
    private var currentHighestBid: Money? = null
    // Updated from the muted-users flow. While true, outgoing messages are not sent to the
    // channel.
    private var isMuted: Boolean = false
    // True once the poll flow has produced anything other than Init. It limits
    // updatePollOptionsVisibility to the first non-Init emission after start or after an Init.
    private var receivedPollData = false

    // Latest show status message from the handler, or null until one arrives.
    private val _statusUpdates = MutableStateFlow<ChannelAttribute.ShowStatusMessage?>(null)
    val statusUpdates = _statusUpdates.asStateFlow()

    // Chat list shown to the user, newest at index 0. Every writer copies the list and assigns a
    // new one, so collectors always receive a fresh instance.
    private val _userMessages = MutableStateFlow(listOf<ChatMessageUiModel>())
    val userMessages = _userMessages.asStateFlow()

    // Replays the last set so that late collectors, including the featured listing combine, get
    // the current value. Null passes through when the handler has no map and is treated as empty
    // in the combine.
    private val _onlineUsers = MutableSharedFlow<Set<String>?>(1)
    val onlineUsers = _onlineUsers.asSharedFlow()

    // Show the host currently suggests, taken from the handler's data.
    private val _hostSuggestedShow = MutableStateFlow<HostSuggestedShow?>(null)
    val hostSuggestedShow = _hostSuggestedShow.asStateFlow()

    // Name of the latest joiner, padded with a space on each side for display.
    private val _joinedUsername =
        MutableStateFlow<Format?>(null)
    val joinedUsername = _joinedUsername.asStateFlow()

    // Latest follow event shown in the UI, whether from the current user or received from others.
    private val _viewerFollowedUiModel =
        MutableStateFlow<ViewerFollowModel?>(null)
    val viewerFollowedUiModel = _viewerFollowedUiModel.asStateFlow()

    // Referring users keyed by referring show id. Only the first join that carries a given show id
    // produces a referral message.
    private val showReferringUsers = mutableMapOf<String, ReferringUserChatData>()

    // Mirrors the handler's disconnected flag. While it is true, featuredListingUiData emits null.
    private val _userDisconnected = MutableStateFlow(false)
    val userDisconnected = _userDisconnected.asStateFlow()

    // Current poll header. It is null when there is no poll, and each option model below is null
    // when that slot is unused.
    private val _pollModel =
        MutableStateFlow<PollModel?>(null)
    val pollModel = _pollModel.asStateFlow()

    private val _option1Model =
        MutableStateFlow<OptionModel?>(null)
    val option1Model = _option1Model.asStateFlow()

    private val _option2Model =
        MutableStateFlow<OptionModel?>(null)
    val option2Model = _option2Model.asStateFlow()

    private val _option3Model =
        MutableStateFlow<OptionModel?>(null)
    val option3Model = _option3Model.asStateFlow()

    private val _option4Model =
        MutableStateFlow<OptionModel?>(null)
    val option4Model = _option4Model.asStateFlow()

    // Pending co-host invitations from the handler. It is kept so that checkForCoHostInvite can
    // show the dialog again later.
    private val _hostInvitations = MutableStateFlow(emptyList<HostInvitation>())
    val hostInvitations = _hostInvitations.asStateFlow()

    // Most recent chatters come first, because activeViewers is reversed, followed by
    // userInteractions in insertion order. With chatters A then B and one interaction C, the
    // result is B, A, C. A user never appears twice, because chatters are removed from
    // userInteractions.
    fun getSuggestedUsers() = activeViewers.values.reversed() + userInteractions.values

    // Insertion-ordered map. A chatter is removed and re-inserted on each message, which moves
    // them to the end, so the first key is always the longest-silent chatter.
    private val activeViewers = LinkedHashMap<String, SuggestedUserModel>()

    // Unwraps the handler's featured listing. On each non-null listing it reports the listing and
    // creator ids to the visibility callback. Eager start means collection begins at construction,
    // before any observer subscribes.
    val featuredListingState: StateFlow<ShowFeaturedListing?> = liveChatHandler.getFeaturedListings().map { featuredListings ->
        return@map featuredListings?.listings?.firstOrNull()
    }.onEach { listing ->
        listing?.let { updateFeatureListingUiVisibility(it.id, it.creatorId) }
    }.stateIn(
        scope = scope,
        started = SharingStarted.Eagerly,
        initialValue = null
    )

    // The show host's camera state from each featured-hosts emission (OFF when the host isn't
    // listed); each emission also records the co-host and removes a co-host no longer featured.
    val cameraState = LiveStreamChatUseCaseSpecialInlinedMap2(liveChatHandler.getFeaturedHosts(), this, removeCoHost).stateIn(
        scope = scope,
        started = SharingStarted.Eagerly,
        initialValue = null
    )

    // Creators whose auctions the current user has won during this session. With bundling on, it
    // switches their later auctions to the free shipping charges text.
    private val sellerIdsOfAuctionWins: MutableSet<String> = mutableSetOf()

    // Swipe-to-bid progress, with null meaning idle. It flows into the listing combine, so each
    // change rebuilds the card.
    private val _swipeStates = MutableStateFlow<SwipeStates?>(null)
    val swipeStates = _swipeStates.asStateFlow()

    // Seven sources are grouped into two triples plus the online users, so a three-flow combine
    // can take them all. combine waits for every source to emit once, so this stays null until
    // onlineUsers emits after setupUiObservers runs. The result is null when disconnected, when
    // the show is inactive or when there is no listing. Otherwise it builds the card, and along
    // the way it may append chat lines, launch the winner sheet and move currentAuctionState,
    // currentHighestBid and the swipe lock.
    val featuredListingUiData = combine(
        combine(
            featuredListingState,
            auctionUseCase.auctionUiState,
            userDisconnected
        ) { showFeatureListing, auctionUiState, isDisconnected ->
            return@combine Triple(showFeatureListing, auctionUiState, isDisconnected)
        },
        combine(isShowActive, isFeatureListingVisible, swipeStates) { a, b, c -> Triple(a, b, c) },
        onlineUsers
    ) { (showFeatureListing, auctionUiState, isDisconnected), (showActive, isFeatureListingVisible, swipeState), onlineUserIds ->
        if (!isDisconnected && showActive && showFeatureListing != null) {
            // A visible card gets the full model. A hidden card returns null below but still keeps
            // the bid bookkeeping current.
            if (isFeatureListingVisible) {
                // Every UI field starts at its hidden or disabled default. Each branch below turns
                // on only what its case needs.
                val listingPrice: Format
                var ctaBtnText: Format? = null
                var isCtaBtnEnabled = false
                var auctionBtnText: Format? = null
                var showAuctionItem = false
                var showBid = false
                var isBidEnabled = false
                var bidWinnerImageUrl: String? = null
                var bidderName: String? = null
                var auctionStatusText: Format? = null
                var additionalChargesText: Format? = null
                var nextBidAmount: Money? = null
                var createdTime: String? = null
                var showAchievement = false
                var swipeBtnText: Format? = null
                var swipeToBidUiState: SwipeToBidUiState? = null
                // Auction settings are looked up by the listing's origin domain. Missing data
                // disables auctions and request-to-auction.
                val auctionFsData: AuctionFSData? = auctionFS?.getAuctionFsData(showFeatureListing.originDomain)
                val enableAuction = auctionFsData?.enabled ?: false
                val enableRequestToAuction = auctionFsData?.isRequestToAuctionEnabled ?: false
                val itemSize = StringResArgs(
                    R.string.size_label,
                    *arrayOf(showFeatureListing.displaySize.getSizeSetForDisplay(homeDomain, viewingDomain))
                )
                val enableSwipeToBid = isAuctionSwipeToBidFSEnabled

                val status = showFeatureListing.inventory.status
                val isAvailable = status == InventoryStatus.AVAILABLE
                val isReserved = status == InventoryStatus.RESERVED
                val isNotForSale = status == InventoryStatus.NOT_FOR_SALE
                val isDroppingSoon = status == InventoryStatus.DROPPING_SOON
                // A var because any branch with an active auction, or an ended auction without a
                // bid, forces it back to false so the auction display replaces the sold state.
                var isListingSold = status == InventoryStatus.SOLD || status == InventoryStatus.SOLD_OUT
                val isOwnTile = userId == showFeatureListing.creatorId
                val isAuctionRequested = showFeatureListing.auctionRequested == true
                // Co-host checks go through coHostId, read afresh on every emission.
                val isCoHostCall = coHostId == userId

                // No auction for this listing. The first matching case decides the buttons. A host
                // or co-host on another user's tile sees "request to auction" only if the feature
                // is on and no request exists yet. On their own tile they see "auction item".
                if (auctionUiState == null) {
                    listingPrice = StringOnly(showFeatureListing.price.asWholeNumber(homeDomain))
                    val isPurchasable = isAvailable || isNotForSale || isDroppingSoon || isReserved
                    if ((isHost || isCoHostCall) && isPurchasable && enableAuction) {
                        showAchievement = true
                        if (!isOwnTile) {
                            if (enableRequestToAuction) {
                                auctionBtnText = StringResOnly(R.string.request_to_auction)
                                showAuctionItem = !isAuctionRequested
                            }
                        } else {
                            auctionBtnText = StringResOnly(R.string.auction_item)
                            showAuctionItem = true
                        }
                    } else if (!isHost && isOwnTile && isPurchasable && enableAuction && isAuctionRequested) {
                        auctionBtnText = StringResOnly(R.string.auction_item)
                        showAuctionItem = true
                    } else if (!isHost && !isOwnTile && isAvailable && enableBuyNow) {
                        ctaBtnText = StringResOnly(R.string.buy_now)
                        showAchievement = true
                    } else {
                        // In every other case, only the host sees achievements.
                        showAchievement = isHost
                    }
                    // The CTA is enabled for every no-auction case, even when ctaBtnText stays
                    // null.
                    isCtaBtnEnabled = true

                    // No auction is running for this listing
                    currentAuctionState = null
                    currentHighestBid = null
                } else {
                    // The quick increment is looked up from the whole-number part of the current
                    // bid. If that is missing, the minimum increment is used, and without auction
                    // data the fallback is 5. For a current bid of 25 with no auction data, the
                    // suggested bid becomes 30.
                    val bidIncrement = auctionFsData?.getQuickBidIncrementAmount(auctionUiState.currentBidAmount.value.toInt())
                        ?: auctionFsData?.minBidIncrementPrice
                        ?: 5

                    // The status message, when present, supplies the status text, bidder name and
                    // winner avatar for every auction state.
                    auctionUiState.auctionStatusMessage?.let { auctionStatusMessage ->
                        auctionStatusText = auctionStatusMessage.auctionMessage
                        bidderName = auctionStatusMessage.bidderName
                        bidWinnerImageUrl = auctionStatusMessage.bidWinnerAvatar
                    }
                    when (auctionUiState) {
                        is AuctionUseCase.AuctionUiState.AuctionActiveState -> {
                            // Auction is live
                            additionalChargesText =
                                if (isBundlingEnabled && sellerIdsOfAuctionWins.contains(showFeatureListing.creatorId)) {
                                    auctionFsData?.additionalChargesTextForFreeShipping?.let { StringOnly(it) }
                                        ?: StringResOnly(R.string.free_shipping_and_tax)
                                } else {
                                    auctionFsData?.additionalChargesText?.let { StringOnly(it) }
                                        ?: StringResOnly(R.string.shipping_and_tax)
                                }
                            listingPrice = auctionUiState.auctionBidValue

                            // Only viewers who are not host, co-host or the listing owner get
                            // bidding controls. The others see "auction in progress".
                            if (!isHost && !isCoHostCall && !isOwnTile) {
                                when (auctionUiState) {
                                    is AuctionUseCase.AuctionUiState.AuctionActiveWithBid -> {
                                        // The next suggested bid is the current highest bid plus
                                        // the increment, keeping the same currency.
                                        val suggestedBid = auctionUiState.currentBidAmount.run {
                                            copy(value = value + bidIncrement.toBigDecimal())
                                        }
                                        nextBidAmount = suggestedBid
                                        createdTime = auctionUiState.bidCreatedAt
                                        // With out-bid prevention on, the current highest bidder
                                        // cannot bid against themselves. The swipe control is
                                        // hidden and the CTA only reports their position.
                                        if (auctionFsData?.preventOutBidEnabled == true &&
                                            auctionUiState.bidder.id == userId
                                        ) {
                                            // Prevent out-bid is on and the current user holds the highest bid
                                            ctaBtnText = if (enableSwipeToBid) {
                                                StringResOnly(R.string.you_have_highest_bid)
                                            } else {
                                                StringResArgs(
                                                    R.string.suggested_bid,
                                                    *arrayOf(suggestedBid.asWholeNumber(homeDomain))
                                                )
                                            }
                                            swipeToBidUiState = SwipeToBidUiState.HideSwipeBid
                                        } else {
                                            if (enableSwipeToBid) {
                                                // IS_SWIPING and PLACING_BID show the locked amount,
                                                // so the label does not change under the user's
                                                // finger while a newer bid arrives. BID_PLACED and
                                                // idle show the freshly suggested bid. On this swipe
                                                // path isCtaBtnEnabled keeps its false default.
                                                when (swipeState) {
                                                    SwipeStates.PLACING_BID -> {
                                                        swipeToBidUiState = SwipeToBidUiState.HideSwipeBid
                                                        ctaBtnText = StringResArgs(
                                                            R.string.swipe_to_bid_format,
                                                            *arrayOf(requireNotNull(swipeLockBidAmount).asWholeNumber(homeDomain))
                                                        )
                                                    }
                                                    SwipeStates.BID_PLACED -> {
                                                        swipeToBidUiState = SwipeToBidUiState.ShowSwipeToBid
                                                        swipeBtnText = StringResArgs(
                                                            R.string.swipe_to_bid_format,
                                                            *arrayOf(suggestedBid.asWholeNumber(homeDomain))
                                                        )
                                                    }
                                                    SwipeStates.IS_SWIPING -> {
                                                        swipeToBidUiState = SwipeToBidUiState.ShowSwipeToBid
                                                        swipeBtnText = StringResArgs(
                                                            R.string.swipe_to_bid_format,
                                                            *arrayOf(requireNotNull(swipeLockBidAmount).asWholeNumber(homeDomain))
                                                        )
                                                    }
                                                    null -> {
                                                        swipeToBidUiState = SwipeToBidUiState.ShowSwipeToBid
                                                        swipeBtnText = StringResArgs(
                                                            R.string.swipe_to_bid_format,
                                                            *arrayOf(suggestedBid.asWholeNumber(homeDomain))
                                                        )
                                                    }
                                                }
                                            } else {
                                                ctaBtnText = StringResArgs(
                                                    R.string.suggested_bid,
                                                    *arrayOf(suggestedBid.asWholeNumber(homeDomain))
                                                )
                                                isCtaBtnEnabled = true
                                            }
                                            isBidEnabled = true
                                        }
                                    }
                                    is AuctionUseCase.AuctionUiState.AuctionActiveWithoutBid -> {
                                        // Without any bid, the suggested bid is the current amount
                                        // itself, with no increment added.
                                        val suggestedBid = auctionUiState.currentBidAmount
                                        nextBidAmount = suggestedBid
                                        if (enableSwipeToBid) {
                                            when (swipeState) {
                                                // Here BID_PLACED also keeps the CTA on the locked
                                                // amount. The swipe control returns only once the
                                                // state changes, for example to the with-bid branch.
                                                SwipeStates.PLACING_BID, SwipeStates.BID_PLACED -> {
                                                    swipeToBidUiState = SwipeToBidUiState.HideSwipeBid
                                                    ctaBtnText = StringResArgs(
                                                        R.string.swipe_to_bid_format,
                                                        *arrayOf(requireNotNull(swipeLockBidAmount).asWholeNumber(homeDomain))
                                                    )
                                                }
                                                SwipeStates.IS_SWIPING -> {
                                                    swipeToBidUiState = SwipeToBidUiState.ShowSwipeToBid
                                                    swipeBtnText = StringResArgs(
                                                        R.string.swipe_to_bid_format,
                                                        *arrayOf(requireNotNull(swipeLockBidAmount).asWholeNumber(homeDomain))
                                                    )
                                                }
                                                null -> {
                                                    swipeToBidUiState = SwipeToBidUiState.ShowSwipeToBid
                                                    swipeBtnText = StringResArgs(
                                                        R.string.swipe_to_bid_format,
                                                        *arrayOf(suggestedBid.asWholeNumber(homeDomain))
                                                    )
                                                }
                                            }
                                        } else {
                                            ctaBtnText = StringResArgs(
                                                R.string.suggested_bid,
                                                *arrayOf(suggestedBid.asWholeNumber(homeDomain))
                                            )
                                            isCtaBtnEnabled = true
                                        }
                                        isBidEnabled = true
                                    }
                                }
                                showBid = true
                            } else {
                                ctaBtnText = StringResOnly(R.string.auction_in_progress)
                            }

                            // Appends a bid line only when the amount changed and an earlier
                            // emission already saw an auction state. When joining mid-auction with
                            // bid X, the first emission just records X. The next emission with Y
                            // appends one line for Y.
                            if (auctionUiState is AuctionUseCase.AuctionUiState.AuctionActiveWithBid) {
                                currentHighestBid.let { latestBid ->
                                    if (latestBid != auctionUiState.currentBidAmount) {
                                        currentAuctionState?.let {
                                            appendBidMessage(
                                                auctionUiState.bidder,
                                                auctionUiState.currentBidAmount
                                            )
                                        }
                                        currentHighestBid = auctionUiState.currentBidAmount
                                    }
                                }
                            } else if (auctionUiState is AuctionUseCase.AuctionUiState.AuctionActiveWithoutBid) {
                                currentHighestBid = null
                            }
                            // Remembering the state lets a later ended emission detect the
                            // transition from ACTIVE.
                            currentAuctionState = auctionUiState.auctionState
                            isListingSold = false
                            showAuctionItem = true
                            showAchievement = true
                        }
                        is AuctionUseCase.AuctionUiState.AuctionEndedWithBid -> {
                            listingPrice = auctionUiState.auctionBidValue
                            createdTime = auctionUiState.bidCreatedAt
                            ctaBtnText = StringResOnly(R.string.auction_has_ended)
                            if (currentAuctionState == AuctionState.ACTIVE) {
                                appendWinnerMessage(auctionUiState.winner, showFeatureListing.title)

                                // Records the seller so the current user's next auction from them
                                // shows the free shipping text.
                                if (auctionUiState.winner.id == userId) sellerIdsOfAuctionWins.add(
                                    showFeatureListing.creatorId
                                )

                                offerUiEvent.invoke(
                                    LiveShowViewModel.UiEvent.LaunchAuctionWinnerSheet(
                                        pageInfo = AuctionWinnerActionSheet.PageInfo(
                                            isWinner = auctionUiState.winner.id == userId,
                                            winnerUserName = auctionUiState.winner.userName,
                                            winnerAvatarUrl = auctionUiState.winner.pictureUrl,
                                            isBundlingEnabled = isBundlingEnabled,
                                            listingCreatorUserName = showFeatureListing.creatorUserName
                                        )
                                    )
                                )
                            }
                            // Stores the final amount, so a later active emission with the same
                            // amount does not append a duplicate line.
                            if (currentHighestBid != auctionUiState.currentBidAmount) {
                                currentHighestBid = auctionUiState.currentBidAmount
                            }
                            currentAuctionState = auctionUiState.auctionState
                            // An ended auction releases any swipe lock so the next auction starts
                            // idle.
                            resetSwipeLockStates()
                            showAuctionItem = true
                            showAchievement = true
                        }
                        is AuctionUseCase.AuctionUiState.AuctionEndedWithoutBid -> {
                            listingPrice = StringOnly(showFeatureListing.price.asWholeNumber(homeDomain))
                            ctaBtnText = StringResOnly(R.string.auction_has_ended)
                            currentHighestBid = null
                            currentAuctionState = auctionUiState.auctionState
                            resetSwipeLockStates()
                            isListingSold = false
                            showAuctionItem = true
                            showAchievement = true
                        }
                    }
                }

                // The online flag is true when the creator id is in the latest online set. A null
                // set counts as empty.
                FeaturedListingUiModel(
                    showFeatureListing.id,
                    showFeatureListing.title,
                    FeaturedListingCreator(
                        usernameFormat = StringOnly("@${showFeatureListing.creatorUserName}"),
                        username = showFeatureListing.creatorUserName,
                        userId = showFeatureListing.creatorId,
                        userImageUrl = showFeatureListing.creatorPictureUrl
                    ),
                    itemSize,
                    showFeatureListing.brand?.canonicalName,
                    listingPrice,
                    showFeatureListing.covershot.uriSmall.toString(),
                    showFeatureListing.inventory.status,
                    showFeatureListing.condition?.toDisplayFormat(),
                    showFeatureListing.originDomain,
                    showFeatureListing.makeAvailableAt,
                    ctaBtnText,
                    isCtaBtnEnabled,
                    auctionBtnText,
                    showAuctionItem,
                    showBid,
                    isBidEnabled,
                    bidWinnerImageUrl,
                    bidderName,
                    auctionStatusText,
                    additionalChargesText,
                    auctionUiState,
                    nextBidAmount,
                    createdTime,
                    isListingSold,
                    showAchievement,
                    showFeatureListing.auctionBasePriceAmount,
                    showFeatureListing.auctionDurationSeconds,
                    swipeBtnText,
                    swipeToBidUiState,
                    enableSwipeToBid,
                    onlineUserIds.orEmpty().contains(showFeatureListing.creatorId),
                    showFeatureListing.creatorId,
                )
            } else {
                // The card is hidden, so only the bookkeeping runs. Bid and winner lines still
                // reach chat. The winner sheet and the seller-win record happen only on the
                // visible path.
                if (auctionUiState != null) {
                    if (auctionUiState is AuctionUseCase.AuctionUiState.AuctionActiveWithBid) {
                        currentHighestBid.let { latestBid ->
                            if (latestBid != auctionUiState.currentBidAmount) {
                                currentAuctionState?.let {
                                    appendBidMessage(
                                        auctionUiState.bidder,
                                        auctionUiState.currentBidAmount
                                    )
                                }
                                currentHighestBid = auctionUiState.currentBidAmount
                            }
                        }
                    } else if (auctionUiState is AuctionUseCase.AuctionUiState.AuctionEndedWithBid) {
                        if (currentAuctionState == AuctionState.ACTIVE) {
                            appendWinnerMessage(auctionUiState.winner, showFeatureListing.title)
                        }
                        if (currentHighestBid != auctionUiState.currentBidAmount) {
                            currentHighestBid = auctionUiState.currentBidAmount
                        }
                    } else {
                        currentHighestBid = null
                    }
                    currentAuctionState = auctionUiState.auctionState
                } else {
                    // Without an auction, both trackers are cleared, so the next auction starts
                    // without a baseline and its first bid is not echoed.
                    currentHighestBid = null
                    currentAuctionState = null
                }
                null
            }
        } else {
            null
        }
    }.stateIn(scope = scope, started = SharingStarted.Eagerly, initialValue = null)

    // Viewer count as display text in short notation. The init block seeds it from the server
    // value, and userCountChanged replaces it later.
    private val _viewerCount = MutableStateFlow("0")
    val viewerCount = _viewerCount.asStateFlow()

    // Running count of reactions received, or null before the first one.
    private val _reactionMessages = MutableStateFlow<Int?>(null)
    val reactionMessages = _reactionMessages.asStateFlow()

    // -1 until the handler reports a tagged listing count.
    private val _tagListingCount = MutableStateFlow(-1)
    val tagListingCount = _tagListingCount.asStateFlow()

    // Seeded from the constructor flag. Later non-null values from the handler replace it.
    private val _isPostSubmissionsEnabled = MutableStateFlow(isPostSubmissionsEnabled)
    val isPostSubmissionsEnabled = _isPostSubmissionsEnabled.asStateFlow()

    private val _postSubmissionsCount = MutableStateFlow(0)
    val postSubmissionsCount = _postSubmissionsCount.asStateFlow()

    private val _featuredMedia = MutableStateFlow<FeaturedMediaModel?>(null)
    val featuredMedia = _featuredMedia.asStateFlow()

    // Seeded from the constructor flag and overwritten by non-null handler values.
    private val _isGuestListingSlideShowEnabled = MutableStateFlow(isGuestListingSlideShowEnabled)
    val isGuestListingSlideShowEnabled = _isGuestListingSlideShowEnabled.asStateFlow()

    // Initializers and init blocks run in source order. This block runs after the eager flows
    // above are created but before swipeLockBidAmount below is restored.
    init {
        listenForToken()
        _viewerCount.value = viewerCountFromServer.getShortNotation()
        _userMessages.value = listOf()
    }

    // Restores a bid locked before process recreation. It is null when nothing was locked.
    private var swipeLockBidAmount: Money? = savedStateHandle[SWIPE_LOCK_BID_AMOUNT]

    // Builds a user message with a fresh id and the tagged users still mentioned. If the tracked
    // users are ann and bob and the text is "hi @ann", only ann is tagged. A muted user's message
    // is added only to their own list and is not sent. Otherwise the returned message is added
    // after a successful send, and a mention notification follows when any mention exists.
    fun sendUserMessage(message: String) {
        scope.launch {
            val loggedInUser = sessionStore.loggedInUser()
            val userDetails = UserDetails(
                showUserId,
                loggedInUser.userName,
                loggedInUser.smallPicUrl!!,
                loggedInUser.id
            )
            // Drops the leading @ so the names compare directly against the usernames of suggested
            // users.
            val mentionedUserNames = SERVER_MENTION_REGEX.findAll(message).map { it.value.substring(1) }

            val taggedUsers = chatMessageTaggedUsers?.filter {
                mentionedUserNames.contains(it.username)
            }?.map {
                // Users without an image get a fixed default avatar URL.
                TaggedUser(
                    it.username,
                    it.userId,
                    it.imageUrl ?: "https://cdn.example/assets/v2/icon/user-default-small.png"
                )
            }

            val userMessageData = UserMessageData(
                id = UUID.randomUUID().toString(),
                message = message,
                taggedUsers = taggedUsers
            )
            val userMessage = UserMessage(
                ChatType.UserMessage,
                userDetails,
                null,
                userMessageData
            )
            // While muted, the message is added only locally, so the sender still sees it.
            if (isMuted) {
                val updatedList = _userMessages.value.toMutableList()
                updatedList.add(INDEX_TO_ADD_CHAT_MESSAGES, userMessage.toUiModel())
                _userMessages.value = updatedList
            } else {
                try {
                    (liveChatHandler.sendChatMessage(userMessage) as UserMessage).let {
                        val updatedList = _userMessages.value.toMutableList()
                        updatedList.add(
                            INDEX_TO_ADD_CHAT_MESSAGES,
                            it.toUiModel()
                        )
                        _userMessages.value = updatedList
                        if (mentionedUserNames.any()) {
                            liveStreamRepository.sendCommentMentionNotification(
                                showId, it.data.id, message
                            )
                        }
                    }
                } catch (ex: Exception) {
                    if (ex is CancellationException) throw ex
                    // Send failures are reported to the user
                    Timber.d("Exception while sending chat message $ex")
                    val failureMessage = DravadorExceptionUtils.toDravadorException(ex).exceptionDetails.errorBody?.userMessage
                    offerUiEvent.invoke(
                        LiveShowViewModel.UiEvent.ShowAlertV2(
                            dialogType = StandardDialog(
                                message = failureMessage?.let { StringOnly(it) } ?: showErrorMessage(),
                                positiveButtonText = StringResOnly(com.eldarix.android.R.string.got_it)
                            )
                        )
                    )
                }
            }
            // Cleared on every path, so tags never carry over to the next message.
            chatMessageTaggedUsers = null
        }
    }

    // Announces the current user joining, optionally with referral data. Nothing is sent while
    // muted. The local join banner updates only when the send succeeds, and failures are
    // swallowed.
    fun sendJoinedMessage(userJoinedData: UserJoinedData? = null) {
        scope.launch {
            val loggedInUser = sessionStore.loggedInUser()
            val userDetails = UserDetails(
                showUserId,
                loggedInUser.userName,
                loggedInUser.smallPicUrl!!,
                loggedInUser.id
            )
            val userJoined = UserJoined(
                ChatType.UserJoined,
                userDetails,
                userJoinedData,
                null
            )
            if (isMuted) {
                return@launch
            }
            try {
                liveChatHandler.sendChatMessage(userJoined)
                _joinedUsername.value = StringOnly(" ${loggedInUser.userName} ")
            } catch (ex: Exception) {
            }
        }
    }

    // Fetches a token, checks its provider, joins the channel, requests members and starts every
    // collector. A token that is not a ChatToken fails the cast and lands in the catch. A null
    // provider skips the check. An unsupported provider stops loading, asks for an app upgrade and
    // returns before joining.
    suspend fun setupChatForViewerCount() {
        try {
            val token = liveStreamRepository.getChatToken(showId, showUserId, SUPPORTED_CHAT_PROVIDERS) as Token.ChatToken
            token.data.provider?.let { provider ->
                val isProviderSupported = SUPPORTED_CHAT_PROVIDERS.contains(provider)
                if (!isProviderSupported) {
                    offerUiEvent.invoke(UiEvent.Loading(false))
                    offerUiEvent.invoke(LiveShowViewModel.UiEvent.LaunchUpgradeApp)
                    return
                }
            }
            liveChatHandler.joinChannel(token, showUserId)
            liveChatHandler.getMembers()
            setupUiObservers()
        } catch (ex: Exception){
            Timber.d("Exception while fetching RTM Token /connecting channel $ex")
            offerUiEvent.invoke(UiEvent.Loading(false))
            // Errors are converted to the app's exception type. WAITING_ROOM_UNAVAILABLE_ERROR
            // sets no error state. Insufficient privileges with a server message use the
            // "insufficient_privileges" key. Any other server message uses the role-based key, and
            // without a server message the generic unavailable string is used.
            val dravadorException = DravadorExceptionUtils.toDravadorException(ex)
            if (dravadorException.exceptionDetails.errorType != ErrorType.WAITING_ROOM_UNAVAILABLE_ERROR) {
                if (dravadorException.exceptionDetails.errorType == ErrorType.INSUFFICIENT_PRIVILEGES_ERROR && dravadorException.exceptionDetails.errorBody?.userMessage != null) {
                    setErrorState(
                        StringOnly(dravadorException.exceptionDetails.errorBody?.userMessage!!),
                        "insufficient_privileges"
                    )
                } else if (dravadorException.exceptionDetails.errorBody?.userMessage != null) {
                    setErrorState(
                        StringOnly(dravadorException.exceptionDetails.errorBody?.userMessage!!),
                        getErrorKey()
                    )
                } else {
                    setErrorState(
                        StringResOnly(R.string.posh_show_not_available),
                        getErrorKey()
                    )
                }
            }
        }
    }

    // Chooses the host or viewer error string. It is used by handleError when the server gives no
    // message, and always by handleChannelError.
    private fun showErrorMessage(): Format {
        return if (isHost) {
            StringResOnly(R.string.posh_show_error_host)
        } else {
            StringResOnly(R.string.posh_show_error_viewer)
        }
    }

    // Each collector is launched in scope and lives as long as it does. Each call starts a fresh
    // set of collectors, so a repeated call would process every emission twice.
    private fun setupUiObservers() {
        liveChatHandler.userCountChanged().onEach {
            _viewerCount.value = it.getShortNotation()
        }.launchIn(scope)

        liveChatHandler.getOnlineUsers().onEach {
            _onlineUsers.tryEmit(it?.keys)
        }.launchIn(scope)

        liveChatHandler.didReceiveChatMessage().onEach {
            when (it) {
                is ReactionMessage -> {
                    // Counts reactions. The first reaction turns null into 1.
                    _reactionMessages.value = (_reactionMessages.value ?: 0).plus(1)
                }
                is Unknown -> {
                }
                is UserMessage -> {
                    // Moves the sender to the most-recent end of activeViewers and out of
                    // userInteractions, so suggestions list them once. A 101st distinct chatter
                    // evicts the longest-silent one.
                    userInteractions.remove(it.userData.pmUserId)
                    activeViewers.remove(it.userData.pmUserId)
                    activeViewers[it.userData.pmUserId] = SuggestedUserModel(
                        imageUrl = it.userData.pictureUrl,
                        username = it.userData.username,
                        userId = it.userData.pmUserId
                    )
                    if (activeViewers.size > MAX_CACHED_USERS) {
                        activeViewers.remove(activeViewers.keys.first())
                    }
                    val updatedList = _userMessages.value.toMutableList()
                    updatedList.add(INDEX_TO_ADD_CHAT_MESSAGES, it.toUiModel())
                    _userMessages.value = updatedList
                }
                is UserJoined -> {
                    // Every join updates the banner. Referral handling is limited to the host's
                    // primary device, so other devices neither append nor rebroadcast the
                    // referral.
                    _joinedUsername.value = StringOnly(" ${it.userData.username} ")
                    if (isHostPrimaryDevice.value) {
                        it.data?.let { data ->
                            handleUserJoinedData(data)
                        }
                    }
                }
                is ReferralJoin -> {
                    appendReferringUserMessage(it.data.referringUser)
                }
                is ViewerFollow -> {
                    _viewerFollowedUiModel.value = ViewerFollowModel(
                        follower = StringOnly(it.userData.username),
                        followedUser = StringOnly(it.data.followedUser.username)
                    )
                }
                is FeaturedMedia -> {
                    // Hosts, and viewers of a show that is not live, ignore featured media.
                    // isFirstAttempt is true only when no media is currently set.
                    if (isHost || !isShowLive.value) return@onEach
                    _featuredMedia.value = FeaturedMediaModel(
                        contentUrl = it.data.contentUrl,
                        contentType = it.data.contentType,
                        isFirstAttempt = _featuredMedia.value == null
                    )
                }
                is ClearChatStream -> {
                    clearUserMessages(it.data.message)
                }
            }
        }.launchIn(scope)

        liveChatHandler.userDisconnected().onEach {
            _userDisconnected.value = it
        }.launchIn(scope)

        liveChatHandler.getShowStatusMessage().onEach {
            _statusUpdates.value = it
        }.launchIn(scope)

        liveChatHandler.getHostSuggestedShowData().onEach {
            _hostSuggestedShow.value = it?.data
        }.launchIn(scope)

        // Muted users are dropped from both suggestion sources. isMuted follows whether the
        // current user is in the latest list.
        liveChatHandler.getMutedUsers().filterNotNull().onEach {
            it.userIds.forEach { mutedUserId ->
                userInteractions.remove(mutedUserId)
                activeViewers.remove(mutedUserId)
            }
            isMuted = it.userIds.contains(userId)
        }.launchIn(scope)

        liveChatHandler.taggedListingsCountChanged().onEach {
            _tagListingCount.value = it
        }.launchIn(scope)

        liveChatHandler.getPostSubmissionsCount()
            .filterNotNull()
            .onEach {
                _postSubmissionsCount.value = it
            }.launchIn(scope)

        liveChatHandler.getIsPostSubmissionsEnabled()
            .filterNotNull()
            .onEach {
                _isPostSubmissionsEnabled.value = it
            }.launchIn(scope)

        // Empty clears the vote and all models, and reports hidden options only if no non-Init
        // data had arrived. Init leaves everything as it is, and PollData rebuilds the models.
        liveChatHandler.getPoll().onEach {
            when {
                it == PollState.Empty -> {
                    voteOptionId = null
                    _pollModel.value = null
                    _option1Model.value = null
                    _option2Model.value = null
                    _option3Model.value = null
                    _option4Model.value = null
                    if (!receivedPollData) {
                        updatePollOptionsVisibility(null)
                    }
                }
                it == PollState.Init -> {
                    // do nothing
                }
                it is PollState.PollData -> {
                    handlePollData(it)
                }
            }
            // Set after handling, so handlePollData sees the value from the previous emission.
            receivedPollData = it != PollState.Init
        }.launchIn(scope)

        // Only the first invitation matters. The host just toggles the pending indicator, and a
        // viewer named in it gets the invitation dialog. The full list is stored either way.
        liveChatHandler.getHostInvitations().onEach {
            val invitation = it?.invitations?.firstOrNull()
            if (isHost) {
                updatePendingCoHostInviteVisibility(invitation != null)
            } else if (invitation?.userId == userId) {
                offerUiEvent.invoke((LiveShowViewModel.UiEvent.LaunchDialog(GeneralPopupType.CO_HOST_INVITATION, 1679506278)))
            }
            _hostInvitations.value = it?.invitations ?: emptyList()
        }.launchIn(scope)

        // Only the host listens for removed invitations. If the host did not cancel the invite,
        // the removal is treated as a decline, and the host sees an alert and a tracking event is
        // sent.
        if (isHost) {
            liveChatHandler.isInvitationRemoved().onEach { removed ->
                if (removed == true) {
                    if (!inviteCanceled) {
                        offerUiEvent.invoke(
                            LiveShowViewModel.UiEvent.ShowAlertV2(
                                dialogType = StandardDialog(
                                    message = StringResOnly(R.string.co_host_declined_message),
                                    positiveButtonText = StringResOnly(com.eldarix.android.R.string.got_it)
                                )
                            )
                        )
                        offerUiEvent.invoke(
                            TrackingData(
                                "view",
                                Event.getScreenObject("popup", "error_invite_declined")
                            )
                        )
                    }
                }
            }.launchIn(scope)
        }

        liveChatHandler.isGuestListingSlideShowEnabled()
            .filterNotNull()
            .onEach {
                _isGuestListingSlideShowEnabled.value = it
            }.launchIn(scope)

        // Any non-null unsupported key triggers the app update check.
        liveChatHandler.receivedUnsupportedKey()
            .filterNotNull()
            .onEach { checkForAppUpdate.invoke() }
            .launchIn(scope)
    }

    // Broadcasts the current user following someone. It is skipped while muted, and the follow
    // banner updates only after a successful send.
    fun sendViewerFollowMessage(followedUser: FollowedUser) {
        scope.launch {
            val loggedInUser = sessionStore.loggedInUser()
            val userDetails = UserDetails(
                showUserId,
                loggedInUser.userName,
                loggedInUser.smallPicUrl!!,
                loggedInUser.id
            )

            val viewerFollowData = ViewerFollowData(followedUser)
            val viewerFollow = ViewerFollow(
                ChatType.ViewerFollow,
                userDetails,
                null,
                viewerFollowData
            )
            if (isMuted) {
                return@launch
            }
            try {
                liveChatHandler.sendChatMessage(viewerFollow)
                _viewerFollowedUiModel.value =
                    ViewerFollowModel(
                        StringOnly(loggedInUser.userName),
                        StringOnly(viewerFollowData.followedUser.username)
                    )
            } catch (ex: Exception) {
            }
        }
    }

    // Broadcasts featured media with no mute check. On success it updates local state, with
    // isFirstAttempt true when no media was set.
    fun sendFeaturedMediaMessage(contentUrl: String, contentType: ContentType) {
        scope.launch {
            val loggedInUser = sessionStore.loggedInUser()
            val userDetails = UserDetails(
                showUserId,
                loggedInUser.userName,
                loggedInUser.smallPicUrl!!,
                loggedInUser.id
            )

            val featuredMediaData = FeaturedMediaData(
                contentUrl = contentUrl,
                contentType = contentType
            )
            val featuredMediaMessage = FeaturedMedia(
                ChatType.FeaturedMedia,
                userDetails,
                null,
                featuredMediaData
            )
            try {
                liveChatHandler.sendChatMessage(featuredMediaMessage)
                _featuredMedia.value = FeaturedMediaModel(
                    contentUrl = featuredMediaData.contentUrl,
                    contentType = featuredMediaData.contentType,
                    isFirstAttempt = _featuredMedia.value == null
                )
            } catch (ex: Exception) {
            }
        }
    }

    // Clears the media so the next media set counts as a first attempt again.
    fun resetFeaturedMediaModel() {
        _featuredMedia.value = null
    }

    fun isListingVideoFeatured() =
        _featuredMedia.value?.contentType == ContentType.VIDEO

    // Ignored unless the id matches the current poll, so a late response for an old poll changes
    // nothing. Marks the poll as voted and updates each present option with the vote and total.
    fun updatePollVote(pollId: String, optionId: String, totalVoteCount: Int) {
        if (_pollModel.value?.id == pollId) {
            voteOptionId = optionId
            _pollModel.value = _pollModel.value?.copy(
                isOptionSelected = true
            )
            _option1Model.value = _option1Model.value?.updateVote(optionId, totalVoteCount)
            _option2Model.value = _option2Model.value?.updateVote(optionId, totalVoteCount)
            _option3Model.value = _option3Model.value?.updateVote(optionId, totalVoteCount)
            _option4Model.value = _option4Model.value?.updateVote(optionId, totalVoteCount)
        }
    }

    // Token source for the base class, using the same request as setupChatForViewerCount.
    override suspend fun getToken(): Token = liveStreamRepository.getChatToken(showId, showUserId, SUPPORTED_CHAT_PROVIDERS)

    // Prefers the server's message, otherwise uses the role-based string. The role-based key
    // applies in both cases.
    override fun handleError(exception: Exception) {
        Timber.d("Exception while fetching RTM Token /connecting channel $exception")
        val dravadorException = DravadorExceptionUtils.toDravadorException(exception)
        if (dravadorException.exceptionDetails.errorBody?.userMessage != null) {
            setErrorState(
                StringOnly(dravadorException.exceptionDetails.errorBody?.userMessage!!),
                getErrorKey()
            )
        } else {
            setErrorState(showErrorMessage(), getErrorKey())
        }
    }

    override fun handleChannelError() {
        setErrorState(showErrorMessage(), getErrorKey())
    }

    // Adds a "bid" line at the top, using the bidder's name and avatar and the amount as a whole
    // number.
    private fun appendBidMessage(bidder: Bidder, bidAmount: Money) {
        _userMessages.update {
            it.toMutableList().apply {
                add(
                    INDEX_TO_ADD_CHAT_MESSAGES,
                    ChatMessageUiModel(
                        userName = StringOnly(bidder.userName),
                        message = StringResArgs(
                            R.string.bid_chat_msg,
                            *arrayOf(bidAmount.asWholeNumber(homeDomain))
                        ),
                        userImageUrl = bidder.pictureUrl
                    )
                )
            }
        }
    }

    // Acts only when both referral fields are present and the referring show id has not been seen.
    // That first time it records the user, appends the local message and broadcasts it. Later
    // joins from the same show id do nothing.
    private fun handleUserJoinedData(data: UserJoinedData) {
        val referringShowId = data.referringShowId
        val referringUser = data.referringUser
        if (referringShowId != null && referringUser != null && !showReferringUsers.containsKey(referringShowId)) {
            showReferringUsers[referringShowId] = ReferringUserChatData(
                showReferringUser = referringUser,
                isFirstShow = true
            )

            appendReferringUserMessage(referringUser)
            sendReferringUserMessage(referringUser)
        }
    }

    // Broadcasts the referral so other clients can show it. Any Throwable is swallowed.
    private fun sendReferringUserMessage(referringUser: ReferringUser) {
        scope.launch {
            val loggedInUser = sessionStore.loggedInUser()
            val userDetails = UserDetails(
                showUserId,
                loggedInUser.userName,
                loggedInUser.smallPicUrl!!,
                loggedInUser.id
            )
            val referralJoinData = ReferralJoinData(referringUser)
            val referralJoin = ReferralJoin(
                userData = userDetails,
                data = referralJoinData
            )
            try {
                liveChatHandler.sendChatMessage(referralJoin)
            } catch (_: Throwable) {
            }
        }
    }

    // Sends the clear command with a fixed text. Only after a successful send is the local list
    // replaced with that same text.
    fun sendClearChatStreamMessage() {
        scope.launch {
            val loggedInUser = sessionStore.loggedInUser()
            val userDetails = UserDetails(
                showUserId,
                loggedInUser.userName,
                loggedInUser.smallPicUrl!!,
                loggedInUser.id
            )
            val clearStreamMessage = ClearChatStreamData("This show’s chat has been cleared.")
            val message = ClearChatStream(
                userData = userDetails,
                data = clearStreamMessage
            )
            try {
                liveChatHandler.sendChatMessage(message)
                clearUserMessages(clearStreamMessage.message)
            } catch (_: Throwable) {
            }
        }
    }

    // Replaces the whole list with a single system line rather than prepending one. It is used
    // both for locally initiated clears and for received clears.
    private fun clearUserMessages(message: String) {
        _userMessages.update {
            listOf(
                ChatMessageUiModel(
                    userName = StringResOnly(R.string.dravador),
                    message = StringOnly(message),
                )
            )
        }
    }

    // Appends a system line naming the show creator and the referring user. referringUsername is
    // the logged-in user.
    private fun appendReferringUserMessage(referringUser: ReferringUser) {
        _userMessages.update {
            it.toMutableList().apply {
                add(
                    INDEX_TO_ADD_CHAT_MESSAGES,
                    ChatMessageUiModel(
                        userName = StringResOnly(R.string.dravador),
                        message = StringResArgs(
                            R.string.has_sent_viewers_to_show,
                            *arrayOf(creatorUsername, referringUser.userName)
                        ),
                        referringUsername = loggedInUsername
                    )
                )
            }
        }
    }

    // Adds a "won" line at the top with the winner's name and avatar and the listing title.
    private fun appendWinnerMessage(bidder: Bidder, listingTitle: String) {
        _userMessages.update {
            it.toMutableList().apply {
                add(
                    INDEX_TO_ADD_CHAT_MESSAGES,
                    ChatMessageUiModel(
                        userName = StringOnly(bidder.userName),
                        message = StringResArgs(
                            R.string.won_chat_msg,
                            *arrayOf(listingTitle)
                        ),
                        userImageUrl = bidder.pictureUrl
                    )
                )
            }
        }
    }

    // A new poll id clears the remembered vote. A viewer sees results only if their vote matches
    // an option still present, and the host always does. Options one and two are indexed directly,
    // so at least two are required. With three options, option four is null and isOption4Available
    // is false.
    private fun handlePollData(pollData: PollState.PollData) {
        if (_pollModel.value?.id != pollData.id) {
            voteOptionId = null
        }
        val isVotingComplete = if (!isHost) {
            voteOptionId != null && pollData.options.any { it.id == voteOptionId }
        } else {
            true
        }
        val isOption3Available = pollData.options.getOrNull(2) != null
        val isOption4Available = pollData.options.getOrNull(3) != null
        _pollModel.value = PollModel(
            pollData.id,
            pollData.question,
            if (isHost) {
                StringResOnly(R.string.end_poll)
            } else {
                StringResOnly(R.string.exit_poll)
            },
            isVotingComplete,
            isOption3Available,
            isOption4Available,
        )
        _option1Model.value = pollData.options[0].toOptionModel(
            totalVotes = pollData.totalVoteCount,
            votedOptionId = voteOptionId,
            isResultShown = isVotingComplete,
            elementId = "option_0"
        )
        _option2Model.value = pollData.options[1].toOptionModel(
            totalVotes = pollData.totalVoteCount,
            votedOptionId = voteOptionId,
            isResultShown = isVotingComplete,
            elementId = "option_1"
        )
        _option3Model.value = if (isOption3Available) {
            pollData.options[2].toOptionModel(
                totalVotes = pollData.totalVoteCount,
                votedOptionId = voteOptionId,
                isResultShown = isVotingComplete,
                elementId = "option_2",
            )
        } else null
        _option4Model.value = if (isOption4Available) {
            pollData.options[3].toOptionModel(
                totalVotes = pollData.totalVoteCount,
                votedOptionId = voteOptionId,
                isResultShown = isVotingComplete,
                elementId = "option_3",
            )
        } else null
        // Shows the options panel only on the first data after start or after an Init.
        if (!receivedPollData) {
            updatePollOptionsVisibility(pollData.id)
        }
    }

    // Error key chosen by role and passed to setErrorState with the message.
    private fun getErrorKey() = if (isHost) {
        "cannot_start"
    } else {
        "unable_to_join"
    }

    // Scans the username and message joined by a space, then groups mentions by whether they equal
    // "@" plus the logged-in name. For the user amy and "hey @amy and @bob", LOGGED_IN_USER holds
    // @amy and OTHER holds @bob. The space keeps \B satisfied for a mention at the very start of
    // the message.
    private fun UserMessage.toUiModel(): ChatMessageUiModel {
        val matcher = SERVER_MENTION_REGEX
        val mentions = (this.userData.username + " " + this.data.message).let {
            matcher.findAll(it)
        }.groupBy {
            if (it.value == "@$loggedInUsername") {
                ChatMessageUiModel.MentionType.LOGGED_IN_USER
            } else {
                ChatMessageUiModel.MentionType.OTHER
            }
        }
        return ChatMessageUiModel(
            id = this.data.id,
            userName = StringOnly(this.userData.username),
            message = StringOnly(this.data.message),
            userImageUrl = this.userData.pictureUrl,
            userId = this.userData.userId,
            senderId = this.userData.pmUserId,
            mentions = mentions,
            taggedUsers = this.data.taggedUsers?.toSet()
        )
    }

    // Locks the suggested amount in memory and in saved state, then enters IS_SWIPING so the card
    // keeps showing that amount.
    fun onSwipeToActionSwipeStarted(currentSuggestedBidAmount: Money?) {
        swipeLockBidAmount = currentSuggestedBidAmount
        savedStateHandle[SWIPE_LOCK_BID_AMOUNT] = currentSuggestedBidAmount
        _swipeStates.update { SwipeStates.IS_SWIPING }
    }

    // The swipe finished, and the card shows the locked amount while the bid request runs.
    fun onSwipeToActionSwipeCompleted() {
        _swipeStates.update { SwipeStates.PLACING_BID }
    }

    fun onSwipeToActionSwipeCanceled() {
        resetSwipeLockStates()
    }

    // Moves to BID_PLACED only from PLACING_BID. From any other state it returns to idle. For
    // example, after a cancel it stays null.
    fun onPlaceBidApiCompleted() {
        _swipeStates.update { if (it == SwipeStates.PLACING_BID) SwipeStates.BID_PLACED else null }
    }

    // Missing payment method and Google Pay authorization errors keep the lock, so the same amount
    // is still shown. Every other error, including null, resets it.
    fun onPlaceBidApiErroredOut(errorType: NetworkErrorType?) {
        // Payment setup errors keep the locked bid amount
        if (errorType != NetworkErrorType.AuctionBidderPaymentMethodMissingError &&
            errorType != NetworkErrorType.AuctionBidderGooglePayAuthRequiredError) {
            resetSwipeLockStates()
        }
    }

    // Clears the in-memory amount, the swipe state and the saved copy together, so none of them
    // outlives the others.
    private fun resetSwipeLockStates() {
        swipeLockBidAmount = null
        _swipeStates.update { null }
        savedStateHandle[SWIPE_LOCK_BID_AMOUNT] = null
    }

    // Locked amount for the current swipe, or null when idle.
    fun getSwipeLockBidAmount() =
        swipeLockBidAmount

    // Duplicates are allowed, because the list is filtered against the actual mentions at send
    // time.
    fun trackSuggestedUser(userModel: SuggestedUserModel) {
        if (chatMessageTaggedUsers == null) {
            chatMessageTaggedUsers = mutableListOf(userModel)
        } else {
            chatMessageTaggedUsers?.add(userModel)
        }
    }

    // Shows the invitation dialog again if a stored invitation names the current user.
    fun checkForCoHostInvite() {
        _hostInvitations.value.find { it.userId == userId }?.let {
            offerUiEvent.invoke((LiveShowViewModel.UiEvent.LaunchDialog(GeneralPopupType.CO_HOST_INVITATION, 1679506278)))
        }
    }

    // Follow banner content. icon defaults to the followed drawable.
    data class ViewerFollowModel(
        val follower: Format,
        val followedUser: Format,
        val icon: Int = R.drawable.icon_followed
    )

    // Progresses from IS_SWIPING to PLACING_BID to BID_PLACED, and a null state means idle.
    // Cancels, ended auctions and most bid errors return to null.
    enum class SwipeStates {
        IS_SWIPING,
        PLACING_BID,
        BID_PLACED
    }
}
