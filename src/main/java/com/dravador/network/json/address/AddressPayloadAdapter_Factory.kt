/*
 * Dagger factory for AddressPayloadAdapter. create wraps an I18nStore provider. Each get() pulls a
 * store from that provider and passes it to newInstance, which calls the constructor directly.
 */
package com.dravador.network.json.address

import com.dravador.local.data.store.i18n.I18nStore
import dagger.internal.Factory
import javax.inject.Provider

public class AddressPayloadAdapter_Factory(
  private val i18nStore: Provider<I18nStore>,
) : Factory<AddressPayloadAdapter> {
  public override fun `get`(): AddressPayloadAdapter = newInstance(
      i18nStore = i18nStore.get(),
  )

  public companion object {
    @JvmStatic
    public fun create(i18nStore: Provider<I18nStore>): AddressPayloadAdapter_Factory =
        AddressPayloadAdapter_Factory(i18nStore)

    @JvmStatic
    public fun newInstance(i18nStore: I18nStore): AddressPayloadAdapter =
        AddressPayloadAdapter(i18nStore)
  }
}
