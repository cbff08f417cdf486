/*
 * Feed content block whose data is a list of NavButtonData entries, with nullable more.
 */
package com.dravador.models.feed.content

import com.dravador.models.feed.content.data.NavButtonData

data class NavButton(
    override val count: Int,
    override val data: List<NavButtonData>,
    override val more: FeedMore?,
    override val type: String
) : FeedContent
