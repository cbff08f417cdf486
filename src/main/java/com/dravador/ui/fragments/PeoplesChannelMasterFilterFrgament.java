/*
 * Shows a list of people-search filter rows (sort, brand, size, city, college, type, and category
 * in closets mode), each displaying the current value held in a PeopleFilterModel, and opens a
 * picker screen for whichever row is tapped. The model comes either from fragment data or from
 * saved instance state. The facets come from ObjectPickupDropOff through a UUID in the arguments
 * and feed a FacetsHelper that supplies the brand and size choices. onCreate must run before
 * setupView, because setupView reads the model's trigger mode, and onResume redraws every row
 * value. When a picker returns OK, onActivityResult tags its result bundle with a
 * SelectedFilterEnum chosen by request code and relays it to this fragment's own caller, so this
 * screen never edits the model itself.
 */
package com.dravador.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dravador.app.R;
import com.dravador.categories.CategoriesFragment;
import com.dravador.categories.CategoriesViewModel;
import com.dravador.utils.meta_data.BrandsMetaItemPickerInfo;
import com.dravador.utils.meta_data.Market;
import com.dravador.utils.meta_data.MetaItemPickerInfo;
import com.dravador.data.meta.MySizePickerInfo;
import com.dravador.data.meta.NWTOptionsMetaData;
import com.dravador.utils.meta_data.PeopleSortOptionsMetaData;
import com.dravador.network.payload.search.SearchContext;
import com.dravador.data_model.models.CategoryContainerInfo;
import com.dravador.data_model.models.ChannelGroup;
import com.dravador.data_model.models.College;
import com.dravador.data_model.models.Facets;
import com.dravador.data.models.Location;
import com.dravador.data_model.models.MetaItem;
import com.dravador.data_model.models.PMSizeItem;
import com.dravador.data_model.models.SelectedFilterEnum;
import com.dravador.data.models.SizeSet;
import com.dravador.db.DbApi;
import com.dravador.search.filters.ui.brand.BrandSearchContainerFragment;
import com.dravador.search.filters.ui.brand.BrandSearchFilterLaunchMode;
import com.dravador.search.filters.ui.brand.BrandSearchMode;
import com.dravador.search.filters.ui.brand.TransitionMode;
import com.dravador.ui.PMActivity;
import com.dravador.ui.customviews.PMTextView;
import com.dravador.ui.customviews.PeoplesFilterWidget;
import com.dravador.ui.fragments.college.CollegeConverterKt;
import com.dravador.utils.FacetsHelper;
import com.dravador.utils.ListingsFilterUtils;
import com.dravador.utils.ObjectPickupDropOff;
import com.dravador.utils.PeopleFilterModel;
import com.dravador.utils.StringUtils;
import com.dravador.utils.ViewUtils;

import java.util.Iterator;
import java.util.List;
import java.util.UUID;

/**
 * Filter hub fragment; every picker it opens reports back through onActivityResult and is then
 * forwarded upward via returnData.
 */
public class PeoplesChannelMasterFilterFrgament extends PMFragment {

    /**
     * Current filter state read by every row label and picker launch; after onCreate this class
     * only reads it, so labels reflect what the caller supplied.
     */
    PeopleFilterModel filterModel;
    /**
     * Facets handed over by the caller, passed on to the category and size pickers.
     */
    Facets facets;
    /**
     * Wraps facets to produce the brand list and the size facet list used for scrubbing.
     */
    FacetsHelper facetsHelper;
    PeoplesFilterWidget filterWidget;
    /**
     * Identifies which picker was opened; only BRAND, SORT, CITY and COLLEGE are assigned in this
     * class.
     */
    public static enum FILTER_BUTTON
    {
        FILTER,
        SORT,
        BRAND,
        SIZE,
        CITY,
        LISTING,
        CONDITION,
        TYPE,
        COLLEGE
    }
    /**
     * Set just before the brand, sort, city or college picker is launched and carried through
     * onSaveInstanceState under SELECTED_FILTER.
     */
    FILTER_BUTTON selectedFilter;
    LinearLayout sortLayout;
    LinearLayout brandLayout;
    LinearLayout sizeLayout;
    LinearLayout cityLayout;
    LinearLayout collegeLayout;
    /**
     * Stays null unless the model's trigger mode is CLOSETS, which is why updateMasterFilters
     * checks it before use.
     */
    LinearLayout categoryLayout;
    LinearLayout typeLayout;


