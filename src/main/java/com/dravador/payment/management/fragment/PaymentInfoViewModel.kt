/*
 * Deletes a stored payment method on the server and reports progress and outcome to the UI through
 * one LiveData stream. deleteCard first posts a Loading state whose message depends on the
 * method's type code. It then runs the repository call on the injected dispatcher and posts either
 * DeletePaymentSuccess or an Error with cancellable alert data. The nested factory builds the
 * model from the session's user id, the fragment component's repository and Dispatchers.IO.
 */
package com.dravador.payment.management.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.dravador.app.R
import com.dravador.application.PMApplicationSession
import com.dravador.application.di.FragmentComponent
import com.dravador.core.error.AlertType
import com.dravador.core.error.UiErrorData
import com.dravador.core.error.toDravadorException
import com.dravador.core.error.toUiErrorData
import com.dravador.core.string.Format
import com.dravador.core.string.StringResOnly
import com.dravador.payment.management.model.PaymentMethod
import com.dravador.repository.payment.PaymentRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/*
  User payment info model, manages user payment info
 */
class PaymentInfoViewModel(
    private val userId: String,
    private val paymentRepository: PaymentRepository,
    private val ioDispatcher: CoroutineDispatcher
) : ViewModel() {

    /**
     * Written only inside this class; observers read it through userPaymentLiveData.
     */
    private val _userPaymentLiveData = MutableLiveData<UiModel>()
    fun deleteCard(paymentMethod: PaymentMethod) {
        // requireNotNull throws here, before any state is posted, when the method has no type
        // code, so such input never shows a Loading state.
        val stringRes = getStringRes(requireNotNull(paymentMethod.paymentMethod))
        // The value setter is synchronous, so deleteCard must be called on the main thread.
        _userPaymentLiveData.value = UiModel.Loading(stringRes)
        viewModelScope.launch {
            val result: UiModel = withContext(ioDispatcher) {
                try {
                    // A missing paymentInfoId throws inside the try block, so it ends as an Error
                    // state rather than escaping the coroutine.
                    paymentRepository.deletePaymentOnServer(userId, requireNotNull(paymentMethod.paymentInfoId))
                    UiModel.DeletePaymentSuccess
                } catch (e: Exception) {
                    UiModel.Error(e.toDravadorException().toUiErrorData(AlertType.CANCELLABLE))
                }
            }
            // Runs after withContext returns, back on the viewModelScope context, so the value
            // setter is not called from the IO thread.
            _userPaymentLiveData.value = result
        }
    }

    /**
     * Maps a type code to the loading message: for example "vm" gives deleting_venmo, and any code
     * not listed falls back to the generic deleting string.
     */
    private fun getStringRes(paymentMethod: String): Format {
        val stringRes = when (paymentMethod) {
            "pp" -> {
                R.string.deleting_paypal
            }
            "vm" -> {
                R.string.deleting_venmo
            }
            "upi" -> {
                R.string.deleting_upi
            }
            else -> R.string.deleting
        }
        return StringResOnly(stringRes)
    }

    val userPaymentLiveData: LiveData<UiModel> = _userPaymentLiveData

    sealed class UiModel {
        data class Loading(val message: Format) : UiModel()
        object DeletePaymentSuccess : UiModel()
        data class Error(val uiErrorData: UiErrorData) : UiModel()
    }


    class PaymentMethodInfoFactory(
        private val fragmentComponent: FragmentComponent,
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Asking this factory for any other model class fails with IllegalStateException.
            check(modelClass.isAssignableFrom(PaymentInfoViewModel::class.java))
            val userId = PMApplicationSession.GetPMSession().requireUserId()
            return PaymentInfoViewModel(
                userId,
                fragmentComponent.paymentRepository,
                Dispatchers.IO
            ) as T
        }
    }
}
