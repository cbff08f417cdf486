/*
 * Shows a brand-picker list tab and reports the chosen brand to its container fragment. onCreate
 * reads the arguments and builds the adapter with its click and follow listeners. onCreateView
 * then hands that adapter to the recycler view, the sticky-header decoration and the search
 * suggestions manager, so onCreate must run first. With an empty query the list shows up to eight
 * recent or followed brands plus either the facet brands (brand filter mode) or popular brands
 * fetched once from the API. A non-empty query is delayed by a timer and then filtered by the
 * suggestions manager. A pick, either from a row tap or from the My Brands picker result, is
 * JSON-encoded and passed to the container through returnData.
 */
package com.dravador.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dravador.app.R;
import com.dravador.application.PMApplicationSession;
import com.dravador.controllers.GlobalDbController;
import com.dravador.data_model.adapters.BrandSuggestionsAdapter;
import com.dravador.data_model.adapters.PMRecyclerAdapter;
import com.dravador.models.listing.brand.BrandSearchItem;
import com.dravador.data_model.models.MetaItem;
import com.dravador.data_model.models.PopularBrandSuggestion;
import com.dravador.data_model.models.PopularBrandsResult;
import com.dravador.http.api.PMApiError;
import com.dravador.http.api.v2.PMApiV2;
import com.dravador.repository.recentbrands.RecentBrandsRepositoryKt;
import com.dravador.ui.customviews.BrandFollowButtonLayout;
import com.dravador.ui.customviews.HeaderItemDecoration;
import com.dravador.ui.customviews.PMRecyclerView;
import com.dravador.ui.model.ActionErrorContext;
import com.dravador.utils.BrandsSearchSuggestionsManagerV2;
import com.dravador.utils.PMSearchBoxTimer;
import com.dravador.utils.PMSearchWidgetListener;
import com.dravador.utils.StringUtils;
import com.dravador.utils.event_tracking.Event;
import com.dravador.utils.event_tracking.EventProperties;
import com.dravador.utils.event_tracking.EventTrackingManager;
import com.dravador.utils.meta_data.BrandsMetaItemPickerInfo;
import com.dravador.utils.tracking.TrackingUtilsKt;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BrandListTabFragment_v2 extends PMTabItemFragment  {

    PMRecyclerView recyclerView;
    BrandSuggestionsAdapter adapter;
    String deptId;

    /**
     * Read from the "MODE" argument and left null when there are no arguments; a null mode takes
     * the popular-brands path in setRecentContent.
     */
    BrandSearchContainer_V2.Mode currentMode;

    /**
     * Replaced in onCreate by the fragment data and re-created there if that lookup returns null,
     * so later reads of currentSelection and allItems have an object to work on.
     */
    BrandsMetaItemPickerInfo brandsMetaItemInfo = new BrandsMetaItemPickerInfo();

    /**
     * Created in setup, so it stays null until onCreateView has run.
     */
    BrandsSearchSuggestionsManagerV2 brandsSearchSuggestionsManager;
    /**
     * Null means not loaded yet. It is built once and reused on every later reset, and it stays
     * null while follow buttons are shown.
     */
    ArrayList<BrandSearchItem> recentItems ;
    List<PopularBrandSuggestion> popularBrands;
    /**
     * Counts only the non-null brands actually added, so the list can be capped at eight.
     */
    int recentItemsCount;

    /**
     * Stops a second popular-brands request from starting while one is still pending.
     */
    boolean popularBrandsFetchInProgress = false;

    boolean showFollowButton = false;
    boolean showMyBrands = true;
    boolean showAllBrands = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments every flag keeps its field default, and deptId and currentMode stay
        // null.
        Bundle args = getArguments();
        if (args!= null) {
            deptId = args.getString("DEPARTMENT_ID");
            showFollowButton = args.getBoolean("SHOW_FOLLOW_BUTTON", false);
            showMyBrands = args.getBoolean("SHOW_MY_BRANDS", true);
            showAllBrands = args.getBoolean("SHOW_ALL", false);
            brandsMetaItemInfo = (BrandsMetaItemPickerInfo) getFragmentDataOfType(BrandsMetaItemPickerInfo.class);
            currentMode = (BrandSearchContainer_V2.Mode) args.getSerializable("MODE");
        }
        if (brandsMetaItemInfo == null) {
            brandsMetaItemInfo = new BrandsMetaItemPickerInfo();
        }
        // Built here rather than in onCreateView because setup passes this same adapter to the
        // recycler view and the suggestions manager.
        setupAdapter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View retval =  inflater.inflate(R.layout.brand_tab_list_fragment_v2, container, false);
        setup(retval);

        return retval;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Clears the previous sections before refilling. A non-empty query is not handled here;
        // updateView replays it on resume instead.
        adapter.resetAdapterArrays();
        String currentSearch = getCurrentSearchString();
        if(currentSearch == null || currentSearch.isEmpty()) {
            setRecentContent();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the tab the user can see replays the pending query.
        if (getUserVisibleHint())
            updateView();
    }

    @Override
    public boolean fireOnResumeViewTracking() {
        return false;
    }

    public void setupAdapter() {
        adapter =  new BrandSuggestionsAdapter(getActivity(),getFragmentComponent().getFonts(), new PMRecyclerAdapter.PMRecyclerAdapterHelper() {
            @Override
            public int getHeaderViewType(int section) {

                // In brand filter mode the first section's header uses the all-brands row; every
                // other header uses the my-brands row.
                if(currentMode == BrandSearchContainer_V2.Mode.BRAND_FILTER && section == 0)
                    return R.layout.all_brands_list_item;
                else
                return R.layout.my_brands_row;
            }

            @Override
            public int getContentViewType(int position) {
                return R.layout.meta_list_item_legacy;
            }

            @Override
            public int getEmptyViewType(int section) {
                return R.layout.empty_brand_list;
            }

            @Override
            public int getFooterViewType(int section) {
                return 0;
            }
        }) ;

        adapter.setShowFollowButton(showFollowButton);
        adapter.setMyBrandsClickListener(myBrandsClickListener);

        adapter.setBrandItemClickListener(brandItemClickListener);
        adapter.setCurrentSelectedBrand(brandsMetaItemInfo.currentSelection);
        adapter.setBrandFollowListener(followListener);
        adapter.setBrandFollowUnfollowListener(followUnFollowListener);
    }

    private void setup(View retval) {
        recyclerView = retval.findViewById(R.id.brand_suggestions_list);
        LinearLayoutManager list = new LinearLayoutManager(getContext());
        list.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(list);

        // Attaches the adapter built in onCreate; the second argument is passed as null.
        recyclerView.setup(adapter, null);

        // For each position the decoration asks the adapter for its view type; isHeader counts
        // only list_section_view_legacy rows as headers.
        HeaderItemDecoration itemDecoration = new HeaderItemDecoration(recyclerView, position -> {
            int viewType = adapter.getItemViewType(position);
            return isHeader(viewType);
        });
        recyclerView.addItemDecoration(itemDecoration);
        // Gets the same adapter, so filtered suggestions are written into the list this fragment
        // displays.
        brandsSearchSuggestionsManager = new BrandsSearchSuggestionsManagerV2(adapter, deptId, false, brandsMetaItemInfo);
    }

    private void updateView() {
        String currentSearch = getCurrentSearchString();
        // An empty query leaves the default content that onActivityCreated put in place.
        if(currentSearch != null && !currentSearch.isEmpty()) {
            searchListener.searchTextUpdated(currentSearch);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(data != null) {
            // Request code 10 matches the launch in myBrandsClickListener.
            if(requestCode == 10) {
                Bundle b = data.getExtras();
                if(b!= null) {
                    BrandSearchItem picked = b.getParcelable("DATA_SELECTED");
                    // A missing parcelable still calls returnData with null, so the container is
                    // told that nothing was picked.
                    MetaItem item = picked == null ? null : new MetaItem(picked.getBrandId(), picked.getBrandName());
                    returnData(item);
                }
            }
        }
    }

    private void returnData(MetaItem item) {
        String dataEncoded = StringUtils.toJson(item);
        Bundle b = new Bundle();
        b.putString("DATA_SELECTED", dataEncoded);
        b.putString("SELECTED_DEPARTMENT", deptId);
        // The container receives the JSON-encoded brand under "DATA_SELECTED" together with this
        // tab's department id.
        getContainerFragment().onFragmentInteraction(b);
    }

    private void setRecentContent() {


        // Loaded only on the first call. Later calls reuse the cached list, so brands saved
        // afterwards show up only in a new instance of the fragment.
        if( recentItems == null && !showFollowButton) {
            recentItems = new ArrayList<BrandSearchItem>();

            List<MetaItem> recentBrands = GlobalDbController.getGlobalDbController().getRecentBrandsAndFollowingBrands();
            recentItemsCount = 0;
            // Null entries are skipped and not counted. For example, ten entries with one null at
            // index 2 yield the first eight non-null brands.
            for(MetaItem item : recentBrands) {
                if(item == null)
                    continue;
                BrandSearchItem recentItem = new BrandSearchItem();
                recentItem.setBrandName(item.getDisplay());
                recentItem.setBrandId(item.getId());
                recentItems.add(recentItem);
                recentItemsCount++;
                if(recentItemsCount >= 8) {
                    break;
                }
            }
        }
        if (!showFollowButton) {
            // Recent brands become the base list data, and their section header sits at position
            // 0.
            recyclerView.setListData(recentItems);
            adapter.addSectionHeader(0, getString(R.string.recent));
        }

        // When both the all-brands and my-brands flags are set, both header items are added in
        // that order.
        if(showAllBrands) {
            adapter.addHeaderItem(getString(R.string.all_brands));
        }
        if (showMyBrands)
            adapter.addHeaderItem(getString(R.string.my_brands));

        // Brand filter mode fills its section synchronously from the facet items. Other modes
        // fetch popular brands once and then reuse the cached list.
        if (currentMode == BrandSearchContainer_V2.Mode.BRAND_FILTER) {
            addFacetsToAdapter();

        }
        else if (popularBrands == null && !popularBrandsFetchInProgress) {
            showProgressDialogWithMessage("");
            popularBrandsFetchInProgress = true;
            PMApiV2.getPopularBrands(deptId, response -> {
                // The flag is cleared and the dialog hidden even on error. After an error
                // popularBrands stays null, so the next setRecentContent call retries the request.
                popularBrandsFetchInProgress = false;
                hideProgressDialog();
                if (!response.hasError()) {
                    popularBrands = ((PopularBrandsResult) response.data).data;
                    // If the fragment is not visible the result is cached but not shown; the next
                    // setRecentContent call appends it through the else branch.
                    if (isFragmentVisible()) {

                        addPopularBrands();

                        adapter.notifyDataSetChanged();
                    }
                }
            });
        }
        else  {
            addPopularBrands();
        }

    }
    public boolean isHeader(int viewType) {
        return viewType == R.layout.list_section_view_legacy;
    }

    private void addPopularBrands() {
        // Places the popular section header right after the recent rows. For example, five recent
        // items put the header at 5, and no recent items put it at 0.
        int endSectionPosition = (recentItems != null && !recentItems.isEmpty()) ? recentItems.size() : 0;

        adapter.appendContent(popularBrands);
        adapter.addSectionHeader(endSectionPosition, getString(R.string.popular_brands));
    }

    private void addFacetsToAdapter() {

        // Uses the same offset rule as addPopularBrands, so the "all" section starts after the
        // recent rows.
        int endSectionPosition = (recentItems != null && !recentItems.isEmpty()) ? recentItems.size() : 0;

        if (brandsMetaItemInfo != null) {
            List<BrandSearchItem> l = new ArrayList<BrandSearchItem>();
            // Each facet MetaItem is turned into a BrandSearchItem that keeps only its id and
            // display name.
            for (MetaItem item : brandsMetaItemInfo.allItems) {
                BrandSearchItem suggestion = new BrandSearchItem();
                suggestion.setBrandId(item.getId());
                suggestion.setBrandName(item.getDisplay());
                l.add(suggestion);
            }
            adapter.appendContent(l);
            adapter.addSectionHeader(endSectionPosition, getString(R.string.all));
        }
    }

    public String getCurrentSearchString() {
        // Returns an empty string when there is no container. getQuery itself may return null,
        // which is why callers check for both null and empty.
        String currentSearch = "";
        // The cast expects the container to be a BrandSearchContainer_V2; any other type throws
        // ClassCastException.
        BrandSearchContainer_V2 container = (BrandSearchContainer_V2)getContainerFragment();
        if(container != null) {
            currentSearch = container.getQuery();
        }
        return currentSearch;
    }

    private void saveBrand(MetaItem item) {
        // Brand filter picks and items without an id are not recorded. Other picks go to the local
        // recents store and to the recent-brands repository, stamped with the current time.
        if ( currentMode != BrandSearchContainer_V2.Mode.BRAND_FILTER && item.getId() != null) {
            GlobalDbController.getGlobalDbController().addBrandToRecents(item);
            String userId = PMApplicationSession.GetPMSession().requireUserId();

            if(item.getId() != null) {
                RecentBrandsRepositoryKt.insertJava(getFragmentComponent().getRecentBrandsRepository(),
                        userId,
                        item.getDisplay(),
                        item.getId(),
                        new Date());
            }
        }

    }
    /**
     * Opens the brand picker for a result with request code 10, which onActivityResult then turns
     * into a selection.
     */
    View.OnClickListener myBrandsClickListener =new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            Bundle b = new Bundle();
            BrandSearchContainer_V2 container = (BrandSearchContainer_V2)getContainerFragment();
            b.putSerializable("TRANSITION_MODE", MyBrandPickerFragment.TransitionMode.BACKWARD);

            // People-filter containers open the picker in its people-filter mode and also pass the
            // UserListV2Fragment class; all other modes use brand browse.
            if (container.getCurrentMode().equals(BrandSearchContainer_V2.Mode.PEOPLE_FILTERS)) {
                b.putSerializable("MODE", MyBrandPickerFragment.Mode.PEOPLE_FILTERS);
                b.putSerializable("CLASS_NAME", UserListV2Fragment.class);
            } else {
                b.putSerializable("MODE", MyBrandPickerFragment.Mode.BRAND_BROWSE);
            }
            getParentActivity().launchFragmentForResult(b, MyBrandPickerFragment.class, null, BrandListTabFragment_v2.this, 10);
        }
    };

    private View.OnClickListener brandItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Each row's tag carries its BrandSearchItem. A null tag returns an empty selection
            // without saving anything.
            BrandSearchItem item = (BrandSearchItem)v.getTag();
            PMFragment parent = (PMFragment)BrandListTabFragment_v2.this.getParentFragment();
            Event.EventDetails map = BrandListTabFragment_v2.this.getEventScreenInfo();
            EventProperties<String,Object> properties = BrandListTabFragment_v2.this.getEventScreenProperties();
            // Uses the parent fragment's screen info and properties when there is a parent,
            // otherwise this fragment's own.
            if(parent != null) {
                map = parent.getEventScreenInfo();
                properties = parent.getEventScreenProperties();
            }
            EventProperties<String,Object> extraProperties = new EventProperties<>();

            if(item != null) {
                MetaItem metaItem = new MetaItem(item.getBrandId(), item.getBrandName());
                saveBrand(metaItem);
                returnData(metaItem);
                extraProperties.put("content", item.getBrandName());
            } else {
                returnData(null);
            }


            // The brand name is added as "content" only when an item was present, then merged with
            // the screen properties.
            EventTrackingManager.getInstance().track("click", Event.getActionObject("list_item", "brand"), map, TrackingUtilsKt.mergeWith(extraProperties, properties));
        }
    };

    BrandFollowButtonLayout.BrandFollowListener followListener = new BrandFollowButtonLayout.BrandFollowListener() {
        @Override
        public void onBrandFollowSuccess(String brandName) {
        }

        // The error is wrapped with the follow-brand context, and the message derived from it is
        // shown in an auto-hiding dialog.
        @Override
        public void onBrandFollowFailure(String brandName, PMApiError error) {
            ActionErrorContext actionErrorContext = new ActionErrorContext(error, ActionErrorContext.ActionContext.FOLLOW_BRAND);
            showAutoHideProgressDialogWithMessage(actionErrorContext.message);
        }
    };

    /**
     * fireSearch and clearSearchString do nothing; only text updates and the back arrow have
     * behaviour.
     */
    PMSearchWidgetListener searchListener = new PMSearchWidgetListener() {
        @Override
        public void fireSearch(String query) {

        }

        @Override
        public void searchTextUpdated(final String query) {
            // Clearing the query rebuilds the default content: recent brands, headers, and facets
            // or popular brands.
            if(TextUtils.isEmpty(query)) {

                adapter.setShowEmptyContent(false);
                adapter.resetAdapterArrays();
                setRecentContent();
                adapter.notifyDataSetChanged();
                return;
            }
            // Hidden or paused tabs ignore text changes.
            if (getUserVisibleHint() && isResumed()) {
                // Only search once the query is still the current one after the delay
                new PMSearchBoxTimer(250, true, query, new PMSearchBoxTimer.PMSearchTimerTaskCallback() {
                    @Override
                    public void timerCallback(String keyWord) {
                        String currentSearchString = getCurrentSearchString();
                        if (currentSearchString != null && !currentSearchString.isEmpty()) {
                            // The closure's query is compared with the container's current query,
                            // not with the keyWord passed in. For example, if "ni" is typed and
                            // then "nik" before the first timer fires, the "ni" callback sees
                            // "nik" and does nothing.
                            if (query.equals(currentSearchString)) {
                                brandsSearchSuggestionsManager.fillFilteredCursor(query);
                            }
                        }
                    }
                });
            }
        }

        @Override
        public void backArrowClicked() {
            // The back arrow is handed to the activity's normal back handling.
            getParentActivity().onBackPressed();
        }

        @Override
        public void clearSearchString() {

        }
    };



    /**
     * Follow and unfollow taps are tracked only when follow buttons are shown and there is a
     * parent fragment; brand_id is left out when it is empty.
     */
    BrandFollowButtonLayout.BrandFollowUnFollowListener followUnFollowListener = new BrandFollowButtonLayout.BrandFollowUnFollowListener() {
        @Override
        public void onBrandFollow(String brandId, String brandName) {
            PMFragment parent = ((PMFragment) BrandListTabFragment_v2.this.getParentFragment());
            if(showFollowButton && parent != null) {
                EventProperties<String,Object> properties = new EventProperties<>();

                if (!TextUtils.isEmpty(brandId)) {
                    properties.put("brand_id", brandId);
                }
                properties.put("brand", brandName);

                EventTrackingManager.getInstance().track("click", Event.getActionObject("button", "follow_brand"), parent.getEventScreenInfo(), TrackingUtilsKt.mergeWith(properties, parent.getEventScreenProperties()));
            }
        }

        @Override
        public void onBrandUnFollow(String brandId, String brandName) {
            PMFragment parent = ((PMFragment) BrandListTabFragment_v2.this.getParentFragment());
            if(showFollowButton && parent != null) {
                EventProperties<String,Object> properties = new EventProperties<>();
                if (!TextUtils.isEmpty(brandId)) {
                    properties.put("brand_id", brandId);
                }
                properties.put("brand", brandName);
                // Same as the follow event apart from the "unfollow_brand" action object, merged
                // with the parent's screen properties.
                EventTrackingManager.getInstance().track("click", Event.getActionObject("button", "unfollow_brand"), parent.getEventScreenInfo(), TrackingUtilsKt.mergeWith(properties, parent.getEventScreenProperties()));
            }

        }
    };
}
