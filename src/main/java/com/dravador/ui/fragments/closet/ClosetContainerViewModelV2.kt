/*
 * Drives a user's closet screen: on creation it reads the closet owner's key from saved state,
 * loads that profile, publishes the header images, and then sets either a two-tab ContainerUiData,
 * Failure, or an app-update event when the profile's home domain is not in the domain cache. The
 * view watches three state flows: the main uiState, the header images and the follow tooltip. It
 * receives one-shot loading, error, tracking and navigation events through offerUiEvent. Most
 * public handlers cast uiState to ContainerUiData, so they expect the initial load to have
 * succeeded. The lateinit ids are set inside the init coroutine. The refreshNeeded flag ties
 * certain action-sheet choices to a later checkIfRefreshNeeded call that reloads the profile.
 */
package com.dravador.ui.fragments.closet

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.dravador.closet.ClosetUiEvent
import com.dravador.core.error.ErrorType
import com.dravador.core.error.DravadorExceptionUtils
import com.dravador.core.string.Format
import com.dravador.core.string.StringResArgs
import com.dravador.core.string.StringResOnly
import com.dravador.core.viewmodel.BaseViewModel
import com.dravador.core.viewmodel.UiEvent
import com.dravador.core.viewmodel.UiEvent.AutoHideMessage
import com.dravador.core.viewmodel.UiEvent.Error
import com.dravador.core.viewmodel.UiEvent.Loading
import com.dravador.data_model.models.Facets
import com.dravador.environment.Environment
import com.dravador.local.data.store.session.SessionStore
import com.dravador.models.story.StoryCollectionStatus
import com.dravador.models.user.UserClosetNotificationSettings
import com.dravador.models.user.profile.UserProfile
import com.dravador.repository.user.UserRepository
import com.dravador.repository.v2.user.UserRepository as UserRepositoryV2
import com.dravador.resources.R
import com.dravador.stories.StoryCollectionStatusChecker
import com.dravador.ui.fragments.UserListV2Fragment
import com.dravador.ui.fragments.aboutuser.AboutUserFragment
import com.dravador.ui.fragments.bundle.BundleDialogViewModel.BundleDialogData
import com.dravador.ui.fragments.closet.ClosetContainerViewModelV2.ClosetContainerUiEvent.*
import com.dravador.ui.fragments.closet.ClosetContainerViewModelV2.UiModel.ContainerUiData
import com.dravador.ui.fragments.closet.ClosetContainerViewModelV2.UiModel.Failure
import com.dravador.ui.fragments.closet.ClosetContainerViewModelV2.UiModel.ImageUiData
import com.dravador.ui.fragments.sellertools.ClosetToolsActionSheet.ClosetToolsActionSheetMode
import com.dravador.ui.fragments.sellertools.ClosetToolsActionSheetActions
import com.dravador.ui.fragments.sellertools.ClosetToolsActionSheetActions.BulkAction
import com.dravador.ui.fragments.sellertools.ClosetToolsActionSheetViewModel.ClosetActionUserData
import com.dravador.ui.fragments.usershares.UserSharesFragment.UserShareData
import com.dravador.utils.toUserShareData
import com.dravador.utils.cache.DomainListCacheHelper
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.tracking.TrackingData
import com.dravador.utils.tracking.eventPropertiesOf
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * isClosetNotificationsEnabled gates the follow tooltip in showToolTip, and ioDispatcher is used
 * only when loading closet notification settings.
 */
