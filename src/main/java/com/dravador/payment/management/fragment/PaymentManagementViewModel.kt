/*
 * Backs a payment management screen. It loads the user's payment methods, adds or updates one
 * through a provider built by the factory, and saves the result to the server. addPayment discards
 * any earlier provider and creates a new one. It then observes that provider's payment-info
 * LiveData with this ViewModel as a forever observer before starting the provider's flow. Each
 * emission is sent to handlePaymentInfo, which picks stop-loading, error, save or update.
 * Repository calls run on ioDispatcher, and their results are written to _userPaymentLiveData back
 * in viewModelScope, while Affirm promotion text goes to a separate LiveData.
 */
package com.dravador.payment.management.fragment

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravador.app.R
import com.dravador.core.error.AlertType
import com.dravador.core.error.DravadorExceptionUtils
import com.dravador.core.string.StringResOnly
import com.dravador.payment.management.model.PaymentInfoModel
import com.dravador.payment.management.model.PaymentMethod
import com.dravador.payment.management.model.PaymentMethodMeta
import com.dravador.payment.management.provider.PaymentProvider
import com.dravador.payment.management.provider.PaymentProviderFactory
import com.dravador.repository.payment.PaymentRepository
import com.dravador.utils.AffirmUtils
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Acts as the Observer for the provider's payment-info LiveData, so emissions reach onChanged
 * until removeObservers detaches it.
 */
