/*
 * Holds the people-search request and turns it into the JSON filter string sent with a search.
 * Setters on the outer class edit the nested Filters object, and transient side fields such as the
 * id-to-name maps and size items keep display data that Gson does not serialize. getFilterString
 * first calls setSizesInModel, which rebuilds producer_sizes from the chosen size items, category
 * and my-size flag, and then serializes the whole object. copy and updateSizesFromModel go the
 * other way: they load a deep-link model and resolve its size ids back into size items through
 * DbApi.
 */
package com.dravador.utils;

import android.text.TextUtils;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.GsonBuilder;
import com.dravador.utils.meta_data.Market;
import com.dravador.network.payload.search.SearchContext;
import com.dravador.data_model.models.College;
import com.dravador.data.models.Location;
import com.dravador.data_model.models.MetaItem;
import com.dravador.data_model.models.PMSizeItem;
import com.dravador.data_model.models.PeopleSizeFilter;
import com.dravador.db.DbApi;
import com.dravador.utils.serializers.PeopleSizeFilterSerializer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

import timber.log.Timber;

public class PeopleFilterModel implements Cloneable {
    /**
     * Page size sent with each request; resetCount replaces it.
     */
    public int count = 500;
    /**
     * Pagination cursor; null means the first page, and Gson leaves null fields out of the JSON by
     * default.
     */
    public String max_id;
    public String name;
    /**
     * Serialized as the nested "filters" object, with each field name below used as a JSON key.
     */
    Filters filters = new Filters();
    /**
     * Facet names added by addFacet; getFilterString can leave this field out of the JSON.
     */
    public List<String> facets = new ArrayList<>();
    public String sort_by;

    /**
     * Transient, so it never reaches the JSON; it only records whether every department is
     * selected.
     */
    transient boolean isAllDepartmentSet = false;
    SearchContext searchContext = new SearchContext();

    /**
     * Private but not transient, so Gson still writes it to the filter JSON.
     */
    private String query;

    public transient SEARCH_TRIGGER_MODE searchTriggerMode = SEARCH_TRIGGER_MODE.NONE;

    /**
     * Maps a city_state id to its city name for display and analytics labels; transient, so it is
     * not serialized.
     */
    public transient Map<String, String> cityIdToName = new HashMap<>();

    /**
     * Same role as cityIdToName for colleges; clearCollege sets it to null, so readers must check
     * for null.
     */
    public transient Map<String, String> collegeIdToName = new HashMap<>();
    public transient int filtersCount = 0;

    public enum SEARCH_TRIGGER_MODE {NONE, SIZE, BRAND, CITY, NEW_PEOPLE_FRESH_CLOSETS, NEW_PEOPLE_NEWLY_JOINED, BOUTIQUES, CLOSETS}

    public void clearAll() {
        clearCities();
        clearSortBy();
        clearSizes();
        clearBrands();
        clearListings();
        clearCategory();
    }

    public boolean isAllDepartmentSet() {
        return isAllDepartmentSet;
    }

    public void setAllDepartmentSet(boolean allDepartmentSet) {
        isAllDepartmentSet = allDepartmentSet;
    }

    public void setPaginationId(String max_id) {
        if (this.max_id == null) {
            this.max_id = new String();
        }

        this.max_id = max_id;
    }

    public void resetPaginationId() {
        this.max_id = null;
    }

    public void setQueryString(String query) {
        this.query = query;
    }

    public String getQuery() {
        return query;
    }

    /**
     * JSON body of the filters; fields left null are dropped by Gson, which is how a cleared
     * filter disappears from the request.
     */
    class Filters {

        /**
         * Serialized with PeopleSizeFilterSerializer and rebuilt from sizeItems by setSizesInModel
         * before each serialization.
         */
        PeopleSizeFilter producer_sizes;
        public ArrayList<String> cities;
        public Map<String, Integer> listings;

        public ArrayList<String> producer_brands;
        public ArrayList<String> college;
        /**
         * Resolved size items behind producer_sizes; transient, so they only reach the JSON
         * through setSizesInModel.
         */
        public transient ArrayList<PMSizeItem> sizeItems;
        public transient boolean isMySizeFlagEnabled = false;
        List<String> producer_categories;
        List<String> sub_categories;
        List<String> producer_departments;

