/*
 * Loads the pickup points of one carrier for the order or offer being checked out, near what the
 * user searched for, and marks the point the checkout already uses. A new search replaces a
 * running one.
 */
package com.dravador.shipping.pickuppoint

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravador.core.ErrorModel
import com.dravador.core.toErrorModel
import com.dravador.local.data.store.session.SessionStore
import com.dravador.models.shipping.PickupLocation
import com.dravador.repository.v2.commerce.CommerceRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * search is the only path that fetches. It cancels the previous request, writes the query and a
 * loading flag into the single UiData, then launches the repository call in viewModelScope and
 * copies its result or error back into that same value, which uiData exposes read-only. locations
 * starts as null, meaning nothing has loaded yet, while the selected id comes from the page info.
 */
class PickupPointViewModel(
    private val commerceRepository: CommerceRepository,
    private val sessionStore: SessionStore,
    private val pageInfo: PickupPointFragment.PageInfo
) : ViewModel() {

    data class UiData(
        val query: String,
        val locations: List<PickupLocation>?,
        val selectedLocationId: String?,
        val isLoading: Boolean,
        val error: ErrorModel?
    )

    /**
     * selectedLocationId is set only here from the page info; neither search nor clearError
     * changes it.
     */
    private val _uiData = MutableStateFlow(UiData("", null, pageInfo.shippingLocationId, false, null))
    val uiData: StateFlow<UiData> = _uiData.asStateFlow()

    private var searchJob: Job? = null

    init {
        // The first request uses an empty query, so the screen loads points before the user types
        // anything.
        search("")
    }

    fun search(query: String) {
        // Cancelling first keeps a slower earlier request from overwriting the newer result.
        searchJob?.cancel()
        _uiData.value = _uiData.value.copy(query = query, isLoading = true, error = null)
        searchJob = viewModelScope.launch {
            _uiData.value = try {
                val container = commerceRepository.getPickupLocations(
                    userId = sessionStore.loggedInUser().id,
                    shippingCarrierId = pageInfo.selectedShippingCarrierInfoId,
                    objectId = pageInfo.checkoutId,
                    objectType = pageInfo.checkoutType,
                    searchQuery = query
                )
                // The current value is read again after the call returns, so the query written by
                // the latest search stays in the copy.
                _uiData.value.copy(locations = container.data, isLoading = false)
            } catch (e: CancellationException) {
                // A request cancelled by a newer search rethrows here, so it writes nothing to the
                // state.
                throw e
            } catch (e: Exception) {
                // On failure the previously loaded locations stay on screen; only the loading flag
                // and the error change.
                _uiData.value.copy(isLoading = false, error = e.toErrorModel())
            }
        }
    }

    fun clearError() {
        _uiData.value = _uiData.value.copy(error = null)
    }
}
