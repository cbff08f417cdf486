/*
 * Drives the shipping-option screen: each emission of fetchShippingOptionsTrigger loads the
 * shipping options for the offer or order in pageInfo, wraps them as Loading, Success or Failure,
 * maps them into UI items, and publishes the result through uiData. Every mapped item is also
 * written to the SavedStateHandle. User and system inputs share one bounded channel, and
 * handleUserInputs and handleSystemInputs act as reducers that return a new ShippingOptionState.
 * Navigation, tracking and result delivery leave the view model as UI events through offerUiEvent.
 * Saving a choice runs in viewModelScope, and its later success or failure input clears the
 * loading flag.
 */
package com.dravador.shipping.shippingoption

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravador.address.AddressFlowType
import com.dravador.address.form.AddressApiType
import com.dravador.address.select.SelectAddressMode
import com.dravador.core.ErrorModel
import com.dravador.core.toErrorModel
import com.dravador.core.string.Format
import com.dravador.core.string.StringOnly
import com.dravador.core.string.StringResOnly
import com.dravador.core.viewmodel.BaseViewModel
import com.dravador.local.data.store.i18n.I18nStore
import com.dravador.local.data.store.session.SessionStore
import com.dravador.models.checkout.CheckoutData
import com.dravador.models.checkout.Offer
import com.dravador.models.checkout.Order
import com.dravador.models.i18n.getCountry
import com.dravador.models.shipping.DeliveryType
import com.dravador.models.shipping.PickupLocation
import com.dravador.models.shipping.ShippingMethod
import com.dravador.models.shipping.ShippingOptions
import com.dravador.models.shipping.SimplePickupLocation
import com.dravador.repository.v2.commerce.CommerceRepository
import com.dravador.resources.R
import com.dravador.shipping.pickuppoint.PickupPointFragment
import com.dravador.shipping.shippingoption.ShippingOptionInput.SystemInput
import com.dravador.shipping.shippingoption.ShippingOptionInput.UserInput
import com.dravador.utils.asDecimal
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.event_tracking.EventProperties
import com.dravador.utils.tracking.TrackingData
import com.dravador.utils.tracking.eventPropertiesOf
import java.math.BigDecimal
import java.util.Locale
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

/**
 * The dispatcher defaults to Dispatchers.Default and is used only by flowOn on uiData, so fetching
 * and mapping run off the collector's thread.
 */
