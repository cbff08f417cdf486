/*
 * Supplies EventDetailAdapter to Dagger. create stores a provider of ElementTypeAdapter, and get
 * reads it on each call and passes it to newInstance, which calls the constructor. This factory
 * itself caches nothing; any single-instance behaviour comes from the component.
 */
package com.dravador.network.json.tracking

import dagger.internal.Factory
import javax.inject.Provider

public class EventDetailAdapter_Factory(
  private val elementTypeAdapter: Provider<ElementTypeAdapter>,
) : Factory<EventDetailAdapter> {
  override fun `get`(): EventDetailAdapter = newInstance(elementTypeAdapter.get())

  public companion object {
    @JvmStatic
    public fun create(elementTypeAdapter: Provider<ElementTypeAdapter>): EventDetailAdapter_Factory
        = EventDetailAdapter_Factory(elementTypeAdapter)

    @JvmStatic
    public fun newInstance(elementTypeAdapter: ElementTypeAdapter): EventDetailAdapter =
        EventDetailAdapter(elementTypeAdapter)
  }
}
