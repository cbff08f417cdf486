/*
 * Keeps the search a filterable listings screen runs (its SearchFilterModel) while the user
 * changes filters: the filter pickers' results replace the sizes, price ranges, subcategories and
 * colours in it, the screen saves it across recreation in its state Bundle, and it becomes the
 * JSON request string of the search.
 */
package com.dravador.utils;

import android.os.Bundle;
import com.dravador.application.PMApplication;
import com.dravador.data.meta.NWTOptionsMetaData;
import com.dravador.utils.meta_data.AvailabilityMetaData;

import com.dravador.data_model.models.MetaItem;
import com.dravador.db.DbApi;
import com.dravador.data_model.models.PMSizeItem;
import com.dravador.data_model.models.PoshColor;
import com.dravador.data_model.models.price.PriceRange;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FilterResultsManager {
    private static final String KEY_SEARCH_MODEL = "FILTER_RESULTS_SEARCH_MODEL";

    private SearchFilterModel searchModel = new SearchFilterModel();

    public SearchFilterModel getSearchModel() {
        return searchModel;
    }

    /** A null model starts an empty search. */
    public void setSearchModel(SearchFilterModel searchModel) {
        this.searchModel = searchModel != null ? searchModel : new SearchFilterModel();
    }

    /** The picked sizes replace the size filter's sizes; the My Size switch stays as it was. */
    public void updateSizes(List<PMSizeItem> sizes) {
        SearchFilterModel.SearchFilters filters = searchModel.getFilters();
        boolean mySize = filters.isMySizeEnabled();
        filters.setSize(null);
        if (sizes != null) {
            for (PMSizeItem size : sizes) {
                filters.addSize(size);
            }
        }
        if (mySize) {
            filters.enableMySize(true);
        }
    }

    public void updatePriceRanges(List<PriceRange> priceRanges) {
        SearchFilterModel.SearchFilters filters = searchModel.getFilters();
        filters.setPriceRanges(null);
        if (priceRanges != null && !priceRanges.isEmpty()) {
            filters.addAllPriceRanges(priceRanges);
        }
    }

    public void updateSubCatogories(List<MetaItem> subCategories) {
        searchModel.setSubCategories(subCategories);
    }

    /** The colours filter by name. */
    public void updateColors(List<PoshColor> colors) {
        SearchFilterModel.SearchFilters filters = searchModel.getFilters();
        filters.setColors(null);
        if (colors != null) {
            for (PoshColor color : colors) {
                filters.addColor(color.getName());
            }
        }
    }

    /**
     * The search as the JSON the search endpoints take. Without keepPagination the request asks
     * for the first page (the page id is left out).
     */
    public String getSearchRequestString(boolean keepPagination) {
        SearchFilterModel request = searchModel;
        if (!keepPagination && searchModel.getNextPageId() != null) {
            request = new SearchFilterModel(searchModel);
            request.clearNextPageId();
        }
        return StringUtils.toJson(request);
    }

    /** The first page of the search, as a new search or a refresh asks for it. */
    public String getSearchRequestString() {
        return getSearchRequestString(false);
    }

    /** Asks the search for the counts of this facet (brand, size, color, ...) with the results. */
    public void setFacet(String facet) {
        searchModel.setFacet(facet);
    }

    /** Starts an empty search; the screen then sets its base filters again. */
    public void resetSearchModel() {
        searchModel = new SearchFilterModel();
    }

    /**
     * Sizes and prices belong to the site (domain) the listings are viewed in, so a new viewing
     * domain drops both and starts again from the first page.
     */
    public void resetOnViewingDomainChanged() {
        searchModel.clearSizes();
        updatePriceRanges(null);
        searchModel.clearNextPageId();
    }

    /** Whether the search is limited to one seller's (creator's) listings. */
    public boolean isCreatorIdSet() {
        List<String> creatorIds = searchModel.getPrimaryFilters().getCreatorIdList();
        return creatorIds != null && !creatorIds.isEmpty();
    }

    /** Filters on this shipping discount type alone; null clears the filter. */
    public void updateShippingDiscountType(String shippingDiscountType) {
        searchModel.getFilters().shippingDiscountType =
                shippingDiscountType == null ? null : new ArrayList<>(Collections.singletonList(shippingDiscountType));
    }

    /** The category filtered on, from the stored catalog; null when there is none. */
    public MetaItem getCurrentCategory() {
        String categoryId = searchModel.getCategory();
        return categoryId == null ? null : DbApi.getCategoryFromId(categoryId);
    }

    /** The one style tag (sub-category) filtered on; null when there is none or several. */
    public MetaItem getCurrentSubCategory() {
        List<String> subCategories = searchModel.getSubCategories();
        return subCategories == null || subCategories.size() != 1 ? null : DbApi.getSubCategoryFromId(subCategories.get(0));
    }

    /** The style tags (sub-categories) filtered on, from the stored catalog. */
    public List<MetaItem> getCurrentSubCategories() {
        List<MetaItem> items = new ArrayList<>();
        List<String> subCategories = searchModel.getSubCategories();
        if (subCategories != null) {
            for (String id : subCategories) {
                MetaItem item = DbApi.getSubCategoryFromId(id);
                if (item != null) {
                    items.add(item);
                }
            }
        }
        return items;
    }

    /** The colours filtered on, as the catalog holds them (with their rgb), in the catalog's order. */
    public List<PoshColor> getCurrentColorSelections() {
        List<PoshColor> selected = new ArrayList<>();
        List<String> names = searchModel.getColorList();
        List<PoshColor> all = DbApi.getAllColors();
        if (names != null && all != null) {
            for (PoshColor color : all) {
                if (names.contains(color.getName())) {
                    selected.add(color);
                }
            }
        }
        return selected;
    }

    /** The condition filtered on; none is any condition (the filters page reads the item's id). */
    public MetaItem getCurrentCondition() {
        String condition = searchModel.getCondition();
        return NWTOptionsMetaData.getConditionMetaItemForFilters(condition != null ? condition : NWTOptionsMetaData.NOT_NWT);
    }

    /** The availability filtered on, as the availability picker shows it; null for all items. */
    public MetaItem getCurrentAvailability() {
        String availability = searchModel.getAvailability();
        if (availability == null) {
            return null;
        }
        for (MetaItem item : new AvailabilityMetaData(PMApplication.getContext()).getAvailabilityList()) {
            if (availability.equals(item.getId())) {
                return item;
            }
        }
        return null;
    }

    public List<PMSizeItem> getCurrentSizeSelections() {
        return searchModel.getFilters().getSizeList();
    }

    public boolean isMySizeEnabled() {
        return searchModel.getFilters().isMySizeEnabled();
    }

    /** The price ranges filtered on; none is an empty list (the filters page adds them all to its own). */
    public List<PriceRange> getCurrentPriceRanges() {
        List<PriceRange> ranges = searchModel.getFilters().getPriceRanges();
        return ranges == null ? new ArrayList<>() : ranges;
    }

    public void saveToBundle(Bundle outState) {
        outState.putString(KEY_SEARCH_MODEL, StringUtils.toJson(searchModel));
    }

    /** Restores the search saveToBundle stored; a Bundle without one leaves the search as it is. */
    public void pullFromBundle(Bundle savedState) {
        String json = savedState != null ? savedState.getString(KEY_SEARCH_MODEL) : null;
        if (json != null) {
            setSearchModel(StringUtils.fromJson(json, SearchFilterModel.class));
        }
    }
}
