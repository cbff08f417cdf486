/*
 * Groups one page of listing summaries with their facets; the paging and meta containers are
 * nullable, so either may be absent.
 */
package com.dravador.listing.summary.models

import com.dravador.data_model.models.Facets
import com.dravador.data_model.models.ListingSummary

data class ListingSummaryContainer(
    val data: List<ListingSummary>,
    val facets: Facets,
    val more: NextMaxIdContainer?,
    val meta: MetaContainer?
)
