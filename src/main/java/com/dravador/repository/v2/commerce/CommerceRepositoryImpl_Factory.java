/*
 * Dagger factory for CommerceRepositoryImpl: get() builds a new one from the current values of its
 * providers on every call.
 */
package com.dravador.repository.v2.commerce;

import com.dravador.network.commerce.OfferService;
import com.dravador.network.commerce.OrderService;
import com.dravador.network.commerce.PaymentMethodService;
import com.dravador.network.user.UserServiceV2;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds no repository of its own: each get() asks all four providers again, so whether the
 * services are shared or fresh depends on how those providers are scoped, not on this class.
 */
public final class CommerceRepositoryImpl_Factory implements Factory<CommerceRepositoryImpl> {
  private final Provider<PaymentMethodService> paymentMethodServiceProvider;

  private final Provider<OrderService> orderServiceProvider;

  private final Provider<OfferService> offerServiceProvider;

  private final Provider<UserServiceV2> userServiceProvider;

  /**
   * The providers are only stored here and none is called yet, so building the factory creates no
   * service.
   */
  public CommerceRepositoryImpl_Factory(Provider<PaymentMethodService> paymentMethodServiceProvider, Provider<OrderService> orderServiceProvider, Provider<OfferService> offerServiceProvider, Provider<UserServiceV2> userServiceProvider) {
    this.paymentMethodServiceProvider = paymentMethodServiceProvider;
    this.orderServiceProvider = orderServiceProvider;
    this.offerServiceProvider = offerServiceProvider;
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public CommerceRepositoryImpl get() {
    // The providers are read in constructor order (payment method, order, offer, user), and a
    // provider that throws stops the build before any repository exists.
    return newInstance(paymentMethodServiceProvider.get(), orderServiceProvider.get(), offerServiceProvider.get(), userServiceProvider.get());
  }

  /**
   * Each call wraps the given providers in a new factory.
   */
  public static CommerceRepositoryImpl_Factory create(Provider<PaymentMethodService> paymentMethodServiceProvider, Provider<OrderService> orderServiceProvider, Provider<OfferService> offerServiceProvider, Provider<UserServiceV2> userServiceProvider) {
    return new CommerceRepositoryImpl_Factory(paymentMethodServiceProvider, orderServiceProvider, offerServiceProvider, userServiceProvider);
  }

  /**
   * For callers that already hold the four services: they go straight to the constructor in the
   * same order, with no provider involved.
   */
  public static CommerceRepositoryImpl newInstance(PaymentMethodService paymentMethodService, OrderService orderService, OfferService offerService, UserServiceV2 userService) {
    return new CommerceRepositoryImpl(paymentMethodService, orderService, offerService, userService);
  }
}
