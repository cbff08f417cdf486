/*
 * Dagger factory for CategoryDisplayJsonAdapter: get() builds a new one from the current values of
 * its providers on every call.
 */
package com.dravador.local.data.store.catalog.adapter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new CategoryDisplayJsonAdapter on each get() from a provider of
 * CategoryDisplayOrderJsonAdapter.
 */
public final class CategoryDisplayJsonAdapter_Factory implements Factory<CategoryDisplayJsonAdapter> {
  /**
   * Final and set once in the constructor. It is read on every get() rather than at construction.
   */
  private final Provider<CategoryDisplayOrderJsonAdapter> categoryDisplayOrderAdapterProvider;

  public CategoryDisplayJsonAdapter_Factory(Provider<CategoryDisplayOrderJsonAdapter> categoryDisplayOrderAdapterProvider) {
    this.categoryDisplayOrderAdapterProvider = categoryDisplayOrderAdapterProvider;
  }

  @Override
  public CategoryDisplayJsonAdapter get() {
    // Whether the order adapter is new or shared on each call depends on the provider passed to
    // create(), not on this factory.
    return newInstance(categoryDisplayOrderAdapterProvider.get());
  }

  public static CategoryDisplayJsonAdapter_Factory create(Provider<CategoryDisplayOrderJsonAdapter> categoryDisplayOrderAdapterProvider) {
    return new CategoryDisplayJsonAdapter_Factory(categoryDisplayOrderAdapterProvider);
  }

  /**
   * Static path for callers that already hold the order adapter, which is passed straight to the
   * constructor.
   */
  public static CategoryDisplayJsonAdapter newInstance(CategoryDisplayOrderJsonAdapter categoryDisplayOrderAdapter) {
    return new CategoryDisplayJsonAdapter(categoryDisplayOrderAdapter);
  }
}
