/*
 * Maps network bundle data into the row model that the review list shows. toUiModel looks up this
 * bundle's potential earnings and post size items by bundle id and formats the prices for the home
 * domain. It adds the discount to the price title only when there is one. getPostQuantity turns a
 * listing summary into the PostSizeQuantity entries that toUiModel expects in products.
 * ShopperOfferReviewViewModel loads the potential earnings of the chosen bundles for the offer
 * form, keeps which rows are selected, and returns the selected bundles' offers to the caller.
 */
package com.dravador.ui.fragments.myshoppers.offer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dravador.core.string.Format
import com.dravador.core.string.PluralResArgs
import com.dravador.core.viewmodel.BaseViewModel
import com.dravador.core.viewmodel.UiEvent
import com.dravador.models.listing.Id
import com.dravador.repository.v2.user.UserRepository
import com.dravador.ui.fragments.myshoppers.model.BaseShopperOfferReviewUiModel
import com.dravador.ui.fragments.myshoppers.model.ShopperOfferReviewFooter
import kotlinx.coroutines.launch
import timber.log.Timber
import com.dravador.core.string.StringOnly
import com.dravador.core.string.StringResArgs
import com.dravador.core.string.StringResOnly
import com.dravador.models.domains.Domain
import com.dravador.models.earning.PotentialEarnings
import com.dravador.models.listing.size.SizeItem
import com.dravador.models.listing.summary.ListingSummary
import com.dravador.models.myshoppers.ShopperBundleInfo
import com.dravador.resources.R
import com.dravador.ui.fragments.myshoppers.model.ShopperOfferReviewUiModel
import com.dravador.utils.asDecimal
import com.dravador.utils.asWholeNumber

fun ShopperBundleInfo.toUiModel(
    homeDomain: Domain,
    potentialEarningsMeta: Map<String, PotentialEarnings>,
    products: Map<String, List<PostSizeQuantity>>,
    isSelectAllEnabled: Boolean
): ShopperOfferReviewUiModel {

    // Both lookups use the bundle id and throw IllegalArgumentException with the given message
    // when the entry is missing, so callers must include every bundle in both maps.
    val potentialEarnings = requireNotNull(potentialEarningsMeta[id]) {
        "Corresponding potential earnings is required in network response"
    }
    val postSizeItems = requireNotNull(products[id]) {
        "Corresponding post size items are required for non empty bundles"
    }

    val bundlePriceFormat = StringOnly(totalPriceAmount.asDecimal(homeDomain))
    // The offer amount is shown as a whole number, while the bundle price and net earnings use
    // decimal formatting.
    val bundleOfferPriceFormat =
        StringOnly(potentialEarnings.potentialOfferAmount.asWholeNumber(homeDomain))
    val netEarningsFormat =
        StringOnly(potentialEarnings.potentialEarningsAmount.asDecimal(homeDomain))
    // For example, discountPercent 10 picks the discount title with 10 as its argument; 0 or a
    // negative value falls back to the plain title.
    val listPriceTitle = if (discountPercent > 0) {
        StringResArgs(R.string.bundle_price_with_discount_colon, *arrayOf(discountPercent))
    } else {
        StringResOnly(R.string.bundle_price_colon)
    }

    // Each new row starts selected exactly when isSelectAllEnabled is true.
    return ShopperOfferReviewUiModel(
        buyerId = buyer.id,
        buyerUsernameFormat = StringResArgs(R.string.suggested_username, *arrayOf(buyer.username)),
        buyerUsername = buyer.username,
        buyerPictureUrl = buyer.pictureUrl,
        bundleId = id,
        bundlePostCount = availablePostCount,
        bundlePriceFormat = bundlePriceFormat,
        bundlePriceTitle = listPriceTitle,
        offerPriceFormat = bundleOfferPriceFormat,
        offerPrice = potentialEarnings.potentialOfferAmount,
        netEarningsFormat = netEarningsFormat,
        isSelected = isSelectAllEnabled,
        bundlePostSizeQuantities = postSizeItems
    )
}

fun ListingSummary.getPostQuantity(): PostSizeQuantity {
    // Gives a one-element size list when the listing has a selected size quantity with a size
    // item, and an empty list otherwise.
    val sizeItem = inventory.selectedSizeQuantity?.sizeItem
    val sizeItems = mutableListOf<SizeItem>()
    if (sizeItem != null) {
        sizeItems.add(sizeItem)
    }
    return PostSizeQuantity(this.id, sizeItems)
}

