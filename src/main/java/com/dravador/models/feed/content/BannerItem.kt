/*
 * Feed content section whose data narrows to banner entries, with an optional link to more.
 */
package com.dravador.models.feed.content

import com.dravador.models.feed.content.data.BannerItemData

data class BannerItem(
    override val count: Int,
    override val data: List<BannerItemData>,
    override val more: FeedMore?,
    override val type: String,
) : FeedContent
