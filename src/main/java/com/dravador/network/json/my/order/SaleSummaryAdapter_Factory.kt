/*
 * Builds SaleSummaryAdapter by holding a Provider for each of its four dependencies and resolving
 * them only when get() is called. create wraps the providers in a factory, and newInstance calls
 * the constructor with adapters that are already resolved.
 */
package com.dravador.network.json.my.order

import com.dravador.network.json.listing.size.SizeItemAdapter
import com.dravador.network.json.money.MoneyAdapter
import com.dravador.network.json.user.profile.UserInfoDetailsAdapter
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Providers are stored rather than adapters, so nothing is resolved until get() runs.
 */
class SaleSummaryAdapter_Factory(
  private val totalPriceAmountAdapter: Provider<MoneyAdapter>,
  private val ratingAdapter: Provider<RatingAdapter>,
  private val sizeItemAdapter: Provider<SizeItemAdapter>,
  private val userInfoDetailsAdapter: Provider<UserInfoDetailsAdapter>
) : Factory<SaleSummaryAdapter> {
  /**
   * Each call resolves all four providers and returns a new SaleSummaryAdapter. The arguments must
   * keep the constructor's order: money, rating, size, user info.
   */
  override fun `get`(): SaleSummaryAdapter =
      newInstance(totalPriceAmountAdapter.get(), ratingAdapter.get(), sizeItemAdapter.get(),
      userInfoDetailsAdapter.get())

  public companion object {
    // JvmStatic lets Java callers call this as a static method on the class.
    @JvmStatic
    public fun create(
      totalPriceAmountAdapter: Provider<MoneyAdapter>,
      ratingAdapter: Provider<RatingAdapter>,
      sizeItemAdapter: Provider<SizeItemAdapter>,
      userInfoDetailsAdapter: Provider<UserInfoDetailsAdapter>
    ): SaleSummaryAdapter_Factory = SaleSummaryAdapter_Factory(totalPriceAmountAdapter,
        ratingAdapter, sizeItemAdapter, userInfoDetailsAdapter)

    @JvmStatic
    public fun newInstance(
      totalPriceAmountAdapter: MoneyAdapter,
      ratingAdapter: RatingAdapter,
      sizeItemAdapter: SizeItemAdapter,
      userInfoDetailsAdapter: UserInfoDetailsAdapter
    ): SaleSummaryAdapter = SaleSummaryAdapter(totalPriceAmountAdapter, ratingAdapter,
        sizeItemAdapter, userInfoDetailsAdapter)
  }
}
