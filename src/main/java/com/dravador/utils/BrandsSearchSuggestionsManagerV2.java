/*
 * Drives brand search suggestions into a recycler adapter. fillFilteredCursor sends a non-empty
 * query to the suggested-brands API with this object as the handler. handleResponse then rebuilds
 * the adapter's content, reordering or filtering results against brand names known from the picker
 * info, and can append a custom-brand footer row that echoes the query. setMode and
 * setShowAddCustomBrand must be called before a response arrives to affect it.
 */
package com.dravador.utils;

import com.dravador.data_model.adapters.PMRecyclerAdapter;
import com.dravador.utils.meta_data.BrandsMetaItemPickerInfo;
import com.dravador.models.listing.brand.BrandSearchItem;
import com.dravador.data_model.models.BrandSuggestedSearchResults;
import com.dravador.data_model.models.MetaItem;
import com.dravador.http.api.PMApiResponse;
import com.dravador.http.api.PMApiResponseHandler;
import com.dravador.http.api.v2.PMApiV2;
import com.dravador.resources.R;
import com.dravador.ui.fragments.ListingFlowBrandsSearchSuggestionsFragment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public class BrandsSearchSuggestionsManagerV2 implements PMApiResponseHandler<BrandSuggestedSearchResults> {
    boolean ignoreExp;
    PMRecyclerAdapter<?> adapter;
    String searchString;
    /**
     * Display names from the picker's allItems; getSortedList treats a result whose brand name is
     * in this set as known.
     */
    HashSet<String> brandNames = new HashSet<>();
    String deptId = null;
    boolean showAddCustomBrand = false;
    /**
     * One row object is reused for every response so that removeFooterItem can find and replace
     * it.
     */
    BrandSearchItem customBrandRowItem = new BrandSearchItem();
    private ListingFlowBrandsSearchSuggestionsFragment.Mode currentMode = null;
    BrandsMetaItemPickerInfo metaItemPickerInfo;

    public BrandsSearchSuggestionsManagerV2(PMRecyclerAdapter<?> adapter,
												String deptId,
												boolean ignoreExp,
												BrandsMetaItemPickerInfo metaItemPickerInfo) {
        this.adapter = adapter;
		this.metaItemPickerInfo = metaItemPickerInfo;
		this.deptId = deptId;
		this.ignoreExp = ignoreExp;
        if (metaItemPickerInfo != null && metaItemPickerInfo.allItems != null) {
            for (MetaItem item : metaItemPickerInfo.allItems) {
                brandNames.add(item.getDisplay());
            }
        }
    }

	public BrandsSearchSuggestionsManagerV2(PMRecyclerAdapter<?> adapter, boolean ignoreExp) {
		this.adapter = adapter;
		this.ignoreExp = ignoreExp;
	}

    public void fillFilteredCursor(CharSequence searchParam) {
        // The query is kept for the custom-brand row; an empty query is recorded but sends no
        // request, so the adapter keeps its current content.
        searchString = searchParam.toString();
        if (searchString.length() > 0) {
            PMApiV2.getSuggestedBrands(searchParam.toString(), deptId,ignoreExp, this);
        }
    }

    @Override
    public void handleResponse(PMApiResponse<BrandSuggestedSearchResults> apiResponse) {
        // An error or an HTTP 503 clears the content instead of leaving the previous rows.
        if (!apiResponse.hasError() && apiResponse.statusCode != 503) {
            adapter.setShowEmptyContent(true);
			adapter.resetAdapterArrays();
			BrandSuggestedSearchResults results = apiResponse.data;
			// Reordering applies only when the picker info has at least one item.
			if (results != null && results.data != null && metaItemPickerInfo != null && metaItemPickerInfo.allItems != null && !metaItemPickerInfo.allItems.isEmpty()) {
				results.data = getSortedList(results.data, metaItemPickerInfo.isTooMany());
			}
            if (results != null && results.data != null && results.data.size() > 0) {
                // The tag-a-brand header is added only in TAG_BRAND_MODE and only when there are
                // results.
                if (currentMode != null && currentMode == ListingFlowBrandsSearchSuggestionsFragment.Mode.TAG_BRAND_MODE)
                    adapter.addHeaderItem(R.string.tag_a_brand);
                adapter.setContent(results.data);
            } else {
                adapter.setContent(null);
            }

            if (showAddCustomBrand) {
                // The custom row uses the typed text as both its name and its id.
                customBrandRowItem.setBrandName(searchString);
                customBrandRowItem.setBrandId(searchString);
                addCustomBrandRow();
            }
        } else {
            adapter.setContent(null);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Splits the items into known names and the rest, keeping the original order within each
     * group. When limiterLoaded is true the rest follow the known ones; when it is false only the
     * known ones are returned. Example: [A, B, C] with only B known gives [B, A, C] or just [B].
     */
    private List<BrandSearchItem> getSortedList(List<BrandSearchItem> items, boolean limiterLoaded) {
        BrandSearchItem temp;
        List<BrandSearchItem> selected = new ArrayList<>();
        List<BrandSearchItem> unselected = new ArrayList<>();

        for (Iterator<BrandSearchItem> iterator = items.iterator(); iterator.hasNext();) {
            temp = iterator.next();
            if (brandNames.contains(temp.getBrandName())) {
                selected.add(temp);
            } else {
                unselected.add(temp);
            }
        }

        if (limiterLoaded) {
            selected.addAll(unselected);
        }

        return selected;
    }

    private void addCustomBrandRow() {
        // Removing the row before adding it keeps at most one custom row in the footer.
        adapter.removeFooterItem(customBrandRowItem);
        adapter.addFooterItem(customBrandRowItem);
    }

    public void setShowAddCustomBrand(boolean addCustomBrand) {
        showAddCustomBrand = addCustomBrand;
    }

    public void removeCustomBrandRow() {
        adapter.removeFooterItem(customBrandRowItem);
    }

    public void setMode(ListingFlowBrandsSearchSuggestionsFragment.Mode mode) {
        currentMode = mode;
    }
}
