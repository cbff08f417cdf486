/*
 * Drives a form for sending a percentage-off offer, either to listing likers or to shopper
 * bundles, depending on the mode it is given. The selected chip and shipping discount live in
 * LiveData and are mirrored into SavedStateHandle, so they survive process death and are restored
 * in init. Init also starts loading seller shipping discounts from UserRepository, and the result
 * is cached as a Success model so a later user tap can open the discount page without refetching.
 * validateForm checks the entered percentage and discount, then emits either an InvalidForm event
 * or an event that launches the next step.
 */
package com.dravador.ui.fragments.bulkactions.otl

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.dravador.core.string.Format
import com.dravador.core.string.StringResOnly
import com.dravador.core.viewmodel.BaseViewModel
import com.dravador.core.viewmodel.UiEvent
import com.dravador.core.viewmodel.UiState
import com.dravador.data_model.models.SellerShippingDiscount
import com.dravador.data_model.models.SellerShippingDiscounts
import com.dravador.repository.user.UserRepository
import com.dravador.resources.R
import com.dravador.ui.fragments.bulkactions.BulkActionMode
import com.dravador.ui.fragments.myshoppers.offer.ShopperBundleOfferFormInfo
import com.dravador.ui.fragments.shippingdiscount.ShippingDiscountsUiEvent
import com.dravador.ui.fragments.shippingdiscount.ShippingDiscountsUiModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal
import java.util.concurrent.CancellationException

