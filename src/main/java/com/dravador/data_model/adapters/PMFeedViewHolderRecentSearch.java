/*
 * Shows a horizontal row of recent and saved searches in the feed, and starts a search when one is
 * tapped. On render, recent searches from DbApi are merged with saved searches from the
 * repository. Entries equal to ones already present are skipped, and the merged list is sorted and
 * capped at ten. It is then bound to an inner adapter whose rows are text labels. A tap reads the
 * item stored in the label's tag and builds a SearchFilterModel, either from the saved filter JSON
 * or from defaults. It then opens a channel page for brands or a search results page otherwise.
 */
package com.dravador.data_model.adapters;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dravador.app.R;
import com.dravador.application.PMApplicationSession;
import com.dravador.application.di.ActivityComponent;
import com.dravador.data_model.models.Domain;
import com.dravador.data_model.models.ListingsSuggestedSearchItem;
import com.dravador.data_model.models.RowDataWrapper;
import com.dravador.db.DbApi;
import com.dravador.db.saved_search.model.SavedSearch;
import com.dravador.repository.recentbrands.RecentBrandsRepositoryKt;
import com.dravador.repository.saved_search.SavedSearchRepository;
import com.dravador.repository.saved_search.SavedSearchRepositoryKt;
import com.dravador.search.results.ui.SearchResultsFragmentV1;
import com.dravador.search.searchfragment.models.SavedSearchFilterModel;
import com.dravador.search.searchfragment.models.SavedSearchFilterModelKt;
import com.dravador.ui.PMActivity;
import com.dravador.ui.PMContainerActivity;
import com.dravador.ui.customviews.PMRecyclerView;
import com.dravador.ui.customviews.PMTextView;
import com.dravador.ui.fragments.ChannelContainerFragment;
import com.dravador.search.results.ui.SearchResultsFragment;
import com.dravador.utils.FeatureManager;
import com.dravador.utils.SearchFilterModel;
import com.dravador.utils.StringUtils;
import com.dravador.utils.event_tracking.EventTrackingManager;
import com.dravador.utils.tracking.analytics.ExternalTrackingData;
import com.dravador.utils.meta_data.Market;
import com.dravador.utils.view.ContextUtils;
import com.dravador.utils.view_holders.PMRecyclerViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;

/**
 * Holder showing recent and saved searches in the feed.
 */

public class PMFeedViewHolderRecentSearch extends PMViewHolder {
    PMRecyclerView recentSearchesContainer;
    /**
     * This cap is applied twice: to how many saved searches are fetched, and to the size of the
     * final merged list.
     */
    private final int MAX_SAVED_SEARCH_IN_RECENT = 10;
    private SavedSearchRepository savedSearchRepository;
    private FeatureManager featureManager;
    /**
     * Cached once here and read only by launchSearch. getListingsSuggestedSearchItems asks
     * featureManager on every call instead.
     */
    private boolean isSavedSearchEnabled = false;

    public PMFeedViewHolderRecentSearch(ViewGroup parent, PMFeedUnitAdapter adapter, int itemViewType, Domain domainLocationOnScreen) {
        super(parent, adapter, itemViewType, domainLocationOnScreen);
        // The context must resolve to a PMActivity. requireNonNull throws if no activity is found,
        // and the cast fails for any other activity type.
        Activity a= ContextUtils.getActivity(getContext());
        Objects.requireNonNull(a);
        PMActivity pmActivity = (PMActivity)a;
        recentSearchesContainer = (PMRecyclerView) parent.findViewById(R.id.recent_searches_container);

        savedSearchRepository = pmActivity.getActivityComponent().getSavedSearchRepository();
        featureManager  = FeatureManager.getGlobalFeatureManager();
        isSavedSearchEnabled = FeatureManager.getGlobalFeatureManager().isSavedSearchEnabled();
    }

    @Override
    public void render(final int position) {
        super.render(position);

        // A fresh adapter per bind means the row always reflects the searches as they are read at
        // render time.
        PMRecyclerAdapter recentSearchesAdapter = new RecentSearchAdapter(adapter.ownerFragment.getContext(),
                new RecentSearchAdapterHelper());

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(adapter.ownerFragment.getParentActivity(),
                LinearLayoutManager.HORIZONTAL, false);

        recentSearchesContainer.setLayoutManager(linearLayoutManager);
        recentSearchesContainer.setup(recentSearchesAdapter, null);

        List<ListingsSuggestedSearchItem> displayedItems = getListingsSuggestedSearchItems();

        recentSearchesAdapter.setContent(displayedItems);

        // With nothing to show, the row is set to GONE so it takes no space in the feed.
        if (displayedItems.size() > 0) {
            recentSearchesContainer.setVisibility(View.VISIBLE);
            recentSearchesContainer.scrollToPosition(0);
        } else {
            recentSearchesContainer.setVisibility(View.GONE);
        }
    }

