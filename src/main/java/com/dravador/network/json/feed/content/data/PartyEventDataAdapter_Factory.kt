/*
 * Builds PartyEventDataAdapter instances for Dagger from providers of the five nested adapters it
 * needs: host, cover shot, theme, collection data and event aggregates. create wraps the providers
 * in a factory. get resolves each provider in a fixed order and passes the results to newInstance,
 * the only place the constructor is called.
 */
package com.dravador.network.json.feed.content.data

import com.dravador.network.json.user.CoverShotAdapter
import dagger.internal.Factory
import javax.inject.Provider

public class PartyEventDataAdapter_Factory(
  private val hostAdapter: Provider<HostAdapter>,
  private val coverShotAdapter: Provider<CoverShotAdapter>,
  private val themeAdapter: Provider<ThemeAdapter>,
  private val collectionDataAdapter: Provider<CollectionDataAdapter>,
  private val eventAggregatesAdapter: Provider<EventAggregatesAdapter>,
) : Factory<PartyEventDataAdapter> {
  /**
   * Each call asks every provider again, so how the providers are bound decides whether results
   * share nested adapter instances.
   */
  override fun `get`(): PartyEventDataAdapter = newInstance(hostAdapter.get(),
      coverShotAdapter.get(), themeAdapter.get(), collectionDataAdapter.get(),
      eventAggregatesAdapter.get())

  public companion object {
    @JvmStatic
    public fun create(
      hostAdapter: Provider<HostAdapter>,
      coverShotAdapter: Provider<CoverShotAdapter>,
      themeAdapter: Provider<ThemeAdapter>,
      collectionDataAdapter: Provider<CollectionDataAdapter>,
      eventAggregatesAdapter: Provider<EventAggregatesAdapter>,
    ): PartyEventDataAdapter_Factory = PartyEventDataAdapter_Factory(hostAdapter, coverShotAdapter,
        themeAdapter, collectionDataAdapter, eventAggregatesAdapter)

    @JvmStatic
    public fun newInstance(
      hostAdapter: HostAdapter,
      coverShotAdapter: CoverShotAdapter,
      themeAdapter: ThemeAdapter,
      collectionDataAdapter: CollectionDataAdapter,
      eventAggregatesAdapter: EventAggregatesAdapter,
    ): PartyEventDataAdapter = PartyEventDataAdapter(hostAdapter, coverShotAdapter, themeAdapter,
        collectionDataAdapter, eventAggregatesAdapter)
  }
}
