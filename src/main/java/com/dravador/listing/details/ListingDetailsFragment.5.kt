/*
 * Builds the listing details screen as a single list backed by a sticky-section adapter, and wires
 * the toolbar and offer buttons. updateView clears the adapter and rebuilds it in a fixed order:
 * header, media, info, protection, actions, likes, comments, seller, sell-similar and
 * find-similar. Each section is registered at the adapter's current item count just before its
 * rows are added, so that order sets every section's start position. All buttons send their events
 * to handleListingInteraction, and viewModel.isMyListing decides which owner or buyer controls are
 * shown.
 */
package com.dravador.listing.details

import android.view.View
import com.dravador.app.R
import com.dravador.app.databinding.ListingDetailsToolbarBinding
import com.dravador.application.PMApplicationSession
import com.dravador.data.models.ListingDetails
import com.dravador.data.models.ListingDetailsContainer
import com.dravador.data.models.PromoBanner
import com.dravador.listing.details.ListingDetailsStickyAdapter.SECTIONS
import com.dravador.listing.details.ListingDetailsStickyAdapter.SECTIONS.ABOUT_THE_SELLER
import com.dravador.listing.details.ListingDetailsStickyAdapter.SECTIONS.ACTIONS
import com.dravador.listing.details.ListingDetailsStickyAdapter.SECTIONS.HEADER
import com.dravador.listing.details.ListingDetailsStickyAdapter.SECTIONS.INFO
import com.dravador.listing.details.ListingDetailsStickyAdapter.SECTIONS.LIKES_VIEW
import com.dravador.listing.details.ListingDetailsStickyAdapter.Section
import com.dravador.notifications.ListingNotificationHandler
import com.dravador.ui.customviews.HeaderItemDecoration
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.listener.PMClickListener
import com.dravador.utils.FeatureManager

class ListingDetailsFragment : PMFragment(), ListingNotificationHandler {

    /**
     * A single instance is kept for the whole fragment, so every rebuild passes the same object to
     * addFooterItem.
     */
    private val footerObject = Any()

    /**
     * Stays nullable so updateView and addAboutTheSellerSection can return early, without building
     * anything, until an adapter is set.
     */
    private var adapter: ListingDetailsStickyAdapter? = null
    private lateinit var session: PMApplicationSession
    private lateinit var viewModel: ListingDetailsViewModel
    private lateinit var featureManager: FeatureManager
    /**
     * Read only when updateView builds the info row, so a change shows up on the next rebuild.
     */
    private var affirmPromoText: CharSequence? = null
    /**
     * Passed into the header row data on each rebuild. A null value is passed through unchanged.
     */
    private var bannerInfoViaJson: PromoBanner? = null

    /**
     * Row data for the header layout: the listing container plus an optional banner.
     */
    class ListingDetailsHeaderData(
        val listingDetailsContainer: ListingDetailsContainer,
        val bannerInfo: PromoBanner?
    )

    /**
     * Row data for the protection layout, which carries the environment's web base URL.
     */
    class ListingDetailsPoshProtect(
        val poshProtectURL: String,
    )


    /**
     * The two offer buttons never show together: this hides the view-offer button, then shows
     * make-offer only when offersToLikersOptions is non-null.
     */
    private fun showMakeOfferButton(listingDetails: ListingDetails) {
        binding.listingDetailsViewOfferButton.visibility = View.GONE
        if (featureManager.offersToLikersOptions != null) {
            binding.listingDetailsOfferButton.visibility = View.VISIBLE
            binding.listingDetailsOfferButton.setOnClickListener {
                handleListingInteraction(ListingInteraction.MakeOffer(listingDetails))
            }
        } else {
            binding.listingDetailsOfferButton.visibility = View.GONE
        }
    }

