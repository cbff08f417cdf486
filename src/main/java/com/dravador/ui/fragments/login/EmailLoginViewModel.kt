/*
 * Runs the two login flows behind an email login screen, one with username and password and one
 * with a user id and auth header, and reports each step as UI events. Each flow shows a loading
 * state, then calls the user repository inside viewModelScope with the device attestation string
 * currently held in sessionStore. On success the user's home domain decides the outcome: a
 * supported domain saves the session and signals success, any other domain asks for an app update.
 * Every failure goes through handleErrors, which picks a phone-verification launch, an error
 * dialog, or a refreshed device attestation followed by a retry of the flow named in the
 * SignupLoginDataWrapper it receives.
 */
package com.dravador.ui.fragments.login

import androidx.lifecycle.viewModelScope
import com.dravador.application.PMApplicationSession
import com.dravador.core.error.AlertType
import com.dravador.core.error.ErrorType
import com.dravador.core.error.toBaseErrorData
import com.dravador.core.error.toDravadorException
import com.dravador.core.error.toUiErrorData
import com.dravador.core.string.Format
import com.dravador.core.string.StringOnly
import com.dravador.core.string.StringResOnly
import com.dravador.core.string.Strings
import com.dravador.core.viewmodel.BaseViewModel
import com.dravador.core.viewmodel.UiEvent
import com.dravador.local.data.store.session.SessionStore
import com.dravador.phone.update.UpdatePhoneMode
import com.dravador.repository.user.UserRepository
import com.dravador.resources.R
import com.dravador.utils.DeepLinkUtils
import com.dravador.utils.DeviceAttestationWrapper
import com.dravador.utils.FbDeferredDeepLinkManager
import com.dravador.utils.WelrovexHelper
import com.dravador.utils.SignupLoginDataWrapper
import com.dravador.utils.cache.DomainListCacheHelper
import com.dravador.utils.tracking.analytics.ExternalAnalyticsHelper
import com.dravador.utils.tracking.analytics.ExternalTrackingData
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * All collaborators are injected; countryCode is passed unchanged to the credential login and is
 * not used by loginWith.
 */
