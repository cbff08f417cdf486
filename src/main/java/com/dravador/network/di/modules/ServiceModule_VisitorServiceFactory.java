/*
 * Supplies a VisitorService by resolving the stored Retrofit provider on each get and passing the
 * result to ServiceModule.INSTANCE.visitorService. The static visitorService performs the same
 * null-checked call for a Retrofit supplied directly.
 */
package com.dravador.network.di.modules;

import com.dravador.network.visitor.VisitorService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_VisitorServiceFactory implements Factory<VisitorService> {
  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_VisitorServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public VisitorService get() {
    // Each get fetches the Retrofit again and calls the module again, with nothing cached in
    // between.
    return visitorService(retrofitProvider.get());
  }

  public static ServiceModule_VisitorServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_VisitorServiceFactory(retrofitProvider);
  }

  public static VisitorService visitorService(Retrofit retrofit) {
    // A null return from the module is turned into a NullPointerException instead of entering the
    // graph.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.visitorService(retrofit));
  }
}
