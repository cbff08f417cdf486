/*
 * State and logic of the screen where the user types (or lets the app read) the code sent to a
 * phone number. The mode from the screen's "MODE" argument picks the server call that the code
 * goes to: a profile number, a messaging number, a change request, a new account's number, or a
 * phone login's passcode. A resend link appears once a 30 second countdown has run out; resending
 * restarts it. Errors about the code offer a resend or a retry, an invalid number sends the user
 * back to change it, and a rate limit ends the flow.
 */
package com.dravador.phone.verify

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravador.core.error.AlertType
import com.dravador.core.error.ErrorType
import com.dravador.core.error.toBaseErrorData
import com.dravador.core.error.toDravadorException
import com.dravador.core.string.Format
import com.dravador.core.string.StringResArgs
import com.dravador.core.string.StringResOnly
import com.dravador.core.viewmodel.BaseViewModel
import com.dravador.core.viewmodel.UiEvent
import com.dravador.local.data.store.session.SessionStore
import com.dravador.repository.v2.user.UserRepository
import com.dravador.resources.R
import com.dravador.ui.fragments.base.BaseUiEvent
import com.dravador.utils.WelrovexHelper
import com.dravador.utils.event_tracking.EventProperties
import com.dravador.utils.tracking.eventPropertiesOf
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * mode is a var because a login resend swaps it for a copy carrying the new request token.
 * onSubmit and resend each read it once into a local, which is needed both to smart-cast the var
 * and to keep one branch on one consistent value.
 */
