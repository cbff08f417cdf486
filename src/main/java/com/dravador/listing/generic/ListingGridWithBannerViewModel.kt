/*
 * Drives a paged grid of listings with an optional promo banner, choosing which repository call to
 * make from the ListingGridMode read out of saved state. Construction fetches the first page right
 * away, sends Loading events around it, then publishes a Data or Empty UiModel through uiModel, or
 * sends a GridError event on failure. loadMore appends further pages to the current Data list
 * using its nextPageId cursor, and a single pagingJob ensures only one page request runs at a
 * time. Both paths write tracking values into the shared properties map, and Factory builds the
 * view model with repositories from the fragment's component.
 */
package com.dravador.listing.generic

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravador.application.PMApplicationSession
import com.dravador.application.di.FragmentComponent
import com.dravador.core.error.DravadorExceptionUtils
import com.dravador.core.string.Format
import com.dravador.core.string.StringOnly
import com.dravador.core.string.StringResOnly
import com.dravador.core.viewmodel.BaseViewModel
import com.dravador.core.viewmodel.UiEvent
import com.dravador.data.models.ListingsSuggestionContainer
import com.dravador.data_model.models.ListingsSuggestionPresentation
import com.dravador.repository.listing.ListingRepository
import com.dravador.repository.user.UserRepository
import com.dravador.ui.fragments.PMFragment
import com.dravador.utils.tracking.eventPropertiesOf
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ListingGridWithBannerViewModel(
    private val userRepository: UserRepository,
    private val listingRepository: ListingRepository,
    private val session: PMApplicationSession,
    handle: SavedStateHandle
) : BaseViewModel() {

    /**
     * Tracking properties filled in as data loads; content is set once in init from the mode,
     * while content_size is overwritten after every page.
     */
    val properties = eventPropertiesOf()
    /**
     * Holds the running loadMore coroutine, so a call made while it is still active is ignored.
     */
    private var pagingJob: Job? = null
    /**
     * Required argument: construction fails with IllegalArgumentException if the saved state has
     * no MODE entry, so the factory's default args must supply it.
     */
    val mode =
        handle.get<ListingGridMode>("MODE") ?: throw IllegalArgumentException("Value for \"MODE\" not present!!")


    /**
     * Only this class writes _uiModel; observers see it read-only through uiModel, and it stays
     * null until the first load produces a result.
     */
    private val _uiModel = MutableLiveData<UiModel>()
    val uiModel: LiveData<UiModel>
        get() = _uiModel

    init {
        // JustPicked has no content identifier, so it adds nothing; for MultiBrandDroppingSoon the
        // brands are joined with the default separator, so a list of A and B becomes "A, B".
        if (mode != ListingGridMode.JustPicked) {
            when (mode) {
                is ListingGridMode.BrandDroppingSoon -> properties["content"] = mode.brandId
                is ListingGridMode.MultiBrandDroppingSoon -> properties["content"] = mode.brandList.joinToString()
                is ListingGridMode.SimilarListings -> properties["content"] = mode.listingId
                else -> {}
            }
        }
        // The first page is requested as soon as the view model is created, with no page cursor.
        viewModelScope.launch {
            offerUiEvent(UiEvent.Loading())
            try {
                val response = when (mode) {
                    ListingGridMode.JustPicked -> userRepository.getJustPickedListings(session.requireUserId())
                    is ListingGridMode.BrandDroppingSoon -> listingRepository.getBrandDroppingSoonListings(
                        mode.brandId,
                        mode.departmentId
                    )
                    is ListingGridMode.MultiBrandDroppingSoon -> listingRepository.getMultiBrandDroppingSoonListings(
                        mode.filterModel
                    )
                    is ListingGridMode.SimilarListings -> listingRepository.getSimilarListing(
                        mode.listingId,
                        SIMILAR_LISTINGS_COUNT
                    )
                }
                // Loading is switched off before the result is inspected, so both the Data and
                // Empty outcomes appear without a spinner.
                offerUiEvent(UiEvent.Loading(false))
                val list = response.getData()
                val nextPageId = response.getNextPageMaxValue()
                // Only responses that are a ListingsSuggestionContainer carry presentation data;
                // for any other response, model is null, so the title falls back to
                // getInitialTitle and no banner or banner_name is set.
                val container = response as? ListingsSuggestionContainer
                val model: ListingsSuggestionPresentation? = container?.presentation
                properties["content_size"] = list.size
                model?.promoBanner?.name?.let { properties["banner_name"] = it }
                // A non-empty list becomes Data; the footer shows that more can load only when the
                // response returned a next page cursor.
                _uiModel.value = if (list.isNotEmpty()) {
                    val footerState = ListingFooterModel(nextPageId != null)
                    val title = model?.title?.let { title ->
                        StringOnly(title)
                    } ?: getInitialTitle()
                    UiModel.Data(list, title, model?.promoBanner, footerState, nextPageId)
                } else {
                    // Empty results get a title and description chosen per mode; the brand modes
                    // have no description, so the second value is null.
                    val typeErrors = when (mode) {
                        ListingGridMode.JustPicked -> StringResOnly(com.dravador.resources.R.string.no_listings_found) to
                                StringResOnly(com.dravador.resources.R.string.just_picked_no_listing_desc)
                        is ListingGridMode.BrandDroppingSoon, is ListingGridMode.MultiBrandDroppingSoon -> {
                            StringResOnly(com.dravador.resources.R.string.no_listings_available) to null
                        }
                        is ListingGridMode.SimilarListings -> throw IllegalStateException(
                            "" +
                                    "We should not get empty in this page if we had data in the previous page."
                        )
                    }
                    val title = model?.title?.let { title ->
                        StringOnly(title)
                    } ?: getInitialTitle()
                    UiModel.Empty(
                        title,
                        typeErrors.first,
                        typeErrors.second
                    )
                }
            } catch (e: Exception) {
                // Any failure clears loading and is converted into UI error data sent as a
                // GridError event; uiModel keeps its previous value, which is still null after a
                // failed first load.
                offerUiEvent(UiEvent.Loading(false))
                offerUiEvent(GridError(DravadorExceptionUtils.toUiErrorData(DravadorExceptionUtils.toDravadorException(e))))
            }
        }
    }

    /**
     * Fallback title used when the response has no presentation title; MultiBrandDroppingSoon uses
     * the joined brand names instead of a string resource.
     */
    fun getInitialTitle(): Format {
        return when (mode) {
            is ListingGridMode.BrandDroppingSoon -> StringResOnly(com.dravador.resources.R.string.new_items_drop_soon)
            ListingGridMode.JustPicked -> StringResOnly(com.dravador.resources.R.string.just_picked_for_you)
            is ListingGridMode.MultiBrandDroppingSoon -> StringOnly(mode.brandList.joinToString())
            is ListingGridMode.SimilarListings -> StringResOnly(com.dravador.resources.R.string.similar_items)
        }
    }

    /**
     * Appends the next page to the current Data list. It does nothing unless uiModel holds Data
     * with a non-null nextPageId and no earlier paging job is still active, so repeated scroll
     * triggers produce only one request.
     */
    fun loadMore() {
        val currentState = uiModel.value as? UiModel.Data
        if (currentState?.nextPageId != null && !(pagingJob?.isActive ?: false)) {
            pagingJob = viewModelScope.launch {
                try {
                    // The list is copied into a new mutable list, so the previously published Data
                    // instance is never changed in place.
                    val oldList = checkNotNull(uiModel.value) { "Value in LiveData ($uiModel) is null" }.let {
                        (it as UiModel.Data).list
                    }.toMutableList()

                    val response = when (mode) {
                        ListingGridMode.JustPicked -> userRepository.getJustPickedListings(
                            session.requireUserId(),
                            currentState.nextPageId
                        )
                        is ListingGridMode.BrandDroppingSoon -> listingRepository.getBrandDroppingSoonListings(
                            mode.brandId,
                            mode.departmentId,
                            currentState.nextPageId
                        )
                        is ListingGridMode.MultiBrandDroppingSoon -> listingRepository.getMultiBrandDroppingSoonListings(
                            mode.filterModel,
                            currentState.nextPageId
                        )
                        is ListingGridMode.SimilarListings -> listingRepository.getSimilarListing(
                            mode.listingId,
                            SIMILAR_LISTINGS_COUNT,
                            currentState.nextPageId
                        )
                    }
                    // For example, 40 shown items plus 20 fetched yield 60, which is then recorded
                    // as content_size.
                    oldList.addAll(response.getData())
                    val newNextPageId = response.getNextPageMaxValue()
                    // A null cursor from this page puts the footer in its end state and also makes
                    // later loadMore calls do nothing.
                    val footerState = ListingFooterModel((newNextPageId != null))
                    val container = response as? ListingsSuggestionContainer
                    val model: ListingsSuggestionPresentation? = container?.presentation
                    properties["content_size"] = oldList.size
                    // Title and banner come from the latest page only, so a page without
                    // presentation resets them to the fallback title and no banner.
                    val title = model?.title?.let { title -> StringOnly(title) } ?: getInitialTitle()
                    _uiModel.value =
                        UiModel.Data(oldList, title, model?.promoBanner, footerState, newNextPageId)
                } catch (e: Exception) {
                    // On failure the current Data is left untouched, keeping its cursor, and the
                    // error carries a footer with more-to-load set to true, so a later loadMore
                    // retries the same page.
                    val error = GridError(
                        DravadorExceptionUtils.toUiErrorData(DravadorExceptionUtils.toDravadorException(e)),
                        ListingFooterModel(true)
                    )
                    offerUiEvent(error)
                }
            }
        }
    }

    /**
     * True once the first load has produced Data or Empty; it stays false while loading and after
     * a first-load failure, because errors are sent as events rather than stored as a UiModel.
     */
    fun isDataAvailable(): Boolean {
        return when (uiModel.value) {
            is UiModel.Data, is UiModel.Empty -> true
            else -> false
        }
    }

    class Factory(
        private val fragment: PMFragment,
        private val session: PMApplicationSession,
        defaultArgs: Bundle
    ) : AbstractSavedStateViewModelFactory(fragment, defaultArgs) {
        /**
         * Repositories are taken from the fragment's component at creation time, while the
         * SavedStateHandle carries the defaultArgs Bundle that must contain MODE.
         */
        override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
            if (modelClass.isAssignableFrom(ListingGridWithBannerViewModel::class.java)) {
                val fragmentComponent: FragmentComponent = fragment.fragmentComponent
                return ListingGridWithBannerViewModel(
                    fragmentComponent.userRepository,
                    fragmentComponent.listingRepository,
                    session,
                    handle
                ) as T
            }
            throw IllegalArgumentException("Unknown ViewModel Class ${modelClass.simpleName}")
        }

    }

    companion object {
        /**
         * Page size sent with every similar-listings request, including later pages; the other
         * modes send no count.
         */
        private const val SIMILAR_LISTINGS_COUNT = 40
    }
}
