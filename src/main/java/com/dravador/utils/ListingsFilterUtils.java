/*
 * Narrows a filter picker's choices to those the current search results hold: an item stays when
 * one of the search's facets names it (a facet's term is the item's id, or a colour's name), in
 * the item's own order. Without facets (no search yet) every item stays.
 */
package com.dravador.utils;

import com.dravador.data_model.models.Facets;
import com.dravador.data_model.models.MetaItem;
import com.dravador.data_model.models.PMSizeItem;
import com.dravador.data_model.models.PoshColor;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ListingsFilterUtils {

    private ListingsFilterUtils() {
    }

    public static List<MetaItem> getScrubbedList(List<MetaItem> items, List<Facets.FacetItem> facets) {
        if (items == null || facets == null) {
            return items;
        }
        Set<String> terms = terms(facets);
        List<MetaItem> scrubbed = new ArrayList<>();
        for (MetaItem item : items) {
            if (terms.contains(item.getId())) {
                scrubbed.add(item);
            }
        }
        return scrubbed;
    }

    public static List<PMSizeItem> getScrubbedSizeList(List<PMSizeItem> sizes, List<Facets.FacetItem> facets) {
        if (sizes == null || facets == null) {
            return sizes;
        }
        Set<String> terms = terms(facets);
        List<PMSizeItem> scrubbed = new ArrayList<>();
        for (PMSizeItem size : sizes) {
            if (terms.contains(size.getId())) {
                scrubbed.add(size);
            }
        }
        return scrubbed;
    }

    public static List<PoshColor> getScrubbedColorList(List<PoshColor> colors, List<Facets.FacetItem> facets) {
        if (colors == null || facets == null) {
            return colors;
        }
        Set<String> terms = terms(facets);
        List<PoshColor> scrubbed = new ArrayList<>();
        for (PoshColor color : colors) {
            if (terms.contains(color.getName())) {
                scrubbed.add(color);
            }
        }
        return scrubbed;
    }

    private static Set<String> terms(List<Facets.FacetItem> facets) {
        Set<String> terms = new HashSet<>();
        for (Facets.FacetItem facet : facets) {
            if (facet != null && facet.term != null) {
                terms.add(facet.term);
            }
        }
        return terms;
    }
}
