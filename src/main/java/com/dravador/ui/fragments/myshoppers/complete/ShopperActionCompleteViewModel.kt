/*
 * Builds, once at construction, the state for the screen shown after a batch of shopper actions
 * ends, and turns button taps into result events. The init block picks the messages and the
 * follow-up buttons from the count of successful actions and from the flow's
 * availableShopperActions map, then publishes one state through uiState. Each click handler offers
 * a ReturnResult event that carries the chosen ShopperActionType, or null to go back to the list.
 */
package com.dravador.ui.fragments.myshoppers.complete

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.dravador.app.R
import com.dravador.core.string.Format
import com.dravador.core.string.PluralResArgs
import com.dravador.core.string.StringResOnly
import com.dravador.core.viewmodel.BaseViewModel
import com.dravador.core.viewmodel.UiEvent
import com.dravador.core.viewmodel.UiState
import com.dravador.ui.fragments.myshoppers.model.BaseActionFlow
import com.dravador.ui.fragments.myshoppers.model.ShopperActionType

class ShopperActionCompleteViewModel(
    actionFlow: BaseActionFlow,
    numSuccessfullyCompleted: Int,
) :
    BaseViewModel() {

    private val _uiState = MutableLiveData<ShopperActionCompleteUiState>()
    val uiState: LiveData<ShopperActionCompleteUiState> = _uiState

    /**
     * Public so the screen can read the same flow object that built the state.
     */
    val actionFlow = actionFlow

    data class ShopperActionCompleteUiState(val headerMessage: Format,
                                            val actionCompleteMessage: Format,
                                            val isBundleOfferAvailable: Boolean,
                                            val isBundleCommentAvailable: Boolean,
                                            val isAddLikesToBundleAvailable: Boolean): UiState

    data class ReturnResult(val shopperActionType: ShopperActionType?): UiEvent

    init {
        // Create title message format
        val titleResource = actionFlow.actionCompleteTitleResource
        val args = arrayOf<Any>(numSuccessfullyCompleted)
        // The title is built the same way in every branch below, including a count of zero, with
        // the count passed both as a plain value and inside the argument array.
        val pluralResArgs = PluralResArgs(titleResource, numSuccessfullyCompleted, args)

        // A count of zero or less skips the follow-up buttons and shows the flow's own
        // unsuccessful message with all three flags false.
        if (numSuccessfullyCompleted > 0) {
            // Create action complete message format
            val headerMessageResource = R.string.perform_another_action

            // Show message for available actions
            val availableActions = actionFlow.availableShopperActions
            // An action with no entry in the map counts as unavailable, so its button stays
            // hidden.
            val isOfferAvailable = availableActions[ShopperActionType.BUNDLE_OFFER] ?: false
            val isCommentAvailable = availableActions[ShopperActionType.BUNDLE_COMMENT] ?: false
            val isAddLikesAvailable = availableActions[ShopperActionType.ADD_LIKES_TO_BUNDLE] ?: false

            if (isOfferAvailable || isCommentAvailable || isAddLikesAvailable) {
                // The title goes in headerMessage and the perform-another-action text in
                // actionCompleteMessage; for example, an offer that is available with the other
                // two unavailable gives flags true, false, false.
                _uiState.value = ShopperActionCompleteUiState(pluralResArgs,
                    StringResOnly(headerMessageResource),
                    isOfferAvailable,
                    isCommentAvailable,
                    isAddLikesAvailable)
            }
            else {
                // Show the "All Actions Completed" message
                _uiState.value = ShopperActionCompleteUiState(pluralResArgs, StringResOnly(R.string.all_actions_completed), false, false, false)
            }
        }
        else {
            // Return back the action flow message
            _uiState.value = ShopperActionCompleteUiState(pluralResArgs, actionFlow.unsuccessfulActionsMessage, false, false, false)
        }

    }

    fun onAddLikesToBundleClicked() {
        offerUiEvent(ReturnResult(ShopperActionType.ADD_LIKES_TO_BUNDLE))
    }

    fun onSendOfferToBundleClicked() {
        offerUiEvent(ReturnResult(ShopperActionType.BUNDLE_OFFER))
    }

    fun onSendCommentToBundleClicked() {
        offerUiEvent(ReturnResult(ShopperActionType.BUNDLE_COMMENT))
    }

    fun onReturnToListClicked() {
        // A null type means go back to the list without starting another action.
        offerUiEvent(ReturnResult(null))
    }

}
