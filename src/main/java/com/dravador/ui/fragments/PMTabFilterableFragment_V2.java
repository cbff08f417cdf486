/*
 * Abstract base for list fragments that filter their content through a shared filter widget. The
 * subclass must call setupView with the inflated widget before the first onResume. A click on a
 * widget control is logged and turned into a FILTER_WIDGET_TRIGGER. launchFilter then opens a
 * picker fragment or dialog under a numeric launch code, or calls fetchFacets if facets have not
 * been stored yet. onActivityResult matches the launch code, tags the result bundle with a
 * SelectedFilterEnum and passes it to updateSelectedFilter. That method changes the
 * SearchFilterModel held by searchManager, calls the filterContent hook, and re-runs onResume to
 * redraw the widget.
 */
package com.dravador.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.dravador.app.R;
import com.dravador.application.PMApplicationSession;
import com.dravador.application.SessionStoreWrapper;
import com.dravador.application.di.FragmentComponent;
import com.dravador.categories.CategoriesFragment;
import com.dravador.categories.CategoriesViewModel;
import com.dravador.controllers.GlobalDbController;
import com.dravador.utils.meta_data.Market;
import com.dravador.utils.meta_data.MetaItemPickerInfo;
import com.dravador.data.meta.NWTOptionsMetaData;
import com.dravador.data_model.models.CategoryContainerInfo;
import com.dravador.data_model.models.ChannelGroup;
import com.dravador.data_model.models.Facets;
import com.dravador.data_model.models.ListingsSuggestedSearchItem;
import com.dravador.data_model.models.MetaItem;
import com.dravador.data_model.models.PMData;
import com.dravador.data_model.models.PMSizeItem;
import com.dravador.data_model.models.PoshColor;
import com.dravador.data_model.models.SelectedFilterEnum;
import com.dravador.data_model.models.price.PriceRange;
import com.dravador.data_model.view_state_models.ExperienceFooterStateModel;
import com.dravador.db.DbApi;
import com.dravador.presearch.PreSearchContainerFragment;
import com.dravador.presearch.PreSearchMode;
import com.dravador.presearch.SearchLaunchMode;
import com.dravador.repository.recentbrands.RecentBrandsRepositoryKt;
import com.dravador.ui.PMActivity;
import com.dravador.ui.PMContainerActivity;
import com.dravador.ui.customviews.PMTextView;
import com.dravador.ui.fragments.markets.MarketDrawer;
import com.dravador.utils.FeatureManager;
import com.dravador.utils.FilterResultsManager;
import com.dravador.utils.ObjectPickupDropOff;
import com.dravador.utils.SearchFilterModel;
import com.dravador.utils.StringUtils;
import com.dravador.utils.event_tracking.Event;
import com.dravador.utils.event_tracking.EventTrackingManager;
import com.dravador.utils.view_holders.FilterWidgetViewHolder;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * Abstract class to be used with fragments that are to support filtering of their content. By
 * adapting this abstract class the implementing classes get the following functionality
 * 1. A widget to allow filtering of the content by "category" and "type".
 * 2. Allow opening of a category selection dialog when filter categories are clicked.
 * 3. Allow opening of a "sort by" dialog when sort is clicked
 * The widget itself is not handled by the class. The implementing class is responsible to add the
 * widget to its view and call the setupView function. All this helper class does is handles listening
 * for events from the widget and initialize the widget
 */

public abstract class PMTabFilterableFragment_V2 extends PMTabItemFragment  {

    /**
     * Root of the widget, found in setupView; it stays null until setupView has run.
     */
    protected RelativeLayout filterWidget;
    /**
     * Last query text. updateWidgetItems copies it from a non-empty model query, QUERY results
     * overwrite it, and launchClearSearch blanks it. launchKeywordSearch passes it to the
     * pre-search screen.
     */
    public String searchKeyword;
    /**
     * Read from the SEARCH_TYPE result extra and set to "kw" when that is empty. The value "brand"
     * turns the query into a brand filter.
     */
    public String searchType;
    String selectedFilterkey;
    /**
     * Holds every widget view that setupView looks up. updateWidgetItems and updateMarketMenuLabel
     * use filterCount and experienceText without null checks, so setupView must run before them.
     */
    FilterWidgetViewHolder widgetViewHolder = new FilterWidgetViewHolder();

    /**
     * Owns the SearchFilterModel that every filter read and write goes through, via
     * getFilterManager. It is written to the instance-state bundle and restored from it.
     */
    FilterResultsManager searchManager = new FilterResultsManager();
    /**
     * When true, a search result of type "brand" is applied as plain query text instead of setting
     * the brand filter.
     */
    public boolean closetIgnoreBrand = false;
    /**
     * Null until saveFacetLists is called. While it is null, launchFilter calls fetchFacets
     * instead of opening a picker.
     */
    Facets facetLists;

    /**
     * setupView stores these values as view tags and the click listener reads them back.
     * EXPERIENCE has no case in launchFilter, so it falls through to the default branch.
     */
    public enum FILTER_WIDGET_TRIGGER {
        CATEGORY,
        TYPE,
        SORT,
        MASTER_FILTER,
        SEARCH,
        CLEAR_SEARCH,
        EXPERIENCE,
    }
    /**
     * Footer state, changed by updateFooterModelState and setFooterData.
     */
    ExperienceFooterStateModel experienceFooterStateModel = new ExperienceFooterStateModel();
    public FeatureManager featureManager = FeatureManager.getGlobalFeatureManager();

