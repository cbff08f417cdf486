/*
 * Runs the flow that adds or updates a user's payment method and turns each step into a UiModel
 * posted to userPaymentLiveData. addPayment stores its arguments in the SavedStateHandle, drops
 * any earlier provider, builds a new one through the factory and registers this ViewModel as a
 * forever observer of the provider's payment info. Each PaymentInfoModel the provider emits is
 * turned into a cancel, error, add or update outcome; add and update results are sent to the
 * server through the repository. The observer must be removed by hand, which removeObservers does
 * on a new request and in onCleared.
 */
package com.dravador.ui.fragments.mapp

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dravador.app.R
import com.dravador.core.error.DravadorExceptionUtils
import com.dravador.core.string.StringResOnly
import com.dravador.payment.management.model.PaymentInfoModel
import com.dravador.payment.management.model.PaymentMeta
import com.dravador.payment.management.model.PaymentMethod
import com.dravador.payment.management.model.PaymentMethodMeta
import com.dravador.payment.management.provider.PaymentProvider
import com.dravador.payment.management.provider.PaymentProviderFactory
import com.dravador.repository.payment.PaymentRepository

import kotlinx.coroutines.launch

/**
 * Acts as its own Observer of the provider's PaymentInfoModel LiveData, so it receives provider
 * results in onChanged.
 */
