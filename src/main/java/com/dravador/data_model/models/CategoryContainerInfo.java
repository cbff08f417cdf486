/*
 * What the category picker opens with (handed over as the fragment's data object or as JSON): the
 * department, category and sub-categories already chosen, whether every department is allowed,
 * the size set (the channel type), the search trigger and the facets of the current search that
 * narrow what the picker offers.
 */
package com.dravador.data_model.models;

import java.util.List;

public class CategoryContainerInfo {
    private String department;
    private String category;
    private List<String> subCategories;
    private boolean allDepartmentSet;
    private String sizeSet;
    private String searchTrigger;
    private Facets facets;

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public List<String> getSubCategories() {
        return subCategories;
    }

    public void setSubCategories(List<String> subCategories) {
        this.subCategories = subCategories;
    }

    public boolean isAllDepartmentSet() {
        return allDepartmentSet;
    }

    public void setAllDepartmentSet(boolean allDepartmentSet) {
        this.allDepartmentSet = allDepartmentSet;
    }

    public String getSizeSet() {
        return sizeSet;
    }

    public void setSizeSet(String sizeSet) {
        this.sizeSet = sizeSet;
    }

    public String getSearchTrigger() {
        return searchTrigger;
    }

    public void setSearchTrigger(String searchTrigger) {
        this.searchTrigger = searchTrigger;
    }

    public Facets getFacets() {
        return facets;
    }

    public void setFacets(Facets facets) {
        this.facets = facets;
    }
}
