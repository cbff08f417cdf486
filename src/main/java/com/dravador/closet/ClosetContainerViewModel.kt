/*
 * Loads the closet owner's profile once, when the view model is created, and exposes it through
 * LiveData along with story status, a share-image event and a notification tooltip. The load sets
 * isMyCloset and closetOwnerId, and later calls such as setStatus and
 * getClosetNotificationSettings depend on both. Loading, error and navigation events go out
 * through offerUiEvent, while lasting screen state is kept in LiveData and a StateFlow. Seller
 * tools results arrive as a Bundle and become navigation events, and listing facets are fetched on
 * demand for bulk actions.
 */
package com.dravador.closet

import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.dravador.core.Event
import com.dravador.core.error.ErrorType
import com.dravador.core.error.DravadorExceptionUtils
import com.dravador.core.string.StringResOnly
import com.dravador.core.viewmodel.BaseViewModel
import com.dravador.core.viewmodel.UiEvent
import com.dravador.local.data.store.session.SessionStore
import com.dravador.models.story.StoryCollectionStatus
import com.dravador.models.user.profile.UserProfile
import com.dravador.repository.user.UserRepository
import com.dravador.resources.R
import com.dravador.stories.StoryCollectionStatusChecker
import com.dravador.ui.fragments.sellertools.SellerToolsAction
import com.dravador.utils.ImageUtils
import com.dravador.utils.cache.DomainListCacheHelper

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import timber.log.Timber

