/*
 * Loads a listing for the details screen and publishes it to the UI through LiveData streams,
 * choosing at construction between the moderation queue flow and the normal listing flow. In
 * moderation mode, a blank loading overlay is shown first. A coroutine then fetches the next
 * moderated listing, wraps it together with moderation metadata, the bottom bar and video models,
 * hides the overlay and posts the combined state. Failures are mapped by error type to cancellable
 * error dialogs. Dismissing any of these dialogs routes back through the listing-interaction
 * handler to complete moderation.
 */
package com.dravador.listing.details

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.dravador.application.PMApplicationSession
import com.dravador.core.Event
import com.dravador.core.error.AlertType
import com.dravador.core.error.ErrorType
import com.dravador.core.error.toDravadorException
import com.dravador.core.error.toUiErrorData
import com.dravador.core.string.StringResOnly
import com.dravador.data.models.Domain
import com.dravador.data.models.ListingDetails
import com.dravador.data.models.ListingDetailsContainer
import com.dravador.environment.Environment
import com.dravador.listing.details.usecases.ListingVideoUseCase
import com.dravador.local.data.store.session.SessionStore
import com.dravador.network.connectivity.ConnectionManager
import com.dravador.repository.catalog.CatalogRepository
import com.dravador.repository.listing.ListingRepository
import com.dravador.repository.user.UserRepository
import com.dravador.core.util.ExternalAppStatusProvider
import com.dravador.resources.R
import com.dravador.utils.FeatureManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Loading starts in init, so every collaborator must be usable at construction time, and observers
 * that attach later read the latest posted state from the LiveData.
 */
