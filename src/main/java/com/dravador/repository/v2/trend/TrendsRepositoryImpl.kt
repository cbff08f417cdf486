/*
 * TrendsRepository over the trends Retrofit service.
 */
package com.dravador.repository.v2.trend

import com.dravador.di.scope.AppComponent
import com.dravador.models.trends.TrendGuidelinesCollection
import com.dravador.network.trends.TrendsService
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject

/**
 * Anvil binds this class as TrendsRepository in AppComponent, so callers inject the interface, not
 * this class.
 */
@ContributesBinding(AppComponent::class)
class TrendsRepositoryImpl @Inject constructor(
    private val trendsService: TrendsService,
) : TrendsRepository {

    /**
     * The trend id goes through unchanged, and any service error reaches the caller.
     */
    override suspend fun getTrendGuidelines(trendId: String): TrendGuidelinesCollection =
        trendsService.getTrendGuidelines(trendId)
}
