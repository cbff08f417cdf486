/*
 * Builds the filter choices for listing search. It reads full lists from the local database and,
 * when search facets are present, narrows them to the terms the facets contain. The Facets object
 * is the only state. It is set by the constructor or saveFacetLists and read by every getter, so
 * results always reflect the facets saved last. Without facets, most lists fall back to the
 * unfiltered database lists, but brands come back null.
 */
package com.dravador.utils;

import android.content.Context;

import com.dravador.utils.meta_data.AvailabilityMetaData;
import com.dravador.data_model.models.Facets;
import com.dravador.data_model.models.MetaItem;
import com.dravador.data_model.models.PMSizeItem;
import com.dravador.data_model.models.PoshColor;
import com.dravador.data.models.SizeSet;
import com.dravador.db.DbApi;
import com.dravador.ui.fragments.MetaItemListViewFragment;

import java.util.ArrayList;
import java.util.List;

public class FacetsHelper {
	Facets facetLists;

    public FacetsHelper(Facets facetLists) {
        this.facetLists = facetLists;
    }

    public boolean facetsAvailable() { return facetLists != null;}

    //=====================================================================
	// Converting from Facets Lists to  META Items.
	//=====================================================================
	
	private List<SizeSet> getSizeMetaItemListFromFacetList(String category, String sizeSystem)
	{
		// A null category skips the database read and the result is null.
		List<SizeSet> returnList = null;
		
		if(category != null)
		{
			returnList = DbApi.getAllSizeSetsAndSizesForCategory(category, sizeSystem);
		}
		// Size facets filter each size set's sizes in place. When the size facets are missing or
		// empty, every size is kept.
		if (facetLists != null && category != null)
		{
			List<Facets.FacetItem> scrubList = facetLists.getSizeFacets();
			for (SizeSet thisSizeSet: returnList )
			{
				List<PMSizeItem> sizeItemList = thisSizeSet.getSizes();
                if (scrubList != null && scrubList.size() > 0)
				    thisSizeSet.setSizes(ListingsFilterUtils.getScrubbedSizeList(sizeItemList, scrubList));
			}
		}

		return returnList;
	}
	
	
	private List<MetaItem> getStyleTagsMetaItemListFromFacetList(String category)
	{
		// A null category gives null. Missing or empty style facets give the full subcategory list
		// for the category.
		List<MetaItem> returnList = null;
		if(category != null)
		{
			if (facetLists != null)
			{
				List<Facets.FacetItem> styleFacets = facetLists.getStyleTagsFacets();
                if (styleFacets != null && styleFacets.size() > 0)
                    returnList = ListingsFilterUtils.getScrubbedList(DbApi.getSubCategoriesForCategory(category), styleFacets);
                else
                    returnList = DbApi.getSubCategoriesForCategory(category);
			} else
			{
				returnList = DbApi.getSubCategoriesForCategory(category);
			}
		}

		return returnList;
    	
    }
	
	private List<MetaItem> getCategoryMetaItemListFromFacetList() {
		
		// Categories always start from the full database list. An empty category facet list counts
		// as no facets and removes nothing.
		List<MetaItem> categories = DbApi.getAllCategories();
		if (facetLists != null)
		{
			List<Facets.FacetItem> categoryFacets = facetLists.getCategoryFacets();
            if (categoryFacets != null && categoryFacets.size() > 0)
			    categories = ListingsFilterUtils.getScrubbedList(categories, categoryFacets);
		}
		return categories;
	}

	private List<MetaItem> getConditionMetaItemListFromFacetList()
	{
		// Conditions ignore the facets entirely and are always the full database list.
		return DbApi.getAllConditions();
	}
	private List<PoshColor> getColorMetaItemListFromFacetList()
	{
		// This follows the same rule as style tags: only a non-empty color facet list filters the
		// database colors.
		List<PoshColor> colors = null;
		if (facetLists != null)
		{
            List<Facets.FacetItem> colorFacets = facetLists.getColorFacets();
            if (colorFacets != null && colorFacets.size() > 0)
                colors = ListingsFilterUtils.getScrubbedColorList(DbApi.getAllColors(), colorFacets);
            else
                colors = DbApi.getAllColors();
		} else
		{
			colors = DbApi.getAllColors();
		}
		return colors;
		
	}
	
	public void saveFacetLists( Facets facetLists) {    	
		this.facetLists = facetLists;
	}

	/**
	 * Only the category, condition and availability modes are handled, and any other mode returns
	 * null. The availability list is rebuilt from the context on every call.
	 */
	public List<MetaItem> getFacetList(Context context, MetaItemListViewFragment.META_ITEM_MODES mode)
	{
		switch (mode)
		{
		case CATEGORY_MODE:
			return getCategoryMetaItemListFromFacetList();
		case CONDITION_MODE:
			return getConditionMetaItemListFromFacetList();
		case AVAILABILITY_MODE:
			return (new AvailabilityMetaData(context)).getAvailabilityList();
		default:
			break;
		}
		
		return null;
	}

	public List<PoshColor> getColorFacetList()
	{
		return getColorMetaItemListFromFacetList();
	}

	public List<MetaItem> getBrandsFacetList()
	{
		// Brands come only from the facets, with each facet term passed as both MetaItem
		// constructor arguments. Missing facets give null. An empty brand facet list gives an
		// empty list, unlike the other getters, which treat empty as no filtering.
		List<MetaItem> returnList = null;
		
		if (facetLists != null)
		{
			List<Facets.FacetItem> brands = facetLists.getBrandFacets();
            if (brands != null)
            {
                returnList = new ArrayList<MetaItem>();

                for (Facets.FacetItem thisItem: brands)
                {
                    MetaItem newMetaItem = new MetaItem(thisItem.term, thisItem.term);
                    returnList.add(newMetaItem);
                }
            }

		}

		return returnList;
	}
	
	public List<SizeSet> getSizesFacetList(String category, String sizeSystem)
	{
		return getSizeMetaItemListFromFacetList(category, sizeSystem);
	}
	
	/**
	 * Returns the raw facet lists without any database lookup. Modes other than size and style
	 * tags, or a missing Facets object, give null.
	 */
	public List<Facets.FacetItem> getUnscrubbedFacetList(MetaItemListViewFragment.META_ITEM_MODES mode){
		switch (mode)
		{
	    case SIZE_MODE:
	    	return facetLists != null ? facetLists.getSizeFacets() : null;
	    	
	    case STYLE_TAGS:
	    	return facetLists != null ? facetLists.getStyleTagsFacets() : null;
	    default:
	    	return null;
		}
	}
	
	public List<Facets.FacetItem> getUnscrubbedColorFacetList(){
		return facetLists != null ? facetLists.getColorFacets() : null;
	}

    public Facets getFacetLists() { return facetLists; }
}
