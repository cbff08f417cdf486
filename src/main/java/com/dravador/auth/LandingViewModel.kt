/*
 * Drives the sign-in landing screen for email, Google and Facebook login. The view model turns
 * button taps and results from the external connection manager into UI events. Successful social
 * connections go to a login request, which runs as a callback request wrapped in a coroutine. That
 * request is retried after refreshing device attestation, falls back to a signup form when the
 * server answers not found, and turns a phone-unverified error into a phone verification launch.
 * Every successful login passes through handleUserInfo, which saves the session only when the
 * user's home domain is known locally.
 */
package com.dravador.auth

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravador.application.PMApplicationSession
import com.dravador.application.initialInfo
import com.dravador.core.error.BaseErrorData
import com.dravador.core.error.ErrorType
import com.dravador.core.error.UiErrorData
import com.dravador.core.error.DravadorException
import com.dravador.core.error.toBaseErrorData
import com.dravador.core.error.toDravadorException
import com.dravador.core.error.toUiErrorData
import com.dravador.core.string.Format
import com.dravador.core.string.StringResOnly
import com.dravador.core.viewmodel.BaseViewModel
import com.dravador.core.viewmodel.UiEvent
import com.dravador.fb_tmblr_twitter.ExtServiceUserInfoInterface
import com.dravador.fb_tmblr_twitter.FbHelper
import com.dravador.http.api.PMApiError
import com.dravador.http.api.PMApiResponse
import com.dravador.http.api.PMApiResponseHandler
import com.dravador.http.api.v2.PMApiV2
import com.dravador.local.data.store.domains.DomainsStore
import com.dravador.local.data.store.session.SessionStore
import com.dravador.models.domains.getDomainOrNull
import com.dravador.models.user.session.UserSessionInfo
import com.dravador.phone.update.UpdatePhoneMode
import com.dravador.repository.user.UserRepository
import com.dravador.resources.R
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.fragments.social.connections.manager.ConnectorInfo
import com.dravador.ui.fragments.social.connections.manager.ExternalConnectorStatus
import com.dravador.ui.fragments.social.connections.manager.ExternalProcessResult
import com.dravador.ui.fragments.social.connections.manager.ExternalServiceConnectionManager
import com.dravador.ui.fragments.social.connections.manager.LoginInfo
import com.dravador.user.UserInfo
import com.dravador.utils.DeepLinkUtils
import com.dravador.utils.DeviceAttestationWrapper
import com.dravador.utils.getTrackingCountryCode
import com.dravador.utils.tracking.analytics.ExternalAnalyticsHelper
import com.dravador.utils.tracking.analytics.ExternalTrackingData
import java.util.HashMap
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Receives its collaborators from Factory; isButtonOrderChangeV2Enabled is read from visitor
 * features once, at creation, and does not change for this instance.
 */
