/*
 * Converts listing aggregates both ways, passing shares, likes, comments and active offers by
 * position.
 */
package com.dravador.data_model.models.inner_models

import com.dravador.models.listing.social.aggregate.Aggregates

fun Aggregates.toOld(): ListingAggregates = ListingAggregates(shares, likes, comments, activeOffers)

fun ListingAggregates.toNew(): Aggregates = Aggregates(shares, likes, comments, active_offers)
