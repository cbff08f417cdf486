/*
 * Loads the buyer's liked listings for a seller's bundle through the repository and publishes each
 * outcome as a UiModel on LiveData, with facet results sent as one-shot UiEvents. Construction
 * starts the first load right away. refresh and loadFiltered replace the list: they emit Loading,
 * then FreshData, Empty or Error. loadMore adds a page without emitting Loading. Every list load
 * rewrites nextPageId, and the fragment reads isLoadingLikes to avoid overlapping page requests.
 */
package com.dravador.ui.fragments.bundle

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dravador.app.R
import com.dravador.core.error.DravadorExceptionUtils
import com.dravador.core.error.toUiErrorData
import com.dravador.core.string.StringResOnly
import com.dravador.core.viewmodel.BaseViewModel
import com.dravador.core.viewmodel.UiEvent
import com.dravador.data_model.models.Facets
import com.dravador.repository.bundle.BundleRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A null bundleId is sent to the repository as an empty string through orEmpty in every call.
 */
class PoshBundleLikesViewModel(
    private val bundleRepository: BundleRepository,
    val sellerId: String,
    val buyerId: String,
    val bundleId: String?,
    val sellerUsername: String,
    val buyerUsername: String,
    val isSeller: Boolean,
    firstSearchString: String,
    private val ioDispatcher: CoroutineDispatcher
) : BaseViewModel() {

    /**
     * Written only from viewModelScope coroutines after withContext returns, so observers get
     * values on the scope's main dispatcher.
     */
    private val _liveData = MutableLiveData<UiModel>()
    val uiModelLiveData: LiveData<UiModel> = _liveData
    var isLoadingLikes = false
    /**
     * Assigned inside the IO block, so it changes before the matching UiModel reaches observers.
     */
    var nextPageId: String? = null
        private set

    init {
        // This runs after the property initializers above, so _liveData already exists when the
        // first load posts to it.
        getLikes(firstSearchString)
    }

    private fun getLikes(searchString: String) {
        viewModelScope.launch {
            _liveData.value = UiModel.Loading
            // Exceptions are caught inside the block and turned into an Error model, so a failed
            // request still replaces the Loading state.
            _liveData.value = withContext(ioDispatcher) {
                try {
                    // Page size is fixed at 20 here and in the other list loads.
                    val response = bundleRepository.getMyLikesBundleFiltered(buyerId, sellerId, bundleId.orEmpty(), 20, searchString)
                    val listing = response.data
                    nextPageId = response.nextPageMaxValue
                    // An empty result becomes Empty rather than FreshData with an empty list.
                    if (listing.isNotEmpty()) {
                        UiModel.FreshData(listing, nextPageId)
                    } else {
                        UiModel.Empty
                    }
                } catch (ex: Exception) {
                    UiModel.Error(
                        DravadorExceptionUtils.toDravadorException(ex).toUiErrorData(alternateErrorFormat = StringResOnly(R.string.error_load_my_likes))
                    )
                }
            }
        }
    }

    fun refresh(searchString: String) {
        getLikes(searchString)
    }

    fun loadFiltered(filterString: String) {
        viewModelScope.launch {
            _liveData.value = UiModel.Loading
            _liveData.value = withContext(ioDispatcher) {
                try {
                    val response = bundleRepository.getMyLikesBundleFiltered(buyerId, sellerId, bundleId.orEmpty(), 20, filterString)
                    val data = response.data
                    nextPageId = response.nextPageMaxValue
                    // This clears the flag that loadMore sets, but only on success; an error
                    // leaves it unchanged.
                    isLoadingLikes = false
                    if (data.isNotEmpty()) {
                        UiModel.FreshData(data, nextPageId)
                    } else {
                        UiModel.Empty
                    }
                } catch (ex: Exception) {
                    UiModel.Error(
                        DravadorExceptionUtils.toDravadorException(ex).toUiErrorData(alternateErrorFormat = StringResOnly(R.string.error_load_my_likes))
                    )
                }
            }
        }
    }

    fun loadMore(filterString: String) {
        // Marks the page as loading until its result is posted, so repeated scroll-end callbacks
        // do not ask for the same page again.
        isLoadingLikes = true
        viewModelScope.launch {
            _liveData.value = withContext(ioDispatcher) {
                try {
                    val response = bundleRepository.getMyLikesBundleFiltered(buyerId, sellerId, bundleId.orEmpty(), 20, filterString)
                    val data = response.data
                    nextPageId = response.nextPageMaxValue
                    // Unlike fresh loads, an empty page is still posted as PaginatedData.
                    UiModel.PaginatedData(data, nextPageId)
                } catch (ex: Exception) {
                    UiModel.Error(
                        DravadorExceptionUtils.toDravadorException(ex).toUiErrorData(alternateErrorFormat = StringResOnly(R.string.error_load_my_likes))
                    )
                }
            }
            // This runs after either the success or the error model has been posted, so further
            // pages can be requested again.
            isLoadingLikes = false
        }
    }

    fun loadFacets(intent: Intent, searchString: String) {
        // Sent before the coroutine starts; both the success path and the error path later send
        // Loading(false).
        offerUiEvent(UiEvent.Loading(true))
        viewModelScope.launch {
            try {
                // Passes 0 where the list loads pass 20.
                val response = bundleRepository.getMyLikesBundleFacets(buyerId, sellerId, bundleId.orEmpty(), 0, searchString)
                val facets = response.facets
                offerUiEvent(UiEvent.Loading(false))
                // Both paths send Loading(false), then ClearCount, then an event that carries the
                // intent.
                offerUiEvent(ClearCount)
                offerUiEvent(FreshFacets(facets, intent))
            } catch (ex: Exception) {
                // Without facets, launch the filter screen anyway
                offerUiEvent(UiEvent.Loading(false))
                offerUiEvent(ClearCount)
                offerUiEvent(LaunchTrigger(intent))
            }
        }
    }

    /**
     * Carries the Intent so the observer can start the filter screen with the facets.
     */
    data class FreshFacets(val facets: Facets, val intent: Intent) : UiEvent
    data class LaunchTrigger(val intent: Intent) : UiEvent
    object ClearCount : UiEvent
}
