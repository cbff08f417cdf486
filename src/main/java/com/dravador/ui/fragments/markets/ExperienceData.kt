/*
 * Holds a domain id and a market id, plus whether each one differs.
 */
package com.dravador.ui.fragments.markets

data class ExperienceData(
    val domainId: String,
    val marketId: String,
    @get:JvmName("isDomainDifferent") val domainUpdated: Boolean,
    @get:JvmName("isMarketDifferent") val marketUpdated: Boolean
)
