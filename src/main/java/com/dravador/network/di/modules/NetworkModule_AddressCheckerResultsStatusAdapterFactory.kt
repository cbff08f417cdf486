/*
 * Dagger provider object for the AddressCheckerResultStatusJson enum adapter. Both get and the
 * static accessor delegate to NetworkModule.addressCheckerResultsStatusAdapter. Because the
 * provider holds no dependencies, create returns the object itself, and nothing is cached between
 * calls.
 */
package com.dravador.network.di.modules

import com.dravador.network.json.address.AddressCheckerResultStatusJson
import com.squareup.moshi.adapters.EnumJsonAdapter
import dagger.internal.Factory
import dagger.internal.Preconditions

public object NetworkModule_AddressCheckerResultsStatusAdapterFactory :
    Factory<EnumJsonAdapter<AddressCheckerResultStatusJson>> {
  override fun get(): EnumJsonAdapter<AddressCheckerResultStatusJson> =
      addressCheckerResultsStatusAdapter()

  @JvmStatic
  public fun create(): NetworkModule_AddressCheckerResultsStatusAdapterFactory = this

  /**
   * checkNotNull turns a null result into an exception carrying the message shown, because the
   * binding is declared non-nullable.
   */
  @JvmStatic
  public fun addressCheckerResultsStatusAdapter(): EnumJsonAdapter<AddressCheckerResultStatusJson>
      = Preconditions.checkNotNull(NetworkModule.addressCheckerResultsStatusAdapter(),
        "Cannot return null from a non-@Nullable @Provides method")
}
