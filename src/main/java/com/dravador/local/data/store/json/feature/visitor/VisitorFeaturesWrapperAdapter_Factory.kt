/*
 * Dagger factory for VisitorFeaturesWrapperAdapter.
 */
package com.dravador.local.data.store.json.feature.visitor

import dagger.internal.Factory
import javax.inject.Provider
import kotlin.jvm.JvmStatic

class VisitorFeaturesWrapperAdapter_Factory(
  private val featuresAdapter: Provider<VisitorFeaturesAdapter>
) : Factory<VisitorFeaturesWrapperAdapter> {
  /**
   * Each call asks the provider for a VisitorFeaturesAdapter and builds a new wrapper adapter from
   * it.
   */
  override fun get(): VisitorFeaturesWrapperAdapter = newInstance(featuresAdapter.get())

  companion object {
    @JvmStatic
    fun create(featuresAdapter: Provider<VisitorFeaturesAdapter>):
        VisitorFeaturesWrapperAdapter_Factory = VisitorFeaturesWrapperAdapter_Factory(featuresAdapter)

    // Builds the adapter directly from an already-resolved dependency, with no provider involved.
    @JvmStatic
    fun newInstance(featuresAdapter: VisitorFeaturesAdapter): VisitorFeaturesWrapperAdapter =
        VisitorFeaturesWrapperAdapter(featuresAdapter)
  }
}
