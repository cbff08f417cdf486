/*
 * Models a purchase as a chain of immutable, parcelable states, where each state's plus returns
 * the next state for an input. Create and Get states wait for Loading and become CreatingOrder or
 * CreatingOffer. Those states pass a successful container to launchState, or move to a failure
 * dialog or an identity-verification dialog. Checkout states go from a Launch state to its Ready
 * state once the matching Opened input arrives. They end in CheckoutCompleted, CheckoutCancelled,
 * Cancel or Exit. Any input a state does not match goes to ignoreAndLogInput with the current
 * state.
 */
package com.dravador.payment.v2

import com.dravador.core.ErrorModel
import com.dravador.models.address.Address
import com.dravador.models.checkout.CheckoutContainer
import com.dravador.models.checkout.CheckoutData
import com.dravador.models.checkout.CheckoutPresentation
import com.dravador.models.domains.Money
import com.dravador.payment.v2.method.SelectedPayment
import com.dravador.payment.success.SuccessAction
import com.dravador.ui.fragments.base.DialogInteractionType
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * Each subtype overrides plus with a PurchaseState return type, narrowed from the CommerceState
 * contract, so chained transitions stay inside this sealed hierarchy and a when over the states
 * can be exhaustive.
 */
sealed interface PurchaseState : CommerceState<PurchaseInput> {

    override fun plus(input: PurchaseInput): PurchaseState

    @Parcelize
    object Exit : PurchaseState {
        override fun plus(input: PurchaseInput): PurchaseState = ignoreAndLogInput(this, input)
    }

    @Parcelize
    object Cancel : PurchaseState {
        override fun plus(input: PurchaseInput): PurchaseState = ignoreAndLogInput(this, input)
    }

    @Parcelize
    object AwaitingIdentityVerificationFlowReturn : PurchaseState {
        /**
         * Only IdentityVerificationReturn ends the wait, and it leads to Exit rather than back
         * into checkout.
         */
        override fun plus(input: PurchaseInput): PurchaseState {
            return when (input) {
                is PurchaseInput.SystemInput.IdentityVerificationReturn -> Exit
                else -> ignoreAndLogInput(this, input)
            }
        }
    }

    @Parcelize
    data class CreateBundleOrder(
        val bundleId: String,
        val products: Map<String, List<String>>,
        val from: String
    ) : PurchaseState {
        /**
         * Only bundleId and from carry into CreatingOrder, with inlineFlow false; products is not
         * passed on.
         */
        override fun plus(input: PurchaseInput): PurchaseState {
            return when (input) {
                is PurchaseInput.SystemInput.Loading -> CreatingOrder(bundleId, from, false)
                else -> ignoreAndLogInput(this, input)
            }
        }
    }

    @Parcelize
    data class CreateBundleOffer(
        val bundleId: String,
        val products: Map<String, List<String>>,
        val from: String,
        val offerAmount: Money,
        val action: String?
    ) : PurchaseState {
        /**
         * Passes bundleId as the entity id. offerAmount and products stay behind, and only action
         * follows into CreatingOffer.
         */
        override fun plus(input: PurchaseInput): PurchaseState {
            return when (input) {
                is PurchaseInput.SystemInput.Loading -> CreatingOffer(bundleId, from, action)
                else -> ignoreAndLogInput(this, input)
            }
        }
    }

    @Parcelize
    data class CreateListingOrder(
        val listingId: String,
        val sizeId: String,
        val from: String
    ) : PurchaseState {
        /**
         * Listing orders start CreatingOrder with inlineFlow true, unlike bundle orders.
         */
        override fun plus(input: PurchaseInput): PurchaseState {
            return when (input) {
                is PurchaseInput.SystemInput.Loading -> CreatingOrder(listingId, from, true)
                else -> ignoreAndLogInput(this, input)
            }
        }
    }

