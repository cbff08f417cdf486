/*
 * Tracks a multi-step shopper action run. Each flow subclass starts with a map of follow-up action
 * types it still offers. setNextShopperAction marks the chosen type as used and replaces the
 * current action. Every text property reads currentAction on each access, so all of them change as
 * soon as setNextShopperAction runs.
 */
package com.dravador.ui.fragments.myshoppers.model

import com.dravador.core.string.Format
import com.dravador.core.string.StringResArgs

sealed class BaseActionFlow {
    abstract var currentAction: ShopperAction
    /**
     * Each subclass builds a fresh map per instance. Types absent from it are never offered, and
     * this class only ever turns entries to false.
     */
    abstract val availableShopperActions: MutableMap<ShopperActionType, Boolean>

    // The chosen action is no longer offered; a bundle offer also rules out adding likes to the bundle.
    fun setNextShopperAction(nextShopperAction: ShopperAction) {
        // The containsKey guard keeps the map from gaining types the flow never offered.
        if (availableShopperActions.containsKey(nextShopperAction.type)) {
            availableShopperActions[nextShopperAction.type] = false
        }

        if (nextShopperAction is ShopperAction.BundleOfferAction && availableShopperActions.containsKey(ShopperActionType.ADD_LIKES_TO_BUNDLE)) {
            availableShopperActions[ShopperActionType.ADD_LIKES_TO_BUNDLE] = false
        }

        currentAction = nextShopperAction
    }

    private val actionProcessingToolbarTitle: Int
        get() = currentAction.actionProcessingToolbarTitle()

    fun getProcessingToolbarTitle(totalSelected: Int, totalProcessed: Int): Format {
        // The first argument counts the item now in progress. For example, 5 selected with 2
        // processed gives the arguments (4, 5).
        return StringResArgs(actionProcessingToolbarTitle, *arrayOf(totalSelected - totalProcessed + 1, totalSelected))
    }

    val unsuccessfulActionsMessage: Format
        get() = currentAction.getUnsuccessfulActionsMessage()

    val actionCompleteTitleResource: Int
        get() = currentAction.getActionCompleteTitleResource()

    val inProcessingMessage: Format
        get() = currentAction.getInProcessingMessage()

    val genericProcessingErrorMessage: Format
        get() = currentAction.getGenericProcessingErrorMessage()

    val cancelActionTitle: Format
        get() = currentAction.getCancelActionTitle()

    val cancelActionMessage: Format
        get() = currentAction.getCancelActionMessage()

    val trackingCause: String
        get() = currentAction.getTrackingCause()

    /**
     * Marks bundle comment as used up front, so only likes and offer remain. Choosing the offer
     * also disables likes.
     */
    data class BundleCommentFlow(override var currentAction: ShopperAction) : BaseActionFlow() {

        override val availableShopperActions = mutableMapOf(
            ShopperActionType.ADD_LIKES_TO_BUNDLE to true,
            ShopperActionType.BUNDLE_OFFER to true
        )
    }

    data class BundleOfferFlow(override var currentAction: ShopperAction) : BaseActionFlow() {

        override val availableShopperActions = mutableMapOf(
            ShopperActionType.BUNDLE_COMMENT to true
        )
    }

    data class AddLikesToBundleFlow(override var currentAction: ShopperAction) : BaseActionFlow() {

        override val availableShopperActions = mutableMapOf(
            ShopperActionType.BUNDLE_COMMENT to true,
            ShopperActionType.BUNDLE_OFFER to true
        )
    }
}
