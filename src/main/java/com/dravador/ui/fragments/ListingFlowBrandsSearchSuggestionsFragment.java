/*
 * Lets the user pick a brand, with two modes. In listing-flow mode the list stays empty until text
 * is typed. Each query is debounced and passed to the suggestions manager, which fills the shared
 * adapter with matches. In tag-brand mode an empty query shows a preset list: a header, up to
 * eight recent or followed brands, then popular brands fetched once from the API, each group under
 * its own section header. Those recent and popular lists are cached on the fragment and reused
 * whenever the query is cleared again. The order of calls matters: onCreate builds the adapter,
 * then setup (from onCreateView) builds the manager on top of it and, in tag mode only, loads the
 * preset list.
 */
package com.dravador.ui.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dravador.data_model.adapters.ListingFlowBrandSuggestionsAdapter;
import com.dravador.data_model.adapters.PMRecyclerAdapter;
import com.dravador.models.listing.brand.BrandSearchItem;
import com.dravador.data_model.models.MetaItem;
import com.dravador.data_model.models.PopularBrandSuggestion;
import com.dravador.data_model.models.PopularBrandsResult;
import com.dravador.http.api.v2.PMApiV2;
import com.dravador.repository.recentbrands.RecentBrandsRepositoryKt;
import com.dravador.resources.R;
import com.dravador.stories.creation.model.RecentBrand;
import com.dravador.ui.PMActivity;
import com.dravador.ui.customviews.HeaderItemDecoration;
import com.dravador.ui.customviews.PMRecyclerView;
import com.dravador.ui.item_decorators.SimpleDividerItemDecoration;
import com.dravador.ui.listener.PMClickListener;
import com.dravador.utils.BrandsSearchSuggestionsManagerV2;
import com.dravador.utils.PMSearchBoxTimer;
import com.dravador.utils.PMSearchWidgetListener;
import com.dravador.utils.StringUtils;
import com.dravador.utils.event_tracking.Event;
import com.dravador.utils.event_tracking.EventTrackingManager;

import java.util.ArrayList;
import java.util.List;

public class ListingFlowBrandsSearchSuggestionsFragment extends SearchSuggestionsFragment {

