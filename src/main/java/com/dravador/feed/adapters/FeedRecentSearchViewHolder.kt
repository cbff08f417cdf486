/*
 * Shows a horizontal strip of the user's saved searches inside a feed, loaded from the local
 * database, and opens a brand channel or a search-results screen when one is tapped. Each render
 * builds a new adapter and click listener, then a coroutine on the owner fragment's lifecycle
 * scope fetches, sorts and caps the items before it sets the strip's visibility. A tap goes to the
 * supplied interaction handler if there is one. Otherwise launchSearch records brand visits,
 * builds a SearchFilterModel through createSearchFilterModel and starts the target fragment on the
 * container activity.
 */
package com.dravador.feed.adapters

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.dravador.app.R
import com.dravador.application.userMySizeSetting
import com.dravador.data.adapters.PMFeedUnitAdapter
import com.dravador.data_model.models.Domain
import com.dravador.data_model.models.ListingsSuggestedSearchItem
import com.dravador.db.DbApi
import com.dravador.search.filters.helper.MySizeHelper
import com.dravador.search.results.ui.SearchResultsFragment
import com.dravador.stories.creation.model.RecentBrand
import com.dravador.ui.PMContainerActivity
import com.dravador.ui.customviews.PMRecyclerView
import com.dravador.ui.fragments.ChannelContainerFragment
import com.dravador.ui.fragments.feed.FeedItemInteraction
import com.dravador.utils.SearchFilterModel
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.tracking.analytics.ExternalTrackingData
import kotlinx.coroutines.launch
import java.util.Date

