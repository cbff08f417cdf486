/*
 * Feed content section whose data narrows to a list of FeedUnitData entries.
 */
package com.dravador.models.feed.content

import com.dravador.models.feed.content.data.FeedUnitData

data class FeedUnit(
    override val count: Int,
    override val data: List<FeedUnitData>,
    override val more: FeedMore?,
    override val type: String,
) : FeedContent
