/*
 * The filter bar above a filterable listing page (my likes, a bundle's likes, a party, a closet):
 * a "filters" button with a badge counting the filter groups the page's search applies, a sort
 * button, and optionally a button with the page's market. A tap on filters or sort is handed to
 * the owner page as a FILTER_SELECTION_ACTION notification naming the picker to open (the page
 * fetches the facets first when it has none), carrying whether the wholesale-specific filters
 * are offered. The badge is redrawn from the page's search model by updateFilterWidget.
 */
package com.dravador.ui.customviews;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dravador.app.R;
import com.dravador.ui.fragments.PMFilterableFragment;
import com.dravador.utils.SearchFilterModel;
import com.dravador.utils.meta_data.Market;

import java.util.Collection;

public class ListingsFilterWidget extends FrameLayout {

    public static final String FILTER_SELECTION_ACTION = "com.dravador.intents.FILTER_SELECTION_ACTION";
    /** Extra of the notification: "MASTER_FILTER" or "SORT". */
    public static final String FILTER_TYPE = "FILTER_TYPE";
    public static final String WHOLESALE_FILTERING = "WHOLESALE_MAKET_FILTERING";

    private final View filterContainer;
    private final View sortContainer;
    private final View experienceContainer;
    private final TextView filterCount;

    private PMFilterableFragment ownerFragment;
    private boolean applyWholesaleSpecificFilter = true;

    public ListingsFilterWidget(Context context) {
        this(context, null);
    }

    public ListingsFilterWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        View bar = LayoutInflater.from(context).inflate(R.layout.channel_content_filter_widget, this, false);
        addView(bar);
        filterContainer = bar.findViewById(R.id.filter_container);
        sortContainer = bar.findViewById(R.id.sort_filter_container);
        experienceContainer = bar.findViewById(R.id.experience_container);
        filterCount = bar.findViewById(R.id.filter_count);
        // Only the filters, sort and market buttons belong to a listing page's bar.
        for (int id : new int[]{R.id.boutiques_filter_image, R.id.clear_search_container, R.id.menu,
                R.id.search_clear_button, R.id.search_container, R.id.search_no_value_container,
                R.id.search_text, R.id.search_with_value_container, R.id.type_filter_container, R.id.type_text}) {
            bar.findViewById(id).setVisibility(GONE);
        }
        experienceContainer.setVisibility(GONE);
        filterContainer.setContentDescription(context.getString(R.string.filters));
        sortContainer.setContentDescription(context.getString(R.string.sort));
        filterContainer.setOnClickListener(v -> requestFilter("MASTER_FILTER"));
        sortContainer.setOnClickListener(v -> requestFilter("SORT"));
    }

    /** The page whose search the bar shows and to which taps are handed. */
    public void setOwnerFragment(PMFilterableFragment fragment) {
        ownerFragment = fragment;
        updateFilterWidget();
    }

    public PMFilterableFragment getOwnerFragment() {
        return ownerFragment;
    }

    /** Whether the pickers offer the wholesale-only filters (off on party pages). */
    public void setApplyWholesaleSpecificFilter(boolean apply) {
        applyWholesaleSpecificFilter = apply;
    }

    /** The number of filter groups (brand, category, size, price, ...) the search narrows by. */
    public int getAppliedFilterCount() {
        if (ownerFragment == null || ownerFragment.getFilterManager().getSearchModel() == null) {
            return 0;
        }
        SearchFilterModel.SearchFilters filters = ownerFragment.getFilterManager().getSearchModel().getFilters();
        if (filters == null) {
            return 0;
        }
        int count = 0;
        count += isSet(filters.getBrandList()) ? 1 : 0;
        count += isSet(filters.getCategoryList()) || isSet(filters.getSubCategoryList()) ? 1 : 0;
        count += isSet(filters.getSizeList()) || filters.isMySizeEnabled() ? 1 : 0;
        count += isSet(filters.getPriceRanges()) ? 1 : 0;
        count += isSet(filters.getColorList()) ? 1 : 0;
        count += isSet(filters.getConditionList()) ? 1 : 0;
        count += isSet(filters.getAvailabilityList()) ? 1 : 0;
        count += isSet(filters.getshippingDiscountTypeList()) ? 1 : 0;
        return count;
    }

    /** Redraws the badge from the owner's search. */
    public void updateFilterWidget() {
        int count = getAppliedFilterCount();
        filterCount.setText(String.valueOf(count));
        filterCount.setVisibility(count > 0 ? VISIBLE : GONE);
    }

    /**
     * Shows the market button labelled with the given experience and returns it, so the page can
     * open its market drawer from it.
     */
    public View enableExperienceButton(String experience) {
        TextView label = experienceContainer.findViewById(R.id.text);
        if (label != null) {
            label.setText(Market.getMarketLabel(experience));
        }
        experienceContainer.setVisibility(VISIBLE);
        return experienceContainer;
    }

    private void requestFilter(String filterType) {
        if (ownerFragment == null) {
            return;
        }
        Intent intent = new Intent(FILTER_SELECTION_ACTION);
        intent.putExtra(FILTER_TYPE, filterType);
        intent.putExtra(WHOLESALE_FILTERING, applyWholesaleSpecificFilter);
        ownerFragment.handleNotification(intent);
    }

    private static boolean isSet(Collection<?> values) {
        return values != null && !values.isEmpty();
    }
}
