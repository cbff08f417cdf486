/*
 * The paging mark of a page of shows to browse: the id the next page starts after, or null on the last page.
 */
package com.dravador.models.livestream

data class BrowsingShowsMeta(
    val nextMaxId: String?
)
