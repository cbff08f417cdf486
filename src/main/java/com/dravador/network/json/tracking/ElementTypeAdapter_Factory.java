/*
 * Dagger factory for ElementTypeAdapter: get() builds a new one from its no-argument constructor
 * on every call.
 */
package com.dravador.network.json.tracking;

import dagger.internal.Factory;

public final class ElementTypeAdapter_Factory implements Factory<ElementTypeAdapter> {
  @Override
  public ElementTypeAdapter get() {
    return newInstance();
  }

  public static ElementTypeAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ElementTypeAdapter newInstance() {
    return new ElementTypeAdapter();
  }

  private static final class InstanceHolder {
    private static final ElementTypeAdapter_Factory INSTANCE = new ElementTypeAdapter_Factory();
  }
}