class BulkMakeOffersToLikersViewModel(
    val mode: BulkMakeOfferToLikersFragment.Mode,
    private val userRepository: UserRepository,
    private val otlMinPercent: BigDecimal,
    private val otlMaxPercent: BigDecimal,
    private val maxOfferPercentage: BigDecimal,
    private val savedStateHandle: SavedStateHandle,
) : BaseViewModel() {

    /**
     * Keys for the saved-state entries that init reads back and that onChipSelected and
     * handleSellerShippingDiscountResult write.
     */
    companion object {
        const val ARGS_SELECTED_CHIP_TAG = "ARGS_SELECTED_CHIP"
        const val ARGS_SELECTED_SHIPPING_DISCOUNT = "ARGS_SELECTED_SHIPPING_DISCOUNT"
    }

    /**
     * Holds the running discount load so that a new request cancels it and only the latest request
     * can publish a result.
     */
    private var shippingDiscountsJob: Job? = null

    private val _shippingDiscount = MutableLiveData<SellerShippingDiscount>()
    val shippingDiscount: LiveData<SellerShippingDiscount> = _shippingDiscount

    private val _selectedChip = MutableLiveData<BulkOtlUiState.SelectedChip>()
    val selectedChip: LiveData<BulkOtlUiState.SelectedChip> = _selectedChip

    private val _shippingDiscountsUiModel = MutableLiveData<ShippingDiscountsUiModel>()
    val shippingDiscountsUiModel: LiveData<ShippingDiscountsUiModel> = _shippingDiscountsUiModel

    /**
     * Null when the saved state has no "FRAGMENT_DATA" entry.
     */
    val searchInfo: String? = savedStateHandle["FRAGMENT_DATA"]

    /**
     * Restores any saved selections first, then starts a load with a loader the user cannot
     * cancel.
     */
    init {
        _shippingDiscount.value =
            savedStateHandle.get<SellerShippingDiscount>(ARGS_SELECTED_SHIPPING_DISCOUNT)

        _selectedChip.value = savedStateHandle.get<BulkOtlUiState.SelectedChip>(ARGS_SELECTED_CHIP_TAG)

        onShippingDiscountSelected()
    }

    fun getTitle(): Format {
        return when (mode) {
            is BulkMakeOfferToLikersFragment.Mode.ListingOfferMode -> {
                StringResOnly(R.string.make_offer_to_likers)
            }

            is BulkMakeOfferToLikersFragment.Mode.BundleOfferMode -> {
                StringResOnly(R.string.send_offer_to_bundle)
            }
        }
    }

    fun validateForm(
        selectedValue: String?,
        isInputChipSelected: Boolean,
        inputValue: String,
    ) {
        val selectedShippingDiscount: SellerShippingDiscount? = shippingDiscount.value
        // Only listing mode requires a shipping discount to be chosen; bundle mode may go ahead
        // without one.
        val includeShippingDiscountError = mode is BulkMakeOfferToLikersFragment.Mode.ListingOfferMode

        // Because && binds tighter than ||, this fails when no chip is selected at all, or when
        // the free-input chip is selected and its text is out of range.
        if (selectedValue == null || isInputChipSelected && !isValidInput(inputValue)) {
            offerUiEvent(
                BulkOtlUiEvent.InvalidForm(StringResOnly(R.string.offer_invalid_percentage))
            )
        } else if (includeShippingDiscountError && selectedShippingDiscount == null) {
            offerUiEvent(
                BulkOtlUiEvent.InvalidForm(StringResOnly(R.string.include_shipping_discount_info))
            )
        } else {
            // Turns the percent off into the fraction of price kept: a chip value of "20" gives
            // 1.0 - 20 / 100 = 0.8.
            val percentage = 1.0f -
                (
                    if (isInputChipSelected) inputValue.toFloat()
                    else selectedValue.toFloat()
                    ) / 100

            when (mode) {
                is BulkMakeOfferToLikersFragment.Mode.ListingOfferMode -> {
                    // The earlier branch already rejects a null discount in listing mode, so this
                    // throw only exists to smart-cast the local to non-null.
                    if (selectedShippingDiscount == null) {
                        throw IllegalStateException("We should have already checked if shipping discount was null")
                    }
                    offerUiEvent(
                        BulkOtlUiEvent.LaunchBulkAction(
                            BulkActionMode.MakeOffersMode(
                                percentage,
                                selectedShippingDiscount
                            )
                        )
                    )
                }

                is BulkMakeOfferToLikersFragment.Mode.BundleOfferMode -> {
                    // In bundle mode the discount is passed as it is, including null when none was
                    // chosen.
                    offerUiEvent(
                        BulkOtlUiEvent.LaunchBundleOfferReview(
                            bundleOfferFormInfo = ShopperBundleOfferFormInfo(
                                percentage,
                                selectedShippingDiscount
                            ),
                            bundleIds = mode.bundleIds
                        )
                    )
                }
            }
        }
    }

    fun onChipSelected(tag: String) {
        val selectedChip = BulkOtlUiState.SelectedChip(tag)
        _selectedChip.value = selectedChip
        savedStateHandle[ARGS_SELECTED_CHIP_TAG] = selectedChip
    }

    /**
     * With the default false (from init), the loader shows inline only and discounts are loaded.
     * When the user taps and a Success model is already cached, the discount page opens directly
     * with it. If nothing is cached yet, a blocking loader is shown and the load restarts.
     */
    fun onShippingDiscountSelected(userSelected: Boolean = false) {
        if (userSelected) {
            val uiState = shippingDiscountsUiModel.value
            if (uiState is ShippingDiscountsUiModel.Success) {
                offerUiEvent(
                    ShippingDiscountsUiEvent.LaunchDiscountPage(
                        uiState.shippingDiscounts
                    )
                )
            } else {
                offerUiEvent(ShippingDiscountsUiEvent.Loading(show = true, asBlocker = true))
                loadSellerShippingDiscounts(userSelected)
            }
        } else {
            offerUiEvent(ShippingDiscountsUiEvent.Loading(show = true, asBlocker = false))
            loadSellerShippingDiscounts(userSelected)
        }
    }

    private fun loadSellerShippingDiscounts(
        userDidSelectShippingDiscounts: Boolean
    ) {
        // Cancelling first prevents two loads from racing to set the model or toggle the loader.
        shippingDiscountsJob?.cancel()
        shippingDiscountsJob = viewModelScope.launch {
            try {
                // The discount source depends on the mode: bundle discounts for bundle offers and
                // listing discounts for offers to likers.
                val shippingDiscounts: SellerShippingDiscounts = when (mode) {
                    is BulkMakeOfferToLikersFragment.Mode.BundleOfferMode -> {
                        userRepository.getShopperBundleSellerShippingDiscounts()
                    }

                    is BulkMakeOfferToLikersFragment.Mode.ListingOfferMode -> {
                        userRepository.getAllListingSellerShippingDiscounts()
                    }
                }
                // The loader is hidden before the model is published, so observers reacting to
                // Success do not see a stale loader.
                offerUiEvent(ShippingDiscountsUiEvent.Loading(show = false))
                _shippingDiscountsUiModel.value =
                    ShippingDiscountsUiModel.Success(
                        shippingDiscounts = shippingDiscounts,
                        userSelected = userDidSelectShippingDiscounts
                    )
            } catch (e: Exception) {
                // A cancelled load exits silently, so a superseded request neither hides the newer
                // request's loader nor reports an error.
                if (e is CancellationException) return@launch

                offerUiEvent(ShippingDiscountsUiEvent.Loading(show = false))
                offerUiEvent(
                    ShippingDiscountsUiEvent.Error(
                        showDialog = userDidSelectShippingDiscounts
                    )
                )
            }
        }
    }

    /**
     * Both bounds are inclusive. In listing mode, with a minimum of 10 and a maximum of 80, "10"
     * and "80" pass but "9" fails. An empty string always fails before any parsing happens.
     */
    fun isValidInput(inputValue: String): Boolean {
        return if (mode is BulkMakeOfferToLikersFragment.Mode.ListingOfferMode) {
            inputValue.isNotEmpty() &&
                BigDecimal(inputValue) >= otlMinPercent &&
                BigDecimal(inputValue) <= otlMaxPercent
        } else {
            // A positive shipping discount allows a 0% offer; otherwise the minimum is 1%
            val freeShippingDiscount = shippingDiscount.value?.discountAmount?.let {
                // For example, a discount whose amount value is 5 lowers the minimum to 0, while a
                // zero amount, a null amount or no selected discount keeps the minimum at 1.
                if (it.value > BigDecimal.ZERO) BigDecimal.ZERO
                else BigDecimal.ONE
            } ?: BigDecimal.ONE

            inputValue.isNotEmpty() &&
                BigDecimal(inputValue) >= freeShippingDiscount &&
                BigDecimal(inputValue) <= maxOfferPercentage
        }
    }

    /**
     * Does nothing when the result bundle carries no discount. A discount with the same id as the
     * current one is ignored, so the LiveData is not re-emitted and the saved state is not
     * rewritten.
     */
    fun handleSellerShippingDiscountResult(bundle: Bundle) {
        val discount =
            bundle.getParcelable<SellerShippingDiscount>("SHIPPING_DISCOUNT") ?: return

        val currentSelectedDiscount = shippingDiscount.value
        if (currentSelectedDiscount == null || discount.id != currentSelectedDiscount.id) {
            _shippingDiscount.value = discount
            savedStateHandle[ARGS_SELECTED_SHIPPING_DISCOUNT] = discount
        }
    }

    /**
     * One-shot events for the fragment: a validation message, or the payload for starting the bulk
     * offer or the bundle offer review.
     */
    sealed class BulkOtlUiEvent : UiEvent {
        data class InvalidForm(
            val copy: Format
        ) : BulkOtlUiEvent()

        data class LaunchBulkAction(val mode: BulkActionMode.MakeOffersMode) : BulkOtlUiEvent()
        data class LaunchBundleOfferReview(
            val bundleOfferFormInfo: ShopperBundleOfferFormInfo,
            val bundleIds: List<String>,
        ) : BulkOtlUiEvent()
    }

    /**
     * Parcelable so that the selected chip can be stored in SavedStateHandle and restored after
     * process death.
     */
    sealed class BulkOtlUiState : UiState, Parcelable {
        @Parcelize
        data class SelectedChip(val tag: String) : BulkOtlUiState()
    }
}