class PaymentProviderViewModel (
    private val userId: String,
    private val paymentRepository: PaymentRepository,
    private val paymentFactory: PaymentProviderFactory,
    private val handle: SavedStateHandle
) : ViewModel(), Observer<PaymentInfoModel> {

    private  val _userPaymentLiveData = MutableLiveData<UiModel>()
    val userPaymentLiveData: LiveData<UiModel> get() = _userPaymentLiveData
    private var paymentProvider: PaymentProvider? = null
    /**
     * Restored from the saved state at construction and null when the key was never set.
     */
    var webCommandHashCode: Int? = handle.get<Int>(PAYMENT_WEB_COMMAND_CODE) ?: null
    var paymentMethod: String? = handle.get<String>(PAYMENT_METHOD) ?: null
    var paymentProviderFromServer: String? = handle.get<String>(PAYMENT_PROVIDER) ?: null

    fun addPayment(
        paymentMethod: String,
        paymentProviderFromServer: String,
        addPaymentWebCommand: Int
    ) {
        // Written to the handle before any async work so the request details outlive process
        // recreation.
        handle.set(PAYMENT_WEB_COMMAND_CODE, addPaymentWebCommand)
        handle.set(PAYMENT_METHOD, paymentMethod)
        handle.set(PAYMENT_PROVIDER, paymentProviderFromServer)
        this.webCommandHashCode = addPaymentWebCommand
        this.paymentMethod = paymentMethod
        this.paymentProviderFromServer = paymentProviderFromServer

        val payment = PaymentMethod(
            paymentProvider = paymentProviderFromServer,
            paymentMethod = paymentMethod,
            paymentMeta = PaymentMeta()
        )

        // Loading is posted at once, before the provider exists. A null paymentInfoId gives
        // updateMethod null, which getStringResource treats as adding; for example, "cc" gives
        // R.string.add_credit_card.
        _userPaymentLiveData.postValue(
            UiModel.Loading(
                StringResOnly(
                    getStringResource(
                        paymentMethod = requireNotNull(payment.paymentMethod),
                        updateMethod = payment.paymentInfoId?.isNotEmpty()
                    )
                )
            )
        )



        // Order matters: the old provider is detached and cleaned up first, and this observer is
        // attached before addPayment so its result reaches onChanged. If creation fails,
        // paymentProvider stays null and the safe calls make the last two steps do nothing.
        viewModelScope.launch {
            removePaymentProvider()
            createPaymentProvider()
            addObserver()
            paymentProvider?.addPayment(payment)
        }

    }

    /**
     * Builds a one-entry PaymentMethodMeta list that pairs the method with the server's provider
     * name. The requireNotNull sits outside the try, so a missing provider name is not turned into
     * a UiModel.Error.
     */
    private suspend fun createPaymentProvider() {
        val paymentProviders = arrayListOf<PaymentMethodMeta>()
        val paymentsProvider = mutableListOf<String>()
        paymentsProvider.add(requireNotNull(paymentProviderFromServer))
        paymentProviders.add(PaymentMethodMeta(paymentMethod, paymentsProvider))
        val payment = PaymentMethod(paymentProvider = paymentProviderFromServer, paymentMethod = paymentMethod, paymentMeta = PaymentMeta())
        try {
            paymentProvider = paymentFactory.create(payment, paymentProviders)
        } catch (err: Exception) {
            val exception = DravadorExceptionUtils.toDravadorException(err)
            _userPaymentLiveData.postValue(UiModel.Error(DravadorExceptionUtils.toUiErrorData(exception)))
        }
    }

    private fun removePaymentProvider() {
        removeObservers()
        paymentProvider?.cleanup()
        paymentProvider = null
    }

    /**
     * Registers only when the LiveData has no active observers, which keeps this from being added
     * twice. With a null provider the comparison is false and nothing happens.
     */
    fun addObserver() {
        if (paymentProvider?.getPaymentInfo()?.hasActiveObservers() == false)
            paymentProvider?.getPaymentInfo()?.observeForever(this)
    }

    override fun onChanged(paymentInfoModel: PaymentInfoModel) {
        handlePaymentInfo(paymentInfoModel)
    }

    /**
     * Cancellation is checked before error, and error before success. A success with no
     * paymentInfoId is saved as new; one with an id is sent as an update.
     */
    private fun handlePaymentInfo(paymentInfo: PaymentInfoModel) {
        if (paymentInfo.paymentCanceled)
            _userPaymentLiveData.postValue(UiModel.StopLoading)
        else if (paymentInfo.error != null)
            handlePaymentError(paymentInfo)
        else {
            if (paymentInfo.paymentData.paymentInfoId.isNullOrEmpty()) {
                _userPaymentLiveData.postValue(
                    UiModel.Loading(
                        message = StringResOnly(
                            getStringResource(
                                paymentMethod = requireNotNull(paymentInfo.paymentData.paymentMethod)
                            )
                        )
                    )
                )
                savePaymentOnServer(paymentInfo)
            } else {
                _userPaymentLiveData.postValue(
                    UiModel.Loading(
                        message = StringResOnly(
                            getStringResource(
                                paymentMethod = requireNotNull(paymentInfo.paymentData.paymentMethod),
                                updateMethod = true
                            )
                        )
                    )
                )
                updatePaymentInfoOnServer(paymentInfo)
            }
        }
    }
    
    /**
     * Only "cc" depends on updateMethod, and null or false both mean adding. Unknown codes fall
     * back to R.string.loading.
     */
    fun getStringResource(paymentMethod: String, updateMethod: Boolean? = false): Int =
        when (paymentMethod) {
            "vm" -> R.string.adding_venmo
            "cc" -> if (updateMethod == true) R.string.updating_credit_card else R.string.add_credit_card
            "pp" -> R.string.adding_paypal
            else -> R.string.loading
        }

    /**
     * The id's requireNotNull is inside the try, so a missing id becomes a UiModel.Error like any
     * repository failure.
     */
    private fun updatePaymentInfoOnServer(paymentInfo: PaymentInfoModel) {
        viewModelScope.launch {
            try {
                val container = paymentRepository.updatePaymentToServer(userId, requireNotNull(paymentInfo.paymentData.paymentInfoId), paymentInfo)
                _userPaymentLiveData.postValue(UiModel.PaymentData(paymentData = container))
            } catch (err: Exception) {
                val exception = DravadorExceptionUtils.toDravadorException(err)
                _userPaymentLiveData.postValue(UiModel.Error(DravadorExceptionUtils.toUiErrorData(exception)))
            }
        }
    }

    /**
     * On failure, a method-specific message from getErrorResource is passed as the alternate error
     * format.
     */
    private fun savePaymentOnServer(paymentInfo: PaymentInfoModel) {
        viewModelScope.launch {
            try {
                val container = paymentRepository.addPaymentToServer(userId, paymentInfo)
                _userPaymentLiveData.postValue(UiModel.PaymentData(paymentData = container))
            } catch (err: Exception) {
                val errMessage = getErrorResource(requireNotNull(paymentInfo.paymentData.paymentMethod))
                val exception = DravadorExceptionUtils.toDravadorException(err)
                _userPaymentLiveData.postValue(
                    UiModel.Error(DravadorExceptionUtils.toUiErrorData(exception, alternateErrorFormat = errMessage)))
            }
        }
    }

    /**
     * Any code other than "vm", "pp" or "gp" gets the generic add_payment_error.
     */
    private fun getErrorResource(paymentMethod: String) =
        when(paymentMethod) {
            "vm" -> StringResOnly(R.string.add_venmo_error)
            "pp" -> StringResOnly(R.string.add_paypal_error)
            "gp" -> StringResOnly(R.string.add_gpay_error)
            else -> StringResOnly(R.string.add_payment_error)
        }

    /**
     * Keys under which addPayment stores its arguments in the SavedStateHandle.
     */
    companion object {
        const val PAYMENT_WEB_COMMAND_CODE = "PAYMENT_WEB_COMMAND_CODE"
        const val PAYMENT_METHOD = "PAYMENT_METHOD"
        const val PAYMENT_PROVIDER = "PAYMENT_PROVIDER"
    }

    /**
     * Needed because an observeForever registration would keep this ViewModel referenced by the
     * provider's LiveData after it is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        removeObservers()
    }

    /**
     * Cleans up the provider and then removes this observer only when the LiveData reports active
     * observers.
     */
    private fun removeObservers() {
        paymentProvider?.cleanup()
        if (paymentProvider?.getPaymentInfo()?.hasActiveObservers() == true)
            paymentProvider?.getPaymentInfo()?.removeObserver(this)
    }

    /**
     * handlePaymentInfo calls this only after checking error is non-null, so the requireNotNull
     * holds on that path.
     */
    private fun handlePaymentError(paymentInfo: PaymentInfoModel) {
        requireNotNull(paymentInfo.error)
        _userPaymentLiveData.postValue(UiModel.Error(paymentInfo.toErrorMessage()))
    }

}
