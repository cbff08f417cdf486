/*
 * Turns user actions on a listing details screen into analytics events, view-model calls and
 * navigation to the offer, size, search, color-picker and promo screens. handleListingInteraction
 * is the entry point: it tracks each interaction and forwards most of them to the view model, and
 * the private launchers open the follow-up screens. The lateinit collaborators (viewModel,
 * session, gson, trackingManager, featureManager) must be assigned before any handler runs, or
 * Kotlin throws on first access. Each search launcher builds a MySizeHelper from the session and
 * session store, derives a SearchFilterModel from the listing cast to ListingSummary, and passes
 * it on as a parcelable payload or as a JSON string.
 */
package com.dravador.listing.details

import android.os.Bundle
import androidx.core.os.bundleOf
import com.google.gson.Gson
import com.dravador.application.PMApplicationSession
import com.dravador.application.SessionStoreWrapper
import com.dravador.data.meta.MySizePickerInfo
import com.dravador.data.models.ListingDetails
import com.dravador.data.models.ListingSummary
import com.dravador.data.models.PMSizeItem
import com.dravador.data.models.PromoBanner
import com.dravador.data.models.nested.Inventory
import com.dravador.data.models.toNew
import com.dravador.db.DbApi
import com.dravador.notifications.ListingNotificationHandler
import com.dravador.offer.buyer.BuyerOfferMode
import com.dravador.offer.buyer.MakeOfferBuyerFragment
import com.dravador.search.filters.helper.MySizeHelper
import com.dravador.search.results.ui.SearchResultsFragment
import com.dravador.ui.PMActivity
import com.dravador.ui.PMContainerActivity
import com.dravador.ui.fragments.MappPageFragment
import com.dravador.ui.fragments.MySizePickerFragment
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.fragments.picker.color.ColorPickerFragment
import com.dravador.ui.fragments.picker.color.ColorPickerMode
import com.dravador.ui.fragments.sizeselector.SizeSelectorDialogFragment
import com.dravador.utils.DeepLinkLaunchInfo
import com.dravador.utils.FeatureManager
import com.dravador.utils.SearchFilterModel
import com.dravador.utils.target.TargetUtils
import com.dravador.utils.tracking.EventTrackingManager
import com.dravador.utils.tracking.track
import com.dravador.utils.tracking.analytics.ExternalTrackingData
import timber.log.Timber

