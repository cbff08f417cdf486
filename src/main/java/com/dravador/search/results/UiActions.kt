/*
 * Defines a closed set of UiEvent types for the search results package. Cases without a payload
 * are singleton objects, and the rest carry the bundles, intent, facets or filter model that a
 * handler needs.
 */
package com.dravador.search.results

import android.content.Intent
import android.os.Bundle
import com.dravador.core.viewmodel.UiEvent
import com.dravador.data_model.models.Facets
import com.dravador.utils.PeopleFilterModel

/**
 * Because the class is sealed, a when over UiActions can cover every case without an else branch.
 */
sealed class UiActions : UiEvent {
    data class BubbleSelection(val position : Int, val bubbleText : String, val buttonElementName : String) : UiActions()
    object FireSearch : UiActions()
    data class LaunchUserCloset(val closetBundle : Bundle) : UiActions()
    data class LaunchPeopleSearch(val searchBundle: Bundle, val peopleFilterModel: PeopleFilterModel) : UiActions()
    object ShowLoading : UiActions()
    object HideLoading : UiActions()
    data class RefreshFacets(val facets: Facets, val intent: Intent) : UiActions()
    data class FilterFetchFailed(val intent: Intent) : UiActions()
}
