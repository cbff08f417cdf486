/*
 * Builds FeatureTwoViewModel from a ScreenTracker Provider that is fixed at creation and a
 * SavedStateHandle given on each call. get asks the provider for a tracker on every call and hands
 * both values to newInstance, which calls the constructor directly.
 */
package com.dravador.feature.two

import androidx.lifecycle.SavedStateHandle
import com.dravador.tracking.ScreenTracker
import javax.inject.Provider
import kotlin.jvm.JvmStatic

public class FeatureTwoViewModel_Factory(
  private val screenTracker: Provider<ScreenTracker>,
) {
  public fun get(handle: SavedStateHandle): FeatureTwoViewModel = newInstance(screenTracker.get(),
      handle)

  public companion object {
    @JvmStatic
    public fun create(screenTracker: Provider<ScreenTracker>): FeatureTwoViewModel_Factory =
        FeatureTwoViewModel_Factory(screenTracker)

    @JvmStatic
    public fun newInstance(screenTracker: ScreenTracker, handle: SavedStateHandle):
        FeatureTwoViewModel = FeatureTwoViewModel(screenTracker, handle)
  }
}