class ClosetContainerViewModelV2(
    handle: SavedStateHandle,
    private val sessionStore: SessionStore,
    private val userRepository: UserRepository,
    private val userRepositoryV2: UserRepositoryV2,
    private val statusChecker: StoryCollectionStatusChecker,
    private val ioDispatcher: CoroutineDispatcher,
    private val domainListCacheHelper: DomainListCacheHelper,
    private val environment: Environment,
    private val isClosetNotificationsEnabled: Boolean,
) :
    BaseViewModel() {

    /**
     * Each value is used in two places: as the trackingTabName of the tab built in createTabs and
     * as the result of getTabAnalyticsName, so the two stay consistent.
     */
    companion object {
        const val TRACKING_CLOSET_TAB_NAME = "closet"
        const val TRACKING_ABOUT_TAB_NAME = "about_me"
    }

    /**
     * The uiState flow only ever holds null, ContainerUiData or Failure. ImageUiData is published
     * separately through headerImageUiState, so image refreshes do not rebuild the container
     * state.
     */
    sealed class UiModel {
        /**
         * The defaults give a story state of NO_STORY with create-story hidden and no tabs, but
         * init always passes explicit values for all of these except currentTab.
         */
        data class ContainerUiData(
            val user: UserProfile,
            val isMyCloset: Boolean = false,
            val isShowHost: Boolean = false,
            val storyState: NewStoryStatus = NewStoryStatus(StoryCollectionStatus.NO_STORY, false),
            val tabData: List<ClosetTab> = listOf(),
            val currentTab: Int = 0
        ) : UiModel()

        data class ImageUiData(
            val userProfileImage: String?,
            val headerImage: String?
        ) : UiModel()

        object Failure : UiModel()
    }

    /**
     * shouldShowCreateStory is true only when the viewer owns the closet, as decided in
     * createStoryStatus.
     */
    data class NewStoryStatus(
        val storyCollectionStatus: StoryCollectionStatus,
        val shouldShowCreateStory: Boolean
    )

    /**
     * This stays null until a follow qualifies for the tooltip. Dismissal copies it with show =
     * false instead of clearing it.
     */
    data class ClosetNotificationTooltip(
        val show: Boolean = false
    )

    /**
     * Describes one pager page: the fragment class to create, the argument bundle to give it and
     * its analytics name.
     */
    data class ClosetTab(
        val tabKey: TabKey,
        val tabName: Format,
        val destination: Class<*>,
        val dataToLaunch: Bundle,
        val trackingTabName: String
    )

    /**
     * The declaration order matches the list order in createTabs. getTabAnalyticsName relies on
     * ABOUT being at index 1.
     */
    enum class TabKey {
        CLOSET,
        ABOUT
    }

    /**
     * One-shot events for the view, all emitted through offerUiEvent; the view decides how each is
     * shown or navigated.
     */
    interface ClosetContainerUiEvent : UiEvent {
        data class LaunchClosetToolsActionSheet(val closetActionUserData: ClosetActionUserData) :
            ClosetContainerUiEvent

        data class SetToolbarTitle(val title: Format) : ClosetContainerUiEvent
        data class ReportUser(val sellerId: String) : ClosetContainerUiEvent
        data class ShareCloset(val closetOwnerId: String) : ClosetContainerUiEvent
        data class LaunchMappPage(val url: String) : ClosetContainerUiEvent
        data class LaunchBulkActionHandler(val action: BulkAction) :
            ClosetContainerUiEvent

        object LaunchEditProfile : ClosetContainerUiEvent
        data class LaunchBlockUserDialog(
            val isBlocked: Boolean,
            val title: Format,
            val message: Format
        ) : ClosetContainerUiEvent

        object LaunchClosetQRCode : ClosetContainerUiEvent
        data class LaunchMyBundleWithSeller(val buyerId: String, val sellerId: String) :
            ClosetContainerUiEvent

        data class LaunchBulkActionWithFacets(val action: BulkAction, val facets: Facets) :
            ClosetContainerUiEvent

        data class LaunchBundlesFromSeller(val sellerUsername: String, val sellerId: String) :
            ClosetContainerUiEvent

        object LaunchBundleAsSeller : ClosetContainerUiEvent
        object LaunchMyClosetInsights : ClosetContainerUiEvent
        object LaunchMyShoppers : ClosetContainerUiEvent
        object LaunchPoshShows : ClosetContainerUiEvent
        data class HideMoreOptions(val isMyCloset: Boolean) : ClosetContainerUiEvent
        data class LaunchClosetNotificationSheet(
            val data: UserClosetNotificationSettings,
            val closetOwnerId: String,
            val myUserId: String,
            val closetOwnerUsername: String
        ) : ClosetContainerUiEvent

        data class LaunchOfferBannerPopup(val bundleDialogData: BundleDialogData) :
            ClosetContainerUiEvent

        data class LaunchShares(val sellerId: String, val userShareData: UserShareData) :
            ClosetContainerUiEvent

        data class LaunchSoldItems(val sellerId: String, val userShareData: UserShareData) :
            ClosetContainerUiEvent

        data class LaunchFollowers(val sellerId: String, val mode: String, val displayCount: Int?) :
            ClosetContainerUiEvent
    }

    /**
     * This is null while the initial profile load is running, before it becomes ContainerUiData or
     * Failure.
     */
    private val _uiState = MutableStateFlow<UiModel?>(null)
    val uiState: StateFlow<UiModel?> = _uiState.asStateFlow()

    private val _closetNotificationTooltip = MutableStateFlow<ClosetNotificationTooltip?>(null)
    val closetNotificationTooltip: StateFlow<ClosetNotificationTooltip?> =
        _closetNotificationTooltip.asStateFlow()

    private val _headerImageUiState = MutableStateFlow<UiModel.ImageUiData?>(null)
    val headerImageUiState: StateFlow<UiModel.ImageUiData?> = _headerImageUiState.asStateFlow()

    /**
     * Taken from the loaded profile's id rather than from the saved-state key, so it holds the
     * profile's own id even when the lookup used "NAME".
     */
    private lateinit var closetOwnerId: String
    /**
     * The pager index last reported through onPageSelected, read only by getTabAnalyticsName.
     */
    private var currentTab = 0
    private lateinit var loggedInUserId: String

    /**
     * Set by the edit-profile action, or by a Mapp action that requests it, and consumed once by
     * checkIfRefreshNeeded.
     */
    private var refreshNeeded = false

    init {
        viewModelScope.launch {
            // Assigned before anything else, because both the myCloset comparison and
            // createStoryStatus compare against it.
            loggedInUserId = sessionStore.loggedInUser().id
            // The keys are tried in order: USER_ID, then ID, then NAME. If none is present the key
            // is empty, which the try block turns into an exception and therefore a Failure state.
            val sellerId: String =
                handle["USER_ID"] ?:
                handle["ID"] ?:
                handle["NAME"] ?:
                ""
            // Loading is turned on before the try so that every exit path can turn it off: the
            // success branch, the missing-domain branch and the catch block.
            offerUiEvent(Loading(true))
            try {
                if (sellerId.isEmpty()) throw Exception("invalid closet owner id")
                // Despite the variable name, this is the profile of the closet being viewed,
                // looked up by sellerId.
                val loggedInUserProfile =
                    userRepositoryV2.getUserProfile(
                        sellerId,
                        null,
                        true
                    )

                // A null domain is treated as a home domain this app does not know, which leads to
                // the app-update event below instead of the closet UI.
                val domain = domainListCacheHelper.getDomain(loggedInUserProfile.data.homeDomain)
                with(loggedInUserProfile.data) {
                    closetOwnerId = id
                    // The header is published before the domain check, so it is set even on the
                    // app-update path. The header image URI is preferred, then the small
                    // cover-shot URI, and the result may be null.
                    _headerImageUiState.value = ImageUiData(
                        coverShot.url,
                        headerImage?.uri?.toString() ?: coverShot.uriSmall?.toString(),
                    )

                }
                // This equals isShowHost || isShowHostEligible. It reads the signed-in user's
                // session tags, not the closet owner's.
                val isShowHost =
                    if (sessionStore.loggedInUser().tags.isShowHost) true else sessionStore.loggedInUser().tags.isShowHostEligible

                if (domain != null) {
                    // The caller's story status for this closet defaults to NO_STORY when the
                    // server sends none.
                    val userStoryStatus =
                        loggedInUserProfile.data.callerStoryStatus ?: StoryCollectionStatus.NO_STORY
                    val myCloset = closetOwnerId == loggedInUserId
                    // closetOwnerId is assigned above, so the initialization check inside
                    // createStoryStatus passes here. For the user's own closet, the story
                    // checker's value replaces userStoryStatus.
                    val newStoryStatus = createStoryStatus(userStoryStatus)
                    offerUiEvent(Loading(false))
                    // Tabs are built only on this success path, so getTabData stays empty until
                    // the profile has loaded.
                    val tabData = createTabs(loggedInUserProfile.data.id, loggedInUserProfile)
                    _uiState.value = ContainerUiData(
                        user = loggedInUserProfile,
                        isMyCloset = myCloset,
                        isShowHost = isShowHost,
                        storyState = newStoryStatus,
                        tabData = tabData
                    )
                } else {
                    offerUiEvent(Loading(false))
                    // Loading is cleared first so that no spinner is left behind when the screen
                    // finishes for the update prompt.
                    offerUiEvent(ClosetUiEvent.FinishAndShowAppUpdateScreen)
                }

            } catch (ex: Exception) {
                offerUiEvent(Loading(false))
                // HTTP 404 and 410 show the "find user" message and every other error shows the
                // generic profile message. Setting Failure after the error event lets the view
                // tell a failed load apart from a load still in progress.
                val dravadorException = DravadorExceptionUtils.toDravadorException(ex)
                val message =
                    when (dravadorException.exceptionDetails.errorType) {
                        ErrorType.HTTP_NOT_FOUND, ErrorType.HTTP_GONE -> R.string.error_find_user
                        else -> R.string.unable_to_load_user_profile
                    }
                val uiError = DravadorExceptionUtils.toUiErrorData(
                    dravadorException,
                    alternateErrorFormat = StringResOnly(message)
                )
                offerUiEvent(Error(uiError))
                _uiState.value = Failure
            }
        }
    }

    /**
     * For the user's own closet it returns the shared checker's current status, or NO_STORY, with
     * create-story shown, and ignores collectionStatus. For any other closet it returns
     * collectionStatus with create-story hidden. The isInitialized check keeps calls that arrive
     * before init has set closetOwnerId from throwing. When it passes, loggedInUserId is also set,
     * because init assigns it first.
     */
    private fun createStoryStatus(collectionStatus: StoryCollectionStatus): NewStoryStatus {
        return if (this::closetOwnerId.isInitialized && closetOwnerId == loggedInUserId) {
            NewStoryStatus(
                statusChecker.statusLiveData.value ?: StoryCollectionStatus.NO_STORY,
                true
            )
        } else {
            NewStoryStatus(collectionStatus, false)
        }
    }

    /**
     * Exposes the same LiveData that createStoryStatus reads for the user's own closet.
     */
    fun listenForStory(): LiveData<StoryCollectionStatus> = statusChecker.statusLiveData

    /**
     * Returns true at most once per session flag. It requires the feature to be enabled, the
     * tooltip to be unseen, and a follow rather than an unfollow. The flag is stored as seen right
     * away, so later follows return false.
     */
    private suspend fun showToolTip(callerIsFollowing: Boolean): Boolean {
        if (!isClosetNotificationsEnabled) return false
        val userSessionFlags = sessionStore.userSessionFlags()
        val showTooltip = !userSessionFlags.isClosetNotificationsTooltipSeen && callerIsFollowing
        if (showTooltip) sessionStore.updateIsClosetNotificationsTooltipSeen(true)
        return showTooltip
    }

    /**
     * When no tooltip was ever created, the null value is left alone. Otherwise only the show flag
     * is cleared.
     */
    fun dismissTooltip() {
        viewModelScope.launch {
            _closetNotificationTooltip.value?.let {
                _closetNotificationTooltip.value = it.copy(show = false)
            }
        }
    }

    /**
     * Any positive offset hides the tooltip; zero and negative offsets leave it as it is.
     */
    fun onVerticalOffsetChanged(verticalOffset: Int) {
        if (verticalOffset > 0) {
            dismissTooltip()
        }
    }

    /**
     * The closet tab receives both the id and the full profile, while the about tab receives only
     * the id. The list order fixes the pager positions used by getTabAnalyticsName.
     */
    private fun createTabs(userId: String, userProfile: UserProfile): List<ClosetTab> {
        val closetFragmentData = bundleOf(
            "USER_ID" to userId,
            "USER" to userProfile
        )
        val aboutFragmentData = bundleOf(
            "USER_ID" to userId
        )
        return listOf(
            ClosetTab(
                tabKey = TabKey.CLOSET,
                tabName = StringResOnly(R.string.closet),
                destination = ClosetContentFragmentV3::class.java,
                dataToLaunch = closetFragmentData,
                trackingTabName = TRACKING_CLOSET_TAB_NAME
            ),
            ClosetTab(
                tabKey = TabKey.ABOUT,
                tabName = StringResOnly(R.string.about),
                destination = AboutUserFragment::class.java,
                dataToLaunch = aboutFragmentData,
                trackingTabName = TRACKING_ABOUT_TAB_NAME
            )
        )
    }

    /**
     * This acts only when the viewer list contains the closet owner's id. For the user's own
     * closet it updates the shared story checker and leaves uiState unchanged here. For other
     * closets it writes SEEN into both the user's callerStoryStatus and the displayed story state.
     */
    fun setStoryStatus(viewers: List<String>) {
        val uiState = (_uiState.value as ContainerUiData)
        if (viewers.contains(uiState.user.data.id)) {
            with(_uiState.value as ContainerUiData) {
                if (isMyCloset) {
                    statusChecker.setStatus(StoryCollectionStatus.SEEN)
                } else {
                    val updatedUser = user.copy(
                        data = user.data.copy(callerStoryStatus = StoryCollectionStatus.SEEN)
                    )
                    _uiState.value =
                        copy(
                            user = updatedUser,
                            storyState = NewStoryStatus(StoryCollectionStatus.SEEN, false)
                        )
                }
            }
        }
    }

    /**
     * Before the load succeeds both safe casts yield null, so no title or menu event is sent.
     */
    fun setToolbar() {
        (_uiState.value as? ContainerUiData)?.let {
            offerUiEvent(
                SetToolbarTitle(StringResArgs(R.string.suggested_username, it.user.data.username))
            )
        }
        (_uiState.value as? ContainerUiData)?.let {
            offerUiEvent(HideMoreOptions(it.isMyCloset))
        }
    }

    /**
     * Each action-sheet choice becomes exactly one navigation event. The when is exhaustive over
     * the action types, so a new action type must be mapped here. Edit profile always requests a
     * profile refresh, while a Mapp action does so only when its refreshData is set.
     */
    fun handleSellerToolsAction(action: ClosetToolsActionSheetActions) {
        val uiEvent = when (action) {
            is ClosetToolsActionSheetActions.EditProfileAction -> {
                refreshNeeded = true
                ClosetContainerUiEvent.LaunchEditProfile
            }
            is ClosetToolsActionSheetActions.ShareClosetAction -> ClosetContainerUiEvent.ShareCloset(
                action.closetOwnerId
            )
            is ClosetToolsActionSheetActions.ClosetQRCodeAction -> ClosetContainerUiEvent.LaunchClosetQRCode
            is ClosetToolsActionSheetActions.ReportUserAction -> ClosetContainerUiEvent.ReportUser(
                closetOwnerId
            )
            is ClosetToolsActionSheetActions.BlockUserAction -> ClosetContainerUiEvent.LaunchBlockUserDialog(
                action.block, StringResOnly(action.title), StringResOnly(action.message)
            )
            is ClosetToolsActionSheetActions.MyBundleWithSellerAction -> ClosetContainerUiEvent.LaunchMyBundleWithSeller(
                action.buyerId,
                action.sellerId
            )
            is ClosetToolsActionSheetActions.MappAction -> {
                // Overwrites the flag, so a Mapp action without refreshData clears a refresh
                // requested earlier but not yet consumed.
                refreshNeeded = action.refreshData
                ClosetContainerUiEvent.LaunchMappPage(action.url)
            }
            is ClosetToolsActionSheetActions.BulkAction -> ClosetContainerUiEvent.LaunchBulkActionHandler(
                action
            )
            is ClosetToolsActionSheetActions.BundlesFromSellerAction -> ClosetContainerUiEvent.LaunchBundlesFromSeller(
                action.sellerUsername,
                action.sellerId
            )
            is ClosetToolsActionSheetActions.BundleAsSellerAction -> ClosetContainerUiEvent.LaunchBundleAsSeller
            is ClosetToolsActionSheetActions.MyClosetInsightsAction -> ClosetContainerUiEvent.LaunchMyClosetInsights
            is ClosetToolsActionSheetActions.MyShoppersAction -> ClosetContainerUiEvent.LaunchMyShoppers
            is ClosetToolsActionSheetActions.PoshShowsAction -> ClosetContainerUiEvent.LaunchPoshShows
        }
        offerUiEvent(uiEvent)
    }

    /**
     * On the user's own closet this opens bundles as a seller. Otherwise it opens the user's
     * bundle with this seller, passing the buyer id first and then the seller id.
     */
    fun handleBundleBannerResult() {
        (_uiState.value as ContainerUiData).user.data
        if (closetOwnerId == loggedInUserId) {
            offerUiEvent(LaunchBundleAsSeller)
        } else {
            offerUiEvent(LaunchMyBundleWithSeller(loggedInUserId, closetOwnerId))
        }
    }

    /**
     * On success the blocked flag of the profile captured at the start is set to the requested
     * value. On failure uiState is not changed and an error event is sent instead.
     */
    fun handleBlockUserAction(block: Boolean) {
        viewModelScope.launch {
            offerUiEvent(Loading(true))
            val profile = (_uiState.value as ContainerUiData).user
            try {
                if (block) {
                    userRepositoryV2.blockUser(loggedInUserId, profile.data.id)
                    offerUiEvent(Loading(false))
                    offerUiEvent(AutoHideMessage(StringResOnly(R.string.user_blocked)))
                } else {
                    userRepositoryV2.unblockUser(loggedInUserId, profile.data.id)
                    offerUiEvent(Loading(false))
                    offerUiEvent(AutoHideMessage(StringResOnly(R.string.user_unblocked)))
                }
                _uiState.update {
                    (it as ContainerUiData).copy(user = profile.copy(data = profile.data.copy(blocked = block)))
                }
            } catch (ex: Exception) {
                offerUiEvent(Loading(false))
                offerUiEvent(Error(DravadorExceptionUtils.toUiErrorData(DravadorExceptionUtils.toDravadorException(ex))))
            }
        }
    }

    /**
     * Fetches the signed-in user's notification settings for this closet owner, hides the follow
     * tooltip, and opens the settings sheet with both ids and the owner's username.
     */
    fun getClosetNotificationSettings() {
        viewModelScope.launch(ioDispatcher) {
            offerUiEvent(Loading(true))
            val details = (_uiState.value as ContainerUiData).user.data
            try {
                val settingsResponse =
                    userRepositoryV2.getClosetNotificationSettings(loggedInUserId, details.id)
                offerUiEvent(Loading(false))
                dismissTooltip()
                offerUiEvent(
                    LaunchClosetNotificationSheet(
                        settingsResponse.data,
                        details.id,
                        loggedInUserId,
                        details.username
                    )
                )
            } catch (ex: Exception) {
                offerUiEvent(Loading(false))
                val uiErrorData =
                    DravadorExceptionUtils.toUiErrorData(DravadorExceptionUtils.toDravadorException(ex))
                offerUiEvent(UiEvent.Error(uiErrorData))
            }
        }
    }

    /**
     * The tracking event is sent before the sheet opens. The user's own closet gets SELLER_MORE
     * mode. Another closet gets BUYER_MORE mode, with blocked defaulting to false when the profile
     * leaves it null.
     */
    fun onClosetMoreClick() {
        val uiState = (_uiState.value as ContainerUiData)
        offerUiEvent(
            TrackingData(
                "click",
                Event.getActionObject("button", "more_icon"),
                eventPropertiesOf("location" to "header")
            )
        )
        if (closetOwnerId == loggedInUserId) {
            if (_uiState.value is ContainerUiData) {
                val userData = (_uiState.value as ContainerUiData)
                offerUiEvent(
                    LaunchClosetToolsActionSheet(
                        ClosetActionUserData(
                            userId = userData.user.data.id,
                            username = userData.user.data.username,
                            coverShot = userData.user.data.coverShot,
                            buyerId = loggedInUserId,
                            mode = ClosetToolsActionSheetMode.SELLER_MORE
                        )
                    )
                )
            }
        } else {
            if (_uiState.value is ContainerUiData) {
                val userData = (_uiState.value as ContainerUiData)
                offerUiEvent(
                    LaunchClosetToolsActionSheet(
                        ClosetActionUserData(
                            userId = userData.user.data.id,
                            username = userData.user.data.username,
                            isBlocked = userData.user.data.blocked ?: false,
                            coverShot = userData.user.data.coverShot,
                            buyerId = loggedInUserId,
                            mode = ClosetToolsActionSheetMode.BUYER_MORE
                        )
                    )
                )
            }
        }
    }

    /**
     * The click is always tracked, but the popup opens only when the profile's presentation
     * carries banner text.
     */
    fun onClosetOfferBannerClick() {
        offerUiEvent(
            TrackingData(
                "click",
                Event.getActionObject("button", "bundle_offer"),
                eventPropertiesOf("location" to "header")
            )
        )
        val uiState = (_uiState.value as ContainerUiData)
        uiState.user.presentation?.db?.text?.let {
            val data = BundleDialogData(
                message = it,
                positiveButtonText = R.string.go_to_bundle,
                negativeButtonText = com.dravador.feature.two.R.string.close
            )
            offerUiEvent(LaunchOfferBannerPopup(data))
        }
    }

    /**
     * Tracks the click, then opens sold items using the closet owner's id and share data derived
     * from the profile.
     */
    fun onClosetItemsSoldClick() {
        val uiState = (_uiState.value as ContainerUiData)
        offerUiEvent(
            TrackingData(
                "click",
                Event.getActionObject("button", "item_sold"),
                eventPropertiesOf("location" to "header")
            )
        )
        offerUiEvent(
            LaunchSoldItems(
                uiState.user.data.id,
                uiState.user.data.toUserShareData()
            )
        )
    }

    /**
     * Unlike the more-menu sheets, SELLER mode also passes isShowHost for the signed-in user.
     */
    fun onClosetSellerToolsClick() {
        if (_uiState.value is ContainerUiData) {
            val userData = (_uiState.value as ContainerUiData)
            offerUiEvent(
                LaunchClosetToolsActionSheet(
                    ClosetActionUserData(
                        userId = userData.user.data.id,
                        username = userData.user.data.username,
                        isBlocked = userData.user.data.blocked ?: false,
                        coverShot = userData.user.data.coverShot,
                        buyerId = loggedInUserId,
                        mode = ClosetToolsActionSheetMode.SELLER,
                        isShowHost = userData.isShowHost
                    )
                )
            )
        }
    }

    /**
     * Only the local state is updated here; no network call is made in this class. The follower
     * count moves by one, for example from 10 to 11 on follow and from 10 to 9 on unfollow. Null
     * aggregates or a null count stay null. The tooltip check runs afterwards in a coroutine
     * because it reads and writes the session store.
     */
    fun handleFollowFollowingClick(follow: Boolean) {
        offerUiEvent(
            TrackingData(
                action = "click",
                directObject = Event.getActionObject(
                    "button",
                    if (follow) "follow_user" else "unfollow_user"
                )
            )
        )
        val uiState = (_uiState.value as ContainerUiData)
        val user = uiState.user

        _uiState.update {
            (it as ContainerUiData).copy(
                user = user.copy(
                    data = user.data.copy(
                        callerIsFollowing = follow,
                        aggregates = user.data.aggregates?.copy(
                            followers = if (follow) {
                                user.data.aggregates?.followers?.plus(1)
                            } else {
                                user.data.aggregates?.followers?.minus(1)
                            }
                        )
                    )
                )
            )
        }

        viewModelScope.launch {
            if (showToolTip(follow)) {
                _closetNotificationTooltip.value = ClosetNotificationTooltip(true)
            }
        }
    }

    /**
     * Returns 0 until the container state exists.
     */
    fun getTabCount(): Int {
        return (_uiState.value as? ContainerUiData)?.tabData?.size ?: 0
    }

    fun getTabData(): List<ClosetTab> {
        return (_uiState.value as? ContainerUiData)?.tabData ?: emptyList()
    }

    /**
     * Stores the position only; uiState's currentTab is not changed.
     */
    fun onPageSelected(position: Int) {
        currentTab = position
    }

    /**
     * The "reporting" message and the spinner are sent before the request starts, and success
     * replaces them with the "reported" message.
     */
    fun handleReportReason(reason: String) {
        offerUiEvent(AutoHideMessage(StringResOnly(R.string.reporting)))
        offerUiEvent(Loading(true))
        viewModelScope.launch {
            try {
                userRepositoryV2.reportUser(loggedInUserId, closetOwnerId, reason)
                offerUiEvent(Loading(false))
                offerUiEvent(AutoHideMessage(StringResOnly(R.string.reported)))
            } catch (ex: Exception) {
                offerUiEvent(Loading(false))
                offerUiEvent(UiEvent.Error(DravadorExceptionUtils.toUiErrorData(DravadorExceptionUtils.toDravadorException(ex))))
            }
        }
    }

    /**
     * Facets are fetched for the signed-in user's own closet with the given query, not for
     * closetOwnerId. The bulk action is passed through unchanged.
     */
    fun loadFacets(action: ClosetToolsActionSheetActions.BulkAction, query: String) {
        offerUiEvent(Loading(true))
        viewModelScope.launch {
            try {
                val facets = userRepository.getUserClosetFacets(loggedInUserId, query)
                offerUiEvent(Loading(false))
                offerUiEvent(LaunchBulkActionWithFacets(action, facets.facets))
            } catch (ex: Exception) {
                offerUiEvent(Loading(false))
                offerUiEvent(UiEvent.Error(DravadorExceptionUtils.toUiErrorData(DravadorExceptionUtils.toDravadorException(ex))))
            }
        }
    }

    /**
     * On the user's own closet this builds a closet-stats page URL under the environment's web
     * base URL with closetOwnerId. Otherwise it opens a fixed external page.
     */
    fun onPoshAmbassadorClick() {
        val uiState = (_uiState.value as ContainerUiData)
        val url = if (uiState.isMyCloset) {
            environment.baseUrls.web + "/mapp/users/" + closetOwnerId + "/closet_stats"
        } else {
            "https://blog.closet-tips.example/how-to-become-an-ambassador/"
        }
        offerUiEvent(LaunchMappPage(url))
    }

    /**
     * The follower count passed along may be null when the profile has no aggregates.
     */
    fun onClosetFollowersClick() {
        val user = (_uiState.value as ContainerUiData).user
        val followers = user.data.aggregates?.followers
        offerUiEvent(
            LaunchFollowers(
                user.data.id,
                UserListV2Fragment.USER_LIST_MODE.PM_FOLLOWERS_MODE.name,
                followers
            )
        )
    }

    fun onSharesClick() {
        val user = (_uiState.value as ContainerUiData).user
        offerUiEvent(
            LaunchShares(
                user.data.id,
                user.data.toUserShareData()
            )
        )
    }

    /**
     * Index 1 maps to the about tab and any other index, including out-of-range values, maps to
     * the closet tab.
     */
    fun getTabAnalyticsName(): String {
        return if (currentTab == 1) {
            TRACKING_ABOUT_TAB_NAME
        } else {
            TRACKING_CLOSET_TAB_NAME
        }
    }

    /**
     * Re-fetches the closet owner's profile only to update the header flow, using the same image
     * fallback as init. uiState is left as it is.
     */
    fun refreshUserProfileImages() {
        viewModelScope.launch {
            offerUiEvent(Loading(true))
            try {
                val loggedInUserProfile =
                    userRepositoryV2.getUserProfile(closetOwnerId, null, true)
                offerUiEvent(Loading(false))
                _headerImageUiState.value = ImageUiData(
                    loggedInUserProfile.data.coverShot.url,
                    loggedInUserProfile.data.headerImage?.uri?.toString()
                        ?: loggedInUserProfile.data.coverShot.uriSmall?.toString()
                )
            } catch (ex: Exception) {
                offerUiEvent(Loading(false))
                offerUiEvent(UiEvent.Error(DravadorExceptionUtils.toUiErrorData(DravadorExceptionUtils.toDravadorException(ex))))
            }
        }
    }

    /**
     * Replaces only the user in the container state, keeping the tabs and story state. The tab
     * bundles therefore still hold the profile they were built with.
     */
    private fun refreshUserProfile() {
        viewModelScope.launch {
            offerUiEvent(Loading(true))
            try {
                val profile = userRepositoryV2.getUserProfile(closetOwnerId, null, true)
                offerUiEvent(Loading(false))
                _uiState.update {
                    (it as ContainerUiData).copy(user = profile)
                }
            } catch (ex: Exception) {
                offerUiEvent(Loading(false))
                offerUiEvent(UiEvent.Error(DravadorExceptionUtils.toUiErrorData(DravadorExceptionUtils.toDravadorException(ex))))
            }
        }
    }

    /**
     * The id comparison ignores case. Only the following flag changes; unlike
     * handleFollowFollowingClick, the follower count is left as it is.
     */
    fun updateFollowing(userId: String, following: Boolean) {
        val user = (_uiState.value as ContainerUiData).user
        if (userId.equals(user.data.id, true))
            _uiState.update {
                (it as ContainerUiData).copy(user = user.copy(data = user.data.copy(callerIsFollowing = following)))
            }
    }

    /**
     * Compares the displayed profile's id with the signed-in id while ignoring case. It then opens
     * bundles as a seller, or opens bundles from this seller by username and id.
     */
    fun handleLaunchBundle() {
        val userId = (_uiState.value as ContainerUiData).user.data.id
        if (userId.equals(loggedInUserId, true)) {
            offerUiEvent(LaunchBundleAsSeller)
        } else {
            val user = (_uiState.value as ContainerUiData).user.data
            offerUiEvent(LaunchBundlesFromSeller(user.username, user.id))
        }
    }

    /**
     * The flag is cleared right after the reload is launched, so each request causes at most one
     * refresh.
     */
    fun checkIfRefreshNeeded() {
        if (refreshNeeded) {
            refreshUserProfile()
            refreshNeeded = false
        }
    }

    /**
     * A null status is ignored, as is any call made before the container state exists. For the
     * user's own closet, createStoryStatus uses the checker's value rather than the argument.
     */
    fun updateStory(storyCollectionStatus: StoryCollectionStatus?) {
        if (storyCollectionStatus != null) {
            val storyState = createStoryStatus(storyCollectionStatus)
            val value = _uiState.value
            if (value is ContainerUiData) {
                val data = value
                // For example, a displayed NO_STORY with an incoming NEW_STORY leaves the state
                // unchanged, while a displayed SEEN with an incoming NEW_STORY replaces it.
                if (data.storyState.storyCollectionStatus == StoryCollectionStatus.NO_STORY && storyCollectionStatus == StoryCollectionStatus.NEW_STORY) {
                    // keep the current state when a new story arrives while none is shown
                } else {
                    _uiState.value = data.copy(
                        storyState = storyState
                    )
                }
            }
        }
    }
}
