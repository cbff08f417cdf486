/*
 * The pipeline pieces of ShippingOptionViewModel. resourceFlowOnStart asks for the first fetch.
 * flatMapLatestUiData turns each fetch result into screen data; once options are loaded it runs
 * the screen's inputs through the view model's reducers, starting from the option the server
 * marked active, and maps every state to rows. uiDataMap shows the toolbar's done button once
 * options are on screen. updateShippingOptionAction saves the chosen option on the order or offer
 * and reports the outcome as a system input.
 */
package com.dravador.shipping.shippingoption

import com.dravador.core.toErrorModel
import com.dravador.models.checkout.Offer
import com.dravador.models.checkout.Order
import com.dravador.models.shipping.ShippingMethod
import com.dravador.shipping.shippingoption.ShippingOptionInput.SystemInput
import com.dravador.shipping.shippingoption.ShippingOptionInput.UserInput
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.scan

/**
 * Three of these functions take the view model as a parameter and reach its input channel,
 * reducers, toolbar state, session, page info and repository directly. A fetch result becomes
 * screen data in flatMapLatestUiData. uiDataMap then passes that data on unchanged and only
 * updates the toolbar. The save action never touches the state; it feeds its outcome back through
 * systemInput for the reducers to apply. resourceFlowOnStart's lambda emits a single Unit.
 */
internal fun resourceFlowOnStart(): suspend FlowCollector<Unit>.() -> Unit = { emit(Unit) }

internal fun flatMapLatestUiData(
    viewModel: ShippingOptionViewModel
): suspend FlowCollector<ShippingOptionUiData>.(ShippingOptionViewModel.Resource) -> Unit = { resource ->
    when (resource) {
        // Loading and Failed map one to one; only Success starts consuming inputs.
        ShippingOptionViewModel.Resource.Loading -> emit(ShippingOptionUiData.Loading)
        is ShippingOptionViewModel.Resource.Failure -> emit(ShippingOptionUiData.Failed(resource.errorModel))
        is ShippingOptionViewModel.Resource.Success -> {
            val options = resource.shippingOptions
            // Only the first option whose isActive is exactly true seeds the selection. A null
            // flag counts as inactive, so with no active option the carrier id starts as null.
            val initial = ShippingOptionState(
                shippingOptions = options,
                selectedShippingCarrierInfoId = options.data.firstOrNull { it.isActive == true }?.shippingCarrierInfo?.id
            )
            // scan emits the initial state before any input arrives, so rows show as soon as
            // options load. After that, each input is reduced onto the previous state, and every
            // resulting state is rendered again.
            viewModel.inputs.receiveAsFlow()
                .scan(initial) { state, input ->
                    when (input) {
                        is UserInput -> viewModel.handleUserInputs(state, input)
                        is SystemInput -> viewModel.handleSystemInputs(state, input)
                    }
                }
                .collect { state ->
                    val message = state.shippingOptions?.presentation?.message
                    // with(viewModel) brings the view model's toShippingOptionUiData extension
                    // into scope; null options or null data give an empty row list.
                    val items = with(viewModel) {
                        state.shippingOptions?.data.orEmpty().map { it.toShippingOptionUiData() }
                    }
                    emit(
                        ShippingOptionUiData.Loaded(
                            items = items,
                            bannerText = message?.title,
                            footerText = message?.message,
                            isLoading = state.isLoading,
                            showDialog = state.showDialog,
                            errorModel = state.errorModel
                        )
                    )
                }
        }
    }
}

internal fun uiDataMap(
    uiItemFlow: Flow<ShippingOptionUiData>,
    viewModel: ShippingOptionViewModel
): Flow<ShippingOptionUiData> = uiItemFlow.onEach { data ->
    val showDone = data is ShippingOptionUiData.Loaded && data.items.isNotEmpty()
    viewModel._toolbarUiData.value = viewModel._toolbarUiData.value.copy(showDoneButton = showDone)
}

internal suspend fun updateShippingOptionAction(
    shippingMethod: ShippingMethod,
    viewModel: ShippingOptionViewModel
) {
    // Any exception from the session lookup or the repository becomes a failed input instead of
    // escaping the caller.
    val input = try {
        val userId = viewModel.sessionStore.loggedInUser().id
        val carrierId = shippingMethod.shippingCarrierInfo.id
        val deliveryInfo = shippingMethod.deliveryInfo
        // Only the offer call gets the page's action; both calls pass a null pickup id or address
        // id when the delivery info lacks one.
        val container = when (val data = viewModel.pageInfo.checkoutData) {
            is Offer -> viewModel.commerceRepository.setOfferShippingOption(
                userId,
                data.id,
                carrierId,
                deliveryInfo.deliveryType,
                deliveryInfo.simplePickupLocation?.externalLocationId,
                deliveryInfo.shippingAddress?.id,
                viewModel.pageInfo.action
            )
            is Order -> viewModel.commerceRepository.setOrderShippingOption(
                userId,
                data.id,
                carrierId,
                deliveryInfo.deliveryType,
                deliveryInfo.simplePickupLocation?.externalLocationId,
                deliveryInfo.shippingAddress?.id
            )
        }
        SystemInput.SetShippingOptionSucceeded(container.data)
    } catch (e: Exception) {
        SystemInput.SetShippingOptionFailed(e.toErrorModel())
    }
    // Success and failure both go through systemInput, so the reducers decide what the saved
    // checkout or the error does to the screen.
    viewModel.systemInput(input)
}
