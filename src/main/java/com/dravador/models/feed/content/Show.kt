/*
 * Feed content block whose data field holds ShowDetails entries; more may be null.
 */
package com.dravador.models.feed.content

import com.dravador.models.livestream.ShowDetails

data class Show(
    override val count: Int,
    override val data: List<ShowDetails>,
    override val more: FeedMore?,
    override val type: String
) : FeedContent
