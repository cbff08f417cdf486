/*
 * Builds UpiAdapter instances for dependency injection from five providers: a method type adapter,
 * a provider type adapter, a status adapter, a UPI meta adapter and an I18nStore. The companion's
 * create wraps the providers, and each get() call resolves all five and passes them to
 * newInstance, which calls the UpiAdapter constructor. Whether those dependencies are shared
 * between UpiAdapter instances depends on how the providers are scoped, not on this factory.
 */
package com.dravador.network.json.v2.payment.method

import com.dravador.local.data.store.i18n.I18nStore
import com.dravador.network.json.v2.payment.provider.ProviderTypeAdapter
import dagger.internal.Factory
import javax.inject.Provider

@Suppress(
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
)
public class UpiAdapter_Factory(
  private val methodTypeAdapter: Provider<MethodTypeAdapter>,
  private val providerTypeAdapter: Provider<ProviderTypeAdapter>,
  private val statusAdapter: Provider<StatusAdapter>,
  private val upiMetaAdapter: Provider<UpiMetaAdapter>,
  private val i18nStore: Provider<I18nStore>
) : Factory<UpiAdapter> {
  /**
   * Resolves every provider on each call and builds a new UpiAdapter, so this factory never caches
   * the result.
   */
  override fun `get`(): UpiAdapter = newInstance(methodTypeAdapter.get(), providerTypeAdapter.get(),
      statusAdapter.get(), upiMetaAdapter.get(), i18nStore.get())

  public companion object {
    @JvmStatic
    public fun create(
      methodTypeAdapter: Provider<MethodTypeAdapter>,
      providerTypeAdapter: Provider<ProviderTypeAdapter>,
      statusAdapter: Provider<StatusAdapter>,
      upiMetaAdapter: Provider<UpiMetaAdapter>,
      i18nStore: Provider<I18nStore>
    ): UpiAdapter_Factory = UpiAdapter_Factory(methodTypeAdapter, providerTypeAdapter,
        statusAdapter, upiMetaAdapter, i18nStore)

    // Takes dependencies that are already resolved, so code that holds the instances can build an
    // adapter without going through providers.
    @JvmStatic
    public fun newInstance(
      methodTypeAdapter: MethodTypeAdapter,
      providerTypeAdapter: ProviderTypeAdapter,
      statusAdapter: StatusAdapter,
      upiMetaAdapter: UpiMetaAdapter,
      i18nStore: I18nStore
    ): UpiAdapter = UpiAdapter(methodTypeAdapter, providerTypeAdapter, statusAdapter,
        upiMetaAdapter, i18nStore)
  }
}
