/*
 * Displays one listing's details in a RecyclerView and turns the view model's streams into
 * rendering, navigation and dialogs. onViewCreated builds the adapter and hands it callbacks that
 * read and write the gallery pager position on the view model. It attaches a scroll listener that
 * drives the promo banner, reports the end of the list and tells the gallery row whether its video
 * is at least half on screen. It then observes listing data, seller data, launch actions,
 * interactions and UI actions, and dispatches each through a when. viewModel, featureManager and
 * buyNowResult are lateinit, so they must be assigned before the observers fire or an
 * UninitializedPropertyAccessException is thrown.
 */
package com.dravador.listing.details

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewStub
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dravador.app.databinding.ContentModerationItemBinding
import com.dravador.bundles.PoshBundleContainerFragment
import com.dravador.comment.CommentFragment
import com.dravador.core.EventObserver
import com.dravador.core.string.getString
import com.dravador.core.util.flow.observeOnStartIn
import com.dravador.listing.details.listingmediagallery.FullScreenFragment
import com.dravador.listing.details.usecases.ListingVideoUiModel
import com.dravador.listing.editor.video.player.ListingVideoPlayerFragment
import com.dravador.notifications.ListingNotificationManager
import com.dravador.payment.v2.CommerceMode
import com.dravador.payment.v2.ExtraTrackingProperties
import com.dravador.ui.PMActivity
import com.dravador.ui.PMContainerActivity
import com.dravador.ui.fragments.AboutMePageFragment
import com.dravador.ui.fragments.ClosetContainerFragment
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.fragments.PoshBundleFragment
import com.dravador.ui.fragments.PriceDropActionSheet
import com.dravador.ui.fragments.closet.ClosetContainerFragmentV2
import com.dravador.ui.fragments.upgrade.UpgradeAppFragment
import com.dravador.utils.DeepLinkLaunchInfo
import com.dravador.utils.FeatureManager
import com.dravador.utils.ListingLongPressActionPopupHelper
import com.dravador.utils.OnScrollStateListener
import com.dravador.utils.view.showError
import com.dravador.notifications.ListingNotificationHandler
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

/**
 * Fragment for the listing details screen; it also acts as a ListingNotificationHandler.
 */
class ListingDetailsFragment : PMFragment(), ListingNotificationHandler {
    private lateinit var viewModel: ListingDetailsViewModel
    private lateinit var adapter: ListingDetailsStickyAdapter
    /**
     * Set on the first listingDetailsUiData emission so that trackScreenViewEvent runs only once.
     * onViewCreated never resets it, so a recreated view does not track the screen a second time
     * while this instance lives.
     */
    private var trackingFired = false
    /**
     * Read only in onViewCreated, so it must be set before the view is created for the moderation
     * options to be inflated.
     */
    private var moderation = false
    /**
     * Null unless the moderation stub was inflated during the current onViewCreated.
     */
    private var contentModerationItemBinding: ContentModerationItemBinding? = null
    private lateinit var layoutManager: LinearLayoutManager
    /**
     * Read once, when the adapter is constructed, so later changes to it do not reach an existing
     * adapter.
     */
    private var isListingVideoConsumptionAutoPlayEnabled = false
    private lateinit var featureManager: FeatureManager
    /**
     * Launches the checkout flow for LaunchActions.CheckOutFlow and must be registered before that
     * action arrives.
     */
    private lateinit var buyNowResult: ActivityResultLauncher<CommerceMode>
    // Used to determine when user could be in mediaviewer pinch to zoom mode
    private var inImageZoomMode = false

