/*
 * Builds the listing editor's view model and all of its field use cases from the hosting
 * fragment's dependency component. Default arguments read from the launching activity's intent
 * seed the SavedStateHandle, and a single ListingFormModel built on that handle is handed to every
 * use case. Because of this, each use case works on the same field objects, and most also get the
 * handle. The home domain, currency and feature flags are resolved once per create call and passed
 * down, so related use cases see the same values.
 */
package com.dravador.listing.editor.v2.ui

import androidx.core.net.toUri
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.dravador.listing.editor.share.ListingEditorShareUseCase
import com.dravador.listing.editor.v2.ui.form.ListingFormModel
import com.dravador.listing.editor.v2.ui.usecase.ActionEventMapper
import com.dravador.listing.editor.v2.ui.usecase.DescriptionUseCase
import com.dravador.listing.editor.v2.ui.usecase.TitleUseCase
import com.dravador.listing.editor.v2.ui.usecase.autofill.AutofillUseCase
import com.dravador.listing.editor.v2.ui.usecase.brand.BrandUiUseCase
import com.dravador.listing.editor.v2.ui.usecase.brand.BrandUseCase
import com.dravador.listing.editor.v2.ui.usecase.catalog.CatalogUiUseCase
import com.dravador.listing.editor.v2.ui.usecase.catalog.CatalogUseCase
import com.dravador.listing.editor.v2.ui.usecase.colors.ColorsUseCase
import com.dravador.listing.editor.v2.ui.usecase.condition.ConditionUiUseCase
import com.dravador.listing.editor.v2.ui.usecase.condition.ConditionUseCase
import com.dravador.listing.editor.v2.ui.usecase.country.CountryOfOriginUiUseCase
import com.dravador.listing.editor.v2.ui.usecase.discount.ShippingDiscountUiUseCase
import com.dravador.listing.editor.v2.ui.usecase.discount.ShippingDiscountUseCase
import com.dravador.listing.editor.v2.ui.usecase.earnings.EarningsUiUseCase
import com.dravador.listing.editor.v2.ui.usecase.info.CostPriceUiUseCase
import com.dravador.listing.editor.v2.ui.usecase.info.ListingSkuUiUseCase
import com.dravador.listing.editor.v2.ui.usecase.info.OtherInfoUiUseCase
import com.dravador.listing.editor.v2.ui.usecase.info.PrivateInfoUseCase
import com.dravador.listing.editor.v2.ui.usecase.info.PrivateInfoVisibilityUiUseCase
import com.dravador.listing.editor.v2.ui.usecase.inventory.AvailabilityUiUseCase
import com.dravador.listing.editor.v2.ui.usecase.inventory.InventoryUseCase
import com.dravador.listing.editor.v2.ui.usecase.inventory.QuantityUiUseCase
import com.dravador.listing.editor.v2.ui.usecase.inventory.SizeUiUseCase
import com.dravador.listing.editor.v2.ui.usecase.media.AddMoreUiUseCase
import com.dravador.listing.editor.v2.ui.usecase.media.MediaUiUseCase
import com.dravador.listing.editor.v2.ui.usecase.media.RePoshFinePrintUseCase
import com.dravador.listing.editor.v2.ui.usecase.price.drop.PriceDropUiUseCase
import com.dravador.listing.editor.v2.ui.usecase.price.listing.ListingPriceUiUseCase
import com.dravador.listing.editor.v2.ui.usecase.price.listing.ListingPriceUseCase
import com.dravador.listing.editor.v2.ui.usecase.price.original.OriginalPriceUiUseCase
import com.dravador.listing.editor.v2.ui.usecase.price.original.OriginalPriceUseCase
import com.dravador.listing.editor.v2.ui.usecase.price.suggester.PriceSuggesterUiUseCase
import com.dravador.listing.editor.v2.ui.usecase.tags.style.StyleTagsUseCase
import com.dravador.models.domains.getDomain
import com.dravador.models.i18n.getCurrency
import com.dravador.ui.fragments.PMFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filterNotNull

/**
 * Throws IllegalArgumentException while the factory is being constructed if the intent has no
 * "FRAGMENT_DATA" bundle. The bundle goes through ListingEditor.defaultArgs and becomes the
 * handle's default arguments, which the handle uses when there is no saved state.
 */
