/*
 * Turns a flow of the seller's selected shipping discount and a flow of discount-loading states
 * into the editor's discount label and the events the listing editor reacts to. invoke builds the
 * label by merging the selected discount's label with a label held in alternateDisplaySource. Only
 * displaySideEffect writes that source, and only uiEvents uses displaySideEffect, so a
 * display-info label appears only while uiEvents is being collected. uiEvents restarts its state
 * collection on each click flag and maps each state to loading toggles, dialogs or the discount
 * screen launch.
 */
package com.dravador.listing.editor.v2.ui.usecase.discount

import androidx.lifecycle.SavedStateHandle
import com.dravador.core.string.StringResOnly
import com.dravador.core.viewmodel.UiEvent
import com.dravador.listing.editor.v2.ui.Launch
import com.dravador.listing.editor.v2.ui.ListingEditorUiEvent
import com.dravador.listing.editor.v2.ui.usecase.discount.ShippingDiscountStates.EmptyListingPrice
import com.dravador.listing.editor.v2.ui.usecase.discount.ShippingDiscountStates.Error
import com.dravador.listing.editor.v2.ui.usecase.discount.ShippingDiscountStates.Loading
import com.dravador.listing.editor.v2.ui.usecase.discount.ShippingDiscountStates.MissingListingId
import com.dravador.listing.editor.v2.ui.usecase.discount.ShippingDiscountStates.NotEnabled
import com.dravador.listing.editor.v2.ui.usecase.discount.ShippingDiscountStates.Success
import com.dravador.models.discount.seller.SellerShippingDiscount
import com.dravador.resources.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.flow.transformLatest

/**
 * Use Case for the Shipping Discount [ShippingDiscountUi] as it Displays States on the Listing Editor.
 * @see [invoke]
 * */
class ShippingDiscountUiUseCase(
    shippingDiscount: Flow<SellerShippingDiscount?>,
    handle: SavedStateHandle,
    private val isSellerShippingDiscountEnabled: Boolean
) {

    /**
     * The onEach action built from the handle runs once per collector for each emitted discount,
     * and both invoke and the click branch of uiEvents collect this flow.
     */
    internal val shippingDiscount =
        shippingDiscount.onEach(onShippingDiscountEach(handle))
    /**
     * Starts at null, so collecting invoke emits Enabled(null) at once; because it is a state
     * flow, an equal value written twice in a row, such as two nulls, is not emitted again.
     */
    private val alternateDisplaySource =
        MutableStateFlow<String?>(null)

    /**
     * The label shown is whichever arrives last: the selected discount's label
     * or the display info label of the most recently loaded discounts.
     * */
    operator fun invoke(scope: CoroutineScope): Flow<ShippingDiscountUi> =
        if (isSellerShippingDiscountEnabled) listOf(
                alternateDisplaySource,
                shippingDiscount.map { discount -> discount?.label },
            ).merge()
            .map(ShippingDiscountUi::Enabled)
            .stateIn(
                scope = scope,
                started = SharingStarted.Lazily,
                ShippingDiscountUi.NotEnabled,
            ) else flowOf(ShippingDiscountUi.NotEnabled)

    /**
     * Any state other than Success writes null, so a Loading after a Success replaces the shown
     * label with Enabled(null) until the next Success arrives; nothing is written until the
     * returned flow is collected.
     */
    internal fun displaySideEffect(
        shippingDiscountsStates: Flow<ShippingDiscountStates>,
    ): Flow<ShippingDiscountStates> = shippingDiscountsStates.onEach { state ->
        alternateDisplaySource.value =
            (state as? Success)
                ?.discounts
                ?.presentation
                ?.displayInfo
                ?.label
    }

    /**
     * transformLatest cancels the previous inner collection whenever onDiscountClick emits, so
     * each click value restarts collection of the states flow. A false value only mirrors the
     * shipping indicator, while a true value also drives the global loading indicator and opens
     * dialogs or the discount screen.
     */
    fun uiEvents(
        shippingDiscountsStates: Flow<ShippingDiscountStates>,
        onDiscountClick: Flow<Boolean>,
    ): Flow<UiEvent> = onDiscountClick.transformLatest { clickAllowed ->
        emitAll(
            when {
                !clickAllowed -> displaySideEffect(shippingDiscountsStates)
                    .transform { shippingDiscountStates ->
                        when (shippingDiscountStates) {
                            EmptyListingPrice -> emit(ListingEditorUiEvent.ShippingLoading(false))
                            is Error -> emit(ListingEditorUiEvent.ShippingLoading(false))
                            // Loading is the only state that turns the shipping indicator on;
                            // every other state except NotEnabled turns it off.
                            Loading -> emit(ListingEditorUiEvent.ShippingLoading(true))
                            is Success -> emit(ListingEditorUiEvent.ShippingLoading(false))
                            NotEnabled -> Unit
                            MissingListingId -> emit(ListingEditorUiEvent.ShippingLoading(false))
                        }
                    }
                else -> displaySideEffect(shippingDiscountsStates).combineTransform(
                    shippingDiscount,
                ) { state, selected ->
                    when (state) {
                        EmptyListingPrice -> {
                            emit(ListingEditorUiEvent.ShippingLoading(false))
                            emit(UiEvent.Loading(false))
                            emit(
                                Launch.Dialog.ListingPriceRequirementNotMet(
                                    title = StringResOnly(R.string.oops),
                                    message = StringResOnly(R.string.listing_select_listing_price_first),
                                )
                            )
                        }

                        is Error -> {
                            emit(ListingEditorUiEvent.ShippingLoading(false))
                            emit(UiEvent.Loading(false))
                            emit(
                                Launch.Dialog.ErrorRetrievingDiscounts(
                                    message = StringResOnly(R.string.error_shipping_discounts),
                                )
                            )
                        }

                        Loading -> {
                            emit(ListingEditorUiEvent.ShippingLoading(true))
                            emit(UiEvent.Loading(true))
                        }

                        is Success -> {
                            emit(ListingEditorUiEvent.ShippingLoading(false))
                            emit(UiEvent.Loading(false))
                            emit(
                                Launch.Screen.ShippingDiscount(
                                    discounts = state.discounts,
                                    selectedId = selected?.id,
                                )
                            )
                        }

                        // The expression result is discarded, so NotEnabled emits no event in this
                        // branch.
                        NotEnabled -> state == NotEnabled
                        // This state emits neither loading reset, so both indicators stay as the
                        // previous state left them.
                        MissingListingId -> emit(ListingEditorUiEvent.MissingListingIdRequirementNotMet)
                    }
                }
            }
        )
    }
}
