/*
 * Dagger factory that hands out one shared factory instance via create() and builds a new
 * ActionManager with its no-argument constructor on every get() call.
 */
package com.dravador.utils;

import dagger.internal.Factory;

public final class ActionManager_Factory implements Factory<ActionManager> {
  @Override
  public ActionManager get() {
    return newInstance();
  }

  public static ActionManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ActionManager newInstance() {
    return new ActionManager();
  }

  private static final class InstanceHolder {
    private static final ActionManager_Factory INSTANCE = new ActionManager_Factory();
  }
}
