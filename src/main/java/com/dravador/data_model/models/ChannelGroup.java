/*
 * Defines the group type strings a channel can belong to, with null-safe predicates that test a
 * string against them. Each predicate returns false for null and uses exact, case-sensitive
 * equals, so "Brand" does not match BRAND. The showroom constant's value is merch_post, unlike its
 * name, so comparisons should go through SHOW_ROOM or isShowroomGroup. getImageResource takes no
 * group and always returns the same default header drawable.
 */
package com.dravador.data_model.models;

import com.dravador.app.R;

public class ChannelGroup {

    public static final String BRAND = "brand";
    public static final String DEPARTMENT = "department";
    public static final String USER = "user";
    public static final String CATEGORY = "category";
    public static final String SIZE_SET = "size_set";
    public static final String SHOW_ROOM = "merch_post";
    public static final String COLLEGE = "college";
    public static final String CITY = "city";
    public static final String CITIES = "cities";
    public static final String SIZE_SET_TAG = "size_set_tag";
    public static final String CATEGORY_FEATURE = "category_feature";
    public static final String STYLE_TAG = "style_tag";

    public static boolean isUserGroup(String group) {
        return group != null && group.equals(ChannelGroup.USER);
    }

    public static boolean isBrandGroup(String group) {
        return group != null && group.equals(ChannelGroup.BRAND);
    }

    public static boolean isCategoryGroup(String group) {
        return group != null && group.equals(ChannelGroup.CATEGORY);
    }

    public static boolean isDepartmentGroup(String group) {
        return group != null && group.equals(ChannelGroup.DEPARTMENT);
    }

    public static boolean isSizesetTagGroup(String group) {
        return group != null && group.equals(ChannelGroup.SIZE_SET_TAG);
    }

    public static boolean isSizesetGroup(String group) {
        return group != null && group.equals(ChannelGroup.SIZE_SET);
    }
    public static boolean isShowroomGroup(String group){
        return group != null && group.equals(ChannelGroup.SHOW_ROOM);
    }
    public static boolean isCollegeGroup(String group){
        return group != null && group.equals(ChannelGroup.COLLEGE);
    }
    /**
     * Example: both "city" and "cities" return true, while "City" returns false.
     */
    public static boolean isCityGroup(String group) {
        return group != null && (group.equals(ChannelGroup.CITY) ||
                group.equals(ChannelGroup.CITIES));
    }

    public static boolean isCategoryFeatureGroup(String group) {
        return group != null && group.equals(ChannelGroup.CATEGORY_FEATURE);
    }

    public static boolean isStyleTagGroup(String group) {
        return group != null && group.equals(ChannelGroup.STYLE_TAG);
    }

    public static int getImageResource() {
        return R.drawable.thumb_img_header_default_1024;
    }
}