    /**
     * Wiring order matters: the adapter and layout manager are created before the observers,
     * because the observers write into the adapter.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The pager position is stored in the view model rather than in the adapter, so a newly
        // built adapter reads back the last gallery page through the getter lambda.
        adapter = ListingDetailsStickyAdapter(
            requireContext(),
            requireNotNull(homeDomain),
            viewLifecycleOwner,
            requireNotNull(localViewingDomain),
            fragmentComponent.timeFormatter,
            fragmentComponent.dataSourceFactory,
            this::handleListingVideoPlayerState,
            this::handleSizeTagClickListener,
            isListingVideoConsumptionAutoPlayEnabled,
            featureManager.isListingImageGalleryEnabled,
            featureManager.isListingFullScreenImageGalleryEnabled,
            { viewModel.setMediaViewPagerPosition(it) },
            { viewModel.mediaViewPagerPosition },
            fragmentComponent.audioState
        )
        // PREVENT_WHEN_EMPTY holds back the restored scroll state until the adapter has items, so
        // a saved scroll position is applied only after the listing rows arrive.
        adapter.stateRestorationPolicy =
            RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY

        // Kept in a field because onScrollStop needs the first and last visible adapter positions.
        layoutManager = LinearLayoutManager(requireContext())
        binding.listingDetailsListView.layoutManager = layoutManager
        binding.listingDetailsListView.setup(
            adapter,
            object : OnScrollStateListener {

                override fun onScrollDown(transY: Int, offset: Int) {
                    super.onScrollDown(transY, offset)
                    // Passes true only when the reported translation has returned to exactly 0.
                    if (transY == 0) handlePromoBannerState(true)
                }

                override fun onScrollUp(transY: Int, offset: Int) {
                    super.onScrollUp(transY, offset)
                    // Passes false as soon as the translation goes negative while scrolling up.
                    if (transY < 0) handlePromoBannerState(false)
                }

                override fun onScrollEnd() {
                    // Forwards reaching the end of the list to the view model. The view model
                    // decides whether anything more is needed.
                    viewModel.onScrollEnd()
                }

                // Tells the media gallery whether its video is at least half visible.
                override fun onScrollStop() {
                    // Runs on every scroll stop, before the gallery check and whether or not a
                    // gallery row exists.
                    handleVideoState()

                    // The gallery row is recognised by its rowData being an ArrayList whose second
                    // element is MediaGalleryData. getOrNull keeps shorter lists from throwing.
                    val galleryPosition = adapter.content.indexOfFirst {
                        it.rowData is ArrayList<*> && (it.rowData as ArrayList<*>).getOrNull(1) is MediaGalleryData
                    }
                    // Without a gallery row there is no player to update.
                    if (galleryPosition == -1) return
                    val rowData = adapter.content[galleryPosition].rowData as ArrayList<*>
                    val mediaGalleryData = rowData[1] as MediaGalleryData
                    // Only the first playable video in the gallery counts; other media items never
                    // get a visibility update here.
                    val videoPosition = mediaGalleryData.mediaData.indexOfFirst {
                        it is ListingDetailsGalleryMedia.ListingDetailsVideo &&
                                it.video is ListingVideoUiModel.PlayListingVideoUiModel
                    }
                    if (videoPosition == -1) return
                    // Both values are adapter positions of the attached children, used to turn an
                    // adapter position into a child index.
                    val firstVisibleIndex = layoutManager.findFirstVisibleItemPosition()
                    val lastVisibleIndex = layoutManager.findLastVisibleItemPosition()
                    // getChildAt takes an index among the currently attached children, so the
                    // first visible position is subtracted. With the gallery at adapter position 3
                    // and the first visible item at 2, child 1 is read. ViewGroup.getChildAt
                    // returns null for an index out of range, which ends the method here.
                    val mediaViewHolder =
                        binding.listingDetailsListView.getChildAt(
                            galleryPosition - firstVisibleIndex
                        ) ?: return

                    // Goes on only when the gallery row falls inside the visible range. Otherwise
                    // no payload is sent.
                    if (firstVisibleIndex <= galleryPosition && galleryPosition <= lastVisibleIndex) {
                        val viewHeight = mediaViewHolder.height
                        // The video counts as visible once half of the row's height is on screen.
                        // For a row 600 px tall the threshold is 300 px.
                        val visibleTolerance = viewHeight / 2

                        val rvLocation = IntArray(2)
                        // Both positions are taken in window coordinates, so the row's top and the
                        // list's top can be compared directly.
                        binding.listingDetailsListView.getLocationInWindow(rvLocation)
                        val viewLoc = IntArray(2)
                        mediaViewHolder.getLocationInWindow(viewLoc)

                        val viewTopY = viewLoc[1]
                        val rvTopY = rvLocation[1]
                        // The bottom edge is the list's top plus adapter.parentHeight, not the
                        // RecyclerView's own measured height.
                        val rvBottomY = rvTopY + adapter.parentHeight
                        // Clipped at the top: a 600 px row starting 100 px above the list has 500
                        // px showing. Otherwise the space from the row's top to the list's bottom
                        // counts, capped at the row height: with 400 px to the bottom, 400 px
                        // shows, which is visible. With 200 px to the bottom, the row is not
                        // visible.
                        val visibleHeight = if (viewTopY < rvTopY)
                            viewHeight - (rvTopY - viewTopY)
                        else (rvBottomY - viewTopY).coerceAtMost(viewHeight)

                        val visible = visibleHeight >= visibleTolerance
                        // Sending UpdatePlayerState as a payload means the adapter gets it in the
                        // payload list of its bind call instead of as a plain rebind of the row.
                        adapter.notifyItemChanged(
                            galleryPosition,
                            UpdatePlayerState(videoPosition, visible)
                        )
                    }
                }
            }
        )

        // ViewStub.inflate replaces the stub and works only once per stub, so this happens once
        // per view creation.
        if (moderation) {
            val moderationViewStub = view.findViewById<ViewStub>(com.dravador.app.R.id.moderation_options)
            val inflatedView = moderationViewStub.inflate()
            if (inflatedView != null) {
                // The inflated view is kept as a binding and shown explicitly.
                contentModerationItemBinding = ContentModerationItemBinding.bind(inflatedView)
                inflatedView.visibility = View.VISIBLE
            }
        }

        // filterNotNull drops the initial null, so the banner keeps its layout visibility until
        // the view model decides.
        viewModel.promoVisibility.filterNotNull().onEach {
            binding.listingPromoBanner.visibility = if (it) View.VISIBLE else View.GONE
        }.observeOnStartIn(viewLifecycleOwner)

        // The screen view is tracked on the first emission, even when that emission is null.
        viewModel.listingDetailsUiData.observe(viewLifecycleOwner) { data ->
            if (!trackingFired) {
                trackScreenViewEvent()
                trackingFired = true
            }
            // A null emission renders nothing but still counts toward tracking.
            data ?: return@observe
            // Moderated listings take their own rendering path instead of the normal listing
            // details.
            if (data.isModeratedListing)
                updateModeratedListing(data)
            else
                updateListingDetails(data)
        }

        viewModel.listingDetailsAboutTheSeller.observe(viewLifecycleOwner) { data ->
            data ?: return@observe
            // Only the SUCCESS and FAILURE states reach the adapter. Any other state, such as one
            // still in progress, is ignored.
            if (data.state == ListingDetailsStickyAdapter.STATE.SUCCESS
                || data.state == ListingDetailsStickyAdapter.STATE.FAILURE
            ) {
                updateAboutTheSellerData(data)
            }
        }

        viewModel.launchActions.observe(viewLifecycleOwner, EventObserver {
            // While zoom mode is on, every launch action is dropped, so a tap during a pinch
            // gesture cannot navigate away.
            if (inImageZoomMode) {
                return@EventObserver
            }
            when (it) {
                is LaunchActions.FullScreen -> parentActivity.launchFragmentForResult(
                    bundleOf(
                        Pair("MEDIA_DATA", it.listingMediaGallery),
                        Pair("MEDIA_SELECTION", it.selectionData)
                    ),
                    FullScreenFragment::class.java,
                    null,
                    this,
                    it.requestCode
                )

                is LaunchActions.Promo -> launchPromo(it.deepLinkLaunchInfo)
                is LaunchActions.MeasurementChart -> this.launchMeasurementChart(it)
                is LaunchActions.SizeSelector -> launchSizeSelector(it.listingDetails, it.pickerInfo)
                is LaunchActions.SizeChart -> this.launchSizeChart(it)
                is LaunchActions.MappPage -> this.launchMappPage(it.destinationUrl)
                is LaunchActions.AboutSeller -> {
                    // The about page URL is built from the environment's web base URL plus a user
                    // path that contains the seller id.
                    val data = Bundle()
                    data.putString(
                        "URL",
                        fragmentComponent.environment.baseUrls.web + "/mapp/users/" + it.userId + "/about_me"
                    )
                    parentActivity.launchFragment(data, AboutMePageFragment::class.java, null)
                }
                is LaunchActions.PoshBundleSimilarListing -> {
                    (requireActivity() as PMActivity).launchFragment(
                        bundleOf("BUYER_ID" to it.buyerId, "SELLER_ID" to it.userId),
                        PoshBundleFragment::class.java,
                        null
                    )
                }
                is LaunchActions.SellerCloset -> parentActivity.launchFragment(
                    bundleOf(
                        "DEEPLINK_TAB" to "resale",
                        "USER_ID" to it.userId,
                        "NAME" to it.username
                    ),
                    if (fragmentComponent.featureManager.isClosetRedesignEnabled) ClosetContainerFragmentV2::class.java
                    else ClosetContainerFragment::class.java,
                    null
                )
                is LaunchActions.CheckOutFlow -> {
                    // getValue throws if any required key is missing, and the casts throw if a
                    // value has another type. banner_name is optional: as? yields null when it is
                    // absent or not a String.
                    val properties = eventScreenProperties
                    val extraTrackingProperties =
                        ExtraTrackingProperties(
                            properties.getValue("inventory_status") as String,
                            properties.getValue("content") as String,
                            properties.getValue("buy_now_disabled") as Boolean,
                            properties["banner_name"] as? String
                        )
                    // Starts checkout for this listing's id and the chosen size, carrying the
                    // tracking values and the current screen name.
                    buyNowResult.launch(
                        CommerceMode.Order.Listing(
                            it.listingDetails.idAsString,
                            it.sizeId,
                            extraTrackingProperties,
                            getTrackingScreenName()
                        )
                    )
                }

                is LaunchActions.CommentForAdd -> {
                    // The comment screen receives the listing id under "ID", and the listing
                    // details go in as its data object.
                    val data = Bundle()
                    data.putString("ID", it.listingDetails.idAsString)
                    parentActivity.launchFragment(data, CommentFragment::class.java, it.listingDetails)
                }
                is LaunchActions.ReportComment -> reportComment(it.comment)
                is LaunchActions.CommentForReply -> handleReplyComment(
                    it.listingDetails,
                    it.commentHandle
                )

                is LaunchActions.PriceDropSheet ->
                    parentActivity.launchAsDialog(
                        null,
                        PriceDropActionSheet::class.java,
                        it.listingDetailsContainer,
                        this,
                        0,
                        PMFragment.FRAGMENT_DIALOG_TYPE.FRAGMENT_DIALOG_TYPE_ACTION_SHEET
                    )

                is LaunchActions.ShowActionBarMenu -> showPopupMenu(it.listingDetails)
                is LaunchActions.OfferFlow -> {
                    // The offer flow gets the selected size and the buy-now-disabled flag exactly
                    // as the action carries them.
                    launchOfferFlow(it.listingDetails, it.sizeItem, it.isBuyNowDisabled)
                }
                is LaunchActions.ShareListing -> handleShareListing(it.listingDetails)
                is LaunchActions.RePoshDialog -> launchRePoshDialog(it)
                is LaunchActions.SizeSelectorDialog -> launchSizeSelectorDialog(it.inventory, it.requestCode, it.listingId)
                is LaunchActions.Affirm -> launchAffirm(it.priceAmount)
                is LaunchActions.AddToBundleAction -> addToBundle(it.listingDetails)
                is LaunchActions.PoshBundle -> launchBox(it.userId)
                is LaunchActions.MyPoshBundle -> parentActivity.launchFragment(
                    Bundle(),
                    PoshBundleContainerFragment::class.java,
                    null
                )
                is LaunchActions.SizeSearch -> {
                    // Size search is scoped by the action's model, category id and department.
                    launchSizeSearch(it.model, it.categoryId, it.department)
                }

                is LaunchActions.SearchForSizeDialog -> {
                    // The size-search dialog receives the current size items and the add-my-size
                    // flag.
                    launchSearchForSize(it.listingDetails, it.sizeItems, it.addMySize)
                }

                is LaunchActions.SizeDialogFragment -> handleSizeTagClickListener(it.interaction)
                is LaunchActions.ShowModerationPrompt -> {
                    // Any open progress dialog is dismissed first, so it does not stay over the
                    // moderation alert.
                    hideProgressDialog()
                    this.showAlertMessage(
                        getString(it.moderationTitle),
                        it.moderationDescription,
                        true,
                        getString(com.dravador.resources.R.string.got_it_exclamation),
                        null
                    )
                }

                is LaunchActions.ShowModerationContinuationPrompt -> showContinuationPrompt()
                is LaunchActions.LaunchListingVideoPlayer -> {
                    // The player screen reads its setup from "page_info" and opens as a
                    // full-screen dialog, with this fragment as its target for the result.
                    val data = Bundle()
                    data.putParcelable("page_info", it.listingVideoPlayerInfo)
                    parentActivity.launchAsDialog(
                        data,
                        ListingVideoPlayerFragment::class.java,
                        null,
                        this,
                        211,
                        PMFragment.FRAGMENT_DIALOG_TYPE.FRAGMENT_DIALOG_TYPE_FULLSCREEN
                    )
                }

                is LaunchActions.UpdateMuteState -> {
                    // The row layout depends on the gallery flag. When the flag is on,
                    // mediaPosition is the adapter row and position indexes the gallery's media
                    // list. The casts throw ClassCastException if the row does not hold the
                    // expected types.
                    if (featureManager.isListingImageGalleryEnabled) {
                        val listingDetailsModel = adapter.content[it.mediaPosition].rowData
                        if (listingDetailsModel is ArrayList<*>) {
                            val mediaGalleryModel = listingDetailsModel[1] as MediaGalleryData
                            val listingDetailsVideo =
                                mediaGalleryModel.mediaData[it.position] as ListingDetailsGalleryMedia.ListingDetailsVideo
                            val video = listingDetailsVideo.video
                                    as ListingVideoUiModel.PlayListingVideoUiModel
                            // The mute flag is written to the model first, then the row is told
                            // through an UpdateSound payload.
                            video.setMute(it.mute)
                            adapter.notifyItemChanged(it.mediaPosition, UpdateSound(it.mute, it.position))
                        }
                    } else {
                        // When the gallery flag is off, position is the adapter row itself and
                        // rowData[1] is the video model directly.
                        val listingDetailsModel = adapter.content[it.position].rowData
                        if (listingDetailsModel is ArrayList<*>)
                            with(listingDetailsModel[1] as ListingVideoUiModel.PlayListingVideoUiModel) {
                                this.setMute(it.mute)
                                adapter.notifyItemChanged(it.position, UpdateSound(it.mute, it.position))
                            }
                    }
                }

                is LaunchActions.LaunchListingDetails -> parentActivity.launchFragment(
                    bundleOf("ID" to it.closetItem.id),
                    ListingDetailsFragment::class.java,
                    null
                )
                is LaunchActions.SellSimilarDialog -> launchSellSimilarDialog(it.listingId)
                is LaunchActions.ListingEditor -> {
                    // Opens the editor with the container data, the listing and the flow type
                    // taken from the action.
                    launchListingEditor(it.containerData, it.listingDetails, it.listingFlowType)
                }
                is LaunchActions.BuyNowDisabledViewOffer -> {
                    (parentActivity as PMContainerActivity)
                        .launchFragmentFromDeepLink(it.deeplinkInfo)
                }
            }
        })

        // Interactions are UI-level reactions, separate from launch actions. Types not matched
        // here are only logged.
        viewModel.launchInteraction.observe(viewLifecycleOwner, EventObserver {
            when (it) {
                is ListingInteraction.PinchToZoomAction -> launchPinchZoomView(it.pinchZoomImageView)
                is ListingInteraction.LongPressComment -> longPressOnComment(it)
                is ListingInteraction.SimilarListingLikeAction -> adapter.notifyItemChanged(it.position)
                is ListingInteraction.SimilarListingUnLikeAction -> adapter.notifyItemChanged(it.position)
                is ListingInteraction.ViewOffer -> {
                    handleViewOfferButtonClick(it)
                }

                is ListingInteraction.FindSimilarOptions -> {
                    handleFindSimilarOptions(it.listingDetails, it.type)
                }
                is ListingInteraction.LongPressListing -> {
                    // The long-press popup is built anew for each event, for the listing that was
                    // pressed.
                    ListingLongPressActionPopupHelper(
                        this,
                        it.listingDetails
                    ).launchListingPopup()
                }
                is ListingInteraction.CompleteListingModeration -> finishActivityWithResult(
                    Activity.RESULT_OK,
                    null
                )
                else -> Timber.d("interaction should have been taken care of : $it")
            }
        })

        // Progress dialogs, overlays, alerts and finishing the screen are all driven from this one
        // stream.
        viewModel.listingDetailsUiActions.observe(viewLifecycleOwner, EventObserver {
            when (it) {
                is ListingDetailUiModel.ShowLoading -> {
                    showProgressDialogWithMessage(getString(requireContext(), it.message))
                }

                is ListingDetailUiModel.HideLoading -> {
                    hideProgressDialog()
                }

                is ListingDetailUiModel.ShowBlankOverlay -> {
                    showProgressDialogWithMessage(getString(requireContext(), it.res))
                    // The blank overlay is shown together with a progress message. The hide branch
                    // removes both.
                    showOrHideBlankOverlay(true)
                }

                is ListingDetailUiModel.HideBlankOverlay -> {
                    hideProgressDialog()
                    showOrHideBlankOverlay(false)
                }

                is ListingDetailUiModel.LikeListing -> {
                    handleLikeListing(it)
                }

                is ListingDetailUiModel.UpdateLikeState -> updateLikes()
                is ListingDetailUiModel.ShowAlertMessage -> {
                    val title = it.title?.let { titleText ->
                        getString(requireContext(), titleText)
                    }
                    showAlertMessage(title, getString(requireContext(), it.message))
                }

                is ListingDetailUiModel.AutoHideDialogMessage -> {
                    hideProgressDialog()
                    showAutoHideSuccessMessage(getString(it.message))
                }

                is ListingDetailUiModel.BlockSuccessful -> {
                    // The feature flag picks the reset path after a block: switching the base
                    // market, or launching a deep link that carries only the REFRESH option.
                    if (featureManager.isDeeplinkV2Enabled) {
                        parentActivity.switchBaseMarket(null, null)
                    } else {
                        val options = DeepLinkLaunchInfo()
                        options.addOption(DeepLinkLaunchInfo.Option.REFRESH)
                        parentActivity.launchFragmentFromDeepLink(options)
                    }
                }

                is ListingDetailUiModel.ListingDetailsError -> {
                    hideProgressDialog()
                    showError(it.uiErrorData, it.listener)
                    // The "listing" performance trace is stopped on error, so it does not stay
                    // open after a failed load.
                    fragmentComponent.firebasePerformanceMonitoringHelper.stopTrace(
                        "listing",
                        true
                    )
                }

                is ListingDetailUiModel.FireListingDeletedNotification -> {
                    ListingNotificationManager.getListingNotificationManager()
                        .fireListingDeletedMessage(it.listingId)
                }

                is ListingDetailUiModel.CommentDeleted -> {
                    hideProgressDialog()
                    // The comment is removed from the adapter's data before notifyItemRemoved, so
                    // the item count already matches when the RecyclerView asks for it.
                    adapter.deleteComment(it.adapterIndex)
                    adapter.notifyItemRemoved(it.adapterIndex)
                }

                is ListingDetailUiModel.CloneListing -> {
                    handleCloneListing()
                }

                is ListingDetailUiModel.Error -> {
                    hideProgressDialog()
                    showError(it.uiErrorData)
                    fragmentComponent.firebasePerformanceMonitoringHelper.stopTrace(
                        "listing",
                        true
                    )
                }
                is ListingDetailUiModel.Finish ->
                    Handler(Looper.getMainLooper()).post { parentActivity.finishFragment(this) }

                // The current screen is finished first, and the upgrade screen is launched right
                // after.
                ListingDetailUiModel.FinishAndShowAppUpdateScreen -> {
                    parentActivity.finishFragment(this).also {
                        parentActivity.launchFragment(null, UpgradeAppFragment::class.java, null)
                    }
                }
            }
        })
    }
}
