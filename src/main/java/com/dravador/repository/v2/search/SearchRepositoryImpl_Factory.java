/*
 * Dagger factory for SearchRepositoryImpl: get() builds a new one from the current values of its
 * providers on every call.
 */
package com.dravador.repository.v2.search;

import com.dravador.network.search.SearchService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchRepositoryImpl_Factory implements Factory<SearchRepositoryImpl> {
  private final Provider<SearchService> searchServiceProvider;

  public SearchRepositoryImpl_Factory(Provider<SearchService> searchServiceProvider) {
    this.searchServiceProvider = searchServiceProvider;
  }

  @Override
  public SearchRepositoryImpl get() {
    return newInstance(searchServiceProvider.get());
  }

  public static SearchRepositoryImpl_Factory create(Provider<SearchService> searchServiceProvider) {
    return new SearchRepositoryImpl_Factory(searchServiceProvider);
  }

  public static SearchRepositoryImpl newInstance(SearchService searchService) {
    return new SearchRepositoryImpl(searchService);
  }
}
