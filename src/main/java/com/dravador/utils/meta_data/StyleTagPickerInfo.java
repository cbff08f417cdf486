package com.dravador.utils.meta_data;

import com.dravador.data_model.models.Facets;
import com.dravador.data_model.models.MetaItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Holder for style tag picker state. The facet lists stay null until assigned, while the item
 * lists start empty.
 */
public class StyleTagPickerInfo 
{
    public MetaItem currentCategory;
    public List<MetaItem> categoryFacetList; // list of categories
    public List<Facets.FacetItem> tagsFacetList; // list of tags
    public List<MetaItem> allItems = new ArrayList<MetaItem>(); // all StyleTags
    public List<MetaItem> selectedItems = new ArrayList<MetaItem>(); // selected style tags
}
