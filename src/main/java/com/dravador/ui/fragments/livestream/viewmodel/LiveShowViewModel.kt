/*
 * The live show screen's view model. initialize loads the show, builds the chat, video and auction
 * use cases for it and puts the screen in the state that fits the user's role (host, co-host or
 * viewer) and the show's phase (scheduled, waiting, live, ended). The screen reads the state
 * (uiData), a visibility snapshot computed from it (uiVisibility, through UiStateHandler), the
 * show's details and the many flows the chat use case republishes; it sends taps, results from
 * other screens and lifecycle steps back here. One-off actions (open a sheet, start a timer, track
 * an event) go out as UiEvents. The extension functions beside this file (handleStreamsBody,
 * placeBidCoroutine, runCommentAction, ...) do the longer jobs on the state held here.
 */
package com.dravador.ui.fragments.livestream.viewmodel

import android.content.DialogInterface
import android.graphics.Path
import android.net.Uri
import android.view.animation.AlphaAnimation
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.dravador.address.select.SelectAddressMode
import com.dravador.core.error.toDravadorException
import com.dravador.core.error.toUiErrorData
import com.dravador.core.string.Format
import com.dravador.core.string.StringOnly
import com.dravador.core.string.StringResArgs
import com.dravador.core.string.StringResOnly
import com.dravador.core.viewmodel.BaseViewModel
import com.dravador.data.models.nested.AuctionsFS
import com.dravador.listing.editor.v2.ui.capture.MediaResult
import com.dravador.listing.editor.v2.ui.media.MediaResultState
import com.dravador.listing.editor.v2.ui.media.MediaState
import com.dravador.listing.editor.v2.ui.preview.VideoPreviewResult
import com.dravador.livestream.auctions.CurrentAuctionData
import com.dravador.livestream.auctions.create.CreateAuctionBottomSheet
import com.dravador.livestream.auctions.custombid.CustomBidBottomSheet
import com.dravador.livestream.auctions.shippingandtax.ShippingAndTaxBottomSheet
import com.dravador.livestream.auctions.shippingpaymentinfo.PaymentShippingInfoActionSheet
import com.dravador.livestream.auctions.shippingpaymentinfo.ShippingPaymentResult
import com.dravador.livestream.auctions.winner.AuctionWinnerActionSheet
import com.dravador.livestream.info.ShowInfoBottomSheet
import com.dravador.livestream.info.toInfoModel
import com.dravador.local.data.store.session.SessionStore
import com.dravador.core.ErrorModel
import com.dravador.core.toDialogType
import com.dravador.core.toErrorModel
import com.dravador.data.models.nested.getQuickBidIncrementAmount
import com.dravador.models.listing.inventory.Inventory
import com.dravador.models.listing.inventory.InventoryStatus
import com.dravador.models.listing.size.SizeQuantity
import com.dravador.models.livestream.HostSuggestedShow
import com.dravador.models.livestream.ShowDetails
import com.dravador.models.livestream.ShowStatus
import com.dravador.models.livestream.chat.ContentType
import com.dravador.models.livestream.chat.FeaturedMediaModel
import com.dravador.models.livestream.chat.FollowedUser
import com.dravador.models.livestream.chat.ReferringUser
import com.dravador.models.domains.Money
import com.dravador.payment.v2.CommerceMode
import com.dravador.payment.v2.ui.gpay.AuctionPaymentFragment
import com.dravador.payment.v2.ui.gpay.AuctionPaymentResult
import com.dravador.payment.v2.SelectedPaymentResult
import com.dravador.repository.v2.livestream.LiveStreamRepository
import com.dravador.resources.R
import com.dravador.ui.fragments.base.DialogType
import com.dravador.ui.fragments.base.StandardDialog
import com.dravador.ui.fragments.livestream.chat.BaseChatInteraction
import com.dravador.ui.fragments.livestream.coHost.GeneralPopupInteraction
import com.dravador.ui.fragments.livestream.coHost.GeneralPopupType
import com.dravador.ui.fragments.livestream.container.LiveShowContainerMode
import com.dravador.ui.fragments.livestream.create.addlisting.AddListingType
import com.dravador.ui.fragments.livestream.exit.ShowExitBottomSheet
import com.dravador.ui.fragments.livestream.isHostPreShow
import com.dravador.ui.fragments.livestream.isLiveHost
import com.dravador.ui.fragments.livestream.isLiveShow
import com.dravador.ui.fragments.livestream.listingstray.ListingsTrayActionSheet
import com.dravador.ui.fragments.livestream.listingstray.models.FeaturedListingMedia
import com.dravador.ui.fragments.livestream.listingstray.models.Mode
import com.dravador.ui.fragments.livestream.models.FeaturedListingUiModel
import com.dravador.ui.fragments.livestream.models.LiveChatHandler
import com.dravador.ui.fragments.livestream.models.LiveStreamHandler
import com.dravador.ui.fragments.livestream.models.ui.GuestSubmissionsUiData
import com.dravador.ui.fragments.livestream.moderation.ChatMode
import com.dravador.ui.fragments.livestream.moderation.PoshShowCommentActionSheet
import com.dravador.ui.fragments.livestream.polls.OptionModel
import com.dravador.ui.fragments.livestream.polls.PollFormModel
import com.dravador.models.livestream.polls.PollMode
import com.dravador.ui.fragments.livestream.polls.PollModel
import com.dravador.ui.fragments.livestream.suggestedusers.SuggestedUserModel
import com.dravador.ui.fragments.livestream.supportshow.models.SupportShowInfo
import com.dravador.ui.fragments.livestream.taglisting.Mode as BulkMode
import com.dravador.ui.fragments.livestream.usecase.PreShowBackground
import com.dravador.ui.fragments.livestream.usecase.PreShowBackgroundUiUseCase
import com.dravador.ui.fragments.livestream.video.Launch
import com.dravador.ui.fragments.livestream.video.PromoVideo
import com.dravador.ui.fragments.livestream.video.action.PromoVideoActionManager
import com.dravador.ui.fragments.livestream.video.models.Action
import com.dravador.ui.fragments.livestream.video.models.PromoVideoFormModel
import com.dravador.ui.fragments.livestream.video.result.PromoVideoCaptureResultDelegate
import com.dravador.ui.fragments.livestream.video.result.PromoVideoEditResultDelegate
import com.dravador.ui.fragments.livestream.video.result.PromoVideoOutcome
import com.dravador.utils.ActionManager
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.tracking.TrackingData
import com.dravador.utils.tracking.eventPropertiesOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import com.dravador.ui.fragments.livestream.viewmodel.handlePermissionGranted as handlePermissionGrantedBody
import com.dravador.ui.fragments.livestream.viewmodel.onPrimaryCTAClicked as onPrimaryCTAClickedBody
import com.dravador.ui.fragments.livestream.viewmodel.onPollOptionClicked as onPollOptionClickedBody
import com.dravador.ui.fragments.livestream.viewmodel.trackPlayerVideo as trackPlayerVideoBody
import com.dravador.ui.fragments.livestream.viewmodel.updateCameraState as updateCameraStateBody

/**
 * Every piece of per-show state lives here, and most fields are internal so that the extension
 * functions beside this file can read and set them. The SavedStateHandle supplies the show id and
 * the container mode. promoVideoActionManager is a factory that is called once, with
 * viewModelScope, so the promo video queue lasts as long as this view model.
 * initialLiveChatHandler is used twice: as the first value of liveChatHandler, and as the handler
 * passed to the initialize call at the end of the init block.
 */
