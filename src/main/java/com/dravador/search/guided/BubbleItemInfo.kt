package com.dravador.search.guided

/**
 * This is a data class holding information for each search bubble item.
 */
data class BubbleItemInfo(
    val searchTerm: String,
    val isSelected: Boolean = false,
)
