/*
 * Supplies UploadService instances for injection by taking a Retrofit from the held provider and
 * passing it to OldNetworkModule.INSTANCE.uploadService. Each get repeats both the Retrofit lookup
 * and the module call, with no caching in this class.
 */
package com.dravador.application.di;

import com.dravador.http.api.v3.service.UploadService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class OldNetworkModule_UploadServiceFactory implements Factory<UploadService> {
  private final Provider<Retrofit> retrofitProvider;

  public OldNetworkModule_UploadServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UploadService get() {
    return uploadService(retrofitProvider.get());
  }

  public static OldNetworkModule_UploadServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new OldNetworkModule_UploadServiceFactory(retrofitProvider);
  }

  public static UploadService uploadService(Retrofit retrofit) {
    // A null result from the module method throws here, so injection sites never receive a null
    // UploadService.
    return Preconditions.checkNotNullFromProvides(OldNetworkModule.INSTANCE.uploadService(retrofit));
  }
}
