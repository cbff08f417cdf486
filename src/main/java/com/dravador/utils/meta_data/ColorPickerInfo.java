/*
 * What the colour picker of the listing filters shows: the colours to pick from (the catalog's,
 * narrowed to the search's colour facets), the facets themselves with their counts, and the
 * colours already picked.
 */
package com.dravador.utils.meta_data;

import com.dravador.data_model.models.Facets;
import com.dravador.data_model.models.PoshColor;

import java.util.ArrayList;
import java.util.List;

public class ColorPickerInfo {
    public List<PoshColor> allItems = new ArrayList<>();
    public List<Facets.FacetItem> colorFacetList;
    public List<PoshColor> selectedColors = new ArrayList<>();

    /** Picked colours match by name. */
    public boolean isColorInSelectColorList(PoshColor color) {
        if (selectedColors == null || color == null) {
            return false;
        }
        for (PoshColor selected : selectedColors) {
            if (selected.getName().equals(color.getName())) {
                return true;
            }
        }
        return false;
    }
}
