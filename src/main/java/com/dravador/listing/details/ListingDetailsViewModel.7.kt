/*
 * Drives a listing details screen: the listing is read from a SavedStateHandle LiveData, and user
 * actions become one-shot Event values on two streams, one for launching other flows (size picker,
 * checkout, offer) and one for in-screen updates (loading, error, finish, comment removal). Most
 * methods read the listing through getListingDetails, which throws when the saved state holds no
 * container, so they may only be called once that data has been stored. Size handling picks
 * between a size selector and a search dialog from the category's size sets. Comment deletion runs
 * in viewModelScope and, after the repository call succeeds, edits the cached listing in place.
 */
package com.dravador.listing.details

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.dravador.application.PMApplicationSession
import com.dravador.core.Event
import com.dravador.core.error.AlertType
import com.dravador.core.error.UiErrorData
import com.dravador.core.error.toDravadorException
import com.dravador.core.error.toUiErrorData
import com.dravador.core.string.StringResOnly
import com.dravador.data.meta.MySizePickerInfo
import com.dravador.data.models.Domain
import com.dravador.data.models.ListingDetails
import com.dravador.data.models.ListingDetailsContainer
import com.dravador.data.models.PMSizeItem
import com.dravador.db.DbApi
import com.dravador.repository.listing.ListingRepository
import com.dravador.utils.ListingsFilterUtils
import com.dravador.utils.getFormattedDisplay
import com.dravador.utils.getWholeNumberDisplay
import com.dravador.utils.tracking.EventProperties
import kotlinx.coroutines.launch

