/*
 * Holds a list of saved search models together with a Meta object.
 */
package com.dravador.search.searchfragment.models

data class SavedSearchResponse(
    val data: List<SavedSearchFilterModel>,
    val meta: Meta
)