    @Parcelize
    data class CreateLivestreamListingOrder(
        val listingId: String,
        val sizeId: String,
        val showId: String,
        val from: String
    ) : PurchaseState {
        /**
         * Behaves the same as CreateListingOrder; sizeId and showId are not carried into
         * CreatingOrder.
         */
        override fun plus(input: PurchaseInput): PurchaseState {
            return when (input) {
                is PurchaseInput.SystemInput.Loading -> CreatingOrder(listingId, from, true)
                else -> ignoreAndLogInput(this, input)
            }
        }
    }

    @Parcelize
    data class CreateListingOffer(
        val listingId: String,
        val sizeId: String,
        val offerAmount: Money,
        val from: String,
        val action: String?
    ) : PurchaseState {
        override fun plus(input: PurchaseInput): PurchaseState {
            return when (input) {
                is PurchaseInput.SystemInput.Loading -> CreatingOffer(listingId, from, action)
                else -> ignoreAndLogInput(this, input)
            }
        }
    }

    @Parcelize
    data class GetOffer(
        val offerId: String,
        val from: String,
        val action: String?,
        val offerAmount: Money?
    ) : PurchaseState {
        /**
         * offerAmount may be null and is not carried forward; only offerId, from and action reach
         * CreatingOffer.
         */
        override fun plus(input: PurchaseInput): PurchaseState {
            return when (input) {
                is PurchaseInput.SystemInput.Loading -> CreatingOffer(offerId, from, action)
                else -> ignoreAndLogInput(this, input)
            }
        }
    }

    @Parcelize
    data class GetOrder(
        val orderId: String,
        val from: String
    ) : PurchaseState {
        /**
         * An existing order id is treated as the entity id with inlineFlow true, the same as a
         * single listing.
         */
        override fun plus(input: PurchaseInput): PurchaseState {
            return when (input) {
                is PurchaseInput.SystemInput.Loading -> CreatingOrder(orderId, from, true)
                else -> ignoreAndLogInput(this, input)
            }
        }
    }

    @Parcelize
    data class CreatingOffer(
        val entityId: String,
        val from: String,
        val action: String?
    ) : PurchaseState {
        /**
         * Success hands the container to launchState with inlineFlow always false and the offer's
         * action. The other four handled inputs each pick a dialog or failure state that holds the
         * error for display.
         */
        override fun plus(input: PurchaseInput): PurchaseState {
            return when (input) {
                is PurchaseInput.SystemInput.Success -> launchState(input.container, from, false, action)
                is PurchaseInput.SystemInput.Failed -> OfferCreationFailed(input.error)
                is PurchaseInput.SystemInput.LaunchIdentityVerification -> ShowIdentityVerificationDialog(input.errorModel)
                is PurchaseInput.SystemInput.InAuctionListingError -> ShowInAuctionListingErrorDialog(input.errorModel)
                is PurchaseInput.SystemInput.LaunchIdentityVerificationInProgress -> ShowIdentityVerificationInProgressDialog(input.errorModel)
                else -> ignoreAndLogInput(this, input)
            }
        }
    }

    @Parcelize
    data class OfferCreationFailed(
        val error: ErrorModel
    ) : PurchaseState {
        /**
         * Any DialogClick, whatever its type, dismisses the failure and leads to Exit.
         */
        override fun plus(input: PurchaseInput): PurchaseState {
            return when (input) {
                is PurchaseInput.UserInput.DialogClick -> Exit
                else -> ignoreAndLogInput(this, input)
            }
        }
    }

    @Parcelize
    data class CreatingOrder(
        val entityId: String,
        val from: String,
        val inlineFlow: Boolean
    ) : PurchaseState {
        /**
         * Unlike CreatingOffer, passes its own inlineFlow and a null action to launchState,
         * because order flows carry no action.
         */
        override fun plus(input: PurchaseInput): PurchaseState {
            return when (input) {
                is PurchaseInput.SystemInput.Success -> launchState(input.container, from, inlineFlow, null)
                is PurchaseInput.SystemInput.Failed -> OrderCreationFailed(input.error)
                is PurchaseInput.SystemInput.LaunchIdentityVerification -> ShowIdentityVerificationDialog(input.errorModel)
                is PurchaseInput.SystemInput.InAuctionListingError -> ShowInAuctionListingErrorDialog(input.errorModel)
                is PurchaseInput.SystemInput.LaunchIdentityVerificationInProgress -> ShowIdentityVerificationInProgressDialog(input.errorModel)
                else -> ignoreAndLogInput(this, input)
            }
        }
    }

