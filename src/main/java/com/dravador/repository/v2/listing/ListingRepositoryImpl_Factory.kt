/*
 * Supplies ListingRepositoryImpl to Dagger. The factory holds one Provider for each of the four
 * constructor dependencies. On every get(), it resolves those providers and builds a new instance
 * through newInstance. create wraps the providers into a factory, while newInstance builds
 * straight from instances that are already resolved. Both are @JvmStatic, so Java code can call
 * them without the companion. Because get() creates a fresh object on every call, any
 * single-instance behaviour has to come from whatever holds this factory.
 */
package com.dravador.repository.v2.listing

import android.content.ContentResolver
import com.dravador.network.listing.ListingCreationService
import com.dravador.network.listing.ListingService
import com.dravador.network.listing.ListingServiceV2
import dagger.internal.Factory
import javax.inject.Provider

public class ListingRepositoryImpl_Factory(
  private val listingCreationService: Provider<ListingCreationService>,
  private val listingService: Provider<ListingService>,
  private val listingServiceV2: Provider<ListingServiceV2>,
  private val contentResolver: Provider<ContentResolver>,
) : Factory<ListingRepositoryImpl> {
  /**
   * Each Provider.get() is called again on every get(), so the dependencies are looked up at that
   * time and not when the factory is built.
   */
  override fun `get`(): ListingRepositoryImpl = newInstance(listingCreationService.get(),
      listingService.get(), listingServiceV2.get(), contentResolver.get())

  public companion object {
    @JvmStatic
    public fun create(
      listingCreationService: Provider<ListingCreationService>,
      listingService: Provider<ListingService>,
      listingServiceV2: Provider<ListingServiceV2>,
      contentResolver: Provider<ContentResolver>,
    ): ListingRepositoryImpl_Factory = ListingRepositoryImpl_Factory(listingCreationService,
        listingService, listingServiceV2, contentResolver)

    @JvmStatic
    public fun newInstance(
      listingCreationService: ListingCreationService,
      listingService: ListingService,
      listingServiceV2: ListingServiceV2,
      contentResolver: ContentResolver,
    ): ListingRepositoryImpl = ListingRepositoryImpl(listingCreationService, listingService,
        listingServiceV2, contentResolver)
  }
}