@Suppress("LargeClass", "TooManyFunctions", "LongParameterList")
class LiveShowViewModel(
    private val handle: SavedStateHandle,
    initialLiveChatHandler: LiveChatHandler,
    initialMuteState: Boolean,
    internal val liveStreamRepository: LiveStreamRepository,
    internal val listingRepository: com.dravador.repository.v2.listing.ListingRepository,
    internal val sessionStore: SessionStore,
    internal val featureManager: com.dravador.utils.FeatureManager,
    internal val actionManager: ActionManager,
    internal val appStatusProvider: com.dravador.core.util.ExternalAppStatusProvider,
    private val userRepository: com.dravador.repository.v2.user.UserRepository,
    internal val welrovexHelper: com.dravador.utils.WelrovexHelper,
    private val promoVideoActionManager: (kotlinx.coroutines.CoroutineScope) -> PromoVideoActionManager,
    private val homeDomain: com.dravador.models.domains.Domain,
    private val viewingDomain: com.dravador.models.domains.Domain,
    private val defaultCountry: com.dravador.models.i18n.Country,
    isPictureInPictureSupported: Boolean,
) : BaseViewModel() {

    companion object {
        const val POLL = "poll"
        const val POLL_STATUS_TIMING_MS = 5_000L
        /** Canvas id of the featured listing slideshow (not a stream uid). */
        const val SLIDE_SHOW_CANVAS_ID = -1683775542
        /**
         * Key under which the SavedStateHandle must hold the show id. showId throws
         * IllegalArgumentException while the view model is being built if the key is missing.
         */
        private const val KEY_SHOW_ID = "KEY_SHOW_ID"
        /**
         * Key that containerMode reads. When the key is absent the screen is treated as
         * NOT_SCROLLABLE, and setErrorState then hides the swipe-to-next-show option.
         */
        private const val KEY_CONTAINER_MODE = "container_mode"
        /**
         * Returned through showFollowPromptTime, in seconds. The value 60L is one minute.
         */
        private const val FOLLOW_PROMPT_TIME_SECONDS = 60L
        /**
         * createAnimation uses this value twice: the fade always lasts the full 3_000 ms, and each
         * reaction's flight time is drawn from 1_500 ms up to just under 3_000 ms.
         */
        private const val MAX_REACTION_DURATION_MS = 3_000L
        /**
         * onSizeItemReceived compares the request code it receives with this value. An equal code
         * opens the auction sheet for the chosen size; any other code goes to checkout.
         */
        private const val AUCTION_SIZE_REQUEST_CODE = 1664434923
    }

    // ── States ───────────────────────────────────────────────────────────────────────────────

    /** The phase of the show as this user sees it; the screen sets itself up per state. */
    sealed class UiState : com.dravador.core.viewmodel.UiState {
        /**
         * Initial value of _uiData. It holds until initialize has loaded the show and chosen a
         * state, or has failed and set ErrorState.
         */
        object INIT : UiState()
        /**
         * stateFor builds the scheduled states with the default isChainedState = false. It picks
         * them when a SCHEDULED show's start time is no longer in the future.
         */
        data class PreShowScheduledHost(val isChainedState: Boolean = false) : UiState()
        data class PreShowScheduledViewer(val isChainedState: Boolean = false) : UiState()
        /**
         * Chosen by stateFor while a SCHEDULED show's start lies ahead. When the countdown ends,
         * onCountDownFinished passes this state to handleTimerFinished.
         */
        object PreShowWaitingHost : UiState()
        object PreShowWaitingViewer : UiState()
        /**
         * Stores what should happen once the media permissions arrive: the state to move to,
         * whether to start streaming, and the handler to use. handlePermissionGranted runs its
         * body only while _uiData holds this state.
         */
        data class ShowPermissionsDialog(
            val nextState: UiState,
            val startStreaming: Boolean,
            val liveStreamHandler: LiveStreamHandler,
            val sendProgressUpdate: Boolean,
            val isCoHost: Boolean = false,
        ) : UiState()
        /**
         * setErrorState builds this state with isSwipeToNextShowVisible true only in a SCROLLABLE
         * container. stateFor returns it directly for an admin-moderated show, with the retry
         * button hidden.
         */
        data class ErrorState(
            val messageText: Format,
            val errorKey: String,
            val retryButtonText: Format = StringResOnly(R.string.retry),
            val isRetryButtonVisible: Boolean = true,
            val isSwipeToNextShowVisible: Boolean = false,
        ) : UiState()
        /**
         * startStream sets LiveShowHost, or LiveShowCoHost when isCoHost() is true, once streaming
         * has started.
         */
        object LiveShowHost : UiState()
        object LiveShowViewer : UiState()
        object LiveShowCoHost : UiState()
        /**
         * stateFor chooses the Rejoin states when the show is IN_PROGRESS or HOST_DISCONNECTED and
         * the user is the creator (RejoinHost) or the chat's co-host (RejoinCoHost).
         */
        object RejoinHost : UiState()
        object RejoinCoHost : UiState()
        /**
         * Set by stateFor for COMPLETED and DELETED shows, and by onHostExit and
         * onHostConfirmSupport after the server has marked the show completed. In this state
         * initialize does not connect to the chat.
         */
        data class LiveShowEnded(
            val message: Format,
            val showId: String,
            val isSwipeToNextShowVisible: Boolean,
            val viewAllPoshShowsButtonText: Format = StringResOnly(R.string.view_all_shows),
        ) : UiState()

        /**
         * True in both host pre-show states. initialize uses it to start polling the promo video
         * status, and promoVideoUploadUiState uses it to show the upload banner only during the
         * host pre-show.
         */
        val isHostPreShow: Boolean get() = this is PreShowScheduledHost || this is PreShowWaitingHost
        /**
         * True after the host or co-host has come back to a show that is already live.
         * UiVisibility reads the matching field for the live icon and the add-listing button.
         */
        val isHostRejoined: Boolean get() = this is RejoinHost || this is RejoinCoHost
        val isViewerPreShow: Boolean get() = this is PreShowScheduledViewer || this is PreShowWaitingViewer
    }

    /** One-off requests to the screen; LiveShowUiEventHandler acts on each. */
    sealed class UiEvent : com.dravador.core.viewmodel.UiEvent {
        object ToggleExploreShowsDrawer : UiEvent()
        /**
         * Built by goToSuggestedShow. The logged-in user is the referrer and showId is the current
         * show. clicked is true when the user tapped next-show, and false by default otherwise.
         */
        data class GoToSuggestedShow(
            val suggestedShowId: String,
            val referringUser: ReferringUser,
            val currentShowId: String,
            val clicked: Boolean,
        ) : UiEvent()
        data class SetCanvas(val uid: Int) : UiEvent()
        /**
         * Offered by onCameraOFF with the uid of the stream whose camera went off.
         */
        data class ResetCanvas(val uid: Int) : UiEvent()
        object FinishActivity : UiEvent()
        /**
         * checkIsViewerStreamingIsActive offers StartTimer when no active stream is known yet.
         * handleStreams offers StopTimer as soon as it receives a non-empty list of stream ids.
         */
        object StartTimer : UiEvent()
        object StopTimer : UiEvent()
        object ShowExitConfirmationPrompt : UiEvent()
        /**
         * onExitChannel and onCloseClicked offer this only when the user is the host and the state
         * is a live host state. Everyone else gets FinishActivity.
         */
        object ShowExitOptions : UiEvent()
        object LaunchReportLivestreamActionSheet : UiEvent()
        data class LaunchShowTag(val tag: String) : UiEvent()
        data class LaunchShow(val showId: String, val mode: LiveShowContainerMode) : UiEvent()
        /**
         * Built by onListingTrayClicked. featuredPosts is a copy of the show's featured post ids,
         * and it is empty when the show has none.
         */
        data class LaunchListingsTray(
            val showId: String,
            val showHostId: String,
            val showDomainName: String,
            val featuredPosts: ArrayList<String>,
            val mode: Mode,
            val isSilentShow: Boolean,
            val focusTaggedPostId: String?,
            val isPostSubmissionsEnabled: Boolean,
            val guestSubmissionsUiData: GuestSubmissionsUiData?,
            val isGuestListingSlideShowEnabled: Boolean,
        ) : UiEvent()
        /**
         * Offered by showPrompt when the prompt is enabled, the user is a viewer, and the user
         * does not follow the host yet.
         */
        object StartFollowPromptTimer : UiEvent()
        /**
         * Carries the milliseconds left until the scheduled start. startCountdown offers it only
         * when that value is positive.
         */
        data class CreateTimer(val duration: Long) : UiEvent()
        data class LaunchShare(val mode: com.dravador.ui.fragments.social.share.flow.models.ShareFlowMode) : UiEvent()
        /**
         * startTime and endTime are epoch milliseconds taken from the show's scheduled start and
         * end.
         */
        data class AddToCalendar(
            val startTime: Long,
            val endTime: Long,
            val title: String,
            val location: Format,
            val description: Format,
        ) : UiEvent()
        data class AddListingSelection(
            val isPostSubmissionsEnabled: Boolean,
            val guestSubmissionsUiData: GuestSubmissionsUiData?,
        ) : UiEvent()
        data class InfoMenuTooltip(val show: Boolean) : UiEvent()
        data class QuickListing(val showId: String) : UiEvent()
        data class TagListings(val mode: BulkMode) : UiEvent()
        data class LaunchCheckoutFlow(
            val listingId: String,
            val sizeId: String,
            val showId: String,
            val inventoryStatus: InventoryStatus,
            val content: String,
        ) : UiEvent()
        data class LaunchSelectPayment(val commerceMode: CommerceMode) : UiEvent()
        object BuyNowAlert : UiEvent()
        data class ShowAlertV2(val dialogType: DialogType) : UiEvent()
        /**
         * requestCode separates the two uses of the size picker when the result comes back in
         * onSizeItemReceived. AUCTION_SIZE_REQUEST_CODE means an auction; any other code means a
         * purchase.
         */
        data class LaunchSizeSelector(val inventory: Inventory, val listingId: String, val requestCode: Int) : UiEvent()
        data class AutoHideDialog(val message: Format, val listener: () -> Unit) : UiEvent()
        data class LaunchCreateAuctionSheet(val pageInfo: CreateAuctionBottomSheet.PageInfo) : UiEvent()
        data class LaunchCustomBidScreen(val pageInfo: CustomBidBottomSheet.PageInfo) : UiEvent()
        data class LaunchSelectAddress(val mode: SelectAddressMode) : UiEvent()
        data class LaunchPaymentAndShippingInfoSheet(val pageInfo: PaymentShippingInfoActionSheet.PageInfo) : UiEvent()
        data class LaunchShippingAndTaxScreen(val pageInfo: ShippingAndTaxBottomSheet.PageInfo) : UiEvent()
        data class LaunchAuctionWinnerSheet(val pageInfo: AuctionWinnerActionSheet.PageInfo) : UiEvent()
        /**
         * flowType defaults to "credit_card_fraud". onIdentityVerificationDialogInteraction
         * launches this event with that default.
         */
        data class LaunchIdentityVerification(
            val errorModel: ErrorModel.Launch.IdentityVerification,
            val flowType: String = "credit_card_fraud",
        ) : UiEvent()
        data class ShowIdentityVerificationDialog(val dialogType: DialogType) : UiEvent()
        /**
         * Offered after the user sends a chat message, together with re-enabling auto scroll.
         */
        object AutoScroll : UiEvent()
        data class LaunchCommentSheet(val mode: ChatMode) : UiEvent()
        data class LaunchReportCommentSheet(val mode: ChatMode) : UiEvent()
        data class ShowAlertMessage(val title: Format?, val message: Format) : UiEvent()
        /**
         * listener receives the dialog and the button that was pressed. onDismissPollClicked
         * passes an OnDismissPollClickListener for the poll to be ended.
         */
        data class ShowConfirmationMessage(
            val title: Format,
            val message: Format,
            val positiveAction: Format,
            val negativeAction: Format,
            val screenObject: Event.EventDetails?,
            val listener: (DialogInterface, Int) -> Unit,
        ) : UiEvent()
        data class ShowBookmarkHUD(val hudMessage: Format) : UiEvent()
        data class LaunchCloset(val username: String) : UiEvent()
        data class LaunchListingDetails(val listingId: String) : UiEvent()
        /**
         * enterPictureInPicture offers this only while _isPictureInPictureEnabled is true.
         */
        object EnterPictureInPicture : UiEvent()
        data class LaunchLivestreamEditor(val showId: String) : UiEvent()
        data class PushPromptDialog(val trackingInfo: com.dravador.ui.fragments.feed.popups.allowpush.models.TrackingInfo) : UiEvent()
        data class LaunchAuctionPayment(val pageInfo: AuctionPaymentFragment.PageInfo) : UiEvent()
        data class LaunchShowInfoSheet(val pageInfo: ShowInfoBottomSheet.PageInfo) : UiEvent()
        object LaunchPoshShowSelection : UiEvent()
        data class ShowSupportShowConfirmationPrompt(val supportShowInfo: SupportShowInfo) : UiEvent()
        object HideBrowsingShows : UiEvent()
        object ShowFirstSwipeAnimation : UiEvent()
        object EnableSwipe : UiEvent()
        object DisableSwipe : UiEvent()
        object StartFollowingAnimation : UiEvent()
        data class ShowCoverShot(val show: Boolean = true) : UiEvent()
        data class LoadCoverShot(val url: String) : UiEvent()
        object FocusEditText : UiEvent()
        /**
         * Built by createAnimation: the flight time, a random scale, a fade, and the path the
         * reaction follows.
         */
        data class EmitReaction(
            val duration: Long,
            val scaleFactor: Float,
            val fadeAnimation: AlphaAnimation,
            val path: Path,
        ) : UiEvent()
        data class LaunchMappPage(val url: String) : UiEvent()
        object ClickTracked : UiEvent()
        data class RemoveReaction(val id: Int) : UiEvent()
        /**
         * Offered when the user taps reaction, and for each non-null reaction message from the
         * chat.
         */
        object CreateAnimation : UiEvent()
        data class FollowPrompt(val hostUsername: String, val hostAvatar: String?, val showId: String) : UiEvent()
        object CreatePoll : UiEvent()
        /**
         * onAddMoreOption offers ShowPollOption3 while the third option is still empty, and
         * ShowPollOption4 otherwise.
         */
        data class ShowPollOption3(val isVisible: Boolean) : UiEvent()
        data class ShowPollOption4(val isVisible: Boolean) : UiEvent()
        object CloseKeyboard : UiEvent()
        data class AppendMentionToChatMessage(val mention: String) : UiEvent()
        /**
         * onInvitationResultReceived offers this when the user accepts a co-host invitation.
         */
        object StartStreaming : UiEvent()
        object LaunchUpgradeApp : UiEvent()
        /**
         * showUpdatePrompt sends GeneralPopupType.UPDATE_APP with its own request code.
         */
        data class LaunchDialog(val type: GeneralPopupType, val requestCode: Int) : UiEvent()
    }

    /** What the header and pre-show overlay show about the show. */
    data class UiDetails(
        val hostAvatar: String?,
        val hostUsername: String,
        val title: String,
        val coverShot: String,
    )

    /**
     * Which parts of the screen show, computed from the UiState by UiStateHandler (the constructor
     * parameters) with the screen's names for them as getters.
     */
    data class UiVisibility(
        val showPermissionsDialog: Boolean,
        val isLive: Boolean,
        val showShowExchangeButton: Boolean,
        val isPreShowViewer: Boolean,
        val isPreShowHostOrRejoin: Boolean,
        val isPreShow: Boolean,
        val showViewerControls: Boolean,
        val showReactions: Boolean,
        val shouldShowHostModerateUi: Boolean,
        val shouldShowViewersLayout: Boolean,
        val isViewer: Boolean,
        val shouldShowAuctions: Boolean,
        val shouldShowCoHostOverlayLayout: Boolean,
        val shouldShowHostBroadCastingLayout: Boolean,
        val isPostShow: Boolean,
        val hasFeaturedListing: Boolean,
        val showChatView: Boolean,
        val isPictureInPictureEnabled: Boolean,
        val showHostJoin: Boolean,
        val shouldShowNudge: Boolean,
        val showFollowingHost: Int?,
        val isHostPreShow: Boolean,
        val isHostRejoined: Boolean,
        val showKeyboard: Boolean,
        val showRetryButton: Boolean,
        val isInPictureInPicture: Boolean,
        val showRejoin: Boolean,
        val isPreviewCameraVisible: Boolean,
        val isCameraPreviewInPip: Boolean,
        val showSocialShareDrawer: Boolean,
        val arePollOptionsVisible: Boolean,
        val isPollOverlayVisible: Boolean,
        val showHostInviteDialog: Boolean,
        val isUpdatePromptVisible: Boolean,
        val isPollLayoutVisible: Boolean,
        val showFeaturedListing: Boolean = hasFeaturedListing,
        val showFeaturedVideo: Boolean = false,
        val isHostAutoVideoButtonVisible: Boolean = false,
        val isSlideShowVisible: Boolean = false,
        val isSlideShowProgressVisible: Boolean = false,
        val isCancelInviteViewVisible: Boolean = true,
        val isNewCommentsIconVisible: Boolean = false,
        val areUserSuggestionsVisible: Boolean = false,
    ) {
        val isPermissionPromptVisible: Boolean get() = showPermissionsDialog
        val isFeaturedListingImageVisible: Boolean get() = showFeaturedListing
        val isFeaturedListingVideoVisible: Boolean get() = showFeaturedVideo
        // The live icon shows both in live states and after a host or co-host rejoin.
        val isLiveIconVisible: Boolean get() = isLive || isHostRejoined
        val isViewerCountVisible: Boolean get() = shouldShowViewersLayout
        val isPostShowUiVisible: Boolean get() = isPostShow
        val isViewerPreShowUiVisible: Boolean get() = isPreShowViewer
        val isContinueStreamingButtonVisible: Boolean get() = showRejoin
        // Only one of the start and continue buttons shows at a time: continue wins while
        // showRejoin is true.
        val isStartStreamingButtonVisible: Boolean get() = showHostJoin && !showRejoin
        val isAddListingVisible: Boolean get() = isHostPreShow || isHostRejoined
        // Uses the nullable Int showFollowingHost unchanged, so both values are null together.
        val addListingsButtonBg: Int? get() = showFollowingHost
        val isPreShowUiVisible: Boolean get() = isPreShowViewer
        val isHostPreShowUiVisible: Boolean get() = isPreShowHostOrRejoin
        val isExploreShowsVisible: Boolean get() = showSocialShareDrawer
        val isInfoIconVisible: Boolean get() = shouldShowViewersLayout
        val isReactionIconVisible: Boolean get() = showViewerControls
        val isPaymentsIconVisible: Boolean get() = shouldShowAuctions
        val isShareIconVisible: Boolean get() = shouldShowViewersLayout
        val isMicIconVisible: Boolean get() = shouldShowHostBroadCastingLayout
        val isSoundIconVisible: Boolean get() = isViewer
        val isListingTrayVisible: Boolean get() = shouldShowViewersLayout
        val isChatVisible: Boolean get() = showChatView
        val isIconContainerVisible: Boolean get() = shouldShowViewersLayout
        val isReactionAnimationVisible: Boolean get() = showReactions
        val isViewAllShowsButtonVisible: Boolean get() = showRetryButton
        val isMinimizeIconVisible: Boolean get() = isPictureInPictureEnabled
        val showFollowIcon: Boolean get() = shouldShowNudge
        val isMediaLayoutVisible: Boolean get() = isSlideShowVisible
        // The pending co-host invite view needs both flags. The chat use case callback in
        // initialize toggles isCancelInviteViewVisible, and onInviteCoHost sets it true.
        val isPendingCoHostInviteVisible: Boolean get() = showHostInviteDialog && isCancelInviteViewVisible
    }

    /** A suggested show counting down (progress 10..100) before the screen moves to it. */
    data class SuggestedShowUiData(val suggestedShow: HostSuggestedShow, val progress: Int)

    /** The host's camera controls in pre-show and live. */
    data class HostPreViewCameraState(
        val isOn: Boolean,
        val isFlipped: Boolean,
        val isPreShow: Boolean,
        val isLive: Boolean,
        val showPreview: Boolean,
        val canControlCameraState: Boolean = true,
        val canControlVideoState: Boolean = true,
    ) {
        /**
         * The camera icon follows isOn. The rotate icon shows only while the camera is on and
         * video may be controlled.
         */
        val cameraIcon: Int get() = if (isOn) R.drawable.icon_video_livestream else R.drawable.icon_video_livestream_off
        val cameraIconVisible: Boolean get() = canControlCameraState
        val rotateIcon: Int get() = R.drawable.icon_switch_view
        val rotateIconVisible: Boolean get() = isOn && canControlVideoState
    }

    /** Speaker (viewer) and microphone (host) states with the icon that shows each. */
    data class SoundState(val on: Boolean) {
        /**
         * The speaker icon shows the sound state; the mic icon below shows the host microphone
         * state.
         */
        val icon: Int get() = if (on) R.drawable.icon_mute_outline_white else R.drawable.icon_muted_outline_white
    }

    data class MicState(val on: Boolean) {
        val icon: Int get() = if (on) R.drawable.icon_mic_unmute else R.drawable.icon_mic_mute
    }

    /** The pre-show countdown: a label ("Starts in") and the time left. */
    data class CountdownUiData(val label: Format, val startTimeDisplay: Format)

    /**
     * updatePollForm recomputes this after every edit. onCreatePollClicked resets both flags to
     * false when the form opens.
     */
    data class PollCreationUiState(val isAddMoreOptionEnabled: Boolean, val isCreateButtonEnabled: Boolean)

    /** Holds the promo video upload banner's state; the promo video jobs set it. */
    inner class VideoActionStateMapper {
        /**
         * Starts as null, which means no upload banner. onPromoVideoAction sets Uploading, the
         * init block sets Error.Action on queue errors, and handlePromoVideoDeletion clears it.
         */
        internal val state = MutableStateFlow<PromoVideo.PromoVideoUploadUiState?>(null)
        fun setState(value: PromoVideo.PromoVideoUploadUiState?) {
            state.value = value
        }
    }

    // ── Fields ───────────────────────────────────────────────────────────────────────────────

    val showId: String = handle[KEY_SHOW_ID] ?: throw IllegalArgumentException("Value for \"KEY_SHOW_ID\" not present!!")

    /**
     * Gives Java callers getShowId under the JVM name showIdOf, so it does not clash with the
     * property getter for showId.
     */
    @JvmName("showIdOf")
    fun getShowId(): String = showId

    /**
     * Stays null until initialize has loaded the show, and is replaced on every refresh. Many
     * handlers return early while it is null.
     */
    internal var show: ShowDetails? = null
    /**
     * initialize builds a new chat use case on each load. The role checks compare against its
     * userId and coHostId.
     */
    internal var liveStreamChatUseCase: LiveStreamChatUseCase? = null
    /**
     * Created on demand by ensureVideoUseCase and set back to null by release, so the next
     * streaming call builds a fresh one.
     */
    var liveStreamVideoUseCase: LiveStreamVideoUseCase? = null
        internal set
    internal var auctionUseCase: AuctionUseCase? = null
    internal var currentAuctionDataStore: CurrentAuctionData? = null
    /**
     * Read from featureManager on every access rather than stored.
     */
    internal val auctionsFS: AuctionsFS? get() = featureManager.auctionsFs
    /**
     * initialize swaps this for the handler it is given, after the old channel has been left.
     */
    private var liveChatHandler: LiveChatHandler = initialLiveChatHandler
    private var liveStreamHandler: LiveStreamHandler? = null
    /**
     * A child scope of viewModelScope for one loaded show. initialize cancels the previous one,
     * which stops everything launched in it.
     */
    private var showScope: CoroutineScope? = null
    /**
     * A child scope for the video use case's collectors. release cancels it and sets it to null.
     */
    private var videoScope: CoroutineScope? = null
    /**
     * Empty until initialize reads it from the logged-in user. ensureVideoUseCase passes it to the
     * video use case.
     */
    private var showUserId: String = ""

    internal var permissionsGranted = false
    internal var isUserDisconnected = false
    internal var isFollowingHost = false
    internal var isKeyboardOpen = false
    internal val isExploreShowsDrawerEnabled: Boolean get() = featureManager.isExploreShowsDrawerEnabled

    /** Auction wins from one seller ship together where bundle offers are on. */
    private val isBundlingEnabled: Boolean get() = featureManager.appBundleSellerOffers != null
    /**
     * setErrorState overwrites this key. When initialize fails, it reuses whatever key is current
     * at that point.
     */
    internal var errorKey: String = "show_error"
    internal var featuredListingMedia: FeaturedListingMedia? = null
    /**
     * Held so that startSlideShow can cancel the running slideshow before it starts another one.
     * cancelSlideShow and release also cancel it.
     */
    internal var slideShowJob: Job? = null
    internal var pollForVideoStatusJob: Job? = null
    /**
     * Whether this list is empty decides two things: checkIsViewerStreamingIsActive offers
     * StartTimer, and onAudienceWaitTimerFinished turns into the not-available error. release
     * clears the list.
     */
    internal val activeStreamList = mutableListOf<LiveStreamVideoUseCase.ActiveVideoStream>()
    /**
     * Keyed by stream uid. createActiveStream treats a uid with no entry, or with a null videoOn,
     * as having its video on.
     */
    val currentVideoState = LinkedHashMap<Int, LiveStreamHandler.VideoState>()
    internal var viewerCount: Long = 0
    internal var isCameraOn = false
    var isLaunchedByCheckout = false
        private set
    private var isShowSwipeAnimationEnabled = false
    /**
     * Only setAutoScrollEnabled writes this. sendChatMessage turns it back on.
     */
    internal var autoScrollEnabled = true
        private set
    private var chatText: String? = null
    private var mediaResultState: MediaResultState? = null
    /**
     * The chat use case receives this same map. It is keyed by string and holds suggested user
     * models.
     */
    private val userInteractions = LinkedHashMap<String, SuggestedUserModel>()
    /**
     * The same instance goes to CreateVideoIds actions and to preShowBackground.
     * CreateVideoIdsHandler replaces its video list while ids are created.
     */
    internal val videoFormModel = PromoVideoFormModel()
    internal val videoActionStateMapper = VideoActionStateMapper()
    /**
     * The factory is called here once, with viewModelScope, so queued promo video actions outlive
     * any single show load.
     */
    private val promoVideoActions: PromoVideoActionManager = promoVideoActionManager(viewModelScope)
    /**
     * The init block feeds it every UiState. It computes _uiVisibility from that state.
     */
    private val uiStateHandler = UiStateHandler(this, isPictureInPictureSupported)
    /**
     * The chat use case receives these three flows and shares them. isShowLive is passed both as
     * isShowLive and as isShowActive. stateFor (viewer branch) and startStream set it to true.
     */
    private val isHostPrimaryDevice = MutableStateFlow(true)
    private val isShowLive = MutableStateFlow(false)
    private val isFeatureListingVisible = MutableStateFlow(true)

    /**
     * Internal so the extension functions can move the screen between states. The init block sends
     * every value to uiStateHandler.
     */
    internal val _uiData = MutableStateFlow<UiState>(UiState.INIT)
    val uiData: StateFlow<UiState> = _uiData.asStateFlow()

    /**
     * Null until uiStateHandler has produced a snapshot. Every update here uses it?.copy, so a
     * change made while it is null is dropped.
     */
    internal val _uiVisibility = MutableStateFlow<UiVisibility?>(null)
    val uiVisibility: StateFlow<UiVisibility?> = _uiVisibility.asStateFlow()

    /** The poll area's mode; EndPollSuspendLambda sets it back to NONE once a poll is ended. */
    internal var pollMode: PollMode = PollMode.NONE

    private val _uiDetails = MutableStateFlow<UiDetails?>(null)
    val uiDetails: StateFlow<UiDetails?> = _uiDetails.asStateFlow()

    /**
     * The sound state is the opposite of the initial mute flag, so a muted start means
     * SoundState(on = false).
     */
    internal val _soundState = MutableStateFlow(SoundState(!initialMuteState))
    val soundState: StateFlow<SoundState> = _soundState.asStateFlow()

    /**
     * The microphone starts as on. updateHostAudio treats a null value as on as well.
     */
    private val _micState = MutableStateFlow<MicState?>(MicState(true))
    val micState: StateFlow<MicState?> = _micState.asStateFlow()

    internal val _hostCameraPreview = MutableStateFlow<HostPreViewCameraState?>(null)
    val hostCameraPreview: StateFlow<HostPreViewCameraState?> = _hostCameraPreview.asStateFlow()

    internal val _isPictureInPictureEnabled = MutableStateFlow(false)
    val isPictureInPictureEnabled: StateFlow<Boolean> = _isPictureInPictureEnabled.asStateFlow()
    @JvmName("pictureInPictureEnabled")
    fun isPictureInPictureEnabled(): StateFlow<Boolean> = isPictureInPictureEnabled

    internal val _isAutoEnterEnabled = MutableStateFlow(true)
    val isAutoEnterEnabled: StateFlow<Boolean> = _isAutoEnterEnabled.asStateFlow()

    internal val _guestSubmissionsUiData = MutableStateFlow(GuestSubmissionsUiData())
    val guestSubmissionsUiData: StateFlow<GuestSubmissionsUiData> = _guestSubmissionsUiData.asStateFlow()

    internal val _suggestedShowData = MutableStateFlow<SuggestedShowUiData?>(null)
    val suggestedShowData: StateFlow<SuggestedShowUiData?> = _suggestedShowData.asStateFlow()

    /**
     * countdown filters out the null start, so the screen receives nothing until startCountdown, a
     * tick or the finish sets a value.
     */
    private val _countdown = MutableStateFlow<CountdownUiData?>(null)
    val countdown: Flow<CountdownUiData> = _countdown.filterNotNull()

    private val _suggestedUsers = MutableStateFlow<List<SuggestedUserModel>>(emptyList())
    val suggestedUsers: StateFlow<List<SuggestedUserModel>> = _suggestedUsers.asStateFlow()

    private val _isBookmarked = MutableStateFlow(false)
    fun isBookmarked(): StateFlow<Boolean> = _isBookmarked.asStateFlow()

    /**
     * The poll being typed. The question and option flows below change only in
     * onPollFieldFocusLost, not on each keystroke.
     */
    private val pollForm = MutableStateFlow(PollFormModel())
    private val _pollQuestion = MutableStateFlow<String?>(null)
    private val _pollOption1 = MutableStateFlow<String?>(null)
    private val _pollOption2 = MutableStateFlow<String?>(null)
    private val _pollOption3 = MutableStateFlow<String?>(null)
    private val _pollOption4 = MutableStateFlow<String?>(null)
    private val _pollAddOption = MutableStateFlow<String?>(null)
    val pollQuestion: StateFlow<String?> = _pollQuestion.asStateFlow()
    val pollOption1: StateFlow<String?> = _pollOption1.asStateFlow()
    val pollOption2: StateFlow<String?> = _pollOption2.asStateFlow()
    val pollOption3: StateFlow<String?> = _pollOption3.asStateFlow()
    val pollOption4: StateFlow<String?> = _pollOption4.asStateFlow()
    val pollAddOption: StateFlow<String?> = _pollAddOption.asStateFlow()
    /**
     * Null until the poll form first opens or changes.
     */
    private val _pollCreationUiState = MutableStateFlow<PollCreationUiState?>(null)
    val pollCreationUiState: StateFlow<PollCreationUiState?> = _pollCreationUiState.asStateFlow()

    /**
     * Chat flows: each follows the chat use case of the show loaded last (uiDetails is set then,
     * and chatUseCasesBuilt counts each load, since a refresh may set equal details).
     */
    private val chatUseCasesBuilt = MutableStateFlow(0)
    /**
     * combine emits only after details exist, and again on each counter bump. The counter matters
     * because a StateFlow ignores an equal value, so a refresh that loads identical details would
     * otherwise not restart the chat flows.
     */
    private val loadedDetails: Flow<UiDetails> = combine(_uiDetails.filterNotNull(), chatUseCasesBuilt) { details, _ -> details }

    /**
     * transformLatest cancels the previous chat's collection when a new show load arrives, then
     * collects from the newly built use case.
     */
    val userChatMessages: Flow<List<com.dravador.ui.fragments.livestream.chat.ChatMessageUiModel>?> =
        loadedDetails.transformLatest { userChatMessagesFlatMap(this, it) }
    /**
     * A missing chat use case gives an empty flow, so these flows stay silent instead of failing.
     */
    val joinedUsername: Flow<Format?> =
        loadedDetails.flatMapLatest { liveStreamChatUseCase?.joinedUsername ?: emptyFlow() }
    val viewerFollowedModel =
        loadedDetails.transformLatest { viewerFollowedModelFlatMap(this, it) }
    val featuredListingUiModel: Flow<FeaturedListingUiModel?> =
        loadedDetails.flatMapLatest { liveStreamChatUseCase?.featuredListingUiData ?: emptyFlow() }
    val featuredMedia: Flow<FeaturedMediaModel?> =
        loadedDetails.flatMapLatest { liveStreamChatUseCase?.featuredMedia ?: emptyFlow() }
    val pollModel: Flow<PollModel?> = loadedDetails.transformLatest { emitPollModel(this, it) }
    val pollOption1Model: Flow<OptionModel?> = loadedDetails.transformLatest { emitPollOption1Model(this, it) }
    val pollOption2Model: Flow<OptionModel?> = loadedDetails.transformLatest { emitPollOption2Model(this, it) }
    val pollOption3Model: Flow<OptionModel?> = loadedDetails.transformLatest { emitPollOption3Model(this, it) }
    val pollOption4Model: Flow<OptionModel?> = loadedDetails.transformLatest { emitPollOption4Model(this, it) }
    val onlineUsers: Flow<Set<String>?> = loadedDetails.transformLatest { emitOnlineUsers(this, it) }
    /**
     * Follows the auction data store that the latest initialize built for the show scope.
     */
    val currentAuctionData: Flow<CurrentAuctionData.AuctionData?> =
        loadedDetails.flatMapLatest { currentAuctionDataStore?.auctionData ?: emptyFlow() }
    /**
     * Follows the timer of the auction use case built by the latest load.
     */
    val auctionTimer: Flow<CurrentAuctionData.AuctionData?> =
        loadedDetails.flatMapLatest { auctionUseCase?.timer ?: emptyFlow() }

    /** The newest featured media the slideshow showed, for a canvas that switches to it. */
    var currentFeaturedMedia: FeaturedMediaModel? = null
        /**
         * Only the featuredMedia collector in the init block writes this.
         */
        private set

    /**
     * The banner state passes through only in the host pre-show states; in any other state it is
     * null. SharingStarted.Lazily starts the combine on the first subscriber and keeps it running
     * afterwards.
     */
    val promoVideoUploadUiState: StateFlow<PromoVideo.PromoVideoUploadUiState?> =
        combine(videoActionStateMapper.state, _uiData) { state, uiState ->
            if (uiState.isHostPreShow) state else null
        }.stateIn(viewModelScope, SharingStarted.Lazily, null)

    /**
     * The use case gets the saved state, the promo video list, and the details, state and camera
     * flows. Its mute input is the inverse of the speaker state, so sound on means not muted.
     */
    val preShowBackground: StateFlow<PreShowBackground?> =
        PreShowBackgroundUiUseCase(handle, videoFormModel.videos).invoke(
            viewModelScope,
            _uiDetails,
            _uiData,
            _hostCameraPreview,
            _soundState.map { !it.on },
        )

    /**
     * Restarts on every show load, like the chat flows above.
     */
    fun listenForViewerCount(): Flow<String> = loadedDetails.transformLatest { listenForViewerCount(this, it) }

    fun listenForListingTrayCount(): Flow<Int> = loadedDetails.transformLatest { listenForListingTrayCount(this, it) }

    /**
     * Follows the host invitations of the chat use case that was loaded last.
     * onInvitationResultReceived reads the first invitation from the same source.
     */
    fun listenForHostInvitations(): Flow<List<com.dravador.models.livestream.HostInvitation>> =
        loadedDetails.flatMapLatest { liveStreamChatUseCase?.hostInvitations ?: emptyFlow() }

    // ── Loading the show ─────────────────────────────────────────────────────────────────────

    /**
     * Loads the show and builds its use cases; the UiState then follows from the show's status and
     * the user's role. A failure shows the error state with a retry.
     */
    internal suspend fun initialize(liveChatHandler: LiveChatHandler) {
        // A refresh starts over: the previous show's use cases stop listening, and the previous chat
        // leaves its channel (a page coming back brings a new handler), since a chat use case listens
        // only from its join (setupChatForViewerCount).
        showScope?.cancel()
        // The old channel is left only when an earlier load built a chat use case and its handler
        // is still active. On the first load, liveStreamChatUseCase is null.
        if (liveStreamChatUseCase != null && this.liveChatHandler.isActive()) this.liveChatHandler.leaveChannel()
        this.liveChatHandler = liveChatHandler
        // The SupervisorJob's parent is viewModelScope's job. A failing child therefore does not
        // cancel its siblings, and the whole scope still ends when the view model is cleared.
        val scope = CoroutineScope(viewModelScope.coroutineContext + SupervisorJob(viewModelScope.coroutineContext[Job]))
        showScope = scope
        offerUiEvent(com.dravador.core.viewmodel.UiEvent.Loading())
        try {
            // The second argument is passed as false. Any exception from here to the end of the
            // try goes to the error state.
            val container = liveStreamRepository.getShowDetails(showId, false)
            val details = container.show
            show = details
            // Prefers the live count from the container's meta, then the count on the show, then
            // 0.
            viewerCount = (container.meta?.liveViewerCount ?: details.liveViewerCount ?: 0).toLong()
            _isBookmarked.value = details.isBookmarked
            val user = sessionStore.loggedInUser()
            showUserId = user.showUserId
            // The auction store and the auction use case live in the new show scope, so the next
            // refresh cancels them.
            val auctionData = CurrentAuctionData(sessionStore, scope, auctionsFS)
            currentAuctionDataStore = auctionData
            val auctions = AuctionUseCase(auctionData, homeDomain, liveChatHandler, scope)
            auctionUseCase = auctions
            val isHostUser = details.creator.id == user.id
            // The callbacks tie the chat back to this view model: invite visibility, polls,
            // errors, app update and co-host removal. Buy now is enabled only when the show's
            // origin domain equals the home domain.
            liveStreamChatUseCase = LiveStreamChatUseCase(
                liveChatHandler = liveChatHandler,
                liveStreamRepository = liveStreamRepository,
                showId = showId,
                offerUiEvent = ::offerUiEvent,
                sessionStore = sessionStore,
                userId = user.id,
                scope = scope,
                showUserId = user.showUserId,
                homeDomain = homeDomain,
                viewingDomain = viewingDomain,
                isHost = isHostUser,
                auctionFS = auctionsFS,
                isAuctionSwipeToBidFSEnabled = featureManager.isAuctionsSwipeToBidEnabled,
                showHostId = details.creator.id,
                isBundlingEnabled = isBundlingEnabled,
                userInteractions = userInteractions,
                loggedInUsername = user.userName,
                creatorUsername = details.creator.username,
                updatePendingCoHostInviteVisibility = { visible ->
                    _uiVisibility.update { it?.copy(isCancelInviteViewVisible = visible) }
                },
                updatePollOptionsVisibility = { pollId -> onPollReceived(pollId) },
                setErrorState = ::setErrorState,
                checkForAppUpdate = { showUpdatePrompt() },
                isHostPrimaryDevice = isHostPrimaryDevice,
                isShowLive = isShowLive,
                savedStateHandle = handle,
                isPostSubmissionsEnabled = details.settings.isPostSubmissionsEnabled,
                enableBuyNow = homeDomain == details.originDomain,
                viewerCountFromServer = viewerCount.toInt(),
                auctionUseCase = auctions,
                isShowActive = isShowLive,
                isFeatureListingVisible = isFeatureListingVisible,
                updateFeatureListingUiVisibility = { listingId, creatorId ->
                    viewModelScope.launch { handleUpdatedFeaturedListingBody(creatorId, listingId) }
                },
                removeCoHost = { removeCoHost() },
                isGuestListingSlideShowEnabled = details.settings.isGuestListingSlideShowEnabled,
            )
            // A missing submissions count becomes 0. The new-submissions flag and the badge flag
            // keep their values.
            _guestSubmissionsUiData.update { it.copy(count = details.postSubmissionsCount ?: 0) }
            // This runs after liveStreamChatUseCase has been assigned. The loadedDetails flows
            // that restart here therefore read the new use case, not the old one.
            _uiDetails.value = UiDetails(
                hostAvatar = details.creator.pictureUrl,
                hostUsername = details.creator.username,
                title = details.title,
                coverShot = details.coverShot.uri.toString(),
            )
            // Bumps the load counter even when the details equal the previous ones, so every chat
            // flow restarts.
            chatUseCasesBuilt.update { it + 1 }
            offerUiEvent(UiEvent.LoadCoverShot(details.coverShot.uri.toString()))
            listenForChannel()
            offerUiEvent(com.dravador.core.viewmodel.UiEvent.Loading(false))
            // stateFor can itself mark the show live and offer events, for example the viewer
            // cover shot and the countdown timer.
            _uiData.value = stateFor(details, user.id)
            // An ended show does not join its chat. Every other state connects, unless the handler
            // is already active.
            if (_uiData.value !is UiState.LiveShowEnded) connectToChatIfNotConnected()
            // Hosts and co-hosts start with the camera marked off. The pre-show flag comes from
            // the state that was just set.
            if (isHostOrCoHost()) setHostCameraState(isOn = false, isPreShow = _uiData.value.isHostPreShow)
            // The promo video status is polled only in the host pre-show states.
            if (_uiData.value.isHostPreShow) pollPromoVideoStatus(showId)
            // isShowSwipeAnimationEnabled must already be set by this point. Hosts and co-hosts
            // never get the swipe animation.
            if (isShowSwipeAnimationEnabled && !isHostOrCoHost()) offerUiEvent(UiEvent.ShowFirstSwipeAnimation)
        } catch (e: Exception) {
            Timber.d(e)
            // Loading is switched off before the error state, so the overlay does not stay over
            // the retry screen.
            handleShowDetailsException()
            offerUiEvent(com.dravador.core.viewmodel.UiEvent.Loading(false))
            setErrorState(StringResOnly(R.string.something_went_wrong_with_the_show), errorKey)
        }
    }

    /** The state a freshly loaded show starts in. */
    private suspend fun stateFor(details: ShowDetails, userId: String): UiState {
        val host = details.creator.id == userId
        return when (details.status) {
            // An admin-moderated show gets a fixed key "admin_ended" and no retry button.
            ShowStatus.ADMIN_MODERATED -> UiState.ErrorState(
                StringResOnly(R.string.dravador_admin_ended_show),
                "admin_ended",
                isRetryButtonVisible = false,
            )
            // The host and the viewers see different ended messages. The swipe option stays off
            // here, whatever the container mode is.
            ShowStatus.COMPLETED, ShowStatus.DELETED -> UiState.LiveShowEnded(
                if (host) StringResOnly(R.string.posh_show_ended) else StringResOnly(R.string.posh_show_over),
                showId,
                false,
            )
            // isCoHost reads the chat use case that initialize built just before, so co-host
            // detection works here.
            ShowStatus.IN_PROGRESS, ShowStatus.HOST_DISCONNECTED -> when {
                host -> UiState.RejoinHost
                isCoHost() -> UiState.RejoinCoHost
                else -> {
                    isShowLive.value = true
                    joinAsViewer()
                    UiState.LiveShowViewer
                }
            }
            // The countdown starts in both branches. For example, with the start at 10:00 and the
            // time now 09:30, the state is waiting and CreateTimer carries 1_800_000 ms. Once the
            // start has passed, the state is scheduled and the label reads starting soon.
            ShowStatus.SCHEDULED -> {
                startCountdown(details.scheduledStartAt)
                if (details.scheduledStartAt.isAfter(ZonedDateTime.now())) {
                    if (host) UiState.PreShowWaitingHost else UiState.PreShowWaitingViewer
                } else {
                    if (host) UiState.PreShowScheduledHost() else UiState.PreShowScheduledViewer()
                }
            }
        }
    }

    /** Follows the chat channel's status, streams, disconnects and suggested shows. */
    private fun listenForChannel() {
        // Does nothing without a chat use case. Each collector is launched in chat.scope, so it
        // stops with that use case's scope, not with the view model.
        val chat = liveStreamChatUseCase ?: return
        chat.statusUpdates.onEach { handleShowStatusMessage(it) }.launchIn(chat.scope)
        chat.userDisconnected.onEach { if (it) handleUserDisconnected(true) }.launchIn(chat.scope)
        // Null suggestions are skipped, so only actual suggested shows reach
        // handleHostSuggestedShow.
        chat.hostSuggestedShow.filterNotNull().onEach { handleHostSuggestedShow(it) }.launchIn(chat.scope)
        chat.isPostSubmissionsEnabled.onEach { updateIsPostSubmissionsEnabled(it) }.launchIn(chat.scope)
        chat.postSubmissionsCount.onEach { updateGuestSubmissionsUiData(it) }.launchIn(chat.scope)
        chat.isGuestListingSlideShowEnabled.onEach { handleGuestListingSlideShowEnabled(this, it) }.launchIn(chat.scope)
        // Each non-null reaction from the chat floats a reaction on this screen.
        chat.reactionMessages.filterNotNull().onEach { offerUiEvent(UiEvent.CreateAnimation) }.launchIn(chat.scope)
    }

    /**
     * Joins only when the handler is not yet active, so a second call does not join twice. A
     * failure to join shows the error state with the current key.
     */
    internal suspend fun connectToChatIfNotConnected() {
        val chat = liveStreamChatUseCase ?: return
        if (!chat.liveChatHandler.isActive()) {
            try {
                chat.setupChatForViewerCount()
            } catch (e: Exception) {
                Timber.d(e)
                setErrorState(StringResOnly(R.string.something_went_wrong_with_the_show), errorKey)
            }
        }
    }

    /** The screen counts down to the start (CreateTimer); each tick and the end come back here. */
    private fun startCountdown(startAt: ZonedDateTime) {
        // For example, a start 90 s from now gives 90_000 and a CreateTimer event. A start that is
        // now or past gives zero or less and shows starting soon with an empty time.
        val millis = ChronoUnit.MILLIS.between(ZonedDateTime.now(), startAt)
        if (millis > 0) {
            offerUiEvent(UiEvent.CreateTimer(millis))
        } else {
            _countdown.value = CountdownUiData(StringResOnly(R.string.live_show_starting_soon), StringOnly(""))
        }
    }

    /**
     * Integer division drops the leftover milliseconds. For example, 3_725_000 ms is 3725 s, which
     * shows as 01:02:05. Hours are not capped, so 100 hours shows as 100.
     */
    fun onCountDownTick(millisUntilFinished: Long) {
        val seconds = millisUntilFinished / 1000
        _countdown.value = CountdownUiData(
            StringResOnly(R.string.live_show_starts_in),
            StringOnly(String.format("%02d:%02d:%02d", seconds / 3600, (seconds % 3600) / 60, seconds % 60)),
        )
    }

    /** The scheduled time has come: a waiting pre-show turns into the scheduled one (host can start). */
    fun onCountDownFinished() {
        // The countdown label is reset in every state, but only the two waiting states move on
        // through handleTimerFinished. The state read here is the one that is passed along.
        _countdown.value = CountdownUiData(StringResOnly(R.string.live_show_starting_soon), StringOnly(""))
        val previous = _uiData.value
        if (previous is UiState.PreShowWaitingHost || previous is UiState.PreShowWaitingViewer) {
            viewModelScope.launch { handleTimerFinished(previous) }
        }
    }

    /** A viewer waited for the host's stream in vain: the show is shown as not available. */
    fun onAudienceWaitTimerFinished() {
        // The error appears only if the user is still a viewer of the live show and no stream has
        // arrived. A stream that has arrived, or a state change, leaves the screen as it is.
        if (_uiData.value is UiState.LiveShowViewer && activeStreamList.isEmpty()) {
            setErrorState(StringResOnly(R.string.posh_show_not_available), "host_not_streaming")
        }
    }

    /**
     * ShowCoverShot(true) for normal shows; silent shows send false.
     */
    private fun joinAsViewer() {
        offerUiEvent(UiEvent.ShowCoverShot(!isSilentShow()))
    }

    fun refresh(liveChatHandler: LiveChatHandler) {
        // The reload runs in viewModelScope through refreshCoroutine, with the handler it is
        // given.
        viewModelScope.launch { refreshCoroutine(liveChatHandler) }
    }

    /**
     * A deleted show closes the screen. Otherwise the show reloads with the current chat handler.
     */
    fun refreshShow(wasDeleted: Boolean) {
        if (wasDeleted) {
            offerUiEvent(UiEvent.FinishActivity)
        } else {
            refresh(liveChatHandler)
        }
    }

    fun containerMode(): LiveShowContainerMode =
        handle[KEY_CONTAINER_MODE] ?: LiveShowContainerMode.NOT_SCROLLABLE

    // ── Roles ────────────────────────────────────────────────────────────────────────────────

    fun isHost(): Boolean = show?.creator?.id != null && show?.creator?.id == liveStreamChatUseCase?.userId
    /**
     * isHost() is false until a show and a chat use case both exist. It also needs the creator id
     * to be non-null and equal to the chat's user id.
     */
    internal val isHost: Boolean get() = isHost()
    /**
     * A co-host is the chat user whose id equals the chat's coHostId. Without a chat use case, or
     * with a null coHostId, this is false.
     */
    fun isCoHost(): Boolean {
        val chat = liveStreamChatUseCase ?: return false
        return chat.coHostId != null && chat.coHostId == chat.userId
    }
    internal val isCoHost: Boolean get() = isCoHost()
    fun isHostOrCoHost(): Boolean = isHost() || isCoHost()
    /**
     * Anyone who is neither host nor co-host counts as a viewer, including before the show has
     * loaded.
     */
    internal val isViewer: Boolean get() = !isHostOrCoHost()
    fun isSilentShow(): Boolean = show?.showType == com.dravador.models.livestream.ShowType.SILENT
    @get:JvmName("silentShow")
    val isSilentShow: Boolean get() = isSilentShow()
    @JvmName("cameraOn")
    internal fun isCameraOn(): Boolean = isCameraOn
    internal fun isGooglePayEnabled(): Boolean = appStatusProvider.isGooglePayReady()

    /**
     * Both read the chat's current featured listing, and both are null when there is no chat or no
     * listing.
     */
    val featuredListingId: String? get() = liveStreamChatUseCase?.featuredListingState?.value?.id
    internal val featuredListing get() = liveStreamChatUseCase?.featuredListingState?.value

    /**
     * A listing counts as a guest listing when its creator id is known and is not the show
     * creator's. For example, with host "h" and a listing by "g", this is true. A null creator id
     * gives false.
     */
    internal fun isGuestListingFeatured(creatorId: String? = featuredListing?.creatorId): Boolean =
        creatorId != null && creatorId != show?.creator?.id

    /**
     * Only hosts and co-hosts may start the slideshow, and only while the chat reports the guest
     * slideshow as enabled. canPlaySlideShow checks only that flag.
     */
    internal fun canStartSlideShow(): Boolean =
        liveStreamChatUseCase?.isGuestListingSlideShowEnabled?.value == true && isHostOrCoHost()

    fun canPlaySlideShow(): Boolean = liveStreamChatUseCase?.isGuestListingSlideShowEnabled?.value == true

    // ── Errors and state changes ─────────────────────────────────────────────────────────────

    internal fun setErrorState(message: Format, errorKey: String) {
        // The key is stored as well, so a later failure in initialize reuses it.
        this.errorKey = errorKey
        _uiData.value = UiState.ErrorState(message, errorKey, isSwipeToNextShowVisible = containerMode() == LiveShowContainerMode.SCROLLABLE)
    }

    /**
     * Hosts are asked to log in again; everyone else gets the general show error.
     */
    internal fun showErrorMessage(): Format =
        if (isHost()) StringResOnly(R.string.host_re_login_error) else StringResOnly(R.string.something_went_wrong_with_the_show)

    internal fun cleanupAuctionData() {
        auctionUseCase?.cleanupAuctionData()
    }

    /**
     * Marks the update prompt visible (when a snapshot exists) and asks the screen for the update
     * dialog.
     */
    private fun showUpdatePrompt() {
        _uiVisibility.update { it?.copy(isUpdatePromptVisible = true) }
        offerUiEvent(UiEvent.LaunchDialog(GeneralPopupType.UPDATE_APP, 1687295379))
    }

    /**
     * Every page view carries the show id as "show_id".
     */
    internal fun trackView(name: String, pageViewType: String = "screen") {
        offerUiEvent(com.dravador.ui.fragments.livestream.trackView(name, pageViewType, eventPropertiesOf("show_id" to showId)))
    }

    internal fun trackClick(
        argsType: String,
        argsName: String,
        properties: com.dravador.utils.event_tracking.EventProperties<String, Any>? = null,
        screenObject: Event.EventDetails? = null,
    ) {
        offerUiEvent(TrackingData("click", Event.getActionObject(argsType, argsName), properties, screenObject))
    }

    internal fun trackDialogClick(
        screenObject: Event.EventDetails,
        which: Int,
        positiveButtonId: String,
        negativeButtonId: String,
    ) {
        // Only BUTTON_POSITIVE maps to the positive id. Negative, neutral or any other value is
        // tracked as the negative id.
        val name = if (which == DialogInterface.BUTTON_POSITIVE) positiveButtonId else negativeButtonId
        offerUiEvent(TrackingData("click", Event.getActionObject("button", name), null, screenObject))
    }

    // ── Streaming ────────────────────────────────────────────────────────────────────────────

    /** Starts broadcasting (host, co-host) once permissions are granted, else asks for them. */
    fun onStartStreaming(liveStreamHandler: LiveStreamHandler, enableVideo: Boolean, enableAudio: Boolean = true) {
        // The handler is kept for later camera and stream calls. The mute calls take the inverse
        // of the enable flags, and enableVideo is passed on as sendProgressUpdate.
        this.liveStreamHandler = liveStreamHandler
        ensureVideoUseCase(liveStreamHandler)
        liveStreamVideoUseCase?.muteLocalVideo(!enableVideo)
        liveStreamVideoUseCase?.muteLocalAudio(!enableAudio)
        startStreaming(liveStreamHandler, enableVideo, isCoHost())
    }

    internal fun startStreaming(liveStreamHandler: LiveStreamHandler, sendProgressUpdate: Boolean, isCoHost: Boolean = isCoHost()) {
        // Launches the suspend startStreaming overload that takes the co-host flag first. The
        // co-host flag is fixed when this call is made.
        viewModelScope.launch { startStreaming(isCoHost, liveStreamHandler, sendProgressUpdate) }
    }

    /** What the last start of the stream was asked to report; the join result reads it. */
    private var sendProgressUpdate = false

    internal suspend fun startStream(liveStreamHandler: LiveStreamHandler, sendProgressUpdate: Boolean) {
        // Set before the video use case is built. The onJoinSuccess collector reads this property
        // at each emission, not when it is created.
        this.sendProgressUpdate = sendProgressUpdate
        ensureVideoUseCase(liveStreamHandler)
        // Only the host changes the server status, and only when the loaded show is not already
        // IN_PROGRESS.
        if (isHost() && show?.status != ShowStatus.IN_PROGRESS) {
            liveStreamRepository.updateShowStatusInProgress(showId)
        }
        liveStreamVideoUseCase?.startStreaming(sendProgressUpdate)
        isShowLive.value = true
        // The state is chosen after streaming has started. setHostCameraState then marks the
        // camera as not in pre-show and unflipped.
        _uiData.value = if (isCoHost()) UiState.LiveShowCoHost else UiState.LiveShowHost
        setHostCameraState(isOn = isCameraOn, isFlipped = false, isPreShow = false)
    }

    /** A viewer joins the stream as audience when its video handler is not yet active. */
    fun checkIsViewerStreamingIsActive(liveStreamHandler: LiveStreamHandler) {
        this.liveStreamHandler = liveStreamHandler
        ensureVideoUseCase(liveStreamHandler)
        // Nothing more happens without a chat use case. Otherwise each call joins the audience
        // with empty join data and the silent flag.
        val user = liveStreamChatUseCase ?: return
        liveStreamVideoUseCase?.joinAudience(
            com.dravador.models.livestream.chat.UserJoinedData(null, null),
            isSilentShow(),
        )
        // Remote audio follows the speaker state, so a muted screen stays muted after joining.
        liveStreamVideoUseCase?.muteRemoteAudio(!_soundState.value.on)
        Timber.d("viewer joined ${user.showId}")
        // With no stream yet, the screen starts its wait timer. handleStreams stops it when stream
        // ids arrive.
        if (activeStreamList.isEmpty()) offerUiEvent(UiEvent.StartTimer)
    }

    private fun ensureVideoUseCase(liveStreamHandler: LiveStreamHandler) {
        // Builds the video use case at most once per release, and only after a chat use case
        // exists.
        if (liveStreamVideoUseCase != null) return
        val chat = liveStreamChatUseCase ?: return
        // The video side lives until release(), inside the show's scope.
        val parent = showScope ?: viewModelScope
        // The child scope hangs under showScope when a show has loaded, and under viewModelScope
        // otherwise. The next refresh therefore also stops the video collectors.
        val scope = CoroutineScope(parent.coroutineContext + SupervisorJob(parent.coroutineContext[Job]))
        videoScope = scope
        val useCase = LiveStreamVideoUseCase(
            chat,
            liveStreamRepository,
            liveStreamHandler,
            showUserId,
            chat.userId,
            showId,
            isHost(),
            ::offerUiEvent,
            ::setErrorState,
            { showUpdatePrompt() },
            scope,
        )
        liveStreamVideoUseCase = useCase
        // All three collectors run in the video scope, so release stops them. The join result
        // passes the current sendProgressUpdate on.
        useCase.getActiveStreams().filterNotNull().onEach { handleActiveStreams(it) }.launchIn(scope)
        useCase.onJoinSuccess.onEach { handleJoinResult(it, sendProgressUpdate) }.launchIn(scope)
        liveStreamHandler.trackStreamingEvent().onEach { trackStreamingEvent(it) }.launchIn(scope)
    }

    internal fun handleStreams(streamIds: List<Int>) {
        // The wait timer stops as soon as any stream id arrives. The rest of the handling runs in
        // handleStreamsBody.
        if (streamIds.isNotEmpty()) offerUiEvent(UiEvent.StopTimer)
        viewModelScope.launch { handleStreamsBody(streamIds) }
    }

    internal fun createActiveStream(streamIds: List<Int>): List<LiveStreamVideoUseCase.ActiveVideoStream> =
        streamIds.map { uid ->
            val state = currentVideoState[uid]
            // For example, uid 7 whose user id from the handler equals the creator's id gives
            // isHost true. With no stored state, the video counts as on.
            LiveStreamVideoUseCase.ActiveVideoStream(uid, liveStreamHandler?.getPmUserId(uid) == show?.creator?.id, state?.videoOn != false)
        }

    internal fun handleUiControls(streams: List<LiveStreamVideoUseCase.ActiveVideoStream>) {
        // Reactions always show for viewers. For hosts they show only when more than one stream is
        // active.
        _uiVisibility.update { it?.copy(showReactions = it.isViewer || streams.size > 1) }
    }

    internal fun onCameraOFF(uid: Int) {
        offerUiEvent(UiEvent.ResetCanvas(uid))
    }

    internal fun switchRole() {
        viewModelScope.launch { switchRoleSafely() }
    }

    /**
     * Stops only the local preview; the video use case stays alive.
     */
    fun stopStreaming() {
        liveStreamVideoUseCase?.stopPreview()
    }

    fun releaseResources() {
        release()
    }

    fun release() {
        // Order: stop the slideshow and the promo video polling, release the video use case, drop
        // it, then cancel its scope. The chat and the show scope keep running.
        slideShowJob?.cancel()
        pollForVideoStatusJob?.cancel()
        liveStreamVideoUseCase?.release()
        // Setting this to null lets the next ensureVideoUseCase build a fresh use case with the
        // handler then supplied.
        liveStreamVideoUseCase = null
        videoScope?.cancel()
        videoScope = null
        liveStreamHandler = null
        activeStreamList.clear()
    }

    /**
     * Always returns true. Only a host in a live host state gets the exit options; everyone else
     * closes the screen.
     */
    fun onExitChannel(): Boolean {
        if (isHost() && _uiData.value.isLiveHost()) {
            offerUiEvent(UiEvent.ShowExitOptions)
        } else {
            offerUiEvent(UiEvent.FinishActivity)
        }
        return true
    }

    /**
     * The show is ended on the server first. Only after that succeeds is streaming released and
     * the ended state set. A failure keeps the current state and shows the error.
     */
    fun onHostExit() {
        viewModelScope.launch {
            try {
                offerUiEvent(com.dravador.core.viewmodel.UiEvent.Loading())
                liveStreamRepository.updateShowStatusCompleted(showId)
                offerUiEvent(com.dravador.core.viewmodel.UiEvent.Loading(false))
                release()
                _uiData.value = UiState.LiveShowEnded(StringResOnly(R.string.posh_show_ended), showId, false)
            } catch (e: Exception) {
                offerUiEvent(com.dravador.core.viewmodel.UiEvent.Loading(false))
                offerUiEvent(com.dravador.core.viewmodel.UiEvent.Error(e.toDravadorException().toUiErrorData()))
            }
        }
    }

    fun handleShowExitResult(exitOption: ShowExitBottomSheet.ExitOption) {
        when (exitOption) {
            ShowExitBottomSheet.ExitOption.END -> offerUiEvent(UiEvent.ShowExitConfirmationPrompt)
            ShowExitBottomSheet.ExitOption.SUPPORT_SHOW -> offerUiEvent(UiEvent.LaunchPoshShowSelection)
        }
    }

    fun handleSupportShowResult(supportShowInfo: SupportShowInfo) {
        offerUiEvent(UiEvent.ShowSupportShowConfirmationPrompt(supportShowInfo))
    }

    /** Ends this show and sends its viewers to the show the host chose to support. */
    fun onHostConfirmSupport(supportShowInfo: SupportShowInfo) {
        // Same order as onHostExit, but the completion carries the chosen show's id as the second
        // argument.
        viewModelScope.launch {
            try {
                offerUiEvent(com.dravador.core.viewmodel.UiEvent.Loading())
                liveStreamRepository.updateShowStatusCompleted(showId, supportShowInfo.showId)
                offerUiEvent(com.dravador.core.viewmodel.UiEvent.Loading(false))
                release()
                _uiData.value = UiState.LiveShowEnded(StringResOnly(R.string.posh_show_ended), showId, false)
            } catch (e: Exception) {
                offerUiEvent(com.dravador.core.viewmodel.UiEvent.Loading(false))
                offerUiEvent(com.dravador.core.viewmodel.UiEvent.Error(e.toDravadorException().toUiErrorData()))
            }
        }
    }

    /**
     * A leave event for this show, returned to the caller to send.
     */
    fun trackLeaveChannel(): TrackingData {
        val details = Event.EventDetails("show")
        details.id = showId
        return TrackingData("leave", details)
    }

    /** A remote broadcaster's connect or disconnect: its video in this show, and the show it is on. */
    internal suspend fun remoteUserEventDetails(hostPmUserId: String): Pair<Event.EventDetails, Event.EventDetails> {
        // The first item describes this show's video for the given broadcaster, with the logged-in
        // user's id. The second item is the show itself.
        val details = Event.EventDetails("media")
        details.showId = showId
        details.hostId = hostPmUserId
        details.mediaType = "live_show_video"
        details.userId = sessionStore.loggedInUser().id
        val show = Event.EventDetails("show")
        show.id = showId
        return details to show
    }

    fun trackMediaEvent(event: LiveStreamHandler.VideoChannelTrackingEvent): TrackingData? {
        // Only the four video events carry a state; every other event gives null. A null videoOn
        // is tracked as video_off.
        val state = when (event) {
            is LiveStreamHandler.VideoChannelTrackingEvent.VideoStateUpdated -> event.videoState
            is LiveStreamHandler.VideoChannelTrackingEvent.RemoteUserJoinChannel -> event.videoState
            is LiveStreamHandler.VideoChannelTrackingEvent.RemoteUserLeaveChannel -> event.videoState
            is LiveStreamHandler.VideoChannelTrackingEvent.UpdateVideoStreamQuality -> event.videoState
            else -> return null
        }
        val details = Event.EventDetails("media")
        // The media type depends only on whether the show is silent.
        details.mediaType = if (isSilentShow()) "live_show_audio" else "live_show"
        details.userId = state.hostPmUserId
        return TrackingData(if (state.videoOn == true) "video_on" else "video_off", details)
    }

    fun trackPlayerVideo(actionType: String, durationWatched: Float = 0f) {
        trackPlayerVideoBody(durationWatched, actionType)
    }

    // ── Permissions, camera and sound ────────────────────────────────────────────────────────

    fun handlePermissionGranted() {
        // The flag is set whatever the state is. The follow-up step runs only while the
        // permissions dialog state is showing.
        permissionsGranted = true
        if (_uiData.value is UiState.ShowPermissionsDialog) {
            viewModelScope.launch { handlePermissionGrantedBody() }
        }
    }

    fun showHostPreview(liveStreamHandler: LiveStreamHandler) {
        // The handler is kept so that later camera and streaming calls reuse it.
        this.liveStreamHandler = liveStreamHandler
        startPreView(liveStreamHandler)
    }

    internal fun startPreView(liveStreamHandler: LiveStreamHandler) {
        ensureVideoUseCase(liveStreamHandler)
        liveStreamVideoUseCase?.showPreView()
        // The preview counts as pre-show whenever the state is not a live host state. The current
        // flip is kept.
        setHostCameraState(isOn = true, isFlipped = _hostCameraPreview.value?.isFlipped ?: false, isPreShow = !_uiData.value.isLiveHost())
    }

    fun stopPreview() {
        liveStreamVideoUseCase?.stopPreview()
    }

    internal fun setHostCameraState(
        isOn: Boolean,
        canControlCameraState: Boolean = true,
        canControlVideoState: Boolean = true,
        isFlipped: Boolean = _hostCameraPreview.value?.isFlipped ?: false,
        isPreShow: Boolean = _uiData.value.isHostPreShow,
    ) {
        // isCameraOn always follows the request. Viewers get a null camera state unless isOn is
        // true.
        isCameraOn = isOn
        // showPreview needs both isOn and isPreShow, so a live host never shows the pre-show
        // preview. The defaults keep the current flip and read pre-show from the state.
        _hostCameraPreview.value = if (isHostOrCoHost() || isOn) {
            HostPreViewCameraState(
                isOn = isOn,
                isFlipped = isFlipped,
                isPreShow = isPreShow,
                isLive = _uiData.value.isLiveHost(),
                showPreview = isOn && isPreShow,
                canControlCameraState = canControlCameraState,
                canControlVideoState = canControlVideoState,
            )
        } else {
            null
        }
    }

    fun onHostCameraIconClicked(liveStreamHandler: LiveStreamHandler) {
        this.liveStreamHandler = liveStreamHandler
        // The new value is the opposite of isCameraOn. updateCameraStateBody applies it with the
        // given handler.
        val turnOn = !isCameraOn
        viewModelScope.launch { updateCameraStateBody(turnOn, liveStreamHandler) }
    }

    fun onRotateCameraClicked() {
        liveStreamVideoUseCase?.switchCamera()
        // The flip flag toggles even when there is no video use case to switch cameras.
        _hostCameraPreview.update { it?.copy(isFlipped = !it.isFlipped) }
    }

    /**
     * The default argument equals the current on flag, so a call without an argument toggles. For
     * example, sound on means mute = true, which gives SoundState(false) and mutes remote audio.
     */
    fun updateMute(mute: Boolean = _soundState.value.on) {
        _soundState.value = SoundState(!mute)
        liveStreamVideoUseCase?.muteRemoteAudio(mute)
    }

    /**
     * Nothing happens when the container reports the same audio state that is already set.
     */
    fun updateMuteFromContainer(audioOn: Boolean) {
        if (_soundState.value.on != audioOn) {
            _soundState.value = SoundState(audioOn)
            liveStreamVideoUseCase?.muteRemoteAudio(!audioOn)
        }
    }

    fun updateHostAudio() {
        // A null mic state counts as on, so this toggle turns the mic off. Local audio is muted
        // when the mic turns off.
        val micOn = !(_micState.value?.on ?: true)
        _micState.value = MicState(micOn)
        liveStreamVideoUseCase?.muteLocalAudio(!micOn)
    }

    fun onPromoVideoSoundClicked() {
        // The promo video's sound button toggles the same speaker state as the live stream.
        updateMute()
    }

    // ── Picture in picture, swipes and the keyboard ──────────────────────────────────────────

    fun pictureInPictureModeChanged(isInPictureInPicture: Boolean) {
        _uiVisibility.update { it?.copy(isInPictureInPicture = isInPictureInPicture) }
    }

    fun enterPictureInPicture() {
        if (_isPictureInPictureEnabled.value) offerUiEvent(UiEvent.EnterPictureInPicture)
    }

    fun setLaunchedByCheckout(launchedByCheckout: Boolean) {
        isLaunchedByCheckout = launchedByCheckout
    }

    /**
     * initialize reads this flag when a load finishes. A value set later takes effect only on the
     * next load.
     */
    fun setShowSwipeAnimation(enabled: Boolean) {
        isShowSwipeAnimationEnabled = enabled
    }

    fun enableSwipe() {
        // Hosts and co-hosts never get swipe enabled; disableSwipe applies to everyone.
        if (!isHostOrCoHost()) offerUiEvent(UiEvent.EnableSwipe)
    }

    fun disableSwipe() {
        offerUiEvent(UiEvent.DisableSwipe)
    }

    fun handleKeyboardOpen(isOpen: Boolean, isPollFieldFocused: Boolean) {
        isKeyboardOpen = isOpen
        // An open keyboard blocks the show swipe. The poll overlay needs a focused poll field, and
        // user suggestions stay only while the keyboard is open.
        if (isOpen) disableSwipe() else enableSwipe()
        _uiVisibility.update {
            it?.copy(isPollOverlayVisible = isOpen && isPollFieldFocused, areUserSuggestionsVisible = isOpen && it.areUserSuggestionsVisible)
        }
    }

    fun onExploreClicked() {
        offerUiEvent(UiEvent.ToggleExploreShowsDrawer)
    }

    fun onNextShowClicked() {
        // Does nothing unless a suggested show is counting down.
        _suggestedShowData.value?.let { goToSuggestedShow(it.suggestedShow.id, true) }
    }

    internal fun goToSuggestedShow(suggestedShowId: String, clicked: Boolean = false) {
        viewModelScope.launch {
            // Reads the logged-in user so the next show knows who referred the viewer.
            val user = sessionStore.loggedInUser()
            offerUiEvent(UiEvent.GoToSuggestedShow(suggestedShowId, ReferringUser(user.id, user.userName), showId, clicked))
        }
    }

    internal fun onSuggestedShowReceived(show: HostSuggestedShow) {
        // Only viewers see suggested shows, and a repeat of the show already counting down is
        // ignored.
        if (isViewer && _suggestedShowData.value?.suggestedShow?.id != show.id) {
            viewModelScope.launch { displaySuggestedShow(show) }
        }
    }

    // ── Chat, reactions and suggested users ──────────────────────────────────────────────────

    fun setText(text: String?) {
        chatText = text
        // The mention is the word after the last space, or the whole text when there is no space.
        // It counts only if it starts with "@". For example, "hi @ann" gives "@ann", and usernames
        // starting with "ann" in any case match. A lone "@" matches every suggested user.
        val mention = text?.substringAfterLast(' ', text)?.takeIf { it.startsWith("@") }
        val suggestions = liveStreamChatUseCase?.getSuggestedUsers().orEmpty()
            .filter { mention != null && it.username.startsWith(mention.drop(1), ignoreCase = true) }
        _suggestedUsers.value = suggestions
        // The suggestion list shows exactly when at least one user matches.
        _uiVisibility.update { it?.copy(areUserSuggestionsVisible = suggestions.isNotEmpty()) }
    }

    fun sendChatMessage(message: String?) {
        // A null message is ignored. Otherwise the text and the suggestions are cleared, and the
        // chat scrolls to the newest message.
        message ?: return
        liveStreamChatUseCase?.sendUserMessage(message)
        chatText = null
        _suggestedUsers.value = emptyList()
        setAutoScrollEnabled(true)
        offerUiEvent(UiEvent.AutoScroll)
    }

    fun setAutoScrollEnabled(enabled: Boolean) {
        // The new-comments icon shows while auto scroll is off.
        autoScrollEnabled = enabled
        _uiVisibility.update { it?.copy(isNewCommentsIconVisible = !enabled) }
    }

    fun onSuggestedUserClicked(suggestedUserModel: SuggestedUserModel, position: Int) {
        // Tracks the pick both in the chat use case and as a click with the user id and list
        // position, then hides the suggestions.
        liveStreamChatUseCase?.trackSuggestedUser(suggestedUserModel)
        trackClick("button", "suggested_user", eventPropertiesOf("user_id" to suggestedUserModel.userId, "position" to position))
        _suggestedUsers.value = emptyList()
        _uiVisibility.update { it?.copy(areUserSuggestionsVisible = false) }
    }

    fun handleChatInteraction(chatInteraction: BaseChatInteraction) {
        viewModelScope.launch {
            // Only comment and mention taps are handled; any other interaction is ignored.
            when (chatInteraction) {
                is BaseChatInteraction.CommentClicked -> runCommentClicked(
                    chatInteraction.userId,
                    chatInteraction.username,
                    chatInteraction.userImageUrl,
                    chatInteraction.message,
                    chatInteraction.commentId,
                )
                is BaseChatInteraction.MentionClicked -> onMentionClicked(
                    chatInteraction.userId,
                    chatInteraction.username,
                    chatInteraction.userImageUrl,
                )
                else -> Unit
            }
        }
    }

    fun onChatMessageClicked(chatMessage: com.dravador.ui.fragments.livestream.chat.ChatMessageUiModel) {
        // Only users' messages carry a sender and their texts as plain strings; system lines are not tappable.
        val userId = chatMessage.userId ?: return
        val username = (chatMessage.userName as? StringOnly)?.value ?: return
        // A message that is not a plain string is passed on as an empty text.
        val message = (chatMessage.message as? StringOnly)?.value.orEmpty()
        viewModelScope.launch {
            runCommentClicked(userId, username, chatMessage.userImageUrl.orEmpty(), message, chatMessage.id.orEmpty())
        }
    }

    fun onCommentActionReceived(mode: ChatMode, actionType: PoshShowCommentActionSheet.UserCommentAction) {
        viewModelScope.launch { runCommentAction(actionType, mode) }
    }

    fun onReportCommentActionReceived(comment: ChatMode.Comment, reason: String) {
        viewModelScope.launch {
            try {
                // A comment without a user id throws here, and the catch turns that into an error
                // message.
                val userId = requireNotNull(comment.userId)
                // The comment is reported only for viewer comments, and the user is muted only
                // when this user is host or co-host.
                if (comment is ChatMode.Comment.Viewer) {
                    liveStreamRepository.reportComment(
                        sessionStore.loggedInUser().id, showId, comment.commentId, comment.message, reason, userId,
                    )
                }
                if (isHostOrCoHost()) liveStreamRepository.muteUser(showId, userId, reason)
                offerUiEvent(com.dravador.core.viewmodel.UiEvent.AutoHideMessage(StringResOnly(R.string.reported)))
            } catch (e: Exception) {
                offerUiEvent(com.dravador.core.viewmodel.UiEvent.Error(e.toDravadorException().toUiErrorData()))
            }
        }
    }

    /** Sends a reaction to the show's chat (others see it float up) and floats one here. */
    fun onReactionClicked() {
        // Without a chat use case there is neither an animation nor a send. With one, the local
        // reaction floats before the message is sent.
        val chat = liveStreamChatUseCase ?: return
        offerUiEvent(UiEvent.CreateAnimation)
        viewModelScope.launch {
            try {
                val user = sessionStore.loggedInUser()
                chat.liveChatHandler.sendChatMessage(
                    com.dravador.models.livestream.chat.ReactionMessage(
                        userData = com.dravador.models.livestream.chat.UserDetails(
                            user.showUserId, user.userName, user.smallPicUrl.orEmpty(), user.id,
                        ),
                        data = com.dravador.models.livestream.chat.ReactionMessageData("heart_eyes"),
                    ),
                )
            } catch (e: Exception) {
                // A failed send is only logged, and the local reaction has already shown.
                Timber.d(e)
            }
        }
    }

    /** Builds one floating reaction from the icon up to the info icon's height. */
    fun createAnimation(
        containerCoordinates: IntArray,
        reactionCoordinates: IntArray,
        tooltipCoordinates: IntArray,
        iconContainerWidth: Int,
        infoIconHeight: Int,
    ) {
        // Start and end points are taken relative to the container. The end height is the
        // tooltip's top plus the info icon's height.
        val startX = (reactionCoordinates[0] - containerCoordinates[0]).toFloat()
        val startY = (reactionCoordinates[1] - containerCoordinates[1]).toFloat()
        val endY = (tooltipCoordinates[1] - containerCoordinates[1] + infoIconHeight).toFloat()
        val path = Path().apply {
            moveTo(startX, startY)
            // The drift falls between minus and plus half the container width. For example, width
            // 100, drift 30, start (50, 800) and endY 100 give the control point (80, 450) and the
            // end point (35, 100).
            val drift = (Math.random() * iconContainerWidth - iconContainerWidth / 2).toFloat()
            quadTo(startX + drift, (startY + endY) / 2, startX - drift / 2, endY)
        }
        val fade = AlphaAnimation(1f, 0f).apply { duration = MAX_REACTION_DURATION_MS }
        // The scale lies between 0.8 and 1.4. The flight time lies between 1_500 and 3_000 ms,
        // while the fade always takes the full 3_000 ms.
        val scale = (0.8 + Math.random() * 0.6).toFloat()
        val duration = (MAX_REACTION_DURATION_MS / 2 + Math.random() * MAX_REACTION_DURATION_MS / 2).toLong()
        offerUiEvent(UiEvent.EmitReaction(duration, scale, fade, path))
    }

    fun removeReaction(id: Int) {
        offerUiEvent(UiEvent.RemoveReaction(id))
    }

    internal fun sendViewerFollowMessage(followedUser: FollowedUser) {
        liveStreamChatUseCase?.sendViewerFollowMessage(followedUser)
    }

    // ── Polls ────────────────────────────────────────────────────────────────────────────────

    fun onCreatePollClicked() {
        // A second tap submits once the poll layout is open and a question is set. Otherwise the
        // form is reset, both buttons are disabled, and the layout opens with its options shown.
        if (_uiVisibility.value?.isPollLayoutVisible == true && pollForm.value.question != null) {
            createPoll()
        } else {
            pollForm.value = PollFormModel()
            _pollCreationUiState.value = PollCreationUiState(isAddMoreOptionEnabled = false, isCreateButtonEnabled = false)
            _uiVisibility.update { it?.copy(isPollLayoutVisible = true, arePollOptionsVisible = true) }
            offerUiEvent(UiEvent.CreatePoll)
        }
    }

    private fun createPoll() {
        val form = pollForm.value
        val question = form.question ?: return
        // Empty options are dropped. For example, options 1, 2 and 4 filled give a three-item
        // list.
        val options = listOfNotNull(form.option1, form.option2, form.option3, form.option4)
        viewModelScope.launch {
            try {
                offerUiEvent(com.dravador.core.viewmodel.UiEvent.Loading())
                liveStreamRepository.createPoll(showId, com.dravador.network.payload.livestream.PollPayload(question, options))
                // The form resets only after the server has accepted the poll. A failure keeps the
                // typed poll and shows an alert.
                pollForm.value = PollFormModel()
                offerUiEvent(com.dravador.core.viewmodel.UiEvent.Loading(false))
                offerUiEvent(UiEvent.CloseKeyboard)
            } catch (e: Exception) {
                offerUiEvent(com.dravador.core.viewmodel.UiEvent.Loading(false))
                offerUiEvent(UiEvent.ShowAlertV2(StandardDialog(StringResOnly(R.string.oops_unable_create_poll), isCancelable = true)))
            }
        }
    }

    fun onDismissPollClicked() {
        val pollId = liveStreamChatUseCase?.pollModel?.value?.id
        // Without an active poll, dismissing only hides the layout. With one, the user must
        // confirm before the poll ends.
        if (pollId == null) {
            hidePoll()
            return
        }
        val screenObject = Event.getScreenObject("popup", "end_poll")
        offerUiEvent(
            UiEvent.ShowConfirmationMessage(
                StringResOnly(R.string.end_poll),
                StringResOnly(R.string.are_you_sure_end_poll),
                StringResOnly(R.string.yes),
                StringResOnly(R.string.cancel),
                screenObject,
                OnDismissPollClickListener(this, screenObject, pollId),
            ),
        )
    }

    /** Ends the poll for everyone; the poll closes, or an alert says it could not be ended. */
    internal fun endPoll(pollId: String) {
        // The suspend lambda receives this view model and the poll id.
        viewModelScope.launch(block = EndPollSuspendLambda(this, pollId))
    }

    fun showPoll() {
        _uiVisibility.update { it?.copy(isPollLayoutVisible = true) }
    }

    fun hidePoll() {
        // Hiding the poll also hides the poll overlay.
        _uiVisibility.update { it?.copy(isPollLayoutVisible = false, isPollOverlayVisible = false) }
    }

    fun togglePollOptionVisibility() {
        _uiVisibility.update { it?.copy(arePollOptionsVisible = !it.arePollOptionsVisible) }
    }

    private fun onPollReceived(pollId: String?) {
        // A non-null poll id fetches the poll's details and shows its layout. A null id hides the
        // layout.
        if (pollId != null) viewModelScope.launch { fetchPollDetails(pollId) }
        _uiVisibility.update { it?.copy(isPollLayoutVisible = pollId != null, arePollOptionsVisible = true) }
    }

    fun onPollOptionClicked(optionId: String, trackingName: String) {
        // Voting needs an active poll, and hosts and co-hosts cannot vote. The body receives the
        // option the user voted for before, if any.
        val pollId = liveStreamChatUseCase?.pollModel?.value?.id ?: return
        if (isHostOrCoHost()) return
        trackClick("button", trackingName)
        val current = liveStreamChatUseCase?.voteOptionId
        viewModelScope.launch { onPollOptionClickedBody(optionId, pollId, current) }
    }

    fun onPollFieldFocusLost(pollField: PollFormModel.PollField) {
        val form = pollForm.value
        // Copies the typed value into the matching field's flow. Fields not listed are ignored.
        when (pollField) {
            PollFormModel.PollField.QUESTION -> _pollQuestion.value = form.question
            PollFormModel.PollField.OPTION_1 -> _pollOption1.value = form.option1
            PollFormModel.PollField.OPTION_2 -> _pollOption2.value = form.option2
            PollFormModel.PollField.OPTION_3 -> _pollOption3.value = form.option3
            PollFormModel.PollField.OPTION_4 -> _pollOption4.value = form.option4
            else -> Unit
        }
    }

    /**
     * Each setter goes through updatePollForm, so the button states follow every edit.
     */
    fun setQuestion(text: String?) = updatePollForm { it.copy(question = text) }
    fun setOption1(text: String?) = updatePollForm { it.copy(option1 = text) }
    fun setOption2(text: String?) = updatePollForm { it.copy(option2 = text) }
    fun setOption3(text: String?) = updatePollForm { it.copy(option3 = text) }
    fun setOption4(text: String?) = updatePollForm { it.copy(option4 = text) }
    fun setAddOption(text: String?) {
        _pollAddOption.value = text
    }

    /** The "add option" field shows the next empty option, third then fourth. */
    fun onAddMoreOption() {
        val form = pollForm.value
        // The add-option field is cleared each time. The third option is shown while it is empty
        // (and a visibility snapshot exists); otherwise the fourth is shown.
        _pollAddOption.value = null
        if (form.option3 == null && _uiVisibility.value != null) {
            offerUiEvent(UiEvent.ShowPollOption3(true))
        } else {
            offerUiEvent(UiEvent.ShowPollOption4(true))
        }
        offerUiEvent(UiEvent.CloseKeyboard)
    }

    private fun updatePollForm(change: (PollFormModel) -> PollFormModel) {
        // For example, question, option 1 and option 2 filled enable create, and add-more too (3
        // filled is below 4). All four filled disable add-more. Only null counts as empty, so an
        // empty string counts as filled.
        val form = change(pollForm.value)
        pollForm.value = form
        val filledOptions = listOfNotNull(form.option1, form.option2, form.option3, form.option4).size
        _pollCreationUiState.value = PollCreationUiState(
            isAddMoreOptionEnabled = form.option1 != null && form.option2 != null && filledOptions < 4,
            isCreateButtonEnabled = form.question != null && form.option1 != null && form.option2 != null,
        )
    }

    // ── Host's listings, auctions and the featured listing ───────────────────────────────────

    fun onAddListingClicked() {
        val details = show ?: return
        // Does nothing before the show loads. The picker gets the show's submissions setting and
        // the current submissions data.
        offerUiEvent(UiEvent.AddListingSelection(details.settings.isPostSubmissionsEnabled, _guestSubmissionsUiData.value))
    }

    fun onAddListingSelectionResult(type: AddListingType) {
        viewModelScope.launch {
            when (type) {
                AddListingType.QUICK -> offerUiEvent(UiEvent.QuickListing(showId))
                AddListingType.CLOSET -> launchHostClosetTagListing()
                AddListingType.GUEST_LISTING -> launchGuestSubmissionsTagListing()
                // When guest submissions are off, the user gets a message instead of a listing
                // picker.
                AddListingType.GUEST_LISTING_DISABLED -> offerUiEvent(
                    UiEvent.ShowAlertMessage(null, StringResOnly(R.string.guest_submissions_disabled)),
                )
            }
        }
    }

    internal fun launchTagListing(mode: BulkMode) {
        offerUiEvent(UiEvent.TagListings(mode))
    }

    fun onAddListingResultReceived() {
        // A newly added listing reloads the whole show with the current chat handler.
        refresh(liveChatHandler)
    }

    fun onListingTrayClicked() {
        val details = show ?: return
        // Opening the tray clears the new-submissions badge first. The submissions flag prefers
        // the chat's live value over the loaded show's setting.
        clearNewGuestSubmissionsBadge()
        offerUiEvent(
            UiEvent.LaunchListingsTray(
                showId = showId,
                showHostId = details.creator.id,
                showDomainName = details.originDomain.name,
                featuredPosts = ArrayList(details.featuredPostIds.orEmpty()),
                mode = listingsTrayMode(),
                isSilentShow = isSilentShow(),
                focusTaggedPostId = featuredListingId,
                isPostSubmissionsEnabled = liveStreamChatUseCase?.isPostSubmissionsEnabled?.value ?: details.settings.isPostSubmissionsEnabled,
                guestSubmissionsUiData = _guestSubmissionsUiData.value,
                isGuestListingSlideShowEnabled = liveStreamChatUseCase?.isGuestListingSlideShowEnabled?.value ?: false,
            ),
        )
    }

    /**
     * Maps each state to a tray mode. INIT, error, permission and ended states all fall to
     * VIEWER_LIVE.
     */
    private fun listingsTrayMode(): Mode = when (_uiData.value) {
        is UiState.PreShowScheduledHost, UiState.PreShowWaitingHost -> Mode.HOST_PRE_SHOW
        UiState.LiveShowHost -> Mode.HOST_LIVE
        UiState.RejoinHost -> Mode.HOST_LIVE_REJOINED
        UiState.LiveShowCoHost -> Mode.CO_HOST_LIVE
        UiState.RejoinCoHost -> Mode.CO_HOST_LIVE_REJOINED
        is UiState.PreShowScheduledViewer, UiState.PreShowWaitingViewer -> Mode.VIEWER_PRE_SHOW
        else -> Mode.VIEWER_LIVE
    }

    fun clearNewGuestSubmissionsBadge() {
        _guestSubmissionsUiData.update { it.copy(newSubmissionsAvailable = false) }
    }

    internal fun updateGuestSubmissionsUiData(count: Int) {
        _guestSubmissionsUiData.update {
            // The badge marks new submissions when the count rises. For example, 3 to 5 gives
            // true, and 5 to 5 gives false. Here the badge visibility depends only on the user's
            // role.
            it.copy(count = count, newSubmissionsAvailable = count > it.count, isBadgeVisible = isHostOrCoHost())
        }
    }

    internal fun updateIsPostSubmissionsEnabled(enabled: Boolean) {
        // The badge shows only when submissions are enabled and the user is host or co-host.
        _guestSubmissionsUiData.update { it.copy(isBadgeVisible = enabled && isHostOrCoHost()) }
    }

    internal fun updateIsGuestListingSlideShowEnabled(enabled: Boolean) {
        // Turning the slideshow off stops it; turning it on starts nothing here.
        if (!enabled) cancelSlideShow()
    }

    fun onListingsTrayResultReceived(result: ListingsTrayActionSheet.ListingTrayResult) {
        viewModelScope.launch {
            when (result) {
                is ListingsTrayActionSheet.ListingTrayResult.StartSlideShow -> onListingsTrayResultReceivedSlideShow(result)
                is ListingsTrayActionSheet.ListingTrayResult.LaunchViewerTagListing -> onListingsTrayResultReceivedGuestCloset(result)
                // The tray row's auction details link: the auction sheet opens to set them, from the
                // listing's price until a base price is set.
                is ListingsTrayActionSheet.ListingTrayResult.LaunchAuctionDetailPrefill -> show?.let {
                    // The auction sheet starts from the saved base price, or from the listing
                    // price when no base price is set.
                    launchPrefillAuctionSheet(result.listingId, it.originDomain, result.auctionDurationInSeconds,
                        result.auctionBasePrice ?: result.listingPrice, result.listingImageUrl, result.listingTitle, result.listingPrice)
                }
                else -> Unit
            }
        }
    }

    internal fun startSlideShow(media: FeaturedListingMedia) {
        featuredListingMedia = media
        // The previous slideshow is cancelled first, so only one runs at a time, and the slideshow
        // and its progress become visible.
        slideShowJob?.cancel()
        _uiVisibility.update { it?.copy(isSlideShowVisible = true, isSlideShowProgressVisible = true) }
        slideShowJob = viewModelScope.launch { runSlideShow(media) }
    }

    internal fun updateSlideShow(listingId: String) {
        viewModelScope.launch {
            try {
                // A failed fetch is only logged, and the slideshow already running keeps going.
                val listing = listingRepository.getListingDetails(listingId).data
                startSlideShow(FeaturedListingMedia(listing.creatorId, listing.id, listing.covershot, listing.images, listing.videos))
            } catch (e: Exception) {
                Timber.d(e)
            }
        }
    }

    /**
     * Stops the slideshow but leaves it on screen; resetSlideShow also hides it.
     */
    fun cancelSlideShow() {
        slideShowJob?.cancel()
        slideShowJob = null
    }

    fun resetSlideShow() {
        cancelSlideShow()
        _uiVisibility.update { it?.copy(isSlideShowVisible = false, isSlideShowProgressVisible = false) }
    }

    fun updateFeaturedListingMediaVisibility(contentType: ContentType?) {
        _uiVisibility.update {
            // Only silent shows show the featured image or video. In other shows both flags become
            // false, whatever the content type is.
            it?.copy(
                showFeaturedListing = isSilentShow() && contentType == ContentType.IMAGE,
                showFeaturedVideo = isSilentShow() && contentType == ContentType.VIDEO,
            )
        }
    }

    fun onSmallCanvasClicked(isSlideShowBackground: Boolean) {
        viewModelScope.launch { trackSmallCanvasClick(isSlideShowBackground) }
    }

    fun onFeaturedListingCreatorClicked(username: String, userId: String, userImageUrl: String?) {
        viewModelScope.launch { runFeaturedListingCreatorClick(userId, username, userImageUrl.orEmpty()) }
    }

    fun launchListingDetail() {
        // Nothing happens when no listing is featured. Otherwise the screen enters picture in
        // picture (if enabled) before the listing opens.
        featuredListingId?.let {
            enterPictureInPicture()
            offerUiEvent(UiEvent.LaunchListingDetails(it))
        }
    }

    fun onPrimaryCTAClicked() {
        // Needs the chat's featured listing UI data; the body handles the tap.
        val model = liveStreamChatUseCase?.featuredListingUiData?.value ?: return
        viewModelScope.launch { onPrimaryCTAClickedBody(model) }
    }

    /**
     * The featured listing's second button: its creator starts an auction of it (choosing the size
     * first when several are left), another host or co-host asks the creator for one.
     */
    fun onSecondaryCTAClicked() {
        val listing = featuredListing ?: return
        viewModelScope.launch { handleSecondaryCtaClick(listing) }
    }

    /** Opens the auction sheet for the chat's featured listing, in that listing's origin domain. */
    internal suspend fun launchCreateAuctionSheet(
        listingId: String?,
        listingTitle: String?,
        listingCoverShotUrl: String?,
        listingPrice: Money?,
        showListingPrice: Boolean,
        sizeId: String?,
        auctionPrice: Money?,
        auctionDurationInSeconds: Int?,
    ) {
        // The domain comes from the chat's current featured listing, not from the listing id
        // passed in. The arguments are reordered for launchCreateAuctionSheetBody.
        launchCreateAuctionSheetBody(
            listingId,
            liveStreamChatUseCase?.featuredListingState?.value?.originDomain,
            sizeId,
            auctionDurationInSeconds,
            auctionPrice,
            listingCoverShotUrl,
            listingTitle,
            listingPrice,
            showListingPrice,
        )
    }

    /** Opens the sheet that starts an auction of the featured listing in the given size. */
    private suspend fun launchAuctionSheet(sizeId: String?) {
        val listing = featuredListing ?: return
        val uiData = liveStreamChatUseCase?.featuredListingUiData?.value
        // Values the featured listing UI data lacks stay null. The listing price shows unless the
        // UI data says otherwise.
        launchCreateAuctionSheetBody(
            listing.id,
            listing.originDomain,
            sizeId,
            uiData?.auctionDurationSeconds,
            uiData?.auctionBasePriceAmount,
            uiData?.coverShotUrl,
            listing.title,
            listing.price,
            uiData?.showListingPrice ?: true,
        )
    }

    /** A size chosen for the featured listing: to buy it (245), or to auction it. */
    fun onSizeItemReceived(sizeQuantity: SizeQuantity, requestCode: Int) {
        // Does nothing without featured listing UI data. The inventory status of the listing is
        // passed to checkout.
        val listing = liveStreamChatUseCase?.featuredListingUiData?.value ?: return
        viewModelScope.launch {
            if (requestCode == AUCTION_SIZE_REQUEST_CODE) {
                launchAuctionSheet(sizeQuantity.sizeItem.id)
            } else {
                offerCheckoutFlow(listing.id, sizeQuantity, listing.inventoryStatus)
            }
        }
    }

    fun onCustomBidClicked() {
        val data = liveStreamChatUseCase?.featuredListingUiData?.value ?: return
        val auction = auctionUseCase?.auctionUiState?.value ?: return
        // The minimum bid is the suggested bid when there is one, and the current bid otherwise.
        // The increment comes from the auction settings for the listing's domain, keyed by the
        // current bid cut to an integer (25.99 becomes 25), and defaults to 1 in the minimum bid's
        // currency.
        val minimumBid = data.auctionSuggestedBid ?: auction.currentBidAmount
        val increment = auctionsFS?.getAuctionFsData(data.originDomain)
            ?.getQuickBidIncrementAmount(auction.currentBidAmount.value.toInt()) ?: 1
        offerUiEvent(
            UiEvent.LaunchCustomBidScreen(
                CustomBidBottomSheet.PageInfo(
                    auction.auctionId,
                    showId,
                    data.title,
                    data.originDomain,
                    minimumBid,
                    Money(java.math.BigDecimal(increment), minimumBid.currency),
                ),
            ),
        )
    }

    fun onSwipeToActionSwipeStarted() {
        val bid = liveStreamChatUseCase?.featuredListingUiData?.value?.auctionSuggestedBid
        // The suggested bid is held for the swipe, and show swiping is blocked while the bid swipe
        // runs.
        liveStreamChatUseCase?.onSwipeToActionSwipeStarted(bid)
        disableSwipe()
    }

    fun onSwipeToActionSwipeCompleted() {
        liveStreamChatUseCase?.onSwipeToActionSwipeCompleted()
        val listing = featuredListing ?: return
        val auction = auctionUseCase?.auctionUiState?.value ?: return
        // Bids the amount locked at the swipe's start, or the current bid when none was locked. It
        // is not a custom bid and has no payment result.
        val amount = liveStreamChatUseCase?.getSwipeLockBidAmount() ?: auction.currentBidAmount
        viewModelScope.launch {
            placeBidCoroutine(null, auction.auctionId, amount, false, listing.originDomain, amount.currency)
        }
    }

    fun onSwipeToActionSwipeCancelled() {
        // A cancelled bid swipe gives show swiping back to viewers.
        liveStreamChatUseCase?.onSwipeToActionSwipeCanceled()
        enableSwipe()
    }

    fun placeBidWithResult(result: AuctionPaymentResult) {
        viewModelScope.launch {
            // The payment result echoes the auction, amount, custom flag, domain and currency of
            // the bid it paid for.
            val echo = result.auctionPaymentEcho
            placeBidCoroutine(result, echo.auctionId, echo.bidAmount, echo.isCustomBid, echo.listingDomain, echo.listingCurrency)
        }
    }

    fun handleCustomBidErrorModel(errorModel: ErrorModel, customBidAmount: Money?) {
        // The error is shown as a cancellable alert.
        offerUiEvent(
            UiEvent.ShowAlertV2(
                errorModel.toDialogType(com.dravador.core.error.AlertType.CANCELLABLE),
            ),
        )
    }

    fun onPaymentsClicked() {
        viewModelScope.launch { openPaymentShippingSheet() }
    }

    fun onShippingAndTaxClicked() {
        val listing = featuredListing ?: return
        // Needs a featured listing. The sheet gets its origin domain, the show id, the source
        // "live_show" and the bundling flag.
        offerUiEvent(
            UiEvent.LaunchShippingAndTaxScreen(
                ShippingAndTaxBottomSheet.PageInfo(listing.originDomain, showId, "live_show", isBundlingEnabled),
            ),
        )
    }

    /** The payment and shipping sheet asks to change the address or the payment method. */
    fun onShippingPaymentResultReceived(result: ShippingPaymentResult) {
        when (result) {
            is ShippingPaymentResult.SelectAddress -> offerUiEvent(
                UiEvent.LaunchSelectAddress(
                    SelectAddressMode.SelectAddress(
                        pageTitle = if (result.existingAddress == null) R.string.add_shipping_address else R.string.change_shipping_address,
                        flowType = com.dravador.address.AddressFlowType.Show,
                        country = defaultCountry,
                        addressApiType = com.dravador.address.form.AddressApiType.forShipping(),
                        selectedAddressId = result.existingAddress?.id,
                        flowId = showId,
                        isSameDomainAddressChange = show?.originDomain == homeDomain,
                    ),
                ),
            )
            is ShippingPaymentResult.SelectPayment -> {
                // With an active auction, the payment is for that auction; otherwise it is for the
                // show.
                val auction = auctionUseCase?.auctionUiState?.value as? AuctionUseCase.AuctionUiState.AuctionActiveState
                offerUiEvent(
                    UiEvent.LaunchSelectPayment(
                        CommerceMode.SelectPayment(
                            destinationCountryCodes = listOf(homeDomain.defaultCountryCode),
                            selectionCriteria = result.selectionCriteria,
                            processingDomain = (show?.originDomain ?: homeDomain).name,
                            objectId = auction?.auctionId ?: showId,
                            objectType = if (auction != null) "auction" else "show",
                            existingAddress = result.existingAddress,
                            flowType = "show",
                        ),
                    ),
                )
            }
        }
    }

    fun onAddressSelected(address: com.dravador.models.address.Address?) {
        // A null address reopens the payment and shipping sheet.
        if (address == null) {
            viewModelScope.launch { openPaymentShippingSheet() }
        } else {
            viewModelScope.launch { offerAddressSelected(address) }
        }
    }

    fun onSelectedPaymentReceived(result: SelectedPaymentResult?) {
        viewModelScope.launch {
            // A null payment result reopens the payment and shipping sheet.
            if (result == null) openPaymentShippingSheet() else handleSelectedPaymentReceived(result)
        }
    }

    /** A bid needs the user's identity checked first: a note while a check runs, else the check. */
    internal fun showIdvInProgressDialog(errorModel: ErrorModel.Launch.IdentityVerification) {
        offerUiEvent(
            UiEvent.ShowAlertMessage(
                null,
                errorModel.serverMessage?.let { StringOnly(it) } ?: StringResOnly(R.string.error_identity_verification),
            ),
        )
    }

    /**
     * Holds the identity check awaiting the user's answer. Any answer clears it, so a second
     * answer does nothing.
     */
    private var pendingIdentityVerification: ErrorModel.Launch.IdentityVerification? = null

    internal fun showIdvDialog(errorModel: ErrorModel.Launch.IdentityVerification) {
        pendingIdentityVerification = errorModel
        offerUiEvent(
            UiEvent.ShowIdentityVerificationDialog(
                StandardDialog(
                    message = errorModel.serverMessage?.let { StringOnly(it) } ?: StringResOnly(R.string.error_identity_verification),
                    positiveButtonText = StringResOnly(R.string.verify_identity),
                    negativeButtonText = StringResOnly(R.string.cancel),
                    isCancelable = true,
                ),
            ),
        )
    }

    /** The answer to the identity prompt: yes starts the verification, anything else drops it. */
    fun onIdentityVerificationDialogInteraction(type: com.dravador.ui.fragments.base.DialogInteractionType) {
        val errorModel = pendingIdentityVerification ?: return
        pendingIdentityVerification = null
        // Only a positive answer starts verification, after entering picture in picture (if
        // enabled).
        if (type == com.dravador.ui.fragments.base.DialogInteractionType.Positive) {
            enterPictureInPicture()
            offerUiEvent(UiEvent.LaunchIdentityVerification(errorModel))
        }
    }

    fun createAuctionResultReceived(result: CreateAuctionBottomSheet.PageResult) {
        // The result is only tracked: start_auction for the start mode, and save_auction_details
        // otherwise.
        trackClick(
            "button",
            if (result.mode == CreateAuctionBottomSheet.Mode.START_AUCTION) "start_auction" else "save_auction_details",
            eventPropertiesOf("listing_id" to result.listingId),
        )
    }

    // ── Show info, sharing, bookmarks, follows ───────────────────────────────────────────────

    fun onInfoIconClicked() {
        offerUiEvent(UiEvent.InfoMenuTooltip(false))
        // The info tooltip is hidden before the sheet opens.
        offerLaunchShowInfoSheet()
    }

    internal fun offerLaunchShowInfoSheet() {
        val details = show ?: return
        // The creator comes first, then the other hosts without the creator repeated. Each host's
        // index is its place in this list.
        val hosts = listOfNotNull(details.creator) + details.hosts.filter { it.id != details.creator.id }
        offerUiEvent(
            UiEvent.LaunchShowInfoSheet(
                ShowInfoBottomSheet.PageInfo(
                    fromScreen = "live_show",
                    showId = showId,
                    showTitle = details.title,
                    showCreatorId = details.creator.id,
                    hosts = hosts.mapIndexed { index, host -> host.toInfoModel(index) },
                    hasPromoVideo = !details.videos.isNullOrEmpty(),
                    showTags = details.showTags,
                    hasPoll = liveStreamChatUseCase?.pollModel?.value != null,
                    showSettings = details.settings,
                    isSilentShow = isSilentShow(),
                    mode = showInfoMode(),
                ),
            ),
        )
    }

    /**
     * Same state grouping as listingsTrayMode; non-host states that are not pre-show fall to
     * ViewerLive.
     */
    private fun showInfoMode(): ShowInfoBottomSheet.PageInfo.PageMode = when (_uiData.value) {
        is UiState.PreShowScheduledHost, UiState.PreShowWaitingHost -> ShowInfoBottomSheet.PageInfo.PageMode.HostPreShow
        UiState.LiveShowHost -> ShowInfoBottomSheet.PageInfo.PageMode.HostLive
        UiState.RejoinHost -> ShowInfoBottomSheet.PageInfo.PageMode.HostRejoined
        UiState.LiveShowCoHost -> ShowInfoBottomSheet.PageInfo.PageMode.CoHostLive
        UiState.RejoinCoHost -> ShowInfoBottomSheet.PageInfo.PageMode.CoHostRejoined
        is UiState.PreShowScheduledViewer, UiState.PreShowWaitingViewer -> ShowInfoBottomSheet.PageInfo.PageMode.ViewerPreShow
        else -> ShowInfoBottomSheet.PageInfo.PageMode.ViewerLive
    }

    fun onPreviewTooltipClicked() {
        offerUiEvent(UiEvent.InfoMenuTooltip(false))
    }

    fun onShowInfoResultReceived(result: ShowInfoBottomSheet.ShowInfoResult) {
        // The follow state from the sheet is kept before its action runs.
        isFollowingHost = result.isFollowing
        when (val action = result.action) {
            is com.dravador.livestream.info.ShowInfoViewModel.ShowInfoAction.EditShow ->
                offerUiEvent(UiEvent.LaunchLivestreamEditor(showId))
            is com.dravador.livestream.info.ShowInfoViewModel.ShowInfoAction.ShowTag ->
                offerUiEvent(UiEvent.LaunchShowTag(action.tag))
            is com.dravador.livestream.info.ShowInfoViewModel.ShowInfoAction.ReportShow ->
                offerUiEvent(UiEvent.LaunchReportLivestreamActionSheet)
            is com.dravador.livestream.info.ShowInfoViewModel.ShowInfoAction.LoadHostCloset ->
                hostImageOrUserNameClicked()
            is com.dravador.livestream.info.ShowInfoViewModel.ShowInfoAction.AddVideo ->
                handlePromoVideoOutcome(PromoVideoEditResultDelegate.cancel())
            is com.dravador.livestream.info.ShowInfoViewModel.ShowInfoAction.CreatePoll -> onCreatePollClicked()
            is com.dravador.livestream.info.ShowInfoViewModel.ShowInfoAction.ViewPoll -> showPoll()
            is com.dravador.livestream.info.ShowInfoViewModel.ShowInfoAction.AddToCalendar -> show?.let { details ->
                offerUiEvent(
                    UiEvent.AddToCalendar(
                        details.scheduledStartAt.toInstant().toEpochMilli(),
                        details.scheduledEndAt.toInstant().toEpochMilli(),
                        details.title,
                        StringResOnly(R.string.live_show_calendar_location),
                        StringResOnly(R.string.calendar_description_message),
                    ),
                )
            }
            else -> Unit
        }
    }

    fun onReportShowActionReceived(reason: String) {
        viewModelScope.launch {
            try {
                // The report is sent with the logged-in user's id; success shows the reported
                // note.
                liveStreamRepository.reportShow(sessionStore.loggedInUser().id, showId, reason)
                offerUiEvent(com.dravador.core.viewmodel.UiEvent.AutoHideMessage(StringResOnly(R.string.reported)))
            } catch (e: Exception) {
                offerUiEvent(com.dravador.core.viewmodel.UiEvent.Error(e.toDravadorException().toUiErrorData()))
            }
        }
    }

    fun onShareClicked() {
        val details = show ?: return
        trackClick("button", "share")
        // The share flow gets the show id and its cover shot.
        offerUiEvent(UiEvent.LaunchShare(com.dravador.ui.fragments.social.share.flow.models.ShareFlowMode.ShowMode(showId, details.coverShot.uri.toString())))
    }

    fun bookmarkClicked() {
        viewModelScope.launch {
            val userId = sessionStore.loggedInUser().id
            // The new value is the opposite of the current flag. The flag changes only after the
            // server call succeeds, and the saved note shows only when saving.
            val bookmarked = !_isBookmarked.value
            try {
                if (bookmarked) {
                    liveStreamRepository.addBookmarkedShow(showId, userId)
                    offerUiEvent(UiEvent.ShowBookmarkHUD(StringResOnly(R.string.show_saved)))
                } else {
                    liveStreamRepository.removeBookmarkedShow(showId, userId)
                }
                _isBookmarked.value = bookmarked
                trackClick("button", if (bookmarked) "save_show" else "unsave_show")
            } catch (e: Exception) {
                offerUiEvent(com.dravador.core.viewmodel.UiEvent.Error(e.toDravadorException().toUiErrorData()))
            }
        }
    }

    fun hostImageOrUserNameClicked() {
        val details = show ?: return
        // Opens the host's closet, entering picture in picture first if it is enabled.
        enterPictureInPicture()
        offerUiEvent(UiEvent.LaunchCloset(details.creator.username))
    }

    /** Follows the host; the animation and the followed note follow a successful follow. */
    fun handleFollowClicked(showFollowedMessage: Boolean = true) {
        val details = show ?: return
        viewModelScope.launch {
            try {
                offerUiEvent(com.dravador.core.viewmodel.UiEvent.Loading())
                // After a successful follow, the nudge is hidden, the chat is told, and the
                // animation runs. A failure only clears loading and shows the error.
                userRepository.followUser(details.creator.id, sessionStore.loggedInUser().id)
                offerUiEvent(com.dravador.core.viewmodel.UiEvent.Loading(false))
                isFollowingHost = true
                _uiVisibility.update { it?.copy(shouldShowNudge = false) }
                sendViewerFollowMessage(FollowedUser(details.creator.username, details.creator.id, details.creator.pictureUrl))
                handleFollowClickedAnimation(showFollowedMessage)
            } catch (e: Exception) {
                offerUiEvent(com.dravador.core.viewmodel.UiEvent.Loading(false))
                offerUiEvent(com.dravador.core.viewmodel.UiEvent.Error(e.toDravadorException().toUiErrorData()))
            }
        }
    }

    internal suspend fun onFollowUser(mode: ChatMode) {
        // Only tracks the follow tap with the user id of the chat entry.
        trackClick("button", "follow", eventPropertiesOf("user_id" to mode.userId))
    }

    internal suspend fun onInviteCoHost(mode: ChatMode) {
        try {
            offerUiEvent(com.dravador.core.viewmodel.UiEvent.Loading())
            // After a successful invite, the canceled flag is reset and the cancel-invite view
            // shows again.
            liveStreamRepository.inviteCoHost(showId, mode.userId)
            liveStreamChatUseCase?.inviteCanceled = false
            _uiVisibility.update { it?.copy(isCancelInviteViewVisible = true) }
            offerUiEvent(com.dravador.core.viewmodel.UiEvent.Loading(false))
        } catch (e: Exception) {
            offerUiEvent(com.dravador.core.viewmodel.UiEvent.Loading(false))
            offerUiEvent(com.dravador.core.viewmodel.UiEvent.Error(e.toDravadorException().toUiErrorData()))
        }
    }

    private fun removeCoHost() {
        // Does nothing without a co-host. The local co-host id is cleared only after the server
        // has removed the co-host; a failure is only logged.
        val coHost = liveStreamChatUseCase?.coHostId ?: return
        viewModelScope.launch {
            try {
                liveStreamRepository.removeCoHost(showId, coHost)
                liveStreamChatUseCase?.coHostId = null
            } catch (e: Exception) {
                Timber.d(e)
            }
        }
    }

    val showFollowPromptTime: Long get() = FOLLOW_PROMPT_TIME_SECONDS

    /**
     * showPrompt sets this flag and showFollowPrompt reads it.
     */
    private var followPromptEnabled = true

    fun showPrompt(enabled: Boolean) {
        followPromptEnabled = enabled
        if (enabled && isViewer && !isFollowingHost) offerUiEvent(UiEvent.StartFollowPromptTimer)
    }

    fun showFollowPrompt() {
        val details = show ?: return
        // The prompt needs all four: the prompt enabled, a viewer, not following yet, and a live
        // show.
        if (followPromptEnabled && isViewer && !isFollowingHost && _uiData.value.isLiveShow()) {
            offerUiEvent(UiEvent.FollowPrompt(details.creator.username, details.creator.pictureUrl, showId))
        }
    }

    fun checkCoHostInvitation() {
        liveStreamChatUseCase?.checkForCoHostInvite()
    }

    fun onInvitationResultReceived(result: GeneralPopupInteraction) {
        // Answers the first invitation; with none, nothing happens. A positive answer starts
        // streaming, and any other answer declines on the server.
        val inviteId = liveStreamChatUseCase?.hostInvitations?.value?.firstOrNull()?.userId ?: return
        viewModelScope.launch {
            try {
                when (result) {
                    GeneralPopupInteraction.ButtonPositive -> offerUiEvent(UiEvent.StartStreaming)
                    else -> liveStreamRepository.declineInvite(showId, inviteId)
                }
            } catch (e: Exception) {
                offerUiEvent(com.dravador.core.viewmodel.UiEvent.Error(e.toDravadorException().toUiErrorData()))
            }
        }
    }

    fun onUpdateAppResultReceived(result: GeneralPopupInteraction) {
        viewModelScope.launch { handleUpdateAppResult(result) }
    }

    fun onCancelInviteClicked() {
        viewModelScope.launch { runCancelInvite() }
    }

    fun onCloseClicked() {
        // Same rule as onExitChannel, without the return value.
        if (isHost() && _uiData.value.isLiveHost()) {
            offerUiEvent(UiEvent.ShowExitOptions)
        } else {
            offerUiEvent(UiEvent.FinishActivity)
        }
    }

    // ── Promo video ──────────────────────────────────────────────────────────────────────────

    internal fun setPromoVideos(videos: List<MediaState.Video>) {
        videoFormModel.setVideos(videos)
    }

    internal fun cancelPromoVideoTasks() {
        // Cancels only the promo video status polling; queued promo video actions keep running.
        pollForVideoStatusJob?.cancel()
    }

    internal fun pollPromoVideoStatus(showId: String) {
        // Replaces the held job. cancelPromoVideoTasks and release cancel whichever job was
        // started last.
        pollForVideoStatusJob = viewModelScope.launch { pollPromoVideoStatusCoroutine(showId) }
    }

    internal suspend fun handlePromoVideoDeletion(details: ShowDetails) {
        try {
            offerUiEvent(com.dravador.core.viewmodel.UiEvent.Loading())
            // Polling stops first. Then the show's first promo video is deleted on the server (if
            // there is one), then the local copy, then the list and the banner are cleared. A
            // failure stops the sequence at that step and shows the error.
            cancelPromoVideoTasks()
            details.videos?.firstOrNull()?.let { liveStreamRepository.deletePromoVideo(showId, it.id) }
            liveStreamRepository.deleteLocalPromoVideo(showId)
            setPromoVideos(emptyList())
            videoActionStateMapper.setState(null)
            offerUiEvent(com.dravador.core.viewmodel.UiEvent.Loading(false))
        } catch (e: Exception) {
            offerUiEvent(com.dravador.core.viewmodel.UiEvent.Loading(false))
            offerUiEvent(com.dravador.core.viewmodel.UiEvent.Error(e.toDravadorException().toUiErrorData()))
        }
    }

    fun onPromoVideoAction(action: Action) {
        // The banner shows uploading before the action is queued. Errors from the queue later
        // switch it to Error through the init block.
        videoActionStateMapper.setState(PromoVideo.PromoVideoUploadUiState.Uploading())
        promoVideoActions.perform(action)
    }

    fun onDeletePromoClicked() {
        viewModelScope.launch { runDeletePromo() }
    }

    fun retryPromoVideoMediaUpload() {
        val details = show ?: return
        // Re-queues only the worker step with the loaded show, skipping id creation and the show
        // update.
        onPromoVideoAction(Action.TransientAction.EnqueueWorker(details))
    }

    fun onCaptureResult(result: MediaResult) {
        // Captured media goes to the capture delegate together with the current videos; any other
        // result counts as cancelled.
        val outcome = when (result) {
            is MediaResult.Media -> PromoVideoCaptureResultDelegate.success(videoFormModel.videos.value, result)
            else -> PromoVideoCaptureResultDelegate.cancel()
        }
        handlePromoVideoOutcome(outcome)
    }

    fun onCaptureCanceled() {
        handlePromoVideoOutcome(PromoVideoCaptureResultDelegate.cancel())
    }

    fun onVideoEditResult(videoUri: Uri) {
        // Needs the result state stored by an earlier Event outcome; without it the edit result is
        // dropped.
        val state = mediaResultState ?: return
        handlePromoVideoOutcome(PromoVideoEditResultDelegate.success(videoUri, state))
    }

    fun videoEditCanceled() {
        handlePromoVideoOutcome(PromoVideoEditResultDelegate.cancel())
    }

    fun onVideoPreviewResult(result: VideoPreviewResult) {
        viewModelScope.launch { handleVideoPreviewResult(result) }
    }

    private fun handlePromoVideoOutcome(outcome: PromoVideoOutcome?) {
        when (outcome) {
            is PromoVideoOutcome.Event -> {
                // An Event outcome stores its result state for the edit result, then launches the
                // next screen.
                mediaResultState = outcome.resultState
                offerUiEvent(outcome.launch)
            }
            is PromoVideoOutcome.State -> {
                // A State outcome needs a loaded show. It replaces the video list and starts the
                // promo video flow with the shared form model, which CreateVideoIdsHandler then
                // updates as ids come back.
                val details = show ?: return
                setPromoVideos(outcome.videos)
                onPromoVideoAction(Action.TransientAction.CreateVideoIds(details, videoFormModel))
            }
            null -> Unit
        }
    }

    /**
     * This block comes after every property, so all of them are initialized before these
     * collectors and initialize run.
     */
    init {
        _uiData.onEach { uiStateHandler.handle(it) }.launchIn(viewModelScope)
        featuredMedia.onEach { currentFeaturedMedia = it }.launchIn(viewModelScope)
        // Only errors from the promo video queue change the banner here. The Error carries the
        // KickQueue action that retries the failed step.
        promoVideoActions.eventChannel.onEach { event ->
            if (event is com.dravador.ui.fragments.livestream.video.models.PromoVideoActionEvent.Error) {
                videoActionStateMapper.setState(PromoVideo.PromoVideoUploadUiState.Error.Action(event.action))
            }
        }.launchIn(viewModelScope)
        // The first show load runs once, with the handler given to the constructor.
        viewModelScope.launch { initialize(initialLiveChatHandler) }
    }
}
