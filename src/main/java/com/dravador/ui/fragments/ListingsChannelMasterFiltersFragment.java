/*
 * Shows a filter screen for a listing search and returns the chosen filters when the user taps
 * Apply. onCreate loads the search model, the facets and any saved selections.
 * prefillSearchOptions copies the model's current filters into local fields once per instance, and
 * updateView writes those fields into the rows built by setupView. Each row opens a picker for a
 * result under its own request code. onActivityResult tags each result with a SelectedFilterEnum
 * and passes it back up. fireSearch writes the local fields into the model and either fires a
 * drawer notification or returns the model as JSON.
 */
package com.dravador.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.gson.reflect.TypeToken;
import com.dravador.app.R;
import com.dravador.data_model.models.CategoryContainerInfo;
import com.dravador.data_model.models.ChannelGroup;
import com.dravador.data_model.models.Facets;
import com.dravador.data_model.models.MetaItem;
import com.dravador.data_model.models.PoshColor;
import com.dravador.data_model.models.PMSizeItem;
import com.dravador.data_model.models.SelectedFilterEnum;
import com.dravador.data_model.models.SizeSet;
import com.dravador.data_model.models.price.PriceRange;
import com.dravador.db.DbApi;
import com.dravador.notifications.PMNotificationListener;
import com.dravador.notifications.PMNotificationManager;
import com.dravador.ui.PMActivity;
import com.dravador.ui.customviews.PMTextView;
import com.dravador.ui.fragments.price.range.PriceRangePickerFragment;
import com.dravador.utils.FacetsHelper;
import com.dravador.utils.FilterResultsManager;
import com.dravador.utils.ListingsFilterUtils;
import com.dravador.utils.ObjectPickupDropOff;
import com.dravador.utils.SearchFilterModel;
import com.dravador.utils.StringUtils;
import com.dravador.utils.ViewUtils;
import com.dravador.utils.meta_data.BrandsMetaItemPickerInfo;
import com.dravador.ui.fragments.picker.color.ColorPickerFragment;
import com.dravador.ui.fragments.picker.color.ColorPickerMode;
import com.dravador.utils.meta_data.ColorPickerInfo;
import com.dravador.utils.meta_data.ListingSortOptionsMetaData;
import com.dravador.utils.meta_data.MetaItemPickerInfo;
import com.dravador.data.meta.MySizePickerInfo;
import com.dravador.data.meta.NWTOptionsMetaData;
import com.dravador.network.payload.search.SearchContext;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

