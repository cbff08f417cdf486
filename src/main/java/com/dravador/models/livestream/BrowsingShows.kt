/*
 * A page of live shows to browse through by swiping in the show container, with the id the next
 * page starts after.
 */
package com.dravador.models.livestream

data class BrowsingShows(
    val shows: List<ShowDetails>,
    val meta: BrowsingShowsMeta
)
