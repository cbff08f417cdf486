/*
 * One party (a themed shopping event) as a feed section carries it: its id and name, hosts,
 * description, start time and length, status, cover picture, theme, the collections shared to it,
 * its counters, and the caller's reminder state.
 */
package com.dravador.models.feed.content.data

import com.dravador.models.user.CoverShot
import java.math.BigDecimal

data class PartyEventData(
    val id: String,
    val name: String?,
    val hosts: List<Host>,
    val description: String,
    val startTime: String,
    val duration: BigDecimal,
    val status: String,
    val coverShot: CoverShot?,
    val theme: Theme,
    val collections: List<CollectionData>,
    val aggregates: EventAggregates,
    val reminder: String
)
