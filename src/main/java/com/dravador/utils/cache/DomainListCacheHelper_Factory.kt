/*
 * Supplies DomainListCacheHelper instances for dependency injection: get resolves the DomainsStore
 * from its provider and passes it to the constructor through newInstance.
 */
package com.dravador.utils.cache

import com.dravador.local.data.store.domains.DomainsStore
import dagger.internal.Factory
import javax.inject.Provider

public class DomainListCacheHelper_Factory(
  private val domainsStore: Provider<DomainsStore>,
) : Factory<DomainListCacheHelper> {
  public override fun `get`(): DomainListCacheHelper = newInstance(domainsStore.get())

  public companion object {
    @JvmStatic
    public fun create(domainsStore: Provider<DomainsStore>): DomainListCacheHelper_Factory = DomainListCacheHelper_Factory(domainsStore)

    @JvmStatic
    public fun newInstance(domainsStore: DomainsStore): DomainListCacheHelper = DomainListCacheHelper(domainsStore)
  }
}
