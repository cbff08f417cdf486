/*
 * Builds OrderAdapter instances for the dependency graph. create stores one Provider per
 * constructor dependency. get resolves all seven providers and hands the values to newInstance,
 * which calls the constructor.
 */
package com.dravador.network.json.v2.order

import com.dravador.local.data.store.domains.DomainsStore
import com.dravador.local.data.store.i18n.I18nStore
import com.dravador.network.json.money.MoneyAdapter
import com.dravador.network.json.v2.checkout.DiscountAdapter
import com.dravador.network.json.v2.checkout.LineItemAdapter
import com.dravador.network.json.v2.checkout.ShippingAmountAdapter
import com.dravador.network.json.v2.checkout.ShippingMethodInfoAdapter
import dagger.internal.Factory
import javax.inject.Provider

class OrderAdapter_Factory(
  private val moneyAdapter: Provider<MoneyAdapter>,
  private val domainsStore: Provider<DomainsStore>,
  private val i18nStore: Provider<I18nStore>,
  private val lineItemAdapter: Provider<LineItemAdapter>,
  private val shippingAmountAdapter: Provider<ShippingAmountAdapter>,
  private val discountAdapter: Provider<DiscountAdapter>,
  private val shippingMethodInfoAdapter: Provider<ShippingMethodInfoAdapter>,
) : Factory<OrderAdapter> {
  /**
   * Never caches: each call asks every provider for a value and constructs a fresh adapter.
   * Keeping a single instance per component therefore depends on how the component uses this
   * factory.
   */
  override fun get(): OrderAdapter = newInstance(moneyAdapter.get(), domainsStore.get(),
      i18nStore.get(), lineItemAdapter.get(), shippingAmountAdapter.get(), discountAdapter.get(),
      shippingMethodInfoAdapter.get())

  companion object {
    // Only stores the providers; no dependency is resolved until get is called.
    @JvmStatic
    fun create(moneyAdapter: Provider<MoneyAdapter>, domainsStore: Provider<DomainsStore>,
        i18nStore: Provider<I18nStore>, lineItemAdapter: Provider<LineItemAdapter>,
        shippingAmountAdapter: Provider<ShippingAmountAdapter>,
        discountAdapter: Provider<DiscountAdapter>,
        shippingMethodInfoAdapter: Provider<ShippingMethodInfoAdapter>): OrderAdapter_Factory =
        OrderAdapter_Factory(moneyAdapter, domainsStore, i18nStore, lineItemAdapter,
        shippingAmountAdapter, discountAdapter, shippingMethodInfoAdapter)

    // The constructor call is positional, so the argument order must match the OrderAdapter
    // constructor. Swapping two parameters of the same type here would compile yet wire the wrong
    // dependency.
    @JvmStatic
    fun newInstance(moneyAdapter: MoneyAdapter, domainsStore: DomainsStore, i18nStore: I18nStore,
        lineItemAdapter: LineItemAdapter, shippingAmountAdapter: ShippingAmountAdapter,
        discountAdapter: DiscountAdapter,
        shippingMethodInfoAdapter: ShippingMethodInfoAdapter): OrderAdapter = OrderAdapter(moneyAdapter,
        domainsStore, i18nStore, lineItemAdapter, shippingAmountAdapter, discountAdapter,
        shippingMethodInfoAdapter)
  }
}
