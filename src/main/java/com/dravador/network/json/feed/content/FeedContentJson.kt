/*
 * What every feed section read from the server has: a count (which an empty section may leave
 * out), its entries, an optional link to more of them and the section type that picks the domain
 * FeedContent it becomes.
 */
package com.dravador.network.json.feed.content

interface FeedContentJson {
    val count: Int?
    val data: List<Any>
    val more: FeedMoreJson?
    val type: String
}
