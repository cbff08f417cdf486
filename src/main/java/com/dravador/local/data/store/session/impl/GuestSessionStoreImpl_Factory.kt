/*
 * Dagger factory for GuestSessionStoreImpl that holds one provider for each constructor argument:
 * the visitor feature store, the domains store and the default domain string. get resolves all
 * three providers and hands them to newInstance. The companion's create and newInstance give
 * generated component code static entry points.
 */
package com.dravador.local.data.store.session.impl

import com.dravador.local.data.store.domains.DomainsStore
import com.dravador.local.data.store.feature.visitor.VisitorFeatureStore
import dagger.internal.Factory
import javax.inject.Provider
import kotlin.jvm.JvmStatic

public class GuestSessionStoreImpl_Factory(
  private val visitorFeatureStore: Provider<VisitorFeatureStore>,
  private val domainsStore: Provider<DomainsStore>,
  private val defaultDomain: Provider<String>,
) : Factory<GuestSessionStoreImpl> {
  /**
   * The providers are resolved in constructor order on every call, so each call yields a new
   * instance.
   */
  public override fun `get`(): GuestSessionStoreImpl = newInstance(visitorFeatureStore.get(),
      domainsStore.get(), defaultDomain.get())

  public companion object {
    @JvmStatic
    public fun create(
      visitorFeatureStore: Provider<VisitorFeatureStore>,
      domainsStore: Provider<DomainsStore>,
      defaultDomain: Provider<String>,
    ): GuestSessionStoreImpl_Factory = GuestSessionStoreImpl_Factory(visitorFeatureStore,
        domainsStore, defaultDomain)

    @JvmStatic
    public fun newInstance(
      visitorFeatureStore: VisitorFeatureStore,
      domainsStore: DomainsStore,
      defaultDomain: String,
    ): GuestSessionStoreImpl = GuestSessionStoreImpl(visitorFeatureStore, domainsStore,
        defaultDomain)
  }
}
