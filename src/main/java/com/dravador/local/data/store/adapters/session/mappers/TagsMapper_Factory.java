/*
 * Dagger factory for TagsMapper: get() builds a new one from its no-argument constructor on every
 * call.
 */
package com.dravador.local.data.store.adapters.session.mappers;

import dagger.internal.Factory;

public final class TagsMapper_Factory implements Factory<TagsMapper> {
  @Override
  public TagsMapper get() {
    return newInstance();
  }

  public static TagsMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TagsMapper newInstance() {
    return new TagsMapper();
  }

  private static final class InstanceHolder {
    private static final TagsMapper_Factory INSTANCE = new TagsMapper_Factory();
  }
}
