package com.dravador.offer.seller

import com.dravador.models.discount.seller.SellerShippingDiscounts
import com.dravador.models.earning.Earnings
import com.dravador.ui.fragments.base.DialogInteractionType

/**
 * Sealed, so a `when` over these inputs can be exhaustive, and every input is either a UserInput
 * or a SystemInput.
 */
sealed interface SellerOfferInput {
    sealed interface UserInput : SellerOfferInput {
        data class OnDiscountSelected(val selectedDiscountId: String) : UserInput
        /**
         * The amount stays a nullable raw string, so parsing and empty input are left to whoever
         * handles this event.
         */
        class OfferAmountChange(val amount: String?) : UserInput

        object OnDiscountClick : UserInput
        object OnCalculatorClick : UserInput
        object SubmitOffer : UserInput
        object ReloadEarnings : UserInput
        object ToolTipGotIt : UserInput
        data class OnDialogClick(val type: DialogInteractionType) : UserInput
    }

    /**
     * These inputs report progress for loading earnings, loading discounts and submitting the
     * offer, each with a start, a success and a failure case.
     */
    sealed interface SystemInput : SellerOfferInput {
        object LoadingEarning : SystemInput
        object SubmittingOffer : SystemInput
        object SubmitSuccessful : SystemInput
        /**
         * isBlocking also appears on DiscountsLoaded and DiscountFailed, so each outcome of a
         * discount load can carry the same flag as its start.
         */
        class LoadingDiscount(val isBlocking: Boolean) : SystemInput
        class EarningsLoaded(val earnings: Earnings) : SystemInput
        class DiscountsLoaded(val discounts: SellerShippingDiscounts, val isBlocking: Boolean) : SystemInput
        class EarningsFailed(val exception: Exception) : SystemInput
        class SubmitFailed(val exception: Exception) : SystemInput
        class DiscountFailed(val exception: Exception, val isBlocking: Boolean) : SystemInput
    }
}
