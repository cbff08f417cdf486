/*
 * Dagger factory for CardTypeAdapter: get() builds a new one from its no-argument constructor on
 * every call.
 */
package com.dravador.network.json.v2.payment.method;

import dagger.internal.Factory;

public final class CardTypeAdapter_Factory implements Factory<CardTypeAdapter> {
  @Override
  public CardTypeAdapter get() {
    return newInstance();
  }

  public static CardTypeAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CardTypeAdapter newInstance() {
    return new CardTypeAdapter();
  }

  private static final class InstanceHolder {
    private static final CardTypeAdapter_Factory INSTANCE = new CardTypeAdapter_Factory();
  }
}