class VerifyPhoneViewModel(
    private var mode: VerifyPhoneMode,
    private val userRepository: UserRepository,
    private val sessionStore: SessionStore,
    private val welrovexHelper: WelrovexHelper
) : BaseViewModel() {

    /** What the resend line under the code shows. */
    sealed class UiData {
        /**
         * This is the value until the countdown coroutine writes its first tick.
         */
        object Init : UiData()
        /**
         * The type allows null, but startResendTimer always passes a non-null message here.
         */
        data class ResendMessageTimer(val resendMessage: Format?) : UiData()
        data class ResendMessageWithLink(val resendMessage: Format) : UiData()
    }

    /**
     * Set once from the mode at construction. Later copies of mode made by a login resend do not
     * update it.
     */
    private val _userPhoneNumber = MutableStateFlow(mode.phoneNumberWithCode)
    val userPhoneNumber: StateFlow<String> = _userPhoneNumber.asStateFlow()

    /**
     * Holds the typed or SMS-read code. It is cleared after a successful resend and when the user
     * picks retry on an invalid code.
     */
    private val _verificationCode = MutableStateFlow("")
    val verificationCode: StateFlow<String> = _verificationCode.asStateFlow()

    private val _resendCodeData = MutableStateFlow<UiData>(UiData.Init)
    val resendCodeData: StateFlow<UiData> = _resendCodeData.asStateFlow()

    /**
     * The getter reads mode on every access, so flow_type always follows the current mode.
     */
    val screenProperties: EventProperties<String, Any>
        get() = eventPropertiesOf("flow_type" to mode.flowType)

    /**
     * Kept so that a restart cancels the running countdown instead of leaving two coroutines
     * writing _resendCodeData.
     */
    private var timerJob: Job? = null

    /**
     * Runs once per view model, so a configuration change that keeps the view model does not
     * restart the countdown.
     */
    init {
        startResendTimer()
        offerUiEvent(VerifyPhoneUiEvent.OpenKeyboard)
    }

    fun isRegistrationMode(): Boolean = mode is VerifyPhoneMode.Registration

    fun onVerificationCodeChange(code: String?) {
        // A null from the field is stored as an empty string, which onSubmit's empty check then
        // catches.
        _verificationCode.value = code ?: ""
    }

    /** Takes the first run of 4 to 8 digits of a consented SMS as the code and submits it. */
    fun parseAndSubmit(message: String?) {
        // Example: "Code 123456, valid 10 min" gives "123456", and "123456789" gives "12345678"
        // because the pattern stops at 8 digits. A null message, or one with no run of 4 or more
        // digits, returns without changing the field.
        val code = message?.let { CODE_PATTERN.find(it)?.value } ?: return
        _verificationCode.value = code
        onSubmit()
    }

    fun onSubmit() {
        // Trimming lets " 1234 " submit "1234". A blank code makes no server call and only reopens
        // the keyboard.
        val code = _verificationCode.value.trim()
        if (code.isEmpty()) {
            offerUiEvent(VerifyPhoneUiEvent.OpenKeyboard)
            return
        }
        offerUiEvent(VerifyPhoneUiEvent.CloseKeyboard)
        // Loading is turned on before the call. Every path turns it off again: through succeed, an
        // explicit Loading(false), or the catch block.
        viewModelScope.launch {
            offerUiEvent(UiEvent.Loading(true))
            try {
                val current = mode
                val phone = current.phoneNumberWithCode
                when (current) {
                    is VerifyPhoneMode.Registration -> {
                        // Registration passes the mode's own user id and auth header, where the
                        // other branches take the id from sessionStore.
                        userRepository.addOrUpdatePhoneNumber(current.userId, phone, code, current.authHeader)
                        succeed(VerifyPhoneResult.RegistrationSuccess(current.userId, current.authHeader))
                    }
                    is VerifyPhoneMode.Login -> {
                        // Sends the request token from the mode, which the latest login resend may
                        // have replaced. The returned token's data goes into LoginSuccess.
                        val entryToken = userRepository.submitOtp(current.requestToken.data.requestToken, code)
                        succeed(VerifyPhoneResult.LoginSuccess(entryToken.data))
                    }
                    is VerifyPhoneMode.RequestChange -> {
                        userRepository.requestPhoneNumberChange(sessionStore.loggedInUser().id, phone, code)
                        // Change requests and messaging numbers do not finish here. They show a
                        // dialog, and Success is sent only from
                        // onChangeRequestedSuccessDialogClick or
                        // onAddForSmsSuccessDialogDismissed.
                        offerUiEvent(UiEvent.Loading(false))
                        offerUiEvent(VerifyPhoneUiEvent.ChangeRequestedSuccessDialog())
                    }
                    is VerifyPhoneMode.AddForSms -> {
                        userRepository.addMessagingPhoneNumber(sessionStore.loggedInUser().id, phone, code)
                        offerUiEvent(UiEvent.Loading(false))
                        offerUiEvent(VerifyPhoneUiEvent.ShowAddForSmsAutoHideDialog())
                    }
                    is VerifyPhoneMode.AddOrEdit -> {
                        userRepository.addOrUpdatePhoneNumber(sessionStore.loggedInUser().id, phone, code)
                        succeed(VerifyPhoneResult.Success)
                    }
                }
            } catch (e: Exception) {
                offerUiEvent(UiEvent.Loading(false))
                // Any failure, from the repository or from sessionStore, is turned off as loading
                // and then mapped to an alert by handleError.
                handleError(e)
            }
        }
    }

    fun onChangeRequestedSuccessDialogClick() {
        offerUiEvent(VerifyPhoneUiEvent.Success(VerifyPhoneResult.Success))
    }

    fun onAddForSmsSuccessDialogDismissed() {
        offerUiEvent(VerifyPhoneUiEvent.Success(VerifyPhoneResult.Success))
    }

    fun resendCode() {
        // With no captcha, a login resend sends an empty string as the captcha.
        resend(null)
    }

    /** A solved captcha repeats the resend with its token; a failed one leaves the screen as is. */
    fun handleCaptchaResponse(response: BaseUiEvent.Captcha) {
        if (response is BaseUiEvent.Captcha.Success) resend(response.captcha)
    }

    private fun resend(captcha: String?) {
        viewModelScope.launch {
            offerUiEvent(UiEvent.Loading(true))
            try {
                when (val current = mode) {
                    is VerifyPhoneMode.Login -> {
                        // A login gets a new request token, which the next submit must carry.
                        val token = userRepository.initiateOtpRequest(
                            current.phoneNumberWithCode,
                            current.domainName,
                            welrovexHelper.deviceFingerprint,
                            captcha ?: ""
                        )
                        // Stores the new token so the next onSubmit carries it.
                        mode = current.copy(requestToken = token)
                    }
                    is VerifyPhoneMode.Registration -> userRepository.requestPhoneVerification(
                        current.userId, current.phoneNumberWithCode, current.authHeader
                    )
                    else -> userRepository.requestPhoneVerification(
                        sessionStore.loggedInUser().id, current.phoneNumberWithCode
                    )
                }
                offerUiEvent(UiEvent.Loading(false))
                // Clears the old code so it cannot be submitted again after a new one was sent.
                _verificationCode.value = ""
                // The countdown restarts only when the CodeResent dialog is dismissed, so the
                // resend link stays until then.
                offerUiEvent(VerifyPhoneUiEvent.CodeResent(onDismiss = {
                    startResendTimer()
                    offerUiEvent(VerifyPhoneUiEvent.OpenKeyboard)
                }))
            } catch (e: Exception) {
                offerUiEvent(UiEvent.Loading(false))
                handleError(e)
            }
        }
    }

    /**
     * Turns loading off before Success, so the screen does not keep a spinner while it handles the
     * result.
     */
    private fun succeed(result: VerifyPhoneResult) {
        offerUiEvent(UiEvent.Loading(false))
        offerUiEvent(VerifyPhoneUiEvent.Success(result))
    }

    private fun handleError(e: Exception) {
        val exception = e.toDravadorException()
        val details = exception.exceptionDetails
        // Prefers the server's userMessage, then errorMsg, and falls back to an empty string.
        val message = details.errorBody?.userMessage ?: details.errorMsg ?: ""
        // Only these error types get dedicated actions. Anything else becomes a cancellable alert
        // that does nothing on dismiss.
        when (details.errorType) {
            ErrorType.EXPIRED_PHONE_VERIFICATION_CODE,
            ErrorType.USED_PHONE_VERIFICATION_CODE -> offerUiEvent(
                VerifyPhoneUiEvent.Error(
                    message = message,
                    positiveLabel = StringResOnly(R.string.resend_code),
                    onPositiveClick = { resendCode() },
                    alertTrackingElementName = "code_expired"
                )
            )
            // SelfDestruct is sent without failure = true, so leaving here counts as going back to
            // change the number, unlike the rate-limit case.
            ErrorType.INVALID_PHONE_NUMBER -> offerUiEvent(
                VerifyPhoneUiEvent.Error(
                    message = message,
                    positiveLabel = StringResOnly(R.string.change_number),
                    onPositiveClick = { offerUiEvent(VerifyPhoneUiEvent.SelfDestruct()) },
                    alertTrackingElementName = "invalid_phone_number"
                )
            )
            ErrorType.INVALID_PHONE_VERIFICATION_CODE -> offerUiEvent(
                VerifyPhoneUiEvent.Error(
                    message = message,
                    positiveLabel = StringResOnly(R.string.retry),
                    onPositiveClick = {
                        // The rejected code is cleared so that a new one can be typed.
                        _verificationCode.value = ""
                        offerUiEvent(VerifyPhoneUiEvent.OpenKeyboard)
                    },
                    alertTrackingElementName = "invalid_code"
                )
            )
            // Too many tries end the flow once the alert is closed.
            ErrorType.RATE_LIMIT_EXCEEDED -> offerUiEvent(
                VerifyPhoneUiEvent.ShowAlert(
                    uiErrorData = exception.toBaseErrorData(AlertType.NON_CANCELLABLE),
                    onDismiss = { offerUiEvent(VerifyPhoneUiEvent.SelfDestruct(failure = true)) },
                    alertTrackingElementName = "resend_error"
                )
            )
            else -> offerUiEvent(
                VerifyPhoneUiEvent.ShowAlert(
                    uiErrorData = exception.toBaseErrorData(AlertType.CANCELLABLE),
                    onDismiss = {}
                )
            )
        }
    }

    /** Counts down the seconds before a resend is offered, then shows the resend link. */
    private fun startResendTimer() {
        // Cancelling a job that has already finished or is null does nothing, so this is safe to
        // call at any point.
        timerJob?.cancel()
        timerJob = viewModelScope.launch {
            // Example: 30 shows "0:30", 29 shows "0:29" and 1 shows "0:01"; a value of 90 would
            // show "1:30". After 30 ticks of one second each, the link replaces the timer. A
            // countdown cancelled during delay never reaches the link.
            for (secondsLeft in RESEND_WAIT_SECONDS downTo 1) {
                val shown = "%d:%02d".format(secondsLeft / 60, secondsLeft % 60)
                _resendCodeData.value = UiData.ResendMessageTimer(StringResArgs(R.string.resend_code_in, *arrayOf(shown)))
                delay(1000L)
            }
            _resendCodeData.value = UiData.ResendMessageWithLink(StringResOnly(R.string.resend_code))
        }
    }

    /** Builds the view model from the fragment's component and its "MODE" argument. */
    class Factory(private val fragment: VerifyPhoneFragment) :
        AbstractSavedStateViewModelFactory(fragment, fragment.arguments) {
        /**
         * The unchecked cast is guarded by the check below, which throws if another class is
         * requested.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
            check(modelClass.isAssignableFrom(VerifyPhoneViewModel::class.java))
            val component = fragment.fragmentComponent
            // The handle is seeded from fragment.arguments, so a missing "MODE" argument makes
            // requireNotNull throw.
            return VerifyPhoneViewModel(
                mode = requireNotNull(handle.get<VerifyPhoneMode>("MODE")),
                userRepository = component.userRepository(),
                sessionStore = component.sessionStore,
                welrovexHelper = component.welrovexHelper
            ) as T
        }
    }

    private companion object {
        /**
         * The number of seconds the countdown runs before the resend link is shown.
         */
        const val RESEND_WAIT_SECONDS = 30
        /**
         * Unanchored, so the first run of 4 to 8 digits anywhere in the message matches.
         */
        val CODE_PATTERN = Regex("\\d{4,8}")
    }
}
