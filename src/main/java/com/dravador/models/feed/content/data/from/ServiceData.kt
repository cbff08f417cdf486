/*
 * A service a feed unit comes from, known by its image.
 */
package com.dravador.models.feed.content.data.from

data class ServiceData(
    val image: String
)
