/*
 * Dagger factory for PopularBrandSuggestionAdapter: get() builds a new one from its no-argument constructor on
 * every call.
 */
package com.dravador.network.json.brands;

import dagger.internal.Factory;

public final class PopularBrandSuggestionAdapter_Factory implements Factory<PopularBrandSuggestionAdapter> {
  @Override
  public PopularBrandSuggestionAdapter get() {
    return newInstance();
  }

  public static PopularBrandSuggestionAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PopularBrandSuggestionAdapter newInstance() {
    return new PopularBrandSuggestionAdapter();
  }

  private static final class InstanceHolder {
    private static final PopularBrandSuggestionAdapter_Factory INSTANCE = new PopularBrandSuggestionAdapter_Factory();
  }
}
