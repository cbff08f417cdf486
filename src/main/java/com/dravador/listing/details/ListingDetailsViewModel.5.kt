/*
 * Turns each user interaction on a listing details screen into either a one-shot event on a
 * LiveData stream or an update of the screen's state. handleListingInteraction is the single entry
 * point: most branches just wrap the interaction's data in an Event for _launchActions, and
 * anything without its own branch is handed on through _launchInteraction. A few branches do real
 * work first. They read the current listing, check whether the home domain may buy from the
 * listing's domain, pick an offer, checkout or size-selector path from the inventory, or run a
 * coroutine that blocks the seller. The video branches replace listingDetailsUiData with a copy
 * that holds updated video models, so that data must already be set before those interactions
 * arrive.
 */
package com.dravador.listing.details

import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravador.core.Event
import com.dravador.core.string.StringResOnly
import com.dravador.data.models.Domain
import com.dravador.data.models.toNew
import com.dravador.environment.Environment
import com.dravador.listing.details.usecases.ListingVideoUseCase
import com.dravador.local.data.store.session.SessionStore
import com.dravador.repository.user.UserRepository
import com.dravador.resources.R
import com.dravador.ui.fragments.social.share.flow.ShareFlowFragment
import com.dravador.ui.fragments.social.share.flow.models.ShareFlowMode
import com.dravador.utils.DeepLinkLaunchInfo
import com.dravador.utils.DeepLinkUtils
import com.dravador.utils.FeatureManager
import com.dravador.utils.ListingFlowType
import com.dravador.utils.domain.canPurchase
import com.dravador.utils.target.TargetUtils
import kotlinx.coroutines.launch

/**
 * Collaborators come in through the constructor. homeDomain is compared with each listing's origin
 * domain before offer or buy actions, sessionStore supplies the logged-in user for blocking, and
 * listingMediaUseCase owns video play, mute and retry state.
 */
