/*
 * Turns the listing editor's title, catalog, original price, brand and condition flows into one
 * price-suggestion state for the screen. When the feature is enabled, any input change builds a
 * new PriceSuggestionInput, and flatMapLatest starts a fresh request flow for it while cancelling
 * the previous one. Each request flow reports missing requirements, or reports Loading, waits
 * briefly, calls the repository and ends in Success or Error. When the feature is disabled, the
 * state stays NotEnabled and no input flow is collected.
 */
package com.dravador.listing.editor.v2.ui.usecase.price.suggester

import com.dravador.core.error.toDravadorException
import com.dravador.core.error.toUiErrorData
import com.dravador.models.domains.Domain
import com.dravador.models.domains.Money
import com.dravador.models.listing.brand.ListingBrand
import com.dravador.models.listing.catalog.Catalog
import com.dravador.models.listing.condition.ListingCondition
import com.dravador.models.listing.condition.toServerString
import com.dravador.network.payload.catalog.CatalogPayload
import com.dravador.network.payload.price.suggester.PriceSuggestionPayload
import com.dravador.repository.v2.listing.ListingRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.stateIn

class PriceSuggesterUiUseCase(
    private val title: Flow<String?>,
    private val catalog: Flow<Catalog?>,
    private val originalPrice: Flow<Money?>,
    private val brand: Flow<ListingBrand?>,
    private val condition: Flow<ListingCondition?>,
    private val listingRepository: ListingRepository,
    private val homeDomain: Domain,
    private val isPriceSuggesterEnabled: Boolean,
) {
    /**
     * Each call builds a new StateFlow. With Lazily, collecting the inputs starts at the first
     * subscriber and lasts for the scope's lifetime, and the state starts as RequirementsNotMet.
     */
    operator fun invoke(scope: CoroutineScope): StateFlow<PriceSuggestionUi> =
        if (isPriceSuggesterEnabled) {
            // combine emits nothing until all five flows have emitted at least once, and brand and
            // condition shrink here to the canonical name and server string that the payload
            // takes.
            combine(title, catalog, originalPrice, brand, condition) { title, catalog, originalPrice, brand, condition ->
                PriceSuggestionInput(
                    title,
                    catalog,
                    originalPrice,
                    brand?.canonicalName,
                    condition?.toServerString(),
                )
            }.flatMapLatest { priceSuggestionInput ->
                flow<PriceSuggestionUi> {
                    priceSuggestionInput.run {
                        // Local copies let the null checks below smart-cast, while brandId and
                        // condition are read from the run receiver.
                        val catalog = priceSuggestionInput.catalog
                        val title = priceSuggestionInput.title
                        val originalPrice = priceSuggestionInput.originalPrice
                        // Brand and condition are optional, and a blank title such as "  " counts
                        // as missing.
                        if (title.isNullOrBlank() || catalog == null || originalPrice == null) {
                            emit(PriceSuggestionUi.RequirementsNotMet)
                        } else {
                            emit(PriceSuggestionUi.Loading)
                            // flatMapLatest cancels this flow when newer input arrives, so this
                            // half-second wait drops requests for input that keeps changing, such
                            // as typing in the title.
                            delay(500)
                            try {
                                val response = listingRepository.getPriceSuggestion(
                                    PriceSuggestionPayload(
                                        title = title,
                                        catalog = CatalogPayload(
                                            catalog.department.id,
                                            catalog.category.id,
                                            catalog.subcategories?.map { it.id },
                                        ),
                                        originalPrice = originalPrice,
                                        brandId = brandId,
                                        condition = condition,
                                    )
                                )
                                // When the response meta has no price range, Success carries a
                                // null range.
                                val stringResArgs = response.meta?.priceRange?.toStringFormat(homeDomain)
                                emit(PriceSuggestionUi.Success(response, stringResArgs))
                            } catch (e: Exception) {
                                emit(
                                    PriceSuggestionUi.Error(e.toDravadorException().toUiErrorData()),
                                )
                            }
                        }
                    }
                }
            }.stateIn(scope, SharingStarted.Lazily, PriceSuggestionUi.RequirementsNotMet)
        } else {
            MutableStateFlow<PriceSuggestionUi>(PriceSuggestionUi.NotEnabled).asStateFlow()
        }

    private class PriceSuggestionInput(
        val title: String?,
        val catalog: Catalog?,
        val originalPrice: Money?,
        val brandId: String?,
        val condition: String?,
    )
}