class ListingDetailsFragment : PMFragment(),
    ListingNotificationHandler {

    private lateinit var viewModel: ListingDetailsViewModel
    /**
     * Nullable; while it is null, updateAboutTheSellerData does nothing at all.
     */
    private var adapter: ListingDetailsStickyAdapter? =
        null

    private lateinit var session: PMApplicationSession
    private lateinit var gson: Gson

    private lateinit var trackingManager: EventTrackingManager

    private lateinit var featureManager: FeatureManager

    /**
     * launchPromo sets this back to null before each deep-link launch.
     */
    private var bannerInfoViaJson: PromoBanner? = null


    /**
     * Tracking runs first and only when trackingData is non-null. MakeOffer, BuyButton and
     * LikeListing also send an external analytics event before going to the view model.
     * AboutTheSeller goes to getAboutTheSellerData instead of the generic handler, and every other
     * type is forwarded unchanged.
     */
    fun handleListingInteraction(interaction: ListingInteraction) {
        if (interaction.trackingData != null) {
            track(
                trackingManager, interaction.trackingData!!,
                eventScreenInfo,
                eventScreenProperties
            )
        }
        if (interaction is ListingInteraction.MakeOffer) {
            // The listingDetails value must be a ListingSummary, or the cast throws. The "offer"
            // label separates this cart event from the "single" buy-button event below.
            fragmentComponent.getExternalAnalyticsHelper()
                .track(ExternalTrackingData.CartData(interaction.listingDetails as ListingSummary, "offer"))
            viewModel.handleListingInteraction(interaction)
        } else if (interaction is ListingInteraction.BuyButton) {
            // The buy-now cart event also records whether buy-now is disabled, as read from the
            // view model at click time.
            fragmentComponent.getExternalAnalyticsHelper()
                .track(
                    ExternalTrackingData.CartData(
                        interaction.listingDetails as ListingSummary, "single", viewModel.isBuyNowDisabled()
                    )
                )
            viewModel.handleListingInteraction(interaction)
        } else if (interaction is ListingInteraction.LikeListing) {
            fragmentComponent.getExternalAnalyticsHelper()
                .track(ExternalTrackingData.ListingLikeTrackData(interaction.listingDetails as ListingSummary))
            viewModel.handleListingInteraction(interaction)
        } else if (interaction is ListingInteraction.AboutTheSeller) {
            val sellerData = interaction.sellerData
            viewModel.getAboutTheSellerData(sellerData)
        } else {
            //all other handling
            viewModel.handleListingInteraction(interaction)
        }
    }

    /**
     * Find the seller header item and update
     */
    private fun updateAboutTheSellerData(sellerData: ListingDetailsViewModel.SellerData) {
        // Patches the seller row in place instead of rebuilding the list. The ABOUT_THE_SELLER
        // section's first item must be an ArrayList whose slot 1 holds SellerData, and a -1 index
        // means the section was not found.
        adapter?.let { localAdapter ->
            val aboutTheSellerPosition = localAdapter.getSectionStartIndex(ListingDetailsStickyAdapter.SECTIONS.ABOUT_THE_SELLER)
            if(aboutTheSellerPosition != -1 && localAdapter.getItem(aboutTheSellerPosition) != null && localAdapter.getItem(aboutTheSellerPosition) is ArrayList<*>) {
                val list = localAdapter.getItem(aboutTheSellerPosition) as ArrayList<Any>
                if(list[1] is ListingDetailsViewModel.SellerData) {
                    // A copy is stored so the adapter holds its own instance. The change notice is
                    // posted to the list view, so it runs after the current message is handled
                    // rather than during it.
                    list[1] = sellerData.copy()
                    getBinding().listingDetailsListView.post {
                        localAdapter.notifyItemChanged(aboutTheSellerPosition)
                    }
                }
            } else {
                // A missing section or a non-list item is only logged, never thrown, so the screen
                // keeps working without the update.
                Timber.e(UpdateTheSellerException("Seller Data rendering Issue for listing Id ${sellerData.listingDetails.idAsString}"))
            }
        }
    }

    private fun launchPromo(deepLinkLaunchInfo: DeepLinkLaunchInfo) {
        bannerInfoViaJson = null // unset
        (requireActivity() as PMContainerActivity).launchFragmentFromDeepLink(
            deepLinkLaunchInfo,
        )
    }

    /**
     * In this class it is only built to carry a message into Timber.e and is never thrown.
     */
    class UpdateTheSellerException(message: String) : Exception(message)

    /**
     * If the user has already made an offer, this opens the offers web page: base web URL B and
     * offersUrl o give B/mapp/o, and nothing opens when offersUrl is null. Otherwise the buyer
     * offer screen opens for a result with request code 125. Price, origin domain and title must
     * be non-null here, because the !! operators throw otherwise.
     */
    private fun launchOfferFlow(
        ldetails: ListingDetails,
        sizeItemForOffer: PMSizeItem,
        isBuyNowDisabled: Boolean
    ) {
        if (ldetails.haveIOffered()) {
            ldetails.offersUrl?.let {
                val url = fragmentComponent.getEnvironment().getBaseUrls().web + "/mapp/" + it
                val bundle = Bundle().apply {
                    putString("URL", url)
                    putString("ANALYTICS_PAGE_NAME", "Offers")
                }
                (requireActivity() as PMActivity).launchFragment(bundle, MappPageFragment::class.java, null)
            }
        } else {
            val myId = session.requireUserId()
            // No offer screen opens when the current user is the listing's own seller.
            if (myId != ldetails.userId) {
                val bundle = bundleOf(
                    "MODE" to BuyerOfferMode.Listing(
                        ldetails.idAsString,
                        ldetails.userId,
                        myId,
                        ldetails.priceMoney!!.toNew(),
                        ldetails.originDomain!!.toNew(),
                        ldetails.smallCovershot,
                        ldetails.title!!,
                        isBuyNowDisabled,
                        sizeItemForOffer.toNew()
                    )
                )
                parentActivity.launchFragmentForResult(
                    bundle,
                    MakeOfferBuyerFragment::class.java,
                    null,
                    this,
                    125
                )
            }
        }
    }

    /**
     * Launch a partial view on Listing where the user can select size
     */
    private fun launchSizeSelectorDialog(
        builtInventoryItem: Inventory,
        maxListingCount: Int,
        idAsString: String
    ) {
        // The size quantities are sent as a Gson JSON string rather than as objects, so the dialog
        // must parse them back.
        val bundle = bundleOf(
            "LISTING_ID" to idAsString,
            "SIZE_QUANTITIES" to gson.toJson(builtInventoryItem.size_quantities)
        )
        // maxListingCount is passed through as the int argument of launchAsDialog, and the dialog
        // opens as an action sheet.
        parentActivity.launchAsDialog(
            bundle,
            SizeSelectorDialogFragment::class.java,
            null,
            this,
            maxListingCount,
            PMFragment.FRAGMENT_DIALOG_TYPE.FRAGMENT_DIALOG_TYPE_ACTION_SHEET
        )
    }

    /**
     * When the offer target is null, a null deep link is handed to launchDeeplink.
     */
    private fun handleViewOfferButtonClick(action: ListingInteraction.ViewOffer) {
        (requireActivity() as PMActivity).launchDeeplink(
            action.listingDetails.offerData.target?.let { TargetUtils.getDeepLink(it, fragmentComponent.getEnvironment().getDeepLinkScheme()) },
            false
        )
    }

    private fun handleFindSimilarOptions(
        listingDetails: ListingDetails,
        similarityType: String
    ) {
        // Only the exact strings "size" and "nwt" are matched. Any other value, including an
        // unknown one, opens the color picker.
        if (similarityType == "size") {
            viewModel.launchSizePicker(session.getSizesForCategory(listingDetails.categoryId))
        } else if (similarityType == "nwt") {
            launchSearchForNWT(listingDetails)
        } else {
            launchColorPicker(listingDetails)
        }
    }

    /**
     * forcePmSize goes only into MySizeHelper. The my-size filter is switched on or off by the
     * helper for the current localExperience, then every given size is added, and a null list adds
     * none. Results use the feature manager's default listing sort.
     */
    private fun launchSearchForSize(
        listingDetails: ListingDetails,
        listOfSizes: List<PMSizeItem>?,
        forcePmSize: Boolean
    ) {

        val mySizeHelper = MySizeHelper(featureManager,session.isMySizeSet(), SessionStoreWrapper.userMySizeSetting(fragmentComponent.getSessionStore()), session, forcePmSize)
        val filterModel =
            SearchFilterModel.getSearchFilterModel(listingDetails as ListingSummary, localExperience, featureManager.droppingSoonFeature, mySizeHelper);
        filterModel.enableMySizeFilter(mySizeHelper.enableMySize(localExperience))
        if (listOfSizes != null) {
            for (sizeItem in listOfSizes) {
                filterModel.filters.addSize(sizeItem)
            }
        }
        val bundle = Bundle()
        bundle.putParcelable(
            "SEARCH_MODE",
             SearchResultsFragment.addSearchAndFacetPayloadsToBundle(
                filterModel,
                fragmentComponent.getFeatureManager().getAppListingDefaultSort(),
                 "dir"
            )
        )
        parentActivity.launchFragment(bundle, SearchResultsFragment::class.java, null)
    }

    /**
     * The mode is stored as an enum ordinal, so the receiving screen decodes it by position, and
     * reordering MySizePickerFragment.MODE would change its meaning. The filter model travels as
     * JSON, and sizePickerInfo is passed as the third launch argument.
     */
    private fun launchSizeSelector(listingDetails: ListingDetails, sizePickerInfo: MySizePickerInfo) {
        val mySizeHelper = MySizeHelper(featureManager, session.isMySizeSet(),SessionStoreWrapper.userMySizeSetting(fragmentComponent.getSessionStore()), session);
        val bundle = Bundle()
        bundle.putInt(
            "MODE", MySizePickerFragment.MODE.SEARCH_FILTER.ordinal
        )
        bundle.putString(
            "FILTER_MODEL", SearchFilterModel.getSearchFilterModelJson(listingDetails as ListingSummary, localExperience, featureManager.droppingSoonFeature, mySizeHelper))
        parentActivity.launchFragment(bundle, MySizePickerFragment::class.java, sizePickerInfo)
    }

    /**
     * Uses the same base filter model as the size search, but only enables the NWT option. No
     * sizes are added and the my-size filter is left as the model builds it.
     */
    private fun launchSearchForNWT(listingDetails: ListingDetails) {

        val mySizeHelper = MySizeHelper(featureManager,session.isMySizeSet(), SessionStoreWrapper.userMySizeSetting(fragmentComponent.getSessionStore()), session)
        val filterModel =
            SearchFilterModel.getSearchFilterModel(listingDetails as ListingSummary, localExperience, featureManager.droppingSoonFeature, mySizeHelper);

        filterModel.filters.enableNWTOption(true)
        val bundle = Bundle()
        bundle.putParcelable(
            "SEARCH_MODE",
            SearchResultsFragment.addSearchAndFacetPayloadsToBundle(
                filterModel,
                fragmentComponent.getFeatureManager().getAppListingDefaultSort(),
                "dir"
            )
        )
        parentActivity.launchFragment(bundle, SearchResultsFragment::class.java, null)
    }
    /**
     * Opens single-color search mode seeded with the listing's filter model. The colors from DbApi
     * are copied into an ArrayList because putParcelableArrayList needs that type.
     */
    private fun launchColorPicker(location: ListingDetails) {
        val mySizeHelper = MySizeHelper(featureManager, session.isMySizeSet(), SessionStoreWrapper.userMySizeSetting(fragmentComponent.getSessionStore()), session)
        val bundle = Bundle().apply {
            putString(
                "FILTER_MODEL",
                SearchFilterModel.getSearchFilterModelJson(location as ListingSummary, localExperience, featureManager.droppingSoonFeature, mySizeHelper)
            )
            putSerializable(
                "COLOR_PICKER_MODE",
                ColorPickerMode.SEARCH_SINGLE_COLOR
            )
            putParcelableArrayList(
                "ALL_COLORS_LIST",
                ArrayList(DbApi.getAllColors())
            )
        }
        parentActivity.launchFragment(bundle, ColorPickerFragment::class.java, null)
    }


}
