/*
 * Builds a Moshi by resolving two sets of JsonAdapterMarker from their providers on each get() and
 * handing them to DomainModule.moshi.
 */
package com.dravador.local.data.store.di

import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.squareup.moshi.Moshi
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import kotlin.jvm.JvmStatic

public class DomainModule_MoshiFactory(
  private val adapters: Provider<Set<@JvmSuppressWildcards JsonAdapterMarker>>,
  private val commonAdapters: Provider<Set<@JvmSuppressWildcards JsonAdapterMarker>>,
) : Factory<Moshi> {
  /**
   * Both sets have the same type, so only argument position keeps adapters and commonAdapters
   * apart, and swapping them here or in create would hand each set to the other parameter.
   */
  override fun get(): Moshi = moshi(adapters.get(), commonAdapters.get())

  public companion object {
    @JvmStatic
    public fun create(adapters: Provider<Set<@JvmSuppressWildcards JsonAdapterMarker>>,
        commonAdapters: Provider<Set<@JvmSuppressWildcards JsonAdapterMarker>>): DomainModule_MoshiFactory =
        DomainModule_MoshiFactory(adapters, commonAdapters)

    @JvmStatic
    public fun moshi(adapters: Set<@JvmSuppressWildcards JsonAdapterMarker>,
        commonAdapters: Set<@JvmSuppressWildcards JsonAdapterMarker>): Moshi =
        Preconditions.checkNotNull(DomainModule.moshi(adapters, commonAdapters), "Cannot return null from a non-@Nullable @Provides method")
  }
}
