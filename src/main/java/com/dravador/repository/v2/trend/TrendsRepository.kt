/*
 * Trends of the marketplace, over TrendsService: a trend channel's guidelines.
 */
package com.dravador.repository.v2.trend

import com.dravador.models.trends.TrendGuidelinesCollection

interface TrendsRepository {

    suspend fun getTrendGuidelines(trendId: String): TrendGuidelinesCollection
}
