/*
 * A channel named by its raw group and channel id from the link. target picks people (user) or
 * listings (post); tab is the tab to open first.
 */
package com.dravador.navigation.pages

import java.util.UUID
import kotlinx.parcelize.Parcelize

@Parcelize
data class ChannelGroupPageData(
    val channelGroup: String,
    val channelIdOrType: String,
    val isDeeplinkFlag: Boolean,
    val tab: String?,
    val target: String?,
    val requestQueryParam: String?,
    override val from: UUID,
    override val requestCode: Int = PageData.NO_REQUEST,
    override val id: UUID = UUID.randomUUID(),
) : DeeplinkPageData
