/*
 * What the category tabs of the filters work on: a department's categories (narrowed to the
 * search's category facets), the subcategory facets, the category picked, that category's
 * subcategories narrowed to the facets, and the subcategories picked. The tab list edits a clone
 * and compares it with the original; it travels as JSON across recreation.
 */
package com.dravador.utils.meta_data;

import com.dravador.data_model.models.Facets;
import com.dravador.data_model.models.MetaItem;

import java.util.ArrayList;
import java.util.List;

public class CategorySubCategorySelectionModel {
    public List<MetaItem> categoryFacetList = new ArrayList<>();
    public List<Facets.FacetItem> subCategoryFacetList;
    public MetaItem currentCategory;
    public List<MetaItem> scrubbedSubCategoryList = new ArrayList<>();
    public List<MetaItem> currentSubCategorySelection = new ArrayList<>();

    /** True when any subcategory is picked. */
    public boolean selectionsPresent() {
        return currentSubCategorySelection != null && !currentSubCategorySelection.isEmpty();
    }

    /** A copy with lists of its own, so editing it leaves the original's lists as they were. */
    public static CategorySubCategorySelectionModel clone(CategorySubCategorySelectionModel model) {
        CategorySubCategorySelectionModel copy = new CategorySubCategorySelectionModel();
        copy.categoryFacetList = copyOf(model.categoryFacetList);
        copy.subCategoryFacetList = copyOf(model.subCategoryFacetList);
        copy.currentCategory = model.currentCategory;
        copy.scrubbedSubCategoryList = copyOf(model.scrubbedSubCategoryList);
        copy.currentSubCategorySelection = copyOf(model.currentSubCategorySelection);
        if (copy.currentSubCategorySelection == null) copy.currentSubCategorySelection = new ArrayList<>();
        return copy;
    }

    private static <T> List<T> copyOf(List<T> list) {
        return list == null ? null : new ArrayList<>(list);
    }
}
