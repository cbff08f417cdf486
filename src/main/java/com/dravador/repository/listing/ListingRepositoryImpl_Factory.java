/*
 * Turns five injected providers into a ListingRepositoryImpl each time get() is called. The
 * factory keeps the providers rather than their values, so every get() reads each one afresh and
 * hands the results to newInstance, which calls the constructor. No instance is cached here.
 * create and the public constructor build the same factory.
 */
package com.dravador.repository.listing;

import android.content.ContentResolver;

import com.google.gson.Gson;
import com.dravador.db.listing.video.dao.ListingVideoDao;
import com.dravador.http.api.v3.service.ListingService;
import com.dravador.http.api.v3.service.UploadService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies ListingRepositoryImpl from the content resolver, the listing and upload services, the
 * listing video DAO and Gson, in constructor order.
 */
public final class ListingRepositoryImpl_Factory implements Factory<ListingRepositoryImpl> {
  private final Provider<ContentResolver> contentResolverProvider;

  private final Provider<ListingService> listingServiceProvider;

  private final Provider<UploadService> uploadServiceProvider;

  private final Provider<ListingVideoDao> listingVideoDaoProvider;

  private final Provider<Gson> gsonProvider;

  public ListingRepositoryImpl_Factory(Provider<ContentResolver> contentResolverProvider,
      Provider<ListingService> listingServiceProvider,
      Provider<UploadService> uploadServiceProvider,
      Provider<ListingVideoDao> listingVideoDaoProvider, Provider<Gson> gsonProvider) {
    this.contentResolverProvider = contentResolverProvider;
    this.listingServiceProvider = listingServiceProvider;
    this.uploadServiceProvider = uploadServiceProvider;
    this.listingVideoDaoProvider = listingVideoDaoProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ListingRepositoryImpl get() {
    // Providers are read left to right in constructor order. If one throws, construction stops
    // before the constructor runs.
    return newInstance(contentResolverProvider.get(), listingServiceProvider.get(), uploadServiceProvider.get(), listingVideoDaoProvider.get(), gsonProvider.get());
  }

  public static ListingRepositoryImpl_Factory create(
      Provider<ContentResolver> contentResolverProvider,
      Provider<ListingService> listingServiceProvider,
      Provider<UploadService> uploadServiceProvider,
      Provider<ListingVideoDao> listingVideoDaoProvider, Provider<Gson> gsonProvider) {
    return new ListingRepositoryImpl_Factory(contentResolverProvider, listingServiceProvider, uploadServiceProvider, listingVideoDaoProvider, gsonProvider);
  }

  public static ListingRepositoryImpl newInstance(ContentResolver contentResolver,
      ListingService listingService, UploadService uploadService,
      ListingVideoDao listingVideoDao, Gson gson) {
    return new ListingRepositoryImpl(contentResolver, listingService, uploadService, listingVideoDao, gson);
  }
}
