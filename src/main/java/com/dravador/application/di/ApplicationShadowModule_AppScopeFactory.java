/*
 * Dagger factory for ApplicationShadowModule.appScope: get() calls the @Provides method with the
 * current values of its providers and never hands out null.
 */
package com.dravador.application.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

/**
 * The dispatcher is not chosen here but comes from its provider on each get(), and this factory
 * keeps no scope object between calls, so a single shared scope depends on the component's
 * wrapping.
 */
public final class ApplicationShadowModule_AppScopeFactory implements Factory<CoroutineScope> {
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public ApplicationShadowModule_AppScopeFactory(Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public CoroutineScope get() {
    // The dispatcher is fetched at each call and handed straight to the module, which builds the
    // scope from it.
    return appScope(ioDispatcherProvider.get());
  }

  public static ApplicationShadowModule_AppScopeFactory create(Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new ApplicationShadowModule_AppScopeFactory(ioDispatcherProvider);
  }

  /**
   * Static so component code can pass a dispatcher it already holds; Preconditions turns a null
   * scope from the module into a NullPointerException.
   */
  public static CoroutineScope appScope(CoroutineDispatcher ioDispatcher) {
    return Preconditions.checkNotNullFromProvides(ApplicationShadowModule.INSTANCE.appScope(ioDispatcher));
  }
}
