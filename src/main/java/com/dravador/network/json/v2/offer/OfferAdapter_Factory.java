/*
 * Dagger factory for OfferAdapter: get() builds a new one from the current values of its providers
 * on every call.
 */
package com.dravador.network.json.v2.offer;

import com.dravador.local.data.store.domains.DomainsStore;
import com.dravador.local.data.store.i18n.I18nStore;
import com.dravador.network.json.money.MoneyAdapter;
import com.dravador.network.json.v2.checkout.DiscountAdapter;
import com.dravador.network.json.v2.checkout.LineItemAdapter;
import com.dravador.network.json.v2.checkout.ShippingAmountAdapter;
import com.dravador.network.json.v2.checkout.ShippingMethodInfoAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each argument list in this class follows OfferAdapter's constructor order: money, domains store,
 * i18n store, line item, shipping amount, discount and shipping method info. Because all seven
 * types differ, a swapped argument fails to compile rather than passing a wrong dependency.
 */
public final class OfferAdapter_Factory implements Factory<OfferAdapter> {
  /**
   * Every provider field is final and set only in the constructor, so the factory's dependencies
   * stay fixed for its whole life.
   */
  private final Provider<MoneyAdapter> moneyAdapterProvider;

  private final Provider<DomainsStore> domainsStoreProvider;

  private final Provider<I18nStore> i18nStoreProvider;

  private final Provider<LineItemAdapter> lineItemAdapterProvider;

  private final Provider<ShippingAmountAdapter> shippingAmountAdapterProvider;

  private final Provider<DiscountAdapter> discountAdapterProvider;

  private final Provider<ShippingMethodInfoAdapter> shippingMethodInfoAdapterProvider;

  /**
   * Only stores the providers; no dependency is obtained here, so building the factory can't fail
   * on a dependency that isn't ready yet.
   */
  public OfferAdapter_Factory(Provider<MoneyAdapter> moneyAdapterProvider, Provider<DomainsStore> domainsStoreProvider, Provider<I18nStore> i18nStoreProvider, Provider<LineItemAdapter> lineItemAdapterProvider, Provider<ShippingAmountAdapter> shippingAmountAdapterProvider, Provider<DiscountAdapter> discountAdapterProvider, Provider<ShippingMethodInfoAdapter> shippingMethodInfoAdapterProvider) {
    this.moneyAdapterProvider = moneyAdapterProvider;
    this.domainsStoreProvider = domainsStoreProvider;
    this.i18nStoreProvider = i18nStoreProvider;
    this.lineItemAdapterProvider = lineItemAdapterProvider;
    this.shippingAmountAdapterProvider = shippingAmountAdapterProvider;
    this.discountAdapterProvider = discountAdapterProvider;
    this.shippingMethodInfoAdapterProvider = shippingMethodInfoAdapterProvider;
  }

  @Override
  public OfferAdapter get() {
    // All seven providers are asked in turn on every call before the constructor runs; if any of
    // them throws, no OfferAdapter is built and the exception reaches the caller.
    return newInstance(moneyAdapterProvider.get(), domainsStoreProvider.get(), i18nStoreProvider.get(), lineItemAdapterProvider.get(), shippingAmountAdapterProvider.get(), discountAdapterProvider.get(), shippingMethodInfoAdapterProvider.get());
  }

  /**
   * Returns a new factory on each call, because the factory carries its own provider set and can't
   * be shared the way the no-argument factories are.
   */
  public static OfferAdapter_Factory create(Provider<MoneyAdapter> moneyAdapterProvider, Provider<DomainsStore> domainsStoreProvider, Provider<I18nStore> i18nStoreProvider, Provider<LineItemAdapter> lineItemAdapterProvider, Provider<ShippingAmountAdapter> shippingAmountAdapterProvider, Provider<DiscountAdapter> discountAdapterProvider, Provider<ShippingMethodInfoAdapter> shippingMethodInfoAdapterProvider) {
    return new OfferAdapter_Factory(moneyAdapterProvider, domainsStoreProvider, i18nStoreProvider, lineItemAdapterProvider, shippingAmountAdapterProvider, discountAdapterProvider, shippingMethodInfoAdapterProvider);
  }

  /**
   * Builds the adapter straight from ready values, skipping providers entirely, so no lookup or
   * scoping applies on this path.
   */
  public static OfferAdapter newInstance(MoneyAdapter moneyAdapter, DomainsStore domainsStore, I18nStore i18nStore, LineItemAdapter lineItemAdapter, ShippingAmountAdapter shippingAmountAdapter, DiscountAdapter discountAdapter, ShippingMethodInfoAdapter shippingMethodInfoAdapter) {
    return new OfferAdapter(moneyAdapter, domainsStore, i18nStore, lineItemAdapter, shippingAmountAdapter, discountAdapter, shippingMethodInfoAdapter);
  }
}
