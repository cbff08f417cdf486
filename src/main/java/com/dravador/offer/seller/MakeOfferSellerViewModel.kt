/*
 * Drives a seller's make-offer screen. It first resolves the item being offered on: a listing
 * fetched by id, or a bundle or listing passed in with its details. That item becomes the starting
 * point of a state flow, and every user or system input goes through handleInput to produce the
 * next state. User actions enter through userInput into the inputs channel, and background work
 * for shipping discounts and earnings posts its results to the same channel as system inputs.
 * Earnings are refetched whenever the offer amount or the selected discount changes. Submitting
 * checks price limits, shipping discount rules and net earnings before the request is launched.
 */
package com.dravador.offer.seller

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravador.core.string.StringResArgs
import com.dravador.core.string.StringResOnly
import com.dravador.core.error.AlertType
import com.dravador.core.toDialogType
import com.dravador.core.toErrorModel
import com.dravador.core.util.ExternalAppStatusProvider
import com.dravador.core.viewmodel.BaseViewModel
import com.dravador.data_model.models.inner_models.ListingFeature
import com.dravador.local.data.store.session.SessionStore
import com.dravador.models.domains.Domain
import com.dravador.models.domains.Money
import com.dravador.network.payload.commerce.PaymentMethodPayload
import com.dravador.repository.v2.commerce.CommerceRepository
import com.dravador.repository.v2.listing.ListingRepository
import com.dravador.repository.v2.user.UserRepository
import com.dravador.resources.R
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.fragments.base.DialogType
import com.dravador.ui.fragments.base.StandardDialog
import com.dravador.utils.FeatureManager
import com.dravador.utils.asWholeNumber
import com.dravador.utils.ceil
import com.dravador.utils.floor
import com.dravador.utils.minus
import com.dravador.utils.times
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.event_tracking.EventProperties
import com.dravador.utils.tracking.TrackingData
import com.dravador.utils.tracking.eventPropertiesOf
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

/**
 * All state, earnings, discount and ui flows run on the given dispatcher, which defaults to
 * Dispatchers.Default. Several helpers receive this instance directly as a parameter.
 */
