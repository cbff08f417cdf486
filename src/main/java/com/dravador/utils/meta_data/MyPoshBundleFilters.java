/*
 * Holds the fixed bundle filter choices as id and label pairs in two lists, one with and one
 * without the empty-bundles entry. Both lists are built once in static initializers. Lookups and
 * event keys are resolved only against the full list, so every id in either list is recognised.
 */
package com.dravador.utils.meta_data;

import android.text.TextUtils;

import com.dravador.data_model.models.MetaItem;

import java.util.ArrayList;
import java.util.List;

public class MyPoshBundleFilters {
    /**
     * Public and mutable, and getFilterOptions hands out this same instance, so a change made by
     * any caller is seen by all later callers.
     */
    public static List<MetaItem> filterOptions;

    static {
        filterOptions = new ArrayList<>();
        filterOptions.add(new MetaItem("all", "All"));
        filterOptions.add(new MetaItem("active_bundles", "Active Bundles"));
        filterOptions.add(new MetaItem("active_offers", "Active Offers"));
        filterOptions.add(new MetaItem("styling_requested", "Style Requests"));
        filterOptions.add(new MetaItem("empty_bundles", "Empty Bundles"));
    }

    /**
     * Same entries and order as filterOptions, minus "empty_bundles".
     */
    public static List<MetaItem> filterOptionsNoEmpty;

    static {
        filterOptionsNoEmpty = new ArrayList<>();
        filterOptionsNoEmpty.add(new MetaItem("all", "All"));
        filterOptionsNoEmpty.add(new MetaItem("active_bundles", "Active Bundles"));
        filterOptionsNoEmpty.add(new MetaItem("active_offers", "Active Offers"));
        filterOptionsNoEmpty.add(new MetaItem("styling_requested", "Style Requests"));
    }

    public static  List<MetaItem> getFilterOptions() {
        return filterOptions;
    }

    public static List<MetaItem> getFilterOptionsNoEmpty() {
        return filterOptionsNoEmpty;
    }

    /**
     * Searches only filterOptions, so "empty_bundles" is still found; a null or unknown id returns
     * null.
     */
    public static MetaItem getItem(String id) {
        if (id == null) return null;
        for (MetaItem i : filterOptions) {
            if (i.getId().equals(id)) {
                return i;
            }
        }
        return null;
    }

    public static String getFilterEventKey(String id) {
        // Empty or null input falls back to the default, so "" yields "all", while an unrecognised
        // id such as "foo" yields null rather than a key.
        if (TextUtils.isEmpty(id)) id = MyPoshBundleFilters.getDefaultId();
        if (id.equals("all")) {
            return "all";
        } else if (id.equals("active_bundles")) {
            return "active_bundles";
        } else if (id.equals("active_offers")) {
            return "active_offers";
        } else if (id.equals("styling_requested")) {
            return "styling_requested";
        } else if (id.equals("empty_bundles")) {
            return "empty_bundles";
        } else return null;
    }

    public static String getDefaultId() {
        return "all";
    }
}
