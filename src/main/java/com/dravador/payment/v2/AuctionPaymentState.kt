/*
 * The auction-payment flow: the Google Pay page for a bid opens, and the flow ends with the
 * payment's result or without one when the page is closed.
 */
package com.dravador.payment.v2

import com.dravador.payment.v2.ui.gpay.AuctionPaymentFragment
import com.dravador.payment.v2.ui.gpay.AuctionPaymentResult
import kotlinx.parcelize.Parcelize

/**
 * Close ends the flow without a result; GPayTransactionSuccessful carries the payment's result
 * into the next state.
 */
sealed interface AuctionPaymentInput : CommerceInput {
    object Close : AuctionPaymentInput

    data class GPayTransactionSuccessful(val result: AuctionPaymentResult) : AuctionPaymentInput
}

/**
 * Each state computes its own successor in plus, and auctionPaymentReducer only applies it.
 */
sealed interface AuctionPaymentState : CommerceState<AuctionPaymentInput> {

    override fun plus(input: AuctionPaymentInput): AuctionPaymentState

    @Parcelize
    data class OpenAuctionPayment(val pageInfo: AuctionPaymentFragment.PageInfo) : AuctionPaymentState {
        override fun plus(input: AuctionPaymentInput): AuctionPaymentState = when (input) {
            AuctionPaymentInput.Close -> Exit
            is AuctionPaymentInput.GPayTransactionSuccessful -> GpayResultReceived(input.result)
        }
    }

    @Parcelize
    object AwaitingAuctionPaymentResult : AuctionPaymentState {
        /**
         * Reacts to Close and to a result exactly as OpenAuctionPayment does.
         */
        override fun plus(input: AuctionPaymentInput): AuctionPaymentState = when (input) {
            AuctionPaymentInput.Close -> Exit
            is AuctionPaymentInput.GPayTransactionSuccessful -> GpayResultReceived(input.result)
        }
    }

    @Parcelize
    data class GpayResultReceived(val auctionPaymentResult: AuctionPaymentResult) : AuctionPaymentState {
        /**
         * Terminal once a result is held. Every further input goes to ignoreAndLogInput, and the
         * state it returns is taken.
         */
        override fun plus(input: AuctionPaymentInput): AuctionPaymentState = ignoreAndLogInput(this, input)
    }

    @Parcelize
    object Exit : AuctionPaymentState {
        /**
         * Terminal after Close. Inputs are handled the same way as in GpayResultReceived.
         */
        override fun plus(input: AuctionPaymentInput): AuctionPaymentState = ignoreAndLogInput(this, input)
    }
}

/**
 * The next state depends only on the current state and the input, through the state's plus.
 */
internal fun auctionPaymentReducer(
    state: AuctionPaymentState,
    input: AuctionPaymentInput
): AuctionPaymentState = state + input
