/*
 * Defines the closed set of events, each a UiEvent, that ask for a screen to open, a dialog to
 * show, or one of two top-level actions. Screen and Dialog are sealed sub-hierarchies, so a `when`
 * over Launch, Screen or Dialog can be exhaustive, and adding a case makes every such `when`
 * handle it. Each data class carries the values its target needs and compares by value. The object
 * cases are singletons with no payload.
 */
package com.dravador.listing.editor.v2.ui

import android.net.Uri
import com.dravador.core.string.Format
import com.dravador.core.string.StringResArgs
import com.dravador.core.string.StringResOnly
import com.dravador.core.viewmodel.UiEvent
import com.dravador.data_model.models.ImagePickerInfo
import com.dravador.data_model.models.PoshColor
import com.dravador.listing.editor.availability.Availability
import com.dravador.listing.editor.v2.ui.capture.CaptureMode
import com.dravador.listing.editor.v2.ui.form.InventoryFormModel
import com.dravador.listing.editor.v2.ui.media.MediaState
import com.dravador.models.discount.seller.SellerShippingDiscounts
import com.dravador.models.domains.Money
import com.dravador.models.listing.catalog.Catalog
import com.dravador.models.listing.condition.ListingCondition
import com.dravador.models.listing.creation.CountryOfOrigin
import com.dravador.models.listing.inventory.InventoryStatus
import com.dravador.models.listing.presentation.edit.EditPriceDrop
import com.dravador.models.listing.price.suggester.PriceSuggestionResponse
import com.dravador.models.listing.size.SizeQuantity
import com.dravador.ui.fragments.picker.VideoDatum

sealed class Launch : UiEvent
{
    sealed class Screen : Launch()
    {
        data class EditDescription(val text: String) : Screen()
        data class CatalogSelection(val catalog: Catalog?) : Screen()
        data class Quantity(val isMultiItem: Boolean) : Screen()
        /**
         * isMultiItem and sizeQuantities are nullable here, unlike the non-null flag on Quantity,
         * so a handler must allow either to be absent.
         */
        data class Size(val categoryId: String, val sizeSystem: String, val isMultiItem: Boolean?, val sizeQuantities: List<SizeQuantity>?) : Screen()
        object Brand : Screen()
        data class Color(val allColors: List<PoshColor>, val selectedColors: List<PoshColor>) : Screen()
        data class Condition(val condition: ListingCondition?) : Screen()
        data class StyleTags(val styleTags: List<String>?) : Screen()
        data class PriceSuggestion(val response: PriceSuggestionResponse) : Screen()
        data class ShippingDiscount(val discounts: SellerShippingDiscounts, val selectedId: String?) : Screen()
        data class AvailabilitySelection(val availability: Availability, val initialStatus: InventoryStatus?) : Screen()
        data class CountryOfOriginSelection(val countryOfOrigin: CountryOfOrigin) : Screen()
        data class MappPage(val url: String) : Screen()
        data class Camera(val mode: CaptureMode) : Screen()
        object MyDrafts : Screen()
        /**
         * images is a concrete ArrayList, so the event holds the list passed in, not a snapshot. A
         * later change to that list shows through the event and alters its equals and hashCode.
         * mode is a plain Int with no meaning fixed in this file.
         */
        data class Crop(val mode: Int,
                        val maxAllowedImages: Int,
                        val images: ArrayList<ImagePickerInfo>,
                        val pickedVideo: VideoDatum?) : Screen()
        data class PickCovershot(val images: ArrayList<ImagePickerInfo>) : Screen()
        /**
         * listingId defaults to null, so callers without a listing can leave it out; VideoPreview
         * follows the same rule.
         */
        data class VideoEdit(val video: MediaState.Video.Local,
                             val fromGallery: Boolean,
                             val listingId: String? = null) : Screen()
        data class ReplaceVideo(val currentVideo: VideoDatum,
                                      val pickedVideo: VideoDatum) : Screen()
        data class ImagePreview(val editPosition: Int,
                                      val image: MediaState.Image) : Screen()
        data class VideoPreview(val editPosition: Int,
                                val previewVideo: MediaState.Video,
                                val listingId: String? = null) : Screen()
        data class Filter(val imageUri: Uri) : Screen()
        data class Share(val mode: ListingEditor.Mode) : Screen()
    }

    sealed class Dialog : Launch()
    {
        /**
         * Carries the updated inventory together with both the selected and the current catalog,
         * so the dialog's payload holds both sides of the pending change.
         */
        data class CategoryClearSizes(val title: StringResOnly,
                                      val message: Format,
                                      val updatedInventory: InventoryFormModel,
                                      val selectedCatalog: Catalog,
                                      val currentCatalog: Catalog) : Dialog()

        /**
         * Carries the updated and current inventory models side by side, matching
         * CategoryClearSizes but without catalogs.
         */
        data class InventoryClearSizes(val title: StringResOnly,
                                       val message: Format,
                                       val updatedInventory: InventoryFormModel,
                                       val currentInventory: InventoryFormModel) : Dialog()

        /**
         * When updateStatus is not given, it is InventoryStatus.NOT_FOR_SALE.
         */
        data class InvalidSellingPrice(val message: Format,
                                                 val updateStatus: InventoryStatus = InventoryStatus.NOT_FOR_SALE) : Dialog()

        data class PriceDrop(val currentPrice: Money,
                             val priceDrop: EditPriceDrop) : Dialog()

        data class ErrorRetrievingDiscounts(val message: StringResOnly) : Dialog()

        data class ListingPriceRequirementNotMet(val title: StringResOnly,
                                                 val message: StringResOnly) : Dialog()

        data class CannotCopy(val title: StringResOnly,
                              val message: StringResOnly) : Dialog()

        /**
         * The message is a StringResArgs, while the neighbouring dialogs use StringResOnly for
         * their messages.
         */
        data class CopyListing(val title: StringResOnly,
                               val message: StringResArgs) : Dialog()

        data class DeleteListing(val title: StringResOnly,
                                 val message: StringResOnly,
                                 val tracking: String) : Dialog()

        /**
         * CancelEdit, Draft and PrivateInfoDialog carry no data, so every reference to each is the
         * same instance and they compare by identity.
         */
        object CancelEdit : Dialog()

        object Draft : Dialog()

        object PrivateInfoDialog : Dialog()

        /**
         * tracking defaults to the same Format as message, so the two are equal unless a caller
         * passes a separate value. The title may be null.
         */
        data class AlertDialog(val title: StringResOnly?,
                               val message: Format,
                               val tracking: Format = message) : Dialog()
    }

    // SelfDestruct and Reincarnate sit directly under Launch rather than under Screen or Dialog,
    // so a `when` limited to Screen or Dialog will not see them. Reincarnate carries a
    // ListingEditor.Mode, as Share does.
    object SelfDestruct : Launch()
    data class Reincarnate(val mode : ListingEditor.Mode) : Launch()
}
