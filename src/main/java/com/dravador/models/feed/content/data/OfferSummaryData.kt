/*
 * Holds titles, supplemental info, an image and a required target; only badge may be null.
 */
package com.dravador.models.feed.content.data

import com.dravador.models.target.Target

data class OfferSummaryData(
    val title: String,
    val subTitle: String,
    val supplementalInfo: SupplementalInfo,
    val image: FeedImage,
    val target:Target,
    val badge: Badge?
)
