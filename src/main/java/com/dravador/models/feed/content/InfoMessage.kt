/*
 * Feed content block that carries its entries as a list of InfoMessageData records, with nullable
 * more.
 */
package com.dravador.models.feed.content

import com.dravador.models.feed.content.data.InfoMessageData

data class InfoMessage(
    override val count: Int,
    override val data: List<InfoMessageData>,
    override val more: FeedMore?,
    override val type: String
) : FeedContent
