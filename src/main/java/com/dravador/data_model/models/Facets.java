/*
 * The older search and closet facets as Gson reads them: for each filter (department, category,
 * sub-category, brand, size, condition, availability, color, style tags) the counted terms that the
 * results hold. The get...Facets getters hand filter screens a facet's terms, an empty list when the
 * server sent none. Facet and FacetItem are inner classes, as the converters build them.
 * fixSizeFacets tidies the size terms before a filter screen matches sizes against them.
 */
package com.dravador.data_model.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Facets {
    @SerializedName("department")
    public Facet department;
    @SerializedName("category_v2")
    public Facet category_v2;
    @SerializedName("category_feature")
    public Facet category_feature;
    @SerializedName("brand")
    public Facet brand;
    @SerializedName("size")
    public Facet size;
    @SerializedName("condition")
    public Facet condition;
    @SerializedName("availability")
    public Facet availability;
    @SerializedName("color")
    public Facet color;
    @SerializedName("style_tags")
    public Facet style_tags;

    public class Facet {
        @SerializedName("_type")
        public String _type;
        @SerializedName("total")
        public int total;
        @SerializedName("missing")
        public int missing;
        @SerializedName("other")
        public int other;
        @SerializedName("terms")
        public List<FacetItem> terms = new ArrayList<>();
        @SerializedName("too_many")
        public boolean too_many;
    }

    public class FacetItem {
        @SerializedName("count")
        public int count;
        @SerializedName("term")
        public String term;
    }

    private static List<FacetItem> termsOf(Facet facet) {
        if (facet == null || facet.terms == null) {
            return Collections.emptyList();
        }
        return facet.terms;
    }

    public Facet getBrand() {
        return brand;
    }

    public List<FacetItem> getDepartmentFacets() {
        return termsOf(department);
    }

    public List<FacetItem> getCategoryFacets() {
        return termsOf(category_v2);
    }

    public List<FacetItem> getBrandFacets() {
        return termsOf(brand);
    }

    public List<FacetItem> getSizeFacets() {
        return termsOf(size);
    }

    /**
     * Drops size terms without a value and joins terms that repeat (the same size counted under
     * more than one size set), adding their counts, in their first order.
     */
    public void fixSizeFacets() {
        if (size == null || size.terms == null) {
            return;
        }
        Map<String, FacetItem> byTerm = new LinkedHashMap<>();
        for (FacetItem item : size.terms) {
            if (item == null || item.term == null || item.term.trim().isEmpty()) {
                continue;
            }
            String key = item.term.trim();
            FacetItem kept = byTerm.get(key);
            if (kept == null) {
                item.term = key;
                byTerm.put(key, item);
            } else {
                kept.count += item.count;
            }
        }
        size.terms = new ArrayList<>(byTerm.values());
    }

    public List<FacetItem> getColorFacets() {
        return termsOf(color);
    }

    public List<FacetItem> getStyleTagsFacets() {
        return termsOf(style_tags);
    }
}
