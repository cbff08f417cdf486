/*
 * Optional text, icon and target for a feed item header's supplemental view.
 */
package com.dravador.data.models

import com.dravador.data_model.models.news.Target

data class FeedItemHeaderSupplementalView(
    val supplementalText: String?,
    val supplementalIcon: String?,
    val target: Target?
)
