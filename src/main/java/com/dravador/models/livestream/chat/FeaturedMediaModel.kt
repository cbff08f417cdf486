/*
 * The featured media a live show's viewers see: its url and type, and whether it is the first
 * media featured since none was shown.
 */
package com.dravador.models.livestream.chat

data class FeaturedMediaModel(
    val contentUrl: String,
    val contentType: ContentType,
    val isFirstAttempt: Boolean
)
