/*
 * Channel settings holder; channelSaveSearch defaults to true and channel may be null.
 */
package com.dravador.search.results.ui

data class ChannelContainerInfo(
    val channelGroup: String,
    val channelType: String,
    val channelSaveSearch: Boolean = true,
    val keywordSource: String,
    val channel: String?
) {
}
