/*
 * Feed content block whose data is a list of OfferSummaryData entries, with nullable more.
 */
package com.dravador.models.feed.content

import com.dravador.models.feed.content.data.OfferSummaryData

data class OfferSummary(
    override val count: Int,
    override val data: List<OfferSummaryData>,
    override val more: FeedMore?,
    override val type: String
) : FeedContent
