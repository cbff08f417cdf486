/*
 * Dagger provider object for the OfferFlowTypeJson enum adapter. get and the static accessor both call
 * NetworkModule.offerFlowTypeAdapter. create returns this object because no dependencies are needed.
 */
package com.dravador.network.di.modules

import com.dravador.network.json.v2.offer.OfferFlowTypeJson
import com.squareup.moshi.adapters.EnumJsonAdapter
import dagger.internal.Factory
import dagger.internal.Preconditions

public object NetworkModule_OfferFlowTypeAdapterFactory :
    Factory<EnumJsonAdapter<OfferFlowTypeJson>> {
  override fun get(): EnumJsonAdapter<OfferFlowTypeJson> = offerFlowTypeAdapter()

  @JvmStatic
  public fun create(): NetworkModule_OfferFlowTypeAdapterFactory = this

  @JvmStatic
  public fun offerFlowTypeAdapter(): EnumJsonAdapter<OfferFlowTypeJson> =
      Preconditions.checkNotNull(NetworkModule.offerFlowTypeAdapter(),
        "Cannot return null from a non-@Nullable @Provides method")
}
