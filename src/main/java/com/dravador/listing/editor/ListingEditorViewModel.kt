/*
 * A view model for a listing editor that exposes three LiveData streams: seller earnings for a
 * typed price, seller shipping discounts, and a price suggestion. Each stream has its own
 * coroutine job in viewModelScope. A new request cancels the previous job and waits 500 ms before
 * calling a repository, so quick successive input ends up as a single call. Earnings can be served
 * from a value kept in the SavedStateHandle when the price has not changed. Shipping discount
 * results reach the UI both as a model and as one-off events through offerUiEvent.
 */
package com.dravador.listing.editor

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravador.app.R
import com.dravador.application.PMApplicationSession
import com.dravador.core.error.DravadorExceptionUtils
import com.dravador.core.string.StringResArgs
import com.dravador.core.viewmodel.BaseViewModel
import com.dravador.data_model.models.Domain
import com.dravador.data_model.models.Money
import com.dravador.data_model.models.NewListing
import com.dravador.data_model.models.PMCurrency
import com.dravador.data_model.models.SellerShippingDiscount
import com.dravador.models.earning.Earnings
import com.dravador.data_model.models.price.suggester.PriceSuggestionCatalog
import com.dravador.data_model.models.price.suggester.PriceSuggestionInput
import com.dravador.data_model.models.price.suggester.PriceSuggestionMeta
import com.dravador.data_model.models.price.suggester.PriceSuggestionResponse
import com.dravador.repository.listing.ListingRepository
import com.dravador.repository.user.UserRepository
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.fragments.earnings.EarningsUiModel
import com.dravador.ui.fragments.shippingdiscount.ShippingDiscountsUiEvent
import com.dravador.ui.fragments.shippingdiscount.ShippingDiscountsUiModel
import com.dravador.utils.getWholeNumberDisplay
import java.math.BigDecimal
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ListingEditorViewModel(
    private val userRepository: UserRepository,
    private val listingRepository: ListingRepository,
    private val session: PMApplicationSession,
    handle: SavedStateHandle,
) : BaseViewModel() {
    /**
     * Each job holds the latest request for its stream. Cancelling it before launching the next
     * one means only the newest request can post a result.
     */
    private var earningsJob: Job? = null
    private var shippingDiscountsJob: Job? = null
    private var suggestionJob: Job? = null

    /**
     * Earnings supplied through saved state under "earnings". When this is null, every non-empty
     * load goes to the repository.
     */
    private val initialEarnings: Money? = handle["earnings"]

    private val _earningsUiModel = MutableLiveData<EarningsUiModel>()
    val earningsUiModel: LiveData<EarningsUiModel> = _earningsUiModel

    private val _shippingDiscountsUiModel = MutableLiveData<ShippingDiscountsUiModel>()
    val shippingDiscountsUiModel: LiveData<ShippingDiscountsUiModel> = _shippingDiscountsUiModel

    private val _priceSuggestionUiModel = MutableLiveData<PriceSuggestionUiModel>()
    val priceSuggestionUiModel: LiveData<PriceSuggestionUiModel> = _priceSuggestionUiModel

    // Hash of the last requested suggestion input, used to skip repeated requests.
    private var suggestionHash = Int.MIN_VALUE

    /**
     * Non-null only while the latest suggestion state is Success; Loading, Error and
     * RequirementsNotMet all give null.
     */
    val priceSuggestionResponse: PriceSuggestionResponse?
        get() = (priceSuggestionUiModel.value as? PriceSuggestionUiModel.Success)?.response

    /**
     * Posts Loading first, then either Success or Error. An empty value gives zero earnings at
     * once, with no delay and no call. Text that BigDecimal cannot parse throws inside the try and
     * ends as an Error with a zero amount in the given currency.
     */
    fun loadEarnings(
        value: String,
        currency: PMCurrency,
        listingId: String?,
        originalPrice: Money?,
        sellerShippingDiscount: SellerShippingDiscount?,
    ) {
        earningsJob?.cancel()
        _earningsUiModel.value = EarningsUiModel.Loading
        earningsJob = viewModelScope.launch {
            try {
                if (value.isEmpty()) {
                    _earningsUiModel.value = EarningsUiModel.Success(Earnings(Money(value = BigDecimal.ZERO, currency = currency)))
                    return@launch
                }
                val newPrice = BigDecimal(value)
                // BigDecimal equality depends on scale, so the amounts are compared with compareTo.
                // This lets an original price of 10.00 match a typed "10".
                val originalPriceAmount = originalPrice?.value ?: BigDecimal.ZERO
                val discountAmount = sellerShippingDiscount?.discountAmount
                // Example: with saved earnings, an original price of 10.00, a typed "10" and no
                // discount, the saved earnings are posted without a call. A typed "12", or any
                // discount amount, goes through the delayed repository call instead.
                val uiModel = if (initialEarnings != null && originalPriceAmount.compareTo(newPrice) == 0 && discountAmount == null) {
                    EarningsUiModel.Success(Earnings(initialEarnings))
                } else {
                    // A newer loadEarnings call cancels this job while it waits here, so only the
                    // last price typed within 500 ms reaches the repository.
                    delay(500)
                    val earnings = userRepository.getListingEarnings(session.requireUserId(), Money(newPrice, currency), discountAmount, listingId)
                    EarningsUiModel.Success(earnings)
                }

                _earningsUiModel.value = uiModel
            } catch (exception: Exception) {
                // A cancelled job posts nothing and leaves the state to the job that replaced it.
                if (exception !is CancellationException) {
                    val uiErrorData = DravadorExceptionUtils.toUiErrorData(DravadorExceptionUtils.toDravadorException(exception))
                    _earningsUiModel.value = EarningsUiModel.Error(uiErrorData, Money(BigDecimal.ZERO, currency))
                }
            }
        }
    }

    /**
     * On success this hides the loading indicator and posts Success with userSelected, so
     * observers can tell whether the user asked for it. On failure it hides loading and sends an
     * Error event that asks to clear the discount only when the user made the selection. No model
     * is posted on failure, so any earlier model stays in place.
     */
    private fun loadSellerShippingDiscounts(price: Money, listingId: String?, userSelected: Boolean) {
        shippingDiscountsJob?.cancel()
        shippingDiscountsJob = viewModelScope.launch {
            try {
                delay(500)
                val shippingDiscounts = userRepository.getListingSellerShippingDiscounts(price, listingId)
                offerUiEvent(ShippingDiscountsUiEvent.Loading(showLoading = false))
                _shippingDiscountsUiModel.value = ShippingDiscountsUiModel.Success(shippingDiscounts, userSelected)
            } catch (exception: Exception) {
                if (exception !is CancellationException) {
                    offerUiEvent(ShippingDiscountsUiEvent.Loading(showLoading = false))
                    offerUiEvent(ShippingDiscountsUiEvent.Error(clearDiscountOnError = userSelected))
                }
            }
        }
    }

    /**
     * A non-user trigger always refetches, with loading not shown as a toast. A user trigger opens
     * the discount page directly from a cached Success. Without one, it fetches with a toast
     * loading indicator and passes userSelected through.
     */
    fun handleOnShippingDiscountSelected(price: Money, listingId: String?, userSelected: Boolean) {
        if (!userSelected) {
            offerUiEvent(ShippingDiscountsUiEvent.Loading(showLoading = true, displayLoadingAsToast = false))
            loadSellerShippingDiscounts(price, listingId = listingId, userSelected = false)
        } else {
            when (val uiModel = _shippingDiscountsUiModel.value) {
                is ShippingDiscountsUiModel.Success -> {
                    offerUiEvent(ShippingDiscountsUiEvent.LaunchDiscountPage(uiModel.shippingDiscounts))
                }

                else -> {
                    offerUiEvent(ShippingDiscountsUiEvent.Loading(showLoading = true, displayLoadingAsToast = true))
                    loadSellerShippingDiscounts(price, listingId = listingId, userSelected = true)
                }
            }
        }
    }

    fun resetShippingDiscountsUiModel() {
        // With the model set to null, the next user selection fetches again instead of reusing the
        // cached list.
        _shippingDiscountsUiModel.value = null
    }

    fun getPriceSuggestion(newListing: NewListing) {
        val title = newListing.title
        val category = newListing.category?.id
        val department = newListing.department
        val subCategories = newListing.subCategoryList?.map { it.id }
        val amount = newListing.originalPriceAmount
        val brand = newListing.brand
        val condition = newListing.condition
        suggestionJob?.cancel()
        // The title must be non-blank, and department, category and amount must all be present.
        // Otherwise the hash is reset so the next valid input always starts a request.
        if (title.isNullOrBlank() || department == null || category == null || amount == null) {
            _priceSuggestionUiModel.value = PriceSuggestionUiModel.RequirementsNotMet
            suggestionHash = Int.MIN_VALUE
            return
        }
        val catalog = PriceSuggestionCatalog(
            department = department,
            category = category,
            subCategories = subCategories,
        )
        val input = PriceSuggestionInput(title, catalog, amount, brand, condition)
        val newHash = input.hashCode()
        // The previous job was cancelled just above, so this skip happens only when that job had
        // already finished for the same input. A job that was still running for the same input is
        // cancelled here and started again.
        if (suggestionHash == newHash && suggestionJob?.isCancelled != true) {
            return
        }
        _priceSuggestionUiModel.value = PriceSuggestionUiModel.Loading
        suggestionJob = viewModelScope.launch {
            delay(500)
            // The hash is stored only after the delay completes, so input that was superseded
            // during the wait is not remembered as requested.
            suggestionHash = newHash
            val uiModel = try {
                val response = listingRepository.getPriceSuggestion(input)
                PriceSuggestionUiModel.Success(response)
            } catch (e: Exception) {
                // Rethrown so a superseded job posts neither Success nor Error.
                if (e is CancellationException) throw e
                val errorData = DravadorExceptionUtils.toUiErrorData(DravadorExceptionUtils.toDravadorException(e))
                PriceSuggestionUiModel.Error(errorData)
            }
            _priceSuggestionUiModel.value = uiModel
        }
    }

    /**
     * Formats the minimum and maximum of the range as whole numbers for the home domain. They
     * become the two arguments of price_range_format, minimum first.
     */
    fun getSuggestedPriceRange(meta: PriceSuggestionMeta, homeDomain: Domain?): StringResArgs {
        val priceRange = meta.priceRange
        val minDisplay = priceRange.min.getWholeNumberDisplay(homeDomain)
        val maxDisplay = priceRange.max.getWholeNumberDisplay(homeDomain)
        return StringResArgs(R.string.price_range_format, *arrayOf(minDisplay, maxDisplay))
    }

    /**
     * The SavedStateHandle passed to the view model is seeded from defaultArgs, which is where the
     * "earnings" entry comes from. The repositories come from the fragment's component.
     */
    class Factory(
        private val fragment: PMFragment,
        defaultArgs: Bundle,
    ) : AbstractSavedStateViewModelFactory(fragment, defaultArgs) {

        override fun <T : ViewModel> create(
            key: String,
            modelClass: Class<T>,
            handle: SavedStateHandle,
        ): T {
            // Any other requested class fails here with IllegalArgumentException, which is what
            // makes the unchecked cast below hold.
            require(modelClass.isAssignableFrom(ListingEditorViewModel::class.java))
            val fragmentComponent = fragment.fragmentComponent

            @Suppress("UNCHECKED_CAST")
            return ListingEditorViewModel(
                fragmentComponent.userRepository,
                fragmentComponent.listingRepository,
                PMApplicationSession.GetPMSession(),
                handle,
            ) as T
        }
    }
}
