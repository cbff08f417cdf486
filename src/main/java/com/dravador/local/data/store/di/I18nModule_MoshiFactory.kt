/*
 * Builds the Moshi instance for the i18n stores from two sets of JsonAdapterMarker, both read from
 * providers when get runs. The static moshi passes the sets to I18nModule.moshi and rejects a null
 * result, while create pairs the two providers in a new factory.
 */
package com.dravador.local.data.store.di

import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.squareup.moshi.Moshi
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import kotlin.jvm.JvmStatic

class I18nModule_MoshiFactory(
    private val adapters: Provider<Set<JsonAdapterMarker>>,
    private val commonAdapters: Provider<Set<JsonAdapterMarker>>
) : Factory<Moshi> {
  /**
   * Argument order matters because both sets share one type: adapters goes first and
   * commonAdapters second, as I18nModule.moshi expects.
   */
  override fun get(): Moshi = moshi(adapters.get(), commonAdapters.get())

  companion object {
    @JvmStatic
    fun create(adapters: Provider<Set<JsonAdapterMarker>>,
        commonAdapters: Provider<Set<JsonAdapterMarker>>): I18nModule_MoshiFactory =
        I18nModule_MoshiFactory(adapters, commonAdapters)

    @JvmStatic
    fun moshi(adapters: Set<JsonAdapterMarker>, commonAdapters: Set<JsonAdapterMarker>): Moshi =
        Preconditions.checkNotNull(I18nModule.moshi(adapters, commonAdapters), "Cannot return null from a non-@Nullable @Provides method")
  }
}