    private fun showViewOfferButton(listingDetails: ListingDetails) {
        binding.listingDetailsOfferButton.visibility = View.GONE
        val viewOfferButton = binding.listingDetailsViewOfferButton
        viewOfferButton.visibility = View.VISIBLE
        // Underline and offer-count text are applied only for the owner's own listing with offers.
        // Otherwise the button keeps its current text but stays visible and clickable.
        if (viewModel.isMyListing && listingDetails.hasOffers()) {
            viewOfferButton.paintFlags = viewOfferButton.paintFlags or android.graphics.Paint.UNDERLINE_TEXT_FLAG
            // For example, an offerCount of 3 selects the multiple-offers text, and 1 selects the
            // single-offer text.
            if (listingDetails.offerCount > 1) {
                viewOfferButton.setText(com.dravador.resources.R.string.view_multiple_offers)
            } else {
                viewOfferButton.setText(com.dravador.resources.R.string.view_single_offer)
            }
        }
        viewOfferButton.setOnClickListener {
            handleListingInteraction(ListingInteraction.ViewOffer(listingDetails))
        }
    }

    /**
     * Does nothing for null data. Otherwise it binds the toolbar's custom view again on every
     * call.
     */
    private fun setupActionBarNextActionButton(listingDetailsData: ListingDetails?){
        if(listingDetailsData != null) {
            val actionBarBinding : ListingDetailsToolbarBinding = ListingDetailsToolbarBinding.bind(toolbar.customView)
            val shareButton = actionBarBinding.shareButton
            val menuButton = actionBarBinding.menuButton
            val editButton = actionBarBinding.editButton
            val dressingRoomButton = actionBarBinding.dressingRoomButtonLayout
            val allDressingRoomButton = actionBarBinding.allDressingRoomButton
            val dressingRoomSellerImage = actionBarBinding.dressingRoomSellerImage
            dressingRoomSellerImage.loadImage(listingDetailsData.avataar)

            shareButton.setOnClickListener {
                handleListingInteraction(ListingInteraction.ShareListing("nav_bar"))
            }
            shareButton.visibility = View.VISIBLE

            menuButton.setOnClickListener {
                handleListingInteraction(ListingInteraction.ActionBarMenu(listingDetailsData))
            }

            allDressingRoomButton.setOnClickListener{
                handleListingInteraction(ListingInteraction.AllDressingRoom)
            }

            dressingRoomButton.setOnClickListener{
                // requireUserId runs when the button is clicked, not when the listener is set.
                handleListingInteraction(ListingInteraction.DressingRoom(listingDetailsData, session.requireUserId()))
            }

            editButton.setOnClickListener(object : PMClickListener(){
                override fun onPMClick(v: View?) {
                    // The clone-listing flag is read at click time, so it reflects the feature
                    // state at the moment of the tap.
                    handleListingInteraction(ListingInteraction.Edit(featureManager.isCloneListingEnabled))
                }
            })

            // Non-owners see the dressing room and overflow menu. Owners see the all-dressing-room
            // button and edit instead.
            if (!viewModel.isMyListing) {
                dressingRoomButton.visibility = View.VISIBLE
                allDressingRoomButton.visibility = View.GONE
                editButton.visibility = View.GONE
                menuButton.visibility = View.VISIBLE
            } else {
                dressingRoomButton.visibility = View.GONE
                allDressingRoomButton.visibility = View.VISIBLE
                editButton.visibility = View.VISIBLE
                menuButton.visibility = View.GONE
            }

        }
    }

