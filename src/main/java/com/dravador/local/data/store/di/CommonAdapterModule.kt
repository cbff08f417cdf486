/*
 * Registers four JSON adapters into the unqualified Set<JsonAdapterMarker> multibinding, which
 * DomainAdapterModule's moshi provider reads as its commonAdapters parameter.
 */
package com.dravador.local.data.store.di

import com.dravador.local.data.store.adapters.ExternalConnectionsWrapperAdapter
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.local.data.store.adapters.common.BigDecimalAdapter
import com.dravador.local.data.store.adapters.common.DurationAdapter
import com.dravador.local.data.store.adapters.common.ZonedDateTimeAdapter

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoSet

@Module
abstract class CommonAdapterModule {

    @Binds @IntoSet
    abstract fun dateTimeAdapter(adapter: ZonedDateTimeAdapter): JsonAdapterMarker

    @Binds @IntoSet
    abstract fun durationAdapter(adapter: DurationAdapter): JsonAdapterMarker

    @Binds @IntoSet
    abstract fun bigDecimalAdapter(adapter: BigDecimalAdapter): JsonAdapterMarker

    @Binds @IntoSet
    abstract fun externalConnectionsAdapter(adapter: ExternalConnectionsWrapperAdapter): JsonAdapterMarker

}