        List<String> producer_conditions;
    }

    /**
     * Fills this model from a deep-link model, copying only values that are set so anything
     * missing keeps its current value.
     */
    public void copy(PeopleFilterDeepLinkModel src) {
        // A search name falls back to the deep-link query when no name is given.
        if (src.name != null) {
            this.name = src.name;
        } else if ( src.query != null) {
            this.name = src.query;
        }

        if (src.sort_by != null) {
            // "active_sellers" goes through the display-name path so that it expands into sort_by
            // last_post_created_at_desc plus a listings gte=1 filter.
            if (src.sort_by.equalsIgnoreCase("active_sellers")) {
                setSortBasedOnDisplayName("Active Sellers");
            } else {
                setSortBy(src.sort_by);
            }
        }

        if (src.filters.producer_sizes != null) {
            this.filters.producer_sizes = src.filters.producer_sizes;
            updateSizesFromModel();
        }
        // Runs after the sort step, so listings given in the source replace the gte=1 map set just
        // above.
        if (src.filters.listings != null) {
            this.filters.listings = src.filters.listings;
        }
        if (src.filters.producer_brands != null) {
            this.filters.producer_brands = src.filters.producer_brands;
        }

        // Only the first city in the source is taken, since setLocation keeps a single city.
        ArrayList<Location> locations = src.filters.cities;
        if(locations != null && (!locations.isEmpty())) {
            Location location = locations.get(0);
            if (location != null) {
                setLocation(location);
            }
        }

        ArrayList<College> colleges = src.filters.colleges;
        if (colleges != null && (!colleges.isEmpty())) {
            College college = colleges.get(0);
            if (college != null) {
                setCollege(college);
            }
        }
    }

    /**
     * Resolves the size ids held in producer_sizes into PMSizeItem objects via DbApi and stores
     * them with setSizes; ids with no match are skipped.
     */
    public void updateSizesFromModel() {
        List<String> sizes = filters.producer_sizes.getSizes();
        if (sizes != null) {
            if (filters.sizeItems != null) {
                filters.sizeItems = null;
            }
             List<PMSizeItem> sizeItemList = new ArrayList<>();
            for (String size : sizes) {
                PMSizeItem sizeItemFromSizeId = DbApi.getSizeItemFromSizeId(size);
                if (sizeItemFromSizeId != null) {
                    sizeItemList.add(sizeItemFromSizeId);
                }
            }

            setSizes(sizeItemList);
        }
        // The my-size flag is copied from producer_sizes so that setSizesInModel writes the same
        // value back later.
        filters.isMySizeFlagEnabled = filters.producer_sizes.getMySizeFlag();
    }

    /**
     * Rebuilds producer_sizes from sizeItems, the first category and the my-size flag just before
     * serialization. Example: category "c1", size items "s1" and "s2", flag off,
     * ignoreMySizeIfFalse false gives category c1, sizes s1 and s2, my-size false.
     */
    public void setSizesInModel( boolean ignoreMySizeIfFalse) {
        // With no category and my-size off, producer_sizes is dropped so the JSON carries no size
        // filter at all.
        if (ignoreMySizeIfFalse && !filters.isMySizeFlagEnabled
                && (filters.producer_categories == null || filters.producer_categories.size() == 0)) {
            filters.producer_sizes = null;
        } else {
            if (filters.producer_sizes == null) {
                filters.producer_sizes = new PeopleSizeFilter();
            }

            // Sizes are cleared first so that repeated calls do not add the same ids twice.
            filters.producer_sizes.clearSizes();
            filters.producer_sizes.enableMySize(filters.isMySizeFlagEnabled);
            // Sizes are only added when a category is set; without one, sizeItems are not written
            // even if present.
            if (filters.producer_categories != null && filters.producer_categories.size() > 0) {
                filters.producer_sizes.setCategory(filters.producer_categories.get(0));
                if (filters.sizeItems != null && !filters.sizeItems.isEmpty()) {
                    for (PMSizeItem sizeItem : filters.sizeItems) {
                        filters.producer_sizes.addSize(sizeItem.getId());
                    }
                }
            }
        }

    }

