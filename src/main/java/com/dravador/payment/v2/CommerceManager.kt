/*
 * Runs one commerce flow per instance (ordering, offering, adding, managing, selecting or
 * auction-paying) as a state machine fed by a bounded input channel. The init block reads the mode
 * from the SavedStateHandle and builds exactly one pipeline that folds inputs into states with
 * scan, saves every state under KEY_STATE so it can be restored, and turns states that need the
 * screen to act into UI events. In purchase modes, states that need network work launch coroutines
 * that post Loading and then a Success or failure input back into the same channel.
 * activityUiModel is derived from whichever state flow was built.
 */
package com.dravador.payment.v2

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravador.core.ErrorModel
import com.dravador.core.toErrorModel
import com.dravador.core.util.ExternalAppStatusProvider
import com.dravador.core.viewmodel.BaseViewModel
import com.dravador.local.data.store.session.SessionStore
import com.dravador.models.checkout.CheckoutContainer
import com.dravador.models.checkout.Offer
import com.dravador.models.checkout.Order
import com.dravador.models.network.error.ErrorType
import com.dravador.my.payment.MyPaymentsMode
import com.dravador.network.payload.commerce.PaymentMethodPayload
import com.dravador.payment.v2.ui.checkout.address.CheckoutAddressMode
import com.dravador.repository.v2.commerce.CommerceRepository
import com.dravador.ui.PMActivity
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.tracking.TrackingData
import com.dravador.utils.tracking.eventPropertiesOf
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Reducers and side-effect dispatch run on dispatcher through flowOn. Network coroutines run in
 * viewModelScope. Order release runs in applicationScope so that it is not cancelled when the
 * ViewModel is cleared.
 */
