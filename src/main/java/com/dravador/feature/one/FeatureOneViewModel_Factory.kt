/*
 * Builds FeatureOneViewModel for Dagger: get asks the provider for a ScreenTracker on every call
 * and passes it to newInstance, so each call returns a new view model.
 */
package com.dravador.feature.one

import com.dravador.tracking.ScreenTracker

import dagger.internal.Factory

import javax.inject.Provider

class FeatureOneViewModel_Factory(
  private val screenTracker: Provider<ScreenTracker>,
) : Factory<FeatureOneViewModel> {
  override fun get(): FeatureOneViewModel = newInstance(screenTracker.get())

  companion object {
    @JvmStatic
    fun create(screenTracker: Provider<ScreenTracker>): FeatureOneViewModel_Factory =
        FeatureOneViewModel_Factory(screenTracker)

    @JvmStatic
    fun newInstance(screenTracker: ScreenTracker): FeatureOneViewModel =
        FeatureOneViewModel(screenTracker)
  }
}
