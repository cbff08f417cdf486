/*
 * Turns the editor's Launch requests into actions on the host activity: opening screens, showing
 * dialogs or finishing the activity. handle sorts each request by its Launch subtype. Screen
 * requests pack their data into an argument bundle and open the target class with the editor
 * fragment as the target and a request code for that screen. Dialog requests either show a message
 * through the fragment and pass the user's button choice back to ListingEditorViewModel, or open a
 * dialog fragment. Dialog views and clicks are reported to EventTrackingManager. The host activity
 * must be a PMActivity, because every path casts to it.
 */
package com.dravador.listing.editor.v2.ui

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Parcelable
import androidx.core.os.bundleOf
import com.google.gson.Gson
import com.dravador.categories.CategoriesFragment
import com.dravador.categories.CategoriesViewModel
import com.dravador.core.string.getString
import com.dravador.utils.meta_data.MetaItemPickerInfo
import com.dravador.data.meta.NWTOptionsMetaData
import com.dravador.data_model.models.CategoryContainerInfo
import com.dravador.data_model.models.MetaItem
import com.dravador.data.models.toOld
import com.dravador.data_model.models.toOld
import com.dravador.data_model.models.price.suggester.toOld
import com.dravador.listing.editor.availability.AvailabilityFragment
import com.dravador.listing.editor.countryoforigin.CountryOfOriginFragment
import com.dravador.listing.editor.share.ListingEditorShareFragment
import com.dravador.listing.editor.tags.style.StyleTagsFragment
import com.dravador.listing.editor.v2.ui.capture.MediaCaptureFragment
import com.dravador.listing.editor.v2.ui.drop.PriceDropDialog
import com.dravador.listing.editor.v2.ui.preview.ImagePreviewFragment
import com.dravador.listing.editor.v2.ui.preview.VideoPreviewFragment
import com.dravador.listing.editor.video.edit.ListingVideoEditFragment
import com.dravador.listing.editor.video.models.VideoMode
import com.dravador.listing.editor.video.replace.ListingReplaceVideoFragment
import com.dravador.models.listing.condition.toServerString
import com.dravador.models.listing.inventory.toServerString
import com.dravador.resources.R
import com.dravador.ui.PMActivity
import com.dravador.ui.customviews.SellerPrivateInfoDialog
import com.dravador.ui.fragments.CovershotPickerFragment
import com.dravador.ui.fragments.CropMultiImageFragment
import com.dravador.ui.fragments.ListingConditionPickerFragment
import com.dravador.ui.fragments.MappPageFragment
import com.dravador.ui.fragments.MetaItemListViewFragment
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.fragments.PMSearchFragment
import com.dravador.ui.fragments.SaveDraftDialogFragment
import com.dravador.ui.fragments.SizeAndAvailabilityFragment
import com.dravador.ui.fragments.SizeTabsContainerFragment
import com.dravador.ui.fragments.editor.description.DescriptionEditorFragment
import com.dravador.ui.fragments.imagefilters.ImageEditorContainerFragment
import com.dravador.ui.fragments.imagefilters.ImageFilterType
import com.dravador.ui.fragments.listing.SuggestedPriceListingFragment
import com.dravador.ui.fragments.mydrafts.MyDraftsFragment
import com.dravador.ui.fragments.picker.color.ColorPickerFragment
import com.dravador.ui.fragments.picker.color.ColorPickerMode
import com.dravador.ui.fragments.shippingdiscount.ShippingDiscountFragment
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.event_tracking.EventProperties
import com.dravador.utils.event_tracking.EventTrackingManager
import com.dravador.utils.tracking.eventPropertiesOf
import com.dravador.utils.tracking.mergeWith

/**
 * Holds what every launch needs. The fragment resolves strings, shows messages, supplies the
 * tracking screen context and is the target of launched screens. The view model receives dialog
 * decisions, and gson turns the size selection into JSON for the size screens.
 */
