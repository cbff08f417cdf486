/*
 * Builds SearchResultAdapter objects for Dagger from four collaborating adapters: listing
 * summaries, next-page id info, guided search filters and user search data. The constructor and
 * create only store the four providers, so nothing is resolved until get runs. get then asks each
 * provider for its adapter and passes the four to newInstance in the order the SearchResultAdapter
 * constructor expects.
 */
package com.dravador.network.json.search;

import com.dravador.network.json.listing.summary.ListingSummaryAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchResultAdapter_Factory implements Factory<SearchResultAdapter> {
  private final Provider<ListingSummaryAdapter> listingSummaryAdapterProvider;

  private final Provider<NextPageIdInfoAdapter> nextPageIdInfoAdapterProvider;

  private final Provider<GuidedSearchFiltersDataAdapter> guidedSearchFiltersDataAdapterProvider;

  private final Provider<UserSearchDataAdapter> userSearchDataAdapterProvider;

  public SearchResultAdapter_Factory(
      Provider<ListingSummaryAdapter> listingSummaryAdapterProvider,
      Provider<NextPageIdInfoAdapter> nextPageIdInfoAdapterProvider,
      Provider<GuidedSearchFiltersDataAdapter> guidedSearchFiltersDataAdapterProvider,
      Provider<UserSearchDataAdapter> userSearchDataAdapterProvider) {
    this.listingSummaryAdapterProvider = listingSummaryAdapterProvider;
    this.nextPageIdInfoAdapterProvider = nextPageIdInfoAdapterProvider;
    this.guidedSearchFiltersDataAdapterProvider = guidedSearchFiltersDataAdapterProvider;
    this.userSearchDataAdapterProvider = userSearchDataAdapterProvider;
  }

  @Override
  public SearchResultAdapter get() {
    // Arguments go in the same fixed order as the constructor parameters. All four are distinct
    // types, so a mismatch would fail to compile rather than swap them silently.
    return newInstance(
        listingSummaryAdapterProvider.get(),
        nextPageIdInfoAdapterProvider.get(),
        guidedSearchFiltersDataAdapterProvider.get(),
        userSearchDataAdapterProvider.get());
  }

  /**
   * Returns a new factory on each call, holding the four providers as given.
   */
  public static SearchResultAdapter_Factory create(
      Provider<ListingSummaryAdapter> listingSummaryAdapterProvider,
      Provider<NextPageIdInfoAdapter> nextPageIdInfoAdapterProvider,
      Provider<GuidedSearchFiltersDataAdapter> guidedSearchFiltersDataAdapterProvider,
      Provider<UserSearchDataAdapter> userSearchDataAdapterProvider) {
    return new SearchResultAdapter_Factory(
        listingSummaryAdapterProvider,
        nextPageIdInfoAdapterProvider,
        guidedSearchFiltersDataAdapterProvider,
        userSearchDataAdapterProvider);
  }

  /**
   * Callers that already hold the four adapters can use newInstance directly and skip the
   * providers.
   */
  public static SearchResultAdapter newInstance(ListingSummaryAdapter listingSummaryAdapter,
      NextPageIdInfoAdapter nextPageIdInfoAdapter,
      GuidedSearchFiltersDataAdapter guidedSearchFiltersDataAdapter,
      UserSearchDataAdapter userSearchDataAdapter) {
    return new SearchResultAdapter(
        listingSummaryAdapter,
        nextPageIdInfoAdapter,
        guidedSearchFiltersDataAdapter,
        userSearchDataAdapter);
  }
}