class ShippingOptionViewModel constructor(
    internal val commerceRepository: CommerceRepository,
    internal val sessionStore: SessionStore,
    private val i18nStore: I18nStore,
    private val handle: SavedStateHandle,
    dispatcher: CoroutineDispatcher = Dispatchers.Default
): BaseViewModel() {

    companion object {
        /**
         * Key under which each mapped UI item from uiItemFlow is stored in the handle.
         */
        private const val STATE = "SHIPPING_OPTION_STATE"
    }

    /**
     * Read once at construction, so a missing "page_info" argument makes creation fail with
     * IllegalArgumentException. Factory supplies the fragment's arguments as default values, so
     * the key normally comes from there.
     */
    internal val pageInfo: ShippingOptionFragment.PageInfo = handle.get<ShippingOptionFragment.PageInfo>("page_info")
        ?: throw IllegalArgumentException("Value for \"page_info\" not present!!")
    /**
     * Capacity 10 lets userInput and systemInput enqueue without suspending. trySend does not
     * wait, so once ten inputs are unread, further sends are not delivered.
     */
    internal val inputs = Channel<ShippingOptionInput>(10)

    /**
     * Initial toolbar state: a fixed title, plus a next label taken from
     * pageInfo.toolbarNextLabel.
     */
    internal val _toolbarUiData = MutableStateFlow(ToolbarUiData(
        StringResOnly(R.string.shipping_options),
        StringResOnly(pageInfo.toolbarNextLabel),
        false
    ))

    val toolbarUiData = _toolbarUiData.asStateFlow()

    /**
     * Has no replay or buffer, so emit suspends until active collectors receive the value. Values
     * emitted before resourceFlow is collected are lost.
     */
    internal val fetchShippingOptionsTrigger = MutableSharedFlow<Unit>()

    /**
     * transformLatest cancels a fetch that is still running when a new trigger arrives, so only
     * the newest request reaches the UI. onStart runs resourceFlowOnStart's action before the
     * trigger is collected.
     */
    private val resourceFlow = fetchShippingOptionsTrigger
        .onStart(resourceFlowOnStart())
        .transformLatest {
            try {
                // Emitted before the network call, so the mapping downstream sees the loading
                // state first on every refetch.
                emit(Resource.Loading)

                // CheckoutData is either an Offer or an Order. Only the offer request also takes
                // pageInfo.action as its flow.
                val result = when (val checkoutData = pageInfo.checkoutData) {
                    is Offer -> commerceRepository.getOfferShippingOptions(
                        userId = checkoutData.userId,
                        offerId = checkoutData.id,
                        flow = pageInfo.action
                    )
                    is Order -> commerceRepository.getOrderShippingOptions(checkoutData.userId, checkoutData.id)
                }
                emit(Resource.Success(result))
            } catch (e: Exception) {
                // Any exception from the request becomes an ErrorModel, so the flow keeps running
                // and the next trigger can retry.
                emit(Resource.Failure(e.toErrorModel()))
            }
        }

    private val uiItemFlow = resourceFlow
        .transformLatest(flatMapLatestUiData(this))
        .onEach {
            // Saving each item here lets the last rendered state be restored with the handle after
            // the process is recreated.
            handle.set(STATE, it)
        }

    /**
     * SharingStarted.Eagerly starts collecting in viewModelScope right away, so the fetch pipeline
     * runs even before the UI subscribes. filterNotNull hides the initial null, so collectors
     * receive only real items.
     */
    val uiData = uiDataMap(uiItemFlow, this)
        .flowOn(dispatcher)
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)
        .filterNotNull()

    /**
     * Both entry points feed the same channel, so user and system inputs are handled in the order
     * they were sent.
     */
    fun userInput(input: ShippingOptionInput.UserInput) {
        inputs.trySend(input)
    }

    fun systemInput(input: ShippingOptionInput.SystemInput) {
        inputs.trySend(input)
    }

    /**
     * Creates the view model with the fragment's SavedStateHandle. The repository and stores come
     * from the fragment's fragmentComponent.
     */
    class Factory(
        private val fragment: ShippingOptionFragment
    ): AbstractSavedStateViewModelFactory(
        fragment,
        fragment.requireArguments()
    ) {
        /**
         * Always builds a ShippingOptionViewModel and casts it to T, whatever modelClass is asked
         * for.
         */
        override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
            return ShippingOptionViewModel(
                fragment.fragmentComponent.commerceRepositoryV2,
                fragment.fragmentComponent.sessionStore,
                fragment.fragmentComponent.i18nStore,
                handle
            ) as T
        }
    }

    /**
     * Result of one fetch, passed downstream to the UI mapping.
     */
    sealed interface Resource {
        object Loading: Resource
        class Success(val shippingOptions: ShippingOptions): Resource
        class Failure(val errorModel: ErrorModel): Resource
    }

    /**
     * Reducer for user inputs. Branches that need options call requireNotNull on shippingOptions,
     * so those inputs throw if they arrive before any options are loaded. Positions index data
     * directly, so an out-of-range position throws too.
     */
    internal suspend fun handleUserInputs(currentState: ShippingOptionState, userInput: ShippingOptionInput.UserInput): ShippingOptionState {
        return when(userInput) {
            is UserInput.ItemSelected -> {
                val shippingOption = requireNotNull(currentState.shippingOptions).data[userInput.position]
                offerUiEvent(TrackingData(
                    action = "click",
                    directObject = Event.getActionObject("list_item", "shipping_option"),
                    properties = eventPropertiesOf("content" to shippingOption.trackingName())
                ))
                // An option is usable only if it already has the destination its delivery type
                // needs: a shipping address for home delivery, or a pickup location for pickup.
                val isValid: Boolean =
                    when (shippingOption.deliveryInfo.deliveryType) {
                        DeliveryType.HOME_DELIVERY -> {
                            shippingOption.deliveryInfo.shippingAddress != null
                        }
                        DeliveryType.PICKUP_LOCATION -> {
                            shippingOption.deliveryInfo.simplePickupLocation != null
                        }
                    }

                if (isValid) {
                    // Clicking an option that is already active leaves the state unchanged.
                    // Otherwise exactly one item becomes active, the one equal to the clicked
                    // option: with three options and the second clicked, isActive becomes false,
                    // true, false.
                    if (shippingOption.isActive != true) { // user clicked on a different carrier option
                        currentState.copy(
                            shippingOptions = requireNotNull(currentState.shippingOptions).copy(
                                data = currentState.shippingOptions.data.map {
                                    it.copy(
                                        isActive = shippingOption == it
                                    )
                                }
                            ),
                            selectedShippingCarrierInfoId = shippingOption.shippingCarrierInfo.id
                        )
                    } else {
                        currentState
                    }
                } else {
                    // An option with no destination is not activated yet. Its carrier id is
                    // remembered so that a later AddressSelected or PickupLocationSelected can
                    // activate the right option once the user picks a destination.
                    launchAddressScreen(shippingOption, pageInfo.checkoutData)
                    currentState.copy(selectedShippingCarrierInfoId = shippingOption.shippingCarrierInfo.id)
                }
            }

            is UserInput.ChangeClicked -> {
                // Reopens the address or pickup picker for the option at this position without
                // changing the state.
                val shippingOption = requireNotNull(currentState.shippingOptions).data[userInput.position]
                launchAddressScreen(shippingOption, pageInfo.checkoutData)
                trackButtonClick(
                    name = "change",
                    properties = eventPropertiesOf("content" to shippingOption.trackingName())
                )
                currentState
            }
            UserInput.BackClicked -> {
                trackButtonClick("back")
                offerUiEvent(ShippingOptionUiEvent.CloseScreen)
                currentState
            }
            // The tracking name comes from the toolbar label resource. Labels other than done or
            // next are tracked as "unknown".
            UserInput.NextActionButtonClicked -> {
                trackButtonClick(
                    name = when (pageInfo.toolbarNextLabel) {
                        R.string.done -> "done"
                        R.string.next -> "next"
                        else -> "unknown"
                    }
                )
                val activeItem = currentState.shippingOptions?.data?.firstOrNull { it.isActive == true }
                if (activeItem != null) {
                    // Saving runs asynchronously. isLoading stays true until a
                    // SetShippingOptionSucceeded or SetShippingOptionFailed input resets it.
                    updateShippingOption(activeItem)
                    currentState.copy(isLoading = true)
                } else {
                    // With no active option there is nothing to save, so a dialog is shown
                    // instead.
                    currentState.copy(showDialog = true)
                }
            }
            is UserInput.DialogInteraction -> {
                // Dismissing the dialog also clears any error from a failed save, since both are
                // shown through the dialog state.
                currentState.copy(
                    showDialog = false,
                    errorModel = null
                )
            }
            else -> throw IllegalStateException("Unknown input $userInput in this resource state $currentState")
        }
    }

    /**
     * Reducer for results coming back from other screens and from the save request. It is not
     * suspending, unlike handleUserInputs.
     */
    internal fun handleSystemInputs(currentState: ShippingOptionState, input: SystemInput): ShippingOptionState {
        return when(input) {
            is SystemInput.AddressSelected -> {
                // The chosen address is written to every home-delivery option. Among those, only
                // the one whose carrier id matches selectedShippingCarrierInfoId becomes active,
                // and all pickup options become inactive. With home options for carriers 1 and 2
                // and carrier 2 selected, both get the address and only carrier 2 is active.
                currentState.copy(
                    shippingOptions = requireNotNull(currentState.shippingOptions).copy(
                        data = currentState.shippingOptions.data.map {
                            if (it.deliveryInfo.deliveryType == DeliveryType.HOME_DELIVERY) {
                                it.copy(
                                    isActive = it.shippingCarrierInfo.id == currentState.selectedShippingCarrierInfoId,
                                    deliveryInfo = it.deliveryInfo.copy(
                                        shippingAddress = input.address
                                    )
                                )
                            } else {
                                it.copy(
                                    isActive = false
                                )
                            }
                        }
                    )
                )
            }
            SystemInput.PickupLocationSelectCancelled -> {
                // Undoes the carrier id stored when the picker was opened by falling back to the
                // currently active option's id, or null if no option is active.
                currentState.copy(
                    selectedShippingCarrierInfoId = currentState.shippingOptions?.data?.firstOrNull { it.isActive == true }?.shippingCarrierInfo?.id
                )
            }
            is SystemInput.PickupLocationSelected -> {
                // Only the pickup option of the selected carrier gets the location and becomes
                // active. Every other option, home delivery included, is deactivated.
                currentState.copy(
                    shippingOptions = requireNotNull(currentState.shippingOptions).copy(
                        data = currentState.shippingOptions.data.map {
                            if (
                                it.shippingCarrierInfo.id == currentState.selectedShippingCarrierInfoId
                                && it.deliveryInfo.deliveryType == DeliveryType.PICKUP_LOCATION
                            ) {
                                it.copy(
                                    isActive = true,
                                    deliveryInfo = it.deliveryInfo.copy(
                                        simplePickupLocation = input.pickupLocation.toSimplePickupLocation()
                                    )
                                )
                            } else {
                                it.copy(
                                    isActive = false
                                )
                            }
                        }
                    )
                )
            }
            is SystemInput.SetShippingOptionFailed -> {
                // The options stay as they were. Only loading ends and the error is recorded for
                // display.
                currentState.copy(
                    isLoading = false,
                    errorModel = input.errorModel
                )
            }
            is SystemInput.SetShippingOptionSucceeded -> {
                // Sends the updated checkout data back to the caller. The options themselves are
                // kept unchanged.
                offerUiEvent(ShippingOptionUiEvent.PassBackResult(input.checkoutData))
                currentState.copy(
                    isLoading = false,
                    errorModel = null,
                    shippingOptions = currentState.shippingOptions
                )
            }
        }
    }

    private fun updateShippingOption(shippingMethod: ShippingMethod) {
        // Tied to viewModelScope, so an unfinished save is cancelled when the view model is
        // cleared.
        viewModelScope.launch {
            updateShippingOptionAction(shippingMethod, this@ShippingOptionViewModel)
        }
    }

    /**
     * Emits a navigation event for the picker that matches the option's delivery type. The home
     * branch reads pageInfo.checkoutData, while the pickup branch uses the data argument.
     */
    private suspend fun launchAddressScreen(shippingMethod: ShippingMethod, data: CheckoutData) {
        val deliveryInfo = shippingMethod.deliveryInfo

        when (deliveryInfo.deliveryType) {
            DeliveryType.HOME_DELIVERY -> {
                val checkoutData = pageInfo.checkoutData
                val i18n = i18nStore.i18n
                // Country codes from all destination domains are merged into a set before lookup,
                // so domains listing A, B and B yield A and B once each.
                val destinationCountries = checkoutData.destinationDomains.fold(mutableSetOf<String>()) { acc, domain ->
                    acc.addAll(domain.countryCodes)
                    acc
                }.map { i18n.getCountry(it) }

                // deduce the flow type wrt to checkout the data
                val flowType = if (pageInfo.checkoutData is Offer) AddressFlowType.OfferCheckout else  AddressFlowType.OrderCheckout
                // the default country of the destination domain
                val isoThreeLetterCode = i18n.getCountry(checkoutData.destinationDomain.defaultCountryCode)

                // addressPlusRegion is true only when the checkout's origin domain equals the
                // logged-in user's home domain.
                val mode =  SelectAddressMode.SelectAddress(
                    pageTitle = R.string.choose_shipping_address,
                    flowType = flowType,
                    country = isoThreeLetterCode,
                    addressApiType = AddressApiType.forShipping(),
                    selectedAddressId = deliveryInfo.shippingAddress?.id,
                    flowId = checkoutData.id,
                    isSameDomainAddressChange = checkoutData.originDomain == sessionStore.loggedInUser().homeDomain,
                    supportedCountries = destinationCountries.toList()
                )

                offerUiEvent(ShippingOptionUiEvent.LaunchAddressSelectionScreen(mode))
            }
            DeliveryType.PICKUP_LOCATION -> {
                // The checkout kind is passed to the pickup screen as a string.
                val checkoutType = when(data) {
                    is Offer -> "offer"
                    is Order -> "order"
                }
                // This local pageInfo shadows the view model property of the same name inside this
                // branch.
                val pageInfo = PickupPointFragment.PageInfo(
                    selectedShippingCarrierInfoId = shippingMethod.shippingCarrierInfo.id,
                    shippingLocationId = deliveryInfo.simplePickupLocation?.externalLocationId,
                    checkoutId = data.id,
                    checkoutType = checkoutType,
                    destinationDomain = data.destinationDomain
                )

                offerUiEvent(ShippingOptionUiEvent.LaunchPickupPointScreen(pageInfo))
            }
            else -> Unit
        }
    }

    /**
     * Converts one shipping method into a UI item, using the session user's home domain to format
     * prices.
     */
    internal suspend fun ShippingMethod.toShippingOptionUiData(): ShippingOptionUiItem {

        // Home delivery shows the shipping address, and pickup shows the pickup location's
        // address. Either can be null when no destination has been chosen.
        val address = when (deliveryInfo.deliveryType) {
            DeliveryType.HOME_DELIVERY -> { deliveryInfo.shippingAddress }
            DeliveryType.PICKUP_LOCATION -> {
                deliveryInfo.simplePickupLocation?.address
            }
        }

        val homeDomain = sessionStore.loggedInUser().homeDomain

        // No discounted amount means no discounted price is shown. compareTo ignores scale, so a
        // discount of 0.00 also shows the "free" string, whereas equals would treat 0.00 and 0 as
        // different.
        val discountedShippingPrice: Format? = chargeDetails.discountedShippingAmount?.let {
            if (it.value.compareTo(BigDecimal.ZERO) == 0) {
                StringResOnly(R.string.free)
            } else {
                StringOnly(it.asDecimal(homeDomain))
            }
        }

        // The accessibility text joins the carrier id with the lowercased delivery type, so
        // carrier 7 with HOME_DELIVERY gives "select_shipping_option_7_home_delivery".
        return ShippingOptionUiItem(
            isSelected = isActive == true,
            carrierLogoUrl = shippingCarrierInfo.logoUrl,
            pickupEcoFriendlyImage = deliveryInfo.pickupEcoImageUrl,
            carrierDisplayText = shippingCarrierInfo.displayName,
            entityDisplayText = deliveryInfo.displayName,
            price = chargeDetails.shippingAmount.asDecimal(homeDomain),
            discountedPrice = discountedShippingPrice,
            deliveryType = deliveryInfo.deliveryType,
            addressInfo = address,
            accessibilityText = "select_shipping_option_${shippingCarrierInfo.id}_${deliveryInfo.deliveryType.name.lowercase(Locale.US)}"
        )
    }

    /**
     * The pickup location's description becomes the access instruction.
     */
    private fun PickupLocation.toSimplePickupLocation() : SimplePickupLocation {
        return SimplePickupLocation(
            externalLocationId = externalLocationId,
            accessInstruction = description,
            address = address
        )
    }

    /**
     * Sends a click-tracking event for a button. Extra properties are optional.
     */
    private fun trackButtonClick(name: String, properties: EventProperties<String, Any>? = null) {
        offerUiEvent(TrackingData(
            action = "click",
            directObject = Event.getActionObject("button", name),
            properties = properties
        ))
    }

    /**
     * Builds names such as "7_pickup_location" from the carrier id and the lowercased delivery
     * type. These are used as the "content" property in click tracking.
     */
    private fun ShippingMethod.trackingName() = "${shippingCarrierInfo.id}_${deliveryInfo.deliveryType.toString().lowercase(Locale.US)}"

}