    /**
     * filterMode is sent to the listing filters screen as the "MODE" extra. BOUTIQUE also lowers
     * the filter badge count by one.
     */
    enum MODE {
        LISTING_MODE,
        CHANNEL_MODE,
        REGULAR_MODE,
        CLOSET,
        BOUTIQUE,
        WHOLESALE,
    }

    /**
     * BULK lets launchSortSelection use the bulk sort list. The value is also sent to the listing
     * filters screen as "SORT_MODE".
     */
    public enum SORT_MODE {
        BULK,
        REGULAR
    }

    /**
     * onActivityCreated overwrites this through setMasterFilterMode, which sets REGULAR_MODE in
     * this class. The CHANNEL_MODE branch there is taken only when a subclass override picks
     * CHANNEL_MODE.
     */
    MODE filterMode = MODE.CHANNEL_MODE;
    protected SORT_MODE sortMode = SORT_MODE.REGULAR;

    /**
     * One listener is shared by every widget container and is also passed to the market drawer
     * button.
     */
    View.OnClickListener widgetClickListener = new View.OnClickListener(){

        @Override
        public void onClick(View button){
            // The market button toggles the drawer directly. It skips launchFilter, so it needs
            // neither facets nor a tag, and the host activity must be a PMContainerActivity.
            if (button.getId() == R.id.experience_container) {
                ((PMContainerActivity) getActivity()).toggleDrawer();
                EventTrackingManager.getInstance().track("click", Event.getActionObject("button", "market_hamburger"), getEventScreenInfo(), getEventScreenProperties()
                );
            } else {
                // These branches only record analytics; the action itself is chosen from the view
                // tag below.
                if(button.getId() == R.id.filter_container){
                    EventTrackingManager.getInstance().track("click", Event.getActionObject("button", "filters"), getEventScreenInfo(), getEventScreenProperties()
                    );
                }else if (button.getId() ==  R.id.sort_filter_container) {
                    EventTrackingManager.getInstance().track("click", Event.getActionObject("button", "sort_by"), getEventScreenInfo(), getEventScreenProperties()
                    );
                }else if (button.getId() == R.id.search_container){
                    EventTrackingManager.getInstance().track("click", Event.getActionObject("button", "search_bar"), getEventScreenInfo(), getEventScreenProperties()
                    );
                }else if (button.getId() == R.id.clear_search_container){
                    EventTrackingManager.getInstance().track("click", Event.getActionObject("button", "cancel_search"),getEventScreenInfo(),getEventScreenProperties()
                    );
                }

                // Every view wired to this listener, other than the market button, must carry a
                // FILTER_WIDGET_TRIGGER tag set in setupView.
                FILTER_WIDGET_TRIGGER trigger = (FILTER_WIDGET_TRIGGER)button.getTag();
                launchFilter(trigger);
            }
        }
    };
    /**
     * Set in onCreate. canShowExperienceButton and the market-switch branches of onActivityResult
     * read it.
     */
    private PMApplicationSession session;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state is checked first, so a recreated fragment keeps the user's latest filters
        // rather than the initial ones from its arguments.
        if (savedInstanceState != null) {
            this.searchManager.pullFromBundle(savedInstanceState);
        } else if (getArguments() != null) {
            // Arguments seed the model only on first creation. If they carry no SearchFilterModel,
            // the manager keeps its own default model.
            SearchFilterModel modelFromFragmentData = (SearchFilterModel) getFragmentDataOfType(SearchFilterModel.class);
            if (modelFromFragmentData != null) {
                getFilterManager().setSearchModel(modelFromFragmentData);
            }
        }
        session = PMApplicationSession.GetPMSession();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The mode must be known before the availability default is applied below.
        setMasterFilterMode();
        if (this.filterMode == MODE.CHANNEL_MODE) {
            SearchFilterModel filterModel = getFilterManager().getSearchModel();
            // Availability is filled from the feature flag only when empty, so a value restored or
            // passed in through arguments is kept.
            if (TextUtils.isEmpty(filterModel.getAvailability())) {
                filterModel.setAvailability(this.featureManager.getDroppingSoonFeature().getAvailabilityFilter());
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resume re-binds the market button and redraws all widget text. updateSelectedFilter
        // calls onResume for exactly this refresh after a filter change.
        updateExperienceSelection();
        updateWidgetItems();
    }

    @Override
    public void onSaveInstanceState(Bundle outState){
        super.onSaveInstanceState(outState);
        // Pairs with pullFromBundle in onCreate so the filter model survives recreation.
        this.searchManager.saveToBundle(outState);
    }

    protected void setupView(View filterWidgetView) {
        // The layout must contain the filter and sort containers and the count and text views,
        // which are used without null checks. The category, type, search and clear-search
        // containers are optional and checked for null below.
        this.filterWidget = (RelativeLayout)filterWidgetView.findViewById(R.id.filterWidget);

        widgetViewHolder.filterContainer = (LinearLayout)this.filterWidget.findViewById(R.id.filter_container);
        widgetViewHolder.sortFilterContainer = (LinearLayout)this.filterWidget.findViewById(R.id.sort_filter_container);
        widgetViewHolder.categoryFilterContainer = (LinearLayout)this.filterWidget.findViewById(R.id.category_filter_container);
        widgetViewHolder.typeFilterContainer = (LinearLayout)this.filterWidget.findViewById(R.id.type_filter_container);
        widgetViewHolder.experienceContainer =  (LinearLayout)this.filterWidget.findViewById(R.id.experience_container);
        widgetViewHolder.searchNoValueContainer = (RelativeLayout) this.filterWidget.findViewById(R.id.search_no_value_container);
        widgetViewHolder.searchWithValueContainer = (LinearLayout) this.filterWidget.findViewById(R.id.search_with_value_container);
        widgetViewHolder.clearSearchContainer = (LinearLayout) this.filterWidget.findViewById(R.id.clear_search_container);
        widgetViewHolder.searchContainer = (LinearLayout) this.filterWidget.findViewById(R.id.search_container);

        widgetViewHolder.filterCount = (PMTextView)this.filterWidget.findViewById(R.id.filter_count);
        widgetViewHolder.categoryTextView = (PMTextView)this.filterWidget.findViewById(R.id.category_text);
        widgetViewHolder.typeTextView = (PMTextView)this.filterWidget.findViewById(R.id.type_text);
        widgetViewHolder.searchText = (PMTextView)this.filterWidget.findViewById(R.id.search_text);
        // updateMarketMenuLabel writes to this text view without a null check, so the market
        // container and this child must exist.
        widgetViewHolder.experienceText = (TextView)widgetViewHolder.experienceContainer.findViewById(com.facebook.R.id.text);

        // The tag is what the shared click listener turns into a launchFilter trigger.
        widgetViewHolder.filterContainer.setTag(FILTER_WIDGET_TRIGGER.MASTER_FILTER);
        widgetViewHolder.filterContainer.setOnClickListener(widgetClickListener);

        widgetViewHolder.sortFilterContainer.setTag(FILTER_WIDGET_TRIGGER.SORT);
        widgetViewHolder.sortFilterContainer.setOnClickListener(widgetClickListener);

        if(widgetViewHolder.categoryFilterContainer != null) {
            widgetViewHolder.categoryFilterContainer.setTag(FILTER_WIDGET_TRIGGER.CATEGORY);
            widgetViewHolder.categoryFilterContainer.setOnClickListener(widgetClickListener);
            // The category and type controls start hidden; nothing in this class makes them
            // visible again.
            widgetViewHolder.categoryFilterContainer.setVisibility(View.GONE);
        }

        if (widgetViewHolder.typeFilterContainer != null) {
            widgetViewHolder.typeFilterContainer.setTag(FILTER_WIDGET_TRIGGER.TYPE);
            widgetViewHolder.typeFilterContainer.setOnClickListener(widgetClickListener);
            widgetViewHolder.typeFilterContainer.setVisibility(View.GONE);
        }

        if (widgetViewHolder.searchContainer != null) {
            widgetViewHolder.searchContainer.setTag(FILTER_WIDGET_TRIGGER.SEARCH);
            widgetViewHolder.searchContainer.setOnClickListener(widgetClickListener);
        }
        if (widgetViewHolder.clearSearchContainer != null) {
            widgetViewHolder.clearSearchContainer.setTag(FILTER_WIDGET_TRIGGER.CLEAR_SEARCH);
            widgetViewHolder.clearSearchContainer.setOnClickListener(widgetClickListener);
        }

        // The market label and widget contents are drawn once here, and again on each resume.
        updateMarketMenuLabel();
        updateWidgetItems();
    }

    protected void updateExperienceSelection() {
        // Update experience selection.
        if (widgetViewHolder.experienceContainer != null) {
            // Binds the market drawer to the market container, opening from the start side and
            // using the shared click listener.
            setUpDrawerButton(
                    this,
                    MarketDrawer.class,
                    widgetViewHolder.experienceContainer,
                    null,
                    Gravity.START,
                    MarketDrawer.getDrawerFragmentId(),
                    widgetClickListener
                    );
            // The container is made visible only when the layout has one; the label is refreshed
            // right after.
            widgetViewHolder.experienceContainer.setVisibility(View.VISIBLE);
            updateMarketMenuLabel();
        }
    }

    private void updateMarketMenuLabel() {
        // The label is derived from the current local experience, so it follows market switches on
        // the next resume.
        String label = Market.getMarketLabel(getLocalExperience());
        widgetViewHolder.experienceText.setText(label);
    }

    /**
     * Redraws the badge count, category text, type text and search box from the current
     * SearchFilterModel.
     */
    protected void updateWidgetItems(){
        SearchFilterModel filterModel = getFilterManager().getSearchModel();
        int filterCount = filterModel.getSelectedFiltersCount();

        // With a count of 0 the badge is hidden at once and no adjustment is made.
        if(filterCount == 0){
            widgetViewHolder.filterCount.setVisibility(View.GONE);
        } else {
            // Adjusts the raw count before display. For example, 3 selected filters with no
            // sortBy, in BOUTIQUE mode, gives 3 − 1 − 1 = 1, so the badge shows "1".
            if(filterModel.getSortBy() == null){
                filterCount--;
            }
            if(filterMode == MODE.BOUTIQUE){
                filterCount--;
            }
            if(filterCount == 0){
                widgetViewHolder.filterCount.setVisibility(View.GONE);
            } else {
                widgetViewHolder.filterCount.setVisibility(View.VISIBLE);
            }
        }
        // The text is written even when the badge is hidden.
        widgetViewHolder.filterCount.setText(String.format("%s", filterCount));

        if(widgetViewHolder.categoryTextView != null){
            widgetViewHolder.categoryTextView.setText(getCategoryDisplayString());
        }

        if(widgetViewHolder.typeTextView != null){
            widgetViewHolder.typeTextView.setText(getCurrentTypeItem().getDisplay());
        }

        if (widgetViewHolder.searchContainer != null){
            String searchKeyword = getFilterManager().getSearchModel().getQueryText();
            // A non-empty query shows the filled search box and is copied into the searchKeyword
            // field. That field is what a later pre-search launch starts from.
            if (searchKeyword != null && !searchKeyword.isEmpty()) {
                widgetViewHolder.searchNoValueContainer.setVisibility(View.GONE);
                widgetViewHolder.searchWithValueContainer.setVisibility(View.VISIBLE);
                widgetViewHolder.searchText.setText(searchKeyword);
                this.searchKeyword = searchKeyword;
            } else {
                // An empty or null query shows the placeholder box; the searchKeyword field is not
                // cleared on this path.
                widgetViewHolder.searchNoValueContainer.setVisibility(View.VISIBLE);
                widgetViewHolder.searchWithValueContainer.setVisibility(View.GONE);
            }
        }

        if (widgetViewHolder.clearSearchContainer != null){
            // The clear-search control is only ever made visible here, when closet search is
            // enabled; this method never hides it.
            if (featureManager.isClosetSearchEnabled()){
                widgetViewHolder.clearSearchContainer.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Subclasses override this to choose their mode. It runs in onActivityCreated before the
     * availability default.
     */
    protected void setMasterFilterMode(){
        filterMode = MODE.REGULAR_MODE;
    }

    /**
     * Blanks the widget text, the field and the model query, then redraws the widget. It does not
     * call filterContent.
     */
    protected void launchClearSearch(){
        widgetViewHolder.searchText.setText("");
        searchKeyword= "";
        getFilterManager().getSearchModel().setQueryText(searchKeyword);
        updateWidgetItems();

    }

    public boolean facetsAvailable(){
        return this.facetLists != null;
    }

    /**
     * Subclasses store fetched facets here. After that, launchFilter opens pickers instead of
     * calling fetchFacets.
     */
    public void saveFacetLists(Facets facets){
        this.facetLists = facets;
    }

    public Facets getFacetLists(){
        return this.facetLists;
    }

    // Facets are fetched first when they are not yet available.
    protected void launchFilter(FILTER_WIDGET_TRIGGER trigger){
        // Every picker needs facets. Without them the trigger is handed to fetchFacets so the
        // requested action can be run again once they arrive.
        if (facetsAvailable()) {
            switch (trigger) {
                case MASTER_FILTER:
                    // Recorded as "all" whenever the full filter screen is opened.
                    selectedFilterkey = "all";
                    launchMasterFilters();
                    break;
                case SORT:
                    launchSortSelection();
                    break;
                case CATEGORY:
                    launchCategorySelection();
                    break;
                case TYPE:
                    launchTypeSelection();
                    break;
                case SEARCH:
                    launchKeywordSearch();
                    break;
                case CLEAR_SEARCH:
                    launchClearSearch();
                    break;
                default:
                    break;
            }
        } else {
            fetchFacets(trigger);
        }
    }

    /**
     * The default does nothing; subclasses that can be clicked before facets exist must fetch them
     * here.
     */
    protected void fetchFacets(FILTER_WIDGET_TRIGGER trigger) {};

    /**
     * No-op hooks for subclasses. Only the SelectedFilterEnum overload is called in this class,
     * from updateSelectedFilter.
     */
    protected void filterContent(){};
    protected void filterContent(int i ){};
    protected void filterContent(List<String> departmentList) {};
    protected void filterContent(SelectedFilterEnum filterEnum) {};

    /**
     * The market button is offered whenever the local market is anything other than "all".
     */
    protected boolean canShowExperienceButton(){
        return !"all".equals(session.getLocalMarket());
    }

    /**
     * Chooses the footer state for a page of results: loader, market button, empty view or reset.
     */
    protected void updateFooterModelState(PMData data, boolean isPagination){
        List items = null;

        if (data != null) {
            items = data.getData();
        }

        // More pages exist when items are present and a next-page max value is non-empty; the
        // footer then shows a loader. A non-null items list implies data is non-null here.
        if (items != null && !TextUtils.isEmpty(data.getNextPageMaxValue())) {
            this.experienceFooterStateModel.enableLoader();

        } else {

            // A null list and a zero-size list both count as empty.
            boolean isContentEmpty = items == null || items.size() == 0;


            // When the market button is allowed it wins over the pagination and empty checks; the
            // title text is shown only for empty content.
            if (canShowExperienceButton()) {
                this.experienceFooterStateModel.setShowTitleText(isContentEmpty);
                this.experienceFooterStateModel.enableExperienceButton();
            } else if (isPagination) {
                this.experienceFooterStateModel.reset();
            } else {
                // The empty view is only shown for a request that is not paginated and has no results.
                if (isContentEmpty) {
                    this.experienceFooterStateModel.enableEmptyView();

                } else {
                    this.experienceFooterStateModel.reset();
                }
            }
        }
    }

    protected void setFooterData(Object data) {
        this.experienceFooterStateModel.setData(data);
    }

    /**
     * Opens the full filter screen under launch code 5. The facets are handed over through
     * ObjectPickupDropOff under a random key, and only the key string goes in the bundle as
     * "FACETS_ID".
     */
    private void launchMasterFilters(){
        PMContainerActivity activity = (PMContainerActivity)getActivity();
        Bundle extras = new Bundle();

        UUID randomUID = ObjectPickupDropOff.getUniqueKey();
        ObjectPickupDropOff.dropOffDataObject(randomUID, this.facetLists);

        extras.putString("FACETS_ID", randomUID.toString());
        extras.putBoolean("SHOW_SORT", true);
        // isWholesaleUser, which subclasses must implement, is sent under the
        // "WHOLESALE_MAKET_FILTERING" key as written.
        extras.putBoolean("WHOLESALE_MAKET_FILTERING", this.isWholesaleUser() );
        extras.putBoolean("IS_WHOLESALE_TYPE", this.isWholesaleUser());
        extras.putSerializable("MODE",filterMode);
        extras.putSerializable("SORT_MODE",sortMode);

        // Passes a new SearchFilterModel built from the current one. Changes come back through
        // onActivityResult case 5.
        activity.launchFragmentForResult(
                extras,
                ListingsChannelMasterFiltersFragment.class,
                new SearchFilterModel(this.getFilterManager().getSearchModel()),
                this,
                5
        );
    }

    /**
     * Opens the pre-search screen under launch code 107, seeded with the current keyword.
     */
    protected void launchKeywordSearch(){
        EventTrackingManager.getInstance().track("click", Event.getActionObject("button", "search_bar"), getEventScreenInfo(), getEventScreenProperties()
        );
        Bundle extras = new Bundle();
        String currentChannelDept = null;
        List<String> departments = Market.getDepartmentsForMarket(getLocalExperience());
        // A department is passed only when the market has exactly one. For example, a market
        // listing a single department id sends that id; zero or several departments send null.
        if(departments.size() == 1){
            currentChannelDept = departments.get(0);
        }
        SearchLaunchMode mode =  SearchLaunchMode.Companion.createChannelMode(
                this.searchKeyword,
                currentChannelDept
        );
        extras.putParcelable("PRE_SEARCH_MODE", new PreSearchMode(mode, false));
        PMContainerActivity parent = (PMContainerActivity)this.getActivity();
        parent.launchFragmentForResult(extras, PreSearchContainerFragment.class, null, this, 107);
    }

    /**
     * Opens the category picker under launch code 17. The picker mode comes from the channel
     * group, with size-set-tag checked before category or department, then size set, and search as
     * the fallback.
     */
    private void launchCategorySelection(){
        Bundle extras = new Bundle();
        SearchFilterModel filterModel = getFilterManager().getSearchModel();

        String channelGroup = filterModel.getSearchContext().getChannelGroup();
        if(ChannelGroup.isSizesetTagGroup(channelGroup)) {
            extras.putSerializable("MODE", CategoriesViewModel.MODE.SIZE_SET_TAG);
        }else if(ChannelGroup.isCategoryGroup(channelGroup) || ChannelGroup.isDepartmentGroup(channelGroup) ){
            extras.putSerializable("MODE", CategoriesViewModel.MODE.CATEGORY);
        }else if(ChannelGroup.isSizesetGroup(channelGroup)){
            extras.putSerializable("MODE", CategoriesViewModel.MODE.SIZE_SET);
        }else {
            extras.putSerializable("MODE", CategoriesViewModel.MODE.SEARCH);
        }
        PMActivity activity = (PMActivity)getActivity();
        CategoryContainerInfo containerInfo = new CategoryContainerInfo();
        // For size-set and size-set-tag groups the channel type is passed as the size set.
        if(ChannelGroup.isSizesetGroup(channelGroup) || ChannelGroup.isSizesetTagGroup(channelGroup)) {
            containerInfo.setSizeSet(filterModel.getSearchContext().getChannelType());
        }
        String department = filterModel.getDepartment();
        containerInfo.setFacets(facetLists);
        // A null or empty department sets the all-departments flag instead of a department.
        if(department == null || department.isEmpty()){
            containerInfo.setAllDepartmentSet(true);
        }else {
            containerInfo.setDepartment(filterModel.getDepartment());
        }
        containerInfo.setCategory(filterModel.getCategory());
        containerInfo.setSubCategories(filterModel.getSubCategories());
        containerInfo.setSearchTrigger(filterModel.getSearchTrigger());
        activity.launchFragmentForResult(extras,CategoriesFragment.class,containerInfo,this,17);
    }

    private void launchSortSelection(){
        MetaItemPickerInfo pickerInfo = new MetaItemPickerInfo();
        // The bulk list is used only in BULK mode and only while the regular list has fewer than 9
        // entries. For example, 8 regular options gives the bulk list, while 9 keeps the regular
        // list.
        if (sortMode == SORT_MODE.BULK && getItemsForSortPicker().size() < 9) {
            pickerInfo.allItems = getItemsForBulkSortPicker();
        } else {
            pickerInfo.allItems = getItemsForSortPicker();
        }
        String selectedSortSelection = getFilterManager().getSearchModel().getSortBy();
        // The title is looked up from the current sort id, which may be null when no sort has been
        // chosen.
        String title = getFragmentComponent().getListingSortOptions().getLabel(selectedSortSelection);
        pickerInfo.currentSelection = new MetaItem(selectedSortSelection,title);

        Bundle extras = new Bundle();
        extras.putSerializable("META_ITEM_MODE", MetaItemSelectionDialogFragment.META_ITEM_MODES.LISTING_FILTER_SORT_MODE);

        // Shown as an action sheet under launch code 106; the result is applied as SORT.
        getParentActivity().launchAsDialog(
                extras,
                MetaItemSelectionDialogFragment.class,
                pickerInfo,
                this,
                106,
                PMFragment.FRAGMENT_DIALOG_TYPE.FRAGMENT_DIALOG_TYPE_ACTION_SHEET
        );
    }

    private void launchTypeSelection(){
        MetaItemPickerInfo pickerInfo = new MetaItemPickerInfo();
        SearchFilterModel filterModel = getFilterManager().getSearchModel();
        // With no search context the channel type is taken as "", which selects the non-wholesale
        // type list.
        String channelType = filterModel.getSearchContext() != null ? filterModel.getSearchContext().getChannelType() : "";
        if ("wholesale".equals(channelType)) {
            pickerInfo.allItems = NWTOptionsMetaData.getTypeItemsForWholesaleFilters();
        } else {
            pickerInfo.allItems = NWTOptionsMetaData.getTypeItemsForFilters();
        }
        pickerInfo.currentSelection = getCurrentTypeItem();

        Bundle extras = new Bundle();
        extras.putSerializable("META_ITEM_MODE", MetaItemSelectionDialogFragment.META_ITEM_MODES.TYPE_FILTER_MODE);

        // Shown as an action sheet under launch code 123; the result is applied as TYPE.
        getParentActivity().launchAsDialog(
                extras,
                MetaItemSelectionDialogFragment.class,
                pickerInfo,
                this,
                123,
                PMFragment.FRAGMENT_DIALOG_TYPE.FRAGMENT_DIALOG_TYPE_ACTION_SHEET
        );
    }

    private List<MetaItem> getItemsForSortPicker(){
        return getFragmentComponent().getListingSortOptions().getSortOptions();
    }

    private List<MetaItem> getItemsForBulkSortPicker() {
        return getFragmentComponent().getListingSortOptions().getBulkSortOptions();
    }

    @Override
    public void onActivityResult(int launchCode, int resultCode, Intent returnedData){
        super.onActivityResult(launchCode, resultCode, returnedData);
        if(resultCode == 0){
            return;
        }

        // Every picker is expected to return a "RETURNED_RESULTS" bundle with the selected item as
        // JSON under "DATA_SELECTED".
        Bundle receivedResults = returnedData.getBundleExtra("RETURNED_RESULTS");
        String dataSelected = receivedResults.getString("DATA_SELECTED");
        String selectedId = null;

        if(dataSelected != null){
            MetaItem selectedItem = StringUtils.fromJson(dataSelected, MetaItem.class);
            if(selectedItem != null) {
                selectedId = selectedItem.getId();
            }
        }

        // Any picker may ask for a market switch under this key; where it is handled, the switch
        // replaces the filter update.
        String marketToSwitchTo = receivedResults.getString("MARKET_TO_SWITCH_TO", null);
        switch (launchCode){
            case 106:
                // Each case tags the bundle with the filter it stands for, because
                // updateSelectedFilter chooses its branch from "SELECTED_FILTER".
                receivedResults.putSerializable("SELECTED_FILTER", SelectedFilterEnum.SORT);
                updateSelectedFilter(receivedResults);
                break;
            case 17:
                if (marketToSwitchTo != null) {
                    userExperienceHandler.update(session.getLocalViewingDomain(), marketToSwitchTo);
                } else {
                    receivedResults.putSerializable("SELECTED_FILTER", SelectedFilterEnum.CATEGORY);
                    updateSelectedFilter(receivedResults);
                }
                break;
            case 123:
                receivedResults.putSerializable("SELECTED_FILTER", SelectedFilterEnum.TYPE);
                updateSelectedFilter(receivedResults);
                break;
            case 5:
                // Only a changed result is acted on. A switch happens only when the returned
                // market is non-null and differs from the current market id. For example,
                // returning the current id skips the switch and applies the reported filter, if
                // one is present.
                boolean filtersDidChange = receivedResults.getBoolean("FILTERS_CHANGED", false);
                if (filtersDidChange) {
                    SelectedFilterEnum selectedFilter = (SelectedFilterEnum) receivedResults.getSerializable("SELECTED_FILTER");
                    boolean didContentContextChange = userExperienceHandler.getMarketId().equals(marketToSwitchTo) == false;
                    if (marketToSwitchTo != null && didContentContextChange) {
                        userExperienceHandler.update(session.getLocalViewingDomain(), marketToSwitchTo);
                    } else if (selectedFilter != null) {
                        updateSelectedFilter(receivedResults);
                    }
                }
                break;
            case 107:
                // The tag is added before the branch, but a market switch bypasses
                // updateSelectedFilter entirely.
                receivedResults.putSerializable("SELECTED_FILTER", SelectedFilterEnum.QUERY);
                if (marketToSwitchTo != null) {
                    userExperienceHandler.update(session.getLocalViewingDomain(), marketToSwitchTo);
                } else {
                    updateSelectedFilter(receivedResults);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Applies one picker result to the SearchFilterModel according to its SelectedFilterEnum. It
     * then calls filterContent and, when the fragment is showing, onResume to redraw the widget.
     */
    private void updateSelectedFilter(Bundle returnedResults){
        SelectedFilterEnum selectedFilter = (SelectedFilterEnum)returnedResults.getSerializable("SELECTED_FILTER");
        String dataSelected = returnedResults.getString("DATA_SELECTED");
        MetaItem item = null;
        if(dataSelected != null){
            item = StringUtils.fromJson(dataSelected, MetaItem.class);
        }
        // Only the COLOR and SIZE cases overwrite this; in those cases it gates whether their
        // lists are replaced.
        boolean filtersChanged = true;
        SearchFilterModel filterModel = getFilterManager().getSearchModel();

        // Filter values without a case here leave the model unchanged but still reach
        // filterContent.
        switch (selectedFilter){
            case CATEGORY:
                String selected_department_str = returnedResults.getString("SELECTED_DEPARTMENT");
                // A category result always replaces the department and clears sizes, whether or
                // not a category item came back.
                filterModel.setDepartment(selected_department_str);
                filterModel.clearSizes();
                if(item != null){
                    String subCatListStr = returnedResults.getString("TAGS_LIST");
                    // The "TAGS_LIST" JSON becomes the subcategory list; an absent or empty list
                    // clears subcategories instead.
                    List <MetaItem> tagList = StringUtils.fromJson(subCatListStr, new TypeToken<List <MetaItem>>(){});
                    if(tagList != null && !tagList.isEmpty()) {
                        filterModel.setSubCategories(tagList);
                    } else {
                        filterModel.clearSubCategories();
                    }
                    filterModel.setCategory(item.getId());
                } else {
                    // With no item, both the category and its subcategories are cleared.
                    filterModel.clearCategory();
                    filterModel.clearSubCategories();
                }
                break;
            case AVAILABILITY:
                if(item != null){
                    filterModel.setAvailability(item.getId());
                }
                break;
            case TYPE:
                if(item != null){
                    String condition = item.getId();
                    // "resale" sets a multi-condition list, "ret" and "wlsl" set a single
                    // condition, and "none" clears the condition. Any other id leaves the model
                    // unchanged.
                    switch (condition) {
                        case "resale":
                            // This list holds three entries including null. getCurrentTypeItem
                            // treats any list longer than 1 as "resale" when choosing the type
                            // label.
                            List<String> list = Arrays.asList("not_nwt", "nwt", null);
                            filterModel.setConditions(list);
                            break;
                        case "ret":
                        case "wlsl":
                            filterModel.setCondition(condition);
                            break;
                        case "none":
                            filterModel.clearCondition();
                            break;
                        default:
                            break;
                    }
                } else {
                    filterModel.clearCondition();
                }
                break;
            case SORT:
                if(item != null){
                    filterModel.setSortBy(item.getId());
                }
                break;
            case COLOR:
                // colors are a multi select, send back the full list returned
                filtersChanged = returnedResults.getBoolean("COLOR_CHANGED");
                if(filtersChanged){
                    String colorList = returnedResults.getString("COLOR_LIST");
                    if(colorList != null){
                        List<PoshColor> newColorList = StringUtils.fromJson(colorList,new TypeToken<List<PoshColor>>(){});
                        getFilterManager().updateColors(newColorList);
                    }
                }
                break;
            case SIZE:
                // sizes are a multi select, send back the full list returned
                filtersChanged = returnedResults.getBoolean("SIZE_CHANGED");
                // The my-size switch, department and optional category are applied even when
                // "SIZE_CHANGED" is false; only the size list replacement depends on that flag.
                boolean myFilterOn = returnedResults.getBoolean("MYSIZE_SWITCH_STATE", false);
                selected_department_str = returnedResults.getString("SELECTED_DEPARTMENT");
                filterModel.setDepartment(selected_department_str);
                if(item != null){
                    filterModel.setCategory(item.getId());
                }

                filterModel.enableMySizeFilter(myFilterOn);

                if(filtersChanged){
                    String sizesList = returnedResults.getString("SIZE_LIST");
                    if(sizesList != null){
                        List<PMSizeItem> newSizeList = StringUtils.fromJson(sizesList,new TypeToken<List<PMSizeItem>>(){});
                        getFilterManager().updateSizes(newSizeList);
                    }
                }

                FragmentComponent component = getFragmentComponent();
                // The my-size choice is written to the session store so it outlasts this fragment.
                SessionStoreWrapper.updateMySizeFilter(component.getSessionStore(), myFilterOn);

                FeatureManager featureManager = component.getFeatureManager();
                // The sticky quick-filter state is updated only when both quick-access flags are
                // on. This local featureManager comes from the component, not the field.
                if (featureManager.isQuickAccessFiltersEnabled() &&
                    featureManager.isQuickAccessFiltersMySizeStickyEnabled()
                ) {
                    component.getSession().updateQuickFilterMySizeSticky(myFilterOn);
                }

                break;
            case PRICE:
                // prices are a multi select, send back the full list returned
                String priceList = returnedResults.getString("PRICE_LIST");
                // A non-null price list replaces all price ranges; a null list leaves them as they
                // were.
                if(priceList != null){
                    List<PriceRange> newPriceRange = StringUtils.fromJson(priceList,new TypeToken<List<PriceRange>>(){});
                    getFilterManager().updatePriceRanges(newPriceRange);
                }
                break;
            case SHIPPING:
                String shippingDiscount = returnedResults.getString("SHIPPING_DISCOUNT");
                // The returned value is passed through even when it is null.
                getFilterManager().updateShippingDiscountType(shippingDiscount);
                break;
            case BRAND:
                if(item != null){
                    // The brand filter stores the item's display text, not its id.
                    filterModel.setBrand(item.getDisplay());
                } else {
                    filterModel.clearBrand();
                }
                break;
            case CONDITION:
                if(item != null){
                    String selectedCondition = item.getId();
                    // A null id or "not_nwt" clears the condition instead of storing it.
                    if(selectedCondition == null || selectedCondition.equals("not_nwt") ){
                        filterModel.clearCondition();
                    } else {
                        filterModel.setCondition(item.getId());
                    }
                } else {
                    filterModel.clearCondition();
                }
                break;
            case QUERY:
                if (returnedResults != null) {

                    String userId = returnedResults.getString("ID");
                    this.searchKeyword = returnedResults.getString("SEARCH_KW", "");

                    String departmentId = returnedResults.getString("DEPARTMENT_ID", null);

                    // A market switch searches across all departments; otherwise the query is
                    // limited to the returned department unless it is "ALL".
                    String marketId = returnedResults.getString("MARKET_TO_SWITCH_TO", null);
                    // A market switch adds all departments to the facet filters. A department id
                    // of "ALL", or none at all, leaves the department facets unchanged.
                    if (marketId != null) {
                        filterModel.addAllDepartmentsToFacetFilters();
                    } else if (departmentId != null && !departmentId.equals("ALL")) {
                        filterModel.setDepartmentToFacetFilters(departmentId);
                    }

                    this.searchType = returnedResults.getString("SEARCH_TYPE");
                    // An empty search type falls back to "kw".
                    if (TextUtils.isEmpty(this.searchType)) {
                        this.searchType = "kw";
                    }
                    // A brand search becomes a brand filter, and selectedFilter becomes BRAND, so
                    // filterContent receives BRAND instead of QUERY. The recent brand is recorded
                    // only when the result carries an "ID".
                    if (this.searchType.equals("brand") && !closetIgnoreBrand) {
                        filterModel.setBrand(this.searchKeyword);
                        selectedFilter = SelectedFilterEnum.BRAND;
                        String selfId = PMApplicationSession.GetPMSession().requireUserId();

                        if (userId != null) {
                            RecentBrandsRepositoryKt.insertJava(
                                    getFragmentComponent().getRecentBrandsRepository(),
                                    selfId,
                                    searchKeyword,
                                    userId,
                                    new Date()
                            );
                        }
                    } else {
                        // A non-empty keyword is added to saved searches, except from closet or
                        // channel fragments. The query text is set even when empty, so an empty
                        // search clears the query.
                        if (!this.searchKeyword.isEmpty()) {
                            ListingsSuggestedSearchItem searchItem = new ListingsSuggestedSearchItem();
                            searchItem.id = userId;
                            searchItem.kw = searchKeyword;

                            boolean isClosetOrClosetSearchFragment = this instanceof ClosetContentFragmentV2 ||
                                    this instanceof ListingsChannelFragment;
                            if (!isClosetOrClosetSearchFragment) {
                                GlobalDbController.getGlobalDbController().addNewSearchToSavedSearches(searchItem, this.searchType, "ALL");
                            }
                        }

                        filterModel.setQueryText(this.searchKeyword);
                    }
                }
                break;
        }

        // filterContent gets the final filter value. The redraw through onResume runs only while
        // the fragment is attached and visible.
        filterContent(selectedFilter);
        if (isAdded() && isVisible()) {
            onResume();
        }
    }

    /**
     * Builds the category label. With no department it is just the "all" string. Otherwise it is
     * the department display plus " | " and the subcategory, or else the category, or else "all";
     * for example, a department with only a category chosen shows "Department | Category".
     */
    private String getCategoryDisplayString() {
        SearchFilterModel filterModel = getFilterManager().getSearchModel();
        String result = filterModel.getDepartment();

        StringBuilder catString = new StringBuilder();

        if (result == null) {
            catString.append(getString(com.dravador.resources.R.string.all));
        } else {
            catString = new StringBuilder(DbApi.getDepartmentDisplay(result));
            if (getFilterManager().getCurrentSubCategory() != null) {
                catString.append(" | ").append(getFilterManager().getCurrentSubCategory().getDisplay());
            } else if (getFilterManager().getCurrentCategory() != null) {
                String categoryItemDisplay = getFilterManager().getCurrentCategory().getDisplay();
                catString.append(" | ").append(categoryItemDisplay);
            } else {
                catString.append(" | ");
                catString.append(this.getResources().getString(com.dravador.resources.R.string.all));
            }
        }

        return catString.toString();
    }


    /**
     * Maps the model's condition state back to a type picker item: "resale", "ret", "wlsl" or
     * "none".
     */
    private MetaItem getCurrentTypeItem(){
        MetaItem typeItem;
        SearchFilterModel filterModel = getFilterManager().getSearchModel();
        String currentCondition = filterModel.getCondition();
        String channelType = filterModel.getSearchContext() != null ? filterModel.getSearchContext().getChannelType() : "";
        List<String> conditionList = filterModel.getConditions();

        if (currentCondition != null) {
            // A condition list with more than one entry means "resale" and takes priority over the
            // single condition value. It is checked only when a single condition is also set.
            if (conditionList != null && conditionList.size() > 1) {
                String display = getString(com.dravador.resources.R.string.closet);
                typeItem = new MetaItem("resale", display);
            } else if (currentCondition.equals("ret")) {
                String display = getString(com.dravador.resources.R.string.boutique);
                typeItem = new MetaItem(currentCondition, display);
            } else if (currentCondition.equals("wlsl")) {
                String display = getString(com.dravador.resources.R.string.wholesale);
                typeItem = new MetaItem(currentCondition, display);
            } else {
                String display = getString(com.dravador.resources.R.string.all_types);
                typeItem = new MetaItem("none", display);
            }

        } else {
            String display = getString(com.dravador.resources.R.string.all_types);
            typeItem = new MetaItem("none", display);
        }
        return typeItem;
    }

    /**
     * Single access point to the filter state; subclasses and every method here read the model
     * through it.
     */
    public FilterResultsManager getFilterManager(){
        return searchManager;
    }

    /**
     * Sent to the filter screen to control wholesale filtering.
     */
    public abstract boolean isWholesaleUser();
    /**
     * Both default to true; subclasses override them to narrow brand or category filtering.
     */
    public boolean allowFilteringOnAllBrands() {return true;}
    public boolean allowFilteringOnAllCategories() {return true;}

}
