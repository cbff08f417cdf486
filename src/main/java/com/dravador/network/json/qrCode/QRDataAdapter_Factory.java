/*
 * Dagger factory for QRDataAdapter: get() builds a new one from the current values of its
 * providers on every call.
 */
package com.dravador.network.json.qrCode;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QRDataAdapter_Factory implements Factory<QRDataAdapter> {
  private final Provider<QRImageAdapter> qRImageAdapterProvider;

  public QRDataAdapter_Factory(Provider<QRImageAdapter> qRImageAdapterProvider) {
    this.qRImageAdapterProvider = qRImageAdapterProvider;
  }

  @Override
  public QRDataAdapter get() {
    return newInstance(qRImageAdapterProvider.get());
  }

  public static QRDataAdapter_Factory create(Provider<QRImageAdapter> qRImageAdapterProvider) {
    return new QRDataAdapter_Factory(qRImageAdapterProvider);
  }

  public static QRDataAdapter newInstance(QRImageAdapter qRImageAdapter) {
    return new QRDataAdapter(qRImageAdapter);
  }
}
