/*
 * Follow-up link for a section, given as a URL string plus a Target.
 */
package com.dravador.models.feed.content

import com.dravador.models.target.Target

data class FeedMore(
    val targetUrl: String,
    val target: Target,
)
