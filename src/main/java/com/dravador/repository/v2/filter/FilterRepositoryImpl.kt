/*
 * FilterRepository with the availability choices that listing search takes (the inventory status
 * keys of AvailabilityMetaData); with no selection the first, all items, is selected.
 */
package com.dravador.repository.v2.filter

import com.dravador.di.scope.AppComponent
import com.dravador.models.filter.FilterDataItem
import com.dravador.models.filter.FilterDataList
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject

@ContributesBinding(AppComponent::class)
class FilterRepositoryImpl @Inject constructor() : FilterRepository {

    override suspend fun getAvailabilityFilterOptions(selectedId: String?): FilterDataList {
        val selected = AVAILABILITY.firstOrNull { it.first == selectedId }?.first ?: AVAILABILITY.first().first
        return FilterDataList(
            AVAILABILITY.mapTo(ArrayList()) { (key, display) ->
                FilterDataItem(isSelected = key == selected, displayName = display, label = key)
            },
        )
    }

    private companion object {
        val AVAILABILITY = listOf(
            "all_items" to "All items",
            "available" to "Available",
            "available_coming_soon" to "Available dropping soon",
            "coming_soon" to "Dropping soon",
            "sold_out" to "Sold",
        )
    }
}