class MakeOfferSellerViewModel(
    private val userRepository: UserRepository,
    private val listingRepository: ListingRepository,
    internal val commerceRepository: CommerceRepository,
    internal val appStatusProvider: ExternalAppStatusProvider,
    internal val sessionStore: SessionStore,
    private val featureManager: FeatureManager,
    internal val handle: SavedStateHandle,
    dispatcher: CoroutineDispatcher = Dispatchers.Default
) : BaseViewModel() {
    /**
     * Passes the fragment arguments in as saved-state defaults, so the MODE value read during
     * construction comes from those arguments.
     */
    class Factory(private val fragment: PMFragment) : AbstractSavedStateViewModelFactory(fragment, fragment.arguments) {
        override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
            val component = fragment.fragmentComponent

            // The cast to T is unchecked: this factory returns this view model whatever modelClass
            // asks for.
            return MakeOfferSellerViewModel(
                component.userRepository(),
                component.listingRepositoryV2,
                component.commerceRepositoryV2,
                component.externalAppStatusProvider,
                component.sessionStore,
                component.featureManager,
                handle
            ) as T
        }
    }

    companion object {
        /**
         * initialData uses this key, the class's fully qualified name, to look for a previously
         * saved Data state in the handle.
         */
        val KEY_STATE = MakeOfferSellerViewModel::class.qualifiedName!!
    }

    /**
     * Construction fails at once if the arguments carry no MODE, so every fragment using the
     * factory must supply one.
     */
    private val mode: SellerOfferMode = requireNotNull(handle.get<SellerOfferMode>("MODE")) { "Value for \"MODE\" not present!!" }
    /**
     * Read once at construction. It later supplies the calculator's percentage sets and the
     * minimum seller discount percent used in validation.
     */
    internal val offersToLikers = featureManager.offersToLikersOptions
    /**
     * Capacity is 50. trySend never suspends, so when the buffer is full an input is not accepted
     * rather than waiting.
     */
    internal val inputs = Channel<SellerOfferInput>(50)
    /**
     * The value says whether a discount fetch is blocking: true after a discount click, false
     * after an offer change or at start. It has no replay, so only collectors already subscribed
     * see an emission.
     */
    private val discountTrigger = MutableSharedFlow<Boolean>()
    /**
     * Emitted on ReloadEarnings. Because it is combined into the earnings pipeline, it re-runs the
     * fetch for the current offer and discount.
     */
    private val earningsTrigger = MutableSharedFlow<Unit>()

    /**
     * Cold flow. Each collection emits Loading and then builds a TypeState, and only the deep-link
     * mode makes a network call.
     */
    val resource: Flow<Resource> = flow {
        emit(Resource.Loading)
        val typeState = when (val mode = mode) {
            is SellerOfferMode.DeepLinkListing -> listingRepository.getListingDetails(mode.id).run {
                TypeState.Listing(
                    data.id,
                    data.title,
                    data.covershot.uri.toString(),
                    data.price,
                    data.originDomain,
                    meta?.offerShippingDiscountType,
                    data.sellerShippingDiscount
                )
            }

            is SellerOfferMode.WithInfo.Bundle -> TypeState.Bundle(
                mode.id,
                mode.title,
                mode.imageUrl,
                mode.totalPrice,
                mode.domain,
                mode.discountType,
                mode.existingDiscount,
                mode.originalPrice,
                mode.discountPercent,
                mode.sellerDiscount,
                mode.products
            )

            is SellerOfferMode.WithInfo.Listing -> TypeState.Listing(
                mode.id,
                mode.title,
                mode.imageUrl,
                mode.totalPrice,
                mode.domain,
                mode.discountType,
                mode.existingDiscount
            )
        }
        // Success is emitted only once the type is built. An exception from the fetch goes to the
        // handler passed to catch.
        emit(Resource.Success(typeState))
    }.catch(resourceErrorHandler())

    /**
     * Bundles are tracked as "make_an_offer"; both listing modes are tracked as
     * "make_offer_to_likers".
     */
    val screenName = if (mode is SellerOfferMode.WithInfo.Bundle) "make_an_offer" else "make_offer_to_likers"
    val eventProperties: EventProperties<String, Any> = eventPropertiesOf()

    /**
     * Returns at once and ignores whether the channel accepted the input.
     */
    fun userInput(input: SellerOfferInput.UserInput) {
        inputs.trySend(input)
    }

    /**
     * Started eagerly in viewModelScope with Loading as its first value, so state exists before
     * any ui collector. transformLatest abandons the previous mapping whenever resource emits
     * again.
     */
    internal val state: StateFlow<OfferSellerStateModel> = resource
        .transformLatest(resourceToStateMapper(this))
        .flowOn(dispatcher)
        .stateIn(viewModelScope, SharingStarted.Eagerly, OfferSellerStateModel.Loading)

    /**
     * Assigned at the end of init, after the two background pipelines are started.
     */
    val ui: Flow<OfferSellerUiModel>

    init {
        // Earnings pipeline. Only Data states with a non-null offer pass, each paired with its
        // loaded discounts or null. A new fetch starts only when the offer or the discount data
        // changes, or when earningsTrigger fires.
        state
            .filterIsInstance<OfferSellerStateModel.Data>()
            .mapNotNull { data ->
                if (data.offer == null) null else data to (data.discount as? DiscountState.Loaded)?.discounts
            }
            .distinctUntilChangedBy { (data, discounts) -> data.offer to discounts }
            .combine(
                earningsTrigger.onStart { emit(Unit) }
            ) { pair, _ -> pair }
            .transformLatest { (data, discounts) ->
                val offer = checkNotNull(data.offer) { "We should not be here if its null!!" }

                // Emitted before the wait, so the UI shows loading earnings while the user is
                // still typing.
                emit(SellerOfferInput.SystemInput.LoadingEarning)
                try {
                    // Inside transformLatest, this pause means a newer offer or discount within
                    // 500 ms cancels the pending fetch, and only the last value reaches the
                    // repository.
                    delay(500L)
                    val sellerId = sessionStore.loggedInUser().id
                    // With loaded discounts, the selected entry's discount is used; getOrNull
                    // gives null when the index is -1 or out of range. Otherwise the type's
                    // existing discount is used.
                    val discount = if (discounts != null) {
                        discounts.data.data.getOrNull(discounts.selectedDiscountIndex)?.discount
                    } else {
                        data.type.existingDiscount?.discount
                    }
                    // The argument order differs: bundles pass the id before the offer, listings
                    // pass it last.
                    val earnings = when (val type = data.type) {
                        is TypeState.Bundle -> userRepository.getEarningsForBundle(sellerId, type.id, offer, discount)
                        is TypeState.Listing -> userRepository.getEarningsForListing(sellerId, offer, discount, type.id)
                    }
                    emit(SellerOfferInput.SystemInput.EarningsLoaded(earnings.data))
                } catch (e: Exception) {
                    // A failure becomes an EarningsFailed input instead of ending the flow, so a
                    // later offer change or reload can try again.
                    emit(SellerOfferInput.SystemInput.EarningsFailed(e))
                }
            }
            .onEach { inputs.trySend(it) }
            .flowOn(dispatcher)
            .launchIn(viewModelScope)

        // Discount pipeline. It starts with a non-blocking false, and each trigger value restarts
        // discountTransformer, cancelling the run in progress.
        discountTrigger
            .onStart { emit(false) }
            .transformLatest(discountTransformer(this))
            .onEach { inputs.trySend(it) }
            .flowOn(dispatcher)
            .launchIn(viewModelScope)

        // Cold flow. Consecutive equal UI models from uiStateMapper are dropped.
        ui = uiStateMapper(state, this)
            .distinctUntilChanged()
            .flowOn(dispatcher)
    }

    /**
     * Turns one input plus the current Data into the next Data. It is suspend because some
     * branches emit to the trigger flows, and some also send UI events while returning state
     * unchanged.
     */
    internal suspend fun handleInput(
        input: SellerOfferInput,
        state: OfferSellerStateModel.Data
    ): OfferSellerStateModel.Data = when (input) {
        is SellerOfferInput.SystemInput.DiscountsLoaded -> input.discounts.run {
            // With displayInfo, the first discount whose label matches it is preselected.
            // Otherwise the one whose id matches the existing discount is chosen. indexOfFirst
            // gives -1 when nothing matches, which means no selection later.
            val displayInfo = presentation.displayInfo
            val index = if (displayInfo != null) {
                data.indexOfFirst { discount -> displayInfo.label == discount.label }
            } else {
                val existing = state.type.existingDiscount
                data.indexOfFirst { discount -> existing?.id == discount.id }
            }
            val discountData = DiscountData(this, index)
            // A blocking load came from a user click, so the discount picker opens as soon as the
            // data arrives.
            if (input.isBlocking) {
                launchDiscount(discountData)
            }
            state.copy(discount = DiscountState.Loaded(discountData))
        }

        is SellerOfferInput.SystemInput.DiscountFailed -> {
            // isBlocking is kept with the failure together with the error model.
            state.copy(discount = DiscountState.Failed(input.exception.toErrorModel(), input.isBlocking))
        }

        is SellerOfferInput.SystemInput.EarningsFailed -> {
            state.copy(earnings = EarningsState.Failed(input.exception.toErrorModel()))
        }

        is SellerOfferInput.SystemInput.EarningsLoaded -> {
            state.copy(earnings = EarningsState.Loaded(input.earnings))
        }

        is SellerOfferInput.SystemInput.LoadingDiscount -> {
            state.copy(discount = DiscountState.Loading(input.isBlocking))
        }

        SellerOfferInput.SystemInput.LoadingEarning -> {
            state.copy(earnings = EarningsState.Loading)
        }

        SellerOfferInput.SystemInput.SubmittingOffer -> {
            state.copy(makeOfferState = MakeOfferState.Loading)
        }

        is SellerOfferInput.SystemInput.SubmitFailed -> {
            state.copy(makeOfferState = MakeOfferState.Error(input.exception.toErrorModel()))
        }

        SellerOfferInput.SystemInput.SubmitSuccessful -> {
            state.copy(makeOfferState = MakeOfferState.Successful)
        }

        is SellerOfferInput.UserInput.OfferAmountChange -> {
            // The amount text becomes a BigDecimal in the item's price currency, and a null amount
            // clears the offer. For example, "25" on a USD item gives Money(25, USD). Malformed
            // text makes the BigDecimal constructor throw.
            val new = input.amount
                ?.run(::BigDecimal)
                ?.run {
                    Money(this, state.type.price.currency)
                }
            // An equal amount keeps the discounts and earnings as they are. A new amount clears
            // both and fires a non-blocking discount fetch.
            if (state.offer == new) {
                state
            } else {
                discountTrigger.emit(false)
                state.copy(offer = new, discount = null, earnings = null)
            }
        }

        is SellerOfferInput.UserInput.OnDiscountClick -> {
            // Clicking the discount with no offer sets OfferEmpty, which OnDialogClick later
            // clears.
            if (state.offer == null) {
                state.copy(discount = DiscountState.OfferEmpty)
            } else {
                // Loaded opens the picker at once. Failed, Loading and not-yet-requested all
                // restart the fetch as blocking, so the picker opens when it succeeds.
                when (val discount = state.discount) {
                    is DiscountState.Failed -> discountTrigger.emit(true)
                    is DiscountState.Loaded -> launchDiscount(discount.discounts)
                    is DiscountState.Loading -> discountTrigger.emit(true)
                    // No branch sets OfferEmpty while an offer is present, so reaching it fails
                    // immediately.
                    DiscountState.OfferEmpty -> error("We should not have this state if offer is present!!")
                    null -> {
                        // Launch the api call but make it cancelled if user changes offer amount
                        // And make it blocking if user clicks on the cta
                        discountTrigger.emit(true)
                    }
                }
                state
            }
        }

        // Earnings refetch through the pipeline's combine; the state itself is not changed here.
        SellerOfferInput.UserInput.ReloadEarnings -> {
            earningsTrigger.emit(Unit)
            state
        }

        // Only the first matching dialog state is cleared, in this order: failed or empty
        // discount, submit error, validation error, success. Success also sends Exit.
        is SellerOfferInput.UserInput.OnDialogClick -> {
            val discountState = state.discount
            val offerState = state.makeOfferState
            when {
                discountState is DiscountState.Failed -> state.copy(discount = null)
                discountState is DiscountState.OfferEmpty -> state.copy(discount = null)
                offerState is MakeOfferState.Error -> state.copy(makeOfferState = null)
                offerState is MakeOfferState.ValidationError -> state.copy(makeOfferState = null)
                offerState is MakeOfferState.Successful -> {
                    offerUiEvent(OfferSellerUiEvent.Exit)
                    state.copy(makeOfferState = null)
                }

                else -> state.copy(discount = null, makeOfferState = null)
            }
        }

        // onSubmit either records a validation error or launches the request.
        SellerOfferInput.UserInput.SubmitOffer -> onSubmit(state)

        is SellerOfferInput.UserInput.OnDiscountSelected -> {
            // A selection is only valid once discounts are loaded. The index of the chosen id is
            // stored, or -1 if it is absent, and this change restarts the earnings fetch.
            val discountDataForUi = state.discount as? DiscountState.Loaded ?: error("We need the discounts!!")
            val discountData = discountDataForUi.discounts
            val newIndex = discountData
                .data
                .data
                .indexOfFirst { discount ->
                    discount.id == input.selectedDiscountId
                }
            state.copy(
                discount = discountDataForUi.copy(
                    discounts = discountData.copy(
                        selectedDiscountIndex = newIndex
                    )
                )
            )
        }

        // Only listings are allowed here. The discount type string picks one of three percentage
        // sets, and null or unknown types fall back to defaultDiscount.
        SellerOfferInput.UserInput.OnCalculatorClick -> {
            offerUiEvent(TrackingData("click", Event.getActionObject("button", "price_calculator")))
            val typeState = state.type as? TypeState.Listing ?: error("Type should be listing as we show it only then!!")
            val percentages = when (typeState.discountType) {
                "posh_pass_discount" -> offersToLikers.shippingDiscountTypes.poshPassDiscount
                "default_discount_v2" -> offersToLikers.shippingDiscountTypes.defaultDiscountV2
                else -> offersToLikers.shippingDiscountTypes.defaultDiscount
            }.offerDiscountPercentages
            offerUiEvent(
                OfferSellerUiEvent.LaunchCalculator(
                    typeState.price,
                    percentages
                )
            )
            state
        }

        // A separate coroutine reads the stored tooltip count and writes it back plus one; the
        // state is returned unchanged.
        SellerOfferInput.UserInput.ToolTipGotIt -> {
            viewModelScope.launch {
                sessionStore.updateOfferAmountInfoTextCount(sessionStore.userSessionFlags.first().offerAmountInfoTextCount + 1)
            }
            state
        }
    }

    /**
     * The first failing rule decides the error, so the order of the checks matters.
     */
    private fun onSubmit(state: OfferSellerStateModel.Data): OfferSellerStateModel.Data {
        offerUiEvent(TrackingData("click", Event.getActionObject("button", "next")))
        val offer = state.offer
        // An empty, zero or negative offer is rejected before any price math.
        val error = if (offer == null || offer.value <= BigDecimal.ZERO) {
            MakeOfferValidationError.InvalidOfferPrice
        } else {
            val originalPrice = state.type.price
            val originDomain = state.type.domain
            val listingFeature = featureManager.listingFeature

            // The minimum is the percentage of the original price rounded up, or
            // minimumSellingPrice if that is larger. For a price of 50 at 30%, the percentage
            // gives 15; with a minimum selling price of 3, the allowed minimum is 15.
            val minimumPrice = Money(listingFeature.minimumSellingPrice, originalPrice.currency)
            val minOfferAsPercent = originalPrice *
                featureManager.makeAnOffer.getMinimumOfferPercentage(originDomain.name).toBigDecimal().movePointLeft(2)
            val minOfferAllowed = minOfferAsPercent.ceil().let { minOfferPercent ->
                if (minOfferPercent >= minimumPrice) minOfferPercent else minimumPrice
            }
            // The selected loaded discount is used, or else the type's existing discount.
            val discount = (state.discount as? DiscountState.Loaded)?.let { discounts ->
                discounts.discounts.run { data.data.getOrNull(selectedDiscountIndex) }
            } ?: state.type.existingDiscount
            // True whenever the loaded discount response carries displayInfo.
            val buyerProtectionShown = (state.discount as? DiscountState.Loaded)?.discounts?.data?.presentation?.displayInfo?.let {
                true
            } ?: false

            // A price of 50 allows at most 49; a price of 20.50 gives 19.50, floored to 19.
            val maxAllowedPrice = (originalPrice - BigDecimal.ONE).floor()
            // The price minus the minimum seller discount percent. At 50 with 10%, this is 45, and
            // higher listing offers fail.
            val createOfferPercent =
                originalPrice - (originalPrice * offersToLikers.minimumSellerOfferDiscountPercentOrDefault.movePointLeft(2))
            val createOfferPercentFloored = createOfferPercent.floor()

            when {
                offer > maxAllowedPrice -> MakeOfferValidationError.OfferPriceAtMost(maxAllowedPrice)
                offer < minOfferAllowed -> MakeOfferValidationError.OfferPriceAtLeast(minOfferAllowed)
                // Unless displayInfo was shown, a listing needs some shipping discount.
                state.type is TypeState.Listing && !buyerProtectionShown && discount == null -> MakeOfferValidationError.RequireShipping
                state.type is TypeState.Listing && offer > createOfferPercentFloored -> MakeOfferValidationError.OfferPriceAtLeastPercent(
                    offersToLikers.minimumSellerOfferDiscountPercentOrDefault.toInt()
                )
                // Net is the offer minus the fee for that offer minus the shipping discount. An
                // offer of 10 with a fee of 2 and a discount of 8 nets 0 and is rejected.
                discount != null -> {
                    val fees = offer.getFee(listingFeature)
                    val earnings = (offer - fees) - discount.discount
                    if (earnings.value <= BigDecimal.ZERO) {
                        MakeOfferValidationError.NetEarningsIsNegative(state.type.price.currency.symbol)
                    } else {
                        null
                    }
                }

                else -> null
            }
        }

        // On an error, the state carries it for the dialog. Otherwise the request runs on its own
        // in viewModelScope and the state is returned unchanged.
        return if (error != null) {
            state.copy(makeOfferState = MakeOfferState.ValidationError(error))
        } else {
            makeOffer(state)
            state
        }
    }

    private fun makeOffer(state: OfferSellerStateModel.Data) {
        // onSubmit only gets here after rejecting a null offer, so this check holds.
        val offer = checkNotNull(state.offer) { "We need offer when making api call!!" }
        viewModelScope.launch { makeOfferRequest(state, this@MakeOfferSellerViewModel, offer) }
    }

    /**
     * Emits LoadingDiscount, then waits 500 ms so a cancelling caller drops stale requests, then
     * fetches by type. It emits Loaded or Failed, and both carry isBlocking.
     */
    internal suspend fun getDiscount(
        collector: FlowCollector<SellerOfferInput.SystemInput>,
        state: OfferSellerStateModel.Data,
        isBlocking: Boolean
    ) {
        val offer = checkNotNull(state.offer) { "We should not be here if its null" }
        collector.emit(SellerOfferInput.SystemInput.LoadingDiscount(isBlocking))
        try {
            delay(500L)
            val sellerId = sessionStore.loggedInUser().id

            val discounts = when (val type = state.type) {
                is TypeState.Bundle -> userRepository.getBundleShippingDiscounts(sellerId, type.id, offer)
                is TypeState.Listing -> userRepository.getOfferShippingDiscounts(sellerId, type.id, offer)
            }
            collector.emit(SellerOfferInput.SystemInput.DiscountsLoaded(discounts, isBlocking))
        } catch (e: Exception) {
            collector.emit(SellerOfferInput.SystemInput.DiscountFailed(e, isBlocking))
        }
    }

    /**
     * Opens the picker with the full response and the selected discount's id, or null when the
     * index is -1 or out of range.
     */
    private fun launchDiscount(discounts: DiscountData) {
        val details = discounts.run {
            data.data.getOrNull(discounts.selectedDiscountIndex)
        }
        offerUiEvent(OfferSellerUiEvent.LaunchDiscount(discounts.data, details?.id))
    }

    /**
     * A saved Data state under KEY_STATE takes priority and keeps its own type. Only without one
     * is a fresh Data built for the given type.
     */
    internal fun initialData(type: TypeState): OfferSellerStateModel.Data {
        return handle[KEY_STATE] ?: OfferSellerStateModel.Data(
            type = type,
        )
    }

    /**
     * The fee comes from the listing feature for the offer value and is kept in the offer's
     * currency.
     */
    private fun Money.getFee(listingFeature: ListingFeature): Money {
        return Money(listingFeature.getFeeForListingPrice(value), currency)
    }

    /**
     * Maps each validation error to a dialog message and its arguments, with prices shown as whole
     * numbers for the domain. The when is exhaustive, so a new error type must be added here.
     */
    internal fun getErrorDialog(
        makeOfferError: MakeOfferValidationError,
        domain: Domain
    ): DialogType {
        val dialog = StandardDialog(
            message = when (makeOfferError) {
                MakeOfferValidationError.InvalidOfferPrice -> StringResOnly(R.string.invalid_offer_price)
                is MakeOfferValidationError.OfferPriceAtLeast -> StringResArgs(
                    R.string.min_offer_message,
                    *arrayOf(makeOfferError.minAllowedPrice.asWholeNumber(domain))
                )

                is MakeOfferValidationError.OfferPriceAtMost -> StringResArgs(
                    R.string.max_offer_message,
                    *arrayOf(makeOfferError.maxAllowedPrice.asWholeNumber(domain))
                )
                is MakeOfferValidationError.NetEarningsIsNegative -> StringResArgs(
                    R.string.earnings_error_message,
                    *arrayOf(makeOfferError.symbol)
                )

                MakeOfferValidationError.RequireShipping -> StringResOnly(R.string.include_shipping_discount_info)
                is MakeOfferValidationError.OfferPriceAtLeastPercent -> StringResArgs(
                    R.string.offer_to_likers_percent_include_text,
                    *arrayOf(makeOfferError.percent)
                )
            },
            title = StringResOnly(R.string.make_an_offer)
        )
        return dialog
    }
}

