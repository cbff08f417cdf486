/*
 * Loads the signed-in user's closet QR code image from the server once, when created, and
 * publishes its address; a failed load is reported as an error event.
 */
package com.dravador.my.qrcode

import androidx.lifecycle.viewModelScope
import com.dravador.core.error.toDravadorException
import com.dravador.core.error.toUiErrorData
import com.dravador.core.viewmodel.BaseViewModel
import com.dravador.core.viewmodel.UiEvent
import com.dravador.repository.v2.user.UserRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class MyQrCodeViewModel(
    private val userRepository: UserRepository,
    private val userId: String
) : BaseViewModel() {

    private val _qrImageUrl = MutableStateFlow<String?>(null)
    val qrImageUrl: StateFlow<String?> = _qrImageUrl.asStateFlow()

    init {
        viewModelScope.launch {
            try {
                _qrImageUrl.value = userRepository.getQRCode(userId).data.qrCodeImage.url
            } catch (e: Exception) {
                offerUiEvent(UiEvent.Error(e.toDravadorException().toUiErrorData()))
            }
        }
    }
}
