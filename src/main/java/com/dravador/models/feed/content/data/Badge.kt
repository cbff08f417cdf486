/*
 * Holds a badge count together with a flag for whether it is shown.
 */
package com.dravador.models.feed.content.data

data class Badge(
    val count: Int,
    val visible: Boolean
)
