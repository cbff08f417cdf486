/*
 * Dagger factory for StyleTagHandler, which needs no dependencies; get() builds a new handler each call and
 * create() returns the one shared factory from the holder class.
 */
package com.dravador.deeplink.handlers.page;

import dagger.internal.Factory;

public final class StyleTagHandler_Factory implements Factory<StyleTagHandler> {
  @Override
  public StyleTagHandler get() {
    return newInstance();
  }

  public static StyleTagHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StyleTagHandler newInstance() {
    return new StyleTagHandler();
  }

  private static final class InstanceHolder {
    private static final StyleTagHandler_Factory INSTANCE = new StyleTagHandler_Factory();
  }
}
