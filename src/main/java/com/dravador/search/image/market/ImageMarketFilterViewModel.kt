/*
 * Builds a single-choice market filter: it loads the market list once, checks the market given
 * under the "MARKET" saved-state key, and exposes rows and a one-shot result through uiState.
 * onSelect moves the single check mark, onDone sends a tracking event and sets Cancel or Success,
 * and the screen calls clearEvent after acting on that event.
 */
package com.dravador.search.image.market

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dravador.core.viewmodel.BaseViewModel
import com.dravador.local.data.store.session.MarketsStore
import com.dravador.search.image.validMarketIds
import com.dravador.ui.fragments.PMFragment
import com.dravador.utils.event_tracking.Event as TrackingEvent
import com.dravador.utils.tracking.TrackingData
import com.dravador.utils.tracking.eventPropertiesOf

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ImageMarketFilterViewModel(
    marketsStore: MarketsStore,
    handle: SavedStateHandle
) : BaseViewModel() {

    /**
     * Construction fails at once without "MARKET"; this id is both the initial check and the
     * baseline onDone compares against.
     */
    private val marketId = requireNotNull(handle.get<String>("MARKET")) { "Value for \"MARKET\" not present!!" }

    private val _uiState: MutableStateFlow<UiState> = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    init {
        viewModelScope.launch {
            // Only the first non-null container is used, so later store emissions never reset the
            // user's selection. If marketId is not in validMarketIds, no row starts checked.
            val markets = marketsStore.marketsContainer
                .filterNotNull()
                .first()
                .data
                .filter { market -> validMarketIds.contains(market.id) }
                .map { market ->
                    MarketFilterItem(
                        id = market.id,
                        name = market.displayName,
                        isChecked = market.id == marketId
                    )
                }

            _uiState.update {
                UiState(markets)
            }
        }
    }

    /**
     * After any onSelect call, exactly one row is checked.
     */
    private fun getSelectedMarket(): String = uiState.value.items.firstOrNull { it.isChecked }?.id ?: marketId

    /**
     * position must index the current items. Example: rows [A checked, B] and position 1 give [A
     * unchecked, B checked].
     */
    fun onSelect(position: Int) {
        _uiState.update { oldState ->
            val clickedMarket = oldState.items[position]
            val newList = oldState.items.map { marketItem ->
                marketItem.copy(isChecked = marketItem.id == clickedMarket.id)
            }

            UiState(newList)
        }
    }

    fun onDone() {
        val properties = eventPropertiesOf("content" to getSelectedMarket())
        val actionObject = TrackingEvent.getActionObject("button", "done")
        offerUiEvent(TrackingData("click", actionObject, properties))
        // Example: with marketId A, choosing B gives Success("B"), while choosing A again gives
        // Cancel.
        _uiState.update { oldState ->
            // Keeping the market that was already set counts as a cancel.
            val event = oldState.items.firstOrNull { it.isChecked }?.let { item ->
                if (item.id == marketId) {
                    Event.Cancel
                } else {
                    Event.Success(item.id)
                }
            } ?: Event.Cancel

            oldState.copy(event = event)
        }
    }

    fun clearEvent() {
        _uiState.update { oldState ->
            oldState.copy(event = null)
        }
    }

    /**
     * The fragment's arguments become the default saved state, which is where "MARKET" comes from.
     */
    class Factory(private val fragment: PMFragment) : AbstractSavedStateViewModelFactory(fragment, fragment.requireArguments()) {
        override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
            ImageMarketFilterViewModel(fragment.fragmentComponent.marketsStore, handle) as T
    }
}
