/*
 * What the size picker shows and returns: the category and department it is for, the size sets of
 * that category to pick from, the sizes picked so far, whether "My Size" is on, and the search
 * facets the offered sizes were narrowed to. Screens hand it to the picker as launch data and get
 * it back as JSON.
 */
package com.dravador.data.meta;

import com.dravador.data.models.SizeSet;
import com.dravador.data_model.models.Facets;
import com.dravador.data_model.models.MetaItem;
import com.dravador.data_model.models.PMSizeItem;

import java.util.ArrayList;
import java.util.List;

public class MySizePickerInfo {
    public MetaItem currentCategory;
    public List<SizeSet> sizeSets = new ArrayList<>();
    public List<PMSizeItem> selectedItems = new ArrayList<>();
    public boolean bIsMySizeEnabled;
    private String department;
    private transient Facets facets;
    public List<Facets.FacetItem> sizeFacetList = new ArrayList<>();

    public String getDepartment() { return department; }

    public void setDepartment(String department) { this.department = department; }

    public Facets getFacets() { return facets; }

    public void setFacets(Facets facets) { this.facets = facets; }
}
