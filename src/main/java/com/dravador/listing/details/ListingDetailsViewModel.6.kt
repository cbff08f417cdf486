/*
 * Drives a listing details screen by holding the current listing state and emitting one-shot UI
 * and navigation events. The screen state lives in one LiveData, and the UI reads it through a
 * read-only view. Two further LiveData streams carry `Event`-wrapped messages: one for loading,
 * error and toast-style messages, and one for screens to launch. Network work for comment reports
 * and moderation votes runs in `viewModelScope`. Each of these calls posts a loading event first
 * and then a result event or an error event. Video seek updates replace the state with a copied
 * value, so observers get a fresh object.
 */
package com.dravador.listing.details

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravador.application.PMApplicationSession
import com.dravador.application.SessionStoreWrapper
import com.dravador.core.Event
import com.dravador.core.error.AlertType
import com.dravador.core.error.DravadorExceptionUtils
import com.dravador.core.string.StringResOnly
import com.dravador.data.models.PMSizeItem
import com.dravador.data.models.nested.Comment
import com.dravador.db.DbApi
import com.dravador.listing.details.model.ListingMediaGallery
import com.dravador.listing.details.model.Media
import com.dravador.listing.details.model.SelectionData
import com.dravador.listing.details.usecases.ListingVideoUiModel
import com.dravador.listing.details.usecases.ListingVideoUseCase
import com.dravador.listing.details.usecases.toMediaData
import com.dravador.local.data.store.session.SessionStore
import com.dravador.repository.listing.ListingRepository
import com.dravador.resources.R
import com.dravador.search.filters.helper.MySizeHelper
import com.dravador.utils.FeatureManager
import com.dravador.utils.SearchFilterModel
import kotlinx.coroutines.launch

/**
 * The constructor takes all its dependencies, so this class builds no repository, session or use
 * case of its own.
 */
