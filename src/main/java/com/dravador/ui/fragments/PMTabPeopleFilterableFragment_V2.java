/*
 * Drives a people-listing tab's filter bar, where the filter, sort, type, search, clear-search and
 * market buttons open a picker, a search screen or a drawer, or clear the query. The bar's state
 * lives in a PeopleFilterModel, which is saved as JSON along with the search keyword and the last
 * filter key so it survives recreation. Picker results come back through onActivityResult and are
 * turned into a SelectedFilterEnum. updateSearchModel applies them to the model, then hands them
 * to filterContent, and updateWidgetItems redraws the bar. Clicks first check facetsAvailable and
 * go to fetchFacets when no facets are cached yet.
 */
package com.dravador.ui.fragments;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.dravador.app.R;
import com.dravador.application.PMApplicationSession;
import com.dravador.utils.meta_data.Market;
import com.dravador.utils.meta_data.MetaItemPickerInfo;
import com.dravador.data.meta.NWTOptionsMetaData;
import com.dravador.utils.meta_data.PeopleSortOptionsMetaData;
import com.dravador.data_model.models.College;
import com.dravador.data_model.models.Facets;
import com.dravador.data.models.Location;
import com.dravador.data_model.models.MetaItem;
import com.dravador.data_model.models.PMSizeItem;
import com.dravador.data_model.models.SelectedFilterEnum;
import com.dravador.ui.PMContainerActivity;
import com.dravador.ui.customviews.PMTextView;
import com.dravador.ui.fragments.markets.MarketDrawer;
import com.dravador.utils.DialogFragmentDismissListner;
import com.dravador.utils.FeatureManager;
import com.dravador.utils.ObjectPickupDropOff;
import com.dravador.utils.PeopleFilterModel;
import com.dravador.utils.StringUtils;
import com.dravador.utils.event_tracking.Event;
import com.dravador.utils.event_tracking.EventTrackingManager;
import com.dravador.utils.view_holders.FilterWidgetViewHolder;

import java.util.List;
import java.util.UUID;

public class PMTabPeopleFilterableFragment_V2 extends PMTabItemFragment {

    /**
     * Each value is stored as the tag of a filter-bar view and read back in widgetClickListener to
     * pick the branch in launchTrigger.
     */
    enum FILTER_WIDGET_TRIGGER {
        CATEGORY,
        TYPE,
        SORT,
        MASTER_FILTER,
        SEARCH,
        EXPERIENCE,
        CLEAR_SEARCH
    }

    /**
     * Taken from saved state first, then from the fragment data, and otherwise created empty, so
     * it is never null after onCreate.
     */
    protected PeopleFilterModel filterModel;
    RelativeLayout filterWidget;
    FilterWidgetViewHolder widgetViewHolder = new FilterWidgetViewHolder();
    Facets facets;
    /**
     * Set to "all" or "sort_by" when the master filter or the sort picker opens, and kept across
     * recreation.
     */
    String selectedFilterkey;
    /**
     * Last search text, set from a QUERY result and reset to an empty string by clearSearch; it
     * pre-fills the search screen.
     */
    String searchKeyword;

    private FeatureManager featureManager;

    private PMApplicationSession session;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        featureManager = getFragmentComponent().getFeatureManager();
        // Saved state takes precedence over the fragment data, so a recreated fragment keeps the
        // user's edits instead of the starting filters.
        if(savedInstanceState != null) {
            selectedFilterkey = savedInstanceState.getString("SELECTED_FILTER_KEY");
            searchKeyword = savedInstanceState.getString("KEY_WORD");
            // The keys here must match the ones written in onSaveInstanceState.
            filterModel = StringUtils.fromJson(savedInstanceState.getString("FILTER_MODEL"), PeopleFilterModel.class);
        } else {

            filterModel = (PeopleFilterModel) getFragmentDataOfType(PeopleFilterModel.class);

            if(filterModel == null) {
                filterModel = new PeopleFilterModel();
            }
        }
        // With no sort chosen the model defaults to trending; updateWidgetItems later leaves that
        // default out of the badge count.
        if(filterModel.sort_by == null) {
            filterModel.setSortBasedOnDisplayName(getString(R.string.trending_sort));
        }
        // Forced to CLOSETS on every create, restores included; addSortToModel treats the trending
        // sort differently only when the mode is NONE.
        filterModel.searchTriggerMode = PeopleFilterModel.SEARCH_TRIGGER_MODE.CLOSETS;

