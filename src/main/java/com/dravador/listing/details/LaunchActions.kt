/*
 * Defines the closed set of launch requests for the listing details code, each subtype carrying
 * only the data its destination needs. Since the base class is sealed, a `when` over LaunchActions
 * can be exhaustive, and adding a subtype makes every such `when` handle the new case. Data-class
 * subtypes get structural equality and `copy`. Subtypes with no payload are singleton objects, so
 * each one has a single shared instance and holds no state.
 */
package com.dravador.listing.details

import com.dravador.data.meta.MySizePickerInfo
import com.dravador.data_model.models.ListingDetails
import com.dravador.data_model.models.ListingDetailsContainer
import com.dravador.data_model.models.PMSizeItem
import com.dravador.data_model.models.inner_models.Comment
import com.dravador.data_model.models.inner_models.Inventory
import com.dravador.listing.details.model.ListingMediaGallery
import com.dravador.listing.details.model.SelectionData
import com.dravador.listing.editor.video.player.ListingVideoPlayerInfo
import com.dravador.utils.DeepLinkLaunchInfo
import com.dravador.utils.ListingFlowType
import com.dravador.utils.SearchFilterModel
import java.math.BigDecimal

sealed class LaunchActions {
    data class Promo(val deepLinkLaunchInfo: DeepLinkLaunchInfo) : LaunchActions()

    /**
     * Callers that omit listingFlowType get EDIT_LISTING. RePoshDialog, by contrast, requires the
     * flow type to be given explicitly.
     */
    data class ListingEditor(val containerData: ListingDetailsContainer,
                             val listingDetails: ListingDetails,
                             val listingFlowType: ListingFlowType = ListingFlowType.EDIT_LISTING
    ) : LaunchActions()

    /**
     * categoryId may be null, but department is always required, so a size search can be launched
     * without a category.
     */
    data class SizeSearch(val model: SearchFilterModel, val categoryId: String?, val department: String) : LaunchActions()
    data class SellerCloset(val userId: String, val username: String) : LaunchActions()

    /**
     * sizeItems may be null, which is distinct from an empty list. The addMySize flag is carried
     * through unchanged.
     */
    data class SearchForSizeDialog(val listingDetails: ListingDetails,
                                    val sizeItems: List<PMSizeItem>?,
                                   val addMySize: Boolean) : LaunchActions()

    data class SizeSelector(val listingDetails: ListingDetails, val pickerInfo: MySizePickerInfo) : LaunchActions()
    data class LaunchListingVideoPlayer(val listingVideoPlayerInfo: ListingVideoPlayerInfo) : LaunchActions()
    data class Affirm(val priceAmount: BigDecimal) : LaunchActions()
    data class AboutSeller(val userId: String) : LaunchActions()
    data class CheckOutFlow(val listingDetails: ListingDetails, val sizeId:String) : LaunchActions()
    data class CommentForAdd(val listingDetails: ListingDetails): LaunchActions()
    data class CommentForReply(val listingDetails: ListingDetails, val commentHandle:String): LaunchActions()
    data class ReportComment(val comment: Comment) : LaunchActions()
    /**
     * As an object, every MyPoshBundle request is the same instance, so two emissions compare
     * equal and carry no listing or user data.
     */
    object MyPoshBundle: LaunchActions()

    data class LaunchListingDetails(val closetItem: ListingDetailsViewModel.AboutTheSellerUiData) : LaunchActions()

    // Default request code for the full screen media viewer
    data class FullScreen(val listingMediaGallery: ListingMediaGallery,
                          val selectionData: SelectionData,
                          val requestCode: Int = 1652715468) : LaunchActions()

    data class ShareListing(val listingDetails: ListingDetails) : LaunchActions()
    /**
     * isBuyNowDisabled defaults to false, so callers pass it only when buy-now must be off for
     * this offer.
     */
    data class OfferFlow(val listingDetails: ListingDetails, val sizeItem: PMSizeItem,
        val isBuyNowDisabled: Boolean = false) : LaunchActions()

    data class ShowActionBarMenu(val listingDetails: ListingDetails) : LaunchActions()

    data class RePoshDialog(val listingFlowType: ListingFlowType,val listingId: String) : LaunchActions()
    data class PriceDropSheet(val listingDetailsContainer: ListingDetailsContainer) :
            LaunchActions()

    data class SellSimilarDialog(val listingId: String): LaunchActions()

    data class AddToBundleAction(val listingDetails: ListingDetails) :LaunchActions()

    /**
     * The title is an Int, while the description is an already-built String.
     */
    data class ShowModerationPrompt(
        val moderationTitle: Int,
        val moderationDescription: String
    ) : LaunchActions()

    data class PoshBundle(val userId: String) : LaunchActions()

    data class SizeDialogFragment(val interaction: ListingInteraction.SizeView) : LaunchActions()


    /**
     * Unlike FullScreen, requestCode has no default here, so every caller must supply one.
     */
    data class SizeSelectorDialog(val inventory: Inventory, val listingId: String,
                                  val requestCode: Int) : LaunchActions()

    data class MeasurementChart(val chartInfo: ListingInteraction.MeasurementChart, ) : LaunchActions()

    data class SizeChart(val sizeChartInfo: ListingInteraction.SizeChart, ) : LaunchActions()

    data class MappPage(val destinationUrl: String) : LaunchActions()

    /**
     * A singleton with no payload, unlike ShowModerationPrompt, which carries its title and
     * description.
     */
    object ShowModerationContinuationPrompt : LaunchActions()

    data class PoshBundleSimilarListing(val buyerId: String, val userId: String) : LaunchActions()

    /**
     * mediaPosition and position are kept as separate Ints, so two requests are equal only when
     * mute and both positions match.
     */
    data class UpdateMuteState(val mute: Boolean,
                               val mediaPosition: Int,
                               val position: Int) : LaunchActions()

    data class BuyNowDisabledViewOffer(val deeplinkInfo: DeepLinkLaunchInfo) : LaunchActions()


}
