/*
 * Holds one saved-search row for the search menu, adding filter text and JSON, department name,
 * server id, sort key and close-icon flag to the shared result fields.
 */
package com.dravador.search.searchfragment.ui.model

import com.dravador.core.string.Format

data class SavedSearchResultUiModel(
    var filterUiText: Format? = null,
    val deptName: Format?,
    val filterJson: String?,
    val serverId: String?,
    val showCloseIcon: Boolean,
    var sortBy: String? = null,
    override val title: String,
    override val showBrandLabel: Boolean,
    override val deptId: String?,
    override val searchType: String,
    override var brandId: String? = null,
    override var brandName: String? = null,
    override var marketIdToSwitch: String? = null
) : SearchResultUiModel()