public class ListingsChannelMasterFiltersFragment extends PMFragment implements PMNotificationListener {
    /**
     * Owns the search model; getFilterModel and getFilterManager both read through it, so the
     * model set in onCreate is the one fireSearch edits.
     */
    FilterResultsManager filterResultsManager;
    /**
     * Final, so restores and prefill clear and refill it in place instead of replacing it.
     */
    private final List<PriceRange> currentPriceRanges = new ArrayList<PriceRange>();
    /**
     * Size, sub category and color selections restored from the bundle or copied from the filter
     * manager; fireSearch pushes all three back.
     */
    List<PMSizeItem> currentSizes = new ArrayList<>();
    List<MetaItem> currentSubCategories = new ArrayList<>();
    List<PoshColor> currentColors = new ArrayList<>();
    /**
     * Starts true but is overwritten from the bundle, the filter manager, or the size picker
     * result under request code 2.
     */
    boolean isMySizeSelected = true;
    /**
     * True only when onCreate restored from a bundle; prefillSearchOptions then keeps the restored
     * selections instead of reloading them from the filter manager.
     */
    boolean createdFromSavedState = false;
    /**
     * Guards prefillSearchOptions so it runs once per instance. It is not saved, so a recreated
     * instance runs prefill again with createdFromSavedState set.
     */
    boolean isInitialized = false;
    /**
     * Chooses the type picker's item list and the default type label between the wholesale and
     * boutique strings.
     */
    boolean isWholesaleType = false;
    /**
     * onCreate always reassigns this; a fresh start with no MODE argument gets REGULAR_MODE, not
     * this initial value.
     */
    PMTabFilterableFragment_V2.MODE mode = PMTabFilterableFragment_V2.MODE.CHANNEL_MODE;
    MetaItem currentCategoryItem;
    LinearLayout colorValuesImageContainer;
    MetaItem currentBrandItem;
    MetaItem sortByItem;
    PMTextView categoryValueTextView;
    PMTextView sortValueTextView;
    PMTextView brandValueTextView;
    PMTextView sizeValueTextView;
    PMTextView priceValueTextView;
    MetaItem currentAvailabilityItem;
    PMTextView availabilityValueTextView;
    PMTextView conditionValueTextView;
    MetaItem currentConditionItem;
    SearchFilterModel model;
    String department;
    /**
     * UUID string under which the Facets object is handed over through ObjectPickupDropOff; it
     * must parse as a UUID or onCreate throws.
     */
    String facetId;
    Facets facets;
    FacetsHelper facetsHelper;
    /**
     * Derived in prefillSearchOptions from the condition and the model's condition list; an id of
     * "ret" hides the condition row in channel mode.
     */
    MetaItem currentTypeItem;
    PMTextView typeValueTextView;
    PMTextView styleValueTextView;
    View dividerView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Restores every selection from the bundle when one exists; otherwise reads the facet id,
        // mode and wholesale flag from the arguments and the model from the fragment data. Both
        // paths end by fetching the facets and binding the model.
        super.onCreate(savedInstanceState);
        filterResultsManager = new FilterResultsManager();
        if (savedInstanceState != null) {
            // Lists are stored as JSON with a TypeToken so Gson keeps the element type; a missing
            // key leaves the empty list from the field initializer.
            String jSizes = savedInstanceState.getString("CURRENT_SIZES_JSON");
            if (jSizes != null) {
                TypeToken<List<PMSizeItem>> listType = new TypeToken<List<PMSizeItem>>() {
                };
                currentSizes = (List<PMSizeItem>) StringUtils.fromJson(jSizes, listType);
            }

            String jSubCategories = savedInstanceState.getString("CURRENT_CATEGORY_STYLE_TAGS_JSON");
            if (jSubCategories != null) {
                TypeToken<List<MetaItem>> listType = new TypeToken<List<MetaItem>>() {
                };
                currentSubCategories = (List<MetaItem>) StringUtils.fromJson(jSubCategories, listType);
            }

            String jColors = savedInstanceState.getString("CURRENT_COLORS_JSON");
            if (jColors != null) {
                TypeToken<List<PoshColor>> listType = new TypeToken<List<PoshColor>>() {
                };
                currentColors = (List<PoshColor>) StringUtils.fromJson(jColors, listType);
            }

            String jPrices = savedInstanceState.getString("CURRENT_PRICES_JSON");
            if (jPrices != null) {
                TypeToken<List<PriceRange>> listType = new TypeToken<List<PriceRange>>() {
                };
                final List<PriceRange> priceRanges = (List<PriceRange>) StringUtils.fromJson(jPrices, listType);
                // Copied into the final list instead of assigned, so the field keeps its identity.
                currentPriceRanges.clear();
                currentPriceRanges.addAll(priceRanges);
            }


            String jCat = savedInstanceState.getString("CURRENT_CATEGORY_ITEM_JSON");
            if (jCat != null) {
                currentCategoryItem = (MetaItem) StringUtils.fromJson(jCat, MetaItem.class);
            }

            String jBrand = savedInstanceState.getString("CURRENT_BRAND_ITEM_JSON");
            if (jBrand != null) {
                currentBrandItem = (MetaItem) StringUtils.fromJson(jBrand, MetaItem.class);
            }

            String jConditionItem = savedInstanceState.getString("CURRENT_CONDITION_ITEM_JSON");
            if (jConditionItem != null) {
                currentConditionItem = (MetaItem) StringUtils.fromJson(jConditionItem, MetaItem.class);
            }

            String jAvailabilityItem = savedInstanceState.getString("CURRENT_AVAILABILITY_ITEM_JSON");
            if (jAvailabilityItem != null) {
                currentAvailabilityItem = (MetaItem) StringUtils.fromJson(jAvailabilityItem, MetaItem.class);
            }
            // Defaults to true when the key is absent, matching the field's initial value.
            isMySizeSelected = savedInstanceState.getBoolean("MY_SIZE", true);

            // Set before prefill runs so restored selections win over the filter manager's.
            createdFromSavedState = true;
            // The model is rebuilt from its JSON, so it is a separate object from whatever the
            // caller passed on the first start.
            model = (SearchFilterModel) StringUtils.fromJson(savedInstanceState.getString("SEARCH_MODEL"), SearchFilterModel.class);

            facetId = savedInstanceState.getString("FACETS_ID");
            department = savedInstanceState.getString("DEPARTMENT_ID");
            mode = (PMTabFilterableFragment_V2.MODE) savedInstanceState.getSerializable("MODE");
            isWholesaleType = savedInstanceState.getBoolean("IS_WHOLESALE_TYPE", false);

        } else {
            // The arguments must be present here, and must carry FACETS_ID, or the UUID parse
            // below fails.
            Bundle args = getArguments();
            facetId = args.getString("FACETS_ID");
            model = (SearchFilterModel) getFragmentDataOfType(SearchFilterModel.class);
            mode = (PMTabFilterableFragment_V2.MODE) args.getSerializable("MODE");
            if (mode == null) {
                mode = PMTabFilterableFragment_V2.MODE.REGULAR_MODE;
            }
            createdFromSavedState = false;
            isWholesaleType = args.getBoolean("IS_WHOLESALE_TYPE", false);
        }
        // Fetches the facets stored under facetId. onSaveInstanceState drops them off again under
        // the same id so a recreated instance can fetch them here.
        facets = (Facets) ObjectPickupDropOff.pickupDataObject(UUID.fromString(facetId));
        filterResultsManager.setSearchModel(model);
        // FacetsHelper wraps the facets and supplies the brand, color, size, availability and
        // category lists the pickers use.
        facetsHelper = new FacetsHelper(facets);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Builds every row and caches its value views before onPMResume calls updateView, which
        // needs them set.
        super.onCreateView(inflater, container, savedInstanceState);
        View retView = inflater.inflate(R.layout.listing_filters_fragment, container, false);
        setupView(retView);
        return retView;
    }

    @Override
    public void onPMResume() {
        // Runs setup on each resume; prefill only loads once, so later resumes only redraw the
        // labels from the local fields.
        super.onPMResume();
        setup(getFilterModel(), false);
        // Lets handleNotification refresh the labels when the drawer update intent is fired.
        PMNotificationManager.getNotificationManager().registerForEvent("com.dravador.intents.UPDATE_SEARCH_DRAWER", this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results go on; a cancelled picker changes nothing. With RESULT_OK the
        // extras must contain the RETURNED_RESULTS bundle.
        if (resultCode == Activity.RESULT_OK) {
            updateSearchFilters(requestCode, data.getBundleExtra("RETURNED_RESULTS"));
        }

    }

    @Override
    public void setupToolbar() {
        super.setupToolbar();
        // The Apply action is the only path from this screen into fireSearch.
        getToolbar().setNextActionButton(getString(R.string.apply), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fireSearch();
            }
        });
        setTitle(R.string.filters);
    }

    @Override
    public TAB_BAR_VISIBILITY getTabBarVisibilityMode() {
        return TAB_BAR_VISIBILITY.HIDE;
    }


    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        // Saves each list as JSON with its TypeToken so onCreate can decode it with the same
        // element type.
        super.onSaveInstanceState(savedInstanceState);
        Type listType = new TypeToken<List<PMSizeItem>>() {
        }.getType();
        savedInstanceState.putString("CURRENT_SIZES_JSON", StringUtils.toJson(currentSizes, listType));

        listType = new TypeToken<List<PriceRange>>() {
        }.getType();
        savedInstanceState.putString("CURRENT_PRICES_JSON", StringUtils.toJson(currentPriceRanges, listType));

        listType = new TypeToken<List<MetaItem>>() {
        }.getType();
        savedInstanceState.putString("CURRENT_CATEGORY_STYLE_TAGS_JSON", StringUtils.toJson(currentSubCategories, listType));

        listType = new TypeToken<List<PoshColor>>() {
        }.getType();
        savedInstanceState.putString("CURRENT_COLORS_JSON", StringUtils.toJson(currentColors, listType));

        // Single items are written only when set; onCreate treats a missing key as "leave the
        // field alone".
        if (currentCategoryItem != null) {
            savedInstanceState.putString("CURRENT_CATEGORY_ITEM_JSON", StringUtils.toJson(currentCategoryItem));
        }
        if (currentBrandItem != null) {
            savedInstanceState.putString("CURRENT_BRAND_ITEM_JSON", StringUtils.toJson(currentBrandItem));
        }
        if (currentConditionItem != null) {
            savedInstanceState.putString("CURRENT_CONDITION_ITEM_JSON", StringUtils.toJson(currentConditionItem));
        }
        if (currentAvailabilityItem != null) {
            savedInstanceState.putString("CURRENT_AVAILABILITY_ITEM_JSON", StringUtils.toJson(currentAvailabilityItem));
        }

        savedInstanceState.putBoolean("MY_SIZE", isMySizeSelected);
        savedInstanceState.putString("SEARCH_MODEL", StringUtils.toJson(model));
        savedInstanceState.putString("FACETS_ID", facetId);
        savedInstanceState.putString("DEPARTMENT_ID", department);
        // Hands the facets back under the same UUID so the onCreate restore path can fetch them
        // again.
        ObjectPickupDropOff.dropOffDataObject(UUID.fromString(facetId), facets);
        savedInstanceState.putSerializable("MODE", mode);
        savedInstanceState.putBoolean("IS_WHOLESALE_TYPE", isWholesaleType);
    }

    /**
     * Always reads the model through the filter manager, which holds the one set in onCreate.
     */
    public SearchFilterModel getFilterModel() {
        return getFilterManager().getSearchModel();
    }

    public FilterResultsManager getFilterManager() {
        return filterResultsManager;
    }

    /**
     * Marks the results as changed and returns them to the caller with RESULT_OK.
     */
    private void returnData(Bundle results) {
        Intent i = new Intent();
        results.putBoolean("FILTERS_CHANGED", true);
        i.putExtra("RETURNED_RESULTS", results);
        passBackResults(Activity.RESULT_OK, i);
    }

    /**
     * Maps each picker's request code to the filter it changed, stores that as SELECTED_FILTER,
     * and passes the picker's bundle up unchanged apart from that tag. Only the size case, code 2,
     * also updates a local field, copying the My Size switch state, which defaults to false when
     * absent. An unknown code is passed up with no tag.
     */
    private void updateSearchFilters(int requestCode, Bundle results) {
        switch (requestCode) {
            case 8:
                results.putSerializable("SELECTED_FILTER", SelectedFilterEnum.SUB_CATEGORY);
                break;
            case 9:
                results.putSerializable("SELECTED_FILTER", SelectedFilterEnum.COLOR);
                break;
            case 106:
                results.putSerializable("SELECTED_FILTER", SelectedFilterEnum.SORT);
                break;
            case 123:
                results.putSerializable("SELECTED_FILTER", SelectedFilterEnum.TYPE);
                break;
            case 1:
                results.putSerializable("SELECTED_FILTER", SelectedFilterEnum.CATEGORY);
                break;
            case 2:
                isMySizeSelected = results.getBoolean("MYSIZE_SWITCH_STATE", false);
                results.putSerializable("SELECTED_FILTER", SelectedFilterEnum.SIZE);
                break;
            case 3:
                results.putSerializable("SELECTED_FILTER", SelectedFilterEnum.BRAND);
                break;
            case 4:
                results.putSerializable("SELECTED_FILTER", SelectedFilterEnum.PRICE);
                break;
            case 5:
                results.putSerializable("SELECTED_FILTER", SelectedFilterEnum.CONDITION);
                break;
            case 6:
                results.putSerializable("SELECTED_FILTER", SelectedFilterEnum.AVAILABILITY);
                break;
            default:
                break;
        }
        returnData(results);
    }

    /**
     * Shared by onPMResume and handleNotification; clearAll is passed on but prefillSearchOptions
     * does not read it.
     */
    private void setup(SearchFilterModel model, boolean clearAll) {
        prefillSearchOptions(model, clearAll);
        updateView();

    }

    /**
     * Loads the working selections from the model and filter manager once per instance. When
     * restored from a bundle it keeps the restored lists and items and only refreshes the
     * department, sort and type. currentConditionItem must be non-null when it reaches the type
     * step, since its id is read without a check.
     */
    private void prefillSearchOptions(SearchFilterModel model, boolean clearAll) {
        if (isInitialized) return;
        department = model.getDepartment();
        String cat = model.getCategory();
        if (cat != null && !createdFromSavedState) {
            // The category is looked up from its id in the local database, so the row can show its
            // display name.
            currentCategoryItem = DbApi.getCategoryFromId(cat);
        }
        String brandName = model.getBrand();
        if (brandName != null && !createdFromSavedState) {
            // Only the brand name is known here, so it serves as both id and display.
            currentBrandItem = new MetaItem(brandName, brandName);
        }
        // Rebuilt on every prefill from the model's sort id and display name, even after a
        // restore.
        sortByItem = new MetaItem(getFilterModel().getSortBy(), getFilterModel().getSortDisplayName());

        //Fill out filters
        List<MetaItem> listOfStyleTags = getFilterManager().getCurrentSubCategories();
        if (listOfStyleTags != null && !createdFromSavedState) {
            for (MetaItem styleTag : listOfStyleTags) {
                // Clones are added so later edits here do not touch the filter manager's items.
                currentSubCategories.add(MetaItem.clone(styleTag));
            }
        }

        List<PoshColor> listOfColors = getFilterManager().getCurrentColorSelections();
        if (listOfColors != null && !createdFromSavedState) {
            for (PoshColor color : listOfColors) {
                currentColors.add(color);
            }
        }

        List<PMSizeItem> listOfSizeItems = getFilterManager().getCurrentSizeSelections();
        if (listOfSizeItems != null && !createdFromSavedState) {
            for (PMSizeItem item : listOfSizeItems) {
                currentSizes.add(PMSizeItem.clone(item));
            }
        }
        // These values come from the filter manager only on a fresh start; after a restore the
        // bundle values stand.
        if (!createdFromSavedState) {
            isMySizeSelected = getFilterManager().isMySizeEnabled();

            List<PriceRange> priceRangeList = getFilterManager().getCurrentPriceRanges();
            currentPriceRanges.clear();
            currentPriceRanges.addAll(priceRangeList);
            currentAvailabilityItem = getFilterManager().getCurrentAvailability();
            currentConditionItem = getFilterManager().getCurrentCondition();
        }
        // Fallback label when no specific listing type applies: wholesale or boutique text chosen
        // by isWholesaleType.
        String defaultDisplay = getString(isWholesaleType ? R.string.closet_plus_wholesale : R.string.closet_plus_boutique);
        String condition = currentConditionItem.getId();
        List<String> listingTypes = getFilterModel().getConditions();
        if (condition != null) {
            // More than one condition in the model means the closet type. For example, a list of
            // two conditions gives id "resale" whatever the condition is. With one or none, a
            // condition of "ret" gives boutique, "wlsl" gives wholesale, and anything else, or a
            // null condition, gives "none" with the default label.
            if (listingTypes != null && listingTypes.size() > 1) {
                currentTypeItem = new MetaItem("resale", getString(R.string.closet));
            } else if (condition.equals("ret")) {
                currentTypeItem = new MetaItem(condition, getString(R.string.boutique));
            } else if (condition.equals("wlsl")) {
                currentTypeItem = new MetaItem(condition, getString(R.string.wholesale));
            } else {
                currentTypeItem = new MetaItem("none", defaultDisplay);
            }
        } else {
            currentTypeItem = new MetaItem("none", defaultDisplay);
        }
        isInitialized = true;
    }


    /**
     * Brand channels open the picker in browse mode with no facet list. Every other channel fills
     * the picker with the brand facets and their too_many flag and opens it in filter mode. The
     * result returns under request code 3.
     */
    private void launchBrandSelection() {
        SearchContext context = getFilterModel().getSearchContext();
        Bundle startArgs = new Bundle();
        startArgs.putBoolean("SEARCH_ENABLED", true);
        PMActivity pmActivity = (PMActivity) getActivity();
        BrandsMetaItemPickerInfo brandsInfo = new BrandsMetaItemPickerInfo();
        brandsInfo.currentSelection = currentBrandItem;
        if (ChannelGroup.isBrandGroup(context.getChannelGroup()) == false) {
            List<MetaItem> brandMetaItems = facetsHelper.getBrandsFacetList();
            if (brandMetaItems != null) {
                brandsInfo.allItems.addAll(brandMetaItems);
            }
            if (facets.getBrand() != null) {
                // Copied only when the brand facet exists.
                brandsInfo.setTooMany(facets.getBrand().too_many);
            }
            startArgs.putSerializable("MODE", BrandSearchContainer_V2.Mode.BRAND_FILTER);
        } else {
            startArgs.putSerializable("MODE", BrandSearchContainer_V2.Mode.BRAND_BROWSE);
        }
        startArgs.putSerializable("TRANSITION_MODE", BrandSearchContainer_V2.TransitionMode.BACKWARD);
        startArgs.putString("DEPARTMENT_ID", department);
        pmActivity.launchFragmentForResult(startArgs, BrandSearchContainer_V2.class, brandsInfo, this, 3);

    }

    private void launchSortSelection() {
        // The current selection uses the sort display name for both id and display. The result
        // returns under request code 106.
        MetaItemPickerInfo info = new MetaItemPickerInfo();
        info.allItems = getItemsForSortPicker();
        info.currentSelection = new MetaItem(getFilterManager().getSearchModel().getSortDisplayName(), getFilterManager().getSearchModel().getSortDisplayName());
        Bundle params = new Bundle();
        params.putInt("META_ITEM_MODE", MetaItemListViewFragment.META_ITEM_MODES.LISTING_FILTER_SORT_MODE.ordinal());
        getParentActivity().launchFragmentForResult(params, MetaItemListViewFragment.class, info, this, 106);

    }

    public void launchCategorySelection() {
        Bundle startArgs = new Bundle();
        PMActivity pmActivity = (PMActivity) getActivity();
        // Chooses the picker mode from the channel group, checking size-set tag groups first, then
        // category or department groups, then size-set groups, and using search mode otherwise.
        String channelGroup = model.getSearchContext().getChannelGroup();
        CategoryContainerInfo info = new CategoryContainerInfo();
        if(ChannelGroup.isSizesetTagGroup(channelGroup)) {
            startArgs.putSerializable("MODE", CategoryContainerFragment.MODE.SIZE_SET_TAG);
        }
        else if (ChannelGroup.isCategoryGroup(channelGroup) || ChannelGroup.isDepartmentGroup(channelGroup)) {
            startArgs.putSerializable("MODE", CategoryContainerFragment.MODE.CATEGORY);
        } else if(ChannelGroup.isSizesetGroup(channelGroup)){
            startArgs.putSerializable("MODE", CategoryContainerFragment.MODE.SIZE_SET);
        } else {
            startArgs.putSerializable("MODE", CategoryContainerFragment.MODE.SEARCH);
        }
        // Size-set channels get their size set from the channel type; every other channel gets the
        // facet lists.
        if(ChannelGroup.isSizesetGroup(channelGroup) == false && ChannelGroup.isSizesetTagGroup(channelGroup) == false) {
            info.setFacets(facetsHelper.getFacetLists());
        } else {
            info.setSizeSet(getFilterModel().getSearchContext().getChannelType());
        }
        if (department != null) {
            info.setDepartment(department);
        } else {
            info.setAllDepartmentSet(true);
        }
        // Sub categories are sent only together with a category. The result returns under request
        // code 1.
        if (currentCategoryItem != null) {
            info.setCategory(currentCategoryItem.getId());
            if(currentSubCategories != null) {
                info.setSubCategories(MetaItem.getIdsFromMetaItems(currentSubCategories));
            }
        }
        pmActivity.launchFragmentForResult(startArgs, CategoryContainerFragment.class, info, this, 1);
    }

    public void launchColorPicker() {
        ColorPickerInfo info = new ColorPickerInfo();
        // The picker gets the scrubbed color list for display and the unscrubbed facet list as a
        // separate field.
        info.allItems = facetsHelper.getColorFacetList();
        info.colorFacetList = facetsHelper.getUnscrubbedColorFacetList();
        // Current colors replace the default selection only when there are any.
        if (!currentColors.isEmpty()) {
            info.selectedColors = currentColors;
        }
        Bundle params = new Bundle();
        // Opened in single color mode with both lists also passed as serializable arguments. The
        // result returns under request code 9.
        params.putSerializable("COLOR_PICKER_MODE", ColorPickerMode.SINGLE_COLOR);
        params.putSerializable("ALL_COLORS_LIST", new ArrayList<>(info.allItems));
        params.putSerializable("SELECTED_COLORS_LIST", new ArrayList<>(info.selectedColors));
        PMActivity pmActivity = (PMActivity) getActivity();
        pmActivity.launchFragmentForResult(params, ColorPickerFragment.class, info, this, 9);
    }

    public void launchSizeSelection() {
        MySizePickerInfo info = new MySizePickerInfo();
        info.setDepartment(department);
        // With a category chosen, each size set for that category keeps only the sizes found in
        // the unscrubbed size facets; with no category the picker gets no size sets from here.
        if (currentCategoryItem != null) {
            info.sizeSets = DbApi.getAllSizeSetsAndSizesForCategory(currentCategoryItem.getId());
            for (SizeSet sizeSet : info.sizeSets) {
                List<PMSizeItem> sizeList = ListingsFilterUtils.getScrubbedSizeList(sizeSet.getSizes(), facetsHelper.getUnscrubbedFacetList(MetaItemListViewFragment.META_ITEM_MODES.SIZE_MODE));
                sizeSet.setSizes(sizeList);
            }
            info.currentCategory = currentCategoryItem;
        }
        // Passes the current sizes and My Size state so the picker opens on them. The result
        // returns under request code 2, which also reports the switch state.
        info.selectedItems.addAll(currentSizes);
        info.setFacets(facetsHelper.getFacetLists());
        info.sizeFacetList = facetsHelper.getUnscrubbedFacetList(MetaItemListViewFragment.META_ITEM_MODES.SIZE_MODE);
        info.bIsMySizeEnabled = isMySizeSelected;


        Bundle params = new Bundle();
        params.putInt("MODE", MySizePickerFragment.MODE.SEARCH_FILTER.ordinal());
        PMActivity activity = (PMActivity) getActivity();
        activity.launchFragmentForResult(params, MySizePickerFragment.class, info, this, 2);
    }

    public void launchPriceRangePicker() {
        PMActivity pmActivity = (PMActivity) getActivity();
        // Does nothing if the fragment is not attached to an activity.
        if (pmActivity != null) {
            TypeToken<List<PriceRange>> token = new TypeToken<List<PriceRange>>() {
            };
            // The current ranges are sent as JSON with their TypeToken; no picker info object is
            // passed. The result returns under request code 4.
            String priceRangesJson = StringUtils.toJson(currentPriceRanges, token.getType());
            Bundle params = new Bundle();
            params.putString("ARGUMENT_SELECTED_PRICE_FILTERS", priceRangesJson);
            pmActivity.launchFragmentForResult(params, PriceRangePickerFragment.class, null, this, 4);
        }
    }

    private void launchConditionSelection() {
        MetaItemPickerInfo info = new MetaItemPickerInfo();
        // Regular mode shows the filter condition options and closet mode the closet ones. Channel
        // mode shows the filter options when the type id is "none" and the closet options for any
        // other type. Any other mode leaves allItems as the picker info's default. The result
        // returns under request code 5.
        if(mode == PMTabFilterableFragment_V2.MODE.REGULAR_MODE) {
            info.allItems = NWTOptionsMetaData.getConditionMetaItemsForFilters();
        } else if(mode == PMTabFilterableFragment_V2.MODE.CLOSET) {
            info.allItems = NWTOptionsMetaData.getConditionMetaItemsForCloset();
        } else if(mode == PMTabFilterableFragment_V2.MODE.CHANNEL_MODE) {
            if (currentTypeItem.getId().equals("none")) {
                info.allItems = NWTOptionsMetaData.getConditionMetaItemsForFilters();
            } else {
                info.allItems = NWTOptionsMetaData.getConditionMetaItemsForCloset();
            }
        }
        info.currentSelection = currentConditionItem;
        Bundle params = new Bundle();
        params.putInt("META_ITEM_MODE", MetaItemListViewFragment.META_ITEM_MODES.CONDITION_MODE.ordinal());
        PMActivity pmActivity = (PMActivity) getActivity();
        pmActivity.launchFragmentForResult(params, MetaItemListViewFragment.class, info, this, 5);
    }

    private void launchTypeSelection() {
        MetaItemPickerInfo info = new MetaItemPickerInfo();
        // The returned model is not used.
        getFilterManager().getSearchModel();
        // Wholesale screens list the wholesale type options. The result returns under request code
        // 123.
        if (isWholesaleType) {
            info.allItems = NWTOptionsMetaData.getTypeItemsForWholesaleFilters();
        } else {
            info.allItems = NWTOptionsMetaData.getTypeItemsForFilters();
        }
        info.currentSelection = currentTypeItem;
        Bundle params = new Bundle();
        params.putInt("META_ITEM_MODE", MetaItemListViewFragment.META_ITEM_MODES.TYPE_MODE.ordinal());
        PMActivity pmActivity = (PMActivity) getActivity();
        pmActivity.launchFragmentForResult(params, MetaItemListViewFragment.class, info, this, 123);
    }

    private void launchAvailabilitySelection() {
        MetaItemPickerInfo info = new MetaItemPickerInfo();
        // Availability options come from the facets and need a context. The result returns under
        // request code 6.
        info.allItems = facetsHelper.getFacetList(getContext(), MetaItemListViewFragment.META_ITEM_MODES.AVAILABILITY_MODE);
        info.currentSelection = currentAvailabilityItem;
        Bundle params = new Bundle();
        params.putInt("META_ITEM_MODE", MetaItemListViewFragment.META_ITEM_MODES.AVAILABILITY_MODE.ordinal());
        PMActivity pmActivity = (PMActivity) getActivity();
        pmActivity.launchFragmentForResult(params, MetaItemListViewFragment.class, info, this, 6);
    }


    /**
     * Writes every local selection into its row. Each row falls back to an "all" label when its
     * selection is empty, so a row is never left blank.
     */
    private void updateView() {
        //Update sort
        sortValueTextView.setVisibility(View.VISIBLE);
        sortValueTextView.setText(sortByItem.getDisplay());

        if (currentBrandItem != null) {
            brandValueTextView.setVisibility(View.VISIBLE);
            brandValueTextView.setText(currentBrandItem.getDisplay());
        } else {
            brandValueTextView.setVisibility(View.VISIBLE);
            brandValueTextView.setText(getString(R.string.all));
        }

        // Update the department
        if (department != null) {
            categoryValueTextView.setVisibility(View.VISIBLE);
            categoryValueTextView.setText(DbApi.getDepartmentDisplay(department));

            dividerView.setVisibility(View.VISIBLE);
            styleValueTextView.setVisibility(View.VISIBLE);

        } else {
            categoryValueTextView.setVisibility(View.VISIBLE);
            categoryValueTextView.setText(getString(R.string.all));
        }

        // Joins the sub category names with ", ". For example, items "Tops" and "Jeans" give
        // "Tops, Jeans". An empty result falls back to the category name, then to "All".
        String subCategoryDesc = "";
        for (Iterator<MetaItem> metaItemIterator = currentSubCategories.iterator(); metaItemIterator.hasNext(); ) {
            MetaItem metaItem = metaItemIterator.next();
            subCategoryDesc += metaItem.getDisplay();
            if (metaItemIterator.hasNext()) {
                subCategoryDesc += ", ";
            }
        }
        if (subCategoryDesc.length() > 0) {
            styleValueTextView.setText(subCategoryDesc);

        } else if (currentCategoryItem != null) {

            styleValueTextView.setText(currentCategoryItem.getDisplay());

        } else {
            styleValueTextView.setText(R.string.all);
        }

        //update Color.
        LinearLayout.LayoutParams linearParams;

        // Clears the old swatches first, so redrawing does not stack duplicates.
        colorValuesImageContainer.removeAllViews();
        int colorIndex = 0;
        for (PoshColor color : currentColors) {
            ImageView imgV = new ImageView(getActivity());
            linearParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Each swatch is 30 dp square with 10 dp margins on all sides.
            linearParams.height = (int) ViewUtils.dipToPixels(getActivity(), 30);
            linearParams.width = (int) ViewUtils.dipToPixels(getActivity(), 30);
            int padding = (int) ViewUtils.dipToPixels(getActivity(), 10);
            linearParams.setMargins(padding, padding, padding, padding);

            imgV.setLayoutParams(linearParams);
            // mutate() gives this swatch its own drawable state, so setting its color does not
            // recolor the other circles built from the same resource.
            GradientDrawable colorCircle = (GradientDrawable) getActivity().getResources().getDrawable(R.drawable.color_circle).mutate();
            // Color.parseColor throws IllegalArgumentException if the color's rgb string is not a
            // valid color.
            colorCircle.setColor(Color.parseColor(color.getRgb()));
            imgV.setImageDrawable(colorCircle);
            // Each swatch gets a numbered description, "Color0", "Color1" and so on, in list
            // order.
            imgV.setContentDescription("Color" + colorIndex++);
            colorValuesImageContainer.addView(imgV);
        }

        // Update Size
        StringBuilder sizeStringBuilder = new StringBuilder();

        // My Size comes first when enabled. For example, My Size with sizes S and M gives "My
        // Size, S, M", and with neither the row shows the all sizes text.
        if (isMySizeSelected) {
            sizeStringBuilder.append(getString(R.string.my_size));
            if (currentSizes.size() > 0) {
                sizeStringBuilder.append(", ");
            }
        }
        for (Iterator<PMSizeItem> iterator = currentSizes.iterator(); iterator.hasNext(); ) {
            PMSizeItem size = iterator.next();
            sizeStringBuilder.append(size.getDisplayWithSizeSet(homeDomain, viewingDomain));
            if (iterator.hasNext()) {
                sizeStringBuilder.append(", ");
            }
        }
        if (sizeStringBuilder.length() > 0) {
            sizeValueTextView.setVisibility(View.VISIBLE);
            sizeValueTextView.setText(sizeStringBuilder.toString());
        } else {

            sizeValueTextView.setVisibility(View.VISIBLE);
            sizeValueTextView.setText(getString(R.string.all_sizes));
        }

        // Update the price filters
        StringBuilder sb = new StringBuilder();
        // Joins the range display names with ", ", leaving the separator off after the last one;
        // no ranges shows "All".
        final int size = currentPriceRanges.size();
        for (int i = 0; i < size; i++) {
            PriceRange range = currentPriceRanges.get(i);
            sb.append(range.getDisplayName());
            if (i != size - 1) {
                sb.append(", ");
            }
        }
        if (sb.length() > 0) {
            priceValueTextView.setVisibility(View.VISIBLE);
            priceValueTextView.setText(sb);
        } else {
            priceValueTextView.setVisibility(View.VISIBLE);
            priceValueTextView.setText(getString(R.string.all));
        }

        // An item whose display already equals the all items text, ignoring case, is shown as that
        // text, the same as no item.
        if (currentAvailabilityItem != null && !currentAvailabilityItem.getDisplay().equalsIgnoreCase(getString(R.string.all_items))) {
            availabilityValueTextView.setVisibility(View.VISIBLE);
            availabilityValueTextView.setText(currentAvailabilityItem.getDisplay());
        } else {
            availabilityValueTextView.setVisibility(View.VISIBLE);
            availabilityValueTextView.setText(getString(R.string.all_items));
        }
        // Regular and closet modes show the condition or all items. Channel mode hides the whole
        // row for the "ret" type. Otherwise it shows the condition's display, which needs
        // currentConditionItem to be non-null.
        if (mode == PMTabFilterableFragment_V2.MODE.REGULAR_MODE || mode == PMTabFilterableFragment_V2.MODE.CLOSET) {
            if (currentConditionItem != null && !currentConditionItem.getDisplay().equalsIgnoreCase(getString(R.string.all_items))) {
                conditionValueTextView.setVisibility(View.VISIBLE);
                conditionValueTextView.setText(currentConditionItem.getDisplay());
            } else {
                conditionValueTextView.setVisibility(View.VISIBLE);
                conditionValueTextView.setText(getString(R.string.all_items));
            }
        } else if (mode == PMTabFilterableFragment_V2.MODE.CHANNEL_MODE) {
            // getView() must be non-null here, so updateView only works while the view exists.
            View conditionView = getView().findViewById(R.id.conditionLayout);
            if ((currentTypeItem != null && currentTypeItem.getId().equals("ret"))) {
                conditionView.setVisibility(View.GONE);
            } else {
                conditionView.setVisibility(View.VISIBLE);
                conditionValueTextView.setVisibility(View.VISIBLE);
                conditionValueTextView.setText(currentConditionItem.getDisplay());
            }
        }

        typeValueTextView.setVisibility(View.VISIBLE);
        if (currentTypeItem != null) {
            typeValueTextView.setText(currentTypeItem.getDisplay());
        } else {
            // Same default label prefill would pick, used if no type item was derived.
            String defaultDisplay = getString(isWholesaleType ? R.string.closet_plus_wholesale : R.string.closet_plus_boutique);
            typeValueTextView.setText(defaultDisplay);
        }


    }

    /**
     * Finds each filter row in the inflated layout, sets its title, accessibility descriptions,
     * background and padding, and wires its click to the matching launch method. It also caches
     * the value views that updateView writes into.
     */
    private void setupView(View retView) {
        // 20 dp in pixels; rows use half of it, 10 dp, as top and bottom padding.
        int padding1 = (int) ViewUtils.dipToPixels(getActivity().getApplicationContext(), 20);

        LinearLayout sort = (LinearLayout) retView.findViewById(R.id.sortLayout);
        PMTextView titleTextView = (PMTextView) sort.findViewById(R.id.titleTextView);
        sortValueTextView = (PMTextView) sort.findViewById(R.id.valueTextView);
        String title = getString(R.string.sort);
        titleTextView.setText(title);
        titleTextView.setContentDescription(title);
        sortValueTextView.setContentDescription(title + " Value");
        // Sort opens a group with the top background, middle rows use the middle one, and the last
        // row uses the bottom one.
        sort.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_table_row_top));
        sort.setPadding(0, padding1 / 2, 0, padding1 / 2);
        sort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchSortSelection();
            }
        });

        LinearLayout brand = (LinearLayout) retView.findViewById(R.id.brandLayout);
        PMTextView titleTextView1 = (PMTextView) brand.findViewById(R.id.titleTextView);
        title = getString(R.string.brand);
        titleTextView1.setText(title);
        titleTextView1.setContentDescription(title);
        // The " Value" description is set on the brand row itself rather than on its value view.
        brand.setContentDescription(title + " Value");
        brand.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_table_row_middle));
        brand.setPadding(0, padding1 / 2, 0, padding1 / 2);
        brandValueTextView = (PMTextView) brand.findViewById(R.id.valueTextView);
        brand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchBrandSelection();
            }
        });

        LinearLayout category = (LinearLayout) retView.findViewById(R.id.categoryLayout);
        category.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_table_row_middle));
        category.setPadding(0, padding1 / 2, 0, padding1 / 2);
        PMTextView titleTextView2 = (PMTextView) category.findViewById(R.id.titleTextView);
        title = getString(R.string.category);
        titleTextView2.setText(title);
        titleTextView2.setContentDescription(title);
        categoryValueTextView = (PMTextView) category.findViewById(R.id.valueTextView);
        categoryValueTextView.setContentDescription(title + " Value");
        // The category row holds a second value line for sub categories, plus a divider that
        // updateView reveals only when a department is set.
        styleValueTextView = (PMTextView) category.findViewById(R.id.valueTextView2);
        dividerView = category.findViewById(R.id.divider);
        category.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchCategorySelection();
            }
        });

        LinearLayout color = (LinearLayout) retView.findViewById(R.id.colorLayout);
        color.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_table_row_middle));
        color.setPadding(0, padding1 / 2, 0, padding1 / 2);
        PMTextView titleTextView3 = (PMTextView) color.findViewById(R.id.titleTextView);
        title = getString(R.string.color);
        titleTextView3.setText(title);
        titleTextView3.setContentDescription(title);
        colorValuesImageContainer = (LinearLayout) color.findViewById(R.id.colorImageContainer);
        color.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchColorPicker();
            }
        });

        LinearLayout size = (LinearLayout) retView.findViewById(R.id.sizeLayout);
        size.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_table_row_middle));
        size.setPadding(0, padding1 / 2, 0, padding1 / 2);
        PMTextView titleTextView4 = (PMTextView) size.findViewById(R.id.titleTextView);
        title = getString(R.string.size);
        titleTextView4.setText(title);
        titleTextView4.setContentDescription(title);
        title = title + " Value";
        sizeValueTextView = (PMTextView) size.findViewById(R.id.valueTextView);
        sizeValueTextView.setContentDescription(title);
        size.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchSizeSelection();
            }
        });

        LinearLayout price = (LinearLayout) retView.findViewById(R.id.priceLayout);
        // In channel mode price sits mid-group; in other modes it is drawn as the last row.
        if (mode == PMTabFilterableFragment_V2.MODE.CHANNEL_MODE) {
            price.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_table_row_middle));
        } else {
            price.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_table_row_bottom));
        }
        price.setPadding(0, padding1 / 2, 0, padding1 / 2);
        PMTextView titleTextView5 = (PMTextView) price.findViewById(R.id.titleTextView);
        title = getString(R.string.price);
        titleTextView5.setText(title);
        titleTextView5.setContentDescription(title);
        title = title + " Value";
        priceValueTextView = (PMTextView) price.findViewById(R.id.valueTextView);
        priceValueTextView.setContentDescription(title);
        price.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchPriceRangePicker();
            }
        });

        LinearLayout typeLayout = (LinearLayout) retView.findViewById(R.id.typeLayout);
        // The type row starts a second group, separated by a 20 dp top margin.
        typeLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_table_row_top));
        typeLayout.setPadding(0, padding1 / 2, 0, padding1 / 2);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) typeLayout.getLayoutParams();
        params.setMargins(0, (int) padding1, 0, 0);
        typeLayout.setLayoutParams(params);
        PMTextView typeTitleTextView = (PMTextView) typeLayout.findViewById(R.id.titleTextView);
        title = getString(R.string.type);
        typeTitleTextView.setText(title);
        typeTitleTextView.setContentDescription(title);
        title = title + " Value";
        typeValueTextView = (PMTextView) typeLayout.findViewById(R.id.valueTextView);
        typeValueTextView.setContentDescription(title);
        typeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchTypeSelection();
            }
        });

        LinearLayout conditionLayout = (LinearLayout) retView.findViewById(R.id.conditionLayout);
        // The condition row is set up only for these three modes; in any other mode it is hidden
        // and conditionValueTextView stays null, and updateView does not touch it then.
        if (mode == PMTabFilterableFragment_V2.MODE.REGULAR_MODE || mode == PMTabFilterableFragment_V2.MODE.CLOSET || mode == PMTabFilterableFragment_V2.MODE.CHANNEL_MODE) {
            conditionLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_table_row_middle));
            conditionLayout.setPadding(0, padding1 / 2, 0, padding1 / 2);
            // The layout params are read and set back unchanged.
            LinearLayout.LayoutParams rowParams = (LinearLayout.LayoutParams) conditionLayout.getLayoutParams();
            conditionLayout.setLayoutParams(rowParams);
            titleTextView5 = (PMTextView) conditionLayout.findViewById(R.id.titleTextView);
            title = getString(R.string.condition);
            titleTextView5.setText(title);
            titleTextView5.setContentDescription(title);
            title = title + " Value";
            conditionValueTextView = (PMTextView) conditionLayout.findViewById(R.id.valueTextView);
            conditionValueTextView.setContentDescription(title);
            conditionLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    launchConditionSelection();
                }
            });
        } else {
            conditionLayout.setVisibility(View.GONE);
        }

        LinearLayout availability = (LinearLayout) retView.findViewById(R.id.availabilityLayout);
        // Availability closes the second group with the bottom background.
        availability.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_table_row_bottom));
        availability.setPadding(0, padding1 / 2, 0, padding1 / 2);
        PMTextView titleTextView6 = (PMTextView) availability.findViewById(R.id.titleTextView);
        title = getString(R.string.availability);
        titleTextView6.setText(title);
        titleTextView6.setContentDescription(title);
        title = title + " Value";
        availabilityValueTextView = (PMTextView) availability.findViewById(R.id.valueTextView);
        availabilityValueTextView.setContentDescription(title);
        availability.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchAvailabilitySelection();
            }
        });

    }


    /**
     * Writes every local selection into the filter manager and its model, then either notifies the
     * drawer or returns the model to the caller.
     */
    private void fireSearch() {
        SearchFilterModel model = getFilterModel();

        filterResultsManager.updateSizes(currentSizes);
        filterResultsManager.updatePriceRanges(currentPriceRanges);
        filterResultsManager.updateSubCatogories(currentSubCategories);
        filterResultsManager.updateColors(currentColors);
        // Sort is set from its display name, not its id.
        filterResultsManager.getSearchModel().setSortBasedOnDisplayName(sortByItem.getDisplay());
        filterResultsManager.getSearchModel().setDepartment(department);


        if (currentCategoryItem != null) {
            model.setCategory(currentCategoryItem.getId());
        } else {
            model.clearCategory();
        }

        // The brand is cleared first, so no brand selection leaves the model with no brand.
        model.clearBrand();
        if (currentBrandItem != null) {
            model.setBrand(currentBrandItem.getId());
        }

        if (isMySizeSelected) {
            model.getFilters().enableMySize(true);
        } else {
            model.getFilters().enableMySize(false);
        }

        // A condition id of "not_nwt" is treated like no condition and clears the filter.
        if(currentConditionItem != null && !currentConditionItem.getId().equals("not_nwt")) {
            model.setCondition(currentConditionItem.getId());
        } else {
            model.clearCondition();
        }

        // An all items availability, matched on display text ignoring case, sets no availability
        // and turns the unsold option off instead.
        if (currentAvailabilityItem != null && !currentAvailabilityItem.getDisplay().equalsIgnoreCase(getString(R.string.all_items))) {
            model.setAvailability(currentAvailabilityItem.getId());
        } else {
            model.enableUnsoldOption(false);
        }

        // The returned label is not used.
        model.getLabelForAnalytics();

        // Drawer fragments announce the change by notification; any other fragment type returns
        // the model as JSON in RETURNED_RESULTS with FILTERS_CHANGED set.
        if (fragmentType == FRAGMENT_TYPE.DRAWER) {
            PMNotificationManager.fireNotification("com.dravador.intents.SEARCH_FILTER_ACTION");
        } else {
            Bundle results = new Bundle();
            results.putBoolean("FILTERS_CHANGED", true);
            // Sizes are set in the model before it is serialized, so the returned JSON includes
            // them.
            SearchFilterModel.setSizesInModel(filterResultsManager.getSearchModel());
            results.putString("FILTER_MODEL", StringUtils.toJson(model));

            Intent i = new Intent();
            i.putExtra("RETURNED_RESULTS", results);
            passBackResults(Activity.RESULT_OK, i);
        }

    }

    private List<MetaItem> getItemsForSortPicker() {
        return ListingSortOptionsMetaData.getSortOptions();
    }

    @Override
    public void handleNotification(Intent data) {
        // The only action handled is the drawer update this fragment registers for on resume;
        // prefill has already run by then, so this only redraws the rows.
        if (data.getAction().equals("com.dravador.intents.UPDATE_SEARCH_DRAWER")) {
            setup(getFilterModel(), false);
        }
    }

    @Override
    public String getTrackingScreenName() {
        return "listing_filter_screen";
    }

    @Override
    public void logScreenTracking() {
    }
}
