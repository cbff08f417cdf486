/*
 * Feed content block whose data field holds NavTextData entries; more may be null.
 */
package com.dravador.models.feed.content

import com.dravador.models.feed.content.data.NavTextData

data class NavText(
    override val count: Int,
    override val data: List<NavTextData>,
    override val more: FeedMore?,
    override val type: String
) : FeedContent