    public void resetCount(int count) {
        this.count = count;
    }

    /**
     * Returns the first college id, or null when none is set.
     */
    public String getCollegeId() {
        if(filters.college == null || filters.college.isEmpty())
            return null;
        else return filters.college.get(0);
    }

    public String getCollegeName(String collegeId) {
        String name = null;
        if(collegeIdToName != null) {
            name = collegeIdToName.get(collegeId);
        }
        return name;
    }

    /**
     * Builds a College from the stored id and its cached name; the name is null if the name map
     * lacks it or was cleared.
     */
    public College getCollegeItem() {
        String id = getCollegeId();
        College college = null;
        if (id != null) {
            college = new College();
            college.setId(id);
            college.setName(getCollegeName(id));
        }

        return college;
    }

    public void enableMySizeFilter(boolean state) {
        filters.isMySizeFlagEnabled = state;
    }

    public boolean isMySizeEnabled() {
        return filters.isMySizeFlagEnabled;
    }

    public void setSearchName(String searchName) {
        name = searchName;
    }

    public void setLocation(Location loc) {
        if (loc != null) {
            if (filters.cities == null)
                filters.cities = new ArrayList<>();
            // Only the last selected city is kept.
            filters.cities.clear();
            cityIdToName.clear();
            // The name map is refilled in the same step as the id list, so getLocationNameFromId
            // and the analytics label stay in step with the single stored city.
            cityIdToName.put(loc.getCity_state_id(), loc.getCity());
            filters.cities.add(loc.getCity_state_id());
        }
    }

    public void setCollege(College coll) {
        if (coll != null) {
            // The name map is recreated together with the list because clearCollege sets both to
            // null.
            if (filters.college == null) {
                filters.college = new ArrayList<>();
                collegeIdToName = new HashMap<>();
            }
            // Only the last selected college is kept.
            filters.college.clear();
            collegeIdToName.clear();
            filters.college.add(coll.getId());
            collegeIdToName.put(coll.getId(), coll.getName());
        }
    }

    public void clearCollege() {
        filters.college = null;
        collegeIdToName = null;
    }

    public String getLocationNameFromId(String locId) {
        return cityIdToName.get(locId);
    }

    public String getLocationId() {
        if (filters.cities == null || filters.cities.isEmpty())
            return null;

        return filters.cities.get(0);
    }


    /**
     * Maps sort_by back to a UI label. Null or "trending" gives "Trending", "joined_desc" gives
     * "Just Joined", and "last_post_created_at_desc" gives "Active Sellers" only when listings has
     * gte equal to 1; any other value gives an empty string.
     */
    public String getSortDisplayName() {
        String sortBy = "";

        if (this.sort_by != null && !this.sort_by.equals("trending")) {
            if (this.sort_by.equals("last_post_created_at_desc")) {
                if (filters.listings != null) {
                    if (filters.listings.containsKey("gte")) {
                        if (filters.listings.get("gte") == 1) {
                            sortBy = "Active Sellers";
                        }
                    }
                }
            } else if (this.sort_by.equals("joined_desc")) {
                sortBy = "Just Joined";
            }
        } else {
            sortBy = "Trending";
        }
        return sortBy;
    }

    public String getBrandDisplayNames() {
        if (filters.producer_brands == null) {
            return null;
        }
        // Joins with "," with no prefix or suffix and no limit, so ["A","B"] becomes "A,B".
        return CollectionsKt.joinToString(filters.producer_brands, ",", "", "", -1, "...", null);

    }

    /**
     * Looks up each category id in DbApi and joins the display names with commas.
     */
    public String getCategoryNames() {
        if (filters.producer_categories == null) {
            return null;
        }
        List<String> categoryNames = new ArrayList<>();
        for( String catId : filters.producer_categories) {
            MetaItem catItem = DbApi.getCategoryFromId(catId);
            categoryNames.add(catItem.getDisplay());
        }

        return CollectionsKt.joinToString(categoryNames, ",","","",-1,"...",null );
    }

