/*
 * The three kinds of cell a similar-listings row can show: loading, a listing summary, or
 * see-more.
 */
package com.dravador.similar.grid

import com.dravador.data_model.models.ListingSummary

sealed class GridSimilarSubItem {
    object Loading : GridSimilarSubItem()
    /**
     * Equality includes the lambda, which compares by reference, so equal summaries with different
     * callbacks differ.
     */
    data class SummaryItem(
        val summary: ListingSummary,
        val onItemClick: (parentPosition: Int, childPosition: Int) -> Unit
    ) : GridSimilarSubItem()

    data class SeeMore(val onItemClick: (parentPosition: Int, childPosition: Int) -> Unit) :
        GridSimilarSubItem()
}
