/*
 * Holds the search results screen's view model state and declares the closed set of navigation and
 * popup events it sends, each carrying what its destination needs: a listing model, search
 * settings, filter models or buyer and seller ids. Because the event type is sealed, a when over
 * it can cover every case without an else branch.
 */
package com.dravador.search.results.ui

import android.os.Bundle
import com.dravador.core.viewmodel.BaseViewModel
import com.dravador.core.viewmodel.UiEvent
import com.dravador.search.results.model.SearchListingSummaryUiModel
import com.dravador.social.SocialInteraction
import com.dravador.utils.PeopleFilterModel
import com.dravador.utils.SearchFilterModel

class SearchResultsViewModel : BaseViewModel(), SocialInteraction {

    /**
     * Read once at construction from the saved state entry "isPreSearch"; a missing entry gives
     * false.
     */
    private val isPreSearchEnabled: Boolean = savedStateHandle["isPreSearch"] ?: false

    /**
     * Starts null until set from within the module.
     */
    internal var localMarket: String? = null

     // UI events the search results screen sends to its view.
     sealed class SearchListingSummaryUiEvents : UiEvent {
         data class LaunchListingDetails(val listingSummaryUiModel: SearchListingSummaryUiModel) : SearchListingSummaryUiEvents()

        @Deprecated(message = "Should be removed once we are away from using BundleActionHelper")
        data class LaunchAddToBundle(val listingSummaryUiModel: SearchListingSummaryUiModel) :
            SearchListingSummaryUiEvents()

         /**
          * Holds everything needed to start a new search; localMarket here is non-null, unlike the
          * nullable field above.
          */
         data class LaunchSearchRequest(
             val searchQuery: String,
             val departmentId: String?,
             val isPreSearchEnabled: Boolean,
             val showTabs: Boolean,
             val localDomain: String,
             val localMarket: String
         ) : SearchListingSummaryUiEvents()

         data class LaunchPeopleSearch(
             val searchBundle: Bundle,
             val peopleFilterModel: PeopleFilterModel
         ) : SearchListingSummaryUiEvents()

         data class LaunchBundle(val buyerId: String, val sellerId: String) :
             SearchListingSummaryUiEvents()

         @Deprecated(message = "Should be removed once we are away from using ListingSummary Dependency in shareFlowFragment")
         data class LaunchShare(val listingSummaryUiModel: SearchListingSummaryUiModel) :
             SearchListingSummaryUiEvents()

         /**
          * Singleton objects suit events that carry no data, so every instance is the same one.
          */
         object DismissToolTip : SearchListingSummaryUiEvents()

         data class LaunchLongPressActionPopup(
             val listingSummaryUiModel: SearchListingSummaryUiModel,
             val index: Int
         ) : SearchListingSummaryUiEvents()

         data class LaunchChannelContainer(
             val launchInfo: ChannelContainerInfo,
             val model: SearchFilterModel
         ) : SearchListingSummaryUiEvents()

         object LaunchMySavedSearch : SearchListingSummaryUiEvents()
    }


}