    public String getSubCategoryNames() {
        if (filters.sub_categories == null) {
            return null;
        }
        List<String> subCatNames = new ArrayList<>();
        for( String catId : filters.sub_categories) {
            MetaItem catItem = DbApi.getSubCategoryFromId(catId);
            subCatNames.add(catItem.getDisplay());
        }

        return CollectionsKt.joinToString(subCatNames, ",","","",-1,"...",null );
    }

    /**
     * Returns null, not an empty list, when no category was ever set.
     */
    public List<MetaItem> getCategoryMetaItems() {
        if (filters.producer_categories == null) {
            return null;
        }
        List<MetaItem> metaItems = new ArrayList<>();
        for( String catId : filters.producer_categories) {
            MetaItem catItem = DbApi.getCategoryFromId(catId);
            metaItems.add(catItem);
        }

        return metaItems;
    }

    /**
     * The model keeps at most one category through setCategory, so the first item is the selected
     * one.
     */
    public MetaItem getCategoryMetaItem() {
        List<MetaItem> retList = getCategoryMetaItems();
        if (retList != null && !(retList.isEmpty())) {
            return retList.get(0);
        }
        return null;
    }

    public List<MetaItem> getSubCategoryMetaItems() {
        if (filters.sub_categories == null) {
            return null;
        }
        List<MetaItem> metaItems = new ArrayList<>();
        for( String catId : filters.sub_categories) {
            MetaItem catItem = DbApi.getSubCategoryFromId(catId);
            metaItems.add(catItem);
        }

        return metaItems;
    }

    public List<String> getSubCategories() {
        return filters.sub_categories;
    }

    /**
     * Reverse of getSortDisplayName. Listings are cleared first so that an old gte=1 does not stay
     * behind when the sort changes, and an unknown label leaves sort_by unchanged with listings
     * cleared.
     */
    public void setSortBasedOnDisplayName(String displayName) {

        clearListings();

        if (displayName.equalsIgnoreCase("Trending")) {
            sort_by = "trending";
        } else if (displayName.equalsIgnoreCase("Active sellers")) {
            // "Active sellers" is stored as sort_by last_post_created_at_desc plus listings gte=1;
            // getSortDisplayName needs both to show the label again.
            setListing("gte", 1);
            setSortBy("last_post_created_at_desc");
        } else if (displayName.equalsIgnoreCase("Just Joined")) {
            setSortBy("joined_desc");
        }

    }

    public ArrayList<PMSizeItem> getSizes() {
        return filters.sizeItems;
    }

    public ArrayList<String> getCities() {
        return filters.cities;
    }

    public Map<String, Integer> getListings() {
        return filters.listings;
    }

    /**
     * Keeps a single key/value pair; any earlier entry is removed.
     */
    public void setListing(String key, int value) {
        if (filters.listings == null)
            filters.listings = new HashMap<>();
        filters.listings.clear();
        filters.listings.put(key, value);
    }

    public void clearListings() {
        filters.listings = null;
    }

    public void clearCities() {
        filters.cities = null;
    }

    /**
     * Clears both the display items and the serialized size filter so neither is left behind.
     */
    public void clearSizes() {
        filters.sizeItems = null;
        filters.producer_sizes = null;
    }

    public void clearBrands() {
        filters.producer_brands = null;
    }

    public void clearCategory() {
        filters.sub_categories = null;
        filters.producer_categories = null;

    }

    /**
     * Copies the given items into this model's own list, so later changes to the caller's list do
     * not reach it.
     */
    public void setSizes(List<PMSizeItem> listOfSizesForCategory) {
        if (filters.sizeItems == null)
            filters.sizeItems = new ArrayList<>();
        filters.sizeItems.clear();
        filters.sizeItems.addAll(listOfSizesForCategory);

    }


