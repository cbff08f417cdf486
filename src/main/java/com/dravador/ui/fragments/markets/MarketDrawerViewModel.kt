/*
 * Backs the market drawer with a single observable state that is Loading, Data or ShowRetry. The
 * init block keeps the state in step with the stored markets, redrawing whenever the store or the
 * user-state summary emits. refresh() fetches markets on demand, writes them to the store and
 * publishes them. All writes go to one StateFlow, which the UI reads as LiveData.
 */
package com.dravador.ui.fragments.markets

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.dravador.application.di.FragmentComponent
import com.dravador.controllers.summary.UserStateSummaryScheduler
import com.dravador.core.viewmodel.BaseViewModel
import com.dravador.local.data.store.session.MarketsStore
import com.dravador.repository.v2.user.UserRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class MarketDrawerViewModel(
    private val marketsStore: MarketsStore,
    private val userRepository: UserRepository,
    userStateSummaryScheduler: UserStateSummaryScheduler
) : BaseViewModel() {

    /**
     * Starts as Loading, so the first value any observer sees is Loading until data arrives.
     */
    private val _marketDrawerState = MutableStateFlow<MarketDrawerState>(MarketDrawerState.Loading)
    val marketDrawerLiveData: LiveData<MarketDrawerState> = _marketDrawerState.asLiveData()

    init {
        // combine waits until both flows have emitted once, then rebuilds Data from the latest
        // container on every emission of either. The summary value is ignored; it only triggers a
        // redraw.
        marketsStore.marketsContainer
            .filterNotNull()
            .combine(userStateSummaryScheduler.summaryState) { marketsContainer, _ ->
                MarketDrawerState.Data(marketsContainer)
            }
            .onEach {
                _marketDrawerState.value = it
            }
            .launchIn(viewModelScope)
    }

    /** The market a markets handler switched to last, and whether it switched the global market (else only the local one). */
    private val _market = MutableLiveData<Pair<String, Boolean>>()
    val market: LiveData<Pair<String, Boolean>> = _market

    fun setMarket(marketId: String, isGlobal: Boolean) {
        _market.value = marketId to isGlobal
    }

    fun refresh() {
        viewModelScope.launch {
            try {
                // Loading is shown first so the drawer clears old content while the request runs.
                // Any exception from fetching or storing switches the state to ShowRetry.
                _marketDrawerState.value = MarketDrawerState.Loading
                val marketResult = userRepository.getMarkets()
                // The store is updated before Data is published, so the init collector and this
                // path both end up holding the same container.
                marketsStore.update(marketResult)
                _marketDrawerState.value = MarketDrawerState.Data(marketResult)
            } catch (e: Exception) {
                _marketDrawerState.value = MarketDrawerState.ShowRetry
            }
        }
    }

    class Factory(private val fragmentComponent: FragmentComponent) :
        ViewModelProvider.Factory {
        /**
         * Ignores modelClass and always builds a MarketDrawerViewModel from the fragment
         * component's dependencies, then casts it to T.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return MarketDrawerViewModel(
                fragmentComponent.marketsStore,
                fragmentComponent.userRepository(),
                fragmentComponent.userStateSummaryScheduler
            ) as T
        }
    }
}