    /**
     * Restores the model from JSON after recreation, otherwise takes it from fragment data; facets
     * are always taken from the arguments.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle argsBundle = getArguments();
        if (savedInstanceState != null) {
            // The key names and the JSON format here must match what onSaveInstanceState writes.
            selectedFilter =  (FILTER_BUTTON) savedInstanceState.getSerializable("SELECTED_FILTER");
            filterModel = StringUtils.fromJson(savedInstanceState.getString("FILTER_MODEL"), PeopleFilterModel.class);
        } else {
            filterModel = (PeopleFilterModel) getFragmentDataOfType(PeopleFilterModel.class);
        }

        if (argsBundle != null) {
            // FACETS_ID must hold a UUID string; it is the key under which the caller dropped off
            // the Facets object.
            UUID facetsKey = UUID.fromString(argsBundle.getString("FACETS_ID"));
            facets = (Facets) ObjectPickupDropOff.pickupDataObject(facetsKey);
            facetsHelper = new FacetsHelper(facets);
        }


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.peoples_master_filter_fragment, container, false);
        setupView(view);
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The model is stored as JSON, not as a Parcelable, and onCreate reads it back with the
        // same StringUtils helper.
        outState.putSerializable("SELECTED_FILTER", selectedFilter);
        outState.putString("FILTER_MODEL", StringUtils.toJson(filterModel));
    }

    @Override
    public void setupToolbar() {
        super.setupToolbar();
        setTitle(com.dravador.resources.R.string.filters);

    }

    @Override
    public TAB_BAR_VISIBILITY getTabBarVisibilityMode() {
        // The tab bar is hidden while this filter screen is shown.
        return TAB_BAR_VISIBILITY.HIDE;
    }


    /**
     * Wraps the result under RETURNED_RESULTS, the same key this fragment reads from its own
     * pickers, so the bundle keeps the same shape as it travels up one more level.
     */
    private void returnData(Bundle result) {
        Intent intent = new Intent();
        intent.putExtra("RETURNED_RESULTS", result);
        passBackResults(Activity.RESULT_OK, intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Row values are redrawn on every resume, so they reflect the model each time the screen
        // becomes visible again; onCreateView has already created the rows by this point.
        updateMasterFilters();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
    private void setupView(View view) {
        // The value ViewUtils.dipToPixels returns for 30 is split in half for the top and bottom
        // padding of every row; for example, a result of 60 gives 30 above and 30 below.
        int verticalPadding = (int) ViewUtils.dipToPixels(getActivity().getApplicationContext(), 30);
        // Every row is an included layout with titleTextView and valueTextView, and all rows share
        // layoutClickListener, which tells them apart by view id.
        sortLayout = (LinearLayout) view.findViewById(R.id.sort_layout);
        sortLayout.setPadding(0, verticalPadding / 2, 0, verticalPadding / 2);
        PMTextView tv = (PMTextView) sortLayout.findViewById(R.id.titleTextView);
        tv.setText(com.dravador.resources.R.string.sort);
        sortLayout.setOnClickListener(layoutClickListener);

        brandLayout = (LinearLayout) view.findViewById(R.id.brand_layout);
        brandLayout.setPadding(0, verticalPadding / 2, 0, verticalPadding / 2);
        tv = (PMTextView) brandLayout.findViewById(R.id.titleTextView);
        tv.setText(getString(com.dravador.resources.R.string.brand));
        brandLayout.setOnClickListener(layoutClickListener);

        sizeLayout = (LinearLayout) view.findViewById(R.id.size_layout);
        sizeLayout.setPadding(0, verticalPadding / 2, 0, verticalPadding / 2);
        tv = (PMTextView) sizeLayout.findViewById(R.id.titleTextView);
        tv.setText(getString(com.dravador.resources.R.string.size));
        sizeLayout.setOnClickListener(layoutClickListener);

        cityLayout = (LinearLayout) view.findViewById(R.id.city_layout);
        cityLayout.setPadding(0, verticalPadding / 2, 0, verticalPadding / 2);
        tv = (PMTextView) cityLayout.findViewById(R.id.titleTextView);
        tv.setText(getString(com.dravador.resources.R.string.city));
        cityLayout.setOnClickListener(layoutClickListener);

        collegeLayout = (LinearLayout) view.findViewById(R.id.college_layout);
        collegeLayout.setPadding(0, verticalPadding / 2, 0, verticalPadding / 2);
        tv = (PMTextView) collegeLayout.findViewById(R.id.titleTextView);
        tv.setText(getString(com.dravador.resources.R.string.college));
        collegeLayout.setOnClickListener(layoutClickListener);

        // The category row is only given a title, padding and click listener in CLOSETS mode; in
        // any other mode categoryLayout keeps its null value.
        if (filterModel.searchTriggerMode ==  PeopleFilterModel.SEARCH_TRIGGER_MODE.CLOSETS)
        {
            categoryLayout = (LinearLayout) view.findViewById(R.id.category_layout);
            categoryLayout.setPadding(0, verticalPadding / 2, 0, verticalPadding / 2);
            tv = (PMTextView) categoryLayout.findViewById(R.id.titleTextView);
            tv.setText(getString(com.dravador.resources.R.string.category));
            categoryLayout.setOnClickListener(layoutClickListener);

        }

        typeLayout = (LinearLayout) view.findViewById(R.id.type_layout);
        typeLayout.setPadding(0, verticalPadding / 2, 0, verticalPadding / 2);
        tv = (PMTextView) typeLayout.findViewById(R.id.titleTextView);
        tv.setText(getString(com.dravador.resources.R.string.type));
        typeLayout.setOnClickListener(layoutClickListener);

    }

    /**
     * Each row getter returns the localized all string when nothing is chosen, and comparing
     * against that string picks the style. A real value is shown in burgundy; the default is shown
     * in gray with a row-specific label. For example, no sizes with My Size off makes
     * getSizeStringFromModel return all, so the size row shows all sizes in gray.
     */
    protected void updateMasterFilters()
    {
        String all = getString(com.dravador.resources.R.string.all);
        int selectedColor = getResources().getColor(com.dravador.resources.R.color.textColorLightBurgundy);
        int defaultColor = getResources().getColor(com.dravador.resources.R.color.textColorGray);

        String sizeString = getSizeStringFromModel();
        PMTextView sizeValue = (PMTextView) sizeLayout.findViewById(R.id.valueTextView);
        sizeValue.setVisibility(View.VISIBLE);
        if (!sizeString.equals(all))
        {
            sizeValue.setTextColor(selectedColor);
            sizeValue.setText(sizeString);
        }
        else
        {
            sizeValue.setTextColor(defaultColor);
            sizeValue.setText(getString(com.dravador.resources.R.string.all_sizes));
        }

        String cityString = getCitiesStringFromLocationList();
        PMTextView cityValue = (PMTextView) cityLayout.findViewById(R.id.valueTextView);
        cityValue.setVisibility(View.VISIBLE);
        if (!cityString.equals(all))
        {
            cityValue.setTextColor(selectedColor);
            cityValue.setText(cityString);
        }
        else
        {
            cityValue.setTextColor(defaultColor);
            cityValue.setText(getString(com.dravador.resources.R.string.all_cities));
        }

        String collegeString = getCollegeDisplay();
        PMTextView collegeValue = (PMTextView) collegeLayout.findViewById(R.id.valueTextView);
        collegeValue.setVisibility(View.VISIBLE);
        if (!collegeString.equals(all))
        {
            collegeValue.setTextColor(selectedColor);
            collegeValue.setText(collegeString);
        }
        else
        {
            collegeValue.setTextColor(defaultColor);
            collegeValue.setText(getString(com.dravador.resources.R.string.all_colleges));
        }

        // Sort and brand rows fall back to showing the plain all string rather than a row-specific
        // label.
        String sortString = filterModel.getSortDisplayName();
        PMTextView sortValue = (PMTextView) sortLayout.findViewById(R.id.valueTextView);
        sortValue.setVisibility(View.VISIBLE);
        if (!sortString.equals(all))
        {
            sortValue.setTextColor(selectedColor);
            sortValue.setText(sortString);
        }
        else
        {
            sortValue.setTextColor(defaultColor);
            sortValue.setText(all);
        }

        String brandString = getBrandStringFromModel();
        PMTextView brandValue = (PMTextView) brandLayout.findViewById(R.id.valueTextView);
        brandValue.setVisibility(View.VISIBLE);
        if (!brandString.equals(all))
        {
            brandValue.setTextColor(selectedColor);
            brandValue.setText(brandString);
        }
        else
        {
            brandValue.setTextColor(defaultColor);
            brandValue.setText(all);
        }

        // The category row only exists in closets mode
        if (categoryLayout != null)
        {
            String categoryString = getCategoryStringFromModel();
            PMTextView categoryValue = (PMTextView) categoryLayout.findViewById(R.id.valueTextView);
            categoryValue.setVisibility(View.VISIBLE);
            if (!categoryString.equals(all))
            {
                categoryValue.setTextColor(selectedColor);
                categoryValue.setText(categoryString);
            }
            else
            {
                categoryValue.setTextColor(defaultColor);
                categoryValue.setText(all);
            }
        }

        // The type row always shows the getter's text and compares it case-insensitively with
        // all_types, because getTypeStringFromModel returns all_types rather than all when no
        // condition is set.
        String typeString = getTypeStringFromModel();
        PMTextView typeValue = (PMTextView) typeLayout.findViewById(R.id.valueTextView);
        typeValue.setVisibility(View.VISIBLE);
        typeValue.setText(typeString);
        if (!typeString.equalsIgnoreCase(getString(com.dravador.resources.R.string.all_types)))
        {
            typeValue.setTextColor(selectedColor);
        }
        else
        {
            typeValue.setTextColor(defaultColor);
        }
    }


    /**
     * Builds picker input from filterModel and launches the picker with a request code that
     * onActivityResult maps back: category 1, sort 102, size 103, city 104, brand 105, type 123,
     * college 124.
     */
    View.OnClickListener layoutClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Bundle bundle = new Bundle();
            MetaItemPickerInfo pickerInfo;
            SearchContext searchContext = filterModel.getSearchContext();
            switch (view.getId())
            {
                case R.id.category_layout:
                    Bundle navBundle = new Bundle();
                    String department = filterModel.getDepartment();
                    MetaItem category = filterModel.getCategoryMetaItem();
                    List<String> subCategories = filterModel.getSubCategories();
                    PMActivity activity = (PMActivity)getActivity();

                    CategoryContainerInfo catInfo = new CategoryContainerInfo();
                    String channelGroup = filterModel.getSearchContext().getChannelGroup();
                    // The categories screen mode follows the channel group, with the first match
                    // winning: a category or department group gives PEOPLE_CATEGORY, a size set
                    // tag group gives SIZE_SET_TAG, a size set group gives SIZE_SET, and anything
                    // else gives PEOPLE_SEARCH.
                    if (ChannelGroup.isCategoryGroup(channelGroup) || ChannelGroup.isDepartmentGroup(channelGroup))
                    {
                        navBundle.putSerializable("MODE", CategoriesViewModel.MODE.PEOPLE_CATEGORY);
                    }
                    else if (ChannelGroup.isSizesetTagGroup(channelGroup))
                    {
                        navBundle.putSerializable("MODE", CategoriesViewModel.MODE.SIZE_SET_TAG);
                    }
                    else if (ChannelGroup.isSizesetGroup(channelGroup))
                    {
                        navBundle.putSerializable("MODE", CategoriesViewModel.MODE.SIZE_SET);
                    }
                    else
                    {
                        navBundle.putSerializable("MODE", CategoriesViewModel.MODE.PEOPLE_SEARCH);
                    }

                    // For either size-set kind of channel, the channel type string is passed as
                    // the size set.
                    if (ChannelGroup.isSizesetGroup(channelGroup) || ChannelGroup.isSizesetTagGroup(channelGroup))
                    {
                        String channelType = filterModel.getSearchContext().getChannelType();
                        catInfo.setSizeSet(channelType);
                    }

                    // Subcategories are only forwarded together with a category; with no category
                    // neither is set.
                    if (category != null){
                        catInfo.setCategory(category.getId());
                        catInfo.setSubCategories(subCategories);
                    }

                    // With no department in the model, the picker is flagged as having all
                    // departments selected instead.
                    if (department != null)
                    {
                        catInfo.setDepartment(department);
                    }
                    else
                    {
                        catInfo.setAllDepartmentSet(true);
                    }
                    catInfo.setAllDepartmentSet(catInfo.isAllDepartmentSet());
                    catInfo.setFacets(facets);

                    activity.launchFragmentForResult(navBundle, CategoriesFragment.class, catInfo, PeoplesChannelMasterFilterFrgament.this, 1);
                    break;
                case R.id.size_layout:
                    MySizePickerInfo sizePickerInfo = new MySizePickerInfo();
                    String dept = filterModel.getDepartment();
                    MetaItem cat = filterModel.getCategoryMetaItem();
                    sizePickerInfo.setDepartment(dept);
                    if (cat != null)
                    {
                        // Size sets are loaded for the selected category in the home domain's
                        // default size system, and each set's sizes are replaced by
                        // ListingsFilterUtils.getScrubbedSizeList applied against the size-mode
                        // facet list; with no category, sizeSets keeps whatever MySizePickerInfo
                        // starts with.
                        sizePickerInfo.sizeSets = DbApi.getAllSizeSetsAndSizesForCategory(cat.getId(), homeDomain.getDefaultSizeSystem());
                        for(SizeSet ss : sizePickerInfo.sizeSets)
                        {
                            List<PMSizeItem> scrubbed = ListingsFilterUtils.getScrubbedSizeList(ss.getSizes(),
                                    facetsHelper.getUnscrubbedFacetList(MetaItemListViewFragment.META_ITEM_MODES.SIZE_MODE));
                            ss.setSizes(scrubbed);
                        }
                        sizePickerInfo.currentCategory = cat;
                    }

                    // Sizes already chosen are added as preselected items; a null size list adds
                    // nothing.
                    if (filterModel.getSizes() != null)
                    {
                        sizePickerInfo.selectedItems.addAll(filterModel.getSizes());
                    }
                    sizePickerInfo.setFacets(facets);
                    sizePickerInfo.bIsMySizeEnabled = filterModel.isMySizeEnabled();
                    Bundle sizePickerbundle = new Bundle();
                    // The mode travels as an enum ordinal, so the picker must decode it against
                    // the same MySizePickerFragment.MODE order.
                    sizePickerbundle.putInt("MODE", MySizePickerFragment.MODE.SEARCH_FILTER.ordinal());

                    getParentActivity().launchFragmentForResult(sizePickerbundle, MySizePickerFragment.class, sizePickerInfo, PeoplesChannelMasterFilterFrgament.this, 103);

                    break;
                case R.id.brand_layout:
                    selectedFilter = FILTER_BUTTON.BRAND;
                    BrandsMetaItemPickerInfo brandPickerInfo = new BrandsMetaItemPickerInfo();
                    String brandName = filterModel.getBrandDisplayNames();
                    // The joined brand display names serve as both id and name of the current
                    // selection, so the picker matches the selection by display text.
                    if (brandName != null) {
                        brandPickerInfo.currentSelection = new MetaItem(brandName, brandName);
                    }
                    List<MetaItem> brandsFacetList = facetsHelper.getBrandsFacetList();
                    // A null facet list leaves allItems as it was created in
                    // BrandsMetaItemPickerInfo.
                    if (brandsFacetList != null)
                        brandPickerInfo.allItems.addAll(brandsFacetList);

                    // A brand channel opens the picker in BRAND_BROWSE mode and every other
                    // channel in BRAND_FILTER; the sixth constructor argument is true only in
                    // filter mode.
                    BrandSearchMode brandSearchMode = ChannelGroup.isBrandGroup(searchContext.getChannelGroup())
                            ? BrandSearchMode.BRAND_BROWSE
                            : BrandSearchMode.BRAND_FILTER;
                    BrandSearchFilterLaunchMode launchMode = new BrandSearchFilterLaunchMode(
                            brandSearchMode, TransitionMode.BACKWARD, brandPickerInfo, false,
                            true, brandSearchMode == BrandSearchMode.BRAND_FILTER, false, null);


                    bundle.putParcelable("MODE", launchMode);
                    getParentActivity().launchFragmentForResult(bundle, BrandSearchContainerFragment.class, brandPickerInfo, PeoplesChannelMasterFilterFrgament.this, 105);
                    break;
                case R.id.sort_layout:
                    selectedFilter = FILTER_BUTTON.SORT;
                    pickerInfo = new MetaItemPickerInfo();
                    pickerInfo.allItems = getItemsForSortPicker();
                    // The sort display name is used as both id and name of the current selection,
                    // matching how the sort options are compared by label.
                    pickerInfo.currentSelection = new MetaItem(filterModel.getSortDisplayName(),filterModel.getSortDisplayName());
                    bundle.putInt("META_ITEM_MODE", MetaItemListViewFragment.META_ITEM_MODES.PEOPLE_FILTER_SORT_MODE.ordinal());
                    getParentActivity().launchFragmentForResult(bundle, MetaItemListViewFragment.class, pickerInfo, PeoplesChannelMasterFilterFrgament.this, 102);
                    break;
                case R.id.city_layout:
                    selectedFilter = FILTER_BUTTON.CITY;
                    String locId = filterModel.getLocationId();
                    Location location = null;
                    // A Location is only built when a location id is set; otherwise the city
                    // picker receives null as its input object.
                    if (locId != null)
                    {
                        location = new Location();
                        location.setCity_state_id(locId);
                        location.setCity(filterModel.getLocationNameFromId(locId));
                    }

                    // On a city channel the city picker gets SET_SHOW_ALL as false; on other
                    // channels the key is left out of the bundle entirely.
                    if (searchContext.getChannelGroup().equals("city"))
                    {
                        bundle.putBoolean("SET_SHOW_ALL", false);
                    }

                    getParentActivity().launchFragmentForResult(bundle, SelectCityFragment.class, location, PeoplesChannelMasterFilterFrgament.this, 104);
                    break;
                case R.id.college_layout:
                    selectedFilter = FILTER_BUTTON.COLLEGE;
                    com.dravador.data_model.models.College collegeDataModel = filterModel.getCollegeItem();
                    // On a college channel the college picker gets SET_SHOW_ALL as false, the same
                    // rule the city row applies.
                    if (searchContext.getChannelGroup().equals("college"))
                    {
                        bundle.putBoolean("SET_SHOW_ALL", false);
                    }
                    // The feature flag selects which SelectCollegeFragment class to open. The V2
                    // screen also receives the converted college and graduation year in its
                    // bundle. Both paths use request code 124, so onActivityResult checks the flag
                    // again to read the answer.
                    if (getFragmentComponent().getFeatureManager().isMyCollegeV2Enabled()) {
                        if (collegeDataModel != null) {
                            com.dravador.models.college.College college = CollegeConverterKt.toNew(collegeDataModel);
                            String gradYear = collegeDataModel.getYear();
                            bundle.putParcelable("SELECTED_COLLEGE", college);
                            bundle.putString("GRAD_YEAR", gradYear);
                        }
                        getParentActivity().launchFragmentForResult(bundle, com.dravador.ui.fragments.college.SelectCollegeFragment.class, collegeDataModel, PeoplesChannelMasterFilterFrgament.this, 124);
                    } else {
                        getParentActivity().launchFragmentForResult(bundle, SelectCollegeFragment.class, collegeDataModel, PeoplesChannelMasterFilterFrgament.this, 124);
                    }
                    break;

                case  R.id.type_layout:

                    pickerInfo = new MetaItemPickerInfo();
                    String channeType = filterModel.getSearchContext()!=null?filterModel.getSearchContext().getChannelType():null;
                    String allTypes = getString(com.dravador.resources.R.string.all_types);
                    // A wholesale channel type or a wholesale local market selects the wholesale
                    // list of type options; all other cases get the standard people list.
                    if ("wholesale".equals(channeType) || Market.isWholesaleMarket(getLocalExperience())){
                        pickerInfo.allItems = NWTOptionsMetaData.getTypeItemsForWholesalePeopleFilters();
                    }else {
                        pickerInfo.allItems = NWTOptionsMetaData.getTypeItemsForPeopleFilters();
                    }
                    String currentSelectedFilter = filterModel.getCondition();
                    // With no condition set, the current selection is a placeholder MetaItem with
                    // id none, labeled all_types.
                    pickerInfo.currentSelection = (currentSelectedFilter!=null) ?
                            NWTOptionsMetaData.getConditionMetaItemForFilters(currentSelectedFilter):new MetaItem("none",allTypes);
                    Bundle filterBundle = new Bundle();
                    filterBundle.putInt("META_ITEM_MODE", MetaItemListViewFragment.META_ITEM_MODES.TYPE_MODE.ordinal());
                    PMActivity pmActivity = (PMActivity) getActivity();
                    pmActivity.launchFragmentForResult(filterBundle, MetaItemListViewFragment.class, pickerInfo, PeoplesChannelMasterFilterFrgament.this, 123);
                    break;

            }

        }
    };