    private List<ListingsSuggestedSearchItem> getListingsSuggestedSearchItems() {
        String localExperience = adapter.ownerFragment.getLocalExperience();
        List<SavedSearch> savedSearches;
        // If saved search is enabled or the market covers all departments, saved searches are
        // fetched without a department filter. Otherwise only those in the market's departments
        // are fetched. Both paths fetch at most ten.
        if (featureManager.isSavedSearchEnabled() || Market.isInAllDepatment(localExperience)) {
            savedSearches = SavedSearchRepositoryKt.getAllSavedSearchesJava(savedSearchRepository, MAX_SAVED_SEARCH_IN_RECENT);
        } else {
            List<String> filterDepartments = Market.getDepartmentsForMarket(localExperience);
            savedSearches = SavedSearchRepositoryKt.getAllSavedSearchesForDeptIds(savedSearchRepository, filterDepartments, MAX_SAVED_SEARCH_IN_RECENT);
        }
        List<ListingsSuggestedSearchItem> displayedItems = new ArrayList<>();
        List<ListingsSuggestedSearchItem> recentSearches = DbApi.getUniqueSavedSearches(localExperience);
        // A null result from DbApi leaves only the converted saved searches in the list.
        if (recentSearches != null) {
            displayedItems.addAll(recentSearches);
        }
        for(SavedSearch savedSearch: savedSearches) {
            ListingsSuggestedSearchItem searchItem = new ListingsSuggestedSearchItem();
            searchItem.kw = savedSearch.getDisplay();
            // Single-department markets tag the item with that department. Multi-department
            // markets leave it null, which launchSearch treats as all departments.
            if (!Market.isMultiDepartmentMarket(localExperience)) {
                searchItem.department = Market.getFirstDepartmentInMarket(localExperience);
            } else {
                searchItem.department = null;
            }
            searchItem.type = savedSearch.getType();
            searchItem.insertDtm = savedSearch.getInsertDtm();
            searchItem.inRecent = true;
            // contains relies on ListingsSuggestedSearchItem.equals. A saved search equal to an
            // entry already in the list is dropped, so recent searches win over their saved
            // duplicates.
            if (! displayedItems.contains(searchItem)){
                displayedItems.add(searchItem);
            }
        }

        // Sorting happens before truncation, so the comparator decides which entries survive. For
        // example, 7 recent plus 10 saved gives 17 items, and only the first 10 after sorting are
        // shown.
        Collections.sort(displayedItems, ListingsSuggestedSearchItem.listingsSuggestedSearchItemComparator);
        if(displayedItems.size() > MAX_SAVED_SEARCH_IN_RECENT) {
            // subList returns a view backed by the ArrayList, not a separate copy.
            displayedItems = displayedItems.subList(0, MAX_SAVED_SEARCH_IN_RECENT);
        }
        return displayedItems;
    }

