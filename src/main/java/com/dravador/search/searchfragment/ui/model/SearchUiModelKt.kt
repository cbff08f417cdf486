/*
 * Maps saved searches and server suggestions into search menu result models; showBrandLabel is
 * true only when type is exactly "brand".
 */
package com.dravador.search.searchfragment.ui.model

import com.dravador.data_model.models.ListingsSuggestedSearchItem
import com.dravador.db.saved_search.model.SavedSearch

fun SavedSearch.toSavedSearchResultUiModel(
    showCloseIcon: Boolean,
    departmentName: String?,
    overriedDeptId: String?,
    isDeptPresentInCurrentMarket: (String) -> Boolean
): SavedSearchResultUiModel {
    // Copies only display, serverId and type; deptId is overriedDeptId, and the filter, department
    // and sort fields start null.
    return SavedSearchResultUiModel(
        title = display,
        deptName = null,
        filterUiText = null,
        filterJson = null,
        showCloseIcon = showCloseIcon,
        serverId = serverId,
        showBrandLabel = "brand" == type,
        deptId = overriedDeptId,
        searchType = type
    )
}

fun ListingsSuggestedSearchItem.toServerSearchResultUiModel(
    deptId: String?,
): ServerSearchResultUiModel {
    // kw fills both title and brandName, and id becomes brandId for brand navigation.
    return ServerSearchResultUiModel(
        title = kw,
        deptId = deptId,
        showBrandLabel = "brand" == type,
        searchType = type,
        brandId = id,
        brandName = kw,
        marketIdToSwitch = null
    )
}