    /**
     * Only RESULT_OK is handled, so a cancelled picker sends nothing to this fragment's caller.
     * Otherwise the picker's bundle is tagged with the filter it belongs to and forwarded.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent returnedIntent) {
        super.onActivityResult(requestCode, resultCode, returnedIntent);
        if (resultCode == Activity.RESULT_OK) {
            Bundle results = returnedIntent.getBundleExtra("RETURNED_RESULTS");
            switch (requestCode)
            {
                case 102:
                    results.putSerializable("SELECTED_FILTER", SelectedFilterEnum.SORT);
                    break;
                case 105:
                    results.putSerializable("SELECTED_FILTER", SelectedFilterEnum.BRAND);
                    break;
                case 103:
                    results.putSerializable("SELECTED_FILTER", SelectedFilterEnum.SIZE);
                    break;
                case 1:
                    results.putSerializable("SELECTED_FILTER", SelectedFilterEnum.CATEGORY);
                    break;
                case 104:
                    results.putSerializable("SELECTED_FILTER", SelectedFilterEnum.LOCATION);
                    break;
                // In V2 the college arrives as a SELECTED_COLLEGE parcelable on the intent itself.
                // A null college becomes an empty College, so DATA_SELECTED always carries Gson
                // JSON, and a result bundle is created if the picker returned none. Without V2,
                // the picker's bundle is passed through and only tagged.
                case 124:
                    if (getFragmentComponent().getFeatureManager().isMyCollegeV2Enabled()) {
                        com.dravador.models.college.College college = returnedIntent.getParcelableExtra("SELECTED_COLLEGE");
                        com.dravador.data_model.models.College collegeModel;
                        if (college == null) {
                            collegeModel = new com.dravador.data_model.models.College();
                        } else {
                            collegeModel = CollegeConverterKt.toOld(college);
                        }
                        String selectedCollegeJson = getFragmentComponent().getGson().toJson(collegeModel);
                        if (results == null) {
                            results = new Bundle();
                        }
                        results.putSerializable("DATA_SELECTED", selectedCollegeJson);
                    }
                    results.putSerializable("SELECTED_FILTER", SelectedFilterEnum.COLLEGE);
                    break;
                case 123:
                    results.putSerializable("SELECTED_FILTER", SelectedFilterEnum.TYPE);
            }
            // Forwarded for every OK result, including request codes not listed above, which go up
            // without a SELECTED_FILTER tag.
            returnData(results);
        }
    }

    /**
     * Sort choices come from static metadata and do not depend on facets or the model.
     */
    private List<MetaItem> getItemsForSortPicker()
    {
        return PeopleSortOptionsMetaData.getSortOptions();
    }

