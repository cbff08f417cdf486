/*
 * Eight adapters are bound without a qualifier into the Set<JsonAdapterMarker> multibinding, and
 * the companion provider builds a Moshi by registering each element of both set parameters in
 * turn.
 */
package com.dravador.local.data.store.di

import com.dravador.local.data.store.adapters.AddressFieldAdapter
import com.dravador.local.data.store.adapters.AddressLabelsAdapter
import com.dravador.local.data.store.adapters.CountryAdapter
import com.dravador.local.data.store.adapters.I18nAdapter
import com.dravador.local.data.store.adapters.I18nCurrencyAdapter
import com.dravador.local.data.store.adapters.I18nMetaAdapter
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.local.data.store.adapters.PaymentCcLabelsAdapter
import com.dravador.local.data.store.adapters.StateAdapter
import com.squareup.moshi.Moshi

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet

@Module
abstract class I18nAdapterModule {

    @Binds @IntoSet
    abstract fun addressLabelAdapter(adapter: AddressLabelsAdapter): JsonAdapterMarker

    @Binds @IntoSet
    abstract fun countryAdapter(adapter: CountryAdapter): JsonAdapterMarker

    @Binds @IntoSet
    abstract fun currencyAdapter(adapterI18n: I18nCurrencyAdapter): JsonAdapterMarker

    @Binds @IntoSet
    abstract fun i18nAdapter(adapter: I18nAdapter): JsonAdapterMarker

    @Binds @IntoSet
    abstract fun i18nMetaAdapter(adapter: I18nMetaAdapter): JsonAdapterMarker

    @Binds @IntoSet
    abstract fun paymentCcLabelsAdapter(adapter: PaymentCcLabelsAdapter): JsonAdapterMarker

    @Binds @IntoSet
    abstract fun shippingAddressFieldAdapter(adapter: AddressFieldAdapter): JsonAdapterMarker

    @Binds @IntoSet
    abstract fun stateAdapter(adapter: StateAdapter): JsonAdapterMarker

    /**
     * Kept in the companion because the abstract module has no instance; Dagger calls it like a
     * static method.
     */
    companion object {
        @Provides @LocalDataScope
        fun moshi(
            adapters: Set<JsonAdapterMarker>,
            commonAdapters: Set<JsonAdapterMarker>,
        ): Moshi =
            Moshi.Builder().apply {
                // Builder registrations are consulted in insertion order, so this loop's elements
                // take precedence over the commonAdapters loop's for the same type.
                adapters.forEach { adapterFactory ->
                    add(adapterFactory)
                }
                // With no elements the loop adds nothing and Moshi falls back to its built-in
                // adapters.
                commonAdapters.forEach { adapterFactory ->
                    add(adapterFactory)
                }
            }.build()
    }

}
