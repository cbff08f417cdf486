/*
 * Decides whether a channel screen should switch to another channel after a filter change.
 * shouldPivot stores the current channel group and type in fields, then checks them against the
 * search or people filter model chosen by the constructor. Each matching branch rewrites those
 * fields and returns true when the channel changes. Callers read the new group and type through
 * getChannelGroup and getChannelType after calling shouldPivot, and the size-set branches look up
 * size sets through DbApi.
 */
package com.dravador.utils;

import com.dravador.data_model.models.College;
import com.dravador.data_model.models.MetaItem;
import com.dravador.data_model.models.SelectedFilterEnum;
import com.dravador.db.DbApi;
import com.dravador.db.catalog.size_sets.SizeSetDataModel;

public class ChannelPivotHelper {

    private enum MODE{
        SEARCH,
        PEOPLE
    };

    /**
     * Fixed by the constructor; only the model for that mode is set, and the other stays null.
     */
    MODE currentMode;
    SearchFilterModel searchFilterModel;
    PeopleFilterModel peopleFilterModel;

	/**
	 * Working copy of the channel: shouldPivot sets it, the branches rewrite it and the getters
	 * read it.
	 */
	String channelGroup;
	String channelType;

    public ChannelPivotHelper(SearchFilterModel searchFilterModel) {
        this.searchFilterModel = searchFilterModel;
        currentMode = MODE.SEARCH;
    }

    public ChannelPivotHelper(PeopleFilterModel peopleFilterModel) {
        this.peopleFilterModel = peopleFilterModel;
        currentMode = MODE.PEOPLE;
    }

    /**
     * Returns true when the channel was rewritten; on false the getters return the same group and
     * type that were passed in.
     */
    public boolean shouldPivot(SelectedFilterEnum selectedFilterView, String channelGroup, String channelType) {
        this.channelGroup = channelGroup;
        this.channelType = channelType;

        return currentMode == MODE.SEARCH? checkPivotOnSearchModel(selectedFilterView) : checkPivotOnPeopleModel(selectedFilterView);
    }

    private boolean checkPivotOnSearchModel(SelectedFilterEnum selectedFilterView) {
        // A brand filter change always pivots to the model's brand, even when it matches the
        // current type.
        if (channelGroup.equals("brand") && selectedFilterView == SelectedFilterEnum.BRAND) {
            // if brand filter selected pivot to the selected brand
            this.channelType = searchFilterModel.getBrand();
            return true;
        }
        if (channelGroup.equals("category") && selectedFilterView == SelectedFilterEnum.CATEGORY) {
            // if no category selected pivot to parent dept else
            // pivot to selected category
            String deptId = searchFilterModel.getDepartment();
            String catId = searchFilterModel.getCategory();
            // Example: group "category" with type "c1" and selected category "c2" gives type "c2"
            // and true. A cleared category gives group "department" with the department id and
            // true. Category "c1" gives false.
            if (catId == null) {
                this.channelGroup = "department";
                this.channelType = deptId;
                return true;
            }
            this.channelGroup = "category";
            if (!catId.equals(channelType)) {
                this.channelType = catId;
                return true;
            }
        } else if (channelGroup.equals("department") && selectedFilterView == SelectedFilterEnum.CATEGORY) {
            String deptId = searchFilterModel.getDepartment();
            String catId = searchFilterModel.getCategory();
            // From a department, a chosen category moves down to that category. With no category
            // the channel stays a department and pivots only when the department id differs.
            if (catId != null) {
                this.channelGroup = "category";
                this.channelType = catId;
                return true;
            }
            //if category id is not selected pivot to department channel
            this.channelGroup = "department";
            if (!deptId.equals(channelType)) {
                this.channelType = deptId;
                return true;
            }
        } else if (channelGroup.equals("size_set_tag") && selectedFilterView == SelectedFilterEnum.CATEGORY) {
            String catId = searchFilterModel.getCategory();
            if (catId != null) {
                this.channelGroup = "size_set";
                // From a size-set tag, the size set that matches the tag (the current type) and
                // the chosen category becomes the channel; with no category nothing changes.
                SizeSetDataModel sizeSetModel = DbApi.getSizeSetItemByCategoryId(channelType, catId);
                this.channelType = sizeSetModel.getId();
                return true;
            }
        } else if (channelGroup.equals("size_set") && selectedFilterView == SelectedFilterEnum.CATEGORY) {
            String catId = searchFilterModel.getCategory();
            // The current set's size tags are needed both to step back up to the tag channel when
            // the category is cleared and to find the set for a new category. A pivot happens only
            // when that set's id differs.
            SizeSetDataModel sizeSetModel = DbApi.getSizeSetItemById(channelType);
            String tagtId = sizeSetModel.getSizeTags();
            if (catId == null) {
                this.channelGroup = "size_set_tag";
                this.channelType = tagtId;
                return true;
            } else {
                SizeSetDataModel sizeSetModel1 = DbApi.getSizeSetItemByCategoryId(tagtId, catId);
                if (!channelType.equals(sizeSetModel1.getId())) {
                    channelType = sizeSetModel1.getId();
                    return true;
                }
            }

        }
        // Any other pairing of group and filter leaves the channel unchanged.
        return false;
    }