class ShopperOfferReviewViewModel(
    private val repository: UserRepository,
    private val userId: String,
    private val bundleOfferInfo: ShopperBundleOfferFormInfo,
    private val bundleIds: List<String>,
    private val homeDomain: Domain
) : BaseViewModel() {

    sealed class ShopperBundleOfferData {
        data class Data(val list: List<BaseShopperOfferReviewUiModel>) : ShopperBundleOfferData()
        object ErrorData : ShopperBundleOfferData()
        object NoData : ShopperBundleOfferData()
    }

    sealed class ShopperOfferReviewUiEvent : UiEvent {
        data class LaunchPoshBundle(val bundleId: String) : ShopperOfferReviewUiEvent()
        data class LaunchUserCloset(val username: String) : ShopperOfferReviewUiEvent()
        data class ReturnResults(
            val shippingDiscountId: String?,
            val bundleOfferInfos: ArrayList<ShopperBundleOfferInfo>
        ) : ShopperOfferReviewUiEvent()
    }

    data class ShopperOfferReviewUiState(
        val isActionButtonEnabled: Boolean,
        val isDeselectAllEnabled: Boolean,
        val selectionMessage: Format
    )

    private val _shopperBundleOfferData = MutableLiveData<ShopperBundleOfferData>()
    val shopperBundleOfferData: LiveData<ShopperBundleOfferData> = _shopperBundleOfferData

    private val _uiState = MutableLiveData<ShopperOfferReviewUiState>()
    val uiState: LiveData<ShopperOfferReviewUiState> = _uiState

    private var rows: List<ShopperOfferReviewUiModel> = emptyList()

    init {
        loadPotentialEarnings()
    }

    private fun loadPotentialEarnings() {
        viewModelScope.launch {
            try {
                // Without a shipping discount the server gets an empty discount id.
                val container = repository.getShopperBundlePotentialEarnings(
                    userId,
                    bundleOfferInfo.percentageChange,
                    Id(bundleOfferInfo.sellerShippingDiscount?.id ?: ""),
                    bundleIds
                )
                val bundles = container.bundles.filter { it.posts.isNotEmpty() }
                // Every row starts selected.
                setRows(bundles.map { bundle ->
                    bundle.toUiModel(
                        homeDomain,
                        container.potentialEarningsMeta,
                        mapOf(bundle.id to bundle.posts.map { it.getPostQuantity() }),
                        true
                    )
                })
            } catch (e: Exception) {
                Timber.e(e, "Loading shopper bundle potential earnings failed")
                _shopperBundleOfferData.value = ShopperBundleOfferData.ErrorData
            }
        }
    }

    private fun setRows(newRows: List<ShopperOfferReviewUiModel>) {
        rows = newRows
        _shopperBundleOfferData.value = if (newRows.isEmpty()) {
            ShopperBundleOfferData.NoData
        } else {
            ShopperBundleOfferData.Data(newRows + ShopperOfferReviewFooter)
        }
        val selectedCount = newRows.count { it.isSelected }
        _uiState.value = ShopperOfferReviewUiState(
            isActionButtonEnabled = selectedCount > 0,
            isDeselectAllEnabled = newRows.isNotEmpty() && selectedCount == newRows.size,
            selectionMessage = PluralResArgs(
                com.dravador.resources.R.plurals.shoppers_selected,
                selectedCount,
                arrayOf(selectedCount)
            )
        )
    }

    fun updateAllSelections(selected: Boolean) {
        setRows(rows.map { it.copy(isSelected = selected) })
    }

    fun handleInteraction(interaction: ShopperOfferEarningsInteraction) {
        interaction.trackingData?.let { offerUiEvent(it) }
        when (interaction) {
            is ShopperOfferEarningsInteraction.LaunchBundleFragment ->
                offerUiEvent(ShopperOfferReviewUiEvent.LaunchPoshBundle(interaction.reviewUiModel.bundleId))
            is ShopperOfferEarningsInteraction.LaunchClosetContentFragment ->
                offerUiEvent(ShopperOfferReviewUiEvent.LaunchUserCloset(interaction.reviewUiModel.buyerUsername))
            is ShopperOfferEarningsInteraction.ShopperSelected -> setRows(rows.map {
                if (it.bundleId == interaction.reviewUiModel.bundleId) it.copy(isSelected = !it.isSelected) else it
            })
        }
    }

    /**
     * Returns an offer for each selected bundle at its offered price, with the sizes of its posts.
     */
    fun onActionButtonClicked() {
        val offers = rows.filter { it.isSelected }.map {
            ShopperBundleOfferInfo(it.bundleId, it.offerPrice, it.bundlePostSizeQuantities)
        }
        offerUiEvent(
            ShopperOfferReviewUiEvent.ReturnResults(
                bundleOfferInfo.sellerShippingDiscount?.id,
                ArrayList(offers)
            )
        )
    }
}
