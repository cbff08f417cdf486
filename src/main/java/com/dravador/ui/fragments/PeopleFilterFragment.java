/*
 * Holds a people-search filter in a PeopleFilterModel and mirrors it as a row of chips in a
 * PeoplesFilterWidget. A chip click first fetches facets if none are cached, then launches a
 * picker fragment for result under a per-chip request code. onActivityResult decodes the picker's
 * JSON result back into the model and then calls makeUserSearchCall, an empty hook that subclasses
 * fill in to run the search. The model survives recreation as JSON in the saved state.
 * setupWidgetItems builds the chips by FILTER_BUTTON key, and updateWidgetItems later relabels
 * those same keys, so the widget is built before labels are refreshed.
 */
package com.dravador.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.reflect.TypeToken;
import com.dravador.categories.CategoriesFragment;
import com.dravador.categories.CategoriesViewModel;
import com.dravador.utils.meta_data.BrandsMetaItemPickerInfo;
import com.dravador.utils.meta_data.MetaItemPickerInfo;
import com.dravador.data.meta.MySizePickerInfo;
import com.dravador.utils.meta_data.PeopleSortOptionsMetaData;
import com.dravador.data_model.models.CategoryContainerInfo;
import com.dravador.data_model.models.ChannelGroup;
import com.dravador.data_model.models.Facets;
import com.dravador.data.models.Location;
import com.dravador.data_model.models.MetaItem;
import com.dravador.data_model.models.PMSizeItem;
import com.dravador.data.models.SizeSet;
import com.dravador.data_model.models.UserReferenceList;
import com.dravador.db.DbApi;
import com.dravador.http.api.v2.PMApiV2;
import com.dravador.notifications.PMNotificationListener;
import com.dravador.resources.R;
import com.dravador.search.filters.ui.brand.BrandSearchContainerFragment;
import com.dravador.search.filters.ui.brand.BrandSearchFilterLaunchMode;
import com.dravador.search.filters.ui.brand.BrandSearchMode;
import com.dravador.search.filters.ui.brand.TransitionMode;
import com.dravador.ui.PMActivity;
import com.dravador.ui.customviews.PeoplesFilterWidget;
import com.dravador.utils.FacetsHelper;
import com.dravador.utils.ListingsFilterUtils;
import com.dravador.utils.ObjectPickupDropOff;
import com.dravador.utils.PeopleFilterModel;
import com.dravador.utils.StringUtils;
import com.dravador.utils.view_holders.WidgetItemInfoHolder;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Subclasses provide the actual search through makeUserSearchCall, which runs after every accepted
 * picker result handled here.
 */
public class PeopleFilterFragment extends PMFragment implements PMNotificationListener {


    /**
     * Constants serve as keys of widgetItems, as the buttonType carried in each chip's
     * WidgetItemInfoHolder tag, and as the SELECTED_FILTER value saved across recreation.
     */
    public  enum FILTER_BUTTON {FILTER,SORT,BRAND,SIZE,CITY,LISTING,CATEGORY};

    PeoplesFilterWidget filterWidget;

    /**
     * Null until the first chip click loads facets or a subclass calls saveFacets; once set, later
     * clicks skip the network call.
     */
    Facets facets;

    /**
     * Written only by the SORT, BRAND, FILTER and CITY branches of handleWidgetOnClick, and saved
     * and restored with the fragment state.
     */
    FILTER_BUTTON selectedFilter;
    String selectedFilterkey;
    /**
     * Shared state read by every label builder and picker launch; replaced wholesale when the
     * master filter returns under request 101.
     */
    PeopleFilterModel filterModel;
    /**
     * LinkedHashMap keeps the insertion order used in setupWidgetItems when the map is handed to
     * createWidget.
     */
    Map<FILTER_BUTTON,WidgetItemInfoHolder> widgetItems;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void pullParametersFromState(Bundle savedInstanceState) {
        super.pullParametersFromState(savedInstanceState);
        if (savedInstanceState != null) {
            selectedFilter = (FILTER_BUTTON) savedInstanceState.getSerializable("SELECTED_FILTER");
            selectedFilterkey = savedInstanceState.getString("SELECTED_FILTER_KEY");
            filterModel = StringUtils.fromJson(savedInstanceState.getString("FILTER_MODEL"), PeopleFilterModel.class);

        } else {
            filterModel = (PeopleFilterModel) getFragmentDataOfType(PeopleFilterModel.class);
            if(filterModel == null) {
                filterModel = new PeopleFilterModel();
            }
        }
        // Outside NONE trigger mode an unset sort defaults to the trending sort display name;
        // addSortToModel does the reverse in NONE mode by clearing the sort when trending is
        // picked.
        if(filterModel.searchTriggerMode != PeopleFilterModel.SEARCH_TRIGGER_MODE.NONE){
            if(filterModel.sort_by == null)
                filterModel.setSortBasedOnDisplayName(getString(R.string.trending_sort));
        }

        // These four facet names are added on both the restore and fresh paths, so every request
        // built from the model asks for brand, category, department and size facets.
        filterModel.addFacet("producer_brands");
        filterModel.addFacet("producer_categories");
        filterModel.addFacet("producer_departments");
        filterModel.addFacet("producer_sizes");
    }

    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View mainView = super.onCreateView(inflater, container,savedInstanceState);

