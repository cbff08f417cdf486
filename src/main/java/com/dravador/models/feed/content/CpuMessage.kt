/*
 * Feed content section whose data narrows to CpuMessageData entries, with an optional link to
 * more.
 */
package com.dravador.models.feed.content

import com.dravador.models.feed.content.data.CpuMessageData

data class CpuMessage(
    override val count: Int,
    override val data: List<CpuMessageData>,
    override val more: FeedMore?,
    override val type: String,
) : FeedContent