    public enum Mode {
        TAG_BRAND_MODE,
        LISTING_FLOW_MODE
    }
    /**
     * Caps how many recent or followed brands are taken from the repository.
     */
    private static final int ITEM_LIMIT = 8;
    private Mode currentMode = Mode.LISTING_FLOW_MODE;
    BrandsSearchSuggestionsManagerV2 brandsSearchSuggestionsManager;
    PMRecyclerView brandSuggestionsListRecylerView;
    ListingFlowBrandSuggestionsAdapter adapter;
    private List<PopularBrandSuggestion> popularBrands;
    private ArrayList<BrandSearchItem> recentBrands;
    /**
     * Stops a second popular-brands request while one is pending, for example when the query is
     * cleared again before the first reply. It is reset in the callback whether or not the call
     * failed.
     */
    private boolean popularBrandsFetchInProgress = false;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            currentMode = (Mode) args.getSerializable("MODE");
            if (currentMode == null) currentMode = Mode.LISTING_FLOW_MODE;
        }
        // The adapter is created before any view exists so that setup can hand it to both the
        // recycler view and the manager. adapterHelper is a field initializer, so it is already
        // set when this line runs.
        adapter = new ListingFlowBrandSuggestionsAdapter(this, adapterHelper);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(com.dravador.app.R.layout.listing_flow_brand_search_suggestions_layout, container,
                false);
        setup(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Replays the current search text when the fragment is shown again, so the list matches
        // the box after returning.
        if (getUserVisibleHint()) {
            updateResults();
        }
    }

    /**
     * An empty box does nothing here, so the tag-mode preset list built in setup is left in place.
     */
    private void updateResults() {
        String searchString = getCurrentSearchString();
        if (!TextUtils.isEmpty(searchString)) {
            searchListener.searchTextUpdated(searchString);
        }
    }

    private View.OnClickListener itemClickListener = new PMClickListener() {
        @Override
        public void onPMClick(View v) {
            // Position and item come from tags on the clicked row view. Only rows whose item has a
            // brand id are returned as a selection; tracking below depends on position alone.
            int position = (int) v.getTag(R.id.ITEM_POSITION);
            BrandSearchItem brandSearchItem = (BrandSearchItem) v.getTag(R.id.DATA);
            if (brandSearchItem != null && brandSearchItem.getBrandId() != null) {
                Bundle callerData = new Bundle();
                MetaItem brandItem = new MetaItem();
                brandItem.setDisplay(brandSearchItem.getBrandName());
                brandItem.setId(brandSearchItem.getBrandId());
                // The same brand goes back twice, as JSON under DATA_SELECTED and as a parcelable
                // under RETURNED_RESULTS, so the receiver can read either key.
                callerData.putString("DATA_SELECTED", StringUtils.toJson(brandItem, MetaItem.class));
                callerData.putParcelable("RETURNED_RESULTS", brandItem);
                getContainerFragment().onFragmentInteraction(callerData);

            }
            // Per adapterHelper, the header in listing-flow mode and the footer in either mode are
            // the add-custom rows, so clicks on them are tracked as adding a custom brand.
            if (adapter.isHeader(position) || adapter.isFooter(position)) {
                // Add custom brand row
                EventTrackingManager.getInstance().track("click",
                        Event.getActionObject("button", "add_custom_brand"),
                        getEventScreenInfo(), null);
            }
        }
    };

    @Override
    public void setup(View v) {
        super.setup(v);
        brandSuggestionsListRecylerView = v.findViewById(com.dravador.app.R.id.brand_suggestions_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        brandSuggestionsListRecylerView.setLayoutManager(layoutManager);
        brandSuggestionsListRecylerView.addItemDecoration(new SimpleDividerItemDecoration(requireContext()));
        brandSuggestionsListRecylerView.setup(adapter, null);
        // The manager writes its results into the same adapter the recycler view shows, so it must
        // come after the adapter is set on the view.
        brandsSearchSuggestionsManager = new BrandsSearchSuggestionsManagerV2(adapter, true);
        adapter.setItemClickListener(itemClickListener);
        // The add-custom-brand row is offered only in listing-flow mode.
        brandsSearchSuggestionsManager.setShowAddCustomBrand(currentMode == Mode.LISTING_FLOW_MODE);
        if (currentMode == Mode.TAG_BRAND_MODE) {
            brandsSearchSuggestionsManager.setMode(currentMode);
            // The sticky-header decoration treats rows whose view type is
            // table_section_header_action_bar_bg as headers. That is the header type adapterHelper
            // returns in tag mode.
            HeaderItemDecoration headerItemDecoration = new HeaderItemDecoration(brandSuggestionsListRecylerView, itemPosition -> adapter.getItemViewType(itemPosition) == com.dravador.app.R.layout.table_section_header_action_bar_bg);
            brandSuggestionsListRecylerView.addItemDecoration(headerItemDecoration);
            // Only tag mode preloads content; listing-flow mode waits for typed text.
            setInitialData();
        }
    }

    @Override
    public void setSearchWidgetListener() {
        searchListener = new PMSearchWidgetListener() {
            @Override
            public void backArrowClicked() {
                PMActivity pmActivity = getParentActivity();
                if (pmActivity != null) {
                    pmActivity.onBackPressed();
                }
            }

            @Override
            public void clearSearchString() {

            }

            @Override
            public void searchTextUpdated(String queryString) {

                // Clearing the box empties the list and hides the title in listing-flow mode. In
                // tag mode it rebuilds the preset list from the cached recent and popular brands.
                if (TextUtils.isEmpty(queryString)) {
                    if (currentMode == Mode.LISTING_FLOW_MODE) {
                        adapter.setShowEmptyContent(false);
                        brandsSearchSuggestionsManager.removeCustomBrandRow();
                        adapter.resetAdapterArrays();
                        adapter.notifyDataSetChanged();
                        setListTitleVisibility(false);
                    } else if (currentMode == Mode.TAG_BRAND_MODE) {
                        setInitialData();
                    }
                } else {
                    // Typing while the fragment is hidden or paused is ignored; onResume replays
                    // the text later.
                    if (ListingFlowBrandsSearchSuggestionsFragment.this.getUserVisibleHint()
                            && ListingFlowBrandsSearchSuggestionsFragment.this.isResumed()) {
                        // Debounce. When the timer fires, the query captured at typing time is
                        // compared with the current box text, and the filter runs only if they
                        // still match. For example, if "ni" is typed and then "nik" before the
                        // timer for "ni" fires, that timer sees "nik", skips, and only the "nik"
                        // timer fills results.
                        new PMSearchBoxTimer(250, true, queryString, new PMSearchBoxTimer.PMSearchTimerTaskCallback() {
                            @Override
                            public void timerCallback(String keyword) {
                                String currentSearchText = getCurrentSearchString();
                                if (currentSearchText != null && !currentSearchText.isEmpty() &&
                                        queryString.equals(currentSearchText)) {
                                    if (currentMode == Mode.LISTING_FLOW_MODE) {
                                        setListTitleVisibility(true);
                                    }
                                    brandsSearchSuggestionsManager.fillFilteredCursor(queryString);
                                }
                            }
                        });
                    }
                }

            }


            @Override
            public void fireSearch(String queryString) {


            }
        };
    }

    private void setListTitleVisibility(boolean visible) {
        // The title view is looked up on each call rather than kept. If the layout lacks it,
        // nothing changes.
        TextView titleView = getView().findViewById(com.dravador.app.R.id.select_a_brand_title);
        if (titleView != null) {
            if (visible) {
                titleView.setVisibility(View.VISIBLE);
            } else {
                titleView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Maps each adapter position to a layout id, which the adapter uses as its view type. The
     * header and empty-state layouts depend on the mode.
     */
    private PMRecyclerAdapter.PMRecyclerAdapterHelper adapterHelper =
            new PMRecyclerAdapter.PMRecyclerAdapterHelper() {

                @Override
                public int getContentViewType(int position) {
                    return com.dravador.app.R.layout.search_suggestions_list_item;
                }

                @Override
                public int getSectionViewType(int position) {
                    return com.dravador.app.R.layout.list_section_view;
                }

                @Override
                public int getHeaderViewType(int position) {
                    return currentMode == Mode.LISTING_FLOW_MODE ? com.dravador.app.R.layout.add_custom_string_row : com.dravador.app.R.layout.table_section_header_action_bar_bg;
                }

                @Override
                public int getFooterViewType(int position) {
                    return com.dravador.app.R.layout.add_custom_string_row_alt;
                }

                @Override
                public int getEmptyViewType(int position) {
                    // Listing-flow mode returns 0, so it has no empty-state layout. Tag mode shows
                    // empty_brand_list.
                    return currentMode == Mode.LISTING_FLOW_MODE ? 0 : com.dravador.app.R.layout.empty_brand_list;
                }
            };

    /**
     * The order is needed: reset, add the title header, set the recent brands, then append popular
     * brands after them. That way the "All" section offset equals the recent count.
     */
    private void setInitialData() {
        adapter.resetAdapterArrays();
        adapter.addHeaderItem(R.string.tag_a_brand);
        fetchRecentContent();
        fetchPopularBrands();
    }

    private void fetchRecentContent() {
        // The recent list is built only on the first call and reused after that. Repository
        // changes made after that first load are not picked up while this fragment lives.
        if (recentBrands == null) {
            recentBrands = new ArrayList<>();
            List<RecentBrand> recentAndFollowingBrandsCurrentUserJava = RecentBrandsRepositoryKt.getRecentAndFollowingBrandsCurrentUserJava(getFragmentComponent().getRecentBrandsRepository(), getFragmentComponent().getSessionStore());
            if (!recentAndFollowingBrandsCurrentUserJava.isEmpty()) {
                int listSize = Math.min(recentAndFollowingBrandsCurrentUserJava.size(), ITEM_LIMIT);
                for (int i = 0; i < listSize; i++) {
                    RecentBrand recentBrand = recentAndFollowingBrandsCurrentUserJava.get(i);
                    BrandSearchItem brandSearchItem = new BrandSearchItem();
                    brandSearchItem.setBrandName(recentBrand.getCanonicalName());
                    brandSearchItem.setBrandId(recentBrand.getBrandId());
                    recentBrands.add(brandSearchItem);
                }
            }
        }
        // setListData replaces the content with the recent brands, and the "Recent" section header
        // sits at content position 0.
        brandSuggestionsListRecylerView.setListData(recentBrands);
        adapter.addSectionHeader(0, getString(R.string.recent_brands));
    }

    private void fetchPopularBrands() {
        // The first call fetches and caches the popular brands. Later calls append the cached list
        // directly.
        if (popularBrands == null && !popularBrandsFetchInProgress) {
            showProgressDialogWithMessage("");
            popularBrandsFetchInProgress = true;
            PMApiV2.getPopularBrands(null, result -> {
                // The flag and dialog are cleared before the error check, so a failed request can
                // be retried the next time setInitialData runs.
                popularBrandsFetchInProgress = false;
                hideProgressDialog();
                if (!result.hasError()) {
                    popularBrands = ((PopularBrandsResult) result.data).data;
                    // A reply that arrives while the fragment is hidden is cached but not shown;
                    // the next setInitialData appends it.
                    if (isFragmentVisible()) {
                        addPopularBrands();
                    }
                }
            });
        } else if (popularBrands != null) {
            addPopularBrands();
        }
    }

    private void addPopularBrands() {
        int offset = 0;
        // The "All" header goes right after the recent rows. With 3 recent brands, "Recent" is at
        // 0, the popular brands start at 3, and "All" is placed at 3.
        if (recentBrands != null && !recentBrands.isEmpty()) {
            offset = recentBrands.size();
        }
        adapter.appendContent(popularBrands);
        adapter.addSectionHeader(offset, getString(R.string.all));
        adapter.notifyDataSetChanged();
    }

    @Override
    public String getTrackingScreenName() {
        // Each mode reports its own screen name; other values fall back to the parent's name.
        if (currentMode == Mode.LISTING_FLOW_MODE) {
            return "all_brands";
        } else if (currentMode == Mode.TAG_BRAND_MODE){
            return "search_brand";
        }
        return super.getTrackingScreenName();
    }
}
