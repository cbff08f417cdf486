/*
 * State and logic of the add/edit phone number screen. The mode from the screen's arguments picks
 * the country whose prefix and rules apply, the page layout (uiInfo) and the server call that
 * sends the verification code: a profile number, a messaging number, a change request, a new
 * account's number or a phone login. Next validates the typed number, asks the server to send a
 * code and opens the verify screen; its result comes back through verifyPhoneNumberSuccess or
 * verifyPhoneNumberFailure. A captcha or one-time passcode that the server demands repeats the
 * last Next once it is passed.
 */
package com.dravador.phone.update

import androidx.annotation.DrawableRes
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravador.app.R
import com.dravador.core.error.AlertType
import com.dravador.core.error.ErrorType
import com.dravador.core.error.toBaseErrorData
import com.dravador.core.error.toDravadorException
import com.dravador.core.error.toUiErrorData
import com.dravador.core.string.StringResOnly
import com.dravador.core.viewmodel.BaseViewModel
import com.dravador.core.viewmodel.UiEvent
import com.dravador.data.validators.PhoneNumberValidator
import com.dravador.environment.Environment
import com.dravador.local.data.store.session.SessionStore
import com.dravador.models.i18n.Country
import com.dravador.models.i18n.getCountry
import com.dravador.phone.verify.VerifyPhoneMode
import com.dravador.phone.verify.VerifyPhoneResult
import com.dravador.repository.v2.user.UserRepository
import com.dravador.ui.fragments.base.BaseUiEvent
import com.dravador.ui.launch.wall.PhoneNumberLandingFragment
import com.dravador.utils.WelrovexHelper
import com.dravador.utils.event_tracking.EventProperties
import com.dravador.utils.tracking.eventPropertiesOf
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class UpdatePhoneViewModel(
    private val mode: UpdatePhoneMode,
    val country: Country,
    val phoneValidator: PhoneNumberValidator,
    private val userRepository: UserRepository,
    private val sessionStore: SessionStore,
    private val environment: Environment,
    private val welrovexHelper: WelrovexHelper
) : BaseViewModel() {

    private val forEdit = mode is UpdatePhoneMode.EditMode

    private val _phoneNumber = MutableStateFlow("")
    /** The number typed in the visible field, without the country prefix. */
    val phoneNumber: StateFlow<String> = _phoneNumber.asStateFlow()

    private val _userPhoneNumber = MutableStateFlow((mode as? UpdatePhoneMode.EditMode)?.phoneNumber ?: "")
    /** The number the user has now; only the edit layouts show it. */
    val userPhoneNumber: StateFlow<String> = _userPhoneNumber.asStateFlow()

    private val _uiInfo = MutableStateFlow(uiInfoFor(mode))
    val uiInfo: StateFlow<UiInfo> = _uiInfo.asStateFlow()

    val screenProperties: EventProperties<String, Any>
        get() = eventPropertiesOf("flow_type" to mode.flowType)

    val screenName: String
        get() = when (mode) {
            is UpdatePhoneMode.Add, is UpdatePhoneMode.AddForSms -> "add_phone"
            is UpdatePhoneMode.Edit -> "edit_phone"
            is UpdatePhoneMode.RequestChange -> "request_phone_change"
            is UpdatePhoneMode.NumberLogin -> "phone_login"
            is UpdatePhoneMode.Registration -> "verify_phone"
        }

    @get:DrawableRes
    val toolbarIcon: Int
        get() = if (_uiInfo.value.backType == BackType.CLOSE) R.drawable.icon_close else R.drawable.icon_arrow_back

    /** Back leaves the screen (with a cancelled result) in every mode but a new account's check. */
    val canExit: Boolean
        get() = mode !is UpdatePhoneMode.Registration

    /** The captcha token of the last Next, repeated when a passcode check passes. */
    private var lastCaptcha: String? = null

    init {
        // Screens that start empty offer the device's numbers first; the picker's answer (or its
        // failure) opens the keyboard.
        if (!forEdit) offerUiEvent(UpdatePhoneUiEvent.LaunchPhoneSelector)
    }

    fun onPhoneNumberChange(text: String?) {
        _phoneNumber.value = text ?: ""
    }

    fun onPhoneSelectorResultReceived(selectedNumber: String?) {
        if (selectedNumber != null) {
            // The picker gives the number with its country prefix, which the field shows apart.
            val national = selectedNumber.removePrefix(country.phoneCountryCode).filter { it.isDigit() }
            _phoneNumber.value = national
        }
        offerUiEvent(UpdatePhoneUiEvent.OpenKeyboard(forEdit))
    }

    fun phoneSelectorLaunchFailed() {
        offerUiEvent(UpdatePhoneUiEvent.OpenKeyboard(forEdit))
    }

    fun onTermsClicked() {
        offerUiEvent(UpdatePhoneUiEvent.LoadMappPage(environment.baseUrls.web + "/mapp/terms_and_conditions"))
    }

    fun onPrivacyPolicyClicked() {
        offerUiEvent(UpdatePhoneUiEvent.LoadMappPage(environment.baseUrls.web + "/mapp/privacy_policy"))
    }

    fun close() {
        offerUiEvent(UpdatePhoneUiEvent.ExitFlow)
    }

    /**
     * An emptied field in edit mode asks to remove the number; an invalid number is reported; a
     * valid one gets a code sent to it. captcha is the token of a solved captcha, when the server
     * asked for one.
     */
    fun onNextClick(captcha: String? = null) {
        lastCaptcha = captcha
        val number = _phoneNumber.value.trim()
        if (mode is UpdatePhoneMode.Edit && number.isEmpty()) {
            offerUiEvent(UpdatePhoneUiEvent.CloseKeyboard(forEdit))
            offerUiEvent(UpdatePhoneUiEvent.DeletePhoneDialog(onPositiveClick = { deletePhoneNumber() }))
            return
        }
        if (!phoneValidator.isValid(number, country.countryCode)) {
            offerUiEvent(
                UpdatePhoneUiEvent.InvalidPhone(
                    phoneNumber = number,
                    onPositiveClick = { offerUiEvent(UpdatePhoneUiEvent.OpenKeyboard(forEdit)) }
                )
            )
            return
        }
        offerUiEvent(UpdatePhoneUiEvent.CloseKeyboard(forEdit))
        requestCode(country.phoneCountryCode + number, captcha)
    }

    /** A passed passcode check repeats the Next that the server stopped. */
    fun otpResult(result: BaseUiEvent.OTP) {
        if (result is BaseUiEvent.OTP.Success) onNextClick(lastCaptcha)
    }

    fun handleIdentityVerificationResult(verified: Boolean) {
        if (verified) onNextClick(lastCaptcha)
    }

    fun verifyPhoneNumberSuccess(result: VerifyPhoneResult) {
        when (result) {
            is VerifyPhoneResult.RegistrationSuccess ->
                offerUiEvent(UpdatePhoneUiEvent.Success(result.userId to result.oAuthHeader))
            is VerifyPhoneResult.LoginSuccess -> {
                val domain = (mode as UpdatePhoneMode.NumberLogin).domain
                offerUiEvent(
                    UpdatePhoneUiEvent.InitiateLaunchFlow(
                        PhoneNumberLandingFragment.Direction.PhoneVerified(result.entryTokenData, domain)
                    )
                )
            }
            VerifyPhoneResult.Success -> offerUiEvent(UpdatePhoneUiEvent.Success(null))
        }
    }

    /**
     * A verify screen that ended on an error ends this flow too; one the user left goes back to
     * the number to change it.
     */
    fun verifyPhoneNumberFailure(hasError: Boolean) {
        if (hasError) {
            offerUiEvent(UpdatePhoneUiEvent.ExitFlow)
        } else {
            offerUiEvent(UpdatePhoneUiEvent.OpenKeyboard(forEdit))
        }
    }

    private fun requestCode(numberWithCode: String, captcha: String?) {
        viewModelScope.launch {
            offerUiEvent(UiEvent.Loading(true))
            try {
                val verifyMode = when (mode) {
                    is UpdatePhoneMode.NumberLogin -> {
                        val token = userRepository.initiateOtpRequest(
                            numberWithCode,
                            mode.domain.name,
                            welrovexHelper.deviceFingerprint,
                            captcha ?: ""
                        )
                        VerifyPhoneMode.Login(numberWithCode, mode.flowType, token, mode.domain.name)
                    }
                    is UpdatePhoneMode.Registration -> {
                        userRepository.requestPhoneVerification(mode.userId, numberWithCode, mode.authHeader)
                        VerifyPhoneMode.Registration(numberWithCode, mode.userId, mode.authHeader, mode.flowType)
                    }
                    else -> {
                        userRepository.requestPhoneVerification(sessionStore.loggedInUser().id, numberWithCode)
                        when (mode) {
                            is UpdatePhoneMode.RequestChange -> VerifyPhoneMode.RequestChange(numberWithCode, mode.flowType)
                            is UpdatePhoneMode.AddForSms -> VerifyPhoneMode.AddForSms(numberWithCode, mode.flowType)
                            else -> VerifyPhoneMode.AddOrEdit(numberWithCode, mode.flowType)
                        }
                    }
                }
                offerUiEvent(UiEvent.Loading(false))
                offerUiEvent(UpdatePhoneUiEvent.LaunchVerifyPhone(verifyMode))
            } catch (e: Exception) {
                offerUiEvent(UiEvent.Loading(false))
                handleRequestError(e, numberWithCode)
            }
        }
    }

    private fun handleRequestError(e: Exception, numberWithCode: String) {
        val exception = e.toDravadorException()
        when (exception.exceptionDetails.errorType) {
            ErrorType.INVALID_PHONE_NUMBER -> offerUiEvent(
                UpdatePhoneUiEvent.InvalidPhone(
                    phoneNumber = numberWithCode,
                    onPositiveClick = { offerUiEvent(UpdatePhoneUiEvent.OpenKeyboard(forEdit)) }
                )
            )
            ErrorType.IDENTITY_VERIFICATION_REQUIRED_ERROR ->
                offerUiEvent(UpdatePhoneUiEvent.LaunchIdentityVerification(mode.flowType))
            else -> offerUiEvent(
                UpdatePhoneUiEvent.ShowAlert(
                    errorData = exception.toBaseErrorData(AlertType.CANCELLABLE),
                    alertTrackingElementName = "phone_number_error",
                    onDismiss = { offerUiEvent(UpdatePhoneUiEvent.OpenKeyboard(forEdit)) }
                )
            )
        }
    }

    private fun deletePhoneNumber() {
        viewModelScope.launch {
            offerUiEvent(UiEvent.Loading(true))
            try {
                userRepository.deletePhoneNumber(sessionStore.loggedInUser().id)
                offerUiEvent(UiEvent.Loading(false))
                offerUiEvent(UpdatePhoneUiEvent.Success(null))
            } catch (e: Exception) {
                offerUiEvent(UiEvent.Loading(false))
                offerUiEvent(
                    UpdatePhoneUiEvent.UnableToDelete(
                        errorData = e.toDravadorException().toUiErrorData(AlertType.CANCELLABLE),
                        onDismiss = { close() }
                    )
                )
            }
        }
    }

    private fun uiInfoFor(mode: UpdatePhoneMode): UiInfo = when (mode) {
        is UpdatePhoneMode.Add -> UiInfo(
            showEdit = false, backType = BackType.BACK, spannableTextContent = SpannableTextContent.DEFAULT,
            pageTitle = mode.pageTitle, verifyTitle = mode.verifyTitle, showSmsFees = true
        )
        is UpdatePhoneMode.AddForSms -> UiInfo(
            showEdit = false, backType = BackType.CLOSE, spannableTextContent = SpannableTextContent.SMS_CONSENT,
            pageTitle = mode.pageTitle, verifyTitle = mode.verifyTitle, showSmsFees = true
        )
        is UpdatePhoneMode.Edit, is UpdatePhoneMode.RequestChange -> UiInfo(
            showEdit = true, backType = BackType.BACK, spannableTextContent = SpannableTextContent.DEFAULT,
            pageTitle = mode.pageTitle, verifyTitle = mode.verifyTitle, showSmsFees = true
        )
        is UpdatePhoneMode.NumberLogin -> UiInfo(
            showEdit = false, backType = BackType.BACK, spannableTextContent = null,
            pageTitle = mode.pageTitle, verifyTitle = mode.verifyTitle, showTermsAndPrivacyPolicy = true
        )
        is UpdatePhoneMode.Registration -> UiInfo(
            showEdit = false, backType = BackType.NONE, spannableTextContent = SpannableTextContent.DEFAULT,
            pageTitle = mode.pageTitle, verifyTitle = mode.verifyTitle, showSmsFees = true,
            showPhoneNumberHelp = country.countryCode == "in"
        )
    }

    /**
     * Reads the mode from the screen's "MODE" argument. The country is the login domain's for a
     * phone login, the new account's domain's for a registration and the session's home domain's
     * otherwise.
     */
    class Factory(private val fragment: UpdatePhoneFragment) :
        AbstractSavedStateViewModelFactory(fragment, fragment.arguments) {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
            check(modelClass.isAssignableFrom(UpdatePhoneViewModel::class.java))
            val component = fragment.fragmentComponent
            val mode = requireNotNull(handle.get<UpdatePhoneMode>("MODE"))
            val countryCode = when (mode) {
                is UpdatePhoneMode.NumberLogin -> mode.domain.defaultCountryCode
                is UpdatePhoneMode.Registration -> component.domainListCacheHelper.getOrDefaultDomain(mode.domainId).defaultCountryCode
                else -> component.domainListCacheHelper.getOrDefaultDomain(component.session.homeDomain).defaultCountryCode
            }
            return UpdatePhoneViewModel(
                mode = mode,
                country = component.i18nStore.i18n.getCountry(countryCode),
                phoneValidator = component.phoneNumberValidator(),
                userRepository = component.userRepository(),
                sessionStore = component.sessionStore,
                environment = component.environment,
                welrovexHelper = component.welrovexHelper
            ) as T
        }
    }
}
