/*
 * Builds a SearchService for Dagger: get resolves the Retrofit provider and passes that instance
 * to ServiceModule.searchService, keeping no result between calls.
 */
package com.dravador.network.di.modules

import com.dravador.network.search.SearchService
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import retrofit2.Retrofit

public class ServiceModule_SearchServiceFactory(
  private val retrofit: Provider<Retrofit>,
) : Factory<SearchService> {
  public override fun `get`(): SearchService = searchService(retrofit.get())

  public companion object {
    // create only stores the provider; no Retrofit is requested until get runs later.
    @JvmStatic
    public fun create(retrofit: Provider<Retrofit>): ServiceModule_SearchServiceFactory =
        ServiceModule_SearchServiceFactory(retrofit)

    @JvmStatic
    public fun searchService(retrofit: Retrofit): SearchService =
        Preconditions.checkNotNull(ServiceModule.searchService(retrofit),
          "Cannot return null from a non-@Nullable @Provides method")
  }
}
