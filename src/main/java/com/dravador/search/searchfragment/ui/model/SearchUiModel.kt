package com.dravador.search.searchfragment.ui.model

/**
 * Sealed, so a when over its subclasses can be exhaustive.
 */
sealed class SearchUiModel {

    /**
     * string to be shown in the ui
     * */
    abstract val title: String

    /**
     * deptId used to do search for specific department
     * */
    abstract val deptId: String?

    /**
     * if we want to navigate to brand nav from search we will need this marketid string property
     * */
    abstract val marketIdToSwitch: String?
}
