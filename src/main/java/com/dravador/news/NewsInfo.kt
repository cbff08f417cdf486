/*
 * Holds the settings that NewsFilter.kt builds for each news filter.
 */
package com.dravador.news

data class NewsInfo(
        val newsFilter: NewsFilter,
        val filterNameRes: Int,
        /** The icon of the filter's row in the news filter drawer. */
        val filterIcon: Int,
        val filterPathValue: String,
        val elementName: String,
        val emptyState: EmptyState
)