        return mainView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Labels are refreshed only while the widget exists and is shown, so returning from a
        // picker updates the chips from the edited model.
        if (filterWidget != null && filterWidget.getVisibility() == View.VISIBLE) {
            updateWidgetItems();
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored under the same keys pullParametersFromState reads; the model goes in as JSON so
        // it can be restored with StringUtils.fromJson.
        outState.putSerializable("SELECTED_FILTER", selectedFilter);
        outState.putString("FILTER_MODEL", StringUtils.toJson(filterModel));
        outState.putString("SELECTED_FILTER_KEY", selectedFilterkey);
    }

    @Override
    public boolean fireOnResumeViewTracking() {
        return false;
    }

    public void initiateWidget() {
        // Builds the chips only when the widget exists and is visible; otherwise nothing is
        // created and later label updates have no chips to target.
        if (filterWidget != null && filterWidget.getVisibility() == View.VISIBLE) {
            setupWidgetItems();
        }
    }

    public void resetFilters() {
        // Only relabels chips from the current model; it does not itself change any filter value.
        if (filterWidget != null && filterWidget.getVisibility() == View.VISIBLE) {
            updateWidgetItems();
        }
    }

    protected void setupWidgetItems() {
        // A new map is made on every call, and every chip starts with the localized "all" text
        // until updateWidgetItems relabels it.
        widgetItems = new LinkedHashMap<>();
        WidgetItemInfoHolder item = new WidgetItemInfoHolder(getString(R.string.filters),getString(R.string.all),FILTER_BUTTON.FILTER, widgetClickListener);
        widgetItems.put(FILTER_BUTTON.FILTER,item);

        item = new WidgetItemInfoHolder(getString(R.string.sort),getString(R.string.all),FILTER_BUTTON.SORT, widgetClickListener);
        widgetItems.put(FILTER_BUTTON.SORT,item);

        item = new WidgetItemInfoHolder(getString(R.string.category),getString(R.string.all),FILTER_BUTTON.CATEGORY, widgetClickListener);
        widgetItems.put(FILTER_BUTTON.CATEGORY,item);

        item = new WidgetItemInfoHolder(getString(R.string.city),getString(R.string.all),FILTER_BUTTON.CITY, widgetClickListener);
        widgetItems.put(FILTER_BUTTON.CITY,item);

        item = new WidgetItemInfoHolder(getString(R.string.filter_widget_brands),getString(R.string.all),FILTER_BUTTON.BRAND, widgetClickListener);
        widgetItems.put(FILTER_BUTTON.BRAND,item);

        item = new WidgetItemInfoHolder(getString(R.string.filter_widget_sizes),getString(R.string.all),FILTER_BUTTON.SIZE, widgetClickListener);
        widgetItems.put(FILTER_BUTTON.SIZE,item);

        filterWidget.createWidget(widgetItems);


    }

