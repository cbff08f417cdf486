/*
 * Supplies I18nJsonProvider instances by resolving a Moshi from its provider on each get call and
 * passing it to the constructor through newInstance; create only wraps the provider.
 */
package com.dravador.local.data.store.i18n

import com.squareup.moshi.Moshi
import dagger.internal.Factory
import javax.inject.Provider

public class I18nJsonProvider_Factory(
  private val moshi: Provider<Moshi>,
) : Factory<I18nJsonProvider> {
  public override fun `get`(): I18nJsonProvider = newInstance(moshi.get())

  public companion object {
    @JvmStatic
    public fun create(moshi: Provider<Moshi>): I18nJsonProvider_Factory = I18nJsonProvider_Factory(moshi)

    @JvmStatic
    public fun newInstance(moshi: Moshi): I18nJsonProvider = I18nJsonProvider(moshi)
  }
}
