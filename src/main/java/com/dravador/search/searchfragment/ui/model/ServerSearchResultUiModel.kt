/*
 * Holds one server-suggested search row; unlike the saved-search model, all its fields are
 * read-only and brandName cannot be null.
 */
package com.dravador.search.searchfragment.ui.model

data class ServerSearchResultUiModel(
    override val title: String,
    override val deptId: String?,
    override val showBrandLabel: Boolean,
    override val searchType: String,
    override val brandId: String?,
    override val brandName: String,
    override val marketIdToSwitch: String?
) : SearchResultUiModel()
