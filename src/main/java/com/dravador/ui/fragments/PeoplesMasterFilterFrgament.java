/*
 * Shows a filter screen for a people search, with one row each for sort, brand, size, city and
 * category. Each row shows the current value from a shared PeopleFilterModel. Tapping a row
 * launches a picker for a result under its own request code. onActivityResult decodes the picker's
 * JSON answer, writes it into the model and at once passes the model's filter string back to the
 * caller. The caller supplies the model as fragment data and the search Facets through an
 * ObjectPickupDropOff UUID argument. The model and the last tapped row survive recreation through
 * the saved-state bundle, and onResume redraws every row label from the model.
 */
package com.dravador.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.gson.reflect.TypeToken;
import com.dravador.app.R;
import com.dravador.categories.CategoriesFragment;
import com.dravador.categories.CategoriesViewModel;
import com.dravador.utils.meta_data.BrandsMetaItemPickerInfo;
import com.dravador.utils.meta_data.MetaItemPickerInfo;
import com.dravador.data.meta.MySizePickerInfo;
import com.dravador.utils.meta_data.PeopleSortOptionsMetaData;
import com.dravador.data_model.models.CategoryContainerInfo;
import com.dravador.data_model.models.Facets;
import com.dravador.data.models.Location;
import com.dravador.data_model.models.MetaItem;
import com.dravador.data_model.models.PMSizeItem;
import com.dravador.data.models.SizeSet;
import com.dravador.db.DbApi;
import com.dravador.search.filters.ui.brand.BrandSearchContainerFragment;
import com.dravador.search.filters.ui.brand.BrandSearchFilterLaunchMode;
import com.dravador.search.filters.ui.brand.BrandSearchMode;
import com.dravador.search.filters.ui.brand.TransitionMode;
import com.dravador.ui.PMActivity;
import com.dravador.ui.customviews.PMTextView;
import com.dravador.ui.customviews.PeoplesFilterWidget;
import com.dravador.utils.FacetsHelper;
import com.dravador.utils.ListingsFilterUtils;
import com.dravador.utils.ObjectPickupDropOff;
import com.dravador.utils.PeopleFilterModel;
import com.dravador.utils.StringUtils;
import com.dravador.utils.ViewUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

public class PeoplesMasterFilterFrgament extends PMFragment {


    /**
     * Records which row was tapped last, in selectedFilter. Being an enum, it is Serializable, so
     * onSaveInstanceState can store it directly.
     */
    public static enum FILTER_BUTTON {
        FILTER,
        SORT,
        BRAND,
        SIZE,
        CITY,
        LISTING
    };

    /**
     * The one working copy of the filters. Every picker launch reads from it and every picker
     * result writes into it. setupView reads its searchTriggerMode, so it must be non-null before
     * the view is created.
     */
    PeopleFilterModel filterModel;
    LinearLayout sortLayout;
    LinearLayout cityLayout;
    LinearLayout brandLayout;
    LinearLayout sizeLayout;
    LinearLayout categoryLayout;


