/*
 * Supplies StyleTagsSearchAdapter to Dagger; get() delegates to newInstance(), so each request
 * yields a new adapter with no cached state.
 */
package com.dravador.network.tags.style.adapter;

import dagger.internal.Factory;

public final class StyleTagsSearchAdapter_Factory implements Factory<StyleTagsSearchAdapter> {
  @Override
  public StyleTagsSearchAdapter get() {
    return newInstance();
  }

  public static StyleTagsSearchAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StyleTagsSearchAdapter newInstance() {
    return new StyleTagsSearchAdapter();
  }

  /**
   * Initialization-on-demand holder: the JVM builds INSTANCE once, thread-safely, on first access.
   */
  private static final class InstanceHolder {
    private static final StyleTagsSearchAdapter_Factory INSTANCE = new StyleTagsSearchAdapter_Factory();
  }
}
