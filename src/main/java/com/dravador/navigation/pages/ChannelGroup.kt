/*
 * The kinds of channel a channel screen can show; value is the group name the channel screens and
 * the server use.
 */
package com.dravador.navigation.pages

enum class ChannelGroup(val value: String) {
    BRAND("brand"),
    DEPARTMENT("department"),
    USER("user"),
    CATEGORY("category"),
    SIZE_SET("size_set"),
    SHOW_ROOM("merch_post"),
    COLLEGE("college"),
    CITY("city"),
    CITIES("cities"),
    SIZE_SET_TAG("size_set_tag"),
    CATEGORY_FEATURE("category_feature"),
    STYLE_TAG("style_tag"),
}
