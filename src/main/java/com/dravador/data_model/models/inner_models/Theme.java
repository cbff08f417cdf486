/*
 * The rules of a party's theme in the Gson model: the conditions, colours, brands and size-set tags
 * it takes and the departments and categories of its catalog. An empty rule takes everything; the
 * isMatching checks tell whether a listing's value fits a rule, and the comma-separated texts are
 * what the party's guidelines show (the "all" label for an empty rule).
 */
package com.dravador.data_model.models.inner_models;

import android.content.Context;
import android.text.TextUtils;

import com.dravador.app.R;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Each rule is a list Gson may leave null, and the getters and match checks treat null like empty,
 * meaning the rule takes everything; getColors alone returns the field as read, null included.
 */
public class Theme {

    /** The departments of the theme's catalog, each with the categories it takes. */
    public static class Catalog {
        @SerializedName("departments")
        private List<Department> departments;

        public List<Department> getDepartments() {
            // A missing departments key gives an empty list, so callers loop without a null check
            // and isMatchingDepartment reads it as no department rule.
            return departments != null ? departments : Collections.emptyList();
        }
    }

    public static class Department {
        @SerializedName("id")
        private String id;
        @SerializedName("display")
        private String display;
        @SerializedName("categories")
        private List<ThemeCategory> categories;

        public String getId() { return id; }

        public String getDisplay() { return display; }

        /**
         * Returns the field as Gson set it, which may be null; categories() reads the field
         * directly and skips a null list.
         */
        public List<ThemeCategory> getCategories() { return categories; }
    }

    /** Listing condition tags, e.g. "ret" for boutique listings. */
    @SerializedName("conditions")
    private List<String> conditions;
    @SerializedName("colors")
    private List<String> colors;
    @SerializedName("brands")
    private List<String> brands;
    @SerializedName("size_set_tags")
    private List<String> sizeSetTags;
    @SerializedName("catalog")
    private Catalog catalog;

    public List<String> getConditions() { return orEmpty(conditions); }

    public List<String> getColors() { return colors; }

    public List<String> getBrands() { return orEmpty(brands); }

    public List<String> getSizeSetTags() { return orEmpty(sizeSetTags); }

    /**
     * Without a catalog each call builds a new empty Catalog, so every catalog-based rule comes
     * out empty and takes everything.
     */
    public Catalog getCatalog() { return catalog != null ? catalog : new Catalog(); }

    /**
     * Flattens every department's categories into one new list in department order, so a category
     * listed under any department counts for the category check and the category text.
     */
    private List<ThemeCategory> categories() {
        List<ThemeCategory> all = new ArrayList<>();
        for (Department department : getCatalog().getDepartments()) {
            if (department.categories != null) {
                all.addAll(department.categories);
            }
        }
        return all;
    }

    public boolean isMatchingDepartment(String departmentId) {
        List<Department> departments = getCatalog().getDepartments();
        // No departments means no department rule; with departments [women], the id of men gives
        // false.
        if (departments.isEmpty()) return true;
        for (Department department : departments) {
            // Ids compare exactly and case-sensitively; a department with no id never matches, nor
            // does a null departmentId.
            if (department.id != null && department.id.equals(departmentId)) return true;
        }
        return false;
    }

    public boolean isMatchingCategory(String categoryId) {
        List<ThemeCategory> categories = categories();
        // Empty here (no catalog, or only null category lists) takes every category, even when
        // departments are listed.
        if (categories.isEmpty()) return true;
        for (ThemeCategory category : categories) {
            if (category.getId() != null && category.getId().equals(categoryId)) return true;
        }
        return false;
    }

    public boolean isMatchingBrand(String brandName) {
        List<String> names = getBrands();
        if (names.isEmpty()) return true;
        for (String name : names) {
            // Case is ignored, so "nike" matches a theme brand "Nike"; a null brandName matches
            // nothing unless the list is empty.
            if (name.equalsIgnoreCase(brandName)) return true;
        }
        return false;
    }

    public boolean isMatchingCondition(String condition) {
        List<String> tags = getConditions();
        // contains compares exactly, so the tag must equal the listing's condition; an empty list
        // takes any condition.
        return tags.isEmpty() || tags.contains(condition);
    }

    public String getCommaSeparatedDepartments(Context context) {
        List<String> names = new ArrayList<>();
        for (Department department : getCatalog().getDepartments()) {
            names.add(department.display);
        }
        return joinOrAll(context, names, R.string.all_departments);
    }

    public String getCommaSeparatedCategories(Context context) {
        List<String> names = new ArrayList<>();
        for (ThemeCategory category : categories()) {
            names.add(category.getDisplay());
        }
        return joinOrAll(context, names, R.string.all_categories);
    }

    public String getCommaSeparatedBrands(Context context) {
        return joinOrAll(context, getBrands(), R.string.all_brands);
    }

    public String getCommaSeparatedSizeSetTags(Context context) {
        return joinOrAll(context, getSizeSetTags(), R.string.all_sizes);
    }

    private static String joinOrAll(Context context, List<String> names, int allLabel) {
        // Brands ["Nike", "Zara"] give "Nike, Zara"; an empty list gives the localized label
        // passed in, such as all brands.
        return names.isEmpty() ? context.getString(allLabel) : TextUtils.join(", ", names);
    }

    private static List<String> orEmpty(List<String> list) {
        // Collections.emptyList is immutable, so callers must not add to a list a getter returns.
        return list != null ? list : Collections.emptyList();
    }
}