    public void setCategory(String metaItem) {
        if (filters.producer_categories == null)
            filters.producer_categories = new ArrayList<>();
        // Only one category is kept; setting a new one replaces the old one.
        filters.producer_categories.clear();
        filters.producer_categories.add(metaItem);
    }

    /**
     * Stores only the ids of the items. An empty list when none was set before leaves the field
     * null and out of the JSON, while an empty list over an existing one empties it.
     */
    public void setSubCategories(List<MetaItem> subCategories) {
        if (filters.sub_categories == null && subCategories !=null && subCategories.size() > 0)
            filters.sub_categories = new ArrayList<>();
        if (filters.sub_categories != null) {
            filters.sub_categories.clear();
            for (MetaItem item : subCategories) {
                filters.sub_categories.add(item.getId());
            }
        }
    }

    /**
     * A non-null department replaces the list with that single entry. Null removes the field and
     * marks all departments as selected, but a non-null value does not reset that mark.
     */
    public void setDepartment(String dept) {
         if (filters.producer_departments == null)
            filters.producer_departments = new ArrayList<>();
        filters.producer_departments.clear();
        if (dept != null) {
            filters.producer_departments.add(dept);
        } else {
            filters.producer_departments = null;
            setAllDepartmentSet(true);
        }
    }

    /**
     * Appends a department unless it is "ALL" in any case, and clears the all-department mark.
     */
    private void addDepartment(String dept) {
        if (!"ALL".equalsIgnoreCase(dept)) {
            if (filters.producer_departments == null) {
                filters.producer_departments = new ArrayList<>();
            }
            filters.producer_departments.add(dept);
            setAllDepartmentSet(false);
        }
    }

    /**
     * Empties the list but keeps it, so later addDepartment calls append to an empty list.
     */
    private void clearDepartment() {
        if (filters.producer_departments != null) {
            filters.producer_departments.clear();
        }
    }

    public String getDepartment() {

        if(filters.producer_departments != null && !filters.producer_departments.isEmpty()) {
            return  filters.producer_departments.get(0);
        }
        return null;
    }

    public void setSortBy(String sortBy) {
        sort_by = sortBy;
    }

    public void clearSortBy() {
        sort_by = null;
    }

    /**
     * Object.clone makes a shallow copy, so the clone shares the same Filters object, maps and
     * lists with the original.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * Stores the item's display text, not its id, as the brand value.
     */
    public void setProducerBrands(MetaItem metaItem) {
        if (filters.producer_brands == null)
            filters.producer_brands = new ArrayList<>();
        filters.producer_brands.clear();
        filters.producer_brands.add(metaItem.getDisplay());
    }

    public String getBrand() {
        if (filters.producer_brands != null && filters.producer_brands.size() > 0) {
            return filters.producer_brands.get(0);
        }

        return null;
    }

    public List<String> getConditions() {
        return filters.producer_conditions;
    }

    public String getCondition() {
        if(filters.producer_conditions == null || filters.producer_conditions.isEmpty())
            return null;

        return filters.producer_conditions.get(0);
    }

    public void setCondition(String condition) {
        if(filters.producer_conditions == null) {
            filters.producer_conditions = new ArrayList<>();
        }
        filters.producer_conditions.clear();
        filters.producer_conditions.add(condition);
    }

    public void clearCondition() {
        filters.producer_conditions = null;
    }

    /**
     * Builds a slash-joined label of the active sort, sizes, brand and city. Example: sort_by
     * "trending", brands ["A","B"] and city name "X" give "sort_by/trending/brand/A/B/city/X".
     */
    public String getLabelForAnalytics() {
        List<String> label = new ArrayList<>();
        if (sort_by != null) {
            label.add("sort_by");
            label.add(this.sort_by);
        }
        if (filters.sizeItems != null && filters.sizeItems.size() > 0) {
            // Size ids are joined with commas inside one label segment.
            List<String> sizeIds = PMSizeItem.getIdsFromMetaItems(filters.sizeItems);
            label.add("producer_sizes");
            label.add(CollectionsKt.joinToString(sizeIds,",","","",-1,"...",null));
         }
        if (filters.producer_brands != null && filters.producer_brands.size() > 0) {
            label.add("brand");
            label.add(CollectionsKt.joinToString(filters.producer_brands,"/","","",-1,"...",null));
        }
        if (filters.cities != null && filters.cities.size() > 0) {
            label.add("city");
            // Uses the cached city names rather than ids; setLocation keeps this map to one entry.
            label.addAll(cityIdToName.values());
        }

        return CollectionsKt.joinToString(label, "/","","",-1,"...",null);
    }

