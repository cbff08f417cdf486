/*
 * Supplies StyleTagsSearchAdapter objects to Dagger with the no-argument constructor. get builds a
 * new adapter on each call, while create returns one shared factory instance.
 */
package com.dravador.network.json.style;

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

  private static final class InstanceHolder {
    private static final StyleTagsSearchAdapter_Factory INSTANCE = new StyleTagsSearchAdapter_Factory();
  }
}
