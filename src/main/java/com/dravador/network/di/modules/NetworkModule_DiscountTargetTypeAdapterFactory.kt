/*
 * Dagger provider object for the DiscountTargetTypeJson enum adapter. get and the static accessor both call
 * NetworkModule.discountTargetTypeAdapter. create returns this object because no dependencies are needed.
 */
package com.dravador.network.di.modules

import com.dravador.network.json.v2.checkout.DiscountTargetTypeJson
import com.squareup.moshi.adapters.EnumJsonAdapter
import dagger.internal.Factory
import dagger.internal.Preconditions

public object NetworkModule_DiscountTargetTypeAdapterFactory :
    Factory<EnumJsonAdapter<DiscountTargetTypeJson>> {
  override fun get(): EnumJsonAdapter<DiscountTargetTypeJson> = discountTargetTypeAdapter()

  @JvmStatic
  public fun create(): NetworkModule_DiscountTargetTypeAdapterFactory = this

  @JvmStatic
  public fun discountTargetTypeAdapter(): EnumJsonAdapter<DiscountTargetTypeJson> =
      Preconditions.checkNotNull(NetworkModule.discountTargetTypeAdapter(),
        "Cannot return null from a non-@Nullable @Provides method")
}