        // These run after a restore as well, so whether a facet name is stored twice depends on
        // addFacet.
        filterModel.addFacet("producer_brands");
        filterModel.addFacet("producer_categories");
        filterModel.addFacet("producer_departments");
        filterModel.addFacet("producer_sizes");
        session = PMApplicationSession.GetPMSession();
    }

    @Override public void onResume() {
        super.onResume();
        // Redraws the bar from the model and rebinds the market drawer button each time the
        // fragment comes back; dialogFragmentDismissListner also calls this.
        updateWidgetItems();
        updateExperienceSelection();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("KEY_WORD", searchKeyword);
        outState.putString("FILTER_MODEL", StringUtils.toJson(filterModel));
        outState.putString("SELECTED_FILTER_KEY", selectedFilterkey);
    }

    /**
     * Must run on the inflated view before onResume, because updateWidgetItems and
     * updateMarketMenuLabel use the views bound here. The filter and sort containers are required,
     * while the type, search and clear-search containers are null-checked as optional.
     */
    protected void setupView(View v) {
        filterWidget = (RelativeLayout) v.findViewById(R.id.filterWidget);
        widgetViewHolder.filterContainer = (LinearLayout) filterWidget.findViewById(R.id.filter_container);
        widgetViewHolder.sortFilterContainer = (LinearLayout) filterWidget.findViewById(R.id.sort_filter_container);
        widgetViewHolder.typeFilterContainer = (LinearLayout) filterWidget.findViewById(R.id.type_filter_container);
        widgetViewHolder.experienceContainer = (LinearLayout) filterWidget.findViewById(R.id.experience_container);
        widgetViewHolder.searchNoValueContainer = (RelativeLayout) filterWidget.findViewById(R.id.search_no_value_container);
        widgetViewHolder.searchWithValueContainer = (LinearLayout) filterWidget.findViewById(R.id.search_with_value_container);
        widgetViewHolder.clearSearchContainer = (LinearLayout) filterWidget.findViewById(R.id.clear_search_container);
        widgetViewHolder.searchContainer = (LinearLayout) filterWidget.findViewById(R.id.search_container);
        widgetViewHolder.filterCount = (PMTextView) filterWidget.findViewById(R.id.filter_count);
        widgetViewHolder.typeTextView = (PMTextView) filterWidget.findViewById(R.id.type_text);
        widgetViewHolder.searchText = (PMTextView) filterWidget.findViewById(R.id.search_text);
        // Looked up inside experienceContainer, so that container must exist here even though
        // updateExperienceSelection checks it for null.
        widgetViewHolder.experienceText = (TextView) widgetViewHolder.experienceContainer.findViewById(R.id.text);
        widgetViewHolder.filterContainer.setOnClickListener(widgetClickListener);
        widgetViewHolder.filterContainer.setTag(FILTER_WIDGET_TRIGGER.MASTER_FILTER);
        widgetViewHolder.sortFilterContainer.setOnClickListener(widgetClickListener);
        widgetViewHolder.sortFilterContainer.setTag(FILTER_WIDGET_TRIGGER.SORT);
        if(widgetViewHolder.typeFilterContainer != null) {
            widgetViewHolder.typeFilterContainer.setOnClickListener(widgetClickListener);
            widgetViewHolder.typeFilterContainer.setTag(FILTER_WIDGET_TRIGGER.TYPE);
            // The type button starts hidden and no code in this class shows it again.
            widgetViewHolder.typeFilterContainer.setVisibility(View.GONE);
        }
        if(widgetViewHolder.searchContainer != null) {
            widgetViewHolder.searchContainer.setTag(FILTER_WIDGET_TRIGGER.SEARCH);
            widgetViewHolder.searchContainer.setOnClickListener(widgetClickListener);
        }
        if(widgetViewHolder.clearSearchContainer != null) {
            widgetViewHolder.clearSearchContainer.setTag(FILTER_WIDGET_TRIGGER.CLEAR_SEARCH);
            widgetViewHolder.clearSearchContainer.setOnClickListener(widgetClickListener);
        }
        updateMarketMenuLabel();
        updateWidgetItems();
    }

    /**
     * Makes the market container the toggle for MarketDrawer on the start edge, shows it and
     * refreshes its label.
     */
    protected void updateExperienceSelection() {
        if (widgetViewHolder.experienceContainer != null) {
            setUpDrawerButton(
                this, MarketDrawer.class, widgetViewHolder.experienceContainer, null,
                Gravity.START, MarketDrawer.getDrawerFragmentId(), widgetClickListener);
            widgetViewHolder.experienceContainer.setVisibility(View.VISIBLE);
            updateMarketMenuLabel();
        }
    }

    private void updateMarketMenuLabel() {
        // The label comes from the local experience through Market.getMarketLabel.
        String localExperience = getLocalExperience();
        String buttonText = Market.getMarketLabel(localExperience);
        widgetViewHolder.experienceText.setText(buttonText);
    }

    /**
     * The market button toggles the activity's drawer and logs a click. Every other button carries
     * a FILTER_WIDGET_TRIGGER tag and runs at once when facets are cached, or goes to fetchFacets
     * otherwise; search and clear-search also wait on facets.
     */
    View.OnClickListener widgetClickListener = new View.OnClickListener() {
        @Override public void onClick(View v) {
            int viewID = v.getId();
            if (viewID == R.id.experience_container) {
                ((PMContainerActivity) getActivity()).toggleDrawer();
                EventTrackingManager.getInstance().track(
                    "click",
                    Event.getActionObject("button", "market_hamburger"),
                    getEventScreenInfo(),
                    getEventScreenProperties()
                );
            } else {
                FILTER_WIDGET_TRIGGER trigger = (FILTER_WIDGET_TRIGGER) v.getTag();
                if (facetsAvailable()) {
                    launchTrigger(trigger);
                } else {
                    fetchFacets(trigger);
                }
            }
        }
    };
    
    /**
     * Example: with 2 selected filters, one of them the trending sort, the count drops to 1 and
     * the badge shows 1. With only the trending sort, it drops to 0 and the badge hides.
     */
    protected void updateWidgetItems() {
        int filterCount = filterModel.getSelectedFiltersCount();
        if(filterCount == 0) {
            widgetViewHolder.filterCount.setVisibility(View.GONE);
        } else {
            // The model counts the trending default sort as a selection, so one is taken off to
            // show only the user's choices.
            if(filterModel != null && filterModel.getSortDisplayName().equals(getString(R.string.trending_sort))) {
                filterCount = filterCount - 1;
            }
            if(filterCount == 0) {
                widgetViewHolder.filterCount.setVisibility(View.GONE);
            } else {
                widgetViewHolder.filterCount.setVisibility(View.VISIBLE);
            }
        }
        if (widgetViewHolder.typeTextView != null) {
            widgetViewHolder.typeTextView.setText(getCurrentTypeItem().getDisplay());
        }
        // The text is set even when the badge is hidden, so a hidden badge holds "0".
        widgetViewHolder.filterCount.setText(String.format("%s", filterCount));
        if(widgetViewHolder.searchContainer != null) {
            String searchWord = filterModel.getQuery();
            // Null and empty queries both show the empty search prompt.
            if(searchWord != null && !searchWord.isEmpty()) {
                widgetViewHolder.searchNoValueContainer.setVisibility(View.GONE);
                widgetViewHolder.searchWithValueContainer.setVisibility(View.VISIBLE);
                widgetViewHolder.searchText.setText(searchWord);
            } else {
                widgetViewHolder.searchNoValueContainer.setVisibility(View.VISIBLE);
                widgetViewHolder.searchWithValueContainer.setVisibility(View.GONE);
            }

        }
        // Shown only when closet search is enabled; nothing in this class hides it again.
        if(widgetViewHolder.clearSearchContainer != null && featureManager.isClosetSearchEnabled()) {
            widgetViewHolder.clearSearchContainer.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Cached until replaced; facetsAvailable turns true once a non-null value is stored here.
     */
    protected void saveFacets(Facets facets) {
        this.facets = facets;
    }

    public boolean facetsAvailable() {
        if(facets != null)
            return true;
        else
            return false;
    }

    /**
     * The base version does nothing, so a click while facets is null has no effect unless a
     * subclass overrides this.
     */
    protected void fetchFacets(FILTER_WIDGET_TRIGGER trigger) {
        return;
    }


    protected void launchTrigger(FILTER_WIDGET_TRIGGER trigger) {
        Bundle b;
        switch(trigger) {
            case MASTER_FILTER:
                selectedFilterkey = "all";
                try {
                    // The master filter screen gets a clone of the model, and its result returns
                    // under request code 101.
                    PeopleFilterModel peopleFilterClone = (PeopleFilterModel) filterModel.clone();
                    b = new Bundle();
                    // Facets travel through ObjectPickupDropOff under a fresh UUID, and only the
                    // key's string goes into the bundle as FACETS_ID.
                    UUID dropID = ObjectPickupDropOff.getUniqueKey();
                    ObjectPickupDropOff.dropOffDataObject(dropID, facets);
                    b.putString("FACETS_ID", dropID.toString());
                    getParentActivity().launchFragmentForResult(b, PeoplesChannelMasterFilterFrgament.class,
                            peopleFilterClone, this, 101);
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
                break;
            case SORT:
                selectedFilterkey = "sort_by";
                MetaItemPickerInfo info = new MetaItemPickerInfo();
                info.allItems = getItemsForSortPicker();
                // The current sort display name is used as both the id and the display of the
                // preselected item.
                info.currentSelection = new MetaItem(filterModel.getSortDisplayName(),filterModel.getSortDisplayName() );
                b = new Bundle();
                b.putSerializable("META_ITEM_MODE", MetaItemSelectionDialogFragment.META_ITEM_MODES.PEOPLE_FILTER_SORT_MODE);
                getParentActivity().launchAsDialog(b, MetaItemSelectionDialogFragment.class, info,
                        this, 102, PMFragment.FRAGMENT_DIALOG_TYPE.FRAGMENT_DIALOG_TYPE_ACTION_SHEET);
                break;
            case TYPE:
                MetaItemPickerInfo typePickerInfo = new MetaItemPickerInfo();
                // The type list depends on the search context's channel type: "wholesale" gets its
                // own list and every other value gets the people list.
                String channelType = filterModel.getSearchContext() != null ?
                        filterModel.getSearchContext().getChannelType() : null;
                if ("wholesale".equals(channelType)) {
                    typePickerInfo.allItems = NWTOptionsMetaData.getTypeItemsForWholesalePeopleFilters();
                } else {
                    typePickerInfo.allItems = NWTOptionsMetaData.getTypeItemsForPeopleFilters();
                }
                // The result returns under code 123 and maps to SelectedFilterEnum.TYPE.
                typePickerInfo.currentSelection = getCurrentTypeItem();
                b = new Bundle();
                b.putSerializable("META_ITEM_MODE", MetaItemSelectionDialogFragment.META_ITEM_MODES.TYPE_FILTER_MODE);
                getParentActivity().launchAsDialog(b, MetaItemSelectionDialogFragment.class, typePickerInfo,
                        this, 123, PMFragment.FRAGMENT_DIALOG_TYPE.FRAGMENT_DIALOG_TYPE_ACTION_SHEET);
                break;
            case SEARCH:
                EventTrackingManager.getInstance().track(
                        "click",
                        Event.getActionObject("button", "search_bar"),
                        getEventScreenInfo(),
                        getEventScreenProperties()
                );
                b = new Bundle();
                b.putSerializable("SEARCH_MODE", PMSearchFragment.MODE.PEOPLE_SEARCH);
                // The search screen is pre-filled only with a non-empty keyword; its result
                // returns under 107 and maps to QUERY.
                if(searchKeyword != null && !searchKeyword.isEmpty()) {
                    b.putString("SEARCH_QUERY", searchKeyword);
                }
                ((PMContainerActivity)getActivity()).launchFragmentForResult(b, PMSearchFragment.class, null, this, 107);
                break;
            case CLEAR_SEARCH:
                clearSearch();
                break;
            default: break;
        }
    }

    public String getFilterKeyWord() {
        return searchKeyword;
    }

    public void setKeyWord(String keyWord) {
        this.searchKeyword = keyWord;
    }

    /**
     * Called with the applied filter after every result; the base version does nothing.
     */
    protected void filterContent(SelectedFilterEnum selectedFilter) {
        return;
    }

    /**
     * Leaves the keyword as an empty string and the model query as null; updateWidgetItems treats
     * both as no search.
     */
    protected void clearSearch() {
        widgetViewHolder.searchText.setText("");
        searchKeyword = "";
        filterModel.setQueryString(null);
        updateWidgetItems();
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored. On OK, data must carry a RETURNED_RESULTS bundle.
        if(resultCode == Activity.RESULT_OK) {
            Bundle results = data.getBundleExtra("RETURNED_RESULTS");
            // Only 102, 107 and 123 are tagged here. Any other code, 101 included, must return a
            // bundle that already holds SELECTED_FILTER, because updateSearchModel switches on it.
            switch (requestCode) {
                case 102: results.putSerializable("SELECTED_FILTER", SelectedFilterEnum.SORT);
                    break;
                case 107: results.putSerializable("SELECTED_FILTER", SelectedFilterEnum.QUERY);
                    break;
                case 123: results.putSerializable("SELECTED_FILTER", SelectedFilterEnum.TYPE);
                    break;
            }

            updateSearchModel(results);
            updateWidgetItems();
        }
    }

    private void updateSearchModel(Bundle results) {

        SelectedFilterEnum selectedFilter = (SelectedFilterEnum) results.getSerializable("SELECTED_FILTER");
        String selectedData = results.getString("DATA_SELECTED");
        switch (selectedFilter) {
            // A MARKET_TO_SWITCH_TO id means a market switch, applied only when it differs from
            // the current market, and the department and category are left unchanged. Without it,
            // the department is set and sizes are cleared. The category and its TAGS_LIST
            // subcategories are then set, or the category is cleared when none was picked.
            case CATEGORY:
                String marketId = results.getString("MARKET_TO_SWITCH_TO");
                boolean oldMarketIsNewMarket = userExperienceHandler.getMarketId().equals(marketId);
                String selectedDepartment = results.getString("SELECTED_DEPARTMENT");
                if (marketId != null) {
                    if (!oldMarketIsNewMarket) {
                        userExperienceHandler.update(session.getLocalViewingDomain(), marketId);
                    }
                } else {
                    MetaItem selectedCat = StringUtils.fromJson(selectedData , MetaItem.class);
                    filterModel.setDepartment(selectedDepartment);
                    filterModel.clearSizes();
                    if (selectedCat != null) {
                        filterModel.setCategory(selectedCat.getId());
                        String selectedTags = results.getString("TAGS_LIST");
                        if (selectedTags != null) {
                            List<MetaItem> tagsList = (List<MetaItem>) StringUtils.fromJson(selectedTags,
                                    new TypeToken<List<MetaItem>>() {
                                    });
                            filterModel.setSubCategories(tagsList);
                        }
                    } else {
                        filterModel.clearCategory();
                    }
                }
                break;
            case BRAND:
                MetaItem selectedBrand = StringUtils.fromJson(selectedData , MetaItem.class);
                if(selectedBrand != null) {
                    filterModel.setProducerBrands(selectedBrand);
                } else {
                    filterModel.clearBrands();
                }
                break;
            case SORT:
                addSortToModel(StringUtils.fromJson(selectedData , MetaItem.class));
                break;
            // A null category leaves the current one in place rather than clearing it. The my-size
            // switch defaults to false, and sizes are replaced only when SIZE_CHANGED is true and
            // SIZE_LIST is present.
            case SIZE:
                MetaItem selectedCategory = StringUtils.fromJson(results.getString("DATA_SELECTED") , MetaItem.class);
                boolean didSizeChange = results.getBoolean("SIZE_CHANGED");
                boolean mysizeSwitchState = results.getBoolean("MYSIZE_SWITCH_STATE",false);
                String selectedDepartment1 = results.getString("SELECTED_DEPARTMENT");
                filterModel.setDepartment(selectedDepartment1);
                if(selectedCategory != null) {
                    filterModel.setCategory(selectedCategory.getId());
                } 
                filterModel.enableMySizeFilter(mysizeSwitchState);
                if(didSizeChange) {
                    String sizes = results.getString("SIZE_LIST");
                    if(sizes != null) {
                        List<PMSizeItem> sizesList = (List<PMSizeItem>) StringUtils.fromJson(sizes, new TypeToken<List<PMSizeItem>>() {
                        });
                        filterModel.setSizes(sizesList);
                    }
                }
                break;
            // "resale", "retail" and "wholesale" become the condition, while "none" or a missing
            // item clears it. Any other id leaves the condition unchanged.
            case TYPE:
                MetaItem item = StringUtils.fromJson(selectedData, MetaItem.class);
                if (item != null) {
                    String id = item.getId();
                    switch (id) {
                        case "resale":
                        case "retail":
                        case "wholesale":
                            filterModel.setCondition(id);
                            break;
                        case "none":
                            filterModel.clearCondition();
                            break;
                    }
                } else {
                    filterModel.clearCondition();
                }
                break;
            // A null city clears all cities; the college case below follows the same rule.
            case LOCATION:
                Location selectedCity = StringUtils.fromJson(selectedData , Location.class);
                if(selectedCity != null) {
                    filterModel.setLocation(selectedCity);
                } else {
                    filterModel.clearCities();
                }
                break;
            case COLLEGE:
                College selectedCollege = StringUtils.fromJson(selectedData , College.class);
                if(selectedCollege != null) {
                    filterModel.setCollege(selectedCollege);
                } else {
                    filterModel.clearCollege();
                }
                break;
            case QUERY:
                // SEARCH_KW may be absent, which leaves both the keyword and the model query null.
                searchKeyword = results.getString("SEARCH_KW");
                filterModel.setQueryString(searchKeyword);
                break;
        }
        // Runs for every result, even one that left the model unchanged.
        filterContent(selectedFilter);
    }

    private List<MetaItem> getItemsForSortPicker() {
       return PeopleSortOptionsMetaData.getSortOptions();
    }

    private void addSortToModel(MetaItem sortItem) {
        // Only in NONE mode does choosing trending remove the sort entirely; otherwise the picked
        // id is stored through setSortBasedOnDisplayName.
        if(filterModel.searchTriggerMode == PeopleFilterModel.SEARCH_TRIGGER_MODE.NONE
                && sortItem.getId().equals(getString(R.string.trending_sort))) {
            filterModel.clearSortBy();
        } else {
            filterModel.setSortBasedOnDisplayName(sortItem.getId());
        }
    }

    /**
     * Maps the model's condition to a labelled item whose ids match the ones updateSearchModel's
     * TYPE case accepts. Example: "retail" gives the boutique label, while null or an unknown
     * value gives "none" with the all-types label.
     */
    private MetaItem getCurrentTypeItem() {
        MetaItem item;
        String channelType = filterModel.getCondition();
        if (filterModel.getSearchContext() != null) filterModel.getSearchContext().getChannelType();
        if (channelType != null) {
            if (channelType.equals("resale")) {
                item = new MetaItem(channelType, getString(R.string.closet));
            } else if (channelType.equals("retail")) {
                item = new MetaItem(channelType, getString(R.string.boutique));
            } else if (channelType.equals("wholesale")) {
                item = new MetaItem(channelType, getString(R.string.wholesale));
            } else {
                item = new MetaItem("none", getString(R.string.all_types));
            }
        } else {
            item = new MetaItem("none", getString(R.string.all_types));
        }
        return item;
    }



    /**
     * Refreshes the bar through onResume only while the fragment is attached and visible.
     */
    private DialogFragmentDismissListner dialogFragmentDismissListner = new DialogFragmentDismissListner() {
        @Override
        public void onDismiss(DialogInterface dialog) {
            if(isAdded() && isVisible()) {
                onResume();
            }
        }
    };

}