    /**
     * Returns the joined brand display names, or the all string when no brand is set.
     */
    private String getBrandStringFromModel()
    {
        String brandNames = filterModel.getBrandDisplayNames();
        if (brandNames == null)
            return getString(com.dravador.resources.R.string.all);
        else
            return brandNames;
    }

    /**
     * My Size comes first, followed by each size labeled with its size set through the home and
     * local viewing domains. For example, My Size on with sizes S and M gives "My Size, S, M", My
     * Size on with no sizes gives "My Size", and nothing chosen gives all.
     */
    protected String getSizeStringFromModel()
    {
        StringBuilder sb = new StringBuilder();
        List<PMSizeItem> sizeItems = filterModel.getSizes();
        // Counts as having sizes only when the list is non-null and non-empty, so an empty list
        // behaves the same as null.
        boolean hasSizes = sizeItems != null && sizeItems.size() > 0 ? true : false;
        if(filterModel.isMySizeEnabled()){
            sb.append(getString(com.dravador.resources.R.string.my_size));
            if(hasSizes){
                sb.append(", ");
            }
        }


        if (hasSizes) {
            Iterator i =  sizeItems.iterator();
            while (i.hasNext()) {
                sb.append(((PMSizeItem)i.next()).getDisplayWithSizeSet(homeDomain, getLocalViewingDomain()));
                if (i.hasNext())
                    sb.append(", ");
            }
        }
        return sb.toString().length() > 0 ?  sb.toString() : getString(com.dravador.resources.R.string.all);

    }

