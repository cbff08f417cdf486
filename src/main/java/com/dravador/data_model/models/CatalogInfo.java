/*
 * Describes a catalog placement in two parallel forms: plain strings (category id, display name,
 * department, feature ids) and MetaItem objects. The full constructor stores both sides as given
 * and does not check that they agree. setCategory and setCategoryFeatures derive the string fields
 * from the MetaItems, so both sides stay in step. setDepartment changes only the string and leaves
 * departmentObj as it was.
 */
package com.dravador.data_model.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CatalogInfo {
    String category;
    String category_display;
    private String department;
    ArrayList<String> category_features;

    @SerializedName("department_obj")
    private MetaItem departmentObj;
    private MetaItem category_obj;
    private List<MetaItem> category_feature_objs;

    public CatalogInfo() {}

    public CatalogInfo(String cat, String catDisplay, String dept, ArrayList<String> features, MetaItem departmentObj, MetaItem categoryObj, List<MetaItem> catFeatures) {
        this.category = cat;
        this.category_display = catDisplay;
        this.department = dept;
        this.category_features = features;
        this.departmentObj = departmentObj;
        this.category_obj = categoryObj;
        this.category_feature_objs = catFeatures;
    }


    public MetaItem getDepartmentObj() {
        return departmentObj;
    }

    /**
     * Returns the MetaItem form, not the category id string.
     */
    public MetaItem getCategory(){
        return category_obj;
    }
    public void setCategory(MetaItem category) {
        // A null category throws here, before any field has changed.
        this.category = category.getId();
        this.category_display = category.getDisplay();
        this.category_obj = category;
    }

    public String getDepartment(){
        return department;
    }
    public void setDepartment(String dept) {this.department = dept;}

    public List<MetaItem> getCategoryFeatures(){
        return  category_feature_objs;
    }

    public void setCategoryFeatures(List<MetaItem> features) {
        // Feature ids are derived from the MetaItems. The objects are copied into a new ArrayList,
        // so later changes to the caller's list do not show here. A null list fails at this step.
        this.category_features = MetaItem.getIdsFromMetaItems(features);
        this.category_feature_objs = new ArrayList<>(features);
    }

}
