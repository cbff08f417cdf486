/*
 * Builds and updates the UI state for a listing details screen and sends one-shot launch actions
 * to the screen. Listing videos are mapped into UI models by server status, using locally stored
 * upload state, connection bitrate and a feature flag. The screen reads the current state from
 * listingDetailsUiData and gets navigation through Event-wrapped launch actions. The media, mute
 * and promo handlers each copy the current state and change one part of it, so they do nothing
 * until a state has been set.
 */
package com.dravador.listing.details

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.dravador.core.Event
import com.dravador.core.string.StringResArgs
import com.dravador.data.models.ListingDetails
import com.dravador.data.models.PMSizeItem
import com.dravador.db.listing.video.model.ListingVideoStatus
import com.dravador.listing.details.model.SelectionData
import com.dravador.listing.details.usecases.ListingVideoUiModel
import com.dravador.listing.editor.video.models.ListingVideoServerStatus
import com.dravador.listing.editor.video.player.ListingVideoPlayerInfo
import com.dravador.network.connectivity.ConnectionManager
import com.dravador.repository.listing.ListingRepository
import com.dravador.resources.R
import com.dravador.utils.DeepLinkUtils
import com.dravador.utils.FeatureManager
import com.dravador.utils.target.TargetUtils
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first

class ListingDetailsViewModel
@Inject
internal constructor(
    internal val listingRepository: ListingRepository,
    private val featureManager: FeatureManager,
    private val gson: Gson,
    private val connectionManager: ConnectionManager,
    @Named("DEEP_LINKS_SCHEME") private val scheme: String
) : ViewModel() {
    // NOTE : If you want to set any event to ListingDetails fragment, then use this venue.
    private val _launchActions = MutableLiveData<Event<LaunchActions>>()

    // Single holder of the screen state; each handler copies it and replaces only the fields it
    // changes, and while it is null those copies leave it null.
    private val _listingDetailsUiData = MutableLiveData<ListingDetailsData>()
    val listingDetailsUiData: LiveData<ListingDetailsData> = _listingDetailsUiData

    // Starts false and is written only by handlePromoBanner.
    private val _promoVisibility = MutableStateFlow(false)

    // Suspends because DRAFT videos read the repository and READY videos wait for the first
    // connection info. Each server video becomes at most one UI model, in the original order.
    private suspend fun toListingVideoUiModel(
        listingDetails: ListingDetails
    ): List<ListingVideoUiModel> {
        // A listing without an id throws IllegalArgumentException before any video is mapped.
        val listingId = requireNotNull(listingDetails.idAsString)
        val listingVideos = listingDetails.videos.orEmpty()
        // mapNotNull drops the null returned for UNKNOWN, so those videos are simply left out of
        // the list.
        return listingVideos.mapNotNull { listingVideo ->
            when (listingVideo.status) {
                ListingVideoServerStatus.SUBMITTED -> {
                    ListingVideoUiModel.VideoUploadingUiModel(
                        listingId = listingId,
                        listingVideoIdServer = listingVideo.id
                    )
                }
                // The server only says draft, so the locally stored video for this listing decides
                // the state. Any of the three failure statuses shows as failed, using the local
                // server id. Any other status, including no local record, shows as still
                // uploading.
                ListingVideoServerStatus.DRAFT -> {
                    val listingVideoEntityModel = listingRepository.getListingVideo(listingId)
                    when (listingVideoEntityModel?.status) {
                        ListingVideoStatus.FFMPEG_VALIDATION_FAILED,
                        ListingVideoStatus.SUBMISSION_FAILED,
                        ListingVideoStatus.UKNOWN_UPLOAD_FAILURE ->
                            ListingVideoUiModel.VideoFailedUiModel(
                                listingId = listingId,
                                listingVideoIdServer = listingVideoEntityModel.serverId
                            )
                        else ->
                            ListingVideoUiModel.VideoUploadingUiModel(
                                listingId = listingId,
                                listingVideoIdServer = listingVideo.id
                            )
                    }
                }
                ListingVideoServerStatus.READY -> {
                    // A READY video must carry media, video content and a thumbnail, or
                    // requireNotNull throws and the whole mapping fails.
                    val mediaInfo =
                        requireNotNull(requireNotNull(listingVideo.media).videoMediaContent)
                    val mediaContent =
                        requireNotNull(requireNotNull(listingVideo.media).thumbnailContent)
                    // The bitrate must be strictly above 4000 kbps for 720p. For example, 4000
                    // gives the 360p url and 4001 gives the 720p url.
                    val url =
                        if (connectionManager.getInfo().first().downStreamBitrateKbps > 4000
                        ) {
                            mediaInfo.videoUrl720p
                        } else {
                            mediaInfo.videoUrl360p
                        }

                    // With autoplay enabled, the model carries the current mute state so
                    // handleMuteStateChanged can refresh it later.
                    if (featureManager.isAppListingVideoAutoPlayEnabled()) {
                        ListingVideoUiModel.PlayListingVideoUiModel(
                            listingId = listingId,
                            listingVideoIdServer = listingVideo.id,
                            sellerId = listingDetails.userId,
                            videoUrl = url,
                            imgUrl = mediaContent.largePictureUrl,
                            mute = getMute(),
                        )
                    } else {
                        ListingVideoUiModel.UploadedListingVideoUiModel(
                            listingId = listingId,
                            listingVideoIdServer = listingVideo.id,
                            sellerId = listingDetails.userId,
                            videoUrl = url,
                            imgUrl = mediaContent.largePictureUrl
                        )
                    }
                }
                ListingVideoServerStatus.UNKNOWN -> {
                    null
                }
            }
        }
    }

    private fun launchListingVideoPlayer(
        videoUrl: String,
        listingId: String,
        listingVideoIdServer: String,
        sellerId: String,
        seekPosition: Long
    ) {
        // Wrapping the info in Event lets the observer act on this launch only once, even if it
        // observes again.
        _launchActions.value =
            Event(
                LaunchActions.LaunchListingVideoPlayer(
                    listingVideoPlayerInfo =
                        ListingVideoPlayerInfo(
                            videoUrl = videoUrl,
                            listingId = listingId,
                            listingVideoIdServer = listingVideoIdServer,
                            sellerId = sellerId,
                            seekPosition = seekPosition
                        )
                )
            )
    }

    // Returns null when no country is set or when its id is not in the origin domain's list. If a
    // country is set, a missing domain or list throws.
    private fun getAdditionalInfo(listingDetails: ListingDetails): StringResArgs? {
        return if (listingDetails.countryOfOrigin == null) {
            null
        } else {
            requireNotNull(requireNotNull(listingDetails.originDomain).countryOfOrigins)
                .find { it.id == listingDetails.countryOfOrigin }
                ?.let { country ->
                    StringResArgs(
                        R.string.country_of_origin_format,
                        country.displayName
                    )
                }
        }
    }

    private fun handleBuyNowDisabled(
        listingDetails: ListingDetails,
        sizeItem: PMSizeItem
    ): Event<LaunchActions> {
        // A buyer who has already offered is sent to that offer through its target deep link.
        // Otherwise the offer flow starts, marked as coming from disabled Buy Now.
        return if (listingDetails.haveIOffered()) {
            val target = listingDetails.offerData.target
            val deepLink = target?.let { TargetUtils.getDeepLink(it, scheme) }

            val deepLinkLaunch =
                DeepLinkUtils.getDeepLinkLaunchInfo(DeepLinkUtils.parse(deepLink, scheme, gson), true)

            // The bundle is changed in place and then assigned back, so the launch info carries
            // is_bna_disabled.
            val newBundle =
                deepLinkLaunch.bundle.apply { putBoolean("is_bna_disabled", true) }
            deepLinkLaunch.bundle = newBundle
            Event(
                LaunchActions.BuyNowDisabledViewOffer(deepLinkLaunch)
            )
        } else {
            Event(
                LaunchActions.OfferFlow(
                    listingDetails = listingDetails,
                    sizeItem = sizeItem,
                    fromBuyNowDisabled = true
                )
            )
        }
    }

    fun handleMediaFullScreenResults(mediaSelection: SelectionData) {
        // Keeps everything else in the state and replaces only the media selection.
        _listingDetailsUiData.value =
            _listingDetailsUiData.value?.copy(mediaSelection = mediaSelection)
    }

    // Only playable models take a new mute value, read from getMute once per model. All other
    // video models stay unchanged.
    fun handleMuteStateChanged() {
        if (_listingDetailsUiData.value != null) {
            val uiModels =
                _listingDetailsUiData.value
                    ?.listingVideoUiModels
                    ?.map {
                        when (it) {
                            is ListingVideoUiModel.PlayListingVideoUiModel ->
                                it.copy(
                                    mute = getMute()
                                )
                            else -> it
                        }
                    }
            _listingDetailsUiData.value =
                _listingDetailsUiData.value?.copy(listingVideoUiModels = uiModels)
        }
    }

    // False both before any state is loaded and when the presentation has no info promo banner.
    fun isPromoAvailable() =
        listingDetailsUiData.value?.containerData?.presentation?.infoPromoBanner != null

    // Banner visibility only changes when the listing has a promo banner
    fun handlePromoBanner(show: Boolean) {
        // Calls without a banner are ignored, so visibility keeps its last value, which is false
        // at first.
        if (isPromoAvailable()) {
            _promoVisibility.value = show
        }
    }
}
