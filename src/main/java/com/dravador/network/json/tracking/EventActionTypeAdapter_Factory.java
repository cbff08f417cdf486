/*
 * Dagger factory for EventActionTypeAdapter: get() builds a new one from its no-argument
 * constructor on every call.
 */
package com.dravador.network.json.tracking;

import dagger.internal.Factory;

public final class EventActionTypeAdapter_Factory implements Factory<EventActionTypeAdapter> {
  @Override
  public EventActionTypeAdapter get() {
    return newInstance();
  }

  public static EventActionTypeAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EventActionTypeAdapter newInstance() {
    return new EventActionTypeAdapter();
  }

  private static final class InstanceHolder {
    private static final EventActionTypeAdapter_Factory INSTANCE = new EventActionTypeAdapter_Factory();
  }
}
