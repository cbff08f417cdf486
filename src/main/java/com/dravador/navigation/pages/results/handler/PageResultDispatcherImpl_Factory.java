/*
 * Dagger factory for PageResultDispatcherImpl, which needs no dependencies; get() builds a new
 * dispatcher each call and create() returns the one shared factory from the holder class.
 */
package com.dravador.navigation.pages.results.handler;

import dagger.internal.Factory;

public final class PageResultDispatcherImpl_Factory implements Factory<PageResultDispatcherImpl> {
  @Override
  public PageResultDispatcherImpl get() {
    return newInstance();
  }

  public static PageResultDispatcherImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PageResultDispatcherImpl newInstance() {
    return new PageResultDispatcherImpl();
  }

  private static final class InstanceHolder {
    private static final PageResultDispatcherImpl_Factory INSTANCE = new PageResultDispatcherImpl_Factory();
  }
}
