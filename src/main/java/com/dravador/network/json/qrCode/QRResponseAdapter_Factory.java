/*
 * Dagger factory for QRResponseAdapter: get() builds a new one from the current values of its
 * providers on every call.
 */
package com.dravador.network.json.qrCode;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QRResponseAdapter_Factory implements Factory<QRResponseAdapter> {
  private final Provider<QRDataAdapter> qRDataAdapterProvider;

  public QRResponseAdapter_Factory(Provider<QRDataAdapter> qRDataAdapterProvider) {
    this.qRDataAdapterProvider = qRDataAdapterProvider;
  }

  @Override
  public QRResponseAdapter get() {
    return newInstance(qRDataAdapterProvider.get());
  }

  public static QRResponseAdapter_Factory create(Provider<QRDataAdapter> qRDataAdapterProvider) {
    return new QRResponseAdapter_Factory(qRDataAdapterProvider);
  }

  public static QRResponseAdapter newInstance(QRDataAdapter qRDataAdapter) {
    return new QRResponseAdapter(qRDataAdapter);
  }
}