class LaunchHandler(
    private val fragment: ListingEditorFragment,
    private val viewModel: ListingEditorViewModel,
    private val trackingManager: EventTrackingManager,
    private val gson: Gson
) {
    /**
     * Single entry point. The fragment must be attached, because requireActivity throws otherwise.
     * The cast throws a ClassCastException if the host activity is not a PMActivity.
     */
    fun handle(launch: Launch) {
        val activity = fragment.requireActivity() as PMActivity

        when (launch) {
            is Launch.Screen -> handleScreenLaunch(activity, launch)
            is Launch.Dialog -> handleDialogLaunch(launch)
            is Launch.Reincarnate -> {
                // The activity hands its mode back to the caller through a RESULT_CANCELED result
                // under "KEY_MODE". The cast needs the mode to be Parcelable at runtime. setResult
                // has to run before finish, or the result would not go back to the caller.
                val result = Intent()
                result.putExtra("KEY_MODE", launch.mode as Parcelable)
                activity.setResult(Activity.RESULT_CANCELED, result)
                activity.finish()
            }
            is Launch.SelfDestruct -> {
                // Finishes without setting a result, so the caller gets whatever result was set
                // before, which by default is RESULT_CANCELED.
                activity.finish()
            }
        }
    }

    /**
     * Every branch passes the same five pieces: an argument bundle or null, the screen class, an
     * optional data object, the editor fragment as target, and a request code. Each branch uses
     * its own request code, so the code tells which screen a result belongs to. Only
     * PriceSuggestion and MappPage open without a target or request code.
     */
    private fun handleScreenLaunch(activity: PMActivity, launch: Launch.Screen) {
        when (launch) {
            is Launch.Screen.EditDescription -> {
                activity.launchFragmentForResult(
                    bundleOf("MESSAGE" to launch.text),
                    DescriptionEditorFragment::class.java,
                    null,
                    fragment,
                    1652342321
                )
            }
            is Launch.Screen.CatalogSelection -> {
                // When catalog is null, department and category are set to null and an otherwise
                // empty container is sent.
                val catalog = launch.catalog
                val container = CategoryContainerInfo()
                container.department = catalog?.department?.id
                container.category = catalog?.category?.id
                // Sub-categories are only set when the catalog has them
                val subCategories = catalog?.subcategories?.map { it.id }
                if (subCategories != null) {
                    container.subCategories = subCategories
                }

                // The category container travels as the data object, not inside the bundle.
                activity.launchFragmentForResult(
                    bundleOf("MODE" to CategoriesViewModel.MODE.LISTING),
                    CategoriesFragment::class.java,
                    container,
                    fragment,
                    1618813341
                )
            }
            is Launch.Screen.Quantity -> {
                // Each MetaItem gets the same localized string for both constructor arguments, so
                // the two choices differ only by that text.
                val oneMetaItem = MetaItem(fragment.getString(R.string.one), fragment.getString(R.string.one))
                val multipleItem = MetaItem(fragment.getString(R.string.multiple), fragment.getString(R.string.multiple))

                val info = arrayListOf(oneMetaItem, multipleItem)

                // The preselected entry follows isMultiItem. For example, true preselects
                // "multiple" and false preselects "one".
                val metaPickerInfo = if (launch.isMultiItem) {
                    MetaItemPickerInfo(info, multipleItem)
                } else {
                    MetaItemPickerInfo(info, oneMetaItem)
                }

                // The mode is sent as the enum's ordinal Int. Reordering META_ITEM_MODES therefore
                // changes which mode the receiving screen decodes.
                activity.launchFragmentForResult(
                    bundleOf(
                        "META_ITEM_MODE" to MetaItemListViewFragment.META_ITEM_MODES.LISTING_QUANTITY_SELECTION_MODE.ordinal
                    ),
                    MetaItemListViewFragment::class.java,
                    metaPickerInfo,
                    fragment,
                    1618930208
                )
            }
            is Launch.Screen.Size -> {
                val subcategoryIds = launch.categoryId
                val sizeSystem = launch.sizeSystem
                // Null quantities stay null, and Gson turns a null list into the text "null" under
                // SELECTED_SIZES.
                val selectedSizes = launch.sizeQuantities?.map { it.toOld() }
                // isMultiItem is nullable, and null counts as single selection, the same as false.
                val multiSelection = launch.isMultiItem == true

                // Three cases choose the screen. Multi-item with no quantities opens
                // SizeTabsContainerFragment. Multi-item with at least one quantity opens
                // SizeAndAvailabilityFragment. Single selection always opens
                // SizeTabsContainerFragment, whatever the quantities.
                val fragmentClass = if (multiSelection) {
                    if (launch.sizeQuantities.isNullOrEmpty()) SizeTabsContainerFragment::class.java else SizeAndAvailabilityFragment::class.java
                } else {
                    SizeTabsContainerFragment::class.java
                }

                activity.launchFragmentForResult(
                    bundleOf(
                        "SELECTION_MODE" to multiSelection,
                        "CATEGORY_ID" to subcategoryIds,
                        "SIZE_SYSTEM" to sizeSystem,
                        "SELECTED_SIZES" to gson.toJson(selectedSizes)
                    ),
                    fragmentClass,
                    null,
                    fragment,
                    1618973449
                )
            }

            is Launch.Screen.Brand -> {
                activity.launchFragmentForResult(
                    bundleOf("SEARCH_MODE" to PMSearchFragment.MODE.BRAND_IN_LISTING_FLOW),
                    PMSearchFragment::class.java,
                    null,
                    fragment,
                    1619157337
                )
            }

            is Launch.Screen.Color -> {
                // Both color lists are copied into ArrayList instances, so the bundle holds a
                // concrete list type, and the picker always starts in multi-color mode.
                activity.launchFragmentForResult(
                    bundleOf(
                        "COLOR_PICKER_MODE" to ColorPickerMode.MULTI_COLOR,
                        "ALL_COLORS_LIST" to ArrayList(launch.allColors),
                        "SELECTED_COLORS_LIST" to ArrayList(launch.selectedColors)
                    ),
                    ColorPickerFragment::class.java,
                    null,
                    fragment,
                    1619159052
                )
            }

            is Launch.Screen.Condition -> {
                // The condition is sent as its server string. With no condition, null is passed,
                // so the picker starts with nothing selected.
                val selectedCondition = launch.condition?.toServerString()
                activity.launchFragmentForResult(
                    null,
                    ListingConditionPickerFragment::class.java,
                    NWTOptionsMetaData.getConditionMetaItemForListingFlow(selectedCondition),
                    fragment,
                    1619164477
                )
            }
            is Launch.Screen.StyleTags -> {
                // Tags are copied into an ArrayList only when present. Otherwise null is stored
                // under TAGS rather than an empty list.
                activity.launchFragmentForResult(
                    bundleOf("TAGS" to launch.styleTags?.let { ArrayList(it) }),
                    StyleTagsFragment::class.java,
                    null,
                    fragment,
                    1619171617
                )
            }
            is Launch.Screen.PriceSuggestion -> {
                // The old-model price suggestion response goes as the data object. This screen
                // opens without a target or request code.
                activity.launchFragment(
                    null,
                    SuggestedPriceListingFragment::class.java,
                    launch.response.toOld()
                )
            }
            is Launch.Screen.ShippingDiscount -> {
                // Discount options are turned into the old model before being bundled with the
                // selected id.
                val args = bundleOf(
                    "SHIPPING_DISCOUNT_ID" to launch.selectedId,
                    "SHIPPING_OPTIONS" to launch.discounts.toOld()
                )

                activity.launchFragmentForResult(
                    args,
                    ShippingDiscountFragment::class.java,
                    null,
                    fragment,
                    1619533546
                )
            }
            is Launch.Screen.AvailabilitySelection -> {
                // The initial status goes as its server string, or null when absent.
                val args = bundleOf(
                    "ARGS_SELECTED_AVAILABILITY" to launch.availability,
                    "ARGS_INITIAL_STATUS" to launch.initialStatus?.toServerString()
                )

                activity.launchFragmentForResult(
                    args,
                    AvailabilityFragment::class.java,
                    null,
                    fragment,
                    1619332513
                )
            }
            is Launch.Screen.MappPage -> {
                // Opens the page at launch.url as a plain screen, with no result expected by the
                // editor.
                activity.launchFragment(
                    bundleOf(
                        "URL" to launch.url,
                    ),
                    MappPageFragment::class.java,
                    null
                )
            }
            is Launch.Screen.Camera -> {
                // The capture mode is passed straight through under "MODE".
                activity.launchFragmentForResult(
                    bundleOf("MODE" to launch.mode),
                    MediaCaptureFragment::class.java,
                    null,
                    fragment,
                    1614590675
                )
            }
            is Launch.Screen.MyDrafts -> {
                activity.launchFragmentForResult(
                    null,
                    MyDraftsFragment::class.java,
                    null,
                    fragment,
                    1621336711
                )
            }
            is Launch.Screen.Crop -> {
                activity.launchFragmentForResult(
                    bundleOf(
                        "FILES" to launch.images,
                        "selected_video" to launch.pickedVideo,
                        "CREATION_MODE" to launch.mode,
                        "MAX_ALLOWED_IMAGES" to launch.maxAllowedImages
                    ),
                    CropMultiImageFragment::class.java,
                    null,
                    fragment,
                    1616579004
                )
            }
            is Launch.Screen.Filter -> {
                // Image editing always starts from ImageFilterType.ORIGINAL, whatever filter was
                // applied before.
                activity.launchFragmentForResult(
                    bundleOf(
                        "ORIGINAL_CROPPED_URI" to launch.imageUri,
                        "FILTER_TYPE" to ImageFilterType.ORIGINAL
                    ),
                    ImageEditorContainerFragment::class.java,
                    null,
                    fragment,
                    1617008903
                )
            }
            is Launch.Screen.PickCovershot -> {
                // The covershot picker receives the same image list that the crop screen gets
                // under "FILES".
                activity.launchFragmentForResult(
                    bundleOf("FILES" to launch.images),
                    CovershotPickerFragment::class.java,
                    null,
                    fragment,
                    1617015279
                )
            }
            is Launch.Screen.ReplaceVideo -> {
                // The list holds two entries in fixed order: the newly picked video first, then
                // the current one.
                activity.launchFragmentForResult(
                    bundleOf("videos" to arrayListOf(
                        launch.pickedVideo, launch.currentVideo
                    )),
                    ListingReplaceVideoFragment::class.java,
                    null,
                    fragment,
                    1617019280
                )
            }
            is Launch.Screen.VideoEdit -> {
                // The duration and URI come from the same video object, and FROM_GALLERY tells the
                // editor where the clip came from.
                activity.launchFragmentForResult(
                    bundleOf(
                        "MODE" to VideoMode.LISTING,
                        "VIDEO_DURATION" to launch.video.duration,
                        "VIDEO_URI" to launch.video.videoUri,
                        "LISTING_ID" to launch.listingId,
                        "FROM_GALLERY" to launch.fromGallery
                    ),
                    ListingVideoEditFragment::class.java,
                    null,
                    fragment,
                    1617076487
                )
            }
            is Launch.Screen.ImagePreview -> {
                activity.launchFragmentForResult(
                    bundleOf(
                        "POSITION" to launch.editPosition,
                        "IMAGE_INFO" to launch.image
                    ),
                    ImagePreviewFragment::class.java,
                    null,
                    fragment,
                    1617609257
                )
            }
            is Launch.Screen.VideoPreview -> {
                // Keys mix upper and lower case ("video" next to "LISTING_ID"). They have to match
                // exactly what the preview screen reads.
                activity.launchFragmentForResult(
                    bundleOf(
                        "MODE" to VideoMode.LISTING,
                        "POSITION" to launch.editPosition,
                        "video" to launch.previewVideo,
                        "LISTING_ID" to launch.listingId
                    ),
                    VideoPreviewFragment::class.java,
                    null,
                    fragment,
                    1617515113
                )
            }
            is Launch.Screen.Share -> {
                // The share mode goes under the same "KEY_MODE" key that Reincarnate uses for its
                // result intent.
                activity.launchFragmentForResult(
                    bundleOf(
                        "KEY_MODE" to launch.mode,
                    ),
                    ListingEditorShareFragment::class.java,
                    null,
                    fragment,
                    1619436684
                )
            }
            is Launch.Screen.CountryOfOriginSelection -> {
                // The current country of origin goes under a lower-case key so the picker can
                // preselect it.
                activity.launchFragmentForResult(
                    bundleOf(
                        "selected_country_of_origin" to launch.countryOfOrigin
                    ),
                    CountryOfOriginFragment::class.java,
                    null,
                    fragment,
                    1625145276
                )
            }
        }
    }

    /**
     * Looks up the activity again, so dialog requests get the same attachment and PMActivity
     * requirements as handle.
     */
    private fun handleDialogLaunch(launch: Launch.Dialog) {
        val activity = fragment.requireActivity() as PMActivity

        when (launch) {
            is Launch.Dialog.CategoryClearSizes -> {
                // The raw button code and the launch itself go to the view model, which decides
                // what clearing means. No tracking happens here.
                fragment.showConfirmationMessage(
                    activity.getString(launch.title),
                    activity.getString(launch.message)
                ) { _, which ->
                    viewModel.onCategoryClearDecision(which, launch)
                }
            }

            is Launch.Dialog.InventoryClearSizes -> {
                // Built like the category case, but routed to the inventory decision handler.
                fragment.showConfirmationMessage(
                    activity.getString(launch.title),
                    activity.getString(launch.message)
                ) { _, which ->
                    viewModel.onInventoryClearDecision(which, launch)
                }
            }

            is Launch.Dialog.InvalidSellingPrice -> {
                // Once the message auto-hides, the requested inventory status is set first, then
                // onNextClick runs. Swapping the two would let the next step see the old status.
                fragment.showAutoHideProgressDialogWithMessage(activity.getString(launch.message)) {
                    viewModel.setInventoryStatus(launch.updateStatus)
                    viewModel.onNextClick()
                }
            }

            is Launch.Dialog.PriceDrop -> {
                // The price drop screen opens as a full-screen dialog with its own request code,
                // carrying the current drop state and the listing price.
                activity.launchAsDialog(
                    bundleOf(
                        "PRICE_DROP_STATE" to launch.priceDrop,
                        "LISTING_PRICE" to launch.currentPrice
                    ),
                    PriceDropDialog::class.java,
                    null,
                    fragment,
                    1620732812,
                    PMFragment.FRAGMENT_DIALOG_TYPE.FRAGMENT_DIALOG_TYPE_FULLSCREEN
                )
            }

            is Launch.Dialog.ErrorRetrievingDiscounts -> {
                // After the message hides, the view model gets a failed discount result (false,
                // null).
                fragment.showAutoHideProgressDialogWithMessage(activity.getString(launch.message)) {
                    viewModel.onShippingDiscountResult(false, null)
                }
            }

            is Launch.Dialog.ListingPriceRequirementNotMet -> {
                val title = activity.getString(launch.title)
                val message = activity.getString(launch.message)

                // Reports the same failed discount result, but only after the user dismisses the
                // alert.
                fragment.showAlertMessage(title, message) {
                    viewModel.onShippingDiscountResult(false, null)
                }
            }

            is Launch.Dialog.CannotCopy -> {
                val title = activity.getString(launch.title)
                val message = activity.getString(launch.message)
                // Only the view is tracked, as a system error screen. The alert has no callback,
                // so dismissing it does nothing further.
                val tracking = Event.getScreenObject("system_error", "copy_listing_error")
                trackDialogView(tracking)
                fragment.showAlertMessage(title, message)
            }

            is Launch.Dialog.CopyListing -> {
                val title = activity.getString(launch.title)
                val message = activity.getString(launch.message)
                val positive = activity.getString(R.string.yes)
                val negative = activity.getString(R.string.cancel)
                // The same screen object is used for the view event and the click event, so both
                // count toward this popup.
                val tracking = Event.getScreenObject("popup", "copy_listing_confirmation")

                trackDialogView(tracking)

                // The negative label is "cancel" to match the button text. Only the positive
                // button triggers the copy; cancel is tracked and nothing else happens.
                fragment.showConfirmationMessage(title, message, positive, negative) { _, which ->
                    trackDialogClick(tracking, which, negative = "cancel")
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        viewModel.onCopyConfirmation()
                    }
                }
            }


            is Launch.Dialog.DeleteListing -> {
                val title = activity.getString(launch.title)
                val message = activity.getString(launch.message)

                fragment.showConfirmationMessage(title, message) { _, which ->
                    val details = Event.getActionObject("button", launch.tracking)
                    trackDialogClick(details, which)
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        viewModel.onDeleteConfirmation()
                    }
                }
            }

            is Launch.Dialog.CancelEdit -> {
                // Uses fixed strings rather than fields of the launch. The click is tracked before
                // the decision is forwarded, so a button code that trackDialogClick rejects stops
                // the call before onCancelEditDecision runs.
                val title = activity.getString(R.string.cancel)
                val message = activity.getString(R.string.cancel_edit_listing_message)
                val tracking = Event.getScreenObject("alert", "cancel_listing")
                trackDialogView(tracking)
                fragment.showConfirmationMessage(title, message) { _, which ->
                    trackDialogClick(tracking, which)
                    viewModel.onCancelEditDecision(which)
                }
            }
            is Launch.Dialog.Draft -> {
                // The draft choices appear as an action sheet dialog with no arguments.
                activity.launchAsDialog(
                    null,
                    SaveDraftDialogFragment::class.java,
                    null,
                    fragment,
                    1620626355,
                    PMFragment.FRAGMENT_DIALOG_TYPE.FRAGMENT_DIALOG_TYPE_ACTION_SHEET
                )
            }
            is Launch.Dialog.PrivateInfoDialog -> {
                // Opens with no arguments and no data, using Int.MIN_VALUE as the request code.
                activity.launchAsDialog(
                    null,
                    SellerPrivateInfoDialog::class.java,
                    null,
                    fragment,
                    Int.MIN_VALUE
                )
            }
            is Launch.Dialog.AlertDialog -> {
                // The title resource is optional. With none, an empty string is used, so the alert
                // still gets a non-null title.
                val title = launch.title?.let { title -> activity.getString(title) } ?: ""
                val message = activity.getString(launch.message)
                // The tracking resource is resolved to text and sent as the "content" property of
                // the view event, not shown to the user.
                val tracking = activity.getString(launch.tracking)

                val details = Event.getActionObject("alert", "error_listing")
                trackDialogView(details, eventPropertiesOf("content" to tracking))
                fragment.showAlertMessage(title, message)
            }
        }
    }

    /**
     * Sends a "view" event with the dialog's screen object and the fragment's screen info. Any
     * extra properties are merged into the fragment's screen properties; with none, the screen
     * properties go alone.
     */
    private fun trackDialogView(
        screenObject: Event.EventDetails,
        properties: EventProperties<String, Any>? = null
    ) {
        val eventScreenProperties = fragment.eventScreenProperties
        val eventScreenInfo = fragment.eventScreenInfo
        trackingManager.track(
            "view",
            screenObject,
            eventScreenInfo,
            properties?.let { eventScreenProperties.mergeWith(it) } ?: eventScreenProperties
        )
    }

    /**
     * Sends a "click" event whose action is the pressed button and whose screen is the dialog.
     * Only the positive and negative buttons are accepted: for example BUTTON_POSITIVE gives
     * button "yes" by default, and BUTTON_NEUTRAL throws an IllegalStateException through error().
     */
    private fun trackDialogClick(
        screenObject: Event.EventDetails,
        which: Int,
        positive: String = "yes",
        negative: String = "no",
    ) {
        val details = when (which) {
            DialogInterface.BUTTON_POSITIVE -> Event.getActionObject("button", positive)
            DialogInterface.BUTTON_NEGATIVE -> Event.getActionObject("button", negative)
            else -> error("Unknown click: $which")
        }

        // No extra properties go with clicks, unlike views, which carry the fragment's screen
        // properties.
        trackingManager.track(
            "click",
            details,
            screenObject,
            null
        )
    }
}