class ClosetContainerViewModel(
    private val userRepository: UserRepository,
    private val userRepositoryV2: com.dravador.repository.v2.user.UserRepository,
    private val statusChecker: StoryCollectionStatusChecker,
    private val myUserId: String,
    private val closetOwner: String,
    private val queryParams: String?,
    private val ioDispatcher: CoroutineDispatcher,
    private val domainListCacheHelper: DomainListCacheHelper,
    private val sessionStore: SessionStore,
    private val isClosetNotificationsEnabled: Boolean
) : BaseViewModel() {

    /**
     * Set only on the success path of init, so reading it before the load finishes, or after the
     * load failed, throws UninitializedPropertyAccessException.
     */
    private lateinit var closetOwnerId: String
    private var isMyCloset: Boolean = false

    /**
     * A MediatorLiveData so that, on the user's own closet, it can mirror
     * statusChecker.statusLiveData. On any other closet it is assigned directly.
     */
    private val _mutableStoryStatusUiModelLiveData = MediatorLiveData<StoryStatusUiModel>()

    val storyStatusUiModelLiveData: LiveData<StoryStatusUiModel>
        get() = _mutableStoryStatusUiModelLiveData

    /**
     * Stays null until updateProfileData decides to show the tooltip.
     */
    private val _closetNotificationTooltip =
        MutableStateFlow<ClosetNotificationTooltip?>(null)

    val closetNotificationTooltip: StateFlow<ClosetNotificationTooltip?> = _closetNotificationTooltip.asStateFlow()

    private val _uiLiveData = MutableLiveData<UiModel>()

    val uiLiveData: LiveData<UiModel>
        get() = _uiLiveData

    private val _bitmapToUriEventLiveData = MutableLiveData<Event<BitmapToUriEvent>>()

    val bitmapToUriEventLiveData: LiveData<Event<BitmapToUriEvent>>
        get() = _bitmapToUriEventLiveData

    init {
        viewModelScope.launch {
            offerUiEvent(UiEvent.Loading(true))
            try {
                val userProfileContainer =
                    userRepositoryV2.getUserProfile(closetOwner, queryParams, true)

                // If the profile's home domain is not in the cached domain list, the screen
                // finishes and the app update screen is requested instead of the profile.
                if (domainListCacheHelper.getDomain(userProfileContainer.data.homeDomain) != null) {
                    val storyStatus: StoryCollectionStatus? =
                        userProfileContainer.data.callerStoryStatus
                    // Ownership comes from the id in the returned profile, compared with myUserId,
                    // not from the closetOwner argument.
                    isMyCloset = userProfileContainer.data.id == myUserId

                    // Only the user's own closet with a known status uses the shared checker. The
                    // source is added before setStatus, so the status set there reaches the
                    // mediator through that source.
                    if (isMyCloset && storyStatus != null) {
                        val liveData = statusChecker.statusLiveData
                        _mutableStoryStatusUiModelLiveData.addSource(liveData) {
                            _mutableStoryStatusUiModelLiveData.value =
                                StoryStatusUiModel.NewStoryStatus(it, isMyCloset)
                        }
                        setStatus(storyStatus)
                    } else {
                        _mutableStoryStatusUiModelLiveData.value =
                            StoryStatusUiModel.NewStoryStatus(storyStatus, isMyCloset)
                    }
                    offerUiEvent(UiEvent.Loading(false))
                    // Assigned before the Success value is posted, so observers that react to
                    // Success can already use getClosetNotificationSettings.
                    closetOwnerId = userProfileContainer.data.id
                    _uiLiveData.value = UiModel.Success(userProfileContainer)
                } else {
                    offerUiEvent(UiEvent.Loading(false))
                    offerUiEvent(ClosetUiEvent.FinishAndShowAppUpdateScreen)
                }
            } catch (exception: Exception) {
                Timber.e("Closet Loading Failed $exception")
                offerUiEvent(UiEvent.Loading(false))
                val dravadorException = DravadorExceptionUtils.toDravadorException(exception)
                // Not found and gone errors get the find-user header, and every other failure gets
                // the generic load-profile header.
                val errorMessage = when (dravadorException.exceptionDetails.errorType) {
                    ErrorType.HTTP_NOT_FOUND, ErrorType.HTTP_GONE -> StringResOnly(R.string.error_find_user)
                    else -> StringResOnly(R.string.error_load_profile)
                }
                val errorData = DravadorExceptionUtils.toUiErrorData(
                    dravadorException,
                    titleFormat = errorMessage
                )
                _uiLiveData.value = UiModel.Error(errorData)
            }
        }
    }

    /**
     * Ignored unless the initial load succeeded, so an error screen is never replaced. The work is
     * launched because showToolTip suspends on the session store, and a null following flag counts
     * as not following.
     */
    fun updateProfileData(profileData: UserProfile) {
        if (_uiLiveData.value is UiModel.Success) {
            viewModelScope.launch {
                _uiLiveData.value = UiModel.Success(profileData)
                if (showToolTip(profileData.data.callerIsFollowing ?: false)) {
                    _closetNotificationTooltip.value = ClosetNotificationTooltip(true)
                }
            }
        }
    }

    /**
     * On the user's own closet, the status goes to the shared checker, which feeds the mediator
     * through the source added in init. On another closet, the profile is copied with the new
     * status and both LiveData values are set directly. If the UI holds no Success, nothing
     * happens.
     */
    fun setStatus(updateStatus: StoryCollectionStatus) {
        if (isMyCloset) {
            statusChecker.setStatus(updateStatus)
        } else {
            (uiLiveData.value as? UiModel.Success)?.let { modelSuccess ->
                val profileData = modelSuccess.user.data.copy(
                    callerStoryStatus = updateStatus
                )
                val data = UserProfile(profileData, modelSuccess.user.presentation)
                    .copyWithData(profileData)
                _uiLiveData.value = UiModel.Success(data)
                _mutableStoryStatusUiModelLiveData.value =
                    StoryStatusUiModel.NewStoryStatus(updateStatus, isMyCloset)
            }
        }
    }

    fun getClosetNotificationSettings() {
        // Runs on ioDispatcher, so the loading, tooltip and sheet events are all sent from that
        // dispatcher.
        viewModelScope.launch(ioDispatcher) {
            offerUiEvent(UiEvent.Loading(true))
            try {
                val response = userRepositoryV2.getClosetNotificationSettings(
                    myUserId,
                    closetOwnerId
                )
                val settings = response.data
                offerUiEvent(UiEvent.Loading(false))
                // The tooltip is hidden before the settings sheet opens, so the two never show
                // together.
                dismissTooltip()
                offerUiEvent(ClosetUiEvent.LaunchClosetNotificationSheet(settings))
            } catch (exception: Exception) {
                offerUiEvent(UiEvent.Loading(false))
                val dravadorException =
                    DravadorExceptionUtils.toDravadorException(exception)
                offerUiEvent(
                    UiEvent.Error(
                        DravadorExceptionUtils.toUiErrorData(dravadorException),
                    )
                )
            }
        }
    }

    fun handleBitmapToUri(bitmap: Bitmap) {
        // Saving is posted before any disk work starts. postValue is used throughout because the
        // rest of the method runs on ioDispatcher.
        _bitmapToUriEventLiveData.postValue(Event(BitmapToUriEvent.Saving))
        viewModelScope.launch(ioDispatcher) {
            try {
                // Older external cache files are cleared before the new image is written.
                ImageUtils.deleteExternalCacheFiles()
                val imageUri =
                    ImageUtils.saveBitmapToDisk(
                        bitmap,
                        ImageUtils.generateImageName(),
                        ImageUtils.IMAGE_ACCESSIBILITY.SHARE
                    )
                (uiLiveData.value as? UiModel.Success)?.let { modelSuccess ->
                    _bitmapToUriEventLiveData.postValue(
                        Event(
                            BitmapToUriEvent.Saved(
                                imageUri,
                                modelSuccess.user.data.id
                            )
                        )
                    )
                }
            } catch (e: Exception) {
                _bitmapToUriEventLiveData.postValue(Event(BitmapToUriEvent.Error))
            }
        }
    }

    fun handleSellerToolsAction(bundle: Bundle) {
        // On API 33 and later, the typed getParcelable overload is used, and older versions use
        // the deprecated one. If the key is absent, either path throws IllegalArgumentException,
        // so the sender must always include it.
        val action: SellerToolsAction =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable(
                    "SELLER_TOOLS_ACTION_RESULT",
                    SellerToolsAction::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<SellerToolsAction>(
                    "SELLER_TOOLS_ACTION_RESULT"
                )
            } ?: throw IllegalArgumentException("Parcelable for \"SELLER_TOOLS_ACTION_RESULT\" not found.")

        // Four actions map to their own navigation events, and every other SellerToolsAction is
        // passed on as a bulk action.
        when (action) {
            is SellerToolsAction.MyLivestreamsAction -> {
                offerUiEvent(ClosetUiEvent.LaunchMyLivestreams)
            }
            is SellerToolsAction.MyShoppersAction -> {
                offerUiEvent(ClosetUiEvent.LaunchMyShoppers)
            }
            is SellerToolsAction.ShareClosetAction -> {
                offerUiEvent(ClosetUiEvent.ShareCloset)
            }
            is SellerToolsAction.LaunchMappAction -> {
                offerUiEvent(ClosetUiEvent.LaunchMappPage(action.url))
            }
            else -> {
                offerUiEvent(ClosetUiEvent.LaunchBulkAction(action))
            }
        }
    }

    fun loadFacets(
        action: SellerToolsAction,
        userId: String,
        filterQuery: String
    ) {
        // Loading is shown at once, before the coroutine starts, and is cleared on both the
        // success and failure paths.
        offerUiEvent(UiEvent.Loading(true))

        viewModelScope.launch {
            try {
                // Facets come from userRepository, not userRepositoryV2, and are sent with the
                // action that asked for them.
                val listingFacetContainer =
                    userRepository.getUserClosetFacets(userId, filterQuery)
                val facets = listingFacetContainer.facets

                offerUiEvent(UiEvent.Loading(false))
                offerUiEvent(ClosetUiEvent.FacetData(action, facets))
            } catch (exception: Exception) {
                offerUiEvent(UiEvent.Loading(false))
                val dravadorException =
                    DravadorExceptionUtils.toDravadorException(exception)
                offerUiEvent(
                    UiEvent.Error(
                        DravadorExceptionUtils.toUiErrorData(dravadorException),
                    )
                )
            }
        }
    }

    // The tooltip is shown only once; showing it marks it as seen.
    private suspend fun showToolTip(isCallerFollowing: Boolean): Boolean {
        // When closet notifications are disabled, the tooltip never shows and the seen flag is
        // left untouched.
        if (!isClosetNotificationsEnabled) return false
        // For example, a following caller who has not seen the tooltip gets the flag stored as
        // true and a result of true. Every later call then returns false.
        return if (!sessionStore.userSessionFlags().isClosetNotificationsTooltipSeen && isCallerFollowing) {
            sessionStore.updateIsClosetNotificationsTooltipSeen(true)
            true
        } else {
            false
        }
    }

    fun dismissTooltip() {
        viewModelScope.launch {
            // Because copy is called through ?., a null value stays null, so dismissing before any
            // tooltip exists creates none.
            _closetNotificationTooltip.update {
                it?.copy(show = false)
            }
        }
    }

    /**
     * Any positive offset dismisses the tooltip, and zero or negative offsets are ignored.
     */
    fun onVerticalOffsetChanged(verticalOffset: Int) {
        when {
            verticalOffset > 0 -> dismissTooltip()
        }
    }

    /**
     * Holds whether the closet notification tooltip should be visible. Dismissing keeps the
     * instance and only sets show to false.
     */
    data class ClosetNotificationTooltip(val show: Boolean)
}
