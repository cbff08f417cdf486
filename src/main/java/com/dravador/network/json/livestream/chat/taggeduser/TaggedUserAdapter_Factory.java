/*
 * Dagger factory for TaggedUserAdapter: get() builds a new one from its no-argument constructor on
 * every call.
 */
package com.dravador.network.json.livestream.chat.taggeduser;

import dagger.internal.Factory;

public final class TaggedUserAdapter_Factory implements Factory<TaggedUserAdapter> {
  @Override
  public TaggedUserAdapter get() {
    return newInstance();
  }

  public static TaggedUserAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TaggedUserAdapter newInstance() {
    return new TaggedUserAdapter();
  }

  private static final class InstanceHolder {
    private static final TaggedUserAdapter_Factory INSTANCE = new TaggedUserAdapter_Factory();
  }
}
