/*
 * Dagger factory for QRImageAdapter: get() builds a new one from its no-argument constructor on
 * every call.
 */
package com.dravador.network.json.qrCode;

import dagger.internal.Factory;

public final class QRImageAdapter_Factory implements Factory<QRImageAdapter> {
  @Override
  public QRImageAdapter get() {
    return newInstance();
  }

  public static QRImageAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static QRImageAdapter newInstance() {
    return new QRImageAdapter();
  }

  private static final class InstanceHolder {
    private static final QRImageAdapter_Factory INSTANCE = new QRImageAdapter_Factory();
  }
}
