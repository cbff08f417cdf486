/*
 * Dagger provider object for the CardTypeJson enum adapter. get and the static accessor both call
 * NetworkModule.cardTypeAdapter. create returns this object because no dependencies are needed,
 * and each call produces a new adapter.
 */
package com.dravador.network.di.modules

import com.dravador.network.json.v2.payment.method.CardTypeJson
import com.squareup.moshi.adapters.EnumJsonAdapter
import dagger.internal.Factory
import dagger.internal.Preconditions

public object NetworkModule_CardTypeAdapterFactory :
    Factory<EnumJsonAdapter<CardTypeJson>> {
  override fun get(): EnumJsonAdapter<CardTypeJson> = cardTypeAdapter()

  @JvmStatic
  public fun create(): NetworkModule_CardTypeAdapterFactory = this

  /**
   * Fails with an exception if the module returns null.
   */
  @JvmStatic
  public fun cardTypeAdapter(): EnumJsonAdapter<CardTypeJson> =
      Preconditions.checkNotNull(NetworkModule.cardTypeAdapter(),
        "Cannot return null from a non-@Nullable @Provides method")
}
