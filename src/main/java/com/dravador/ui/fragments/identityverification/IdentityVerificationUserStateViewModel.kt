/*
 * Provides the dialog's state by reading the verification state and flow type from a
 * SavedStateHandle. The Factory seeds that handle from the fragment's argument bundle. The model
 * publishes both values once, as a UiModel, through LiveData. The state is required, and the flow
 * type falls back to "credit_card_fraud". Nothing updates the LiveData after construction.
 */
package com.dravador.ui.fragments.identityverification

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.dravador.core.viewmodel.BaseViewModel
import com.dravador.ui.fragments.PMFragment
import com.dravador.utils.IdentityVerificationFlowFragment

class IdentityVerificationUserStateViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel() {

    /**
     * A missing key throws IllegalArgumentException while the view model is being created, which
     * happens inside the fragment's onCreate.
     */
    private val idVerificationState: IdentityVerificationFlowFragment.ID_VERIFICATION_STATE = savedStateHandle["IDENTITY_VERIFICATION_STATE"] ?: throw IllegalArgumentException("Value for \"IDENTITY_VERIFICATION_STATE\" not present!!")
    /**
     * Used when the arguments omit "flow_type".
     */
    private val idVerificationFlowType: String = savedStateHandle["flow_type"] ?: "credit_card_fraud"

    private val _idVerificationUserDialogUi = MutableLiveData<UiModel>()
    val idVerificationUserDialogUi: LiveData<UiModel> = _idVerificationUserDialogUi

    init {
        // Set in init so any observer receives the value as soon as it subscribes.
        _idVerificationUserDialogUi.value = UiModel(idVerificationState, idVerificationFlowType)
    }

    data class UiModel(
        val idVerificationState: IdentityVerificationFlowFragment.ID_VERIFICATION_STATE,
        val idVerificationFlowType: String
    )

    /**
     * defaultBundle becomes the handle's initial contents, which is how the fragment arguments
     * reach the keys read above.
     */
    class Factory(fragment: PMFragment, defaultBundle: Bundle) : AbstractSavedStateViewModelFactory(fragment, defaultBundle) {
        override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
            // Only this view model class, or a supertype of it, is created; any other requested
            // class throws.
            if (modelClass.isAssignableFrom(IdentityVerificationUserStateViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return IdentityVerificationUserStateViewModel(handle) as T
            }
            throw IllegalArgumentException("Unknown ViewModel Class " + modelClass.simpleName)
        }
    }
}
