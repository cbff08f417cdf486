/*
 * Supplies an OrderService by resolving the stored Retrofit provider each time get runs and giving
 * the result to ServiceModule.INSTANCE.orderService. Nothing is cached between calls, and the
 * static orderService accepts a Retrofit directly.
 */
package com.dravador.network.di.modules;

import com.dravador.network.orders.OrderService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_OrderServiceFactory implements Factory<OrderService> {
  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_OrderServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OrderService get() {
    // The provider is only consulted here, so the factory can be created before a Retrofit exists.
    return orderService(retrofitProvider.get());
  }

  public static ServiceModule_OrderServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_OrderServiceFactory(retrofitProvider);
  }

  public static OrderService orderService(Retrofit retrofit) {
    // If the module returns null, a NullPointerException is thrown.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.orderService(retrofit));
  }
}