    /**
     * Mirrors the search rules using the people model, whose category comes from a MetaItem that
     * may be null. Unlike search mode, the size-set branches here run for any selected filter, and
     * people mode also handles the college and city groups.
     */
    private boolean checkPivotOnPeopleModel(SelectedFilterEnum selectedFilterView) {
        if (channelGroup.equals("brand") && selectedFilterView == SelectedFilterEnum.BRAND) {
            // if brand filter selected pivot to the selected brand
            this.channelType = peopleFilterModel.getBrand();
            return true;
        }
        if (channelGroup.equals("category") && selectedFilterView == SelectedFilterEnum.CATEGORY) {
            // if no category selected pivot to parent dept else
            // pivot to selected category
            String deptId = peopleFilterModel.getDepartment();
            MetaItem catMetaItem = peopleFilterModel.getCategoryMetaItem();
            String catId = catMetaItem == null ? null : catMetaItem.getId();
            if (catId == null) {
                this.channelGroup = "department";
                this.channelType = deptId;
                return true;
            }
            this.channelGroup = "category";
            if (!catId.equals(channelType)) {
                this.channelType = catId;
                return true;
            }
        } else if (channelGroup.equals("department") && selectedFilterView == SelectedFilterEnum.CATEGORY) {
            String deptId = peopleFilterModel.getDepartment();
            MetaItem catMetaItem = peopleFilterModel.getCategoryMetaItem();
            String catId = catMetaItem == null ? null : catMetaItem.getId();
            if (catId != null) {
                this.channelGroup = "category";
                this.channelType = catId;
                return true;
            }
            //if category id is not selected pivot to department channel
            this.channelGroup = "department";
            if (!deptId.equals(channelType)) {
                this.channelType = deptId;
                return true;
            }
        } else if (channelGroup.equals("size_set_tag")) {
            MetaItem catMetaItem = peopleFilterModel.getCategoryMetaItem();
            String catId = catMetaItem == null ? null : catMetaItem.getId();
            if (catId != null) {
                this.channelGroup = "size_set";
                SizeSetDataModel sizeSetModel = DbApi.getSizeSetItemByCategoryId(channelType, catId);
                this.channelType = sizeSetModel.getId();
                return true;
            }
        } else if (channelGroup.equals("size_set")) {
            MetaItem catMetaItem = peopleFilterModel.getCategoryMetaItem();
            String catId = catMetaItem == null ? null : catMetaItem.getId();
            SizeSetDataModel sizeSetModel = DbApi.getSizeSetItemById(channelType);
            String tagtId = sizeSetModel.getSizeTags();
            if (catId == null) {
                this.channelGroup = "size_set_tag";
                this.channelType = tagtId;
                return true;
            } else {
                SizeSetDataModel sizeSetModel1 = DbApi.getSizeSetItemByCategoryId(tagtId, catId);
                if (!channelType.equals(sizeSetModel1.getId())) {
                    channelType = sizeSetModel1.getId();
                    return true;
                }
            }

        } else if (channelGroup.equals("college")) {
            College college = peopleFilterModel.getCollegeItem();
            // Pivots to the selected college when its id differs from the current type.
            if (!channelType.equals(college.getId())) {
                this.channelType = college.getId();
                return true;
            }
        } else if (channelGroup.equals("city")) {
            String zip = peopleFilterModel.getLocationId();
            // A null location id leaves a city channel unchanged.
            if(zip != null && !channelType.equals(zip)) {
                this.channelType = zip;
                return true;
            }
        }
        return false;
    }

	public String getChannelGroup() {
		return channelGroup;
	}

	public String getChannelType() {
		return channelType;
	}
}