/** A failed item lookup becomes the error resource instead of ending the flow. */
internal fun resourceErrorHandler(): suspend FlowCollector<Resource>.(Throwable) -> Unit = { throwable ->
    emit(Resource.Error(throwable))
}

/**
 * Turns the item lookup into screen states. Once the item is known, the saved or a fresh Data
 * state is shown and each input from the channel then produces, saves and shows the next one.
 */
internal fun resourceToStateMapper(
    viewModel: MakeOfferSellerViewModel
): suspend FlowCollector<OfferSellerStateModel>.(Resource) -> Unit = { resource ->
    when (resource) {
        Resource.Loading -> emit(OfferSellerStateModel.Loading)
        is Resource.Error -> emit(OfferSellerStateModel.Error(showDialog = true))
        is Resource.Success -> {
            var state = viewModel.initialData(resource.type)
            emit(state)
            for (input in viewModel.inputs) {
                state = viewModel.handleInput(input, state)
                viewModel.saveSellerState(state)
                emit(state)
            }
        }
    }
}

/**
 * Each trigger fetches the shipping discounts for the current offer; without an offer there is
 * nothing to fetch. isBlocking tells whether the picker opens once they arrive.
 */
internal fun discountTransformer(
    viewModel: MakeOfferSellerViewModel
): suspend FlowCollector<SellerOfferInput.SystemInput>.(Boolean) -> Unit = { isBlocking ->
    // A new amount fires its (non-blocking) trigger inside handleInput, before the state with
    // that amount is out, so it waits for the next state; a click leaves the state as it is.
    val current = viewModel.state.value
    val state = (if (isBlocking) current else viewModel.state.first { it !== current }) as? OfferSellerStateModel.Data
    if (state?.offer != null) {
        viewModel.getDiscount(this, state, isBlocking)
    }
}

