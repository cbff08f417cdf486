/*
 * Dagger factory for EventAdapter: get() builds a new one from the current values of its providers
 * on every call.
 */
package com.dravador.network.json.tracking;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The factory keeps providers, not adapters, so every get() asks them again. Whether that yields a
 * shared or a new dependency is up to the binding behind each provider.
 */
public final class EventAdapter_Factory implements Factory<EventAdapter> {
  private final Provider<EventDetailAdapter> eventDetailAdapterProvider;

  private final Provider<EventActionTypeAdapter> eventActionTypeAdapterProvider;

  public EventAdapter_Factory(Provider<EventDetailAdapter> eventDetailAdapterProvider, Provider<EventActionTypeAdapter> eventActionTypeAdapterProvider) {
    this.eventDetailAdapterProvider = eventDetailAdapterProvider;
    this.eventActionTypeAdapterProvider = eventActionTypeAdapterProvider;
  }

  @Override
  public EventAdapter get() {
    // The detail provider is asked before the action-type provider, in the order of the
    // EventAdapter constructor.
    return newInstance(eventDetailAdapterProvider.get(), eventActionTypeAdapterProvider.get());
  }

  /**
   * Unlike the factories with no dependencies, which keep one held instance, this returns a new
   * factory on each call.
   */
  public static EventAdapter_Factory create(Provider<EventDetailAdapter> eventDetailAdapterProvider, Provider<EventActionTypeAdapter> eventActionTypeAdapterProvider) {
    return new EventAdapter_Factory(eventDetailAdapterProvider, eventActionTypeAdapterProvider);
  }

  public static EventAdapter newInstance(EventDetailAdapter eventDetailAdapter, EventActionTypeAdapter eventActionTypeAdapter) {
    return new EventAdapter(eventDetailAdapter, eventActionTypeAdapter);
  }
}
