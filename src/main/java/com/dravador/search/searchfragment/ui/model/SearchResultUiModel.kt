package com.dravador.search.searchfragment.ui.model

/**
 * ui model for recent & suggested search menu item ui
 * */
sealed class SearchResultUiModel : SearchUiModel() {

    abstract val searchType: String

    /**
     * Set by the shown mappers only when searchType equals "brand".
     */
    abstract val showBrandLabel: Boolean

    /**
     * Declared val, but SavedSearchResultUiModel overrides it as var.
     */
    abstract val brandName: String? // a variable to save brand name for saved search query list

    abstract val brandId: String? // a variable to save brand id for brand navigation
}
