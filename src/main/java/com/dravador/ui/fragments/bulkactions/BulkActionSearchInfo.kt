/*
 * Pairs a search filter model with the facets for a bulk action search.
 */
package com.dravador.ui.fragments.bulkactions

import com.dravador.data_model.models.Facets
import com.dravador.utils.SearchFilterModel

data class BulkActionSearchInfo(
    val filterModel: SearchFilterModel,
    val facets: Facets,
) {
}
