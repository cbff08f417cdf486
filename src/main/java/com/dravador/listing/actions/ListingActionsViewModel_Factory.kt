/*
 * Builds ListingActionsViewModel from SessionStore and ScreenTracker Providers fixed at creation
 * and a SavedStateHandle given on each call; newInstance calls the constructor directly.
 */
package com.dravador.listing.actions

import androidx.lifecycle.SavedStateHandle
import com.dravador.local.data.store.session.SessionStore
import com.dravador.tracking.ScreenTracker
import javax.inject.Provider
import kotlin.jvm.JvmStatic

public class ListingActionsViewModel_Factory(
  private val sessionStore: Provider<SessionStore>,
  private val screenTracker: Provider<ScreenTracker>,
) {
  public fun get(handle: SavedStateHandle): ListingActionsViewModel = newInstance(sessionStore.get(),
      screenTracker.get(), handle)

  public companion object {
    @JvmStatic
    public fun create(sessionStore: Provider<SessionStore>, screenTracker: Provider<ScreenTracker>):
        ListingActionsViewModel_Factory = ListingActionsViewModel_Factory(sessionStore, screenTracker)

    @JvmStatic
    public fun newInstance(
      sessionStore: SessionStore,
      screenTracker: ScreenTracker,
      handle: SavedStateHandle,
    ): ListingActionsViewModel = ListingActionsViewModel(sessionStore, screenTracker, handle)
  }
}
