/*
 * Builds ListingDetailsPresentationAdapter instances for a Dagger graph. It holds one Provider per
 * nested adapter and resolves all of them each time get is called. create wraps the seven
 * providers in a factory. newInstance calls the constructor directly with adapters that are
 * already resolved. This class keeps no state beyond the providers, so scoping or reuse is
 * whatever each provider itself does.
 */
package com.dravador.network.json.listing.presentation

import com.dravador.network.json.listing.presentation.buynow.BuyNowActionAdapter
import com.dravador.network.json.listing.presentation.edit.EditListingInfoAdapter
import com.dravador.network.json.listing.presentation.similar.SimilarListingAdapter
import com.dravador.network.json.presentation.banner.NativePromoBannerAdapter
import com.dravador.network.json.presentation.banner.PromoBannerAdapter
import com.dravador.network.json.presentation.message.SystemMessageAdapter
import com.dravador.network.json.presentation.shipping.ShippingDiscountDisplayInfoAdapter
import dagger.internal.Factory
import javax.inject.Provider

public class ListingDetailsPresentationAdapter_Factory(
  private val systemMessageAdapter: Provider<SystemMessageAdapter>,
  private val promoBannerAdapter: Provider<PromoBannerAdapter>,
  private val similarListingAdapter: Provider<SimilarListingAdapter>,
  private val editListingInfoAdapter: Provider<EditListingInfoAdapter>,
  private val nativePromoBannerAdapter: Provider<NativePromoBannerAdapter>,
  private val displayInfoAdapter: Provider<ShippingDiscountDisplayInfoAdapter>,
  private val buyNowActionAdapter: Provider<BuyNowActionAdapter>,
) : Factory<ListingDetailsPresentationAdapter> {
  /**
   * Calls each provider's get exactly once, in constructor-parameter order, and hands the results
   * to newInstance. Nothing is cached here, so every call returns a new
   * ListingDetailsPresentationAdapter.
   */
  public override fun `get`(): ListingDetailsPresentationAdapter =
      newInstance(systemMessageAdapter.get(),promoBannerAdapter.get(),similarListingAdapter.get(),editListingInfoAdapter.get(),nativePromoBannerAdapter.get(),displayInfoAdapter.get(),buyNowActionAdapter.get())

  public companion object {
    // @JvmStatic exposes create as a static method, so Java callers can reach it without going
    // through Companion.
    @JvmStatic
    public fun create(
      systemMessageAdapter: Provider<SystemMessageAdapter>,
      promoBannerAdapter: Provider<PromoBannerAdapter>,
      similarListingAdapter: Provider<SimilarListingAdapter>,
      editListingInfoAdapter: Provider<EditListingInfoAdapter>,
      nativePromoBannerAdapter: Provider<NativePromoBannerAdapter>,
      displayInfoAdapter: Provider<ShippingDiscountDisplayInfoAdapter>,
      buyNowActionAdapter: Provider<BuyNowActionAdapter>,
    ): ListingDetailsPresentationAdapter_Factory =
        ListingDetailsPresentationAdapter_Factory(systemMessageAdapter,
        promoBannerAdapter, similarListingAdapter, editListingInfoAdapter,
        nativePromoBannerAdapter, displayInfoAdapter, buyNowActionAdapter)

    // newInstance is the only place that calls the ListingDetailsPresentationAdapter constructor.
    // Its parameter list must stay in step with that constructor's order whenever an adapter is
    // added or removed.
    @JvmStatic
    public fun newInstance(
      systemMessageAdapter: SystemMessageAdapter,
      promoBannerAdapter: PromoBannerAdapter,
      similarListingAdapter: SimilarListingAdapter,
      editListingInfoAdapter: EditListingInfoAdapter,
      nativePromoBannerAdapter: NativePromoBannerAdapter,
      displayInfoAdapter: ShippingDiscountDisplayInfoAdapter,
      buyNowActionAdapter: BuyNowActionAdapter,
    ): ListingDetailsPresentationAdapter = ListingDetailsPresentationAdapter(systemMessageAdapter,
        promoBannerAdapter, similarListingAdapter, editListingInfoAdapter,
        nativePromoBannerAdapter, displayInfoAdapter, buyNowActionAdapter)
  }
}