    @Parcelize
    data class OrderCreationFailed(
        val error: ErrorModel
    ) : PurchaseState {
        override fun plus(input: PurchaseInput): PurchaseState {
            return when (input) {
                is PurchaseInput.UserInput.DialogClick -> Exit
                else -> ignoreAndLogInput(this, input)
            }
        }
    }

    @Parcelize
    data class ShowIdentityVerificationDialog(
        val errorModel: ErrorModel.Launch.IdentityVerification
    ) : PurchaseState {
        /**
         * Positive moves on to LaunchIdentityVerificationFlow and keeps the same errorModel.
         * Negative and Cancel lead to Exit. Any other click type throws IllegalStateException
         * instead of being ignored.
         */
        override fun plus(input: PurchaseInput): PurchaseState {
            return when (input) {
                is PurchaseInput.UserInput.DialogClick -> when (input.type) {
                    DialogInteractionType.Positive -> LaunchIdentityVerificationFlow(errorModel)
                    DialogInteractionType.Negative, DialogInteractionType.Cancel -> Exit
                    else -> throw IllegalStateException("Other Type ${input.type} is not supported")
                }

                else -> ignoreAndLogInput(this, input)
            }
        }
    }

    @Parcelize
    data class ShowInAuctionListingErrorDialog(
            val errorModel: ErrorModel.Fallback
    ) : PurchaseState {
        /**
         * Positive and Cancel both lead to the Cancel state. Every other click type throws
         * IllegalStateException.
         */
        override fun plus(input: PurchaseInput): PurchaseState {
            return when (input) {
                is PurchaseInput.UserInput.DialogClick -> when (input.type) {
                    DialogInteractionType.Positive, DialogInteractionType.Cancel -> Cancel
                    else -> throw IllegalStateException("Other Type ${input.type} is not supported")
                }

                else -> ignoreAndLogInput(this, input)
            }
        }
    }

    @Parcelize
    data class ShowIdentityVerificationInProgressDialog(
        val errorModel: ErrorModel.Launch.IdentityVerification
    ) : PurchaseState {
        /**
         * Only an acknowledgement is possible here: Positive and Cancel lead to Exit, and other
         * click types throw.
         */
        override fun plus(input: PurchaseInput): PurchaseState {
            return when (input) {
                is PurchaseInput.UserInput.DialogClick -> when (input.type) {
                    DialogInteractionType.Positive, DialogInteractionType.Cancel -> Exit
                    else -> throw IllegalStateException("Other Type ${input.type} is not supported")
                }

                else -> ignoreAndLogInput(this, input)
            }
        }
    }

    @Parcelize
    data class LaunchIdentityVerificationFlow(
        val errorModel: ErrorModel.Launch.IdentityVerification
    ) : PurchaseState {
        /**
         * The state stays put until IdentityVerificationOpened confirms the flow started. It then
         * waits in AwaitingIdentityVerificationFlowReturn, so the launch request is not repeated.
         */
        override fun plus(input: PurchaseInput): PurchaseState {
            return when (input) {
                is PurchaseInput.SystemInput.IdentityVerificationOpened -> AwaitingIdentityVerificationFlowReturn
                else -> ignoreAndLogInput(this, input)
            }
        }
    }

    @Parcelize
    data class PreCheckoutReady(
        val container: CheckoutContainer<CheckoutData, CheckoutPresentation>,
        val from: String,
        val action: String?
    ) : PurchaseState {
        /**
         * PreCheckoutResult replaces the held container with the one from the input and brings in
         * the selected payment.
         */
        override fun plus(input: PurchaseInput): PurchaseState {
            return when (input) {
                is PurchaseInput.SystemInput.PreCheckoutResult -> LaunchFullScreenCheckout(
                    input.container,
                    input.selectedPayment,
                    from,
                    action
                )

                // Release cancels with the container held before any pre-checkout result.
                PurchaseInput.SystemInput.Release -> CheckoutCancelled(container)
                else -> ignoreAndLogInput(this, input)
            }
        }
    }

