/*
 * Shows a tabbed category picker. There is one tab per department, plus an optional "All" tab, and
 * the mode passed in the arguments decides which tabs exist and which one opens first. onCreate
 * reads the mode, the return flag and the department id, then restores or receives a
 * CategoryContainerInfo holding facets and the current selection. setupView fills tabMap once
 * through setupTabs, which also picks currentTab, and onResume rebinds the tab strip and pager.
 * Each page is a CategoryTabListFragment built from its tab bundle and a selection model drawn
 * from facets and DbApi. A choice reported by a tab is either handed back to the caller or turned
 * into a new search filter that opens a channel screen.
 */
package com.dravador.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.reflect.TypeToken;
import com.dravador.app.R;
import com.dravador.application.PMApplicationSession;
import com.dravador.controllers.GlobalDbController;
import com.dravador.data_model.models.CategoryContainerInfo;
import com.dravador.data_model.models.Facets;
import com.dravador.data_model.models.MetaItem;
import com.dravador.data_model.models.inner_models.Department;
import com.dravador.db.DbApi;
import com.dravador.ui.PMContainerActivity;
import com.dravador.ui.customviews.PMTabLayout;
import com.dravador.ui.customviews.PMViewPager;
import com.dravador.utils.FacetsHelper;
import com.dravador.utils.ListingsFilterUtils;
import com.dravador.utils.SearchFilterModel;
import com.dravador.utils.StringUtils;
import com.dravador.utils.event_tracking.Event;
import com.dravador.utils.event_tracking.EventTrackingManager;
import com.dravador.utils.meta_data.CategorySubCategorySelectionModel;
import com.dravador.utils.meta_data.Market;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CategoryContainerFragment extends PMTabsContainerFragment {

    /**
     * Controls which departments get tabs, which tab opens first and which flags each tab bundle
     * carries; onCreate falls back to SEARCH when no mode was passed.
     */
    public enum MODE {
        LISTING, DEPARTMENT, SEARCH, SIZE, PEOPLE_SEARCH, SIZE_SET, SIZE_SET_TAG, CATEGORY, PEOPLE_CATEGORY
    }
    /**
     * Linked to the pager in updateView and hidden there when tabMap holds at most one tab.
     */
    protected com.dravador.ui.customviews.PMTabLayout tabs;
    MODE currentMode;

    /**
     * Read only in DEPARTMENT mode, where it chooses the starting tab.
     */
    String departmentId;
    /**
     * Defaults to true, also when there are no arguments; onFragmentInteraction uses it to choose
     * between passing the result back and launching a channel screen.
     */
    boolean returnResult = true;

    /**
     * Holds facets, the selected department, category and subcategories, the search trigger and
     * the size set; when it is null, facetsHelper stays null and department tabs get a null model.
     */
    CategoryContainerInfo info;
    FacetsHelper facetsHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // getSerializable returns null when the key is absent, which the SEARCH fallback below
            // covers.
            currentMode = (MODE) args.getSerializable("MODE");
            returnResult = args.getBoolean("RETURN_RESULT", true);
            departmentId = args.getString("DEPARTMENT_ID", null);
        }

        // On recreation, info comes from the JSON written in onSaveInstanceState rather than from
        // fragment data, so the facets and selection survive.
        if (savedInstanceState != null) {
            info = StringUtils.fromJson(savedInstanceState.getString("CATEGORY_CONTAINER_INFO"), CategoryContainerInfo.class);
        } else {
            info = (CategoryContainerInfo) getFragmentDataOfType(CategoryContainerInfo.class);
        }
        if (info != null) {
            facetsHelper = new FacetsHelper(info.getFacets());
        }
        if (currentMode == null) {
            currentMode = MODE.SEARCH;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater,container,savedInstanceState);
        View view = inflater.inflate(R.layout.category_container_fragment, container, false);
        setupView(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume so the tab strip is rebound to the pager and the pager returns to
        // currentTab.
        updateView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("CATEGORY_CONTAINER_INFO",StringUtils.toJson(info));
    }

    @Override
    public void setupToolbar(int layoutId) {
        // The layoutId argument is ignored; the common action bar layout is always used.
        super.setupToolbar(R.layout.actionbar_common);
        getToolbar().removeElevation();

        if (currentMode == MODE.LISTING) {
            setTitle(R.string.select_categories);
        } else {
            if (this.info != null && info.getFacets() != null) {
                // More than one department facet, or none, gives the plain title; exactly one
                // gives that department's display name in possessive form followed by the
                // categories string.
                int departmentListSize = getDepartmentFacetsSize();
                if (departmentListSize > 1) {
                    setTitle(R.string.categories);
                } else if (departmentListSize == 1){
                    String department = DbApi.getDepartmentDisplay(info.getFacets().getDepartmentFacets().get(0).term);
                    setTitle(getFormattedTitle(department) + " " + getString(R.string.categories));
                } else {
                    setTitle(R.string.categories);
                }
            } else {
                setTitle(R.string.categories);
            }
        }
    }

    /**
     * Keeps currentTab in step with swipes, because getTabLabel and getTrackingTabName read it,
     * and logs a click event carrying the new tab's label.
     */
    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int position) {
            // Must be set before tracking, so that getTabLabel reads the title of the tab just
            // selected.
            currentTab = position;
            EventTrackingManager.getInstance().track("click", Event.getActionObject("button", getTabLabel()), getEventScreenInfo(), getEventScreenProperties());
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    };

    private void setupView(View view) {
        viewPager = (PMViewPager) view.findViewById(R.id.dressing_room_view_pager);
        // The adapter serves pages through getTabFragment, getTabCount and getPageTitle below.
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(pageChangeListener);
        tabs = (PMTabLayout) view.findViewById(R.id.tabs);
        // setupTabs does nothing when tabMap already has entries, so a recreated view keeps its
        // existing tabs and currentTab.
        setupTabs();
    }

    private void updateView() {
        // The adapter is notified first so that setupWithViewPager builds tabs from the current
        // page count and titles.
        adapter.notifyDataSetChanged();
        tabs.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(currentTab);
        // With a single tab there is nothing to choose between, so the strip is removed from
        // layout.
        if(tabMap.size() <= 1)
            tabs.setVisibility(View.GONE);
    }

    /**
     * Picks the starting tab from info for the search-like modes; info must be non-null here.
     */
    private void setCurrentTab() {
        canShowAllTab();
        // This branch runs only when no department is chosen and the all-departments flag is off.
        // SEARCH with facets tries the last searched department, falling back to a fixed
        // department id chosen by the session gender; every other case uses tab 0.
        if (info.getDepartment() == null && !info.isAllDepartmentSet()) {
            // Based on the mode, decide the tab to show
            if (currentMode == MODE.SEARCH) {
                if(info.getFacets()!=null) {
                    List<Facets.FacetItem> deptList = info.getFacets().getDepartmentFacets();
                    String searchDept = PMApplicationSession.GetPMSession().getLastSearchDept();
                    // If the gender is neither value, searchDept stays as the session returned it
                    // and is unlikely to match any facet.
                    if (TextUtils.isEmpty(searchDept)) {
                        String gender = PMApplicationSession.GetPMSession().getGender();
                        if ("female".equals(gender)) {
                            searchDept = "000e8975d97b4e80ef00a955";
                        } else if ("male".equals(gender)) {
                            searchDept = "01008c10d97b4e1245005764";
                        }
                    }

                    // The department's tab is chosen only if that department appears among the
                    // department facets; otherwise tab 0 is used, which is the All tab when one
                    // exists.
                    boolean deptExists = false;
                    if (deptList != null) {
                        for (Facets.FacetItem dept : deptList) {
                            if (dept.term.equals(searchDept)) {
                                deptExists = true;
                                break;
                            }
                        }
                    }
                    if (deptExists) {
                        currentTab = getTabIndexFromDept(searchDept);
                    } else {
                        currentTab = 0;
                    }
                }
            } else if (currentMode == MODE.PEOPLE_SEARCH) {
                currentTab = 0;
            } else {
                currentTab = 0;
            }
        } else {
            // When only the all-departments flag is set, the department may be null or empty, so
            // getTabIndexFromDept returns 0.
            currentTab = getTabIndexFromDept(info.getDepartment());
        }
    }

    private void setupTabs() {

        if(tabMap.isEmpty()) {
            Bundle bundle;
            // idx numbers the tabs 0..n-1 in insertion order, which are also the pager positions.
            int idx = 0;
            // The All tab goes in first so it takes key 0 whenever it is shown.
            if(canShowAllTab()) {
                tabMap.put(idx++, getBundle("ALL"));
            }

            // Department tabs follow DbApi's order, filtered by isDepartmentTabShowable for the
            // current mode.
            List<Department> depts = DbApi.getDepartments();
            for(Department dept: depts) {
                if(isDepartmentTabShowable(dept.id)) {
                    bundle = getBundle(dept.id);
                    tabMap.put(idx++, bundle);
                }
            }

            // No department tab could be shown, fall back to the all tab
            if (tabMap.isEmpty()) {
                bundle = getBundle("ALL");
                tabMap.put(idx, bundle);
            }

            // DEPARTMENT uses the argument id; SIZE_SET and SIZE_SET_TAG fall to default and keep
            // currentTab as it is.
            switch (currentMode) {
                case DEPARTMENT:
                    currentTab = getTabIndexFromDept(departmentId);
                    break;
                case SEARCH:
                case PEOPLE_SEARCH:
                case CATEGORY:
                case PEOPLE_CATEGORY:
                case SIZE:
                case LISTING:
                    setCurrentTab();
                    break;
                default:
                    // Do nothing
                    break;
            }
        }
    }

    /**
     * Finds the tab whose DEPARTMENT_ID equals deptId. The All tab has no id, so it never matches;
     * an empty or unknown id gives 0.
     */
    private int getTabIndexFromDept(String deptId) {
        int tabIndex = 0;

        if (!TextUtils.isEmpty(deptId)) {
            for (Map.Entry<Integer, Bundle> mapItem : tabMap.entrySet()) {
                Bundle tab = mapItem.getValue();

                String deptInTab = tab.getString("DEPARTMENT_ID");

                if (deptId.equals(deptInTab)) {
                    tabIndex = mapItem.getKey();
                    break;
                }
            }
        }
        return tabIndex;
    }

    @Override
    public void onFragmentInteraction(Bundle bundle) {
        // Wraps the tab's bundle under RETURNED_RESULTS, the key propogateResult reads back.
        Intent intent = new Intent();
        intent.putExtra("RETURNED_RESULTS", bundle);

        if (returnResult) {
            returnResult(intent);
        } else {
            propogateResult(intent);
        }
    }

    @Override
    public void positionTabs() {
    }

    /**
     * Creates a new CategoryTabListFragment on each call and gives it the tab's bundle as
     * arguments. The model can be null for a department tab when facetsHelper is missing or no
     * categories were found.
     */
    @Override
    public PMTabItemFragment getTabFragment(int position) {
        CategoryTabListFragment tabFrag = new CategoryTabListFragment();
        Bundle bundle;
        bundle = tabMap.get(position);
        // The All tab gets a model with empty lists rather than department categories.
        boolean isAllTab = bundle.getBoolean("IS_ALL_TAB", false);
        tabFrag.setArguments(bundle);
        if (isAllTab) {
            tabFrag.setFragmentData(getScrubbedModelFor("ALL"));
        } else {
            tabFrag.setFragmentData(getScrubbedModelFor(bundle.getString("DEPARTMENT_ID")));
        }

        return tabFrag;
    }

    @Override
    public int getTabCount() {
        return tabMap.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The All tab's title is read from resources at call time; other titles come from the
        // TITLE that getBundle stored.
        Bundle b = tabMap.get(position);
        boolean isAllTab = b.getBoolean("IS_ALL_TAB", false);
        if (isAllTab) {
            return getString(R.string.all);
        }
        return b.getString("TITLE");
    }

    private void returnResult(Intent intent) {
        // Hands RESULT_OK and the wrapped bundle to the caller through the inherited
        // passBackResults.
        passBackResults(Activity.RESULT_OK, intent);
    }

    /**
     * Builds a new search filter from a tab's selection and opens a channel screen. It reads the
     * category JSON from DATA_SELECTED, an optional TAGS_LIST of subcategories and
     * SELECTED_DEPARTMENT.
     */
    public void propogateResult(Intent intent) {
        Bundle bundle = intent.getBundleExtra("RETURNED_RESULTS");

        MetaItem category = StringUtils.fromJson(bundle.getString("DATA_SELECTED"), MetaItem.class);

        String jsonList = bundle.getString("TAGS_LIST");
        List<MetaItem> tagList = null;
        if (jsonList != null) {
            // The anonymous TypeToken subclass keeps the generic List<MetaItem> type so the JSON
            // list parses into MetaItems.
            tagList = StringUtils.fromJson(jsonList, new TypeToken<List<MetaItem>>() {
            });
        }

        String department  = bundle.getString("SELECTED_DEPARTMENT");
        // The filter starts empty instead of copying any earlier search. It always requests
        // available items, uses the trigger "ct" and asks for brand, size, color and department
        // facets.
        SearchFilterModel previousFilterModel = new SearchFilterModel();
        previousFilterModel.setAvailability("available");

        // The my-size filter is enabled only when the session has a size set and the local market
        // is not wholesale.
        if(PMApplicationSession.GetPMSession().isMySizeSet() && !Market.isWholesaleMarket(getLocalExperience())) {
            previousFilterModel.enableMySizeFilter(true);
        }

        previousFilterModel.setDepartment(department);
        previousFilterModel.setSearchTrigger("ct");
        // Subcategories are attached only together with a category.
        if (category != null) {
            previousFilterModel.setCategory(category.getId());
            previousFilterModel.setSubCategories(tagList);
        }
        previousFilterModel.setFacet("brand");
        previousFilterModel.setFacet("size");
        previousFilterModel.setFacet("color");
        previousFilterModel.setFacet("department");

        Bundle b = new Bundle();

        PMContainerActivity pmContainer = (PMContainerActivity)getActivity();
        b.putString("DEPARTMENT_ID",department);
        // The channel is keyed by category when one was chosen. Without DATA_SELECTED, the channel
        // group becomes "department" and the channel type is the department id.
        if(category!=null) {
            b.putString("CHANNEL_GROUP", "category");
            b.putString("CHANNEL_TYPE", category.getId());
        }
        else{
            b.putString("CHANNEL_GROUP", "department");
            b.putString("CHANNEL_TYPE", department);
        }
        // The host activity must be a PMContainerActivity for this cast to succeed.
        pmContainer.launchFragmentDelayed(b,ChannelContainerFragment.class,previousFilterModel);
    }

    /**
     * Decides whether a department gets a tab. SEARCH not triggered by category needs the
     * department among the department facets. SIZE, PEOPLE_SEARCH, SIZE_SET_TAG, SIZE_SET and
     * CATEGORY need isDepartmentAvailalble, while LISTING, DEPARTMENT, PEOPLE_CATEGORY and
     * category-triggered SEARCH show every department.
     */
    private boolean isDepartmentTabShowable(String departmentId) {
        String searchTrigger = info!=null?info.getSearchTrigger():"";
        if (currentMode == MODE.SEARCH && !SearchFilterModel.isSearchTriggeredByCategory(searchTrigger)) {
            if (!isDepartmentAvailalble(departmentId)) {
                return false;
            }
        }
        return !(currentMode == MODE.SIZE || currentMode == MODE.PEOPLE_SEARCH || currentMode == MODE.SIZE_SET_TAG || currentMode == MODE.SIZE_SET || currentMode == MODE.CATEGORY) || isDepartmentAvailalble(departmentId);
    }

    /**
     * Builds a tab's arguments: "ALL" makes the All tab, and any other value is treated as a
     * department id.
     */
    private Bundle getBundle(String departmentId) {
        String selectedDepartment = info!=null?info.getDepartment():null;
        Bundle bundle = new Bundle();
        if (departmentId.equals("ALL")) {
            bundle.putString("TITLE", getString(R.string.all));
            bundle.putBoolean("IS_ALL_TAB", true);
            bundle.putBoolean("SHOW_ALL_VISIBLE", true);
            // SET_SHOW_ALL is set on the All tab only in the two search modes with the
            // all-departments flag on.
            if ((currentMode == MODE.SEARCH || currentMode == MODE.PEOPLE_SEARCH)
                    && info.isAllDepartmentSet())
                bundle.putBoolean("SET_SHOW_ALL", true);
        } else {
            bundle.putString("DEPARTMENT_ID", departmentId);
            bundle.putString("TITLE", DbApi.getDepartmentDisplay(departmentId));
            // SHOW_ALL_SUB_TEXT is false only in LISTING, SIZE_SET and SIZE_SET_TAG.
            bundle.putBoolean("SHOW_ALL_SUB_TEXT", currentMode != MODE.LISTING && currentMode != MODE.SIZE_SET && currentMode != MODE.SIZE_SET_TAG);
            bundle.putBoolean("SHOW_ALL_VISIBLE", canShowAllOption());
            // With a selected department, SET_SHOW_ALL is true only on that department's tab. With
            // no selection and exactly one department facet, it is true on each department tab
            // built.
            if (selectedDepartment != null) {
                bundle.putBoolean("SET_SHOW_ALL", selectedDepartment.equals(departmentId));
            } else if (getDepartmentFacetsSize() == 1) {
                bundle.putBoolean("SET_SHOW_ALL", true);
            }
            // In these modes SHOULD_FIRE_SUBCATEGORY is false; in the others the key is left out.
            if (currentMode == MODE.PEOPLE_SEARCH || currentMode == MODE.PEOPLE_CATEGORY
                    || currentMode == MODE.SIZE )
                bundle.putBoolean("SHOULD_FIRE_SUBCATEGORY", false);
            // SIZE_SET looks up the size-set item by id and uses its capitalized name, while
            // SIZE_SET_TAG capitalizes the stored value itself.
            if (currentMode == MODE.SIZE_SET) {
                bundle.putString("ALL_ITEM_SUFFIX", StringUtils.capitalize(DbApi.getSizeSetItemById(info.getSizeSet()).getName()));
            }
            if (currentMode == MODE.SIZE_SET_TAG) {
                bundle.putString("ALL_ITEM_SUFFIX", StringUtils.capitalize(info.getSizeSet()));
            }
        }
        // Every tab bundle carries the mode, for both All and department tabs.
        bundle.putSerializable("MODE", currentMode);

        return bundle;
    }

   /**
    * Looks up info's category within info's department; returns null when no category is stored.
    */
   private  MetaItem getCurrentCategory() {
        MetaItem currentCategory = null;
        String category = info.getCategory();

        if (category != null) {
           return DbApi.getCategoryByDepartment(category,info.getDepartment());
        }
        return currentCategory;
    }

    /**
     * Maps the stored subcategory ids to MetaItems through the global db and drops ids it cannot
     * find; returns an empty list when none are stored.
     */
    public List<MetaItem> getCurrentSubCategory() {
        List<MetaItem> returnList = new ArrayList<>();
        List<String> list = info.getSubCategories();
        if (list != null && list.size() > 0) {
            for (String id : list) {

                MetaItem tag = GlobalDbController.getGlobalDbController()
                        .getSubCategoryFromId(id);
                if (tag != null)
                    returnList.add(tag);
            }

        }
        return returnList;
    }

    /**
     * The argument is "ALL" or a department id. Returns null when facetsHelper is missing or the
     * department yields no categories.
     */
    private CategorySubCategorySelectionModel getScrubbedModelFor(String jsonData) {
        CategorySubCategorySelectionModel model = new CategorySubCategorySelectionModel();
        if (jsonData.equals("ALL")) {
            model.categoryFacetList = new ArrayList<>();
            model.subCategoryFacetList = new ArrayList<>();
            return model;
        }

        if (facetsHelper == null) return null;

        // The size-set modes take categories for the size set and department. Other modes take all
        // the department's categories, narrowed to the category facets when those are present.
        if (currentMode == MODE.SIZE_SET) {
            model.categoryFacetList = DbApi.getCategoriesBySizeSetIdAndDepartment(info.getSizeSet(),jsonData);
        }else if (currentMode == MODE.SIZE_SET_TAG) {
            model.categoryFacetList = DbApi.getCategoriesBySizeSetTagAndDepartment(info.getSizeSet(), jsonData);
        }else {
            model.categoryFacetList = DbApi.getAllCategoriesForDepartment(jsonData);
            if (info != null && info.getFacets()!= null && info.getFacets().getCategoryFacets() != null)
                model.categoryFacetList = ListingsFilterUtils.getScrubbedList(model.categoryFacetList, info.getFacets().getCategoryFacets());
        }


        // The subcategory list is the unscrubbed style-tag facet list, the same for every
        // department tab.
        model.subCategoryFacetList = facetsHelper.getUnscrubbedFacetList(MetaItemListViewFragment.META_ITEM_MODES.STYLE_TAGS);

        model.currentCategory = getCurrentCategory();

        // Only with a current category: its subcategories are narrowed to the style-tag facets, a
        // null result becomes an empty list, and the stored selection is copied.
        if (model.currentCategory != null) {
            model.scrubbedSubCategoryList = ListingsFilterUtils.getScrubbedList(DbApi.getSubCategoriesForCategory(model.currentCategory.getId()),
                    facetsHelper.getUnscrubbedFacetList(MetaItemListViewFragment.META_ITEM_MODES.STYLE_TAGS));
            if (model.scrubbedSubCategoryList == null) {
                model.scrubbedSubCategoryList = new ArrayList<>();
            }
            model.currentSubCategorySelection = new ArrayList<>();
            model.currentSubCategorySelection.addAll(getCurrentSubCategory());
        }

        // This check comes after the model is filled, so a department with no categories yields
        // null even when a current category was found.
        if (model.categoryFacetList == null || model.categoryFacetList.isEmpty()) {
            return null;
        }
        return model;

    }

    /**
     * In SEARCH not triggered by category, with info present, the All tab appears only with more
     * than one department facet: two facets give true, one gives false. In every other case it
     * appears only in PEOPLE_SEARCH.
     */
    private boolean canShowAllTab() {
        if (info != null) {
            String searchTrigger = info.getSearchTrigger();
            if (!SearchFilterModel.isSearchTriggeredByCategory(searchTrigger) && currentMode == MODE.SEARCH) {
                return info.getFacets() != null && info.getFacets().getDepartmentFacets() != null && info.getFacets().getDepartmentFacets().size() > 1;
            }
        }
        return currentMode == MODE.PEOPLE_SEARCH;
    }

    /**
     * The All option inside a department tab is hidden in LISTING and SIZE.
     */
    private boolean canShowAllOption() {
        if (currentMode == MODE.LISTING || currentMode == MODE.SIZE) {
            return false;
        }
        return true;
    }

    /**
     * Returns true when the department is among the department facets. Otherwise the size-set
     * modes ask DbApi for a non-empty category list, and every other mode returns false.
     */
    private boolean isDepartmentAvailalble(String departmentId) {
        List<Facets.FacetItem> itemList = info.getFacets() != null ? info.getFacets().getDepartmentFacets() : null;
        boolean result = false;
        if (itemList != null) {
            for (Facets.FacetItem item : itemList) {
                if (item.term.equals(departmentId)) {
                    return true;
                }
            }
        }
        if (currentMode == MODE.SIZE_SET_TAG) {
            List<MetaItem> itemList2 = DbApi.getCategoriesBySizeSetTagAndDepartment(info.getSizeSet(),departmentId);
            result = itemList2 != null;
            return result && !itemList2.isEmpty();
        } else if (currentMode == MODE.SIZE_SET) {
            List<MetaItem> itemList2 = DbApi.getCategoriesBySizeSetIdAndDepartment(info.getSizeSet(),departmentId);
            result = itemList2 != null;
            return result && !itemList2.isEmpty();
        }
        return result;
    }

    private boolean isBrowseMode() {
        return currentMode == MODE.DEPARTMENT;
    }

    /**
     * Makes a possessive form, for example "Kids" becomes "Kids'" and "Men" becomes "Men's"; null
     * gives an empty string.
     */
    private String getFormattedTitle(String title) {
        if(title == null)
            return "";

        if(title.endsWith("s")) {
            return title + "'";
        } else {
            return title +"'s";
        }
    }

    /**
     * Returns 0 when info, its facets or the department facet list is missing.
     */
    private int getDepartmentFacetsSize() {
        if (info != null && info.getFacets() != null && info.getFacets().getDepartmentFacets() != null) {
            return info.getFacets().getDepartmentFacets().size();
        }
        return 0;
    }


    /**
     * Tracking based methods
     */
    @Override
    public String getTrackingScreenName() {
        return "category";
    }

    @Override
    public String getTrackingTabName() {
        // The size check keeps getTabLabel's lookup within tabMap; without it the method returns
        // null.
        if (tabMap != null && tabMap.size() > currentTab) {
            return getTabLabel();
        }
        return null;
    }

    private String getTabLabel()
    {
        // Lowercases the tab title and strips spaces, for example "Home Decor" becomes
        // "homedecor".
        return tabMap.get(currentTab).getString("TITLE").toLowerCase().replace(" ", "");
    }

}
