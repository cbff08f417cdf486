/*
 * Defines the one-off UI events the brand search screen emits: open a channel with search filters,
 * open a user list with people filters, or pass a string map of results back.
 */
package com.dravador.search.filters.ui.brand

import com.dravador.core.viewmodel.UiEvent
import com.dravador.utils.PeopleFilterModel
import com.dravador.utils.SearchFilterModel

sealed interface BrandSearchUiEvents : UiEvent {
    data class LaunchChannel(
        val searchTrigger: Map<String, String?>,
        val searchFilterModel: SearchFilterModel?
    ) : BrandSearchUiEvents

    data class LaunchUserList(
        val searchTrigger: Map<String, String>,
        val peopleFilterModel: PeopleFilterModel
    ) : BrandSearchUiEvents

    data class PassBackResults(val data: Map<String, String?>) : BrandSearchUiEvents
}