class ListingDetailsViewModel(
    savedStateHandle: SavedStateHandle,
    internal val listingRepository: ListingRepository,
    private val session: PMApplicationSession,
    private val homeDomain: Domain,
) : ViewModel() {

    /**
     * Used only to turn the JSON size model from the action-code handleCheckoutFlow into a
     * PMSizeItem.
     */
    private val gson = Gson()

    /**
     * Wrapped in Event so an observer can consume each action once.
     */
    private val _listingDetailsUiActions: MutableLiveData<Event<ListingDetailUiModel>> = MutableLiveData()
    val listingDetailsUiActions: LiveData<Event<ListingDetailUiModel>> = _listingDetailsUiActions

    private val _launchActions: MutableLiveData<Event<LaunchActions>> = MutableLiveData()
    val launchActions: LiveData<Event<LaunchActions>> = _launchActions

    /**
     * Backed by the saved state under LISTING_DETAILS_UI_DATA, so the listing and moderation data
     * survive process recreation.
     */
    private val listingDetailsUiData: LiveData<ListingDetailsData> =
        savedStateHandle.getLiveData<ListingDetailsData>(LISTING_DETAILS_UI_DATA)

    private fun getListingDetailsContainer(): ListingDetailsContainer {
        return listingDetailsUiData.value?.containerData ?: throw IllegalArgumentException("Required value was null.")
    }

    private fun getModerationData(): ModerationData {
        return listingDetailsUiData.value?.moderationData ?: throw IllegalArgumentException("Required value was null.")
    }

    /**
     * Chooses a launch action. An empty categoryId, no size sets, or an empty scrubbed list gives
     * a plain search dialog. More than one set, or one set with at least two scrubbed sizes, gives
     * the selector. One set with exactly one scrubbed size gives the dialog with that size.
     */
    fun launchSizePicker(sizes: ArrayList<String>?) {
        val listingDetails = getListingDetails()
        val listingCategoryId = listingDetails.categoryId
        if (listingCategoryId.isEmpty()) {
            _launchActions.value =
                Event(LaunchActions.SearchForSizeDialog(listing = listingDetails, sizes = null, inStock = false))
        } else {
            // Only the emptiness of the caller's sizes matters: a non-empty list goes to the else
            // branch, which opens the dialog with inStock true and no sizes.
            if (sizes.isNullOrEmpty()) {
                val category = listingDetails.category
                val myPickerInfo = MySizePickerInfo()
                myPickerInfo.currentCategory = category
                myPickerInfo.setDepartment(listingDetails.department)
                // Size sets come from the local database for this category in the home domain's
                // default size system.
                myPickerInfo.sizeSets = DbApi.getAllSizeSetsAndSizesForCategory(category.id, homeDomain.defaultSizeSystem)
                val sizeSets = myPickerInfo.sizeSets
                if (sizeSets.isNullOrEmpty()) {
                    _launchActions.value =
                        Event(
                            LaunchActions.SearchForSizeDialog(
                                listing = listingDetails,
                                sizes = null,
                                inStock = false
                            )
                        )
                } else {
                    // With several sets, each set's sizes are replaced in place by the scrubbed
                    // list before myPickerInfo is handed to the selector.
                    if (sizeSets.size > 1) {
                        sizeSets.forEach {
                            it.sizes = ListingsFilterUtils.getScrubbedSizeList(it.sizes, null)
                        }
                        _launchActions.value = Event(LaunchActions.SizeSelector(listing = listingDetails, myPickerInfo))
                    } else {
                        val sizeSet = sizeSets[0]
                        val scrubbedSizes = ListingsFilterUtils.getScrubbedSizeList(sizeSet.sizes, null)
                        if (scrubbedSizes.isNullOrEmpty()) {
                            _launchActions.value = Event(
                                LaunchActions.SearchForSizeDialog(
                                    listing = listingDetails,
                                    sizes = null,
                                    inStock = false
                                )
                            )
                        } else {
                            // Example: scrubbing leaves two sizes, so the set keeps them and the
                            // selector opens; if it leaves one, that single-item list goes to the
                            // dialog.
                            if (scrubbedSizes.size > 1) {
                                sizeSet.sizes = scrubbedSizes
                                _launchActions.value =
                                    Event(LaunchActions.SizeSelector(listing = listingDetails, myPickerInfo))
                            } else {
                                _launchActions.value = Event(
                                    LaunchActions.SearchForSizeDialog(
                                        listing = listingDetails,
                                        sizes = scrubbedSizes,
                                        inStock = false
                                    )
                                )
                            }
                        }
                    }
                }
            } else {
                _launchActions.value =
                    Event(LaunchActions.SearchForSizeDialog(listing = listingDetails, sizes = null, inStock = true))
            }
        }
    }

    /**
     * Returns (current price, original price) as whole-number strings for the home domain; either
     * side is null when that money field is null.
     */
    fun getPriceDetails(): Pair<String?, String?> {
        val listingDetails = getListingDetails()
        val priceDisplay = listingDetails.priceMoney?.getWholeNumberDisplay(homeDomain)
        val origPriceDisplay = listingDetails.originalPriceMoney?.getWholeNumberDisplay(homeDomain)
        return Pair(priceDisplay, origPriceDisplay)
    }

    fun deleteListingFromNotification(listingId: String) {
        // Safe calls mean that with no loaded listing nothing happens, instead of the throw that
        // getListingDetails would raise.
        if (listingId == listingDetailsUiData.value?.containerData?.data?.idAsString) {
            _listingDetailsUiActions.value = Event(ListingDetailUiModel.Finish)
        }
    }

    /**
     * The listing fields are added only when a container is loaded, while content and
     * buy_now_disabled are always present.
     */
    fun getTrackingProperties(): EventProperties<String, Any> {
        val container = listingDetailsUiData.value?.containerData
        val properties = EventProperties<String, Any>()
        if (container != null) {
            val listing = container.data
            properties.put("listing_id", listing.idAsString)
            properties.put("lister_id", listing.userId)
            properties.put("buyer_id", session.requireUserId())
            val priceTxt = listing.priceMoney?.getFormattedDisplay(homeDomain)
            // listing_price is omitted when there is no price, since a null is never stored.
            if (priceTxt != null) properties.put("listing_price", priceTxt)
            if (listing.isPoshPassEligible) {
                properties.put("posh_pass_eligible", "true")
            }
            val promo = container.presentation?.promoBanner
            if (promo != null) {
                properties.put("banner_name", promo.name)
            }
            val inventoryStatus = listing.inventory.status
            properties.put("inventory_status", inventoryStatus)
        }
        if (isGooglePayEnabled()) {
            properties.put("content", "buy_android_pay")
        } else {
            properties.put("content", "buy_now")
        }
        properties.put("buy_now_disabled", isBuyNowDisabled())
        return properties
    }

    fun isMyListing(): Boolean {
        // True when the signed-in user is the lister.
        return session.requireUserId() == getListingDetails().userId
    }

    fun handleCheckoutFlow(sizeItem: PMSizeItem) {
        val listingDetails = getListingDetails()
        // When buy now is disabled, handleBuyNowDisabled supplies the event instead of the
        // checkout launch.
        val launchData: Event<LaunchActions> = if (isBuyNowDisabled()) {
            handleBuyNowDisabled(listingDetails, sizeItem)
        } else {
            Event(
                LaunchActions.CheckOutFlow(
                    listing = getListingDetails(),
                    sizeId = sizeItem.id
                )
            )
        }
        // postValue hands the value to the main thread, so this can be called off it, but values
        // posted before delivery overwrite each other and only the last one arrives.
        _launchActions.postValue(launchData)
    }

    fun handleOfferFlow(sizeItem: PMSizeItem) {
        _launchActions.postValue(Event(LaunchActions.OfferFlow(getListingDetails(), sizeItem)))
    }

    private fun getListingDetails(): ListingDetails {
        return listingDetailsUiData.value?.containerData?.data
            ?: throw IllegalArgumentException("Required value was null.")
    }

    /**
     * Any other action code is ignored; for 111, modelString must be the Gson JSON of a
     * PMSizeItem.
     */
    fun handleCheckoutFlow(action: Int, modelString: String?) {
        // A size was picked: relaunch the size search with the chosen size
        if (action == 111) {
            launchSizeSearch(gson.fromJson(modelString, PMSizeItem::class.java))
        }
    }

    fun deleteComment(commentId: String, adapterIndex: Int, commentIndex: Int) {
        // The loading event is set first, on the calling thread, before the network work starts.
        _listingDetailsUiActions.value = Event(
            ListingDetailUiModel.ShowLoading(
                StringResOnly(
                    com.dravador.resources.R.string.delete
                )
            )
        )
        // viewModelScope runs on the main dispatcher, so setting value inside the coroutine is
        // allowed.
        viewModelScope.launch {
            try {
                listingRepository.deleteComment(requireNotNull(getListingDetails().idAsString), commentId)
                // commentIndex addresses the listing's own comment list, while adapterIndex is
                // only passed back in CommentDeleted for the view to use.
                requireNotNull(getListingDetails().comments).removeAt(commentIndex)
                // The cached comment count is lowered by one to match the removed item, with no
                // call to refresh it.
                requireNotNull(getListingDetails().aggregates).comments--
                _listingDetailsUiActions.value = Event(ListingDetailUiModel.CommentDeleted(adapterIndex))
            } catch (e: Exception) {
                // Any exception from the steps above, including a failed removal after the server
                // call has succeeded, is turned into a cancellable alert that uses the
                // delete-failed message.
                val exception = e.toDravadorException()
                val uiErrorData: UiErrorData = exception.toUiErrorData(
                    AlertType.CANCELLABLE,
                    errorMessage = StringResOnly(com.dravador.resources.R.string.error_listing_delete)
                )
                _listingDetailsUiActions.value = Event(ListingDetailUiModel.Error(uiErrorData))
            }
        }
    }
}
