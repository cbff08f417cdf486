/*
 * Dagger factory for SearchRepositoryImpl: get() builds a new one from the current values of its
 * providers on every call.
 */
package com.dravador.repository.v2.search;

import com.dravador.network.search.SearchService;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Both providers are read on every get(), so each repository gets the service and Moshi values
 * current at that moment.
 */
public final class SearchRepositoryImpl_Factory implements Factory<SearchRepositoryImpl> {
  private final Provider<SearchService> searchServiceProvider;

  /**
   * The Moshi instance becomes the repository's second constructor argument.
   */
  private final Provider<Moshi> moshiProvider;

  public SearchRepositoryImpl_Factory(Provider<SearchService> searchServiceProvider, Provider<Moshi> moshiProvider) {
    this.searchServiceProvider = searchServiceProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public SearchRepositoryImpl get() {
    // The search service is fetched before Moshi; if either provider throws, no repository is
    // built.
    return newInstance(searchServiceProvider.get(), moshiProvider.get());
  }

  /**
   * Each call wraps the two providers in a new factory.
   */
  public static SearchRepositoryImpl_Factory create(Provider<SearchService> searchServiceProvider, Provider<Moshi> moshiProvider) {
    return new SearchRepositoryImpl_Factory(searchServiceProvider, moshiProvider);
  }

  /**
   * For callers that already hold both objects: they go straight to the constructor, service
   * first.
   */
  public static SearchRepositoryImpl newInstance(SearchService searchService, Moshi moshi) {
    return new SearchRepositoryImpl(searchService, moshi);
  }
}