/** What the screen draws for each state: amounts in the item's domain, and the dialog to show. */
internal fun uiStateMapper(
    state: Flow<OfferSellerStateModel>,
    viewModel: MakeOfferSellerViewModel
): Flow<OfferSellerUiModel> = state.map { model ->
    when (model) {
        is OfferSellerStateModel.Data -> model.toUiData(viewModel)
        is OfferSellerStateModel.Error -> OfferSellerUiModel.ErrorUi(
            if (model.showDialog) StandardDialog(StringResOnly(R.string.error_default_message), StringResOnly(R.string.error)) else null
        )
        else -> OfferSellerUiModel.Loading()
    }
}

private fun OfferSellerStateModel.Data.toUiData(viewModel: MakeOfferSellerViewModel): OfferSellerUiModel.UiData {
    val domain = type.domain
    val loaded = (discount as? DiscountState.Loaded)?.discounts
    val selectedDiscount = loaded?.run { data.data.getOrNull(selectedDiscountIndex) } ?: type.existingDiscount
    val bundle = type as? TypeState.Bundle
    val dialogType = when {
        discount is DiscountState.Failed && discount.blocking -> discount.error.toDialogType(AlertType.NON_CANCELLABLE)
        discount is DiscountState.OfferEmpty -> StandardDialog(StringResOnly(R.string.seller_offer_empty_error_message))
        makeOfferState is MakeOfferState.Error -> makeOfferState.error.toDialogType(AlertType.NON_CANCELLABLE)
        makeOfferState is MakeOfferState.ValidationError -> viewModel.getErrorDialog(makeOfferState.error, domain)
        makeOfferState is MakeOfferState.Successful -> StandardDialog(
            StringResOnly(R.string.offer_sent_to_likers), StringResOnly(R.string.make_an_offer)
        )
        else -> null
    }
    val loadingText = when {
        makeOfferState is MakeOfferState.Loading -> StringResOnly(R.string.sending_offer)
        discount is DiscountState.Loading && discount.blocking -> StringResOnly(R.string.loading)
        else -> null
    }
    return OfferSellerUiModel.UiData(
        toolbarTitleRes = if (bundle != null) R.string.make_an_offer else R.string.make_offer_to_likers,
        imageUrl = type.imageUrl,
        title = type.title,
        subTitleRes = if (bundle != null) R.string.bundle_price else R.string.listing_price,
        bundleUi = bundle?.let {
            BundleUiData(
                itemCount = it.products.size.toString(),
                tableInfo = if (it.discountPercent > 0) {
                    BundleTableInfo(
                        bundlePrice = it.originalPrice.asWholeNumber(domain),
                        sellerDiscountTitle = StringResArgs(R.string.seller_discount_plus_percent, *arrayOf(it.discountPercent)),
                        sellerDiscount = "-" + it.sellerDiscount.asWholeNumber(domain),
                        buyNowPrice = it.price.asWholeNumber(domain),
                    )
                } else {
                    null
                }
            )
        },
        price = type.price.asWholeNumber(domain),
        offerCurrencySymbol = type.price.currency.symbol,
        offer = offer?.asWholeNumber(domain, withSymbol = false, useGrouping = false),
        showOfferCalculator = type is TypeState.Listing,
        discountExpandedHintRes = R.string.shipping_discount_label,
        discount = selectedDiscount?.label,
        discountLoading = discount is DiscountState.Loading,
        discountFooter = loaded?.data?.presentation?.displayInfo?.label ?: loaded?.data?.presentation?.message,
        earnings = (earnings as? EarningsState.Loaded)?.earnings?.amount?.asWholeNumber(domain),
        earningsLoading = earnings is EarningsState.Loading,
        showEarningsReload = earnings is EarningsState.Failed,
        loadingText = loadingText,
        dialogType = dialogType,
    )
}