    FILTER_BUTTON selectedFilter;
    /**
     * Facets stay null when the fragment has no arguments. The size and brand rows go through
     * facetsHelper, so they expect the FACETS_ID argument to have been supplied.
     */
    Facets facets;
    FacetsHelper facetsHelper;
    PeoplesFilterWidget filterWidget;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        filterModel = (PeopleFilterModel) getFragmentDataOfType(PeopleFilterModel.class);
        Bundle bundle = getArguments();
        if( bundle != null ) {
            // UUID.fromString throws when the string is missing or malformed, so any arguments
            // bundle must carry a valid FACETS_ID.
            UUID facetsId = UUID.fromString(bundle.getString("FACETS_ID"));
            // The Facets object is handed over out of band, keyed by the UUID, instead of being
            // put into the arguments bundle.
            facets = (Facets)ObjectPickupDropOff.pickupDataObject(facetsId);
            facetsHelper= new FacetsHelper(facets);
        }
    }
    @Override
    protected void pullParametersFromState(Bundle state) {
        super.pullParametersFromState(state);
        if( state!= null ) {

            // These keys must match the ones written in onSaveInstanceState. When a saved state
            // exists, the model from fragment data is replaced by the JSON copy taken from that
            // state.
            selectedFilter = (FILTER_BUTTON) state.getSerializable("SELECTED_FILTER");
            String filterModelJson = state.getString("FILTER_MODEL");
            filterModel  = StringUtils.fromJson(filterModelJson,PeopleFilterModel.class);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater,container,savedInstanceState);

        // The view is built and wired here, so setupView runs before any row can be clicked.
        // onResume later fills in the row values.
        View v = inflater.inflate(R.layout.peoples_master_filter_fragment,container,false);
        setupView(v);
        return v;
    }



    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("SELECTED_FILTER",selectedFilter);
        // The model is stored as a JSON string and rebuilt with StringUtils.fromJson in
        // pullParametersFromState.
        String filterJson = StringUtils.toJson(filterModel);
        outState.putString("FILTER_MODEL",filterJson);
    }

    @Override
    public void setupToolbar() {
        super.setupToolbar();
        setTitle(com.dravador.resources.R.string.filters);
    }

    @Override
    public TAB_BAR_VISIBILITY getTabBarVisibilityMode() {
        // Hides the tab bar while this screen is shown.
        return TAB_BAR_VISIBILITY.HIDE;
    }



    //Facet clicks
    View.OnClickListener layoutClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // A fresh bundle is made for each click. Most cases replace it, but the city case
            // launches with this empty one.
            Bundle bundle = new Bundle();
            PMActivity  mainActivity = (PMActivity)getActivity();
            // The department is read once and used by both the size picker and the category
            // picker.
            String department = filterModel.getDepartment();

            // All rows share this listener and are told apart by view id. The request codes are
            // 102 sort, 103 size, 104 city, 1 category and 105 brand, and onActivityResult
            // switches on the same numbers.
            switch(v.getId()) {
                case R.id.sort_layout:
                {
                    bundle = new Bundle();
                    selectedFilter = FILTER_BUTTON.SORT;
                    MetaItemPickerInfo pickerInfo = new MetaItemPickerInfo();
                    List<MetaItem> items = getItemsForSortPicker();
                    pickerInfo.allItems = items;
                    // The current sort is passed as a MetaItem whose id and display name are both
                    // the model's sort display name.
                    MetaItem selectedItem = new MetaItem(filterModel.getSortDisplayName(),filterModel.getSortDisplayName());
                    pickerInfo.currentSelection = selectedItem;
                    // The picker mode is passed as an enum ordinal, so the picker reads it back by
                    // position in META_ITEM_MODES.
                    bundle.putInt("META_ITEM_MODE", MetaItemListViewFragment.META_ITEM_MODES.PEOPLE_FILTER_SORT_MODE.ordinal());
                    getParentActivity().launchFragmentForResult(bundle, MetaItemListViewFragment.class, pickerInfo, PeoplesMasterFilterFrgament.this, 102);
                    break;
                }
                case R.id.size_layout:
                {
                    MySizePickerInfo pickerInfo = new MySizePickerInfo();
                    // This is only going to be the search filter layout.
                    MetaItem selectedItem = filterModel.getCategoryMetaItem();

                    pickerInfo.setDepartment(department);
                    bundle = new Bundle();

                    // Size sets can only be looked up for a chosen category. Without one, the
                    // picker gets no sizeSets from here and only facets and the current selection.
                    if (selectedItem != null ) {
                        // Add all the sizeSets that are available in the current selection, not just those for the current set of available sizes in facets
                        pickerInfo.sizeSets = DbApi.getAllSizeSetsAndSizesForCategory(selectedItem.getId(), homeDomain.getDefaultSizeSystem());

                        // Now go through each sizeSet, and adjust the facets to only show available sizes in those sets
                        for(SizeSet sizeSet : pickerInfo.sizeSets) {
                            // Each size set keeps only the sizes that the scrubbing against the
                            // size facets lets through, so the picker offers sizes present in the
                            // results.
                            List<PMSizeItem> scrubbedList =
                                    ListingsFilterUtils.getScrubbedSizeList(sizeSet.getSizes(),facetsHelper.getUnscrubbedFacetList(MetaItemListViewFragment.META_ITEM_MODES.SIZE_MODE));
                            sizeSet.setSizes(scrubbedList);
                        }
                        pickerInfo.currentCategory = selectedItem;
                        if (filterModel.getSizes() != null)
                            pickerInfo.selectedItems = filterModel.getSizes();
                    }
                    // selectedItems is set from the model again here, so the picker opens with the
                    // current sizes whether or not a category is chosen, along with the my-size
                    // switch state.
                    pickerInfo.setFacets(facets);
                    pickerInfo.selectedItems = filterModel.getSizes();
                    pickerInfo.bIsMySizeEnabled = filterModel.isMySizeEnabled();
                    bundle.putInt("MODE", MySizePickerFragment.MODE.SEARCH_FILTER.ordinal());
                    mainActivity.launchFragmentForResult(bundle,MySizePickerFragment.class,pickerInfo, PeoplesMasterFilterFrgament.this,103);
                    break;
                }
                case R.id.city_layout:
                {
                    selectedFilter = FILTER_BUTTON.CITY;

                    // A Location is built only when the model already has a city. Otherwise null
                    // is passed, which the picker receives as no current city.
                    String currentLocationId = filterModel.getLocationId();
                    Location location = null;
                    if( currentLocationId != null ) {
                        location = new Location();
                        location.setCity_state_id(currentLocationId);
                        String cityName = filterModel.getLocationNameFromId(currentLocationId);
                        location.setCity(cityName);
                    }
                    getParentActivity().launchFragmentForResult(bundle, SelectCityFragment.class,location,PeoplesMasterFilterFrgament.this,104);
                    break;
                }
                case R.id.category_layout:
                {
                    CategoryContainerInfo info = new CategoryContainerInfo();
                    Bundle categoryBundle = new Bundle();
                    MetaItem category = filterModel.getCategoryMetaItem();
                    // The category and sub-categories are passed only when one is chosen, so the
                    // category picker opens at that selection.
                    if (category != null) {
                        info.setCategory(category.getId());
                        // Start the CategoriesFragment with category and subCategories set
                        info.setSubCategories(filterModel.getSubCategories());
                    }
                    // With no department chosen, the picker is flagged to treat all departments as
                    // selected.
                    if( department != null ) {
                        info.setDepartment(department);
                    }
                    else {
                        //Department is not mandatory but set all if it is not set.
                        info.setAllDepartmentSet(true);
                    }
                    info.setAllDepartmentSet(info.isAllDepartmentSet());
                    info.setFacets(facets);
                    // MODE is put as a Serializable enum here, unlike the ordinal ints used for
                    // the sort and size pickers.
                    categoryBundle.putSerializable("MODE",CategoriesViewModel.MODE.PEOPLE_SEARCH);
                    mainActivity.launchFragmentForResult(categoryBundle, CategoriesFragment.class,info, PeoplesMasterFilterFrgament.this,1);
                    break;
                }
                case R.id.brand_layout:
                {
                    selectedFilter = FILTER_BUTTON.BRAND;

                    bundle = new Bundle();

                    BrandsMetaItemPickerInfo pickerInfo = new BrandsMetaItemPickerInfo();
                    // The brand display names serve as both the id and the name of the current
                    // selection. With no brand set, currentSelection is left as the picker info
                    // created it.
                    String currentBrand = filterModel.getBrandDisplayNames();
                    List<MetaItem> facetList = facetsHelper.getBrandsFacetList();
                    if (facetList != null) {
                        pickerInfo.allItems.addAll(facetList);
                    }
                    if (currentBrand != null) {
                        pickerInfo.currentSelection = new MetaItem(currentBrand, currentBrand);
                    }

                    bundle.putParcelable("MODE", new BrandSearchFilterLaunchMode(
                            BrandSearchMode.BRAND_FILTER,
                            TransitionMode.BACKWARD,
                            pickerInfo,
                            false,
                            true,
                            false,
                            false,
                            null));
                    // The picker info travels inside the MODE parcelable, so no separate data
                    // object is passed to the launch.
                    getParentActivity().launchFragmentForResult(bundle,BrandSearchContainerFragment.class,null, PeoplesMasterFilterFrgament.this,105);
                    break;
                }

            }
        }
    };

    /**
     * Sends the model's filter string back in the same envelope the pickers use, a
     * RETURNED_RESULTS bundle holding DATA_SELECTED, so the caller reads it the same way.
     */
    private void returnData() {

        String filterString = filterModel.getFilterString(true);
        Intent  intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("DATA_SELECTED",filterString);
        intent.putExtra("RETURNED_RESULTS",bundle);
        super.passBackResults(Activity.RESULT_OK,intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redrawing on every resume is what makes a value chosen in a picker appear once this
        // screen is back on top.
        updateMasterFilters();
    }

    /**
     * All rows share one layout with titleTextView and valueTextView children. Only the title text
     * and the padding differ between them.
     */
    private void setupView(View v) {

        int topMargin = 30;
        // The 30 dp value is converted to pixels and then halved for top and bottom padding. For
        // example, if it converts to 60 pixels, each row gets 30 pixels above and 30 below.
        int pixels = (int) ViewUtils.dipToPixels(getActivity().getApplicationContext(),topMargin);
        sortLayout = (LinearLayout)v.findViewById(R.id.sort_layout);
        int margins = pixels/2;
        sortLayout.setPadding(0, margins, 0, margins);

        PMTextView sortTextView = (PMTextView)sortLayout.findViewById(R.id.titleTextView);
        sortTextView.setText(com.dravador.resources.R.string.sort);
        sortLayout.setOnClickListener(layoutClickListener);

        brandLayout = (LinearLayout)v.findViewById(R.id.brand_layout);
        brandLayout.setPadding(0, margins, 0, margins);
        PMTextView brandTextView = (PMTextView)brandLayout.findViewById(R.id.titleTextView);
        brandTextView.setText(getString(com.dravador.resources.R.string.brand));
        brandLayout.setOnClickListener(layoutClickListener);

        sizeLayout = (LinearLayout)v.findViewById(R.id.size_layout);
        sizeLayout.setPadding(0, margins, 0, margins);
        PMTextView sizeTextView = (PMTextView)sizeLayout.findViewById(R.id.titleTextView);
        sizeTextView.setText(getString(com.dravador.resources.R.string.size));
        sizeLayout.setOnClickListener(layoutClickListener);



        cityLayout = (LinearLayout)v.findViewById(R.id.city_layout);
        cityLayout.setPadding(0, margins, 0, margins);
        PMTextView cityTextView = (PMTextView)cityLayout.findViewById(R.id.titleTextView);
        cityTextView.setText(getString(com.dravador.resources.R.string.city));
        cityLayout.setOnClickListener(layoutClickListener);

        // In these search modes the sort row is hidden. A GONE view receives no clicks, but
        // updateMasterFilters still writes its text.
        if( filterModel.searchTriggerMode == PeopleFilterModel.SEARCH_TRIGGER_MODE.NEW_PEOPLE_NEWLY_JOINED ||
                filterModel.searchTriggerMode == PeopleFilterModel.SEARCH_TRIGGER_MODE.NEW_PEOPLE_FRESH_CLOSETS ||
                filterModel.searchTriggerMode == PeopleFilterModel.SEARCH_TRIGGER_MODE.CLOSETS ||
                filterModel.searchTriggerMode == PeopleFilterModel.SEARCH_TRIGGER_MODE.NONE) {

            sortLayout.setVisibility(View.GONE);
            brandLayout.setPadding(0, margins, 0, margins);
        }

        categoryLayout = (LinearLayout)v.findViewById(R.id.category_layout);
        categoryLayout.setPadding(0, margins, 0, margins);
        PMTextView categoryTextView = (PMTextView)categoryLayout.findViewById(R.id.titleTextView);
        categoryTextView.setText(getString(com.dravador.resources.R.string.category));
        categoryLayout.setOnClickListener(layoutClickListener);

        // The college row loses its background and the type row is hidden. Neither gets a click
        // listener here.
        LinearLayout cityName = (LinearLayout)v.findViewById(R.id.college_layout);
        cityName.setBackground(null);

        LinearLayout classification = (LinearLayout)v.findViewById(R.id.type_layout);
        classification.setVisibility(View.GONE);
    }

    /**
     * Each getter returns the localized "all" string when nothing is set. Comparing against that
     * string picks gray for unset and burgundy for set. A real value whose text equals "all" would
     * therefore also show as gray.
     */
    protected void updateMasterFilters() {

        String size = getSizeStringFromModel();
        PMTextView sizes = (PMTextView)sizeLayout.findViewById(R.id.valueTextView);
        Resources res = getResources();

        sizes.setVisibility(View.VISIBLE);
        // An unset size shows the all_sizes text rather than the plain "all" that the getter
        // returned.
        if(!size.equals(getString((com.dravador.resources.R.string.all)))) {
            sizes.setTextColor(res.getColor(com.dravador.resources.R.color.textColorLightBurgundy));
            sizes.setText(size);
        }
        else {
            sizes.setTextColor(res.getColor(com.dravador.resources.R.color.textColorGray));
            sizes.setText(getString(com.dravador.resources.R.string.all_sizes));
        }
        String locations = getCitiesStringFromLocationList();
        PMTextView city = (PMTextView)cityLayout.findViewById(R.id.valueTextView);
        city.setVisibility(View.VISIBLE);
        if(!locations.equals(getString((com.dravador.resources.R.string.all)))) {
            city.setTextColor(res.getColor(com.dravador.resources.R.color.textColorLightBurgundy));
            city.setText(locations);
        }
        else {
            city.setTextColor(res.getColor(com.dravador.resources.R.color.textColorGray));
            city.setText(getString(com.dravador.resources.R.string.all_cities));
        }

        // The sort name is used directly from the model, so equals here requires
        // getSortDisplayName to return non-null.
        String sortByName = filterModel.getSortDisplayName();
        PMTextView sort = (PMTextView)sortLayout.findViewById(R.id.valueTextView);
        sort.setVisibility(View.VISIBLE);
        if(!sortByName.equals(getString((com.dravador.resources.R.string.all)))) {
            sort.setTextColor(res.getColor(com.dravador.resources.R.color.textColorLightBurgundy));
            sort.setText(sortByName);
        }
        else {
            sort.setTextColor(res.getColor(com.dravador.resources.R.color.textColorGray));
            sort.setText(getString(com.dravador.resources.R.string.all));
        }

        String brandDisplayNames = getBrandStringFromModel();
        PMTextView brand = (PMTextView)brandLayout.findViewById(R.id.valueTextView);
        brand.setVisibility(View.VISIBLE);
        if(!brandDisplayNames.equals(getString((com.dravador.resources.R.string.all)))) {
            brand.setTextColor(res.getColor(com.dravador.resources.R.color.textColorLightBurgundy));
            brand.setText(brandDisplayNames);
        }
        else {
            brand.setTextColor(res.getColor(com.dravador.resources.R.color.textColorGray));
            brand.setText(getString(com.dravador.resources.R.string.all));
        }
        String category = getCategoryStringFromModel();

        // Only the category row is null-checked. The others are dereferenced directly and rely on
        // setupView having run.
        if (categoryLayout != null) {
            PMTextView categoryTextView = (PMTextView) categoryLayout.findViewById(R.id.valueTextView);
            categoryTextView.setVisibility(View.VISIBLE);
            if (!category.equals(getString((com.dravador.resources.R.string.all)))) {
                categoryTextView.setTextColor(res.getColor(com.dravador.resources.R.color.textColorLightBurgundy));
                categoryTextView.setText(category);
            } else {
                categoryTextView.setTextColor(res.getColor(com.dravador.resources.R.color.textColorGray));
                categoryTextView.setText(getString(com.dravador.resources.R.string.all));
            }
        }
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
        MetaItem selectedAttr = null;
        // Only successful results are handled, and then data must be non-null, because it is read
        // without a check.
        if(resultCode == Activity.RESULT_OK) {
            Bundle results = data.getBundleExtra("RETURNED_RESULTS");
            String serializedAttr = results.getString("DATA_SELECTED");
            switch (requestCode) {
                // Category picker result. The department is always taken from it and sizes are
                // cleared. A null item clears the category. Sub-categories are replaced only when
                // a TAGS_LIST came back.
                case 1:{
                    selectedAttr = StringUtils.fromJson(serializedAttr, MetaItem.class);
                    String department =  results.getString("SELECTED_DEPARTMENT");
                    filterModel.setDepartment(department);
                    filterModel.clearSizes();
                    if (selectedAttr != null) {
                        filterModel.setCategory(selectedAttr.getId());
                        String serializedSubCategoriesList = results.getString("TAGS_LIST");
                        if (serializedSubCategoriesList != null) {
                            // A TypeToken keeps the generic list type, so the JSON becomes a List
                            // of MetaItem rather than raw maps.
                            List<MetaItem> tags = StringUtils.fromJson(serializedSubCategoriesList,new TypeToken<List<MetaItem>>() {});
                            filterModel.setSubCategories(tags);
                        }
                    } else {
                        filterModel.clearCategory();
                    }
                    break;
                }
                case 102: {
                    selectedAttr = StringUtils.fromJson(serializedAttr,MetaItem.class);
                    addSortToModel(selectedAttr);
                    break;
                }
                case 104: {
                    // A null location means the user picked no city, so the city filter is
                    // cleared.
                    Location location = StringUtils.fromJson(serializedAttr,Location.class);
                    if( location != null )
                        filterModel.setLocation(location);
                    else
                        filterModel.clearCities();
                    break;
                }
                case 105:{
                    // A null item from the brand picker clears the brand filter. Otherwise the
                    // chosen MetaItem becomes the producer brand filter.
                    selectedAttr = StringUtils.fromJson(serializedAttr,MetaItem.class);
                    if( selectedAttr != null )
                        filterModel.setProducerBrands(selectedAttr);
                    else
                        filterModel.clearBrands();
                    break;
                }
                // The size picker can also change the department and category. Sizes are replaced
                // only when SIZE_CHANGED is true and a non-empty list came back. An empty list
                // clears the earlier sizes.
                case 103: {
                    String categoryMetaSerialized = results.getString("DATA_SELECTED");
                    MetaItem categoryMetaItem =
                            StringUtils.fromJson(categoryMetaSerialized, MetaItem.class);
                    boolean bSizesChanged = results.getBoolean("SIZE_CHANGED");
                    // The my-size flag defaults to false when the picker did not send it, which
                    // turns the filter off.
                    boolean bEnableMySize = results.getBoolean("MYSIZE_SWITCH_STATE", false);
                    String department = results.getString("SELECTED_DEPARTMENT");
                    filterModel.setDepartment(department);
                    if (categoryMetaItem != null)
                        filterModel.setCategory(categoryMetaItem.getId());
                    filterModel.enableMySizeFilter(bEnableMySize);

                    if (bSizesChanged) {
                        String serializedSizeList = results.getString("SIZE_LIST");
                        if (serializedSizeList != null) {
                            List<PMSizeItem> sizes = StringUtils.fromJson(serializedSizeList, new TypeToken<List<PMSizeItem>>() {});
                            if (sizes != null && !sizes.isEmpty()) {
                                filterModel.setSizes(sizes);
                            } else {
                                filterModel.clearSizes();
                            }
                        }
                    }
                    break;
                }
            }
            // Runs after every successful pick, including request codes not matched above. The
            // caller therefore gets the updated filter string without a separate apply step.
            returnData();

        }
    }


    /**
     * Collects the ids of the items in list order. For example, items with ids a and b give the
     * list [a, b].
     */
    private ArrayList<String> getListfromMetaItems(ArrayList<MetaItem> items) {
        ArrayList<String> result = new ArrayList<String>();
        for(MetaItem item:items) {
            result.add(item.getId());
        }
        return result;
    }

    private List<MetaItem> getItemsForSortPicker() {

        // Sort choices come from static metadata, not from facets.
        return PeopleSortOptionsMetaData.getSortOptions();
    }


    /**
     * A null brand value becomes the localized "all" text, which updateMasterFilters treats as
     * unset.
     */
    private String getBrandStringFromModel() {
        String list = filterModel.getBrandDisplayNames();
        if( list == null )
            list = getString(com.dravador.resources.R.string.all);
        return list;
    }

    /**
     * Builds a comma-separated label. With my-size on and sizes S and M, the result is the my_size
     * text, then ", S", then ", M", each size shown with its size set. When neither applies, it
     * returns the "all" text.
     */
    protected String getSizeStringFromModel() {
       List<PMSizeItem> sizes = filterModel.getSizes();
       StringBuilder bldr = new StringBuilder();
        boolean bEnableMySize = filterModel.isMySizeEnabled();
        boolean bHasSizes = ((sizes != null) && (sizes.size() > 0));

        if (bEnableMySize) {
            bldr.append(getString(com.dravador.resources.R.string.my_size));
            if (bHasSizes)
                bldr.append(", ");
        }
        if (bHasSizes) {
            for(Iterator<PMSizeItem> iterator = sizes.iterator(); iterator.hasNext(); ) {
                PMSizeItem item = iterator.next();
                bldr.append(item.getDisplayWithSizeSet(homeDomain, getLocalViewingDomain()));
                if( iterator.hasNext()) {
                    bldr.append(", ");
                }
            }
        }
        String result = bldr.toString();
        if (result.length() > 0)
            return bldr.toString();
        else
            return getString(com.dravador.resources.R.string.all);
    }

    /**
     * Only a single location id is kept, so the label is either one city name or the "all" text.
     */
    private String getCitiesStringFromLocationList() {
        StringBuilder bldr = new StringBuilder();
        String locationId = filterModel.getLocationId();
        if( locationId != null) {
            String city = filterModel.getLocationNameFromId(locationId);
            bldr.append(city);
        }
        else {
            bldr.append(getString(com.dravador.resources.R.string.all));
        }
        return bldr.toString();
    }
    /**
     * With no department, the label is "all" even when a category is set. With a department but no
     * category, it gives the department display text plus " | all". With a department, category
     * Tops and sub-category Tees, it gives the department display text plus " | Tops | Tees".
     */
    private String getCategoryStringFromModel() {
        String department = filterModel.getDepartment();
        String category = filterModel.getCategoryNames();
        String subCategory = filterModel.getSubCategoryNames();
        StringBuilder bldr = new StringBuilder();
        if (department == null)
            bldr.append(getString(com.dravador.resources.R.string.all));
        else {
            bldr.append(DbApi.getDepartmentDisplay(department));
            if (category != null) {
                bldr.append(" | ").append(category);
                if (subCategory != null && !subCategory.isEmpty()) {
                    bldr.append(" | ").append(subCategory);
                }
                }
            else {
                bldr.append(" | ").append(getString(com.dravador.resources.R.string.all));
            }
        }
        return bldr.toString();
    }

    /**
     * sortby must be non-null, because its id is read. In NONE mode, picking the trending option
     * clears the sort instead of storing it. Every other pick is stored by passing its id as the
     * display name.
     */
    private void addSortToModel(MetaItem sortby) {
        if( filterModel.searchTriggerMode == PeopleFilterModel.SEARCH_TRIGGER_MODE.NONE
                && sortby.getId().equals(getString(com.dravador.resources.R.string.trending_sort)) ) {
            filterModel.clearSortBy();
        }
        else {
            filterModel.setSortBasedOnDisplayName(sortby.getId());
        }

    }
}
