/*
 * Feed content block whose data is a list of OrderSummaryData entries, with nullable more.
 */
package com.dravador.models.feed.content

import com.dravador.models.feed.content.data.OrderSummaryData

data class OrderSummary(
    override val count: Int,
    override val data: List<OrderSummaryData>,
    override val more: FeedMore?,
    override val type: String
) : FeedContent
