/*
 * Supplies StyleTagsAdapter objects to Dagger. get constructs a new adapter per call, and create
 * returns one factory held lazily in InstanceHolder.
 */
package com.dravador.network.json.style;

import dagger.internal.Factory;

public final class StyleTagsAdapter_Factory implements Factory<StyleTagsAdapter> {
  @Override
  public StyleTagsAdapter get() {
    return newInstance();
  }

  public static StyleTagsAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StyleTagsAdapter newInstance() {
    return new StyleTagsAdapter();
  }

  private static final class InstanceHolder {
    private static final StyleTagsAdapter_Factory INSTANCE = new StyleTagsAdapter_Factory();
  }
}
