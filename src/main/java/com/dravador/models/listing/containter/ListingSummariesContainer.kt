/*
 * A page of listing summaries as a listings endpoint returns it, with the meta block of their
 * pricing info.
 */
package com.dravador.models.listing.containter

import com.dravador.models.listing.summary.ListingSummary

data class ListingSummariesContainer(
    val data: List<ListingSummary>,
    val meta: MetaContainer?
)
