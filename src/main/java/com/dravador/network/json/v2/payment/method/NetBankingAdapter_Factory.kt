/*
 * Builds NetBankingAdapter instances for dependency injection from five providers. create only
 * stores the providers, so nothing is resolved then; each get() call fetches one value from every
 * provider and passes them, in constructor order, to newInstance.
 */
package com.dravador.network.json.v2.payment.method

import com.dravador.local.data.store.i18n.I18nStore
import com.dravador.network.json.v2.payment.provider.ProviderTypeAdapter
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Holds providers rather than values, so each dependency is looked up again on every get() and
 * follows the scope of its own binding.
 */
class NetBankingAdapter_Factory(
  private val methodTypeAdapter: Provider<MethodTypeAdapter>,
  private val providerTypeAdapter: Provider<ProviderTypeAdapter>,
  private val statusAdapter: Provider<StatusAdapter>,
  private val netBankingMetaAdapter: Provider<NetBankingMetaAdapter>,
  private val i18nStore: Provider<I18nStore>,
) : Factory<NetBankingAdapter> {
  /**
   * Argument order must match the NetBankingAdapter constructor: method type, provider type,
   * status, meta adapter, then I18nStore.
   */
  override fun get(): NetBankingAdapter = newInstance(
      methodTypeAdapter.get(),
      providerTypeAdapter.get(),
      statusAdapter.get(),
      netBankingMetaAdapter.get(),
      i18nStore.get()
  )

  companion object {
    // Static entry point that only wraps the providers; it calls no provider.
    @JvmStatic
    fun create(
      methodTypeAdapter: Provider<MethodTypeAdapter>,
      providerTypeAdapter: Provider<ProviderTypeAdapter>,
      statusAdapter: Provider<StatusAdapter>,
      netBankingMetaAdapter: Provider<NetBankingMetaAdapter>,
      i18nStore: Provider<I18nStore>,
    ): NetBankingAdapter_Factory = NetBankingAdapter_Factory(
        methodTypeAdapter, providerTypeAdapter, statusAdapter, netBankingMetaAdapter, i18nStore
    )

    // Calls the constructor directly with ready values, and is also what get() uses.
    @JvmStatic
    fun newInstance(
      methodTypeAdapter: MethodTypeAdapter,
      providerTypeAdapter: ProviderTypeAdapter,
      statusAdapter: StatusAdapter,
      netBankingMetaAdapter: NetBankingMetaAdapter,
      i18nStore: I18nStore,
    ): NetBankingAdapter = NetBankingAdapter(methodTypeAdapter, providerTypeAdapter, statusAdapter,
        netBankingMetaAdapter, i18nStore)
  }
}
