/*
 * Dagger factory that builds DeeplinkProcessor from an Environment and a DeeplinkTrie. create()
 * only stores the two providers; get() asks each provider for a value on every call and passes
 * both to newInstance, so every call yields a new processor holding whatever the providers return
 * at that moment.
 */
package com.dravador.deeplink;

import com.dravador.environment.Environment;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeeplinkProcessor_Factory implements Factory<DeeplinkProcessor> {
  private final Provider<Environment> environmentProvider;

  private final Provider<DeeplinkTrie> deeplinkTrieProvider;

  public DeeplinkProcessor_Factory(Provider<Environment> environmentProvider,
      Provider<DeeplinkTrie> deeplinkTrieProvider) {
    this.environmentProvider = environmentProvider;
    this.deeplinkTrieProvider = deeplinkTrieProvider;
  }

  @Override
  public DeeplinkProcessor get() {
    return newInstance(environmentProvider.get(), deeplinkTrieProvider.get());
  }

  public static DeeplinkProcessor_Factory create(Provider<Environment> environmentProvider,
      Provider<DeeplinkTrie> deeplinkTrieProvider) {
    return new DeeplinkProcessor_Factory(environmentProvider, deeplinkTrieProvider);
  }

  public static DeeplinkProcessor newInstance(Environment environment, DeeplinkTrie deeplinkTrie) {
    return new DeeplinkProcessor(environment, deeplinkTrie);
  }
}