class PaymentManagementViewModel(
    private val userId: String,
    private val paymentRepository: PaymentRepository,
    private val ioDispatcher: CoroutineDispatcher,
    private val paymentFactory: PaymentProviderFactory
) : ViewModel(), Observer<PaymentInfoModel> {

    /**
     * Single screen-state stream shared by every flow, so the latest write from any flow wins.
     */
    private val _userPaymentLiveData =
        MutableLiveData<UiModel>()

    /**
     * Null before the first addPayment, after removePaymentProvider, and when the factory throws;
     * every use is null-safe, so after a failed creation addObserver and addPayment do nothing and
     * the UI keeps the Error state.
     */
    private var paymentProvider: PaymentProvider? = null
    internal val userPaymentLiveData: LiveData<UiModel> = _userPaymentLiveData

    private val _affirmData = MutableLiveData<UiModel>()
    internal val affirmData: LiveData<UiModel> = _affirmData

    /**
     * Loading is set at once on the calling thread, then the repository call runs on ioDispatcher;
     * a null flowEntityId or flowEntityType is sent as an empty string.
     */
    fun getAllPaymentData(nativeMethodString: String, flowType: String, flowEntityId: String?, flowEntityType: String?) {
        _userPaymentLiveData.value = UiModel.Loading(StringResOnly(R.string.loading))
        viewModelScope.launch {
            // withContext returns the success or error model, and the assignment runs after it
            // resumes in viewModelScope.
            _userPaymentLiveData.value = withContext(ioDispatcher) {
                try {
                    UiModel.AllPaymentData(
                        paymentRepository.getAllPaymentMethods(
                            userId = userId, flowType = flowType, nativePaymentMethods = nativeMethodString, flowEntityId = flowEntityId.orEmpty(), flowEntityType = flowEntityType.orEmpty()
                        )
                    )
                }
                catch (exception: Exception){
                    // Any exception becomes a cancellable Error instead of escaping the coroutine.
                    val dravadorException = DravadorExceptionUtils.toDravadorException(exception)
                    UiModel.Error(
                        uiErrorData = DravadorExceptionUtils.toUiErrorData(
                            dravadorException = dravadorException,
                            alertType = AlertType.CANCELLABLE
                        )
                    )
                }
            }
        }
    }

    /**
     * Throws before launching if paymentMethod.paymentMethod is null. The update flag is true only
     * for a non-empty paymentInfoId, so "cc" with id "abc" shows updating_credit_card, while a
     * null or empty id shows add_credit_card.
     */
    fun addPayment(paymentMethod: PaymentMethod, supportedPaymentMethodsArray: ArrayList<PaymentMethodMeta>) {
        removePaymentProvider()
        _userPaymentLiveData.value = UiModel.Loading(
            StringResOnly(getStringResource(
                requireNotNull(paymentMethod.paymentMethod),
                paymentMethod.paymentInfoId?.isNotEmpty()
            ))
        )
        viewModelScope.launch {
            // Order matters: addObserver and addPayment both read paymentProvider, so the provider
            // must be created first, and observation must be attached before the provider starts
            // so its results reach handlePaymentInfo.
            createPaymentProvider(paymentMethod, supportedPaymentMethodsArray)
            addObserver()
            paymentProvider?.addPayment(paymentMethod)
        }
    }

    /**
     * Writes LiveData.value directly, so it must run on the main thread; a null paymentMethod
     * fails requireNotNull inside the try and yields Error instead of throwing.
     */
    suspend fun createPaymentProvider(
        paymentMethod: PaymentMethod?,
        supportedPaymentMethodsArray: ArrayList<PaymentMethodMeta>?
    ) {
        _userPaymentLiveData.value = try {
            paymentProvider =
                paymentFactory.create(
                    paymentMethod = requireNotNull(paymentMethod),
                    supportedPaymentMethodsArray = supportedPaymentMethodsArray
                )

            UiModel.PaymentProviderFetchDone
        } catch (exception: Exception) {
            val dravadorException = DravadorExceptionUtils.toDravadorException(exception)
            UiModel.Error(
                uiErrorData = DravadorExceptionUtils.toUiErrorData(
                    dravadorException = dravadorException,
                    alertType = AlertType.CANCELLABLE
                )
            )
        }
    }

    /**
     * The callback stores the resulting text in _affirmData as AffirmData.
     */
    fun fetchPromotionForCart(promotionalAmount: BigDecimal, context: Context, prefix: String) {
        AffirmUtils.fetchPromotionForCart(
            promotionalAmount, context, { spannableString: CharSequence -> _affirmData.value = UiModel.AffirmData(spannableString) }, prefix
        )
    }

    /**
     * Detaches and cleans up the old provider so each addPayment starts from a fresh one.
     */
    private fun removePaymentProvider() {
        removeObservers()
        paymentProvider?.cleanup()
        paymentProvider = null
    }

    fun addObserver() {
        // Attaches only when the LiveData has no active observer, so if another observer is
        // already active this ViewModel is not attached.
        paymentProvider?.getPaymentInfo()?.let{
            if (!it.hasActiveObservers()) {
                // observeForever is not lifecycle-bound and must be undone in removeObservers.
                it.observeForever(this)

            }
        }
    }

    override fun onChanged(paymentInfoModel: PaymentInfoModel) {
        handlePaymentInfo(paymentInfoModel)
    }

    private fun handlePaymentInfo(paymentInfoModel: PaymentInfoModel) {
        // Cancellation is checked first, so a canceled model that also carries an error only stops
        // loading.
        if (paymentInfoModel.paymentCanceled) {
            _userPaymentLiveData.value = UiModel.StopLoading
        } else if (paymentInfoModel.error != null) {
            handlePaymentError(paymentInfoModel)
        } else {
            // A null or empty paymentInfoId means a new method to save, while a present id means
            // an existing one to update.
            if (paymentInfoModel.paymentData.paymentInfoId.isNullOrEmpty()) {
                _userPaymentLiveData.value =
                    UiModel.Loading(
                        StringResOnly(getStringResource(requireNotNull(paymentInfoModel.paymentData.paymentMethod)))
                    )
                savePaymentOnServer(paymentInfoModel)
            } else {
                _userPaymentLiveData.value =
                    UiModel.Loading(
                        StringResOnly(getStringResource(requireNotNull(paymentInfoModel.paymentData.paymentMethod), true))
                    )
                updatePaymentInfoOnServer(paymentInfoModel)
            }
        }
    }

    /**
     * updateMethod only changes the "cc" text and only when exactly true, so ("vm", true) still
     * gives adding_venmo; unknown codes give loading.
     */
    fun getStringResource(paymentMethod: String, updateMethod: Boolean? = false) : Int {
        return when (paymentMethod) {
            "cc" -> {
                if (updateMethod == true)
                    R.string.updating_credit_card
                else
                    R.string.add_credit_card
            }
            "vm" -> R.string.adding_venmo
            "pp" -> R.string.adding_paypal
            else -> R.string.loading
        }
    }

    private fun updatePaymentInfoOnServer(paymentInfoModel: PaymentInfoModel) {
        viewModelScope.launch {
            _userPaymentLiveData.value = withContext(ioDispatcher) {
                // paymentInfoId is non-null here because handlePaymentInfo only routes models with
                // a non-empty id.
                try {
                    UiModel.PaymentData(
                        paymentRepository.updatePaymentToServer(
                            userId,
                            requireNotNull(paymentInfoModel.paymentData.paymentInfoId),
                            paymentInfoModel
                        )
                    )
                } catch (exception: Exception) {
                    val dravadorException = DravadorExceptionUtils.toDravadorException(exception)
                    UiModel.Error(
                        uiErrorData = DravadorExceptionUtils.toUiErrorData(
                            dravadorException = dravadorException,
                            alertType = AlertType.CANCELLABLE
                        )
                    )
                }
            }
        }
    }

    private fun savePaymentOnServer(paymentInfoModel: PaymentInfoModel) {
        viewModelScope.launch {
            _userPaymentLiveData.value = withContext(ioDispatcher) {
                try {
                    UiModel.PaymentData(
                        paymentRepository.addPaymentToServer(
                            userId,
                            paymentInfoModel
                        )
                    )
                } catch (exception: Exception) {
                    // paymentMethod already passed requireNotNull in handlePaymentInfo, and the
                    // method-specific text is passed as alternateErrorFormat.
                    val errorDesc = getErrorResource(requireNotNull(paymentInfoModel.paymentData.paymentMethod))
                    val dravadorException = DravadorExceptionUtils.toDravadorException(exception)
                    UiModel.Error(
                        uiErrorData = DravadorExceptionUtils.toUiErrorData(
                            dravadorException = dravadorException,
                            alertType = AlertType.CANCELLABLE,
                            alternateErrorFormat = errorDesc
                        )
                    )
                }
            }
        }
    }

    /**
     * Maps a method code to its failure text, e.g. "gp" gives add_gpay_error, while "cc" falls to
     * the generic add_payment_error.
     */
    private fun getErrorResource(paymentMethod: String): StringResOnly {
        return when(paymentMethod) {
            "pp" -> StringResOnly(R.string.add_paypal_error)
            "vm" -> StringResOnly(R.string.add_venmo_error)
            "gp" -> StringResOnly(R.string.add_gpay_error)
            else -> StringResOnly(R.string.add_payment_error)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Needed because the forever observer would otherwise keep this ViewModel attached after
        // it is cleared.
        removeObservers()
    }

    private fun removeObservers() {
        // Cleans up the provider before detaching; removal is skipped when the LiveData has no
        // active observer.
        paymentProvider?.cleanup()
        paymentProvider?.getPaymentInfo()?.let{
            if (it.hasActiveObservers()){
                it.removeObserver(this)
            }
        }
    }

    private fun handlePaymentError(paymentInfoModel: PaymentInfoModel) {
        // Asserts the error that handlePaymentInfo already checked before building the Error state
        // from the model.
        requireNotNull(paymentInfoModel.error)
        _userPaymentLiveData.value =
            UiModel.Error(
                paymentInfoModel.toErrorMessage()
            )
    }

}
