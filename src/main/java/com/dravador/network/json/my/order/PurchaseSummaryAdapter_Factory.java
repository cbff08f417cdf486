/*
 * Dagger factory for PurchaseSummaryAdapter: get() reads each provider and builds a new one from them.
 */
package com.dravador.network.json.my.order;

import com.dravador.network.json.listing.size.SizeItemAdapter;
import com.dravador.network.json.money.MoneyAdapter;
import com.dravador.network.json.my.order.RatingAdapter;
import com.dravador.network.json.user.profile.UserInfoDetailsAdapter;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * get() does no caching; any single-instance behaviour for PurchaseSummaryAdapter must come from
 * the component that holds this factory.
 */
public final class PurchaseSummaryAdapter_Factory implements Factory<PurchaseSummaryAdapter> {
  /**
   * The factory holds providers rather than adapters, so no delegate is resolved until get() runs.
   */
  private final Provider<MoneyAdapter> totalPriceAmountAdapterProvider;
  private final Provider<RatingAdapter> ratingAdapterProvider;
  private final Provider<SizeItemAdapter> sizeItemAdapterProvider;
  private final Provider<UserInfoDetailsAdapter> userInfoDetailsAdapterProvider;

  /**
   * The providers are taken and stored in the same order as PurchaseSummaryAdapter's constructor
   * parameters: money, rating, size, then user.
   */
  public PurchaseSummaryAdapter_Factory(Provider<MoneyAdapter> totalPriceAmountAdapterProvider, Provider<RatingAdapter> ratingAdapterProvider, Provider<SizeItemAdapter> sizeItemAdapterProvider, Provider<UserInfoDetailsAdapter> userInfoDetailsAdapterProvider) {
    this.totalPriceAmountAdapterProvider = totalPriceAmountAdapterProvider;
    this.ratingAdapterProvider = ratingAdapterProvider;
    this.sizeItemAdapterProvider = sizeItemAdapterProvider;
    this.userInfoDetailsAdapterProvider = userInfoDetailsAdapterProvider;
  }

  @Override
  public PurchaseSummaryAdapter get() {
    // Each call asks every provider once, in constructor order. Whether the four delegates are
    // shared between calls depends on what each provider returns.
    return newInstance(totalPriceAmountAdapterProvider.get(), ratingAdapterProvider.get(), sizeItemAdapterProvider.get(), userInfoDetailsAdapterProvider.get());
  }

  /**
   * A new factory is built on every call. RatingAdapter_Factory.create instead hands back one held
   * instance.
   */
  public static PurchaseSummaryAdapter_Factory create(Provider<MoneyAdapter> totalPriceAmountAdapterProvider, Provider<RatingAdapter> ratingAdapterProvider, Provider<SizeItemAdapter> sizeItemAdapterProvider, Provider<UserInfoDetailsAdapter> userInfoDetailsAdapterProvider) {
    return new PurchaseSummaryAdapter_Factory(totalPriceAmountAdapterProvider, ratingAdapterProvider, sizeItemAdapterProvider, userInfoDetailsAdapterProvider);
  }

  /**
   * This calls the constructor directly with adapters the caller has already resolved and skips
   * the providers entirely.
   */
  public static PurchaseSummaryAdapter newInstance(MoneyAdapter totalPriceAmountAdapter, RatingAdapter ratingAdapter, SizeItemAdapter sizeItemAdapter, UserInfoDetailsAdapter userInfoDetailsAdapter) {
    return new PurchaseSummaryAdapter(totalPriceAmountAdapter, ratingAdapter, sizeItemAdapter, userInfoDetailsAdapter);
  }
}