class LandingViewModel(
    private val connector: ExternalServiceConnectionManager,
    private val userRepository: UserRepository,
    private val session: PMApplicationSession,
    private val fbHelper: FbHelper,
    private val domainsStore: DomainsStore,
    private val countryCode: String,
    private val handle: SavedStateHandle,
    private val sessionStore: SessionStore,
    private val deviceAttestationWrapper: DeviceAttestationWrapper,
    private val externalAnalyticsHelper: ExternalAnalyticsHelper,
    val isButtonOrderChangeV2Enabled: Boolean
) : BaseViewModel() {

    companion object {
        /**
         * Key under which the captcha is kept in the SavedStateHandle, so a value set before
         * process death is restored with the handle.
         */
        private const val KEY_CAPTCHA = "KEY_CAPTCHA"
    }

    /**
     * Evaluated once at construction from the session store's initial info, so a later sign-out or
     * sign-in does not change it for this instance.
     */
    private val isLoggedIn: Boolean = sessionStore.initialInfo() is UserSessionInfo

    init {
        // An already signed-in user gets LoginComplete immediately, before any button is tapped.
        if (isLoggedIn) offerUiEvent(Launch.LoginComplete)
    }

    /**
     * The flow is cold: these handlers run only while something collects externalLoginStatus, so
     * the screen must collect it for social logins to continue. Statuses not matched here are
     * ignored.
     */
    val externalLoginStatus: Flow<ExternalConnectorStatus> = connector.serviceInfo.onEach { status ->
        when (status) {
            ExternalConnectorStatus.Cancelled -> offerUiEvent(UiEvent.Loading(isLoading = false))
            is ExternalConnectorStatus.Connecting -> offerUiEvent(UiEvent.Loading())
            is ExternalConnectorStatus.Error -> {
                offerUiEvent(UiEvent.Loading(isLoading = false))
                val dravadorException = status.exception.toDravadorException()
                // An external id that is already taken gets a specific fallback message; every
                // other error keeps its own data with a generic Facebook login title as fallback.
                val errorData = when(dravadorException.exceptionDetails.errorType) {
                    ErrorType.EXTERNAL_ID_TAKEN_ERROR -> dravadorException.toUiErrorData(alternateErrorFormat = StringResOnly(R.string.error_fb_id_taken))
                    else -> dravadorException.toUiErrorData(titleFormat = StringResOnly(R.string.error_facebook_login))
                }
                offerUiEvent(UiEvent.Error(errorData))
            }
            is ExternalConnectorStatus.Success -> {
                // Loading is turned off before the login starts, and the login flows turn it back
                // on themselves.
                offerUiEvent(UiEvent.Loading(isLoading = false))
                when (val processResult = status.processResult) {
                    is LoginInfo.FacebookInfo -> startFacebookLogin(processResult)
                    is LoginInfo.GoogleInfo -> startGoogleLogin(processResult)
                    is ExternalProcessResult.ServiceInfo -> throw IllegalStateException("We should only be in login")
                }
            }
            else -> Unit
        }
    }

    /**
     * Sent with both social login requests and reset to null after every failed attempt, so a
     * captcha is never reused on a retry or a later attempt.
     */
    var captcha: String?
        get() = handle[KEY_CAPTCHA]
        set(value) = handle.set(KEY_CAPTCHA, value)

    fun onEmailLoginClick() {
        offerUiEvent(Launch.EmailLogin)
    }

    fun onEmailSignUpClick() {
        offerUiEvent(Launch.EmailSignUp)
    }

    /**
     * Only starts the connection; the outcome arrives later through the serviceInfo flow handled
     * in externalLoginStatus.
     */
    fun onGoogleLoginClick() {
        viewModelScope.launch {
            connector.connect(ConnectorInfo.GoogleConnectorInfo)
        }
    }

    fun onFacebookLoginClick() {
        viewModelScope.launch {
            // The connector info carries the permission mask, whose lowest bit startFacebookLogin
            // checks before logging in.
            val cInfo = ConnectorInfo.FacebookConnectorInfo(7)
            connector.connect(cInfo)
        }
    }

    // Retries the login after refreshing the device attestation when the server asks for it.
    fun login(userId: String, authHeader: String) {
        viewModelScope.launch {
            // The attestation is read on every call, so a retry sends whatever the session store
            // holds at that moment, or null when there is none.
            val sessionInfo = sessionStore.sessionAttributes.value
            val token = sessionInfo.deviceAttestation?.attestationString
            offerUiEvent(UiEvent.Loading(message = StringResOnly(R.string.logging_in)))
            try {
                val userInfo = userRepository.loginAndGetUserInfo(userId, token, authHeader)
                // The attestation retry count is reset only after a successful login.
                deviceAttestationWrapper.resetDeviceAttestationTries()
                handleUserInfo(userInfo)
            } catch (e: Exception) {
                offerUiEvent(UiEvent.Loading(isLoading = false))
                val errorDetails = e.toDravadorException()
                // For either integrity error the attestation is refreshed and login is called
                // again, which starts a fresh coroutine with the same arguments. Loading has
                // already been turned off above, and the new call turns it back on.
                if(errorDetails.exceptionDetails.errorType == ErrorType.DEVICE_INTEGRITY_CHECK_REQUIRED || errorDetails.exceptionDetails.errorType == ErrorType.INVALID_DEVICE_INTEGRITY_CHALLENGE) {
                    deviceAttestationWrapper.getDeviceAttestation()
                    login(userId, authHeader)
                } else {
                    offerUiEvent(UiEvent.Error(errorDetails.toUiErrorData()))
                }
            }
        }
    }

    private fun startFacebookLogin(cInfo: LoginInfo.FacebookInfo) {
        // The deeplinks entry is added to the payload only when the hash is non-empty; otherwise
        // an empty map is sent.
        val deepLinkHash = DeepLinkUtils.getDeepLinkHash()

        val deepLinkHashPayload = HashMap<String, Any>()
        if (deepLinkHash.isNotEmpty()) {
            deepLinkHashPayload["deeplinks"] = deepLinkHash
        }
        viewModelScope.launch {
            try {
                // Checks bit 0 of the mask: a mask of 7 gives 7 and 1 = 1 and continues, while a
                // mask of 6 gives 0 and throws, which is then reported as a Facebook login error.
                if (cInfo.permissionMask and 1 == 1) {
                    tryFacebookLogin(cInfo, deepLinkHashPayload)
                } else {
                    throw IllegalAccessException("We don't have the permissions to move forward.")
                }
            } catch (e: Exception) {
                offerUiEvent(UiEvent.Loading(isLoading = false))

                // Exceptions rethrown by tryFacebookLogin are already converted and are used as
                // is; anything else is converted here.
                val dravadorException = if (e is DravadorException) e else e.toDravadorException()
                when(dravadorException.exceptionDetails.errorType) {
                    ErrorType.PHONE_UNVERIFIED_ERROR -> {
                        // The phone verification route needs user_id, access_token and home_domain
                        // from the error params, and requireNotNull throws if any of them is
                        // missing. The token is sent as a header value, so a token abc becomes
                        // "oauth abc".
                        val params: Map<String, String> = dravadorException.exceptionDetails.errorBody?.params.orEmpty()
                        val userId = requireNotNull(params["user_id"])
                        val accessToken = requireNotNull(params["access_token"])
                        val bearer = String.format("oauth %s", accessToken)
                        val homeDomain = requireNotNull(params["home_domain"])

                        val registration = UpdatePhoneMode.Registration(userId, bearer, homeDomain)
                        offerUiEvent(Launch.PhoneVerify(registration))
                    }
                    else -> offerUiEvent(UiEvent.Error(dravadorException.toBaseErrorDataTitled(StringResOnly(R.string.error_facebook_login))))
                }
            }
        }
    }

    /**
     * Internal rather than private, so it can be called directly from outside the class. Retries
     * itself after an attestation refresh and routes not-found to signup. Every other error is
     * rethrown for startFacebookLogin to report.
     */
    internal suspend fun tryFacebookLogin(cInfo: LoginInfo.FacebookInfo, deepLinkHashPayload: HashMap<String, Any>) {
        try {
            offerUiEvent(UiEvent.Loading())
            val userInfo = facebookLogin(cInfo, deepLinkHashPayload)
            deviceAttestationWrapper.resetDeviceAttestationTries()
            handleUserInfo(userInfo)
        } catch (e: Exception) {
            // Cleared before the error is examined, so both the recursive retry and any later
            // attempt are sent without the old captcha.
            captcha = null
            val dravadorException = e.toDravadorException()
            when(dravadorException.exceptionDetails.errorType) {
                ErrorType.DEVICE_INTEGRITY_CHECK_REQUIRED, ErrorType.INVALID_DEVICE_INTEGRITY_CHALLENGE -> {
                    deviceAttestationWrapper.getDeviceAttestation()
                    tryFacebookLogin(cInfo, deepLinkHashPayload)
                }
                ErrorType.HTTP_NOT_FOUND -> {
                    // The Facebook profile is fetched first, and the signup form is prefilled with
                    // that Bundle. If the fetch fails, its exception reaches startFacebookLogin's
                    // handler.
                    val facebookInfo = getFacebookUserInfo()
                    offerUiEvent(UiEvent.Loading(isLoading = false))
                    offerUiEvent(Launch.SignUp(facebookInfo))
                }
                else -> throw dravadorException
            }
        }
    }

    /**
     * Bridges the fbHelper callback into a suspend call. The coroutine stays suspended until one
     * of the two callbacks fires.
     */
    private suspend fun getFacebookUserInfo() = suspendCoroutine<Bundle> { continuation ->
        fbHelper.getMe(object : ExtServiceUserInfoInterface {
            override fun success(userInfoBundle: Bundle) {
                continuation.resume(userInfoBundle)
            }

            override fun error(error: PMApiError) {
                continuation.resumeWithException(error.exception)
            }
        })
    }

    private suspend fun facebookLogin(cInfo: LoginInfo.FacebookInfo, deepLinkHashPayload: HashMap<String, Any>): UserInfo {
        val sessionInfo = sessionStore.sessionAttributes.value
        val token = sessionInfo.deviceAttestation?.attestationString
        // Wraps the callback request in a coroutine: an API error resumes it with that error's
        // exception, which tryFacebookLogin then classifies, and success resumes it with the
        // response data as the UserInfo.
        return suspendCoroutine { continuation ->
            PMApiV2.saveExternalServiceInfo(
                "fb",
                cInfo.accessToken,
                cInfo.expireAt,
                captcha,
                deepLinkHashPayload,
                countryCode,
                token,
                object : PMApiResponseHandler<UserInfo> {
                    override fun handleResponse(response: PMApiResponse<UserInfo>) {
                        if (response.hasError()) {
                            continuation.resumeWithException(response.apiError.exception)
                        } else {
                            continuation.resume(response.data)
                        }
                    }
                })
        }
    }


    /**
     * Mirrors startFacebookLogin but has no permission check, and reports other errors under the
     * Google login title.
     */
    private fun startGoogleLogin(cInfo: LoginInfo.GoogleInfo) {
        viewModelScope.launch {
            try {
                tryGoogleLogin(cInfo)
            } catch (e: Exception) {
                val dravadorException = if (e is DravadorException) e else e.toDravadorException()
                offerUiEvent(UiEvent.Loading(isLoading = false))

                when(dravadorException.exceptionDetails.errorType) {
                    ErrorType.PHONE_UNVERIFIED_ERROR -> {
                        // A null params map falls back to empty, so any missing key fails the
                        // requireNotNull calls below.
                        val params = dravadorException.exceptionDetails.errorBody?.params ?: emptyMap()
                        val userId = requireNotNull(params["user_id"])
                        val accessToken = requireNotNull(params["access_token"])
                        val bearer = String.format("oauth %s", accessToken)
                        val homeDomain = requireNotNull(params["home_domain"])

                        val registration = UpdatePhoneMode.Registration(userId, bearer, homeDomain)
                        offerUiEvent(Launch.PhoneVerify(registration))
                    }
                    else -> offerUiEvent(UiEvent.Error(dravadorException.toBaseErrorDataTitled(StringResOnly(R.string.error_google_login
                    ))))
                }
            }
        }
    }

    /**
     * Same retry and fallback rules as tryFacebookLogin. On not-found, however, the signup form is
     * filled from the Google info's own args, so no extra profile request is made.
     */
    private suspend fun tryGoogleLogin(cInfo: LoginInfo.GoogleInfo) {
        try {
            offerUiEvent(UiEvent.Loading())
            val userInfo = googleLogin(cInfo.token)
            deviceAttestationWrapper.resetDeviceAttestationTries()
            handleUserInfo(userInfo)
        } catch (e: Exception) {
            captcha = null
            val dravadorException = e.toDravadorException()
            when(dravadorException.exceptionDetails.errorType) {
                ErrorType.DEVICE_INTEGRITY_CHECK_REQUIRED, ErrorType.INVALID_DEVICE_INTEGRITY_CHALLENGE -> {
                    deviceAttestationWrapper.getDeviceAttestation()
                    tryGoogleLogin(cInfo)
                }
                ErrorType.HTTP_NOT_FOUND -> {
                    offerUiEvent(UiEvent.Loading(isLoading = false))
                    offerUiEvent(Launch.SignUp(cInfo.args))
                }
                else -> throw dravadorException
            }
        }
    }
    /**
     * Same coroutine bridge as facebookLogin, sending the Google token, country code, current
     * captcha and the attestation string held in the store at call time.
     */
    private suspend fun googleLogin(token: String): UserInfo {
        val sessionInfo = sessionStore.sessionAttributes.value
        val deviceAttestationToken = sessionInfo.deviceAttestation?.attestationString
        return suspendCoroutine { continuation ->
            PMApiV2.gpLogin(
                token,
                countryCode,
                captcha,
                deviceAttestationToken,
                object : PMApiResponseHandler<UserInfo> {
                    override fun handleResponse(response: PMApiResponse<UserInfo>) {
                        if (response.hasError()) {
                            continuation.resumeWithException(response.apiError.exception)
                        } else {
                            continuation.resume(response.data)
                        }
                    }
                })
        }
    }

    /**
     * The home domain must appear in the locally stored domains list. For example, if it is
     * missing there, no session is saved, no login is tracked, and UpgradeApp is launched instead
     * of LoginComplete.
     */
    private fun handleUserInfo(userInfo: UserInfo) {
        offerUiEvent(UiEvent.Loading(isLoading = false))

        val domains = domainsStore.domains
        if (domains.getDomainOrNull(userInfo.user.homeDomain) != null) {
            // The session is saved before tracking and before LoginComplete, so the session
            // already exists when the next screen opens.
            session.saveSession(userInfo)
            externalAnalyticsHelper.track(ExternalTrackingData.LogInData(
                userId = userInfo.infoDetails.externalUserId,
                gender = userInfo.infoDetails.gender,
                userOriginDomain = userInfo.infoDetails.homeDomain,
                abSegment = userInfo.infoDetails.abSegment?.sign_up.orEmpty()
            ))
            offerUiEvent(Launch.LoginComplete)
        } else {
            offerUiEvent(Launch.UpgradeApp)
        }
    }

    /**
     * The fragment's arguments become the SavedStateHandle defaults, and all dependencies are
     * taken from the fragment's component at creation time.
     */
    class Factory(private val fragment: PMFragment) : AbstractSavedStateViewModelFactory(fragment, fragment.arguments) {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
            val fragmentComponent = fragment.fragmentComponent
            val visitorFeature = fragmentComponent.visitorFeatureStore.visitorFeatures.value.features
            val connectorManager = fragmentComponent.externalConnectionsManager
            val userRepository = fragmentComponent.userRepository
            val session = fragmentComponent.session
            val fbHelper = FbHelper.getInstance()
            val domainsStore = fragmentComponent.domainStore
            // requireContext throws if the fragment is not attached, so the factory must only
            // create the view model while the fragment is attached.
            val context = fragment.requireContext()
            val countryCode = context.getTrackingCountryCode()
            val sessionStore = fragmentComponent.sessionStore
            val deviceAttestationWrapper = fragmentComponent.deviceAttestationWrapper
            val externalAnalyticsHelper = fragmentComponent.externalAnalyticsHelper

            return LandingViewModel(
                connector = connectorManager,
                userRepository = userRepository,
                session = session,
                fbHelper = fbHelper,
                domainsStore = domainsStore,
                countryCode = countryCode,
                handle = handle,
                sessionStore = sessionStore,
                deviceAttestationWrapper = deviceAttestationWrapper,
                externalAnalyticsHelper = externalAnalyticsHelper,
                isButtonOrderChangeV2Enabled = visitorFeature.isAppIntroJoinButtonOrderV2()
            ) as T
        }
    }
}

/**
 * toBaseErrorData with a title for the UI error it may give: a UI error shows the given title,
 * while an auth error keeps its own flow and has none.
 */
private fun DravadorException.toBaseErrorDataTitled(title: Format): BaseErrorData =
    when (val errorData = toBaseErrorData()) {
        is UiErrorData -> errorData.copy(titleFormat = title)
        else -> errorData
    }
