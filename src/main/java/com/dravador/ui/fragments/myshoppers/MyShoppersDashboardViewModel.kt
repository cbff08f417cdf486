/*
 * The my shoppers dashboard: one row per shopper filter (likers, bundlers, past buyers, all),
 * each with the number of shoppers it matches, fetched from the seller's relationship facets.
 * Picking a row's action opens the shopper list for that filter and action.
 */
package com.dravador.ui.fragments.myshoppers

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.dravador.application.di.FragmentComponent
import com.dravador.core.error.AlertType
import com.dravador.core.error.toBaseErrorData
import com.dravador.core.error.toDravadorException
import com.dravador.core.viewmodel.BaseViewModel
import com.dravador.core.viewmodel.UiEvent
import com.dravador.models.myshoppers.RelationshipsFacets
import com.dravador.network.payload.myshoppers.FiltersPayload
import com.dravador.network.payload.myshoppers.RelationshipsFacetsPayload
import com.dravador.network.payload.myshoppers.RelationshipsPayload
import com.dravador.repository.v2.user.UserRepository
import com.dravador.ui.fragments.myshoppers.model.DashboardItemState
import com.dravador.ui.fragments.myshoppers.model.MyShoppersDashboardInteraction
import com.dravador.ui.fragments.myshoppers.model.MyShoppersDashboardItem
import com.dravador.ui.fragments.myshoppers.model.ShopperActionType
import com.dravador.ui.fragments.myshoppers.model.ShopperFilterType
import com.dravador.ui.fragments.myshoppers.model.ShopperSortBy
import com.dravador.ui.fragments.myshoppers.model.actions
import kotlinx.coroutines.launch

/**
 * Rows start with a loading state for each filter. loadCounts resets them to loading, fetches the
 * facets and then the full relationship list one after the other in a single coroutine, and
 * publishes loaded rows. If either call fails, every row shows zero and an error event is sent.
 * onInteraction sends the tap's tracking data before the launch event. The factory takes the
 * repository and the session's user id from the fragment component.
 */
class MyShoppersDashboardViewModel(
    private val userRepository: UserRepository,
    private val userId: String
) : BaseViewModel() {

    /** Opens the shopper list of a filter, ready for the chosen action. */
    data class LaunchShoppers(val filterType: ShopperFilterType, val actionType: ShopperActionType) : UiEvent

    /**
     * Has a value from construction, so the first observer gets rows at once, before any count
     * arrives.
     */
    private val _items = MutableLiveData(ShopperFilterType.values().map { item(it, DashboardItemState.loading(it)) })
    val items: LiveData<List<MyShoppersDashboardItem>> = _items

    init {
        // Runs when the factory builds the model, so loading starts before the fragment observes.
        loadCounts()
    }

    fun loadCounts() {
        // Setting loading first makes a reload from the fragment replace old counts with loading
        // rows instead of leaving stale numbers on screen.
        _items.value = ShopperFilterType.values().map { item(it, DashboardItemState.loading(it)) }
        viewModelScope.launch {
            try {
                // Facets are asked for only the three specific filters; ALL has no facet here and
                // is counted from the list below. Both calls are inside the same try, so a failure
                // in either one goes to the catch.
                val facets = userRepository.getSellerRelationshipsFacets(
                    userId,
                    RelationshipsFacetsPayload(
                        filtersPayload = FiltersPayload(),
                        facets = listOf(
                            ShopperFilterType.LIKERS.paramType,
                            ShopperFilterType.BUNDLERS.paramType,
                            ShopperFilterType.PAST_BUYERS.paramType
                        )
                    )
                )
                // All shoppers are counted by the shopper list itself (its rows; the list's meta carries
                // no total), as one shopper may have liked, bundled and bought.
                val allShoppers = userRepository.getSellerRelationships(
                    userId,
                    RelationshipsPayload(FiltersPayload(), ShopperSortBy.MOST_RECENT_BUYER_ACTIVITY.value, null)
                ).data.size
                // Example: likers 12, bundlers 5, past buyers 3 and 15 relationship rows give rows
                // showing 12, 5, 3 and 15.
                _items.value = ShopperFilterType.values().map {
                    item(it, DashboardItemState.loaded(it, count(it, facets, allShoppers)))
                }
            } catch (e: Exception) {
                // Every row is set to loaded with 0 so none stays stuck on loading, and the error
                // is shown as a cancellable alert.
                _items.value = ShopperFilterType.values().map { item(it, DashboardItemState.loaded(it, 0)) }
                offerUiEvent(UiEvent.Error(e.toDravadorException().toBaseErrorData(AlertType.CANCELLABLE)))
            }
        }
    }

    /** Tracks the tap, then opens the list. */
    fun onInteraction(interaction: MyShoppersDashboardInteraction) {
        // The tracking data goes out first, so it is offered before the launch event.
        offerUiEvent(interaction.trackingData)
        when (interaction) {
            is MyShoppersDashboardInteraction.SelectionInteraction ->
                offerUiEvent(LaunchShoppers(interaction.filterType, interaction.actionType))
        }
    }

    private fun item(filterType: ShopperFilterType, state: DashboardItemState) =
        MyShoppersDashboardItem(state, filterType, filterType.actions)

    /**
     * This is a when expression over the enum, so it must cover every value, and a new filter type
     * will not compile until it is given a count here.
     */
    private fun count(filterType: ShopperFilterType, facets: RelationshipsFacets, allShoppers: Int): Int = when (filterType) {
        ShopperFilterType.LIKERS -> facets.likersFacet.total
        ShopperFilterType.BUNDLERS -> facets.bundlersFacet.total
        ShopperFilterType.PAST_BUYERS -> facets.pastBuyersFacet.total
        ShopperFilterType.ALL -> allShoppers
    }

    class Factory(private val fragmentComponent: FragmentComponent) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Throws IllegalArgumentException when asked for any other view model class.
            require(modelClass.isAssignableFrom(MyShoppersDashboardViewModel::class.java))
            // requireNotNull throws when the session has no user id, so this model can only be
            // built for a signed-in session.
            return MyShoppersDashboardViewModel(
                fragmentComponent.userRepository(),
                requireNotNull(fragmentComponent.session.userId)
            ) as T
        }
    }
}