class CommerceManager(
  val paymentManager: PaymentManager,
  private val commerceRepository: CommerceRepository,
  private val appStatusProvider: ExternalAppStatusProvider,
  private val session: SessionStore,
  private val handle: SavedStateHandle,
  private val applicationScope: CoroutineScope,
  private val dispatcher: CoroutineDispatcher = Dispatchers.Default,
) : BaseViewModel() {


  /**
   * The mode is fixed for the instance's lifetime, and construction throws if the handle has no
   * "MODE" entry. The Factory seeds the handle with the activity's intent extras, so the launching
   * intent must carry it.
   */
  private val mode: CommerceMode =
    handle.get<CommerceMode>("MODE")
      ?: throw IllegalArgumentException("Value for \"MODE\" not present!!")

  /**
   * The channel has a capacity of 5, and every send uses trySend, so an input arriving while five
   * are still unconsumed is dropped without notice. consumeAsFlow can be collected only once, and
   * init builds exactly one pipeline from it.
   */
  private val inputs = Channel<CommerceInput>(5)

  /**
   * Holds the StateFlow of the pipeline chosen in init. Its element type depends on the mode.
   */
  val state: StateFlow<CommerceState<out CommerceInput>>
  val activityUiModel: Flow<UiModel>

  /**
   * Passing activity.intent.extras as default arguments is what puts "MODE" into the handle that
   * the framework hands to create.
   */
  class Factory(private val activity: PMActivity) : AbstractSavedStateViewModelFactory(
    activity, activity.intent.extras
  ) {
    // The unchecked cast is needed because create always builds a CommerceManager, whatever
    // modelClass asks for.
    @Suppress("UNCHECKED_CAST")

    override fun <T : ViewModel> create(
      key: String,
      modelClass: Class<T>,
      handle: SavedStateHandle
    ): T {
      val activityComponent = activity.activityComponent
      return CommerceManager(
        paymentManager = activityComponent.paymentManager,
        commerceRepository = activityComponent.commerceRepositoryV2,
        appStatusProvider = activityComponent.externalAppStatusProvider,
        session = activityComponent.sessionStore,
        handle = handle,
        applicationScope = activityComponent.applicationScope
      ) as T
    }
  }

  /**
   * In every branch, a state restored from KEY_STATE takes precedence over the one built from the
   * mode. After recreation the flow therefore resumes where it stopped rather than starting over.
   */
  init {
    // This is assigned only for Listing and LivestreamListing orders. It stays null for bundle
    // orders, existing orders and all offers, and it is only read when InlineCheckout is launched.
    var extraTrackingProperties: ExtraTrackingProperties? = null
    state = when (mode) {
      is CommerceMode.Order.Bundle,
      is CommerceMode.Order.Existing,
      is CommerceMode.Order.Listing,
      is CommerceMode.Order.LivestreamListing -> {
        // associate keys the map by each pair's first value, so a repeated first value keeps only
        // its last pair. For example, [(p1, a), (p1, b)] becomes {p1: [b]}.
        val purchaseState: PurchaseState = handle.get(KEY_STATE) ?: when (mode) {
          is CommerceMode.Order.Bundle -> PurchaseState.CreateBundleOrder(
            bundleId = mode.bundleId,
            products = mode.items.associate { it.first to listOf(it.second) },
            from = mode.from
          )

          is CommerceMode.Order.Existing -> PurchaseState.GetOrder(
            orderId = mode.orderId,
            from = mode.from
          )

          is CommerceMode.Order.Listing -> PurchaseState.CreateListingOrder(
            listingId = mode.listingId, sizeId = mode.sizeId, from = mode.from
          )

          is CommerceMode.Order.LivestreamListing -> PurchaseState.CreateLivestreamListingOrder(
            listingId = mode.listingId, sizeId = mode.sizeId, showId = mode.showId, from = mode.from
          )
        }
        // The else branch cannot be reached, because the outer when already narrowed mode to four
        // cases and this condition excludes two of them.
        if (mode !is CommerceMode.Order.Bundle && mode !is CommerceMode.Order.Existing) {
          extraTrackingProperties = when (mode) {
            is CommerceMode.Order.Listing -> mode.trackingProperties
            is CommerceMode.Order.LivestreamListing -> mode.trackingProperties
            else -> throw NoWhenBranchMatchedException()
          }
        }
        purchaseStateFlow(
          purchaseState,
          extraTrackingProperties
        )
      }

      is CommerceMode.Offer.Bundle,
      is CommerceMode.Offer.Existing,
      is CommerceMode.Offer.Listing -> {
        // Offer modes never set extraTrackingProperties, so null is passed on here.
        val purchaseState: PurchaseState = handle.get(KEY_STATE) ?: when (mode) {
          is CommerceMode.Offer.Bundle -> PurchaseState.CreateBundleOffer(
            mode.bundleId, mode.items, mode.from, mode.offerAmount, mode.action
          )

          is CommerceMode.Offer.Existing -> PurchaseState.GetOffer(
            mode.offerId, mode.from, mode.action, mode.offerAmount
          )

          is CommerceMode.Offer.Listing -> PurchaseState.CreateListingOffer(
            mode.listingId, mode.sizeId, mode.offerAmount, mode.from, mode.action
          )
        }
        purchaseStateFlow(
          purchaseState,
          extraTrackingProperties
        )
      }

      is CommerceMode.AddPayment -> {
        // Unlike the other pipelines, this one has no distinctUntilChanged. Every input therefore
        // reruns the onEach side effects, even when the reducer returns an equal state.
        val addPaymentState: AddPaymentState =
          handle.get<AddPaymentState>(KEY_STATE) ?: AddPaymentState.OpenAddPayment(
            mode.methodType, mode.providerType, mode.processingDomain
          )
        // scan emits its seed first, and stateIn with Eagerly starts collecting during init. An
        // initial or restored OpenAddPayment therefore sends the WebAddPayment launch as soon as
        // the ViewModel is created.
        inputs.consumeAsFlow().requireInstance<AddPaymentInput>()
          .scan(addPaymentState) { acc: AddPaymentState, a: AddPaymentInput ->
            addPaymentReducer(acc, a)
          }
          .onEach { value ->
            handle[KEY_STATE] = value
            // Only terminal and launch states produce events. Other add-payment states are left to
            // the UI model.
            when (value) {
              is AddPaymentState.PaymentAdded -> offerUiEvent(
                CommerceUiEvent.PaymentAdded(PaymentInfo(value.paymentInfoId))
              )

              is AddPaymentState.OpenAddPayment -> offerUiEvent(CommerceUiEvent.Launch.WebAddPayment)
              AddPaymentState.Exit -> offerUiEvent(CommerceUiEvent.Cancelled())
              else -> Unit
            }
          }
          .flowOn(dispatcher)
          .stateIn(viewModelScope, SharingStarted.Eagerly, addPaymentState)

      }

      is CommerceMode.ManageMyPayments -> {
        // Manage mode always opens the payments screen in MyPaymentsMode.Manage, carrying only the
        // processing domain.
        val myPaymentState: MyPaymentManageState =
          handle.get(KEY_STATE) ?: MyPaymentManageState.OpenMyPayments(
            mode = MyPaymentsMode.Manage(mode.processingDomain)
          )
        // distinctUntilChanged means that a reducer returning an equal state neither re-saves it
        // nor re-emits its event.
        inputs.consumeAsFlow().requireInstance<MyPaymentManageInput>()
          .scan(myPaymentState) { acc: MyPaymentManageState, a: MyPaymentManageInput ->
            myPaymentManageReducer(acc, a)
          }.distinctUntilChanged()
          .onEach { value ->
            Timber.d("Payment Manage State: ${value::class.java}")
            handle.set(KEY_STATE, value)
            when (value) {
              // This state means the payments screen is still open, so there is nothing to send.
              MyPaymentManageState.AwaitingMyPaymentResult -> Unit
              MyPaymentManageState.Exit -> offerUiEvent(CommerceUiEvent.Cancelled())
              is MyPaymentManageState.OpenMyPayments -> offerUiEvent(
                CommerceUiEvent.Launch.MyPayments(
                  value.mode
                )
              )
            }
          }.flowOn(dispatcher)
          .stateIn(viewModelScope, SharingStarted.Eagerly, myPaymentState)
      }

      is CommerceMode.SelectPayment -> {
        // All the selection parameters of the mode are packed into ExternalSelect, which travels
        // with the launch event to the payments screen.
        val selectPaymentState =
          handle.get<SelectPaymentState>(KEY_STATE) ?: SelectPaymentState.OpenSelectPayment(
            MyPaymentsMode.ExternalSelect(
              mode.destinationCountryCodes,
              mode.selectionCriteria,
              mode.processingDomain,
              mode.flowType,
              mode.objectId,
              mode.objectType,
              mode.existingAddress
            )
          )
        // Inputs of any other type are consumed and dropped by requireInstance before they reach
        // the reducer.
        inputs.consumeAsFlow().requireInstance<SelectPaymentInput>()
          .scan(selectPaymentState) { acc: SelectPaymentState, a: SelectPaymentInput ->
            selectPaymentReducer(acc, a)
          }.distinctUntilChanged()
          .onEach { value ->
            Timber.d("Select Payment State: ${value::class.java}")
            // The state is saved before the event is offered, so a restored instance sees the
            // state that produced the last event.
            handle.set(KEY_STATE, value)
            when (value) {
              SelectPaymentState.AwaitingSelectPaymentResult -> Unit
              // Exit maps to a plain cancellation. Only UserSelectionReceived returns a result to
              // the caller.
              SelectPaymentState.Exit -> offerUiEvent(CommerceUiEvent.Cancelled())
              is SelectPaymentState.OpenSelectPayment -> offerUiEvent(
                CommerceUiEvent.Launch.MyPayments(
                  value.mode
                )
              )

              is SelectPaymentState.UserSelectionReceived -> offerUiEvent(
                CommerceUiEvent.PassBackSelectedPayment(
                  SelectedPaymentResult(value.selectedPayment)
                )
              )
            }
          }.flowOn(dispatcher)
          .stateIn(viewModelScope, SharingStarted.Eagerly, selectPaymentState)
      }

      is CommerceMode.AuctionPayment -> {
        // Auction mode starts from the page info carried by the mode, unless a saved state exists.
        val auctionPaymentState: AuctionPaymentState =
          handle.get<AuctionPaymentState>(KEY_STATE) ?: AuctionPaymentState.OpenAuctionPayment(mode.pageInfo)
        inputs.consumeAsFlow().requireInstance<AuctionPaymentInput>()
          .scan(auctionPaymentState) { acc: AuctionPaymentState, a: AuctionPaymentInput ->
            auctionPaymentReducer(
              acc,
              a
            )
          }.distinctUntilChanged()
          .onEach { value ->
            Timber.d("Auction Payment State: ${value::class.java}")
            // The state is saved on every distinct change, so after recreation a saved
            // OpenAuctionPayment relaunches the auction payment screen.
            handle.set(KEY_STATE, value)
            when (value) {
              // This state means the auction payment screen is still open, so nothing is sent.
              AuctionPaymentState.AwaitingAuctionPaymentResult -> Unit
              AuctionPaymentState.Exit -> offerUiEvent(CommerceUiEvent.Cancelled())
              is AuctionPaymentState.OpenAuctionPayment -> offerUiEvent(
                CommerceUiEvent.Launch.AuctionPayment(
                  value.pageInfo
                )
              )

              is AuctionPaymentState.GpayResultReceived -> offerUiEvent(
                CommerceUiEvent.PassBackGpayResult(
                  AuctionPaymentResultContainer(value.auctionPaymentResult)
                )
              )
            }
          }.flowOn(dispatcher)
          .stateIn(viewModelScope, SharingStarted.Eagerly, auctionPaymentState)
      }
    }
    // The UI model is computed from state, and flowOn runs that mapping on dispatcher rather than
    // on the collector's context.
    activityUiModel = state.mapStateToUiModel().flowOn(dispatcher)
  }

  /**
   * This call does not suspend. If the channel is full or closed the input is discarded, and the
   * result of trySend is ignored.
   */
  fun input(input: CommerceInput) {
    inputs.trySend(input)
  }

  /**
   * The transition rule is PurchaseState.plus. This method adds tracking before the transition and
   * side effects after it. Network methods called from onEach send their results back through
   * input's channel, which closes the loop.
   */
  private fun purchaseStateFlow(
    initialState: PurchaseState,
    extraTrackingProperties: ExtraTrackingProperties?
  ): StateFlow<PurchaseState> {
    return inputs.consumeAsFlow().requireInstance<PurchaseInput>()
      .scan(initialState) { current: PurchaseState, input: PurchaseInput ->
        // An item that went into auction while creating the order/offer is tracked as an alert screen
        if (current is PurchaseState.CreatingOrder) {
          if (input is PurchaseInput.SystemInput.InAuctionListingError) {
            trackScreen(current.from, current.entityId)
          }
        } else if (current is PurchaseState.CreatingOffer && input is PurchaseInput.SystemInput.InAuctionListingError) {
          trackScreen(current.from, current.entityId)
        }
        // The new state depends only on the current state and the input. All I/O stays in onEach.
        current.plus(input)
      }
      .distinctUntilChanged()
      .onEach { value ->
        Timber.d("Purchase State: ${value::class.java}")
        // Because the state is saved first, a restored Create or Get state is the scan seed and
        // runs its network call again once collection restarts.
        handle.set(KEY_STATE, value)
        when {
          // Each Create or Get state starts one coroutine. The state machine then advances only
          // through the Loading and result inputs that the coroutine sends.
          value is PurchaseState.CreateListingOrder -> createOrderForListing(value)
          value is PurchaseState.CreateLivestreamListingOrder -> createOrderForLivestreamListing(value)
          value is PurchaseState.GetOrder -> getOrder(value)

          value is PurchaseState.CreateListingOffer -> createOfferForListing(value)

          value is PurchaseState.CreateBundleOrder -> createOrderForBundle(value)

          value is PurchaseState.CreateBundleOffer -> createOfferForBundle(value)

          value is PurchaseState.GetOffer -> getOffer(value)

          value is PurchaseState.LaunchInline -> offerUiEvent(
            CommerceUiEvent.Launch.InlineCheckout(
              value.from, extraTrackingProperties
            )
          )

          value is PurchaseState.LaunchFullScreenCheckout -> offerUiEvent(CommerceUiEvent.Launch.FullScreenCheckout)

          // Address selection is launched with every destination country the checkout data allows.
          value is PurchaseState.LaunchCheckoutAddress -> {
            // The country lists of all destination domains are flattened and deduplicated, keeping
            // first-seen order. For example, [[US, CA], [CA]] becomes [US, CA].
            val destinationCountryCodes =
              value.container.data.destinationDomains.flatMap { it.countryCodes }.distinct()
            val mode = when (val data = value.container.data) {
              is Offer -> CheckoutAddressMode.Offer(
                id = data.id,
                destinationCountry = data.originDomain.defaultCountryCode,
                supportedCountries = destinationCountryCodes,
                flowType = "offer_checkout",
                action = value.action,
                passResult = true
              )

              is Order -> {
                // mapNotNull drops line items with no inventory unit id. If none remain, an
                // IllegalStateException is thrown inside onEach.
                val inventoryIds =
                  data.lineItems.mapNotNull { it.inventoryUnitId }.takeIf { it.isNotEmpty() }
                    ?: throw IllegalStateException("We need ids here..")
                CheckoutAddressMode.Order(
                  id = data.id,
                  destinationCountry = data.originDomain.defaultCountryCode,
                  supportedCountries = destinationCountryCodes,
                  flowType = "order_checkout",
                  inventoryUnitIds = inventoryIds,
                  passResult = true
                )
              }
            }
            offerUiEvent(CommerceUiEvent.Launch.CheckoutAddress(mode))
          }

          value is PurchaseState.LaunchPreCheckout -> offerUiEvent(CommerceUiEvent.Launch.PreCheckout)

          value is PurchaseState.LaunchSubmission -> offerUiEvent(CommerceUiEvent.Launch.Submission)

          // The completion event carries both the container and the action that produced this
          // state.
          value is PurchaseState.CheckoutCompleted -> {
            val result = PurchaseResult(value.container, value.action)
            offerUiEvent(CommerceUiEvent.PurchaseCompleted(result))
          }
          // A cancelled checkout releases the order first, and then reports the cancellation to
          // the screen.
          value is PurchaseState.CheckoutCancelled -> {
            releaseIfOrder(value)
            offerUiEvent(CommerceUiEvent.Cancelled())
          }
          // Exit and Cancel are compared with ==, and both produce the same cancellation event.
          value == PurchaseState.Exit -> offerUiEvent(CommerceUiEvent.Cancelled())

          value == PurchaseState.Cancel -> offerUiEvent(CommerceUiEvent.Cancelled())

          value is PurchaseState.LaunchIdentityVerificationFlow ->
            offerUiEvent(CommerceUiEvent.Launch.IdentityVerification(value.errorModel))

          // These states are waiting, dialog or ready states. They are shown through the UI model
          // and have no side effect here.
          value is PurchaseState.AwaitingCheckoutAddressResult ||
          value is PurchaseState.AwaitingIdentityVerificationFlowReturn ||
          value is PurchaseState.CheckoutReady ||
          value is PurchaseState.CreatingOffer ||
          value is PurchaseState.CreatingOrder ||
          value is PurchaseState.OfferCreationFailed ||
          value is PurchaseState.OrderCreationFailed ||
          value is PurchaseState.PreCheckoutReady ||
          value is PurchaseState.ShowInAuctionListingErrorDialog ||
          value is PurchaseState.ShowIdentityVerificationDialog ||
          value is PurchaseState.ShowIdentityVerificationInProgressDialog ||
          value is PurchaseState.SubmissionReady -> Unit
        }
      }
      .flowOn(dispatcher)
      .stateIn(viewModelScope, SharingStarted.Eagerly, initialState)
  }

  /**
   * Each network method follows the same protocol: send Loading, call the repository, then send
   * exactly one result input. Any exception thrown inside the try, including one from
   * prefetchToken, becomes a failure input.
   */
  private fun createOrderForListing(order: PurchaseState.CreateListingOrder) {
    viewModelScope.launch {
      inputs.trySend(PurchaseInput.SystemInput.Loading)
      val input = try {
        val userId = session.loggedInUser().id
        val container = commerceRepository.createOrderWithListing(
          userId = userId,
          listingId = order.listingId,
          sizeId = order.sizeId,
          paymentMethodPayload = getPaymentMethodPayload(appStatusProvider)
        )
        // Token prefetch starts before Success is sent, so providers begin loading before checkout
        // screens open.
        prefetchToken(container)
        PurchaseInput.SystemInput.Success(container)
      } catch (e: Exception) {
        // failureInput turns identity-verification and in-auction errors into dedicated inputs.
        // Only other errors are logged.
        failureInput(e, "Listing order creation Failed!!") { ListingOrderCreationException(it) }
      }
      inputs.trySend(input)
    }
  }

  /**
   * This works the same as createOrderForListing, with the show id passed through to the
   * repository.
   */
  private fun createOrderForLivestreamListing(order: PurchaseState.CreateLivestreamListingOrder) {
    viewModelScope.launch {
      inputs.trySend(PurchaseInput.SystemInput.Loading)
      val input = try {
        val userId = session.loggedInUser().id
        val container = commerceRepository.createOrderWithLivestreamListing(
          userId = userId,
          listingId = order.listingId,
          sizeId = order.sizeId,
          showId = order.showId,
          paymentMethodPayload = getPaymentMethodPayload(appStatusProvider)
        )
        prefetchToken(container)
        PurchaseInput.SystemInput.Success(container)
      } catch (e: Exception) {
        failureInput(e, "Live Listing order creation Failed!!") { ListingOrderCreationException(it) }
      }
      inputs.trySend(input)
    }
  }

  /**
   * order.products is the map built in init from the mode's item pairs.
   */
  private fun createOrderForBundle(order: PurchaseState.CreateBundleOrder) {
    viewModelScope.launch {
      inputs.trySend(PurchaseInput.SystemInput.Loading)
      val input = try {
        val bundleId = order.bundleId
        val userId = session.loggedInUser().id
        val container = commerceRepository.createOrderWithBundle(
          bundleId = bundleId,
          userId = userId,
          productIds = order.products,
          paymentMethodPayload = getPaymentMethodPayload(appStatusProvider)
        )
        prefetchToken(container)
        PurchaseInput.SystemInput.Success(container)
      } catch (e: Exception) {
        failureInput(e, "Bundle order creation Failed!!") { BundleOrderCreationException(it) }
      }
      inputs.trySend(input)
    }
  }

  /**
   * The user-entered offer amount is sent when the offer is created.
   */
  private fun createOfferForListing(offer: PurchaseState.CreateListingOffer) {
    viewModelScope.launch {
      inputs.trySend(PurchaseInput.SystemInput.Loading)
      val input = try {
        val userId = session.loggedInUser().id
        val container = commerceRepository.createOfferWithListing(
          userId = userId,
          listingId = offer.listingId,
          sizeId = offer.sizeId,
          offerAmount = offer.offerAmount,
          paymentMethodPayload = getPaymentMethodPayload(appStatusProvider)
        )
        prefetchToken(container)
        PurchaseInput.SystemInput.Success(container)
      } catch (e: Exception) {
        failureInput(e, "Listing offer creation Failed!!") { ListingOfferCreationException(it) }
      }
      inputs.trySend(input)
    }
  }


  /**
   * Unlike the other calls, this one sends no user id. The returned data is cast to Offer and the
   * bundle id is stamped onto it. A failed cast is caught like any other exception and becomes a
   * failure input.
   */
  private fun createOfferForBundle(offer: PurchaseState.CreateBundleOffer) {
    viewModelScope.launch {
      inputs.trySend(PurchaseInput.SystemInput.Loading)
      val input = try {
        val bundleId = offer.bundleId
        var container = commerceRepository.createOfferWithBundle(
          bundleId = bundleId,
          products = offer.products,
          offerAmount = offer.offerAmount,
          paymentMethodPayload = getPaymentMethodPayload(appStatusProvider)
        )
        container = container.copy(
          data = (container.data as Offer).copy(
            bundleId = bundleId
          )
        )
        prefetchToken(container)
        PurchaseInput.SystemInput.Success(container)
      } catch (e: Exception) {
        failureInput(e, "Bundle offer creation Failed!!") { BundleOfferCreationException(it) }
      }
      inputs.trySend(input)
    }
  }

  /**
   * Failures here skip failureInput. Identity-verification or in-auction errors therefore arrive
   * as a plain Failed input.
   */
  private fun getOffer(offer: PurchaseState.GetOffer) {
    viewModelScope.launch {
      inputs.trySend(PurchaseInput.SystemInput.Loading)
      val input =
        try {
          val userId = session.loggedInUser().id
          var container = commerceRepository.getOffer(
            userId = userId,
            offerId = offer.offerId,
            paymentMethodPayload = getPaymentMethodPayload(appStatusProvider),
            action = offer.action
          )
          // A non-null amount from the state replaces the amount returned by the server. A null
          // amount keeps the server's value.
          val offerAmount = offer.offerAmount
          if (offerAmount != null) {
            container = container.copy(
              data = (container.data as Offer).copy(offerAmount = offerAmount)
            )
          }
          prefetchToken(container)
          PurchaseInput.SystemInput.Success(container)
        } catch (e: Exception) {
          Timber.log(101, GetOfferException(e), "Retrieving offer Failed!!")
          PurchaseInput.SystemInput.Failed(e.toErrorModel())
        }
      inputs.trySend(input)
    }
  }

  /**
   * As in getOffer, every exception becomes a plain Failed input and is logged with priority 101.
   */
  private fun getOrder(order: PurchaseState.GetOrder) {
    viewModelScope.launch {
      inputs.trySend(PurchaseInput.SystemInput.Loading)
      val input = try {
        val userId = session.loggedInUser().id
        val container = commerceRepository.getOrder(
          userId = userId,
          orderId = order.orderId,
          paymentMethodPayload = getPaymentMethodPayload(appStatusProvider)
        )
        prefetchToken(container)
        PurchaseInput.SystemInput.Success(container)
      } catch (e: Exception) {
        Timber.log(101, GetOrderException(e), "Retrieving order Failed!!")
        PurchaseInput.SystemInput.Failed(e.toErrorModel())

      }
      inputs.trySend(input)
    }
  }

  /**
   * The checks run in order: identity verification first, split by inProgress, then a Fallback
   * whose errorType is InAuctionListingError. For example, that Fallback yields
   * InAuctionListingError without logging, and the scan step then tracks the alert screen.
   */
  private fun failureInput(
    e: Exception,
    message: String,
    wrap: (Exception) -> Exception,
  ): PurchaseInput.SystemInput {
    val model = e.toErrorModel()
    return if (model is ErrorModel.Launch.IdentityVerification) {
      if (model.inProgress) {
        PurchaseInput.SystemInput.LaunchIdentityVerificationInProgress(model)
      } else {
        PurchaseInput.SystemInput.LaunchIdentityVerification(model)
      }
    }else if (model is ErrorModel.Fallback && model.errorType == ErrorType.InAuctionListingError) {
      PurchaseInput.SystemInput.InAuctionListingError(model)
    }else {
      // wrap tags the logged exception with the failing operation before it is logged.
      Timber.log(101, wrap(e), message)
      PurchaseInput.SystemInput.Failed(model)
    }
  }

  /**
   * Provider types are collected from both payment method lists into a LinkedHashSet, which
   * removes duplicates and keeps first-seen order. For example, paymentMethods [A, B] and
   * supported [[B, C]] give {A, B, C}. The set is prefetched for the origin domain.
   */
  private fun prefetchToken(container: CheckoutContainer<*, *>) {
    val types = container.meta.paymentMethods.mapTo(LinkedHashSet()) { it.providerType }
    container.meta.supportedPaymentMethods.flatMapTo(types) { it.providerTypes }
    paymentManager.preFetchTokens(types, container.data.originDomain.name)
  }

  /**
   * Only orders are released, in applicationScope, so the release keeps running after this
   * ViewModel is cleared. Offers need no cleanup.
   */
  private fun releaseIfOrder(cancelled: PurchaseState.CheckoutCancelled) {
    when (val data = cancelled.container.data) {
      is Order -> {
        applicationScope.launch {
          data.releaseOrder(this@CommerceManager)
        }
      }

      is Offer -> Unit
    }
  }

  /**
   * The payload reports whether Google Pay and Venmo are usable on the device, and it is sent with
   * every create or get call.
   */
  private fun getPaymentMethodPayload(externalAppStatusProvider: ExternalAppStatusProvider): PaymentMethodPayload {
    return PaymentMethodPayload(
      isGooglePayAvailable = externalAppStatusProvider.isGooglePayReady(),
      isVenmoInstalled = externalAppStatusProvider.isVenmoInstalled()
    )
  }

  /**
   * Callers pass the state's entityId as listingId. The event records a view from the
   * item-in-auction alert to the screen named by from.
   */
  private fun trackScreen(from: String, listingId: String) {
    offerUiEvent(
      TrackingData(
        action = "view",
        screen = Event.getScreenObject("alert", "item_in_auction"),
        properties = eventPropertiesOf(
          "listing_id" to listingId
        ),
        directObject = Event.getScreenObject("screen", from),
      )
    )
  }

  // Keeps only the inputs of the given type
  @Suppress("UNCHECKED_CAST")
  private inline fun <reified R> Flow<*>.requireInstance(): Flow<R> {
    // The cast cannot fail at runtime, since filter has already kept only values of type R.
    return filter { it is R } as Flow<R>
  }

  private companion object {
    /**
     * All modes use this one key, which is safe because each instance runs a single mode.
     */
    private val KEY_STATE = CommerceManager::class.qualifiedName!!
  }
}
