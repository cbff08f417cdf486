/*
 * Dagger factory for FileSaverLegacyImpl: get() builds a new one from its no-argument constructor
 * on every call.
 */
package com.dravador.repository.file.manager.saver;

import dagger.internal.Factory;

public final class FileSaverLegacyImpl_Factory implements Factory<FileSaverLegacyImpl> {
  @Override
  public FileSaverLegacyImpl get() {
    return newInstance();
  }

  public static FileSaverLegacyImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FileSaverLegacyImpl newInstance() {
    return new FileSaverLegacyImpl();
  }

  private static final class InstanceHolder {
    private static final FileSaverLegacyImpl_Factory INSTANCE = new FileSaverLegacyImpl_Factory();
  }
}
