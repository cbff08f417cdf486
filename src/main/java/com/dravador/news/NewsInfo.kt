/*
 * Holds the settings that NewsFilter.kt builds for each news filter.
 */
package com.dravador.news

data class NewsInfo(
        val newsFilter: NewsFilter,
        val filterNameRes: Int,
        val filterPathValue: String,
        val elementName: String,
        val emptyState: EmptyState
)