    /**
     * Returns the name looked up from the location id, or all when no location is set.
     */
    private String getCitiesStringFromLocationList(){
        StringBuilder sb = new StringBuilder();
        String locationId = filterModel.getLocationId();
        if (locationId != null)
        {
            sb.append(filterModel.getLocationNameFromId(locationId));
        }
        else
        {
            sb.append(getString(com.dravador.resources.R.string.all));
        }
        return sb.toString();
    }

    /**
     * Returns the college name, or all when the model has no college item.
     */
    private String getCollegeDisplay() {
        com.dravador.data_model.models.College display = filterModel.getCollegeItem();
        StringBuilder sb = new StringBuilder();
        if (display != null)
        {
            sb.append(display.getName());
        }
        else
        {
            sb.append(getString(com.dravador.resources.R.string.all));
        }
        return sb.toString();
    }

    /**
     * Builds the label as department, then category, then subcategories, separated by " | ". For
     * example, a department with category Dresses and subcategory Mini gives "<department display>
     * | Dresses | Mini", a department with no category gives "<department display> | all", and no
     * department gives all even when a category is set.
     */
    private String getCategoryStringFromModel()
    {
        String department = filterModel.getDepartment();
        String categoryName = filterModel.getCategoryNames();
        String subCategoryNames = filterModel.getSubCategoryNames();

        StringBuilder sb = new StringBuilder();

        if (department == null)
        {
            sb.append(getString(com.dravador.resources.R.string.all));
        }
        else
        {
            String departmentDisplay = DbApi.getDepartmentDisplay(department);
            sb.append(departmentDisplay);
            if (categoryName != null) {
                sb.append(" | ");
                sb.append(categoryName);
                // Subcategory names are appended only when non-null and non-empty, so no trailing
                // separator appears.
                if (subCategoryNames != null && !subCategoryNames.isEmpty()) {
                    sb.append(" | ");
                    sb.append(subCategoryNames);
                }
            }
            else
            {
                sb.append(" | ");
                sb.append(getString(com.dravador.resources.R.string.all));
            }
        }
        return sb.toString();
    }

    /**
     * Maps condition codes to labels: retail becomes boutique, wholesale becomes wholesale, and
     * resale becomes closet. Any other code, or null, becomes all_types, which updateMasterFilters
     * treats as the default style.
     */
    private String getTypeStringFromModel() {
        String condition = filterModel.getCondition();
        filterModel.getSearchContext().getChannelType();


        if (condition != null) {

                if(condition.equals("retail")){
                    condition = getString(com.dravador.resources.R.string.boutique);
                }else{
                    if(condition.equals("wholesale")){
                        condition = getString(com.dravador.resources.R.string.wholesale);
                    }else{
                        if(condition.equals("resale")){
                            condition = getString(com.dravador.resources.R.string.closet);
                        }else {
                            condition = getString(com.dravador.resources.R.string.all_types);
                        }

                    }

                }

        } else {
            condition = getString(com.dravador.resources.R.string.all_types);
        }
        return condition;

    }


}
