/*
 * Loads the host section of the show info sheet: it fetches the show's hosts with follow enabled
 * only for non-host viewers, and for those viewers it also fetches upcoming shows for the first
 * host link.
 */
package com.dravador.livestream.info

import com.dravador.livestream.info.ShowInfoBottomSheet.PageInfo
import com.dravador.livestream.info.ShowInfoBottomSheet.PageInfo.PageMode

internal suspend fun ShowInfoViewModel.loadPageHosts(pageInfo: PageInfo) {
    val hostLinks = pageInfo.hosts
    // True when the sheet is not opened by a host of the show
    val newHostMode = pageInfo.mode.let { mode ->
        mode != PageMode.HostPreShow && mode != PageMode.HostLive &&
                mode != PageMode.HostRejoined
    }
    getHosts(
        showId = pageInfo.showId,
        cachedHosts = hostLinks,
        creatorId = pageInfo.showCreatorId,
        fetchUpcomingShows = newHostMode
    )
    if (newHostMode) {
        // first() throws NoSuchElementException on an empty host list, so viewer modes need at
        // least one host link.
        val firstHost = hostLinks.first()
        getUpcomingShows(
            showHost = firstHost,
            currentShowId = pageInfo.showId
        )
    }
}
