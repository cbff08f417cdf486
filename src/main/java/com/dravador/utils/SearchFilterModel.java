/*
 * The search a listings screen runs, as screens build, save (JSON) and pass it on: the query text,
 * the sort, the facets to ask for, what started the search (its trigger), the search context, the
 * filters that narrow the results (brand, department, category, style tags, size, colour,
 * condition, availability, price, shipping discount) and the query-and-facet filters that the
 * facet counts are computed under. SearchResultsFragment turns it into the search payload.
 */
package com.dravador.utils;

import com.dravador.application.PMApplication;
import com.dravador.data_model.models.ListingSummary;
import com.dravador.data_model.models.MetaItem;
import com.dravador.data_model.models.PMSizeItem;
import com.dravador.data_model.models.SizeFilter;
import com.dravador.data_model.models.inner_models.DroppingSoonFeature;
import com.dravador.data_model.models.price.PriceRange;
import com.dravador.db.DbApi;
import com.dravador.network.payload.search.SearchContext;
import com.dravador.search.filters.helper.MySizeHelper;
import com.dravador.utils.meta_data.ListingSortOptions;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class SearchFilterModel {

    /** Triggers of searches typed or picked in the search box (keyword, brand suggestions). */
    private static final List<String> LISTING_SEARCH_TRIGGERS = Arrays.asList("sl", "br", "brj", "brpd");
    private static final String CATEGORY_SEARCH_TRIGGER = "ct";

    @SerializedName("facets")
    private List<String> facets = new ArrayList<>();
    @SerializedName("filters")
    private SearchFilters filters = new SearchFilters();
    @SerializedName("query_and_facet_filters")
    private PrimaryFilters queryAndFacetFilters = new PrimaryFilters();
    @SerializedName("query")
    private String queryText;
    @SerializedName("sort_by")
    private String sortBy;
    @SerializedName("search_trigger")
    private String searchTrigger;
    @SerializedName("searchContext")
    private SearchContext searchContext = new SearchContext();
    @SerializedName("count")
    private String count;
    @SerializedName("max_id")
    private String nextPageId;
    /** The market a search switches to, where it runs in another market than the current one. */
    public String marketIdToSwitch;

    public SearchFilterModel() {
    }

    /** A copy whose lists can change without changing the original's. */
    public SearchFilterModel(SearchFilterModel other) {
        if (other == null) {
            return;
        }
        facets = new ArrayList<>(other.facets);
        filters = new SearchFilters(other.filters);
        queryAndFacetFilters = new PrimaryFilters(other.queryAndFacetFilters);
        queryText = other.queryText;
        sortBy = other.sortBy;
        searchTrigger = other.searchTrigger;
        searchContext = other.searchContext == null ? null
                : new SearchContext(other.searchContext.getChannelType(), other.searchContext.getChannelGroup());
        count = other.count;
        nextPageId = other.nextPageId;
        marketIdToSwitch = other.marketIdToSwitch;
    }

    /**
     * The search of the listing's department and category, with the availability of the dropping
     * soon feature and the my-size filter as the helper decides it for the market; a listing
     * without a category searches its department only.
     */
    public static SearchFilterModel getSearchFilterModel(ListingSummary listing, String localExperience,
                                                         DroppingSoonFeature droppingSoonFeature, MySizeHelper mySizeHelper) {
        SearchFilterModel model = new SearchFilterModel();
        if (droppingSoonFeature != null) {
            model.setAvailability(droppingSoonFeature.getAvailabilityFilter());
        }
        model.enableMySizeFilter(mySizeHelper.enableMySize(localExperience));
        if (listing.getDepartment() != null) {
            model.setDepartment(listing.getDepartment());
            model.setSearchTrigger(CATEGORY_SEARCH_TRIGGER);
        }
        if (listing.getCategoryId() != null) {
            model.setCategory(listing.getCategoryId());
        }
        model.setFacet("brand");
        model.setFacet("size");
        model.setFacet("color");
        model.setFacet("category_feature");
        model.setFacet("department");
        return model;
    }

    public static String getSearchFilterModelJson(ListingSummary listing, String localExperience,
                                                  DroppingSoonFeature droppingSoonFeature, MySizeHelper mySizeHelper) {
        return StringUtils.toJson(getSearchFilterModel(listing, localExperience, droppingSoonFeature, mySizeHelper));
    }

    public static boolean isSearchTriggeredByListingSearch(String trigger) {
        return trigger != null && LISTING_SEARCH_TRIGGERS.contains(trigger);
    }

    public static boolean isSearchTriggeredByCategory(String trigger) {
        return CATEGORY_SEARCH_TRIGGER.equals(trigger);
    }

    /** Asks the search for the counts of this facet (brand, size, color, department...), once. */
    public void setFacet(String facet) {
        if (facet != null && !facets.contains(facet)) {
            facets.add(facet);
        }
    }

    public List<String> getFacets() {
        return facets;
    }

    public void clearAllFacets() {
        facets.clear();
    }

    public SearchFilters getFilters() {
        return filters;
    }

    public void setFilters(SearchFilters filters) {
        this.filters = filters == null ? new SearchFilters() : filters;
    }

    public PrimaryFilters getPrimaryFilters() {
        return queryAndFacetFilters;
    }

    public PrimaryFilters getQueryAndFacetFilters() {
        return queryAndFacetFilters;
    }

    public void setQueryAndFacetFilters(PrimaryFilters primaryFilters) {
        this.queryAndFacetFilters = primaryFilters == null ? new PrimaryFilters() : primaryFilters;
    }

    public String getQueryText() {
        return queryText;
    }

    public void setQueryText(String queryText) {
        this.queryText = queryText;
    }

    public String getSortBy() {
        return sortBy;
    }

    public void setSortBy(String sortBy) {
        this.sortBy = sortBy;
    }

    /** The sort's label as the sort picker shows it; no sort reads as just shared. */
    public String getSortDisplayName() {
        return new ListingSortOptions(PMApplication.getContext()).getLabel(sortBy);
    }

    /** Sorts by the option whose label the sort picker showed; an unknown label leaves the sort. */
    public void setSortBasedOnDisplayName(String displayName) {
        for (MetaItem option : new ListingSortOptions(PMApplication.getContext()).getSortOptions()) {
            if (option.getDisplay().equals(displayName)) {
                sortBy = option.getId();
                return;
            }
        }
    }

    /**
     * A slash-joined label of the active sort, sizes, brands and availability, e.g.
     * "sort_by/price_asc/brand/A/B", for the filter screen's tracking.
     */
    public String getLabelForAnalytics() {
        List<String> label = new ArrayList<>();
        if (sortBy != null) {
            label.add("sort_by");
            label.add(sortBy);
        }
        List<PMSizeItem> sizes = filters.getSizeList();
        if (sizes != null && !sizes.isEmpty()) {
            label.add("size");
            label.add(String.join(",", PMSizeItem.getIdsFromMetaItems(sizes)));
        }
        List<String> brands = filters.getBrandList();
        if (brands != null && !brands.isEmpty()) {
            label.add("brand");
            label.add(String.join("/", brands));
        }
        if (getAvailability() != null) {
            label.add("availability");
            label.add(getAvailability());
        }
        return String.join("/", label);
    }

    public String getSearchTrigger() {
        return searchTrigger;
    }

    public void setSearchTrigger(String searchTrigger) {
        this.searchTrigger = searchTrigger;
    }

    public SearchContext getSearchContext() {
        return searchContext;
    }

    public void setSearchContext(SearchContext searchContext) {
        this.searchContext = searchContext;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void clearCount() {
        count = null;
    }

    public String getNextPageId() {
        return nextPageId;
    }

    public void setNextPageId(String nextPageId) {
        this.nextPageId = nextPageId;
    }

    public void clearNextPageId() {
        nextPageId = null;
    }

    /** The one brand filtered on (the first where there are several); null for none. */
    public String getBrand() {
        return first(filters.brand);
    }

    /** Filters on this brand alone; null clears the brand filter. */
    public void setBrand(String brand) {
        filters.brand = single(brand);
    }

    public void clearBrand() {
        filters.brand = null;
    }

    /** Searches within these brands: the facet counts (and results) come from them only. */
    public void setBrand(List<String> brands) {
        queryAndFacetFilters.brand = copy(brands);
    }

    public String getDepartment() {
        return first(filters.department);
    }

    public void setDepartment(String department) {
        filters.setDepartment(department);
    }

    public String getCategory() {
        return first(filters.category);
    }

    public void setCategory(String category) {
        filters.category = single(category);
    }

    public void clearCategory() {
        filters.category = null;
    }

    /** The style tags (sub-categories) filtered on. */
    public List<String> getSubCategories() {
        return filters.subCategory;
    }

    public void setSubCategories(List<MetaItem> subCategories) {
        filters.subCategory = null;
        if (subCategories != null) {
            for (MetaItem item : subCategories) {
                filters.addSubCategory(item.getId());
            }
        }
    }

    public void clearSubCategories() {
        filters.subCategory = null;
    }

    public String getAvailability() {
        return first(filters.inventoryStatus);
    }

    /** Filters on this availability (available, sold_out, ...) alone; null clears it. */
    public void setAvailability(String availability) {
        filters.inventoryStatus = single(availability);
    }

    public String getCondition() {
        return first(filters.condition);
    }

    public List<String> getConditions() {
        return filters.condition;
    }

    public void setCondition(String condition) {
        filters.condition = single(condition);
    }

    /** Filters on any of these conditions; null entries are left out. */
    public void setConditions(List<String> conditions) {
        filters.condition = null;
        filters.addConditions(conditions);
    }

    public void clearCondition() {
        filters.condition = null;
    }

    public List<String> getColorList() {
        return filters.color;
    }

    public void addColor(String color) {
        filters.addColor(color);
    }

    public void enableMySizeFilter(boolean enable) {
        filters.enableMySize(enable);
    }

    /**
     * Resolves the sizes of the size filter, as a saved search or link gives them (by id), into
     * the catalog's size items through DbApi; a size the catalog doesn't hold stays as given.
     */
    public void updateSizesFromModel() {
        SizeFilter size = filters.size;
        List<PMSizeItem> sizes = size == null ? null : size.getSizes();
        if (sizes == null) {
            return;
        }
        List<PMSizeItem> resolved = new ArrayList<>();
        for (PMSizeItem item : sizes) {
            PMSizeItem fromCatalog = item == null ? null : DbApi.getSizeItemFromSizeId(item.getId());
            resolved.add(fromCatalog != null ? fromCatalog : item);
        }
        size.clearSizes();
        for (PMSizeItem item : resolved) {
            size.addSize(item);
        }
    }

    /** Fills in the catalog's size items of the model's size filter before it is handed on as JSON. */
    public static void setSizesInModel(SearchFilterModel model) {
        if (model != null) {
            model.updateSizesFromModel();
        }
    }

    /** The unsold option filters on available listings; switched off, no availability is sent. */
    public void enableUnsoldOption(boolean enable) {
        setAvailability(enable ? "available" : null);
    }

    /** The guided-search terms the user picked, sent with the query-and-facet filters. */
    public List<String> getSelectedSuggestedFilters() {
        return queryAndFacetFilters.selectedSuggestions;
    }

    /** Replaces the picked guided-search terms with these; none picked sends none. */
    public void addSelectedSuggestedItems(List<String> items) {
        queryAndFacetFilters.selectedSuggestions = items == null || items.isEmpty() ? null : new ArrayList<>(items);
    }

    /** Drops the size filter, with its My Size switch. */
    public void clearSizes() {
        filters.setSize(null);
    }

    /**
     * Counts each filter group that is set once, as PeopleFilterModel does: brands, categories,
     * style tags, colours, conditions, availability, shipping discount, prices and sizes; the
     * department does not count. Once anything is set, the sort in force counts too, picked or not
     * (no pick sorts as just shared): its callers take it off when none was picked. Of the listing
     * types a closet tab sets, the Boutique tab's "ret" counts (its callers take it off in BOUTIQUE
     * mode); the Closet tab's resale pair and the Wholesale tab's "wlsl", which nothing takes off,
     * do not.
     */
    public int getSelectedFiltersCount() {
        int num = 0;
        List<String> condition = filters.condition;
        boolean tabType = condition != null && (condition.size() > 1 || condition.contains("wlsl"));
        for (List<?> group : Arrays.<List<?>>asList(filters.brand, filters.category, filters.subCategory, filters.color,
                tabType ? null : condition, filters.inventoryStatus, filters.shippingDiscountType, filters.priceRanges,
                filters.getSizeList())) {
            if (group != null && !group.isEmpty()) {
                num++;
            }
        }
        if (num > 0 || sortBy != null) {
            num++;
        }
        return num;
    }

    /** As below, with My Size on where the helper enables it for the new market. */
    public void resetSearchModelsBasedOnMarket(String market, MySizeHelper mySizeHelper) {
        resetSearchModelsBasedOnMarket(market, mySizeHelper != null && mySizeHelper.enableMySize(market));
    }

    /**
     * The category, style tags, sizes and departments of one market mean nothing in another, so
     * a market change drops them and sets the My Size switch for the new market.
     */
    public void resetSearchModelsBasedOnMarket(String market, boolean enableMySize) {
        clearCategory();
        clearSubCategories();
        clearSizes();
        filters.department = null;
        if (enableMySize) {
            enableMySizeFilter(true);
        }
    }

    /** Results from every department: no department limits the facet counts, and their counts are asked for. */
    public void addAllDepartmentsToFacetFilters() {
        queryAndFacetFilters.department = null;
        setFacet("department");
    }

    /** The facet counts (and results) come from this department only. */
    public void setDepartmentToFacetFilters(String department) {
        queryAndFacetFilters.setDepartment(department);
    }

    /** The facet counts (and results) come from this event's (party's) listings only. */
    public void setEventToFacetFilters(String eventId) {
        queryAndFacetFilters.event = single(eventId);
    }

    private static String first(List<String> list) {
        return list == null || list.isEmpty() ? null : list.get(0);
    }

    private static List<String> single(String value) {
        if (value == null) {
            return null;
        }
        List<String> list = new ArrayList<>();
        list.add(value);
        return list;
    }

    private static List<String> copy(List<String> list) {
        return list == null ? null : new ArrayList<>(list);
    }

    private static List<String> add(List<String> list, String value) {
        List<String> result = list == null ? new ArrayList<>() : list;
        if (value != null && !result.contains(value)) {
            result.add(value);
        }
        return result;
    }

    /** The filters the results must match. Lists stay null while nothing is picked. */
    public class SearchFilters {
        @SerializedName("brand")
        List<String> brand;
        @SerializedName("department")
        List<String> department;
        @SerializedName("category_v2")
        List<String> category;
        @SerializedName("category_feature")
        List<String> subCategory;
        @SerializedName("color")
        List<String> color;
        @SerializedName("condition")
        List<String> condition;
        @SerializedName("inventory_status")
        List<String> inventoryStatus;
        @SerializedName("shipping_discount_type")
        List<String> shippingDiscountType;
        @SerializedName("price_amount_range")
        List<PriceRange> priceRanges;
        @SerializedName("size")
        SizeFilter size;

        public SearchFilters() {
        }

        SearchFilters(SearchFilters other) {
            if (other == null) {
                return;
            }
            brand = copy(other.brand);
            department = copy(other.department);
            category = copy(other.category);
            subCategory = copy(other.subCategory);
            color = copy(other.color);
            condition = copy(other.condition);
            inventoryStatus = copy(other.inventoryStatus);
            shippingDiscountType = copy(other.shippingDiscountType);
            priceRanges = other.priceRanges == null ? null : new ArrayList<>(other.priceRanges);
            size = other.size == null ? null : new SizeFilter(other.size);
        }

        public List<String> getBrandList() {
            return brand;
        }

        /** No brand filter picked. */
        public void clearBrandList() {
            brand = null;
        }

        public List<String> getDepartmentList() {
            return department;
        }

        public List<String> getCategoryList() {
            return category;
        }

        public List<String> getSubCategoryList() {
            return subCategory;
        }

        public List<String> getColorList() {
            return color;
        }

        public List<String> getConditionList() {
            return condition;
        }

        public List<String> getAvailabilityList() {
            return inventoryStatus;
        }

        public List<String> getshippingDiscountTypeList() {
            return shippingDiscountType;
        }

        public List<PriceRange> getPriceRanges() {
            return priceRanges;
        }

        public SizeFilter getSize() {
            return size;
        }

        public void setSize(SizeFilter size) {
            this.size = size;
        }

        public void setPriceRanges(List<PriceRange> ranges) {
            priceRanges = ranges;
        }

        public void setColors(List<String> colors) {
            color = colors;
        }

        public List<PMSizeItem> getSizeList() {
            return size == null ? null : size.getSizes();
        }

        public boolean isMySizeEnabled() {
            return size != null && size.getMySizeFlag();
        }

        public void addBrand(String value) {
            brand = add(brand, value);
        }

        public void setDepartment(String value) {
            department = single(value);
        }

        public void addCategory(String value) {
            category = add(category, value);
        }

        public void addSubCategory(String value) {
            subCategory = add(subCategory, value);
        }

        public void addColor(String value) {
            color = add(color, value);
        }

        public void addAvailability(String value) {
            inventoryStatus = add(inventoryStatus, value);
        }

        public void addConditions(Collection<String> values) {
            if (values != null) {
                for (String value : values) {
                    condition = add(condition, value);
                }
            }
        }

        public void addAllPriceRanges(List<PriceRange> ranges) {
            if (priceRanges == null) {
                priceRanges = new ArrayList<>();
            }
            priceRanges.addAll(ranges);
        }

        public void addSize(PMSizeItem sizeItem) {
            if (size == null) {
                size = new SizeFilter();
            }
            size.addSize(sizeItem);
        }

        public void enableMySize(boolean enable) {
            if (size == null) {
                size = new SizeFilter();
            }
            size.enableMySize(enable);
        }

        /** Adds new-with-tags to the conditions (nwt), or takes it out. */
        public void enableNWTOption(boolean enable) {
            if (enable) {
                condition = add(condition, "nwt");
            } else if (condition != null) {
                condition.remove("nwt");
            }
        }
    }

    /**
     * The query-and-facet filters: they limit the results like the filters do, and the facet
     * counts are computed under them alone, so a screen's own picks (in the filters) don't hide
     * the other choices.
     */
    public class PrimaryFilters {
        @SerializedName("brand")
        List<String> brand;
        @SerializedName("department")
        List<String> department;
        @SerializedName("category_v2")
        List<String> category;
        @SerializedName("category_feature")
        List<String> subCategory;
        @SerializedName("color")
        List<String> color;
        @SerializedName("condition")
        List<String> condition;
        @SerializedName("inventory_status")
        List<String> availability;
        @SerializedName("event")
        List<String> event;
        @SerializedName("creator_id")
        List<String> creatorId;
        @SerializedName("selected_suggestions")
        List<String> selectedSuggestions;

        public PrimaryFilters() {
        }

        PrimaryFilters(PrimaryFilters other) {
            if (other == null) {
                return;
            }
            brand = copy(other.brand);
            department = copy(other.department);
            category = copy(other.category);
            subCategory = copy(other.subCategory);
            color = copy(other.color);
            condition = copy(other.condition);
            availability = copy(other.availability);
            event = copy(other.event);
            creatorId = copy(other.creatorId);
            selectedSuggestions = copy(other.selectedSuggestions);
        }

        public List<String> getBrandList() {
            return brand;
        }

        public List<String> getDepartmentList() {
            return department;
        }

        public List<String> getCategoryList() {
            return category;
        }

        public List<String> getSubCategoryList() {
            return subCategory;
        }

        public List<String> getColors() {
            return color;
        }

        public List<String> getConditionList() {
            return condition;
        }

        public List<String> getAvailability() {
            return availability;
        }

        public List<String> getEvent() {
            return event;
        }

        public List<String> getCreatorIdList() {
            return creatorId;
        }

        public List<String> getSelectedSuggestions() {
            return selectedSuggestions;
        }

        public void addBrand(String value) {
            brand = add(brand, value);
        }

        public void setDepartment(String value) {
            department = single(value);
        }

        public void addCategory(String value) {
            category = add(category, value);
        }

        public void addSubCategory(String value) {
            subCategory = add(subCategory, value);
        }

        public void setColor(String value) {
            color = single(value);
        }

        public void addCondition(String value) {
            condition = add(condition, value);
        }

        public void addAvailability(String value) {
            availability = add(availability, value);
        }

        public void clearAvailabilityList() {
            availability = null;
        }

        public void addEvent(String value) {
            event = add(event, value);
        }

        public void addCreatorId(String value) {
            creatorId = add(creatorId, value);
        }
    }
}
