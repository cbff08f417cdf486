/*
 * Choices offered by the search filters that the app knows without asking the server.
 */
package com.dravador.repository.v2.filter

import com.dravador.models.filter.FilterDataList

interface FilterRepository {
    /** The availability choices, the one whose key is selectedId marked selected. */
    suspend fun getAvailabilityFilterOptions(selectedId: String?): FilterDataList
}