    @Parcelize
    data class AwaitingCheckoutAddressResult(
        val container: CheckoutContainer<CheckoutData, CheckoutPresentation>,
        val from: String,
        val action: String?
    ) : PurchaseState {
        /**
         * A newly added address rebuilds the checkout from the input's checkout data. Full-screen
         * checkout then opens with no preselected payment.
         */
        override fun plus(input: PurchaseInput): PurchaseState {
            return when (input) {
                is PurchaseInput.SystemInput.AddressAdded -> {
                    // Passes checkoutData positionally as the first argument of copy, so the other
                    // container fields come from the held container.
                    val updated = container.copy(
                        input.checkoutData
                    )
                    LaunchFullScreenCheckout(updated, null, from, action)
                }

                is PurchaseInput.SystemInput.Release -> CheckoutCancelled(container)
                else -> ignoreAndLogInput(this, input)
            }
        }
    }

    @Parcelize
    data class LaunchFullScreenCheckout(
        val container: CheckoutContainer<CheckoutData, CheckoutPresentation>,
        val selectedPayment: SelectedPayment?,
        val from: String,
        val action: String?
    ) : PurchaseState {
        /**
         * Waits for CheckoutOpened; from is dropped here because CheckoutReady does not keep it.
         */
        override fun plus(input: PurchaseInput): PurchaseState {
            return when (input) {
                is PurchaseInput.SystemInput.CheckoutOpened -> CheckoutReady(
                    container,
                    selectedPayment,
                    action
                )

                else -> ignoreAndLogInput(this, input)
            }
        }
    }

    @Parcelize
    data class CheckoutCancelled(
        val container: CheckoutContainer<CheckoutData, CheckoutPresentation>
    ) : PurchaseState {
        /**
         * Terminal state that keeps the container from the state that was released.
         */
        override fun plus(input: PurchaseInput): PurchaseState {
            return ignoreAndLogInput(this, input)
        }
    }

    @Parcelize
    data class CheckoutReady(
        val container: CheckoutContainer<CheckoutData, CheckoutPresentation>,
        val selectedPayment: SelectedPayment?,
        val action: String?,
    ) : PurchaseState {
        // Kept out of equality and parceling
        @IgnoredOnParcel
        var forceUpdate: Boolean = false
            /**
             * Only the secondary constructor can set the flag, so only the CheckoutReady values
             * built with it carry true.
             */
            private set

        /**
         * Sets the flag after the primary constructor runs. Two CheckoutReady values with the same
         * fields are equal even when only one has forceUpdate true.
         */
        constructor(
            container: CheckoutContainer<CheckoutData, CheckoutPresentation>,
            selectedPayment: SelectedPayment?,
            action: String?,
            forceUpdate: Boolean
        ) : this(container, selectedPayment, action) {
            this.forceUpdate = forceUpdate
        }

        /**
         * ContinueToSubmission keeps this state's container and takes the shipping address from
         * the input. UpdateContainer swaps in the input's container, keeps the payment and action,
         * and forces an update. Both completion inputs use the input's container, and only
         * CompleteWithAction supplies a SuccessAction.
         */
        override fun plus(input: PurchaseInput): PurchaseState {
            return when (input) {
                is PurchaseInput.SystemInput.ContinueToSubmission -> LaunchSubmission(
                    container,
                    input.shipping,
                    action
                )

                is PurchaseInput.SystemInput.UpdateContainer -> CheckoutReady(
                    input.container,
                    selectedPayment,
                    action,
                    true
                )

                is PurchaseInput.SystemInput.CompleteCheckout -> CheckoutCompleted(
                    input.container,
                    null
                )

                is PurchaseInput.UserInput.CompleteWithAction -> CheckoutCompleted(
                    input.container,
                    input.action
                )

                // Release cancels with the current container, so any UpdateContainer already
                // applied is kept.
                PurchaseInput.SystemInput.Release -> CheckoutCancelled(container)
                else -> ignoreAndLogInput(this, input)
            }
        }
    }

