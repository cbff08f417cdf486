/*
 * Builds a PermissionTrackerImpl from two parts: a Tracker taken from an injected provider, and a
 * ScreenTracker the caller passes in. create wraps the provider once, then get pairs the two for
 * each request.
 */
package com.dravador.permission

import com.dravador.tracking.ScreenTracker
import com.dravador.tracking.Tracker

import javax.inject.Provider

public class PermissionTrackerImpl_Factory(
  private val tracker: Provider<Tracker>
) {
  /**
   * The provider is asked again on every call, so each new tracker uses whatever Tracker the
   * provider returns at that moment.
   */
  public fun `get`(screenTracker: ScreenTracker): PermissionTrackerImpl =
      newInstance(tracker.`get`(), screenTracker)

  public companion object {
    @JvmStatic
    public fun create(tracker: Provider<Tracker>): PermissionTrackerImpl_Factory =
        PermissionTrackerImpl_Factory(tracker)

    @JvmStatic
    public fun newInstance(tracker: Tracker, screenTracker: ScreenTracker): PermissionTrackerImpl =
        PermissionTrackerImpl(tracker, screenTracker)
  }
}
