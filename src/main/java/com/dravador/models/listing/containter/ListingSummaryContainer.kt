/*
 * One listing's summary as the listing endpoint returns it, with the meta block of its pricing
 * info.
 */
package com.dravador.models.listing.containter

import com.dravador.models.listing.summary.ListingSummary

data class ListingSummaryContainer(
    val data: ListingSummary,
    val meta: MetaContainer?
)
