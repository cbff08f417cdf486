/*
 * Exposes NetworkModule's Moshi EnumJsonAdapter for ProviderTypeJson to Dagger through a stateless
 * singleton.
 */
package com.dravador.network.di.modules

import com.dravador.network.json.v2.payment.provider.ProviderTypeJson
import com.squareup.moshi.adapters.EnumJsonAdapter
import dagger.internal.Factory
import dagger.internal.Preconditions

public object NetworkModule_ProviderTypeAdapterFactory :
    Factory<EnumJsonAdapter<ProviderTypeJson>> {
  override fun `get`(): EnumJsonAdapter<ProviderTypeJson> = providerTypeAdapter()

  @JvmStatic
  public fun create(): NetworkModule_ProviderTypeAdapterFactory = this

  /**
   * This delegates on every call, so each get() returns whatever
   * NetworkModule.providerTypeAdapter() yields, and a null result raises a NullPointerException.
   */
  @JvmStatic
  public fun providerTypeAdapter(): EnumJsonAdapter<ProviderTypeJson> =
      Preconditions.checkNotNull(NetworkModule.providerTypeAdapter(), "Cannot return null from a non-@Nullable @Provides method")
}
