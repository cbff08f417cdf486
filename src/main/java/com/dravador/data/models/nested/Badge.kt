/*
 * Pairs a count with whether its badge is visible.
 */
package com.dravador.data.models.nested

data class Badge(
    val count: Int,
    val visible: Boolean
)
