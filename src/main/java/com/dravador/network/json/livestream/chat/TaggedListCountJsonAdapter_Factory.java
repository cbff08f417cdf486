/*
 * Dagger factory for TaggedListCountJsonAdapter: get() builds a new one from its no-argument
 * constructor on every call.
 */
package com.dravador.network.json.livestream.chat;

import dagger.internal.Factory;

public final class TaggedListCountJsonAdapter_Factory implements Factory<TaggedListCountJsonAdapter> {
  @Override
  public TaggedListCountJsonAdapter get() {
    return newInstance();
  }

  public static TaggedListCountJsonAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TaggedListCountJsonAdapter newInstance() {
    return new TaggedListCountJsonAdapter();
  }

  private static final class InstanceHolder {
    private static final TaggedListCountJsonAdapter_Factory INSTANCE = new TaggedListCountJsonAdapter_Factory();
  }
}