    protected void updateWidgetItems() {
        // Each chip's third argument is true only when its label differs from the localized "all"
        // text; SORT always passes true and FILTER always false.
        String size = getSizeStringFromModel();
        boolean visible = ! size.equals(getString(R.string.all));
        filterWidget.updateWidgetItem(size, FILTER_BUTTON.SIZE, visible);


        String city = getCitiesStringFromLocationList();
        visible = ! city.equals(getString(R.string.all));
        filterWidget.updateWidgetItem(city, FILTER_BUTTON.CITY, visible);

        String sort = filterModel.getSortDisplayName();
        filterWidget.updateWidgetItem(sort, FILTER_BUTTON.SORT, true);

        String brand = getBrandStringFromModel();
        visible = ! brand.equals(getString(R.string.all));
        filterWidget.updateWidgetItem(brand, FILTER_BUTTON.BRAND, visible);

        String category = getCategoryStringFromModel();
        visible = ! category.equals(getString(R.string.all));
        filterWidget.updateWidgetItem(category, FILTER_BUTTON.CATEGORY, visible);

        int selCount = filterWidget.getSelectedVisibleItemsCount();
        // Example: with 5 visible chips and 2 selected, totalCount is 4 and the label becomes
        // "(2/4)"; with none selected it is "(4)".
        int totalCount = filterWidget.getVisibleItemsCount() - 1;
        // subtracting 1 for the FILTER item itself

        String countText = ((selCount <= 0) ? "(" + totalCount + ")" : "(" + selCount + "/" + totalCount + ")");
        filterWidget.updateWidgetItem(countText, FILTER_BUTTON.FILTER, false);

        filterWidget.enablePadding();

    }


    /**
     * Produces "all" only when no department is set; otherwise "Dept | cats | tags", dropping a
     * null or empty tags part, or "Dept | all" when no categories are chosen, so the category
     * chip's flag follows the department alone.
     */
    protected String getCategoryStringFromModel() {
        String dept = filterModel.getDepartment();
        String cats = filterModel.getCategoryNames();
        String tags = filterModel.getSubCategoryNames();
        StringBuilder sb = new StringBuilder();
        if (dept == null)
            sb.append(getString(R.string.all));
        else {
            sb.append(DbApi.getDepartmentDisplay(dept));
            if(cats != null) {
                sb.append(" | ");
                sb.append(cats);
                if(tags != null && ! tags.isEmpty()){
                    sb.append(" | ");
                    sb.append(tags);
                }
            } else{
                sb.append(" | ");
                sb.append(getString(R.string.all));
            }
        }


        return sb.toString();
    }

    /**
     * Falls back to the localized "all" text when the model has no brand names, which
     * updateWidgetItems uses to mark the brand chip unselected.
     */
    protected String getBrandStringFromModel() {
        String brandString = filterModel.getBrandDisplayNames();

        if (brandString == null)
            return getString(R.string.all);
        else
            return brandString;
    }

    /**
     * Example: with my size enabled and sizes S and M the result is "My Size, S, M"; with neither
     * it is the "all" text. Each size is rendered against homeDomain and the local viewing domain.
     */
    protected String getSizeStringFromModel() {

        List<PMSizeItem> sizeList = filterModel.getSizes();

        StringBuilder strBuilder = new StringBuilder();

        boolean userSizesEnabled = filterModel.isMySizeEnabled();
        boolean hasSizes = sizeList != null && sizeList.size() > 0;
        if (userSizesEnabled) {
            strBuilder.append(this.getString(R.string.my_size));
            if (hasSizes)
                strBuilder.append(", ");
        }
        if (hasSizes) {
            Iterator<PMSizeItem> iter = sizeList.iterator();
            while (iter.hasNext()) {
                PMSizeItem item = iter.next();
                String display = item.getDisplayWithSizeSet(homeDomain, getLocalViewingDomain());
                strBuilder.append(display);
                if (iter.hasNext())
                    strBuilder.append(", ");
            }
        }
        String str = strBuilder.toString();
        if (str.length() > 0)
            return strBuilder.toString();
        else
            return getString(R.string.all);

    }

    /**
     * Resolves the stored location id to its name through the model; with no id the chip reads
     * "all".
     */
    protected String getCitiesStringFromLocationList() {
        StringBuilder sb = new StringBuilder();
        String locId = filterModel.getLocationId();
        if (locId != null) {
            sb.append(filterModel.getLocationNameFromId(locId));
        } else {
            sb.append(getString(R.string.all));
        }

        return sb.toString();
    }



    /**
     * Caches facets so later chip clicks skip the fetch in widgetClickListener.
     */
    protected void saveFacets(Facets allFacets) {
        facets = allFacets;
    }

    private List<MetaItem> getItemsForSortPicker() {
        return PeopleSortOptionsMetaData.getSortOptions();
    }


    /**
     * Empty here; onActivityResult calls it after any known request code so subclasses can rerun
     * the user search.
     */
    protected void makeUserSearchCall() {
    }

