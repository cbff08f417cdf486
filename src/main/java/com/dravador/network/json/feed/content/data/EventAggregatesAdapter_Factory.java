/*
 * Dagger factory for EventAggregatesAdapter: get() builds a new one from its no-argument
 * constructor on every call.
 */
package com.dravador.network.json.feed.content.data;

import dagger.internal.Factory;

public final class EventAggregatesAdapter_Factory implements Factory<EventAggregatesAdapter> {
  @Override
  public EventAggregatesAdapter get() {
    return newInstance();
  }

  public static EventAggregatesAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EventAggregatesAdapter newInstance() {
    return new EventAggregatesAdapter();
  }

  private static final class InstanceHolder {
    private static final EventAggregatesAdapter_Factory INSTANCE = new EventAggregatesAdapter_Factory();
  }
}
