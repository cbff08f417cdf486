/*
 * Adapts PermissionTrackerImpl_Factory to the PermissionTrackerImpl.Factory interface, so callers
 * can invoke it with just a ScreenTracker. create puts one adapter into an InstanceFactory, and
 * that provider always returns the same adapter.
 */
package com.dravador.permission

import com.dravador.tracking.ScreenTracker

import dagger.internal.InstanceFactory

import javax.inject.Provider

public class PermissionTrackerImpl_Factory_Impl(
  private val delegateFactory: PermissionTrackerImpl_Factory
) : PermissionTrackerImpl.Factory {
  /**
   * Hands the call to the wrapped factory, which supplies the Tracker itself.
   */
  public override operator fun invoke(screenTracker: ScreenTracker): PermissionTrackerImpl =
      delegateFactory.get(screenTracker)

  public companion object {
    @JvmStatic
    public fun create(delegateFactory: PermissionTrackerImpl_Factory):
        Provider<PermissionTrackerImpl.Factory> = InstanceFactory.create(PermissionTrackerImpl_Factory_Impl(delegateFactory))
  }
}
