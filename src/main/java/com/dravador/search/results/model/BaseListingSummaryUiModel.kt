/*
 * Sealed base type that the footer and loading list models extend.
 */
package com.dravador.search.results.model

sealed class BaseListingSummaryUiModel
