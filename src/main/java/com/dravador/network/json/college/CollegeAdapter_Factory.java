/*
 * Supplies a fresh CollegeAdapter on each get() call through newInstance(), from one shared
 * factory that create() returns.
 */
package com.dravador.network.json.college;

import dagger.internal.Factory;

public final class CollegeAdapter_Factory implements Factory<CollegeAdapter> {
  @Override
  public CollegeAdapter get() {
    return newInstance();
  }

  public static CollegeAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CollegeAdapter newInstance() {
    return new CollegeAdapter();
  }

  /**
   * Holder idiom: the JVM builds INSTANCE once, on the first create() call, because class
   * initialization runs only then.
   */
  private static final class InstanceHolder {
    private static final CollegeAdapter_Factory INSTANCE = new CollegeAdapter_Factory();
  }
}
