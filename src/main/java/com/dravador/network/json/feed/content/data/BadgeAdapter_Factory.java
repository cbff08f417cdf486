/*
 * Dagger factory for BadgeAdapter: get() builds a new one from its no-argument constructor on
 * every call.
 */
package com.dravador.network.json.feed.content.data;

import dagger.internal.Factory;

public final class BadgeAdapter_Factory implements Factory<BadgeAdapter> {
  @Override
  public BadgeAdapter get() {
    return newInstance();
  }

  public static BadgeAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BadgeAdapter newInstance() {
    return new BadgeAdapter();
  }

  private static final class InstanceHolder {
    private static final BadgeAdapter_Factory INSTANCE = new BadgeAdapter_Factory();
  }
}