    @Parcelize
    data class SubmissionReady(
        val container: CheckoutContainer<CheckoutData, CheckoutPresentation>,
        val shippingAddress: Address,
        val action: String?
    ) : PurchaseState {
        /**
         * CompleteWithAction finishes with the input's container. CancelSubmission returns to
         * CheckoutReady with the container kept since LaunchSubmission, with selectedPayment
         * cleared to null and forceUpdate true.
         */
        override fun plus(input: PurchaseInput): PurchaseState {
            return when (input) {
                is PurchaseInput.UserInput.CompleteWithAction -> CheckoutCompleted(
                    input.container,
                    input.action
                )

                is PurchaseInput.SystemInput.CancelSubmission -> CheckoutReady(
                    container,
                    null,
                    action,
                    true
                )

                else -> ignoreAndLogInput(this, input)
            }
        }
    }

    @Parcelize
    data class CheckoutCompleted(
        val container: CheckoutContainer<CheckoutData, CheckoutPresentation>,
        val action: SuccessAction?
    ) : PurchaseState {
        /**
         * Terminal success state: it ignores every later input and keeps the final container and
         * optional action.
         */
        override fun plus(input: PurchaseInput): PurchaseState {
            return ignoreAndLogInput(this, input)
        }
    }

    @Parcelize
    data class LaunchSubmission(
        val container: CheckoutContainer<CheckoutData, CheckoutPresentation>,
        val shippingAddress: Address,
        val action: String?
    ) : PurchaseState {
        /**
         * Waits for SubmissionOpened and then carries the container, shipping address and action
         * unchanged into SubmissionReady.
         */
        override fun plus(input: PurchaseInput): PurchaseState {
            return when (input) {
                is PurchaseInput.SystemInput.SubmissionOpened -> SubmissionReady(
                    container,
                    shippingAddress,
                    action
                )

                else -> ignoreAndLogInput(this, input)
            }
        }
    }

    @Parcelize
    data class LaunchCheckoutAddress(
        val container: CheckoutContainer<CheckoutData, CheckoutPresentation>,
        val from: String,
        val action: String?
    ) : PurchaseState {
        /**
         * The AwaitingCheckoutAddressResult it moves to keeps the same container until an address
         * is added or Release arrives.
         */
        override fun plus(input: PurchaseInput): PurchaseState {
            return when (input) {
                is PurchaseInput.SystemInput.CheckoutAddressOpened -> AwaitingCheckoutAddressResult(
                    container,
                    from,
                    action
                )

                else -> ignoreAndLogInput(this, input)
            }
        }
    }

    @Parcelize
    data class LaunchInline(
        val container: CheckoutContainer<CheckoutData, CheckoutPresentation>,
        val selectedPayment: SelectedPayment?,
        val from: String,
        val action: String?
    ) : PurchaseState {
        /**
         * Handles the same input as LaunchFullScreenCheckout and builds the same CheckoutReady;
         * from is dropped on the way.
         */
        override fun plus(input: PurchaseInput): PurchaseState {
            return when (input) {
                is PurchaseInput.SystemInput.CheckoutOpened -> CheckoutReady(
                    container,
                    selectedPayment,
                    action
                )

                else -> ignoreAndLogInput(this, input)
            }
        }
    }

    @Parcelize
    data class LaunchPreCheckout(
        val container: CheckoutContainer<CheckoutData, CheckoutPresentation>,
        val from: String,
        val action: String?
    ) : PurchaseState {
        /**
         * Opening pre-checkout keeps container, from and action, so PreCheckoutReady can still
         * cancel with this container.
         */
        override fun plus(input: PurchaseInput): PurchaseState {
            return when (input) {
                is PurchaseInput.SystemInput.PreCheckoutOpened -> PreCheckoutReady(
                    container,
                    from,
                    action
                )

                else -> ignoreAndLogInput(this, input)
            }
        }
    }

}