    /**
     * Every call rebuilds the adapter from scratch, so sections from an earlier call never linger.
     */
    private fun updateView(listingDetailsData: ListingDetailsData) {
        val adapter = this.adapter ?: return
        val listingDetailsContainer = listingDetailsData.containerData

        val listingDetails = listingDetailsContainer.data

        adapter.clearHeaders()
        adapter.clearContents()
        adapter.clearFooters()


        // Each Section starts at the adapter's current item count and has size 1. The header
        // starts at 0. If the media step adds 3 rows, INFO starts at 4.
        adapter.addSection(HEADER, Section(adapter.itemCount, 1))
        adapter.addContentItem(
            arrayListOf(
                R.layout.listing_details_header,
                ListingDetailsHeaderData(listingDetailsContainer, bannerInfoViaJson)
            )
        )
        addListingImagesAndVideos(listingDetailsData)
        adapter.addSection(INFO, Section(adapter.itemCount, 1))
        adapter.addContentItem(
            arrayListOf(
                R.layout.listing_details_info,
                ListingDetailsInfoData(
                    listingDetailsContainer,
                    listingDetailsData.additionalInfo,
                    localExperience,
                    trackingScreenName,
                    featureManager.isMoveAffirmBannerListingDetailsEnabled(),
                    affirmPromoText,
                    listingDetailsData.chart
                )
            )
        )
        adapter.addSection(SECTIONS.POSH_PROTECT, Section(adapter.itemCount, 1))
        adapter.addContentItem(
            arrayListOf(
                R.layout.listing_details_posh_protect_container,
                ListingDetailsPoshProtect(fragmentComponent.environment.baseUrls.web)
            )
        )
        adapter.addSection(ACTIONS, Section(adapter.itemCount, 1))
        adapter.addContentItem(
            arrayListOf(
                R.layout.listing_details_actions, listingDetails
            )
        )
        // The add-to-bundle row goes after the actions row for non-owners only, while the ACTIONS
        // section still has size 1.
        if (!viewModel.isMyListing) {
            adapter.addContentItem(
                arrayListOf(
                    R.layout.listing_details_add_to_bundle_button,
                    null
                )
            )
        }
        adapter.addContentItem(arrayListOf(R.layout.listing_details_divider, null))
        adapter.addSection(LIKES_VIEW, Section(adapter.itemCount, 1))
        adapter.addContentItem(arrayListOf(R.layout.listing_details_likes_view, listingDetails))
        // From here on itemCount includes footer items. That is why the seller and sell-similar
        // sections below subtract footerCount from their start positions.
        if (viewModel.loadMoreListings()) {
            adapter.addFooterItem(footerObject)
        }

        adapter.addContentItem(
            arrayListOf(
                R.layout.listing_details_divider, null
            )
        )
        // requireNotNull throws if the session has no display handle.
        adapter.fillComments(
            listingDetails,
            session.requireUserId(),
            requireNotNull(session.displayHandle),
            session.isUserAdmin
        )
        addAboutTheSellerSection(listingDetails)
        // Populate SellSimilar
        listingDetailsData.sellSimilarData?.let {
            // For example, with 20 content rows and 1 footer, itemCount is 21, so this section
            // starts at 20.
            adapter.addSection(
                SECTIONS.SELL_SIMILAR,
                Section(adapter.itemCount - adapter.footerCount(), 1)
            )
            adapter.addContentItem(arrayListOf(R.layout.listing_details_sell_similar, it))
        }

        // Populate Find Similar
        populateFindSimilarOptions(listingDetails)
        // Only adapter position 0, the header row, is treated as the sticky header. A new
        // decoration is added on every call.
        val headerItemDecoration =
            HeaderItemDecoration(binding.listingDetailsListView) { itemPosition -> itemPosition == 0 }
        binding.listingDetailsListView.addItemDecoration(headerItemDecoration)
    }

    /**
     * Its start position excludes footers, which keeps it aligned with the content rows even after
     * the load-more footer has been added.
     */
    private fun addAboutTheSellerSection(listingDetails: ListingDetails) {
        val adapter = this.adapter ?: return
        adapter.addSection(
            ABOUT_THE_SELLER, Section(
                adapter.itemCount - adapter.footerCount(),
                1
            )
        )
        // When the view model has no seller data yet, a placeholder is used: NONE state, no other
        // listings, no follow info and tab 0. Both video flags come from the same feature setting.
        val sellerData =
            viewModel.listingDetailsAboutTheSeller.value
                ?: ListingDetailsViewModel.SellerData(
                    listingDetailsState = ListingDetailsStickyAdapter.STATE.NONE,
                    associatedWebsiteUrl = fragmentComponent.environment.baseUrls.web,
                    otherListings = emptyList(),
                    otherListingSearchData = null,
                    listingDetails = listingDetails,
                    sellerFollowInfo = null,
                    followingTabPosition = 0,
                    isMediumVideoGeneratedAndOpenVersion = featureManager.isAppHighlightListingVideoGridEnabled,
                    isAppHighlightListingVideoGridEnabled = featureManager.isAppHighlightListingVideoGridEnabled
                )
        adapter.addContentItem(arrayListOf(R.layout.listing_details_about_the_seller, sellerData))
    }
}
