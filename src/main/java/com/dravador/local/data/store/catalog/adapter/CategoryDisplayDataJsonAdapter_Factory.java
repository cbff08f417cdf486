/*
 * Dagger factory for CategoryDisplayDataJsonAdapter: get() builds a new one from the current
 * values of its providers on every call.
 */
package com.dravador.local.data.store.catalog.adapter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Turns a provider of CategoryDisplayJsonAdapter into new CategoryDisplayDataJsonAdapter
 * instances. The factory caches nothing, so any sharing of the inner adapter comes from the
 * provider.
 */
public final class CategoryDisplayDataJsonAdapter_Factory implements Factory<CategoryDisplayDataJsonAdapter> {
  private final Provider<CategoryDisplayJsonAdapter> categoryDisplayJsonAdapterProvider;

  public CategoryDisplayDataJsonAdapter_Factory(Provider<CategoryDisplayJsonAdapter> categoryDisplayJsonAdapterProvider) {
    this.categoryDisplayJsonAdapterProvider = categoryDisplayJsonAdapterProvider;
  }

  @Override
  public CategoryDisplayDataJsonAdapter get() {
    // The provider is called on every get(), so a failure there surfaces here and no adapter is
    // made.
    return newInstance(categoryDisplayJsonAdapterProvider.get());
  }

  /**
   * Returns a new factory on each call, so no factory instance is shared between callers.
   */
  public static CategoryDisplayDataJsonAdapter_Factory create(Provider<CategoryDisplayJsonAdapter> categoryDisplayJsonAdapterProvider) {
    return new CategoryDisplayDataJsonAdapter_Factory(categoryDisplayJsonAdapterProvider);
  }

  public static CategoryDisplayDataJsonAdapter newInstance(CategoryDisplayJsonAdapter categoryDisplayJsonAdapter) {
    return new CategoryDisplayDataJsonAdapter(categoryDisplayJsonAdapter);
  }
}