    class RecentSearchViewHolder extends PMRecyclerViewHolder{
        PMTextView label;
        public RecentSearchViewHolder(View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.label);
        }
    }

    class RecentSearchAdapter extends PMRecyclerAdapter<RecentSearchViewHolder>{

        public RecentSearchAdapter(Context context, PMRecyclerAdapterHelper adapterHelper) {
            super(context, adapterHelper);
        }

        @Override
        public RecentSearchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The view type is used directly as the layout resource id. The helper below returns
            // R.layout.recent_searches_item for content rows.
            View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
            return new RecentSearchViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecentSearchViewHolder holder, int position) {
            // Content entries are read as RowDataWrapper objects whose row data is the search
            // item.
            RowDataWrapper rowDataWrapper = (RowDataWrapper) getContent().get(position);
            ListingsSuggestedSearchItem searchItem = (ListingsSuggestedSearchItem) rowDataWrapper.getRowData();
            // The item travels in the label's tag so one shared click listener can serve every
            // row.
            holder.label.setTag(R.id.DATA, searchItem);
            // Keywords are shortened with StringUtils.ellipsize to a limit of 30, so long searches
            // fit on the chip.
            holder.label.setText(StringUtils.ellipsize(searchItem.kw, 30));
            holder.label.setOnClickListener(searchKeywordClickListener);
            holder.label.setContentDescription("recent_search_"+position);
        }
    }


    View.OnClickListener searchKeywordClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The department may be null for items from multi-department markets. launchSearch
            // then adds all departments.
            ListingsSuggestedSearchItem searchItem = (ListingsSuggestedSearchItem)view.getTag(R.id.DATA);
            String filterDepartment = searchItem.getDepartment();
            launchSearch(searchItem, filterDepartment);
            EventTrackingManager.getInstance().track("click", "screen", "recent_search", "shop", "screen", null);
        }
    };

    public void launchSearch(ListingsSuggestedSearchItem searchItem, String filterDepartment) {
        // A detached fragment yields a null activity, and then nothing is launched. The cast
        // assumes the host is a PMContainerActivity.
        PMContainerActivity pmContainerActivity = (PMContainerActivity)adapter.ownerFragment.getActivity();

        if(pmContainerActivity == null) {
            return;
        }
        ActivityComponent component = pmContainerActivity.getActivityComponent();
        // A tapped brand is written to recent brands with the current time, but only when the item
        // carries a brand id.
        if ("brand".equalsIgnoreCase(searchItem.type)) {
            String userId = PMApplicationSession.GetPMSession().requireUserId();
            String brandName = searchItem.kw;
            if (searchItem.id!=null) {
                RecentBrandsRepositoryKt.insertJava(component.getRecentBrandsRepository(), userId, brandName, searchItem.id, new Date());
            }
        }
        boolean isMyCloset = PMApplicationSession.GetPMSession().isMySizeSet();
        SearchFilterModel filterModel;
        // Saved filter JSON is used only when the cached flag is on and the JSON is non-empty. A
        // restored filter without a sort falls back to added_desc.
        if (isSavedSearchEnabled && !TextUtils.isEmpty(searchItem.filterJson)) {
            SavedSearchFilterModel savedSearchFilterModel =
                    SavedSearchFilterModel.getModelFromJson(searchItem.filterJson);
            filterModel = SavedSearchFilterModelKt.toSearchFilterModel(savedSearchFilterModel, isMyCloset);
            if (filterModel.getSortBy() == null) {
                filterModel.setSortBy("added_desc");
            }
        } else {
            // Default filter: availability comes from the dropping-soon feature, and the my-size
            // filter applies when a size is set and the market is not wholesale. A null or "ALL"
            // department selects every department facet. Any other value selects just that one
            // department.
            filterModel = new SearchFilterModel();
            filterModel.setAvailability(featureManager.getDroppingSoonFeature().getAvailabilityFilter());
            if (isMyCloset && !Market.isWholesaleMarket(adapter.ownerFragment.getLocalExperience())) {
                filterModel.enableMySizeFilter(true);
            }

            if (searchItem.isBrand()) {
                filterModel.setBrand(searchItem.kw);
            }
            if (filterDepartment == null || filterDepartment.equals("ALL")) {
                filterModel.addAllDepartmentsToFacetFilters();
            } else {
                filterModel.setDepartmentToFacetFilters(filterDepartment);
            }
            filterModel.setFacet("category_v2");
            filterModel.setFacet("size");
            filterModel.setFacet("color");
            filterModel.setFacet("category_feature");
            filterModel.setFacet("department");
        }

        // This bundle, with KEYWORD_SOURCE "hst", goes to the brand channel and to the older
        // search page. The migrated path below builds its own bundle.
        final Bundle args = new Bundle();

        args.putString("KEYWORD_SOURCE", "hst");
        component.getExternalAnalyticsHelper().track(new ExternalTrackingData.SearchData(searchItem.kw));
        // Brands open ChannelContainerFragment with group "brand" and the keyword as the channel
        // type. The brand is set here for both filter paths.
        if(searchItem.isBrand()) {
            filterModel.setBrand(searchItem.kw);
            args.putString("CHANNEL_GROUP", "brand");
            args.putString("CHANNEL_TYPE", searchItem.kw);
            pmContainerActivity.launchFragmentDelayed(args, ChannelContainerFragment.class,  filterModel);
        }  else {
            // Non-brand searches get the keyword as query text, a brand facet and the trigger "sl"
            // before choosing a results page.
            filterModel.setQueryText(searchItem.kw);
            filterModel.setFacet("brand");
            filterModel.setSearchTrigger("sl");
            // The migration flag selects SearchResultsFragmentV1. Its bundle carries only a
            // SEARCH_MODE payload built from the filter and the app's default listing sort.
            if (featureManager.isSearchMigrationEnabled()) {
                Bundle args1 = new Bundle();
                args1.putParcelable("SEARCH_MODE",
                        SearchResultsFragmentV1.Companion.addSearchAndFacetPayloadsToBundle(filterModel,
                                featureManager.getAppListingDefaultSort()));
                pmContainerActivity.launchFragmentDelayed(args1, SearchResultsFragmentV1.class, filterModel);
            } else {
                pmContainerActivity.launchFragmentDelayed(args, SearchResultsFragment.class, filterModel);
            }
        }
    }
    /**
     * Every row of the inner list is a content row. Header, footer and empty types all report 0.
     */
    class RecentSearchAdapterHelper implements PMRecyclerAdapter.PMRecyclerAdapterHelper{

        @Override
        public int getHeaderViewType(int position) {
            return 0;
        }

        @Override
        public int getFooterViewType(int position) {
            return 0;
        }

        @Override
        public int getContentViewType(int position) {
            return R.layout.recent_searches_item;
        }

        @Override
        public int getEmptyViewType(int position) {
            return 0;
        }
    }
}
