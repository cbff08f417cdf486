/*
 * The people of one channel, filtered by the link's people search JSON, if any.
 */
package com.dravador.navigation.pages

import java.util.UUID
import kotlinx.parcelize.Parcelize

@Parcelize
data class UsersChannelContainerPageData(
    val channelGroup: ChannelGroup,
    val channelType: String,
    val requestQueryParam: String?,
    override val from: UUID,
    override val requestCode: Int = PageData.NO_REQUEST,
    override val id: UUID = UUID.randomUUID(),
) : DeeplinkPageData