    /**
     * Counts each filter group at most once. Any non-empty sort_by counts, "trending" included,
     * while listings, departments, conditions and subcategories are not counted.
     */
    public int getSelectedFiltersCount() {
        int num = 0;
        if (filters.cities != null && !filters.cities.isEmpty()) {
            num++;
        }
        if (filters.producer_brands != null && !filters.producer_brands.isEmpty()) {
            num++;
        }
        if (filters.sizeItems != null && !filters.sizeItems.isEmpty()) {
            num++;
        }
        if (filters.producer_categories != null && !filters.producer_categories.isEmpty()) {
            num++;
        }
        if (sort_by != null && !sort_by.isEmpty()) {
            num++;
        }
        if (filters.college != null && !filters.college.isEmpty()) {
            num++;
        }

        return num;
    }

    public SearchContext getSearchContext() {
        return searchContext;
    }

    public void setSearchContext(SearchContext searchContext) {
        this.searchContext = searchContext;
    }

    /**
     * Creates the list if needed and skips null or empty facet names.
     */
    public void addFacet(String facet) {
        if (this.facets == null) {
            this.facets = new ArrayList<>();
        }
        if (!TextUtils.isEmpty(facet)) {
            this.facets.add(facet);
        }
    }

    /**
     * Two-argument form with ignoreMySizeIfFalse set to false, so a size filter object is always
     * written.
     */
    public String getFilterString(boolean excludeFacet) {
        return getFilterString(false, excludeFacet);
    }

    /**
     * setSizesInModel must run before serialization; otherwise producer_sizes would not match the
     * current size items, category and my-size flag.
     */
    public String getFilterString(boolean ignoreMySizeIfFalse, final boolean excludeFacet) {
        setSizesInModel(ignoreMySizeIfFalse);
        GsonBuilder builder = new GsonBuilder();
        // The custom serializer controls how the size filter appears inside "filters".
        builder.registerTypeAdapter(PeopleSizeFilter.class, new PeopleSizeFilterSerializer());
        builder.addSerializationExclusionStrategy(new ExclusionStrategy() {
            @Override
            public boolean shouldSkipField(FieldAttributes f) {
                // Matches any field named "facets", in any case, across all serialized classes,
                // and only when excludeFacet is true.
                boolean retValue = "facets".equalsIgnoreCase(f.getName()) && excludeFacet;
                if (retValue) {
                    Timber.v("PM exlcuded");
                }
                return retValue;
            }

            @Override
            public boolean shouldSkipClass(Class<?> clazz) {
                return false;
            }

        });
        // Serializes the whole model, so outer fields such as count, max_id, name, sort_by,
        // searchContext and query are written next to filters.
        return builder.create().toJson(this);
    }

    /**
     * Resets category, sizes, departments and the my-size flag when the market changes, then
     * selects that market's departments.
     */
    public void resetSearchModelsBasedOnMarket(String market) {

        clearCategory();
        clearSizes();
        clearDepartment();
        // Reset the flag isMySizesEnabled when we reset search models based on market.
        enableMySizeFilter(false);
        // The mark is reset before the branch so that only the all-market case leaves it set.
        setAllDepartmentSet(false);
        List<String> departmentIdList = Market.getDepartmentsForMarket(market);

        // For the all market, departments are removed from the JSON instead of listing each one.
        if (Market.isMarketAll(market)) {
            setAllDepartmentSet(true);
            // If Market is "ALL", set producer_departments to null
            filters.producer_departments = null;
        } else {
            // Adds each department of the market; addDepartment skips any "ALL" entry.
            for (String dep : departmentIdList) {
                addDepartment(dep);
            }
        }
    }

}
