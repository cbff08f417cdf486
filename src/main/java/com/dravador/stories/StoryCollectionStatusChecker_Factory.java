/*
 * Implements dagger's Factory, so the graph asks get for a StoryCollectionStatusChecker. get reads
 * each provider once on that call and passes the values, in constructor order, to newInstance.
 * create and the public constructor take the same four providers, and newInstance lets a caller
 * pass the values directly.
 */
package com.dravador.stories;

import com.dravador.local.data.store.session.SessionStore;
import com.dravador.repository.stories.StoryRepository;
import dagger.internal.Factory;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

/**
 * Supplies StoryCollectionStatusChecker from the story repository, the session store, the app scope and the main dispatcher.
 */
public final class StoryCollectionStatusChecker_Factory implements Factory<StoryCollectionStatusChecker> {
  /**
   * Only providers are kept; nothing is read from them until get runs.
   */
  private final Provider<StoryRepository> storyRepositoryProvider;
  private final Provider<SessionStore> sessionStoreProvider;
  private final Provider<CoroutineScope> applicationScopeProvider;
  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public StoryCollectionStatusChecker_Factory(Provider<StoryRepository> storyRepositoryProvider, Provider<SessionStore> sessionStoreProvider, Provider<CoroutineScope> applicationScopeProvider, Provider<CoroutineDispatcher> mainDispatcherProvider) {
    this.storyRepositoryProvider = storyRepositoryProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.applicationScopeProvider = applicationScopeProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
  }

  /**
   * Builds a new checker on each call; whether callers share one depends on how the graph scopes
   * this factory, not on this class.
   */
  @Override
  public StoryCollectionStatusChecker get() {
    return newInstance(storyRepositoryProvider.get(), sessionStoreProvider.get(), applicationScopeProvider.get(), mainDispatcherProvider.get());
  }

  public static StoryCollectionStatusChecker_Factory create(Provider<StoryRepository> storyRepositoryProvider, Provider<SessionStore> sessionStoreProvider, Provider<CoroutineScope> applicationScopeProvider, Provider<CoroutineDispatcher> mainDispatcherProvider) {
    return new StoryCollectionStatusChecker_Factory(storyRepositoryProvider, sessionStoreProvider, applicationScopeProvider, mainDispatcherProvider);
  }

  /**
   * Argument order follows the checker's constructor: repository, session store, scope, then
   * dispatcher.
   */
  public static StoryCollectionStatusChecker newInstance(StoryRepository storyRepository, SessionStore sessionStore, CoroutineScope applicationScope, CoroutineDispatcher mainDispatcher) {
    return new StoryCollectionStatusChecker(storyRepository, sessionStore, applicationScope, mainDispatcher);
  }
}