class ListingDetailsViewModel(
    private val listingMode: ListingDetailsFragment.ListingMode,
    private val environment: Environment,
    private val listingRepository: ListingRepository,
    private val userRepository: UserRepository,
    private val userRepositoryV2: com.dravador.repository.v2.user.UserRepository,
    private val categoryRepository: CatalogRepository,
    private val featureManager: FeatureManager,
    private val homeDomain: Domain,
    private val localExperience: String,
    private val session: PMApplicationSession,
    private val sessionStore: SessionStore,
    private val gson: Gson,
    private val connectionManager: ConnectionManager,
    private val appStatusProvider: ExternalAppStatusProvider,
    private val listingMediaUseCase: ListingVideoUseCase,
    private val scheme: String,
) : ViewModel() {

    companion object {
        private const val MIN_BITRATE_TO_PLAY_720P = 4000
    }

    /**
     * Read through on every access, so the value always matches the current state of the video use
     * case rather than a copy.
     */
    val mute: Boolean
        get() = listingMediaUseCase.mute

    /**
     * One-shot UI commands such as overlays and errors are wrapped in Event, so a re-attaching
     * observer can consume each one only once.
     */
    private val _listingDetailsUiActions = MutableLiveData<Event<ListingDetailUiModel>>()
    val listingDetailsUiActions: LiveData<Event<ListingDetailUiModel>> = _listingDetailsUiActions

    private val _launchActions = MutableLiveData<Event<LaunchActions>>()
    val launchActions: LiveData<Event<LaunchActions>> = _launchActions

    private val _launchInteraction = MutableLiveData<Event<ListingInteraction>>()
    val launchInteraction: LiveData<Event<ListingInteraction>> = _launchInteraction

    /**
     * Persistent screen state, unlike the Event streams: a new observer receives the last posted
     * value straight away.
     */
    private val _listingDetailsUiData = MutableLiveData<ListingDetailsData>()
    val listingDetailsUiData: LiveData<ListingDetailsData> = _listingDetailsUiData

    private val _listingDetailsAboutTheSeller = MutableLiveData<SellerData>()
    val listingDetailsAboutTheSeller: LiveData<SellerData> = _listingDetailsAboutTheSeller

    /**
     * Stays null until the UI stores a pager position here, so the media pager can be restored
     * after the view is recreated.
     */
    var mediaViewPagerPosition: Int? = null

    /**
     * Picks the overlay text: the generic loading string while this is true, and the next-listing
     * string otherwise.
     */
    private var isFirstModeratedListing = true
    /**
     * Null means visibility is not yet decided, as distinct from an explicit true or false.
     */
    private val _promoVisibility = MutableStateFlow<Boolean?>(null)
    val promoVisibility: MutableStateFlow<Boolean?> = _promoVisibility

    // Starts loading as soon as all state above is initialized
    init {
        // Only these two modes trigger a fetch; in any other mode nothing is loaded and the
        // LiveData streams stay empty.
        if (listingMode is ListingDetailsFragment.ListingMode.ModerationDetailsMode) {
            fetchModerationDetails()
        } else if (listingMode is ListingDetailsFragment.ListingMode.ListingDetailsMode) {
            fetchListingDetails(listingMode)
        }
    }

    /**
     * Defaults to false while no data has been posted or the presentation block is absent.
     */
    fun isBuyNowDisabled(): Boolean {
        return listingDetailsUiData.value?.containerData?.presentation?.isBuyNowDisabled ?: false
    }

    /**
     * The overlay event is set synchronously, before the coroutine starts, so the loading state is
     * visible before any network work begins.
     */
    private fun fetchModerationDetails() {
        _listingDetailsUiActions.value =
            if (isFirstModeratedListing) Event(
                ListingDetailUiModel.ShowBlankOverlay(
                    StringResOnly(com.raltetia.roktsdk.R.string.loading)
                )
            ) else Event(
                ListingDetailUiModel.ShowBlankOverlay(
                    StringResOnly(R.string.loading_next_listing)
                )
            )
        // Runs on viewModelScope, so the fetch is cancelled if the ViewModel is cleared, and the
        // LiveData values can be assigned directly from the main dispatcher.
        viewModelScope.launch {
            try {
                // Any exception thrown from here to the end of the block is caught below,
                // including a ClassCastException from the cast on the next statement, and is shown
                // as an error dialog.
                val moderationListing =
                    listingRepository.getListingDetailsForModeration(session.requireUserId())
                // create listing details container with custom data
                val listingDetailsCard = moderationListing.data as ListingDetails
                // get bottom buttons
                val bottomBar = setUpBottomBar(listingDetailsCard)

                // Rebuilds a container from the cast card and the response presentation, so
                // isBuyNowDisabled reads the moderation response's presentation.
                val container = ListingDetailsContainer(
                    data = listingDetailsCard,
                    presentation = moderationListing.presentation
                )
                val moderationData = ModerationData(
                    moderationLabel = moderationListing.moderationLabel,
                    moderationPrefaceText = moderationListing.moderationPrefaceText,
                    moderationDescription = moderationListing.moderationDescription,
                    moderationReason = moderationListing.moderationReason,
                    isMetaDataExist = moderationListing.hasMetaData(),
                    moderationInfoTitle = getModerationInfoTitle(moderationListing)
                )
                // The overlay is hidden just before the data is posted, so observers never see the
                // overlay removed over an empty screen.
                _listingDetailsUiActions.value = Event(ListingDetailUiModel.HideBlankOverlay)
                val listingVideoUiModelList = listingDetailsCard.toListingVideoUiModel()
                // isSellAboutTheItem is always true on this path, because this method is only
                // reached in ModerationDetailsMode.
                _listingDetailsUiData.value = ListingDetailsData(
                    containerData = container,
                    additionalInfo = getAdditionalInfo(listingDetailsCard),
                    bottomBar = bottomBar,
                    isSellAboutTheItem = listingMode is ListingDetailsFragment.ListingMode.ModerationDetailsMode,
                    moderationData = moderationData,
                    listingVideo = listingVideoUiModelList
                )
            } catch (exception: Exception) {
                handleListingModerationError(exception)
            }
        }
    }

    /**
     * Handle the errors from listing moderation.
     */
    private fun handleListingModerationError(exception: Exception) {
        // The exception is normalised first so its errorType can select a message; each branch
        // builds an Event but does not post it yet.
        val dravadorException = exception.toDravadorException()
        val errorEvent = when (dravadorException.exceptionDetails.errorType) {
            // An empty queue gets a blank header and a specific body. Cancelling it completes
            // moderation, just like the other branches.
            ErrorType.MODERATION_QUEUE_EMPTY_ERROR ->
                Event(
                    ListingDetailUiModel.ListingDetailsError(
                        dravadorException.toUiErrorData(
                            AlertType.CANCELLABLE,
                            headerMsg = StringResOnly(R.string.empty),
                            bodyMsg = StringResOnly(R.string.no_listing_moderation_message)
                        )
                    ) { handleListingInteraction(ListingInteraction.CompleteListingModeration) }
                )

            ErrorType.MODERATION_LIMIT_REACHED_ERROR ->
                Event(
                    ListingDetailUiModel.ListingDetailsError(
                        dravadorException.toUiErrorData(
                            AlertType.CANCELLABLE,
                            headerMsg = StringResOnly(R.string.empty),
                            bodyMsg = StringResOnly(R.string.limit_reached_moderation_message)
                        )
                    ) { handleListingInteraction(ListingInteraction.CompleteListingModeration) }
                )

            else ->
                run {
                    // Only unexpected errors are logged; the two known queue states are treated as
                    // normal outcomes.
                    Timber.e(exception, "ListingModerationError")
                    Event(
                        ListingDetailUiModel.ListingDetailsError(
                            dravadorException.toUiErrorData(
                                AlertType.CANCELLABLE,
                                bodyMsg = StringResOnly(R.string.error)
                            )
                        ) { handleListingInteraction(ListingInteraction.CompleteListingModeration) }
                    )
                }
        }
        // A single assignment posts whichever branch's event was built, so exactly one error
        // dialog is emitted per failure.
        _listingDetailsUiActions.value = errorEvent
    }

}
