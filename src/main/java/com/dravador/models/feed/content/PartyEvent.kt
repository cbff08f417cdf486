/*
 * Feed content block whose data is a list of PartyEventData entries, with nullable more.
 */
package com.dravador.models.feed.content

import com.dravador.models.feed.content.data.PartyEventData

data class PartyEvent(
    override val count: Int,
    override val data: List<PartyEventData>,
    override val more: FeedMore?,
    override val type: String
) : FeedContent