/**
 * Sends the offer: a listing's goes to its likers, a bundle's to its buyer, each with the chosen
 * shipping discount. The outcome comes back through the inputs.
 */
internal suspend fun makeOfferRequest(
    state: OfferSellerStateModel.Data,
    viewModel: MakeOfferSellerViewModel,
    offer: Money
) {
    viewModel.inputs.send(SellerOfferInput.SystemInput.SubmittingOffer)
    try {
        val discount = (state.discount as? DiscountState.Loaded)?.discounts?.run { data.data.getOrNull(selectedDiscountIndex) }
            ?: state.type.existingDiscount
            // Unpicked, the one the picker shows as chosen when opened: the response's enabled default.
            ?: (state.discount as? DiscountState.Loaded)?.discounts?.data?.run { data.firstOrNull { it.enabled && it.id == presentation.defaultDiscountId } }
            ?: error("An offer needs a shipping discount")
        when (val type = state.type) {
            is TypeState.Listing -> viewModel.commerceRepository.offerToLikers(
                type.id,
                offer,
                PaymentMethodPayload(viewModel.appStatusProvider.isGooglePayReady(), viewModel.appStatusProvider.isVenmoInstalled()),
                discount
            )
            is TypeState.Bundle -> viewModel.commerceRepository.sellerBundleOffer(
                type.id,
                offer,
                type.products.associate { product ->
                    product.listingId to listOfNotNull(product.sizeItem?.id)
                },
                discount
            )
        }
        viewModel.inputs.send(SellerOfferInput.SystemInput.SubmitSuccessful)
    } catch (e: Exception) {
        viewModel.inputs.send(SellerOfferInput.SystemInput.SubmitFailed(e))
    }
}
