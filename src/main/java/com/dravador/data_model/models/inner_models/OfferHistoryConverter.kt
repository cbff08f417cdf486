/*
 * Converts an offer history entry to offer data, copying the ids and URL as they are. The target
 * is converted only when it is present.
 */
@file:JvmName("OfferHistoryKt")

package com.dravador.data_model.models.inner_models

import com.dravador.data_model.models.news.toNew
import com.dravador.models.listing.offer.OfferData

fun OfferHistory.toNew(): OfferData {
    return OfferData(
        offerId = offerId,
        targetUrl = targetUrl,
        initActor = initActor,
        target = target?.toNew()
    )
}