class ListingEditorViewModelFactory(
  activity: FragmentActivity,
  private val fragment: PMFragment,
) : AbstractSavedStateViewModelFactory(
  activity, with(ListingEditor) { requireNotNull(activity.intent.getBundleExtra("FRAGMENT_DATA")).defaultArgs() }
) {

  /**
   * Neither key nor modelClass is consulted. The result is always a ListingEditorViewModel, cast
   * to T.
   */
  @Suppress("UNCHECKED_CAST")
  override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
    // Everything unqualified inside this block comes from the fragment component: the
    // repositories, session, stores, feature manager and environment.
    with(fragment.fragmentComponent) {
      val userRepository = this.userRepository()
      val userId = session.requireUserId()
      val domains = domainStore.domains
      // The home domain drives country of origin, currency, the price and cost UI and the size
      // rules. The viewing domain is used only by SizeUiUseCase.
      val homeDomain = domains.getDomain(session.homeDomain)
      // The default country of origin is preselected only where the home domain requires one
      val defaultCountryOfOrigin = if (homeDomain.isCountryOfOriginRequired) {
        // Fails if the domain has no country list (requireNotNull) or has no entry marked default
        // (first throws NoSuchElementException).
        requireNotNull(homeDomain.countryOfOrigins) { "CountryOfOrigins are required in this case" }.first { it.default }
      } else {
        null
      }
      // The form takes the handle plus the preselected country, which is null when the home domain
      // does not require one.
      val form = ListingFormModel(handle, defaultCountryOfOrigin)
      val viewingDomain = domains.getDomain(session.viewingDomain)
      // Currency follows the home domain's currency code, never the viewing domain's.
      val currency = i18nStore.i18n.getCurrency(homeDomain.currencyCode)
      val listingEditorShareUseCase = ListingEditorShareUseCase(partyRepository, globalDbController, form, gson)
      // These form fields are pulled into locals because each is shared by several consumers. For
      // example, listingPrice feeds earnings, the shipping discount and ListingPriceUseCase.
      val listingId = form.listingId
      val images = form.images
      val videos = form.videos
      val title = form.title
      val catalog = form.catalog
      val inventory = form.inventory
      val brand = form.brand
      val condition = form.condition
      val originalPrice = form.originalPrice
      val listingPrice = form.listingPrice
      val shippingDiscount = form.shippingDiscount
      val homeCountryOfOrigin = form.countryOfOrigin
      // The suggester depends on title, catalog, original price, brand and condition, so it reacts
      // to edits in any of them.
      val priceSuggesterUiUseCase = PriceSuggesterUiUseCase(
        title, catalog, originalPrice, brand, condition, listingRepositoryV2, homeDomain, featureManager.isListingPriceSuggesterEnabled
      )
      // Earnings are derived from the listing price together with the shipping discount, using the
      // home domain and its currency.
      val earningsUiUseCase = EarningsUiUseCase(
        userRepository, listingPrice, shippingDiscount, listingId, userId, homeDomain, currency
      )
      // The flag is read once and given to both ShippingDiscountUseCase and
      // ShippingDiscountUiUseCase, so the logic and the UI agree.
      val isAppListingSellerShippingDiscountsEnabled = featureManager.isAppListingSellerShippingDiscountsEnabled
      val shippingDiscountUseCase = ShippingDiscountUseCase(
        listingPrice, listingId, userRepository, userId, isAppListingSellerShippingDiscountsEnabled
      )
      // This is the web base URL with a fixed path appended, given to ActionEventMapper.
      val created = "${environment.baseUrls.web}/mapp/post_validation/error".toUri()
      // This flag is read once and shared by the media, add-more and view model arguments, so they
      // agree on whether video is offered.
      val isListingVideoCreationEnabled = featureManager.isListingVideoCreationEnabled
      // The arguments are positional and must follow the view model constructor's order.
      // IS_EDITING falls back to false when the fragment has no arguments or lacks the key.
      // Blocking work is given Dispatchers.IO, and applicationScope is passed in as a scope that
      // outlives the screen.
      return ListingEditorViewModel(
        handle,
        form,
        categoriesRepository,
        MediaUiUseCase(images, videos, isListingVideoCreationEnabled, handle),
        RePoshFinePrintUseCase(images),
        AddMoreUiUseCase(images, isListingVideoCreationEnabled),
        TitleUseCase(title.filterNotNull(), handle),
        AutofillUseCase(categoriesRepository, featureManager.isListingAutoFillEnabled),
        DescriptionUseCase(form.description.filterNotNull(), handle),
        CatalogUseCase(categoriesRepository, homeDomain, catalog, inventory, handle),
        CatalogUiUseCase(),
        InventoryUseCase(inventory, handle),
        QuantityUiUseCase(),
        SizeUiUseCase(homeDomain, viewingDomain),
        BrandUseCase(brand, handle),
        BrandUiUseCase(),
        ColorsUseCase(form.colors.filterNotNull(), handle),
        ConditionUseCase(condition.filterNotNull(), handle),
        ConditionUiUseCase(),
        StyleTagsUseCase(form.styleTags.filterNotNull(), handle),
        OriginalPriceUseCase(originalPrice.filterNotNull(), handle),
        OriginalPriceUiUseCase(homeDomain),
        ListingPriceUseCase(listingPrice.filterNotNull(), handle),
        ListingPriceUiUseCase(homeDomain),
        PriceDropUiUseCase(),
        priceSuggesterUiUseCase,
        shippingDiscountUseCase,
        ShippingDiscountUiUseCase(
          shippingDiscount, handle, isAppListingSellerShippingDiscountsEnabled
        ),
        earningsUiUseCase,
        AvailabilityUiUseCase(),
        CountryOfOriginUiUseCase(homeCountryOfOrigin, handle),
        PrivateInfoVisibilityUiUseCase(),
        PrivateInfoUseCase(form.privateInfo.filterNotNull(), handle),
        ListingSkuUiUseCase(),
        CostPriceUiUseCase(homeDomain),
        OtherInfoUiUseCase(),
        ActionEventMapper(listingNotificationManager, session, form, created),
        environment,
        homeDomain,
        currency,
        shareBannerRequestPayload(),
        userRepository,
        listingRepositoryV2,
        session,
        listingEditorShareUseCase,
        listingEditorActionManagerFactory(),
        listingNotificationManager,
        featureManager.listingFeature,
        isListingVideoCreationEnabled,
        Dispatchers.IO,
        applicationScope,
        fragment.arguments?.getBoolean("IS_EDITING", false) ?: false,
      ) as T
    }
  }
}
