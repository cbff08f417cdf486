/*
 * Dagger factory for StoryRepositoryImpl: get() builds a new one from the current values of its
 * providers on every call.
 */
package com.dravador.repository.stories;

import android.content.ContentResolver;

import com.dravador.http.api.v3.service.StoryService;
import com.dravador.http.api.v3.service.UploadService;
import com.dravador.stories.creation.dao.StoryCreationDao;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Five providers, one for each constructor argument of StoryRepositoryImpl, kept as given and
 * resolved only when get() runs.
 */
public final class StoryRepositoryImpl_Factory implements Factory<StoryRepositoryImpl> {
  /**
   * Supplies the ContentResolver that becomes the repository's first argument.
   */
  private final Provider<ContentResolver> contentResolverProvider;

  private final Provider<StoryService> storyServiceProvider;

  private final Provider<UploadService> uploadServiceProvider;

  private final Provider<StoryCreationDao> storyCreationDaoProvider;

  /**
   * Supplies the Gson instance, the last constructor argument.
   */
  private final Provider<Gson> gsonProvider;

  /**
   * Only stores the providers and calls none of them, so constructing the factory resolves no
   * dependency.
   */
  public StoryRepositoryImpl_Factory(Provider<ContentResolver> contentResolverProvider, Provider<StoryService> storyServiceProvider, Provider<UploadService> uploadServiceProvider, Provider<StoryCreationDao> storyCreationDaoProvider, Provider<Gson> gsonProvider) {
    this.contentResolverProvider = contentResolverProvider;
    this.storyServiceProvider = storyServiceProvider;
    this.uploadServiceProvider = uploadServiceProvider;
    this.storyCreationDaoProvider = storyCreationDaoProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public StoryRepositoryImpl get() {
    // Resolves all five providers in the constructor's order: content resolver, story service,
    // upload service, creation DAO, Gson. Whether they return shared or new objects depends on
    // each provider.
    return newInstance(contentResolverProvider.get(), storyServiceProvider.get(), uploadServiceProvider.get(), storyCreationDaoProvider.get(), gsonProvider.get());
  }

  public static StoryRepositoryImpl_Factory create(Provider<ContentResolver> contentResolverProvider, Provider<StoryService> storyServiceProvider, Provider<UploadService> uploadServiceProvider, Provider<StoryCreationDao> storyCreationDaoProvider, Provider<Gson> gsonProvider) {
    // Static form of the constructor, taking the providers in the same order.
    return new StoryRepositoryImpl_Factory(contentResolverProvider, storyServiceProvider, uploadServiceProvider, storyCreationDaoProvider, gsonProvider);
  }

  public static StoryRepositoryImpl newInstance(ContentResolver contentResolver, StoryService storyService, UploadService uploadService, StoryCreationDao storyCreationDao, Gson gson) {
    // Passes already resolved objects straight to the constructor, so a caller that holds the
    // dependencies can skip the providers entirely.
    return new StoryRepositoryImpl(contentResolver, storyService, uploadService, storyCreationDao, gson);
  }
}