class ListingDetailsViewModel(
    private val environment: Environment,
    private val userRepository: UserRepository,
    private val featureManager: FeatureManager,
    private val homeDomain: Domain,
    private val sessionStore: SessionStore,
    private val listingMediaUseCase: ListingVideoUseCase
) : ViewModel() {

    /**
     * Receives loading, hide-loading, alert and block-result events. Each value is wrapped in
     * Event, and the block flow posts several of them in a fixed order.
     */
    private val _listingDetailsUiActions = MutableLiveData<Event<ListingDetailUiModel>>()

    /**
     * Receives every navigation, dialog and sheet request this class decides on. Most interaction
     * branches end by assigning exactly one Event here.
     */
    private val _launchActions = MutableLiveData<Event<LaunchActions>>()

    /**
     * Receives any interaction that no explicit branch handles, passed on unchanged inside an
     * Event.
     */
    private val _launchInteraction = MutableLiveData<Event<ListingInteraction>>()

    /**
     * Holds the screen's current data as plain state rather than an Event. It is the only stream
     * exposed read-only, and the video branches overwrite it with modified copies.
     */
    private val _listingDetailsUiData = MutableLiveData<ListingDetailsData>()
    val listingDetailsUiData: LiveData<ListingDetailsData> = _listingDetailsUiData

    /**
     * Dispatches on the interaction's type. Every branch except BlockUser runs synchronously and
     * sets LiveData through value, which LiveData only allows on the main thread, so this must be
     * called from the main thread.
     */
    fun handleListingInteraction(interaction: ListingInteraction) {

        when (interaction) {
            is ListingInteraction.HorizontalMediaClicked -> {
                // Precondition: screen data must already have been posted here. A null value makes
                // this cast throw rather than skip the click.
                val listingDetailsData = listingDetailsUiData.value as ListingDetailsData
                launchFullScreen(
                    listingDetailsData,
                    interaction.adapterIndex,
                    interaction.videoOffset
                )
            }

            is ListingInteraction.LikeListing -> likeListing(interaction.listingDetails)
            is ListingInteraction.UnlikeListing -> likeListing(interaction.listingDetails)
            is ListingInteraction.ShareListing -> shareListing()
            is ListingInteraction.ReportListing -> reportListing(interaction.reason)
            is ListingInteraction.BlockUser -> {
                // Runs in viewModelScope so the block request is cancelled with the ViewModel. Its
                // dispatcher is the main one, which lets the body keep assigning LiveData values
                // directly.
                viewModelScope.launch {
                    try {
                        // ShowLoading is posted before the suspending call, so the progress
                        // message is visible for the whole request.
                        _listingDetailsUiActions.value =
                            Event(
                                ListingDetailUiModel.ShowLoading(
                                    StringResOnly(
                                        R.string.blocking_user
                                    )
                                )
                            )

                        // These reads sit inside the try, so an exception from them is reported to
                        // the user the same way as a failed block request.
                        val blockingUserId = getListingDetails().userId
                        val currentLoggedInUserId = sessionStore.loggedInUser().id
                        userRepository.blockUser(
                            currentLoggedInUserId,
                            blockingUserId
                        )
                        // setValue dispatches synchronously to active observers, so they see
                        // HideLoading and then BlockSuccessful in that order. An observer that is
                        // inactive at that moment gets only the latest event.
                        _listingDetailsUiActions.value =
                            Event(ListingDetailUiModel.HideLoading)
                        _listingDetailsUiActions.value =
                            Event(ListingDetailUiModel.BlockSuccessful)

                    } catch (exception: Exception) {
                        // The failure path mirrors the success path: loading is hidden first, then
                        // a self-dismissing error message follows.
                        _listingDetailsUiActions.value =
                            Event(ListingDetailUiModel.HideLoading)
                        _listingDetailsUiActions.value = Event(
                            ListingDetailUiModel.AutoHideDialogMessage(R.string.error_block_user)
                        )
                    }
                }
            }
            is ListingInteraction.Edit -> editListing(interaction.isCloneEnabled)
            is ListingInteraction.DeleteListing -> deleteListing()
            is ListingInteraction.ReListListing -> if (interaction.listingFlowType == ListingFlowType.LIST_SIMILAR_LISTING && featureManager.isAppListingDetailsSellSimilarEnabled()) {
                // The sell-similar dialog opens only when both the flow type is
                // LIST_SIMILAR_LISTING and the feature flag is on. With the flag off, even
                // LIST_SIMILAR_LISTING falls through to rePoshListing.
                _launchActions.value =
                    Event(LaunchActions.SellSimilarDialog(getListingDetails().idAsString))
            } else {
                rePoshListing(interaction.listingFlowType)
            }

            is ListingInteraction.AddToBundle -> {
                _launchActions.value =
                    Event(
                        LaunchActions.AddToBundleAction(
                            getListingDetails()
                        )
                    )
            }

            is ListingInteraction.MakeOffer -> {
                // Offers are allowed only when canPurchase accepts the pair of home domain and
                // listing origin domain. requireNotNull throws IllegalArgumentException if the
                // listing has no origin domain.
                val listingDetails = getListingDetails()
                val currentDomain = homeDomain.toNew()
                val listingDomain = requireNotNull(listingDetails.originDomain).toNew()
                if (canPurchase(currentDomain, listingDomain)) {
                    // This return leaves handleListingInteraction entirely, so a listing without
                    // inventory posts no event at all.
                    val inventory = getListingDetails().inventory ?: return
                    // Decision table: a multi-item listing with exactly one size, a multi-item
                    // listing with no size list, and a single-item listing all open the offer flow
                    // with the first size. Only a multi-item listing whose size list does not have
                    // exactly one entry opens the size selector. For example, three sizes open the
                    // selector, and so does an empty list, since 0 is not 1.
                    when {
                        inventory.multi_item -> {
                            val sizeQuantities = inventory.size_quantities
                            if (sizeQuantities != null) {
                                if (sizeQuantities.size == 1) {
                                    _launchActions.value =
                                        Event(
                                            LaunchActions.OfferFlow(
                                                interaction.listingDetails,
                                                inventory.firstSize.sizeItem
                                            )
                                        )
                                } else {
                                    _launchActions.value =
                                        Event(
                                            LaunchActions.SizeSelectorDialog(
                                                inventory,
                                                requireNotNull(listingDetails.idAsString),
                                                113
                                            )
                                        )
                                }
                            } else {
                                _launchActions.value =
                                    Event(
                                        LaunchActions.OfferFlow(
                                            interaction.listingDetails,
                                            inventory.firstSize.sizeItem
                                        )
                                    )
                            }
                        }
                        else -> {
                            _launchActions.value =
                                Event(
                                    LaunchActions.OfferFlow(
                                        interaction.listingDetails,
                                        inventory.firstSize.sizeItem
                                    )
                                )
                        }
                    }

                } else {
                    // Reached when canPurchase rejects the domains. The user gets the
                    // cross-country purchase error instead of any launch action.
                    _listingDetailsUiActions.value =
                        Event(
                            ListingDetailUiModel.ShowAlertMessage(
                                null,
                                StringResOnly(R.string.other_country_purchase_error)
                            )
                        )

                }
            }
            is ListingInteraction.BuyButton -> {
                // Follows the same domain check and inventory table as MakeOffer, but the listing
                // is read once and reused. Each non-selector leaf also chooses between checkout
                // and the buy-now-disabled path.
                val listingDetails = getListingDetails()
                val currentDomain = homeDomain.toNew()
                val listingDomain = requireNotNull(listingDetails.originDomain).toNew()

                if (canPurchase(currentDomain, listingDomain)) {
                    // As with offers, a missing inventory returns from the whole handler without
                    // posting anything.
                    val inventory = listingDetails.inventory ?: return
                    when {
                        inventory.multi_item -> {
                            val sizeQuantities = inventory.size_quantities
                            if (sizeQuantities != null)
                                when {
                                    sizeQuantities.size == 1 -> {
                                        // When buy now is disabled, the Event returned by
                                        // handleBuyNowDisabled is posted and is given the first
                                        // size's sizeItem. Otherwise checkout starts with the
                                        // first size's id rather than its sizeItem.
                                        _launchActions.value = if (isBuyNowDisabled())
                                            handleBuyNowDisabled(
                                                interaction.listingDetails,
                                                inventory.firstSize.sizeItem
                                            )
                                        else
                                            Event(
                                                LaunchActions.CheckOutFlow(
                                                    interaction.listingDetails,
                                                    inventory.firstSize.id
                                                )
                                            )
                                    }
                                    else -> {
                                        // Several sizes, or an empty size list, need the user to
                                        // choose before checkout, so the size selector opens
                                        // instead.
                                        _launchActions.value =
                                            Event(
                                                LaunchActions.SizeSelectorDialog(
                                                    inventory,
                                                    requireNotNull(listingDetails.idAsString),
                                                    245
                                                )
                                            )
                                    }
                                }
                            else {
                                // A multi-item listing without a size list is treated like a
                                // single-size listing.
                                _launchActions.value = if (isBuyNowDisabled())
                                    handleBuyNowDisabled(
                                        interaction.listingDetails,
                                        inventory.firstSize.sizeItem
                                    )
                                else
                                    Event(
                                        LaunchActions.CheckOutFlow(
                                            interaction.listingDetails,
                                            inventory.firstSize.id
                                        )
                                    )
                            }
                        }

                        else -> {
                            // A single-item listing goes straight to checkout, or to the
                            // buy-now-disabled path, using its first size.
                            _launchActions.value = if (isBuyNowDisabled())
                                handleBuyNowDisabled(
                                    interaction.listingDetails,
                                    inventory.firstSize.sizeItem
                                )
                            else
                                Event(
                                    LaunchActions.CheckOutFlow(
                                        interaction.listingDetails,
                                        inventory.firstSize.id
                                    )
                                )
                        }
                    }
                } else {
                    _listingDetailsUiActions.value =
                        Event(
                            ListingDetailUiModel.ShowAlertMessage(
                                null,
                                StringResOnly(R.string.other_country_purchase_error)
                            )
                        )

                }
            }
            is ListingInteraction.PromoBanner -> {
                // A banner's destination_url wins over its target. The target is turned into a
                // link only when no URL is present, using the environment's deep-link scheme. A
                // link that fails isValidDeepLink leaves deepLinkLaunchInfo null, and then nothing
                // is launched.
                val currentListing = getListingDetails()
                var deepLinkLaunchInfo: DeepLinkLaunchInfo? = null
                val targetWrapper = interaction.finalBanner
                if (targetWrapper.destination_url != null) {
                    val deepLink = targetWrapper.destination_url
                    val uri = Uri.parse(deepLink)
                    if (DeepLinkUtils.isValidDeepLink(uri)) {
                        deepLinkLaunchInfo = DeepLinkUtils.getDeepLinkLaunchInfo(uri, true)
                    }
                } else if (targetWrapper.target != null) {
                    val deepLink =
                        TargetUtils.getDeepLink(targetWrapper.target, environment.deepLinkScheme)
                    if (deepLink != null) {
                        val uri = Uri.parse(deepLink)
                        if (DeepLinkUtils.isValidDeepLink(uri)) {
                            deepLinkLaunchInfo = DeepLinkUtils.getDeepLinkLaunchInfo(uri, true)
                        }
                    }
                }

                if (deepLinkLaunchInfo != null) {
                    // Banner info is cleared only when a valid link is actually launched. An
                    // unusable banner leaves it in place.
                    clearAllBannerInfo()
                    // some deep links needs extra data as input
                    if (deepLinkLaunchInfo.fragmentClass != null) {
                        // The share flow screen needs a "MODE" parcelable describing this listing,
                        // built from its id and large covershot. The listing is also attached as
                        // data. The non-null assertion throws if the listing has no id.
                        if (deepLinkLaunchInfo.fragmentClass == ShareFlowFragment::class.java) {
                            val bundle = Bundle()
                            bundle.putParcelable(
                                "MODE",
                                ShareFlowMode.ListingMode(
                                    currentListing.idAsString!!,
                                    currentListing.largeCovershot
                                )
                            )
                            deepLinkLaunchInfo.bundle = bundle
                            deepLinkLaunchInfo.data = currentListing
                        }
                        // Both branches post the same Promo event; they differ only in whether a
                        // bundle and data were attached just above.
                        _launchActions.value = Event(LaunchActions.Promo(deepLinkLaunchInfo))
                    } else {
                        _launchActions.value = Event(LaunchActions.Promo(deepLinkLaunchInfo))
                    }
                }
            }
            is ListingInteraction.AffirmPromotionClick ->
                _launchActions.value =
                    Event(
                        LaunchActions.Affirm(interaction.priceAmount)
                    )

            is ListingInteraction.SellerClosetClick ->
                _launchActions.value = Event(
                    LaunchActions.SellerCloset(
                        interaction.userId,
                        interaction.username
                    )
                )
            is ListingInteraction.AllDressingRoom -> {
                _launchActions.value =
                    Event(LaunchActions.MyPoshBundle)
            }
            is ListingInteraction.SizeView -> {
                _launchActions.value =
                    Event(LaunchActions.SizeDialogFragment(interaction))
            }
            is ListingInteraction.SizeChart -> {
                _launchActions.value = Event(LaunchActions.SizeChart(interaction))
            }
            is ListingInteraction.MeasurementChart -> {
                _launchActions.value =
                    Event(LaunchActions.MeasurementChart(interaction))
            }

            is ListingInteraction.DressingRoom -> {
                // The non-null assertion throws if the listing details carry no user id.
                _launchActions.value =
                    Event(
                        LaunchActions.PoshBundle(
                            interaction.listingDetails.userId!!
                        )
                    )
            }
            is ListingInteraction.SimilarListingAddToBundleAction -> {
                // Pairs the buyer id from the interaction with the similar listing's owner id
                // taken from its summary.
                _launchActions.value =
                    Event(
                        LaunchActions.PoshBundleSimilarListing(
                            interaction.buyerId,
                            interaction.summary.userId
                        )
                    )
            }
            is ListingInteraction.SystemMessage -> {
                _launchActions.value =
                    Event(LaunchActions.MappPage(interaction.destinationUrl))
            }
            is ListingInteraction.ClosetItemClicked -> {
                _launchActions.value =
                    Event(
                        LaunchActions.LaunchListingDetails(interaction.closetItem)
                    )
            }
            is ListingInteraction.UserClicked -> {
                _launchActions.value =
                    Event(
                        LaunchActions.SellerCloset(
                            interaction.userId,
                            interaction.username
                        )
                    )
            }
            is ListingInteraction.AddComment -> {
                _launchActions.value =
                    Event(
                        LaunchActions.CommentForAdd(
                            interaction.listingDetails
                        )
                    )
            }
            is ListingInteraction.PriceDrop -> {
                _launchActions.value =
                    Event(
                        LaunchActions.PriceDropSheet(
                            interaction.listingDetailsContainer
                        )
                    )
            }
            is ListingInteraction.ReplyComment -> {
                _launchActions.value =
                    Event(
                        LaunchActions.CommentForReply(
                            interaction.listingDetails,
                            interaction.commentHandle
                        )
                    )
            }
            is ListingInteraction.ReportComment -> {
                _launchActions.value =
                    Event(LaunchActions.ReportComment(interaction.comment))
            }
            is ListingInteraction.ActionBarMenu -> {
                _launchActions.value =
                    Event(
                        LaunchActions.ShowActionBarMenu(
                            interaction.listingDetails
                        )
                    )
            }
            is ListingInteraction.ModerationInfo -> {
                // The moderation prompt opens only when metadata is present. Without it, the click
                // is ignored.
                val sensitiveContentInfo = getModerationData()
                if (sensitiveContentInfo.hasMetaData) {
                    _launchActions.value = Event(
                        LaunchActions.ShowModerationPrompt(
                            sensitiveContentInfo.moderationInfoTitle,
                            sensitiveContentInfo.moderationDescription
                        )
                    )
                }
            }
            is ListingInteraction.ModerationAgree -> {
                // Each moderation answer is sent as a fixed code, "agree", "disagree" or
                // "not_sure", through the same postModerationResponse call.
                postModerationResponse("agree")
            }
            is ListingInteraction.ModerationDisAgree -> {
                postModerationResponse("disagree")
            }
            is ListingInteraction.ModerationNotSure -> {
                postModerationResponse("not_sure")
            }
            is ListingInteraction.FetchNextModerationListing -> fetchModerationDetails()
            is ListingInteraction.PlayListingVideo -> {
                // checkNotNull throws IllegalStateException if no screen data has been posted yet.
                // The use case returns the updated video models, and copy keeps every other field
                // of the screen data unchanged.
                val listingDetailsData = checkNotNull(listingDetailsUiData.value)
                val listingVideoUiModels = listingDetailsData.listingVideoUiModels
                val updatedVideos =
                    listingMediaUseCase.playListingVideo(
                        listingVideoUiModels,
                        interaction.listingVideoId
                    )
                _listingDetailsUiData.value = listingDetailsData.copy(listingVideoUiModels = updatedVideos)
            }
            is ListingInteraction.OnVideoClick -> {
                // OnVideoClick and ExpandVideo forward identical fields, including the current
                // playback position in ms, to the same player launcher.
                launchListingVideoPlayer(
                    interaction.videoUrl,
                    interaction.listingId,
                    interaction.listingVideoId,
                    interaction.listerId,
                    interaction.contentCurrentPositionMs
                )
            }
            is ListingInteraction.ExpandVideo -> {
                launchListingVideoPlayer(
                    interaction.videoUrl,
                    interaction.listingId,
                    interaction.listingVideoId,
                    interaction.listerId,
                    interaction.contentCurrentPositionMs
                )
            }
            is ListingInteraction.MuteClicked -> {
                // mute is read only after updateMuteState, so the event carries the state that
                // call leaves behind, together with both positions from the interaction.
                listingMediaUseCase.updateMuteState()
                _launchActions.value = Event(
                    LaunchActions.UpdateMuteState(
                        listingMediaUseCase.mute,
                        interaction.mediaPosition,
                        interaction.position
                    )
                )
            }
            is ListingInteraction.RetryListingVideoUpload -> {
                // Unlike PlayListingVideo, this branch tolerates missing screen data and hands the
                // use case a null list. The state is replaced only when the use case returns a
                // list.
                val listingDetailsData = listingDetailsUiData.value
                val currentListingVideos = listingDetailsData?.listingVideoUiModels
                val updatedListingVideos = listingMediaUseCase.retryVideoUploading(
                    currentListingVideos,
                    interaction.listingId,
                    interaction.listingVideoId
                )
                updatedListingVideos?.let {
                    _listingDetailsUiData.value = listingDetailsData?.copy(listingVideoUiModels = it)
                }
            }
            is ListingInteraction.SellSimilar -> {
                // Opens the sell-similar dialog directly with the interaction's listing id. Unlike
                // ReListListing, this path does not check the feature flag.
                _launchActions.value =
                    Event(LaunchActions.SellSimilarDialog(interaction.data.listingId))
            }
            else -> {
                // Interactions without their own branch are forwarded unchanged for a consumer of
                // _launchInteraction to handle.
                _launchInteraction.value = Event(interaction)
            }
        }
    }
}
