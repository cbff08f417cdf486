/*
 * Groups a bundle id, its target, supplemental info and picture URL, all required.
 */
package com.dravador.models.feed.content.data

import com.dravador.models.target.Target

data class BundleSummaryData(
    val bundleId: String,
    val target: Target,
    val supplementalInfo: SupplementalInfo,
    val pictureUrl: String
)
