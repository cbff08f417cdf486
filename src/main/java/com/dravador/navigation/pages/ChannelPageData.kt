/*
 * One channel of a known channel group, such as a size set or a style tag.
 */
package com.dravador.navigation.pages

import java.util.UUID
import kotlinx.parcelize.Parcelize

@Parcelize
data class ChannelPageData(
    val channelGroup: ChannelGroup,
    val channelIdOrType: String,
    val isDeeplinkFlag: Boolean,
    override val from: UUID,
    override val requestCode: Int = PageData.NO_REQUEST,
    override val id: UUID = UUID.randomUUID(),
) : DeeplinkPageData
