/*
 * Dagger factory for DeeplinkTrie, which is built from a map of URL strings to handler providers.
 * get() fetches the map on every call and passes it on unchanged; the map's values stay Provider
 * objects, so no handler is constructed here.
 */
package com.dravador.deeplink;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class DeeplinkTrie_Factory implements Factory<DeeplinkTrie> {
  private final Provider<Map<String, Provider<DeeplinkHandler>>> urlToHandlerMapProvider;

  public DeeplinkTrie_Factory(
      Provider<Map<String, Provider<DeeplinkHandler>>> urlToHandlerMapProvider) {
    this.urlToHandlerMapProvider = urlToHandlerMapProvider;
  }

  @Override
  public DeeplinkTrie get() {
    return newInstance(urlToHandlerMapProvider.get());
  }

  public static DeeplinkTrie_Factory create(
      Provider<Map<String, Provider<DeeplinkHandler>>> urlToHandlerMapProvider) {
    return new DeeplinkTrie_Factory(urlToHandlerMapProvider);
  }

  public static DeeplinkTrie newInstance(
      Map<String, Provider<DeeplinkHandler>> urlToHandlerMap) {
    return new DeeplinkTrie(urlToHandlerMap);
  }
}