class EmailLoginViewModel(
    private val userRepository: UserRepository,
    private val session: PMApplicationSession,
    private val welrovexHelper: WelrovexHelper,
    private val domainListCacheHelper: DomainListCacheHelper,
    private val fbDeferredDeepLinkManager: FbDeferredDeepLinkManager,
    private val countryCode: String,
    private val sessionStore: SessionStore,
    private val deviceAttestationWrapper: DeviceAttestationWrapper,
    private val externalAnalyticsHelper: ExternalAnalyticsHelper,
) : BaseViewModel() {

    /**
     * Credential login entry point; captchaResponse defaults to null and is forwarded to the
     * repository as is.
     */
    fun handleLogin(
        username: String?,
        password: String?,
        captchaResponse: String? = null,
    ) {
        // A null or empty field stops here before any loading event or repository call, so nothing
        // asynchronous starts.
        if (username.isNullOrEmpty() || password.isNullOrEmpty()) {
            // A blank Exception is converted only so toUiErrorData can build the dialog; the
            // per-field lines come from getInvalidFormMessage.
            val error = Exception().toDravadorException()
            val errorStrings = getInvalidFormMessage(username, password)
            val errorData = error.toUiErrorData(
                AlertType.CANCELLABLE,
                StringResOnly(R.string.incomplete_data),
                alternateErrorFormat = errorStrings,
            )
            offerUiEvent(UiEvent.Error(errorData))
        } else {
            // Loading is offered before the coroutine launches, so the spinner appears immediately
            // and stays up until one of the outcomes below clears it.
            offerUiEvent(
                UiEvent.Loading(
                    true,
                    StringResOnly(R.string.logging_in),
                ),
            )
            // "deeplinks" is added only when the deep link hash is non-empty, while "iobb" is
            // always set from the device fingerprint.
            val additionalParams: HashMap<String, Any> = hashMapOf()
            val deepLinkParamMap = DeepLinkUtils.getDeepLinkHash()
            if (deepLinkParamMap.isNotEmpty()) {
                additionalParams["deeplinks"] = deepLinkParamMap
            }
            val ioBBCode = welrovexHelper.deviceFingerprint
            additionalParams["iobb"] = ioBBCode

            viewModelScope.launch {
                try {
                    // The attestation is read at call time, not captured earlier, so a retry
                    // launched from handleErrors sends whatever value sessionStore holds by then;
                    // it is null when none is stored.
                    val deviceAttestationTokenString = sessionStore.sessionAttributes.value.deviceAttestation?.attestationString
                    val user = userRepository.loginAndGetUserInfo(
                        username,
                        password,
                        captchaResponse,
                        additionalParams,
                        countryCode,
                        deviceAttestationTokenString,
                    )
                    // The attestation attempt count is reset only after a successful repository
                    // call; failures leave it untouched.
                    deviceAttestationWrapper.resetDeviceAttestationTries()
                    // An unsupported home domain never saves the session, so the user stays logged
                    // out and sees the update prompt instead.
                    if (domainListCacheHelper.isDomainSupported(user.infoDetails.homeDomain)) {
                        fbDeferredDeepLinkManager.markAsExpired()
                        session.saveSession(user)
                        // Loading is cleared before Success is offered on every path, so the
                        // screen never receives a result while the spinner is still showing.
                        offerUiEvent(UiEvent.Loading(false))
                        offerUiEvent(EmailLoginUiEvent.Success)
                        // Login tracking is sent only from this credential flow and only after
                        // Success; loginWith sends no tracking.
                        externalAnalyticsHelper.track(
                            ExternalTrackingData.LogInData(
                                userId = user.infoDetails.externalUserId,
                                gender = user.infoDetails.gender,
                                userOriginDomain = user.infoDetails.homeDomain,
                                abSegment = user.infoDetails.abSegment?.sign_up.orEmpty(),
                            ),
                        )
                    } else {
                        offerUiEvent(UiEvent.Loading(false))
                        offerUiEvent(EmailLoginUiEvent.ShowAppUpdatePrompt)
                    }
                } catch (e: Exception) {
                    offerUiEvent(UiEvent.Loading(false))
                    // The wrapper stores this username and password with a null captcha, and a
                    // device integrity retry re-enters handleLogin with exactly those values.
                    offerUiEvent(handleErrors(e, SignupLoginDataWrapper.LoginFromEmailLoginHandleLoginData(username, password, null)))
                }
            }
        }
    }

    /**
     * Token-based login with no input check and no deep link or fingerprint params; its success
     * and failure handling matches handleLogin.
     */
    fun loginWith(
        userId: String,
        authHeader: String,
    ) {
        offerUiEvent(
            UiEvent.Loading(
                true,
                StringResOnly(R.string.logging_in),
            ),
        )
        viewModelScope.launch {
            try {
                val deviceAttestationTokenString = sessionStore.sessionAttributes.value.deviceAttestation?.attestationString
                val user = userRepository.loginAndGetUserInfo(userId, deviceAttestationTokenString, authHeader)
                deviceAttestationWrapper.resetDeviceAttestationTries()
                if (domainListCacheHelper.isDomainSupported(user.infoDetails.homeDomain)) {
                    fbDeferredDeepLinkManager.markAsExpired()
                    session.saveSession(user)
                    offerUiEvent(UiEvent.Loading(false))
                    offerUiEvent(EmailLoginUiEvent.Success)
                } else {
                    offerUiEvent(UiEvent.Loading(false))
                    offerUiEvent(EmailLoginUiEvent.ShowAppUpdatePrompt)
                }
            } catch (e: Exception) {
                offerUiEvent(UiEvent.Loading(false))
                offerUiEvent(handleErrors(e, SignupLoginDataWrapper.LoginFromEmailLoginLoginWithData(userId, authHeader)))
            }
        }
    }

    /**
     * The returned event is offered by the caller, but for the device integrity cases this method
     * also offers an event itself and launches a retry.
     */
    private fun handleErrors(
        exception: Exception,
        sourceOfResponseReceived: SignupLoginDataWrapper
    ): UiEvent {
        val e = exception.toDravadorException()
        var uiEvent: UiEvent = when (e.exceptionDetails.errorType) {
            ErrorType.PHONE_UNVERIFIED_ERROR -> {
                // A missing error body counts as an empty map, and a missing key then makes
                // requireNotNull throw inside the caller's catch block instead of producing an
                // event.
                val phoneUnverifiedParams = e.exceptionDetails.errorBody?.params ?: mapOf<String, String>()
                val userId = requireNotNull(phoneUnverifiedParams["user_id"])
                val homeDomain = requireNotNull(phoneUnverifiedParams["home_domain"])
                val uiEvent = EmailLoginUiEvent.LaunchPhoneVerify(
                    mode = UpdatePhoneMode.Registration(
                        userId = userId,
                        authHeader = String.format("oauth %s", requireNotNull(phoneUnverifiedParams["access_token"])),
                        domainId = homeDomain,
                    ),
                )
                uiEvent
            }
            // A 401 is shown as an invalid credentials dialog instead of the generic login error.
            ErrorType.HTTP_UNAUTHORIZED -> {
                UiEvent.Error(
                    e.toUiErrorData(
                        alertType = AlertType.CANCELLABLE,
                        alternateErrorFormat = StringResOnly(R.string.error_invalid_credentials),
                    ),
                )
            }
            // Bot suspicion uses the server's base error data without any login-specific text.
            ErrorType.SUSPECTED_BOT_ERROR -> {
                UiEvent.Error(
                    e.toBaseErrorData(),
                )
            }
            ErrorType.INVALID_DEVICE_INTEGRITY_CHALLENGE, ErrorType.DEVICE_INTEGRITY_CHECK_REQUIRED -> {
                // The event sequence is: the caller's Loading(false), then this Loading(true),
                // then the returned Loading(true), and the retried flow later offers
                // Loading(true) again. If the retry fails with the same error, the cycle repeats,
                // because the counter is reset only on success.
                offerUiEvent(UiEvent.Loading(true))
                // Refresh the device attestation, then retry the call that failed
                viewModelScope.launch {
                    // The retry waits for this call, so it starts only after the attestation
                    // request completes and then re-reads the string from sessionStore.
                    deviceAttestationWrapper.getDeviceAttestation()
                    when (sourceOfResponseReceived) {
                        is SignupLoginDataWrapper.LoginFromEmailLoginHandleLoginData -> {
                            handleLogin(
                                username = sourceOfResponseReceived.userName,
                                password = sourceOfResponseReceived.password,
                                captchaResponse = sourceOfResponseReceived.captcha,
                            )
                        }
                        is SignupLoginDataWrapper.LoginFromEmailLoginLoginWithData -> {
                            loginWith(
                                userId = sourceOfResponseReceived.userId,
                                authHeader = sourceOfResponseReceived.authHeader,
                            )
                        }
                        else -> throw IllegalStateException("error should be caused by any of two methods only")
                    }
                }
                // Returned so the caller keeps loading shown after the Loading(true) above, while
                // the retry coroutine runs on its own and clears it when it finishes.
                UiEvent.Loading(true)
            }
            else -> {
                // All other error types get a generic login error dialog and are logged with the
                // original exception.
                val errorData = e.toUiErrorData(
                    alertType = AlertType.CANCELLABLE,
                    alternateErrorFormat = StringResOnly(R.string.error_login_user),
                )
                Timber.e(exception, "Unable to Login")
                UiEvent.Error(errorData)
            }
        }

        return uiEvent
    }

    /**
     * Adds one line per blank field, so username "" and password "x" give only the invalid
     * username text, and both blank give two lines joined by a newline.
     */
    private fun getInvalidFormMessage(
        userName: String?,
        password: String?,
    ): Strings {
        val strings: MutableList<Format> = mutableListOf()
        if (userName.isNullOrEmpty()) {
            strings.add(StringResOnly(R.string.login_invalid_username))
        }

        if (password.isNullOrEmpty()) {
            strings.add(StringResOnly(R.string.login_invalid_password))
        }
        return Strings(strings, separator = StringOnly("\n"))
    }
}