class FeedRecentSearchViewHolder(
        view: ViewGroup,
        adapter: PMFeedUnitAdapter,
        viewType: Int,
        homeDomain: Domain?,
        private val feedInteractionHandler: ((FeedItemInteraction) -> Unit)?) :
    FeedBaseViewHolder(view, adapter, viewType, homeDomain) {
    private val recentSearchesContainer: PMRecyclerView = view.findViewById(R.id.recent_searches_container)
    /**
     * These come from the owner fragment's component and are read only when a tap builds the
     * MySizeHelper and the filter model.
     */
    private val featureManager = adapter.ownerFragment.fragmentComponent.featureManager
    private val session = adapter.ownerFragment.fragmentComponent.session
    private val sessionStore = adapter.ownerFragment.fragmentComponent.sessionStore




    override fun render(position: Int) {
        super.render(position)
        // The listener reads the item stored under the DATA tag of the tapped view, so a missing
        // tag or a tag of another type makes the cast throw.
        val clickListener = View.OnClickListener { v ->
            val searchItem: ListingsSuggestedSearchItem = v.getTag(com.dravador.resources.R.id.DATA) as ListingsSuggestedSearchItem
            // When a handler is supplied it handles the tap alone, so the local launch and the
            // click tracking run only when no handler exists.
            if(feedInteractionHandler != null) {
                feedInteractionHandler.invoke(FeedItemInteraction.LaunchSearch(searchItem, null))
            } else {
                val dept: String = searchItem.getDepartment()
                launchSearch(searchItem, dept)
                val screenObject = Event.getScreenObject("screen", "shop", null)
                val actionObject = Event.getActionObject("screen", "recent_search")
                adapter.ownerFragment.fragmentComponent.eventTrackingManager.track("click", actionObject, screenObject, null)
            }
        }
        val context = adapter.ownerFragment.requireContext()
        // A new adapter is built on every render, which replaces whatever the reused holder showed
        // before.
        val recentSearchAdapterHelper = RecentSearchAdapterHelper()
        val recentSearchAdapter = RecentSearchAdapter(context, recentSearchAdapterHelper, clickListener)
        val linearLayoutManager = LinearLayoutManager((adapter.ownerFragment.parentActivity as Context), LinearLayoutManager.HORIZONTAL, false)
        recentSearchesContainer.layoutManager = linearLayoutManager
        recentSearchesContainer.setup(recentSearchAdapter, null)
        // The fetch finishes after render returns and is cancelled with the owner fragment's
        // lifecycle, so the strip fills in asynchronously.
        adapter.ownerFragment.lifecycleScope.launch {
            val listingsSuggestedSearchItems = getListingsSuggestedSearchItems()
            recentSearchAdapter.setContent(listingsSuggestedSearchItems)
            // An empty result hides the strip entirely. A non-empty one resets the scroll to the
            // first item, so a reused holder does not keep an old offset.
            if (listingsSuggestedSearchItems.size > 0){
                recentSearchesContainer.visibility = View.VISIBLE
                recentSearchesContainer.scrollToPosition(0)
            }
            else
                recentSearchesContainer.visibility = View.GONE
        }
    }

    fun launchSearch(searchItem: ListingsSuggestedSearchItem, department: String) {
        // A detached fragment gives null, and then nothing is launched or tracked.
        val activity = adapter.ownerFragment.activity as PMContainerActivity?
        if (activity != null) {
            val activityComponent = activity.activityComponent
            // Only items of type "brand" that have an id are saved as recent brands. The insert
            // runs in its own coroutine, so navigation does not wait for it.
            if ("brand".equals(searchItem.type, ignoreCase = true) && searchItem.id != null) {
                val userId = session.requireUserId()
                val repository = activityComponent.recentBrandsRepository
                adapter.ownerFragment.lifecycleScope.launch { repository.insert(RecentBrand(userId, searchItem.kw, searchItem.id, Date())) }
            }
            val mySizeHelper = MySizeHelper(featureManager, session.isMySizeSet, sessionStore.userMySizeSetting(), session)
            val model = createSearchFilterModel(searchItem, department, mySizeHelper)
            val bundle = bundleOf("KEYWORD_SOURCE" to "hst")
            activityComponent.externalAnalyticsHelper.track(ExternalTrackingData.SearchData(searchItem.kw))

            // Brand items open a channel screen and pass the model directly. Other items pack the
            // model and the default sort into a bundle for the search-results screen and pass no
            // model.
            if (searchItem.isBrand) {
                model.setBrand(searchItem.kw)
                bundle.putString("CHANNEL_GROUP", "brand")
                bundle.putString("CHANNEL_TYPE", searchItem.kw)
                activity.launchFragmentDelayed(bundle, ChannelContainerFragment::class.java, model)
            } else {
                model.setQueryText(searchItem.kw)
                model.setFacet("brand")
                model.searchTrigger = "sl"
                val b = bundle
                b.putParcelable("SEARCH_MODE", SearchResultsFragment.addSearchAndFacetPayloadsToBundle(model, featureManager.appListingDefaultSort))
                activity.launchFragmentDelayed(b, SearchResultsFragment::class.java, null)
            }
        }
    }

    /**
     * A null result from the database counts as empty. The sorted list is then cut to
     * MAX_SAVED_SEARCH_IN_RECENT, so 14 saved searches become the first 10 after sorting, returned
     * as a subList view.
     */
    private suspend fun getListingsSuggestedSearchItems(): MutableList<ListingsSuggestedSearchItem> {
        val localExperience = adapter.ownerFragment.localExperience
        val recentSearches = mutableListOf<ListingsSuggestedSearchItem>()
        val savedSearches = DbApi.getUniqueSavedSearches(localExperience)
        if (savedSearches != null) {
            recentSearches.addAll(savedSearches)
        }
        recentSearches.sortWith(ListingsSuggestedSearchItem.listingsSuggestedSearchItemComparator)
        return if (recentSearches.size > MAX_SAVED_SEARCH_IN_RECENT) {
            recentSearches.subList(0, MAX_SAVED_SEARCH_IN_RECENT)
        } else recentSearches
    }

    /**
     * For non-brand items, a null department or "ALL" adds every department to the facet filters,
     * and any other value, such as "Women", adds only that one. Brand items skip department
     * filtering and set the brand instead. A null mySizeHelper turns the my-size filter off,
     * although launchSearch always passes one.
     */
    private fun createSearchFilterModel(searchItem: ListingsSuggestedSearchItem, department: String?, mySizeHelper: MySizeHelper?): SearchFilterModel {
        val searchFilterModel = SearchFilterModel()
        searchFilterModel.setAvailability(featureManager.droppingSoonFeature.availabilityFilter)
        if(mySizeHelper != null) {
            searchFilterModel.enableMySizeFilter(mySizeHelper.enableMySize(adapter.ownerFragment.localExperience))
        } else {
            searchFilterModel.enableMySizeFilter(false)
        }
        if (searchItem.isBrand) {
            searchFilterModel.setBrand(searchItem.kw)
        } else {
            if (department != null && department != "ALL") {
                searchFilterModel.setDepartmentToFacetFilters(department)
            } else {
                searchFilterModel.addAllDepartmentsToFacetFilters()
            }
        }
        // These facets are set for every search, brand or not, after the filters above.
        searchFilterModel.setFacet("category_v2")
        searchFilterModel.setFacet("size")
        searchFilterModel.setFacet("color")
        searchFilterModel.setFacet("category_feature")
        searchFilterModel.setFacet("department")
        return searchFilterModel
    }

    companion object {
        /**
         * This is the most saved searches the strip shows.
         */
        const val MAX_SAVED_SEARCH_IN_RECENT = 10
    }
}
