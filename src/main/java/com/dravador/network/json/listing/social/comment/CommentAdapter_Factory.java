/*
 * Dagger factory for CommentAdapter: get() builds a new one from its no-argument constructor on
 * every call.
 */
package com.dravador.network.json.listing.social.comment;

import dagger.internal.Factory;

public final class CommentAdapter_Factory implements Factory<CommentAdapter> {
  @Override
  public CommentAdapter get() {
    return newInstance();
  }

  public static CommentAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CommentAdapter newInstance() {
    return new CommentAdapter();
  }

  private static final class InstanceHolder {
    private static final CommentAdapter_Factory INSTANCE = new CommentAdapter_Factory();
  }
}