class ListingDetailsViewModel(
    private val listingRepository: ListingRepository,
    private val featureManager: FeatureManager,
    private val localExperience: String,
    private val session: PMApplicationSession,
    private val sessionStore: SessionStore,
    private val listingMediaUseCase: ListingVideoUseCase
) : ViewModel() {

    /**
     * Cleared to null whenever the full-screen gallery is launched.
     */
    private var mediaViewPagerPosition: Int? = null

    /**
     * Loading, hide-loading, message and error events, each wrapped in `Event` so a redelivered
     * value can be told apart from a new one.
     */
    private val _listingDetailsUiActions = MutableLiveData<Event<ListingDetailUiModel>>()

    /**
     * Navigation requests such as size search, full-screen media and the moderation prompt.
     */
    private val _launchActions = MutableLiveData<Event<LaunchActions>>()

    /**
     * The mutable state is private, and the read-only alias is what the other methods read back
     * through `.value`.
     */
    private val _listingDetailsUiData = MutableLiveData<ListingDetailsData>()
    private val listingDetailsUiData: LiveData<ListingDetailsData> = _listingDetailsUiData

    /**
     * For Moderation: Controls showing the notification dialog that
     * informs the user how moderated items work. Only shows for first one
     * ever for the user.
     */
    private var isFirstModeratedListing = false

    /**
     * For Moderation: Posts the user's decision on a "moderated" listing.
     *
     */
    private fun postModerationResponse(decision: String) {
        // The loading event goes out before the coroutine starts, so the UI shows progress even if
        // the vote fails at once.
        val loadingContent = StringResOnly(R.string.submitting_you_feedback)
        _listingDetailsUiActions.value = Event(ListingDetailUiModel.ShowLoading(loadingContent))

        viewModelScope.launch {
            // A failed vote calls the error handler and returns, so the loading-hide and follow-up
            // steps below never run.
            try {
                listingRepository.postModerationVote(
                    listingId = requireNotNull(listingDetails.idAsString),
                    reason = moderationData.moderationReason ?: " ",
                    decision = decision
                )
            } catch (e: Exception) {
                handleListingModerationError(e)
                return@launch
            }

            try {
                _listingDetailsUiActions.value = Event(ListingDetailUiModel.HideLoading)

                // The prompt shows only when the local flag is set and the session has no
                // moderation flag yet. Both flags are then set, so it cannot show twice; every
                // other vote refetches the moderation details.
                if (isFirstModeratedListing && !session.hasUserModeratedListings()) {
                    isFirstModeratedListing = false
                    session.setUserModerationFlag()
                    _launchActions.value = Event(LaunchActions.ShowModerationContinuationPrompt)
                } else {
                    fetchModerationDetails()
                }
            } catch (e: Exception) {
                handleListingModerationError(e)
            }
        }
    }

    private fun clearAllBannerInfo() {
        listingDetailsContainer.presentation?.clearPromoBanner()
    }

    fun addCommentToListing(listingId: String, comment: Comment) {
        // The comment is added only when the id matches the listing now held. A null state or
        // another listing's id leaves the data unchanged.
        if (listingId == listingDetailsUiData.value?.containerData?.data?.idAsString) {
            listingDetailsUiData.value?.containerData?.data?.addComment(comment)
        }
    }

    fun reportComment(reason: String, commentId: String) {
        _listingDetailsUiActions.value =
            Event(ListingDetailUiModel.ShowLoading(StringResOnly(R.string.reporting)))

        // `requireUserId` and `requireNotNull` run inside the try, so a missing user or listing id
        // becomes the same cancellable error as a failed request.
        viewModelScope.launch {
            try {
                val userId = session.requireUserId()
                val listingId = requireNotNull(listingDetails.idAsString)
                listingRepository.reportComment(userId, listingId, commentId, reason)
                _listingDetailsUiActions.value =
                    Event(ListingDetailUiModel.AutoHideDialogMessage(R.string.reported))
            } catch (e: Exception) {
                // The exception is first turned into a Dravador exception, and its UI error data
                // falls back to the generic report-error text.
                val uiErrorData = DravadorExceptionUtils.toUiErrorData(
                    exception = DravadorExceptionUtils.toDravadorException(e),
                    alertType = AlertType.CANCELLABLE,
                    fallbackMessage = StringResOnly(R.string.error_report)
                )
                _listingDetailsUiActions.value =
                    Event(ListingDetailUiModel.Error(uiErrorData))
            }
        }
    }

    private fun launchSizeSearch(selectedSize: PMSizeItem) {
        listingDetails.let { listingDetails ->
            val searchData = SearchFilterModel().apply {
                // The availability filter comes from the dropping-soon feature setting, and the
                // my-size filter depends on the session and the stored size setting.
                availability = featureManager.getDroppingSoonFeature().availabilityFilter
                enableMySizeFilter(
                    MySizeHelper(
                        featureManager, session.isMySizeSet,
                        SessionStoreWrapper.userMySizeSetting(
                            sessionStore
                        ), session
                    ).enableMySize(localExperience)
                )
                // The department and the "ct" trigger are set together, and only when the listing
                // has a department.
                if (listingDetails.department != null) {
                    department = listingDetails.department
                    searchTrigger = "ct"
                }

                val displayCat = listingDetails.category.display
                // The category and its five facets are set only when the category display text is
                // non-null and non-empty; otherwise the search keeps no category.
                if (displayCat != null && displayCat.isNotEmpty()) {
                    category = listingDetails.categoryId
                    setFacet("brand")
                    setFacet("size")
                    setFacet("color")
                    setFacet("category_feature")
                    setFacet("department")
                }
                // The chosen size is added as a filter only when the local database has an item
                // for its id.
                if (DbApi.getSizeItemFromSizeId(selectedSize.id) != null) {
                    filters.addSize(selectedSize)
                }
            }
            val event = Event(
                LaunchActions.SizeSearch(
                    searchData,
                    listingDetails.categoryId,
                    listingDetails.department
                )
            )
            _launchActions.value = event
        }
    }

    private fun launchFullScreen(
        listingDetailsData: ListingDetailsData,
        adapterIndex: Int,
        videoOffset: Long
    ) {
        // The stored pager position is reset before the gallery list is rebuilt.
        mediaViewPagerPosition = null
        val listingDetails = listingDetailsData.containerData.data

        // Media order is covershot, then videos, then pictures, and `adapterIndex` points into
        // this list. For example, with a covershot, one video and three pictures there are five
        // items, and index 1 is the video.
        val galleryPics = mutableListOf<Media>().apply {
            if (listingDetails.hasCovershot()) {
                add(
                    Media.Image(
                        imageUrl = listingDetails.largeCovershot,
                        thumbnailUrl = listingDetails.covershotThumbnail
                            ?: listingDetails.smallCovershot
                    )
                )
            }

            // When video consumption is disabled, the list holds no videos, so the index of the
            // first picture moves down by the number of videos.
            val monetizedVideos = if (featureManager.isListingVideoConsumptionEnabled) {
                // Uploaded videos are opened in their playable form
                listingDetailsData.listingVideoUiModels?.map { model ->
                    if (model is ListingVideoUiModel.UploadedListingVideoUiModel) {
                        // An uploaded video is rebuilt as a play model with the same ids and URLs
                        // plus the current `mute` value; other models are converted unchanged.
                        ListingVideoUiModel.PlayListingVideoUiModel(
                            model.listingId,
                            model.listingVideoId,
                            model.listerId,
                            model.videoUrl,
                            model.thumbnailUrl,
                            mute
                        ).toMediaData()
                    } else {
                        model.toMediaData()
                    }
                }
            } else {
                null
            }

            if (monetizedVideos != null) {
                addAll(monetizedVideos)
            }
            addAll(listingDetails.pictures.map {
                Media.Image(
                    imageUrl = it.largePictureUrl,
                    thumbnailUrl = it.thumbnailUrl ?: it.urlSmall
                )
            })
        }
        // `videoOffset` goes with the index, so the full-screen player can resume at the same
        // point.
        val selectionData = SelectionData(adapterIndex, videoOffset)
        // The listing id and lister id go to the gallery as extra tracking values.
        val extraTrackingConfig = mapOf(
            Pair("listing_id", listingDetailsData.containerData.data.idAsString),
            Pair("lister_id", listingDetailsData.containerData.data.userId)
        )
        val listingMediaGallery = ListingMediaGallery(galleryPics, extraTrackingConfig)
        _launchActions.value =
            Event(LaunchActions.FullScreen(galleryData = listingMediaGallery, selectionData = selectionData))
    }

    fun updateSeekPosition(listingVideoId: String, seekPosition: Long = 0L, isPaused: Boolean) {
        // Throws `IllegalStateException` if no listing data has been posted yet.
        val listingDetailsUiData =
            checkNotNull(listingDetailsUiData.value)

        // The use case returns the updated list of video models for the given id, seek position
        // and paused state.
        val updatedVideoUiModels = listingMediaUseCase.updateSeekPosition(
            listingDetailsUiData.listingVideoUiModels,
            listingVideoId,
            seekPosition,
            isPaused
        )
        // Posting a copy, rather than changing the held value, makes LiveData observers receive
        // the new video models.
        listingDetailsUiData.copy(listingVideoUiModels = updatedVideoUiModels)
            .let { _listingDetailsUiData.value = it }
    }
}
