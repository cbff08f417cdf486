/*
 * Maps listing summaries to grid UI models, builds the toolbar title for category and color
 * searches, sends impression and click tracking, and deletes a saved search once the user
 * confirms. The listing mapper reads shared state: both domains, the user id, two feature flags
 * and the end-of-search header fields. Each mapped listing reflects whatever those fields hold at
 * the time it is mapped. Tracking and navigation are sent as UI events through offerUiEvent rather
 * than returned. Deletion reads the search hash from uiData, calls the repository inside
 * viewModelScope, and then either refreshes bookmark data or emits an error event.
 */
package com.dravador.search.results.ui

import androidx.lifecycle.viewModelScope
import com.dravador.core.error.toDravadorException
import com.dravador.core.error.toUiErrorData
import com.dravador.core.string.Format
import com.dravador.core.string.StringResArgs
import com.dravador.core.string.StringResOnly
import com.dravador.core.viewmodel.BaseViewModel
import com.dravador.core.viewmodel.UiEvent
import com.dravador.local.data.store.session.SessionStore
import com.dravador.models.domains.Domain
import com.dravador.models.listing.condition.ListingCondition
import com.dravador.models.listing.inventory.isAvailable
import com.dravador.models.listing.size.getSizeSetForDisplay
import com.dravador.models.listing.summary.ListingSummary
import com.dravador.repository.catalog.CatalogRepository
import com.dravador.repository.v2.search.SearchRepository
import com.dravador.resources.R
import com.dravador.search.results.model.SearchListingSummaryUiModel
import com.dravador.social.SocialInteraction
import com.dravador.tracking.impression.ImpressionTrackingData
import com.dravador.utils.asWholeNumber
import com.dravador.utils.isZero
import com.dravador.utils.tracking.Event
import com.dravador.utils.tracking.EventProperties
import com.dravador.utils.tracking.ImpressionData
import com.dravador.utils.tracking.TrackingData
import com.dravador.utils.tracking.eventPropertiesOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class SearchResultsViewModel
constructor(
    private val catalogRepository: CatalogRepository,
    private val sessionStore: SessionStore,
    private val searchRepository: SearchRepository
) : BaseViewModel(), SocialInteraction {

    // When true, every mapped listing carries "relevance_results" as searchIdTrackingInfo; when
    // false, that field is null.
    private var endOfSearch: Boolean = false
    // Index of the end-of-search header in the results list, or null when there is no header; it
    // shifts endOfSearchPosition for mapped listings.
    private var endOfSearchHeaderIndex: Int? = null
    // Price formatting uses only homeDomain, while size display uses both this and viewingDomain.
    private val homeDomain: Domain
    private var viewingDomain: Domain?
    private val userId: String?
    private val isShippingDiscountGridViewHighlightEnabled: Boolean
    // The video drawable shows only when this flag is on and the listing has at least one video.
    private val isListingVideoHighlightEnabled: Boolean
    private val scope: CoroutineScope
    val uiData: StateFlow<SearchResultsUiData>

    // Builds one grid cell model from this summary, pairing the summary's own fields with view
    // model state such as domains, flags and header index; the raw summary is kept in the model as
    // summary.
    private fun ListingSummary.toSearchListingSummaryUiModel(
        itemPosition: Int
    ): SearchListingSummaryUiModel {
        // The display size is resolved against the home and viewing domains, then wrapped in the
        // size label string.
        val listingSize: String =
            getSizeSetForDisplay(
                displaySize,
                homeDomain,
                viewingDomain,
            )
        val listingSizeMessage = StringResArgs(R.string.size_label, listingSize)
        // Copied into a local because a mutable property cannot be smart-cast after the null
        // check. Example: with the header at index 10, item 12 gets endOfSearchPosition 12 - 10 -
        // 1 = 1.
        val positionOffset = endOfSearchHeaderIndex
        return SearchListingSummaryUiModel(
            id = id,
            listerId = creatorId,
            title = title,
            price = price.asWholeNumber(homeDomain),
            creatorUserName = StringResArgs(R.string.by_label_format, creatorUserName),
            originalPrice = originalPrice.asWholeNumber(homeDomain),
            coverShotSmall = covershot.uriSmall,
            coverShotLarge = covershot.uriLarge ?: covershot.uri,
            listingSize = listingSizeMessage,
            isPoshPassEligible = isPoshPassEligible,
            callerHasLiked = callerHasLiked,
            isAvailable = inventory.isAvailable,
            availabilityInfo = inventory.status.name,
            futureAvailableDate = makeAvailableAt,
            listingStatus = inventory.status,
            listingCondition =
                if (ListingCondition.NEW_WITH_TAGS == condition) {
                    // Only new-with-tags, retail and wholesale conditions get a label; every other
                    // condition yields null.
                    StringResOnly(R.string.nwt)
                } else if (ListingCondition.RETAIL == condition) {
                    StringResOnly(R.string.boutique)
                } else if (ListingCondition.WHOLE_SALE == condition) {
                    StringResOnly(R.string.wholesale)
                } else null,
            inBundle = inBundle,
            userId = this@SearchResultsViewModel.userId,
            showFreeShippingStar =
                isShippingDiscountGridViewHighlightEnabled &&
                    inventory.isAvailable &&
                    shippingDiscountType != null,
            shippingDiscountType = shippingDiscountType,
            showVideoDrawable = isListingVideoHighlightEnabled && !videos.isNullOrEmpty(),
            likes = aggregates.likes,
            isPriceDrop = isZero(originalPrice),
            itemPosition = itemPosition,
            // Position counted from the end-of-search header, when there is one
            endOfSearchPosition =
                if (positionOffset != null) itemPosition - positionOffset - 1 else itemPosition,
            searchIdTrackingInfo = "relevance_results".takeIf { endOfSearch },
            trackingCookie = promotionContext?.trackingInfo,
            summary = this
        )
    }

    // Wraps its arguments into TrackingData in the same order; properties and the target object
    // default to null.
    private fun track(
        verb: String,
        directObject: Event.EventDetails,
        properties: EventProperties<String, Any>? = null,
        on: Event.EventDetails? = null
    ): TrackingData {
        return TrackingData(
            verb,
            directObject,
            properties,
            on
        )
    }

    // Emits an "observe" impression on the listing image carrying the listing id, unit position
    // and lister id.
    fun trackImpression(item: ImpressionTrackingData) {
        val properties =
            eventPropertiesOf(
                "listing_id" to item.listingId,
                "unit_position" to item.position,
                "lister_id" to item.userId
            )
        // The promoted tracking info is added only for promoted listings, meaning those with a
        // non-null promotionId.
        item.promotionId?.let { properties["promoted_listing_tracking_info"] = it }

        val on = Event.getActionObject("image", "listing")
        offerUiEvent(ImpressionData("observe", on, properties))
    }

    // Title for category and color searches; other search triggers have none.
    private suspend fun getSearchTitle(): ToolbarTitle? {
        // Only the "ct" and "clr" triggers produce a title; every other trigger returns null.
        val searchTrigger = getListingMode().searchTrigger
        return if (searchTrigger == "ct") {
            // An empty but non-null category list means the department names the title. A null
            // list falls to the else branch, where the missing first category gives "all
            // categories".
            if (searchPayload().queryAndFacetFiltersPayload?.category?.isEmpty() == true) {
                val departmentId =
                    searchPayload()
                        .queryAndFacetFiltersPayload
                        ?.department
                        ?.firstOrNull()
                if (departmentId == null) {
                    StringResOnly(R.string.all_categories).let { ToolbarTitle.TextTitle(it) }
                } else {
                    // If the department is not found, its name becomes an empty string inside the
                    // filter label.
                    val filterLabel: Format =
                        StringResArgs(
                            R.string.filter_label,
                            catalogRepository.getDepartmentById(departmentId)?.name.orEmpty()
                        )
                    ToolbarTitle.TextTitle(filterLabel)
                }
            } else {
                val categoryId =
                    searchPayload()
                        .queryAndFacetFiltersPayload
                        ?.category
                        ?.firstOrNull()
                if (categoryId == null) {
                    StringResOnly(R.string.all_categories).let { ToolbarTitle.TextTitle(it) }
                } else {
                    val filterLabel: Format =
                        StringResArgs(
                            R.string.filter_label,
                            catalogRepository.getCategoryFromId(categoryId)?.canonicalName.orEmpty()
                        )
                    ToolbarTitle.TextTitle(filterLabel)
                }
            }
        } else if (searchTrigger == "clr") {
            // An empty color list gives "all colors". Otherwise each color name is paired with its
            // catalog message id, which is null when the catalog has no match. requireNotNull
            // throws if the color list is null.
            if (searchPayload().queryAndFacetFiltersPayload?.color?.isEmpty() == true) {
                StringResOnly(R.string.all_colors).let { ToolbarTitle.TextTitle(it) }
            } else
                requireNotNull(searchPayload().queryAndFacetFiltersPayload?.color)
                    .map { colorName ->
                        colorName to catalogRepository.getColorFromName(colorName)?.messageId
                    }
                    .let { ToolbarTitle.ColorTitle(it) }
        } else {
            null
        }
    }

    // DELETE removes the saved search, and BOOKMARK tracks the manage-searches click and then
    // opens saved searches; any other type does nothing.
    internal fun handleRightButtonConfirmationClick(type: ActionType) {
        when (type) {
            ActionType.DELETE -> {
                handleDelete()
            }
            ActionType.BOOKMARK -> {
                val on = Event.getScreenObject("alert", "limit_reached")
                val directObject = Event.getActionObject("button", "manage_searches")
                // The click is tracked before the navigation event is offered.
                offerUiEvent(TrackingData("click", directObject, null, on))

                offerUiEvent(SearchListingSummaryUiEvents.LaunchMySavedSearch)
            }
            else -> {}
        }
    }

    // Requires uiData to hold the Data state, because the cast fails for any other state.
    private fun getHashId(): String? {
        return (uiData.value as SearchResultsUiData.Data).searchHashId
    }

    private fun handleDelete() {
        // With no hash id, nothing is deleted and no event is emitted.
        getHashId()?.let { hashId ->
            viewModelScope.launch {
                try {
                    // Deletes the search for the logged-in user's id. If this call throws,
                    // tracking and the refresh are skipped.
                    searchRepository.deleteExplicitSearch(
                        sessionStore.loggedInUser().id,
                        hashId
                    )
                    // Tracking and the bookmark refresh run only after the delete call returns
                    // successfully.
                    val on = Event.getScreenObject("alert", "delete_saved_search_confirmation")
                    val directObject = Event.getActionObject("button", "delete")
                    offerUiEvent(TrackingData("click", directObject, null, on))
                    updateBookMarkData()
                } catch (e: Exception) {
                    // Any exception is converted to UI error data and emitted as an error event,
                    // so no failure escapes the coroutine.
                    val error = e.toDravadorException().toUiErrorData()
                    offerUiEvent(UiEvent.Error(error))
                }
            }
        }
    }
}
