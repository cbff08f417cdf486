/*
 * Wraps one search listing summary model in a file-private value type.
 */
package com.dravador.search.results.adapter

import com.dravador.search.results.model.SearchListingSummaryUiModel

/**
 * Equality and hashing follow the wrapped model alone.
 */
private data class UpdateLikeStatus(val listingSummaryUiModel: SearchListingSummaryUiModel)
