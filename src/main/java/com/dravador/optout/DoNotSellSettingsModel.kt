/*
 * Posts a do-not-sell choice through the user repository and reports the result as LiveData for
 * the settings screen. Signed-in users with a known id send a numeric flag for their account.
 * Everyone else sends a text action for the visitor id and domain.
 */
package com.dravador.optout

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dravador.core.error.AlertType
import com.dravador.core.error.toDravadorException
import com.dravador.core.error.toUiErrorData
import com.dravador.core.string.StringResOnly
import com.dravador.repository.user.UserRepository
import com.dravador.resources.R

import kotlinx.coroutines.launch

class DoNotSellSettingsModel(
    private val userRepository: UserRepository,
    private val userId: String?,
    private val visitorId: String,
    private val domain: String,
    private val deviceId: String,
    private val loggedIn: Boolean
) : ViewModel() {

    private val _doNotSellUiLiveData = MutableLiveData<DoNotSellSettingsUiModel>()
    val doNotSellUiLiveData: LiveData<DoNotSellSettingsUiModel> = _doNotSellUiLiveData

    fun postOptOut(checked: Boolean) {
        viewModelScope.launch {
            try {
                // loggedIn is fixed when the model is built, so a change in sign-in state during
                // the model's life does not change the path; a null userId also takes the visitor
                // path.
                if (loggedIn && userId != null) {
                    // Checked maps to 1 and unchecked maps to 0.
                    val optOutFlagPos = if (checked) 1 else 0
                    userRepository.postDataSaleOptOutFlag(userId, optOutFlagPos, deviceId)
                } else {
                    val action = if (checked) "block_data_sale" else "allow_data_sale"
                    userRepository.postVisitorOptOutFlag(action, visitorId, deviceId, domain)
                }
                // Setting value directly is allowed because viewModelScope runs on the main
                // dispatcher.
                _doNotSellUiLiveData.value = DoNotSellSettingsUiModel.SuccessUiModel(checked)
            } catch(e: Exception) {
                val data = e.toDravadorException().toUiErrorData(alertType = AlertType.CANCELLABLE, alternateErrorFormat = StringResOnly(R.string.error_updating_settings))
                // !checked is the switch state before the tap: a failed opt-in of true reports
                // false, so the fragment can revert the switch to that state.
                _doNotSellUiLiveData.value = DoNotSellSettingsUiModel.ErrorUiModel(data, !checked)
            }
        }

    }
}
