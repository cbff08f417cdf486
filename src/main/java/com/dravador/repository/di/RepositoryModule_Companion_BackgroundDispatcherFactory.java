/*
 * Supplies the CoroutineDispatcher used by the file manager and the resolvers. The dispatcher is
 * taken from RepositoryModule.Companion.backgroundDispatcher() and checked for null on every
 * get(); the factory itself is one shared, stateless object.
 */
package com.dravador.repository.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public final class RepositoryModule_Companion_BackgroundDispatcherFactory implements Factory<CoroutineDispatcher> {
  @Override
  public CoroutineDispatcher get() {
    return backgroundDispatcher();
  }

  /**
   * Returns the holder's single instance instead of allocating; the JVM initialises the holder
   * class on first use, which makes this thread-safe without locking.
   */
  public static RepositoryModule_Companion_BackgroundDispatcherFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Not cached here: each call asks the module again, so the same dispatcher is reused only if the
   * module returns the same object.
   */
  public static CoroutineDispatcher backgroundDispatcher() {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.Companion.backgroundDispatcher());
  }

  private static final class InstanceHolder {
    private static final RepositoryModule_Companion_BackgroundDispatcherFactory INSTANCE = new RepositoryModule_Companion_BackgroundDispatcherFactory();
  }
}
