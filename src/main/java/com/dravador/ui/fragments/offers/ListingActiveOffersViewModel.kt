/*
 * Loads a listing's summary and its first page of active offers, then pages in more offers, and
 * publishes each stage as a ListingActiveOffersUIModel through one LiveData. The first load runs
 * at construction and again on refresh. Both repository calls run concurrently, and the state
 * becomes FreshData only after both succeed, otherwise Error. Loading more reads the data
 * currently published, appends the next page to a copy and publishes PaginatedData, or
 * PaginatedError that keeps the existing offers. nextPageId holds the cursor from the latest
 * successful response.
 */
package com.dravador.ui.fragments.offers

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravador.app.R
import com.dravador.core.error.toDravadorException
import com.dravador.core.error.toUiErrorData
import com.dravador.core.string.StringResOnly
import com.dravador.repository.listing.ListingRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ListingActiveOffersViewModel(
    val listingId: String,
    private val listingRepository: ListingRepository,
    private val ioDispatcher: CoroutineDispatcher,
) : ViewModel() {
    private val _listingActiveOfferLiveData = MutableLiveData<ListingActiveOffersUIModel>()
    val listingActiveOfferLiveData = _listingActiveOfferLiveData as LiveData<ListingActiveOffersUIModel>
    /**
     * Set from meta.next_max_id inside withContext(ioDispatcher), so it is written off the main
     * thread, and it keeps its old value when a request throws.
     */
    var nextPageId: String? = null
        private set

    init {
        getActiveOffersForListing()
    }

    private fun getActiveOffersForListing() {
        viewModelScope.launch {
            // Publishing Loading on the main thread replaces any earlier data, so a
            // loadMoreActiveOffers call made during the reload finds no data and does nothing.
            _listingActiveOfferLiveData.value = ListingActiveOffersUIModel.Loading

            _listingActiveOfferLiveData.value = withContext(ioDispatcher) {
                try {
                    // Both requests start before either is awaited, so they run concurrently; an
                    // exception from either await lands in the catch below.
                    val listingSummaryAsync = viewModelScope.async { listingRepository.getListingSummary(listingId) }
                    val activeOfferAsync = viewModelScope.async { listingRepository.getActiveOffersForListing(listingId) }
                    val listingSummary = listingSummaryAsync.await()
                    val activeOffers = activeOfferAsync.await()
                    nextPageId = activeOffers.meta.next_max_id

                    ListingActiveOffersUIModel.FreshData(
                        ActiveOffersUIData(activeOffers = activeOffers.data, listingSummary = listingSummary, nextPageId = activeOffers.meta.next_max_id),
                    )
                } catch (e: Exception) {
                    // Any failure of the full load replaces the state with Error, so offers loaded
                    // earlier are no longer published.
                    ListingActiveOffersUIModel.Error(e.toDravadorException().toUiErrorData(titleFormat = StringResOnly(R.string.error)))
                }
            }
        }
    }

    fun refresh() {
        getActiveOffersForListing()
    }

    fun loadMoreActiveOffers(nextPageId: String) {
        viewModelScope.launch {
            // The current state must carry data; during Loading or after Error there is no list to
            // add a page to, so nothing is requested.
            val activeOffers = getData(listingActiveOfferLiveData) ?: return@launch
            _listingActiveOfferLiveData.value = withContext(ioDispatcher) {
                try {
                    val responseWrapper = listingRepository.getActiveOffersForListing(listingId, nextPageId)
                    // Appends to a copy, so the list held by the published state is never changed
                    // off the main thread.
                    val offers = ArrayList(activeOffers.activeOffers).apply { addAll(responseWrapper.data) }
                    val newNextPageId = responseWrapper.meta.next_max_id
                    this@ListingActiveOffersViewModel.nextPageId = newNextPageId

                    ListingActiveOffersUIModel.PaginatedData(
                        data = ActiveOffersUIData(
                            activeOffers = offers,
                            listingSummary = activeOffers.listingSummary,
                            nextPageId = newNextPageId
                        ),
                    )
                } catch (e: Exception) {
                    // The offers already shown are kept, and the UI data's nextPageId is null
                    // while the view model's property is unchanged; for example, with 20 offers
                    // loaded and a failed page request, PaginatedError still carries those 20
                    // offers.
                    val data = ActiveOffersUIData(
                        activeOffers = activeOffers.activeOffers,
                        listingSummary = activeOffers.listingSummary,
                        nextPageId = null
                    )
                    ListingActiveOffersUIModel.PaginatedError(
                        e.toDravadorException().toUiErrorData(titleFormat = StringResOnly(R.string.error)),
                        data = data
                    )
                }
            }
        }
    }

    /**
     * Returns the data carried by the current state; Loading falls through to else and yields
     * null, as Error does.
     */
    private fun getData(liveData: LiveData<ListingActiveOffersUIModel>): ActiveOffersUIData? {
        val currentValue = liveData.value
        return when (currentValue) {
            is ListingActiveOffersUIModel.Error -> null

            is ListingActiveOffersUIModel.FreshData -> currentValue.data
            is ListingActiveOffersUIModel.PaginatedData -> currentValue.data
            is ListingActiveOffersUIModel.PaginatedError -> currentValue.data
            else -> null
        }
    }
}
