/*
 * Seven adapters go into the @DomainJsonAdapter set, and the companion provider merges that set
 * with the unqualified common set into one Moshi, registering domain entries first.
 */
package com.dravador.local.data.store.di

import com.dravador.local.data.store.adapters.CountryOfOriginAdapter
import com.dravador.local.data.store.adapters.DomainAdapter
import com.dravador.local.data.store.adapters.DomainMetaAdapter
import com.dravador.local.data.store.adapters.DomainsAdapter
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.local.data.store.adapters.MoneyAdapter
import com.dravador.local.data.store.adapters.PriceAmountRangeAdapter
import com.dravador.local.data.store.adapters.PriceRangeAdapter
import com.squareup.moshi.Moshi

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet

/**
 * Contributes domain adapters to the @DomainJsonAdapter Set<JsonAdapterMarker> multibinding and builds a Moshi from
 * it.
 */
@Module
abstract class DomainAdapterModule {

    /**
     * The qualifier on each contribution keeps these adapters out of the unqualified set that the
     * other modules fill and consume.
     */
    @Binds @IntoSet @DomainJsonAdapter
    abstract fun countryOfOriginAdapter(adapter: CountryOfOriginAdapter): JsonAdapterMarker

    @Binds @IntoSet @DomainJsonAdapter
    abstract fun domainAdapter(adapter: DomainAdapter): JsonAdapterMarker

    @Binds @IntoSet @DomainJsonAdapter
    abstract fun domainMetaAdapter(adapter: DomainMetaAdapter): JsonAdapterMarker

    @Binds @IntoSet @DomainJsonAdapter
    abstract fun domainsAdapter(adapter: DomainsAdapter): JsonAdapterMarker

    @Binds @IntoSet @DomainJsonAdapter
    abstract fun moneyAdapter(adapter: MoneyAdapter): JsonAdapterMarker

    @Binds @IntoSet @DomainJsonAdapter
    abstract fun priceAmountRangeAdapter(adapter: PriceAmountRangeAdapter): JsonAdapterMarker

    @Binds @IntoSet @DomainJsonAdapter
    abstract fun priceRangeAdapter(adapter: PriceRangeAdapter): JsonAdapterMarker

    companion object {
        @Provides @LocalDataScope
        fun moshi(
            @DomainJsonAdapter adapters: Set<JsonAdapterMarker>,
            commonAdapters: Set<JsonAdapterMarker>,
        ): Moshi =
            Moshi.Builder().apply {
                // Moshi consults added adapters in insertion order, so for a type covered by both
                // sets the domain adapter wins over the common one.
                adapters.forEach { adapterFactory ->
                    add(adapterFactory)
                }
                // An empty set just skips its loop; the built-in adapters are still consulted
                // after the added ones.
                commonAdapters.forEach { adapterFactory ->
                    add(adapterFactory)
                }
            }.build()
    }

}
