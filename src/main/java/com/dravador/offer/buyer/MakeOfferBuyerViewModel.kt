/*
 * Backs the buyer's make-offer screen for a single listing or a bundle. The BuyerOfferMode stored
 * under "MODE" drives everything: the header info, the analytics properties, and up to three
 * quick-offer discount choices taken from the feature manager's discount buckets. The index of the
 * selected quick offer is kept in the SavedStateHandle so it survives recreation. A quick
 * selection and a typed custom amount exclude each other: picking a quick offer clears the custom
 * amount, and choosing custom entry deselects the quick offers. onSubmitClick validates the chosen
 * amount and passes the outcome as a BuyerOfferUiEvent to offerUiEvent.
 */
package com.dravador.offer.buyer

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravador.core.string.PluralResArgs
import com.dravador.core.string.StringOnly
import com.dravador.core.string.StringResArgs
import com.dravador.core.string.StringResOnly
import com.dravador.core.viewmodel.BaseViewModel
import com.dravador.data_model.models.inner_models.DiscountBuckets
import com.dravador.data_model.models.toNew
import com.dravador.models.domains.Domain
import com.dravador.models.domains.Money
import com.dravador.models.listing.size.getSizeSetForDisplay
import com.dravador.payment.v2.CommerceMode
import com.dravador.payment.v2.PurchaseResult
import com.dravador.resources.R
import com.dravador.ui.fragments.PMFragment
import com.dravador.utils.FeatureManager
import com.dravador.utils.asDecimal
import com.dravador.utils.asWholeNumber
import com.dravador.utils.ceil
import com.dravador.utils.floor
import com.dravador.utils.minus
import com.dravador.utils.round
import com.dravador.utils.times
import com.dravador.utils.tracking.eventPropertiesOf
import java.math.BigDecimal
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class MakeOfferBuyerViewModel(
  val homeDomain: Domain,
  private val viewingDomain: Domain,
  private val featureManager: FeatureManager,
  private val handle: SavedStateHandle,
) : BaseViewModel() {

  /**
   * Construction fails with IllegalArgumentException if the handle, seeded from the fragment
   * arguments by Factory, holds no mode.
   */
  private val mode = requireNotNull(handle.get<BuyerOfferMode>("MODE")) {
    "Value for \"MODE\" not present!!"
  }

  private val totalPrice = mode.totalPrice

  val currency = totalPrice.currency

  /**
   * The id key depends on the mode type: "listing_id" for a listing and "bundle_id" for a bundle.
   * The listing price is recorded as a whole number in the home domain.
   */
  val eventProperties = eventPropertiesOf(
    "lister_id" to mode.sellerId,
    "buyer_id" to mode.buyerId,
    "listing_price" to mode.totalPrice.asWholeNumber(homeDomain),
    "buy_now_disabled" to mode.isBuyNowDisabled,
  ).apply {
    put(
      when (mode) {
        is BuyerOfferMode.Listing -> "listing_id"
        is BuyerOfferMode.PoshBundle -> "bundle_id"
      },
      mode.id,
    )
  }

  private val _offerHeaderInfo = MutableStateFlow(initialHeaderInfo())
  val offerHeaderInfo = _offerHeaderInfo.asStateFlow()

  private val _quickOffers = MutableStateFlow<QuickOffers?>(null)
  val quickOffers = _quickOffers.asStateFlow()

  /**
   * The hint switches to the "create your own" wording whenever quick offers exist, and to the
   * plain wording when they are null.
   */
  val customOfferHint = quickOffers.map {
    it?.let {
      StringResOnly(R.string.create_your_own_offer)
    } ?: StringResOnly(R.string.your_offer)
  }

  private val _customOffer = MutableStateFlow<Money?>(null)
  /**
   * A null custom offer stays null; any other amount is formatted as a whole number for the input
   * field.
   */
  val customOffer = _customOffer.map {
    it?.let { it.asWholeNumber(homeDomain, false, false) }
  }

  init {
    // first bucket whose listing price range contains the total price
    val discountBuckets = run {
      var buckets: DiscountBuckets? = null
      val offerOption = featureManager.buyerOfferOptions[mode.itemOriginDomain.name]

      if (offerOption != null && offerOption.enabled) {
        val bucketList = offerOption.discountBuckets
        buckets = bucketList.firstOrNull {
          totalPrice.value >= it.minListingAmountInclusive.toBigDecimal() &&
            totalPrice.value < it.maxListingAmountExcluded.toBigDecimal()
        }
      }
      buckets
    }

    _quickOffers.value = discountBuckets?.let {
      val percentages = it.discountPercentages
      // With nothing saved, the middle choice (index 1) is preselected. The value is written back
      // so the select methods read it later as the previous state.
      val userSelectedIndex = handle.get<Int>(USER_SELECTION) ?: 1
      handle[USER_SELECTION] = userSelectedIndex
      // discountPercentages must hold at least three entries, or indexing throws. Fractional
      // percentages are truncated by toInt.
      QuickOffers(
        createQuickOffer(percentages[0].toInt(), 0, userSelectedIndex),
        createQuickOffer(percentages[1].toInt(), 1, userSelectionIndex = userSelectedIndex),
        createQuickOffer(percentages[2].toInt(), 2, userSelectedIndex),
      )
    }
  }

  /**
   * Requires quick offers to exist, or checkNotNull throws IllegalStateException. Only the
   * previously selected choice, read from the handle, is turned off, so the other flags keep their
   * values.
   */
  fun selectStart() {
    _customOffer.value = null
    val oldState = handle.get<Int>(USER_SELECTION)
    handle[USER_SELECTION] = 0
    checkNotNull(_quickOffers.value).run {
      offerUiEvent(BuyerOfferUiEvent.TrackClick("easy_offer", start.percent))
      _quickOffers.value = copy(
        start = start.copy(isSelected = true),
        middle = if (oldState == 1) middle.copy(isSelected = false) else middle,
        end = if (oldState == 2) end.copy(isSelected = false) else end,
      )
    }
  }

  fun selectMiddle() {
    _customOffer.value = null
    val oldState = handle.get<Int>(USER_SELECTION)
    handle[USER_SELECTION] = 1
    checkNotNull(_quickOffers.value).run {
      offerUiEvent(BuyerOfferUiEvent.TrackClick("easy_offer", middle.percent))
      _quickOffers.value = copy(
        start = if (oldState == 0) start.copy(isSelected = false) else start,
        middle = middle.copy(isSelected = true),
        end = if (oldState == 2) end.copy(isSelected = false) else end,
      )
    }
  }

  fun selectEnd() {
    _customOffer.value = null
    val oldState = handle.get<Int>(USER_SELECTION)
    handle[USER_SELECTION] = 2
    checkNotNull(_quickOffers.value).run {
      offerUiEvent(BuyerOfferUiEvent.TrackClick("easy_offer", end.percent))
      _quickOffers.value = copy(
        start = if (oldState == 0) start.copy(isSelected = false) else start,
        middle = if (oldState == 1) middle.copy(isSelected = false) else middle,
        end = end.copy(isSelected = true),
      )
    }
  }

  /**
   * Clears every quick-offer flag and the saved index. The warning scroll runs 300 ms later in
   * viewModelScope, so it is cancelled if the ViewModel is cleared first.
   */
  fun onCustomOfferAmountSelection() {
    _quickOffers.value?.run {
      val oldState = handle.get<Int>(USER_SELECTION)
      handle[USER_SELECTION] = null
      _quickOffers.value = copy(
        start = if (oldState == 0) start.copy(isSelected = false) else start,
        middle = if (oldState == 1) middle.copy(isSelected = false) else middle,
        end = if (oldState == 2) end.copy(isSelected = false) else end,
      )
    }
    viewModelScope.launch {
      delay(300)
      offerUiEvent(BuyerOfferUiEvent.ScrollToShowWarning)
    }
  }

  /**
   * A null amount, or text that is not numeric, clears the custom offer.
   */
  fun onCustomOfferTextChange(amount: String?) {
    _customOffer.value = amount?.toBigDecimalOrNull()?.let {
      Money(it, currency)
    }
  }

  fun onSubmitClick() {
    // A custom amount wins and carries a null percent. Otherwise the selected quick offer supplies
    // both amount and percent. With neither, both values are null and the invalid-price alert
    // follows.
    val (offerAmount, percent) = _customOffer.value?.let { it to null }
      ?: (
        _quickOffers.value?.let {
          val offer = when {
            it.start.isSelected -> it.start
            it.middle.isSelected -> it.middle
            it.end.isSelected -> it.end
            else -> null
          }
          offer?.offerAmount to offer?.percent
        } ?: (null to null)
        )
    offerUiEvent(BuyerOfferUiEvent.TrackClick("next", percent))
    // A null or negative amount goes to the invalid-price alert in the else branch.
    if (offerAmount != null && offerAmount.value >= BigDecimal.ZERO) { // zero is valid
      // The configured percentage becomes a fraction. For example, 40 becomes 0.4.
      val minThreshold = (
        featureManager.getMakeAnOffer()
          .getMinimumOfferPercentage(mode.itemOriginDomain.name) / 100.0
        ).toBigDecimal()

      val minValue = Money(featureManager.getListingFeature().minimumSellingPrice, currency)
      // For example, a total of 50.00 gives 49 and a total of 49.50 gives 48.
      val maxValue = totalPrice.minus(BigDecimal.ONE).floor()
      // The percentage floor is rounded up and then raised to the minimum selling price if it is
      // lower. For example, a total of 50 at 0.4 gives 20; a total of 5 gives 2, which a minimum
      // selling price of 3 would lift to 3.
      val minOfferValue = totalPrice.times(minThreshold).ceil()
        .let { if (it < minValue) minValue else it }

      // The maximum is checked first. When a small total makes the minimum exceed the maximum, the
      // maximum alert is the one shown.
      if (offerAmount > maxValue) {
        offerUiEvent(
          BuyerOfferUiEvent.AlertDialog(
            title = StringResOnly(R.string.make_an_offer),
            message = StringResArgs(R.string.max_offer_message, *arrayOf(maxValue.asWholeNumber(homeDomain))),
          ),
        )
      } else if (offerAmount < minOfferValue) {
        offerUiEvent(
          BuyerOfferUiEvent.AlertDialog(
            title = StringResOnly(R.string.make_an_offer),
            message = StringResArgs(R.string.min_offer_message, *arrayOf(minOfferValue.asWholeNumber(homeDomain))),
          ),
        )
      } else {
        val commerceModeOffer = when (mode) {
          is BuyerOfferMode.Listing -> {
            CommerceMode.Offer.Listing(
              listingId = mode.id,
              sizeId = mode.size.id,
              from = "make_an_offer",
              offerAmount = offerAmount,
              action = null,
            )
          }
          is BuyerOfferMode.PoshBundle -> {
            CommerceMode.Offer.Bundle(
              bundleId = mode.id,
              items = mode.items.associate {
                it.listingId to listOf(
                  (
                    it.sizeItem
                      ?: throw IllegalArgumentException("Buyer must first select size item")
                    ).id,
                )
              },
              from = "make_an_offer",
              offerAmount = offerAmount,
              action = null,
            )
          }
        }
        offerUiEvent(BuyerOfferUiEvent.Offer(commerceModeOffer))
      }
    } else {
      offerUiEvent(
        BuyerOfferUiEvent.AlertDialog(
          title = StringResOnly(R.string.make_an_offer),
          message = StringResOnly(R.string.invalid_offer_price),
        ),
      )
    }
  }

  /**
   * A null result is ignored. The product id comes from the first line item, and first() throws if
   * there are none.
   */
  fun onOfferResult(result: PurchaseResult?) {
    result?.run {
      offerUiEvent(
        BuyerOfferUiEvent.OfferSuccessResult(
          container.data.lineItems.first().productId,
          action,
        )
      )
    }
  }

  private fun createQuickOffer(
    percent: Int,
    index: Int,
    userSelectionIndex: Int?,
  ): QuickOffer {
    // For example, a percent of 10 on a total of 50 gives a discount of 5 and an offer of 45,
    // rounded.
    val discount = (percent / 100.0).toBigDecimal()
    val discountedAmount = totalPrice * discount
    val offerAmount = (totalPrice - discountedAmount).round()
    return QuickOffer(
      index = index,
      isSelected = userSelectionIndex != null && index == userSelectionIndex,
      offerAmount = offerAmount,
      percent = percent,
    )
  }

  private fun initialHeaderInfo(): OfferHeaderInfo {
    val price = totalPrice.asDecimal(homeDomain)

    // The listing header shows the price as a whole number; the bundle header uses the decimal
    // form for both price and total.
    return when (mode) {
      is BuyerOfferMode.Listing -> {
        OfferHeaderInfo(
          pictureUrl = mode.imageUrl,
          title = StringOnly(mode.title),
          price = totalPrice.asWholeNumber(homeDomain),
          size = mode.size.getSizeSetForDisplay(
            homeDomain = homeDomain,
            viewingDomain = viewingDomain,
          ),
          bundleInfo = null,
          isBuyNowDisabled = mode.isBuyNowDisabled,
        )
      }
      is BuyerOfferMode.PoshBundle -> {
        val itemCount = mode.items.size
        val discount = mode.discountPercent
        OfferHeaderInfo(
          pictureUrl = mode.imageUrl,
          title = if (itemCount == 0) {
            // An empty bundle uses its own title string instead of the plural form.
            StringResArgs(R.string.bundle_title_zero, *arrayOf(mode.title))
          } else {
            PluralResArgs(
              R.plurals.bundle_title_info,
              itemCount,
              arrayOf(mode.title, itemCount),
            )
          },
          price = price,
          size = if (mode.items.size != 1) {
            null
          } else {
            val sizeItem = mode.items.first().sizeItem
              ?: throw IllegalArgumentException("Buyer must select size before making offer")
            sizeItem.getSizeSetForDisplay(
              homeDomain = homeDomain,
              viewingDomain = viewingDomain,
            )
          },
          bundleInfo = BundleInfo(
            noOfItems = if (itemCount > 1) itemCount.toString() else null,
            bundlePrice = mode.originalPrice.asDecimal(homeDomain),
            sellerDiscountPercentage = StringResArgs(R.string.seller_discount_plus_percent, *arrayOf(discount)),
            sellerDiscount = if (discount > 0) {
              "-" + mode.sellerDiscount.asDecimal(homeDomain)
            } else {
              null
            },
            buyNow = price,
          ),
          isBuyNowDisabled = mode.isBuyNowDisabled,
        )
      }
    }
  }

  /**
   * Both fragment domains must be non-null and are converted with toNew. The fragment's arguments
   * become the handle's defaults, which is where "MODE" is read from.
   */
  class Factory(
    private val fragment: PMFragment,
  ) : AbstractSavedStateViewModelFactory(fragment, fragment.arguments) {
    override fun <T : ViewModel> create(
      key: String,
      modelClass: Class<T>,
      handle: SavedStateHandle,
    ) = MakeOfferBuyerViewModel(
      homeDomain = requireNotNull(fragment.homeDomain).toNew(),
      viewingDomain = requireNotNull(fragment.viewingDomain).toNew(),
      featureManager = fragment.fragmentComponent.featureManager,
      handle = handle,
    ) as T
  }

  companion object {
    /**
     * Stores the index of the selected quick offer (0, 1 or 2), or null after custom entry is
     * chosen.
     */
    private const val USER_SELECTION = "USER_SELECTION"
  }
}