    /**
     * Handles clicks on the filter widget items
     */
    View.OnClickListener widgetClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            final FILTER_BUTTON currentButton = ((WidgetItemInfoHolder)v.getTag()).buttonType;
            //Fetch facets first when they are not available yet
            if (facets == null) {
                // count is set to 0 for the facet-only request and to 500 after it succeeds. On an
                // error, or if the fragment is no longer added, the dialog is hidden, nothing
                // launches and facets stays null, so the next click tries again.
                showProgressDialogWithMessage(null);
                filterModel.count = 0;
                PMApiV2.getUsersFiltered(filterModel.getFilterString(false), null, response -> {
                    hideProgressDialog();
                    if(isAdded()) {
                        if(!response.hasError()) {
                            saveFacets(((UserReferenceList) response.data).getFacets());
                            filterModel.count = 500;
                            handleWidgetOnClick(currentButton);
                        }
                    }


                });
            } else {
                handleWidgetOnClick(currentButton);
            }
        }
    };



    /**
     * Request codes must match onActivityResult: 102 sort, 105 brand, 101 master filter, 1
     * category, 103 size, 104 city. FacetsHelper wraps whatever facets holds at the time of the
     * call.
     */
    public void handleWidgetOnClick(FILTER_BUTTON currentButton) {
        Bundle data = new Bundle();

        FacetsHelper helper = new FacetsHelper(this.facets);
        switch (currentButton) {
            case SORT:
                //Launch MetaItem List to show various sort options
                selectedFilter = FILTER_BUTTON.SORT;
                selectedFilterkey = "sort_by";
                MetaItemPickerInfo items = new MetaItemPickerInfo();
                items.allItems = getItemsForSortPicker();
                // The current sort display name is used as both id and display text of the
                // preselected item.
                items.currentSelection = new MetaItem(filterModel.getSortDisplayName(), filterModel.getSortDisplayName());
                data.putInt("META_ITEM_MODE", MetaItemListViewFragment.META_ITEM_MODES.PEOPLE_FILTER_SORT_MODE.ordinal());
                getParentActivity().launchFragmentForResult(data, MetaItemListViewFragment.class, items, this, 102);
                break;



            case BRAND:
                //Launch the brand search picker
                selectedFilter = FILTER_BUTTON.BRAND;
                selectedFilterkey = "brand";
                // Current brand names become the preselection, and brand facets, when present,
                // fill the list the brand search starts from.
                BrandsMetaItemPickerInfo pickerInfo = new BrandsMetaItemPickerInfo();
                String brandString = filterModel.getBrandDisplayNames();
                if(brandString != null)
                    pickerInfo.currentSelection = new MetaItem(brandString,brandString);
                List<MetaItem> currentFacets = helper.getBrandsFacetList();
                if (currentFacets != null) {
                    pickerInfo.allItems.addAll(currentFacets);
                }
                data.putParcelable("MODE", new BrandSearchFilterLaunchMode(BrandSearchMode.BRAND_FILTER, TransitionMode.BACKWARD, pickerInfo));
                getParentActivity().launchFragmentForResult(data, BrandSearchContainerFragment.class, null, this, 105);
                break;

            case FILTER:
                selectedFilter = FILTER_BUTTON.FILTER;
                selectedFilterkey = "all";
                try {
                    // The master filter edits a clone, so the live model only changes if case 101
                    // accepts a result; the facet lists travel through ObjectPickupDropOff under a
                    // UUID whose string form is the only thing put in the bundle. If cloning
                    // fails, the trace is printed and nothing launches.
                    PeopleFilterModel dupModel = (PeopleFilterModel) filterModel.clone();
                    UUID parcelId = ObjectPickupDropOff.getUniqueKey();
                    ObjectPickupDropOff.dropOffDataObject(parcelId, helper.getFacetLists());
                    data.putString("FACETS_ID", parcelId.toString());

                    getParentActivity().launchFragmentForResult(data, PeoplesMasterFilterFrgament.class, dupModel, this, 101);
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
                break;

            case CATEGORY:
                Bundle catFragData = new Bundle();
                String dept = filterModel.getDepartment();
                MetaItem selCat = filterModel.getCategoryMetaItem();
                List<String> subCats = filterModel.getSubCategories();
                PMActivity parentActivity = (PMActivity) getActivity();
                CategoryContainerInfo cifo = new CategoryContainerInfo();

                // The picker mode comes from the search context's channel group: category or
                // department groups first, then size-set tag, then size set, else plain people
                // search.
                String channelGroup = filterModel.getSearchContext().getChannelGroup();

                if(ChannelGroup.isCategoryGroup(channelGroup) || ChannelGroup.isDepartmentGroup(channelGroup))
                    catFragData.putSerializable("MODE", CategoriesViewModel.MODE.PEOPLE_CATEGORY);
                else if(ChannelGroup.isSizesetTagGroup(channelGroup))
                    catFragData.putSerializable("MODE", CategoriesViewModel.MODE.SIZE_SET_TAG);
                else if(ChannelGroup.isSizesetGroup(channelGroup))
                    catFragData.putSerializable("MODE", CategoriesViewModel.MODE.SIZE_SET);
                else
                    catFragData.putSerializable("MODE", CategoriesViewModel.MODE.PEOPLE_SEARCH);

                // For size-set and size-set tag groups the channel type is passed as the size set
                // so the category picker is limited to it.
                if(ChannelGroup.isSizesetGroup(channelGroup) ||
                        ChannelGroup.isSizesetTagGroup(channelGroup))
                    cifo.setSizeSet(filterModel.getSearchContext().getChannelType());
                if (selCat != null) {
                    cifo.setCategory(selCat.getId());
                    cifo.setSubCategories(subCats);
                }
                // With no department chosen, the picker is told all departments are selected.
                if (dept != null) {
                    cifo.setDepartment(dept);
                }else {
                    cifo.setAllDepartmentSet(true);
                }
                cifo.setAllDepartmentSet(cifo.isAllDepartmentSet() );
                cifo.setFacets(helper.getFacetLists());
                parentActivity.launchFragmentForResult(catFragData, CategoriesFragment.class, cifo, this, 1);
                break;

            case SIZE:
                //Launch the MySizePicker fragment with facet information
                MySizePickerInfo myInfo = new MySizePickerInfo();
                String dept2 = filterModel.getDepartment();
                MetaItem selCat2 = filterModel.getCategoryMetaItem();
                myInfo.setDepartment(dept2);
                if (selCat2 != null) {
                    // Size sets come from the selected category and the home domain's default size
                    // system, and each set's sizes are scrubbed against the unscrubbed size facets
                    // so the picker offers only sizes found in results. With no category chosen,
                    // no size sets are loaded here.
                    myInfo.sizeSets = DbApi.getAllSizeSetsAndSizesForCategory(selCat2.getId(), homeDomain.getDefaultSizeSystem());
                    for (SizeSet set : myInfo.sizeSets) {
                        set.setSizes(ListingsFilterUtils.getScrubbedSizeList(set.getSizes(), helper.getUnscrubbedFacetList(MetaItemListViewFragment.META_ITEM_MODES.SIZE_MODE)));
                    }
                    myInfo.currentCategory = selCat2;
                }
                myInfo.setFacets(helper.getFacetLists());
                if (filterModel.getSizes() != null)
                    myInfo.selectedItems.addAll(filterModel.getSizes());
                myInfo.bIsMySizeEnabled = filterModel.isMySizeEnabled();
                Bundle myData = new Bundle();
                myData.putInt("MODE", MySizePickerFragment.MODE.SEARCH_FILTER.ordinal());
                getParentActivity().launchFragmentForResult(myData, MySizePickerFragment.class, myInfo, this, 103);
                break;


            case CITY:
                selectedFilter = FILTER_BUTTON.CITY;      //Set the filter currently being selected
                selectedFilterkey = "city";
                // A Location is built only when an id is set, so the city picker gets null when no
                // city is selected.
                String locationId = filterModel.getLocationId();
                Location city = null;
                if (locationId != null) {
                    city = new Location();
                    city.setCity_state_id(locationId);
                    city.setCity(filterModel.getLocationNameFromId(locationId));
                }

                /*
                 * Launch the city selection fragment
                 * Passing in the current selected location and
                 * applying the returned value back to the model
                 */
                getParentActivity().launchFragmentForResult(data,SelectCityFragment.class,city, this, 104);

                break;
        }

    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // -1 is Activity.RESULT_OK, so cancelled pickers leave the model and the search untouched;
        // an OK result is expected to carry a RETURNED_RESULTS bundle.
        if (resultCode == -1) {
            Bundle returnParms = data.getBundleExtra("RETURNED_RESULTS");

            String dataForFilter = returnParms.getString("DATA_SELECTED");

            // Stays true for every recognized request code; the default branch clears it so
            // unknown codes do not trigger a search.
            boolean filtersChanged = true;

            switch (requestCode) {
                // Category result: the department is always replaced and sizes are cleared, since
                // sizes depend on the category. A null category clears it, and tags are only
                // replaced when TAGS_LIST is present.
                case 1: {
                    MetaItem selCat = StringUtils.fromJson(dataForFilter, MetaItem.class);
                    String dept = returnParms.getString("SELECTED_DEPARTMENT");
                    filterModel.setDepartment(dept);
                    filterModel.clearSizes();
                    if (selCat != null) {
                        filterModel.setCategory(selCat.getId());
                        String tagsListString = returnParms.getString("TAGS_LIST");
                        if (tagsListString != null) {
                            List tagsList = (List) StringUtils.fromJson(tagsListString, new TypeToken<List<MetaItem>>() {
                            });
                            filterModel.setSubCategories(tagsList);
                        }
                    } else {
                        filterModel.clearCategory();
                    }
                    break;
                }
                // Size result: DATA_SELECTED holds the category as a MetaItem. The my-size switch
                // defaults to false when absent, and the size list is only replaced when
                // SIZE_CHANGED is set and SIZE_LIST is present.
                case 103: {


                    MetaItem receivedDeptFacet = StringUtils.fromJson(returnParms.getString("DATA_SELECTED"), MetaItem.class);
                    boolean sizeChanged = returnParms.getBoolean("SIZE_CHANGED");
                    boolean mySizeSwitchState = returnParms.getBoolean("MYSIZE_SWITCH_STATE", false);
                    String selDept = returnParms.getString("SELECTED_DEPARTMENT");
                    filterModel.setDepartment(selDept);
                    if (receivedDeptFacet != null)
                        filterModel.setCategory(receivedDeptFacet.getId());

                    filterModel.enableMySizeFilter(mySizeSwitchState);
                    if (sizeChanged) {
                        String sizeListString = returnParms.getString("SIZE_LIST");
                        if (sizeListString != null) {
                            List<PMSizeItem> sizeList = (List<PMSizeItem>) StringUtils.fromJson(sizeListString, new TypeToken<List<PMSizeItem>>() {
                            });
                            filterModel.setSizes(sizeList);
                        }
                    }
                    break;
                }
                case 104: {


                    // A null location, meaning nothing was chosen, clears the city filter instead
                    // of setting one.
                    Location location = StringUtils.fromJson(dataForFilter,Location.class);
                    if (location != null)
                        filterModel.setLocation(location);
                    else
                        filterModel.clearCities();
                    break;
                }

                case 105: {
                    // A returned brand facet replaces the brands; a null result clears all brand
                    // filters.
                    MetaItem brandsFacet = StringUtils.fromJson(dataForFilter,MetaItem.class);
                    if (brandsFacet != null) {
                        filterModel.setProducerBrands(brandsFacet);
                    } else {
                        filterModel.clearBrands();
                    }
                    break;
                }

                case 101: {
                    // The returned JSON model replaces the current one, but the trigger mode and
                    // city id-to-name map are carried over from the old model, so those two fields
                    // always come from this fragment and not from the picker.
                    PeopleFilterModel.SEARCH_TRIGGER_MODE mode = filterModel.searchTriggerMode;
                    Map<String,String> map = filterModel.cityIdToName;
                    filterModel = StringUtils.fromJson(dataForFilter,PeopleFilterModel.class);
                    filterModel.updateSizesFromModel();
                    filterModel.searchTriggerMode = mode;
                    filterModel.cityIdToName = map;
                    break;
                }
                case 102: {
                    // The returned sort item's id is passed on as the display name in
                    // addSortToModel.
                    MetaItem sortby = StringUtils.fromJson(dataForFilter,MetaItem.class);
                    addSortToModel(sortby);
                    break;
                }
                default:
                    filtersChanged = false;
                    break;
            }
            if(filtersChanged)
                makeUserSearchCall();

        }
    }


    private void setSortAndFilterComboFromSortSelection(String selSort) {
    }


    /**
     * Example: in NONE trigger mode, choosing the trending sort clears sort_by so no explicit sort
     * is sent; any other choice, or any choice in another mode, sets the sort from the item's id.
     */
    private void addSortToModel(MetaItem sort) {

        if(filterModel.searchTriggerMode == PeopleFilterModel.SEARCH_TRIGGER_MODE.NONE && sort.getId().equals(getString(R.string.trending_sort))){
            filterModel.clearSortBy();
        } else {
            filterModel.setSortBasedOnDisplayName(sort.getId());
        }

    }




}
