/*
 * Holds optional supplemental text, an icon string and a target for a feed item header.
 */
package com.dravador.data_model.models

import com.dravador.data_model.models.news.Target

data class FeedItemHeaderSupplementalView(
    val supplementalText: String?,

    val supplementalIcon: String?,

    val target: Target?
)
