/*
 * Feed content section whose data narrows to bundle summaries, with an optional link to more.
 */
package com.dravador.models.feed.content

import com.dravador.models.feed.content.data.BundleSummaryData

data class BundleSummary(
    override val count: Int,
    override val data: List<BundleSummaryData>,
    override val more: FeedMore?,
    override val type: String,
) : FeedContent
