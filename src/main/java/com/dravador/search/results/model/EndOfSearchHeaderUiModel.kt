/*
 * Header row of search results that tells where exact matches end: at the top when nothing
 * matched exactly, or, with a divider above it, between the exact matches and the related items
 * that follow them.
 */
package com.dravador.search.results.model

import com.dravador.core.string.Format

data class EndOfSearchHeaderUiModel(
    val title: Format,
    val showDivider: Boolean
) : BaseListingSummaryUiModel()
