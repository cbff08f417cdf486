/*
 * The range of list positions that are fully on screen after a scroll; either end is
 * RecyclerView.NO_POSITION (-1) when no item is fully visible.
 */
package com.dravador.tracking.impression

data class ImpressionTracking(
    val firstCompletelyVisible: Int,
    val lastCompletelyVisible: Int,
)
