/*
 * Supplies StyleTagsAdapter to Dagger; the factory itself is a single shared object, but every
 * get() returns a newly constructed adapter.
 */
package com.dravador.network.tags.style.adapter;

import dagger.internal.Factory;

public final class StyleTagsAdapter_Factory implements Factory<StyleTagsAdapter> {
  @Override
  public StyleTagsAdapter get() {
    return newInstance();
  }

  public static StyleTagsAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Also callable directly, without going through the factory object.
   */
  public static StyleTagsAdapter newInstance() {
    return new StyleTagsAdapter();
  }

  private static final class InstanceHolder {
    private static final StyleTagsAdapter_Factory INSTANCE = new StyleTagsAdapter_Factory();
  }
}
