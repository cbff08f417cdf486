/*
 * Backs a signup form: it holds the form's extra state (domain, gender, referral code, images,
 * avatar, captcha answer), checks the input and creates the account. The screen hears about
 * everything through one-shot UiEvents. Each setter writes SavedStateHandle under the key its flow
 * was seeded from, so choices survive recreation. Pressing continue runs client checks, then
 * validateSignup on the server, then createNewUser, which ends in onSignupSuccess or handleError.
 * handleError maps each ErrorType to its own event, and on device-integrity errors it fetches a
 * new attestation and retries creation.
 */
package com.dravador.ui.fragments.signup

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.google.gson.reflect.TypeToken
import com.dravador.application.PMApplicationSession
import com.dravador.core.error.AlertType
import com.dravador.core.error.ErrorType
import com.dravador.core.error.DravadorException
import com.dravador.core.error.toBaseErrorData
import com.dravador.core.error.toDravadorException
import com.dravador.core.error.toUiErrorData
import com.dravador.core.string.Format
import com.dravador.core.string.StringOnly
import com.dravador.core.string.StringResArgs
import com.dravador.core.string.StringResOnly
import com.dravador.core.viewmodel.UiEvent
import com.dravador.data_model.models.ImagePickerInfo
import com.dravador.data_model.models.toNew
import com.dravador.http.resource.Resource
import com.dravador.local.data.store.session.SessionStore
import com.dravador.models.domains.Domain
import com.dravador.models.signup.SignupFormInfo
import com.dravador.models.signup.UserSignupInfo
import com.dravador.models.user.EntryTokenData
import com.dravador.phone.update.UpdatePhoneMode
import com.dravador.repository.metadata.NoAuthRepository
import com.dravador.repository.user.UserRepository
import com.dravador.repository.v2.user.UserRepository as UserRepositoryV2
import com.dravador.resources.R
import com.dravador.ui.fragments.SizeSelectionFormFragment
import com.dravador.ui.fragments.onramp.sizes.OnRampSizesFragment
import com.dravador.ui.fragments.signup.BaseSignupViewModel.BaseSignupUiEvents.EmailError
import com.dravador.ui.fragments.signup.BaseSignupViewModel.BaseSignupUiEvents.ValidationUiErrors
import com.dravador.user.UserInfo
import com.dravador.utils.DeepLinkUtils
import com.dravador.utils.DeviceAttestationWrapper
import com.dravador.utils.FbDeferredDeepLinkManager
import com.dravador.utils.cache.DomainListCacheHelper
import com.dravador.utils.json.getGson
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.tracking.TrackingData
import com.dravador.utils.tracking.analytics.ExternalTrackingData
import com.dravador.utils.validation.ClientValidationError
import com.dravador.utils.validation.ValidationMode
import com.dravador.utils.validation.getValidationError
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * The name, email, username and password flows read here are not declared in this class and come
 * from BaseSignupViewModel, which also receives the handle. possibleCountryCode is only read once
 * in init, to pick the local domain; iobb and trackingCountryCode are passed through unchanged
 * into signup requests.
 */
class SignupFormViewModel(
    private val noAuthRepository: NoAuthRepository,
    private val cacheHelper: DomainListCacheHelper,
    private val userRepository: UserRepository,
    private val userRepositoryV2: UserRepositoryV2,
    private val session: PMApplicationSession,
    private val sessionStore: SessionStore,
    private val iobb: String,
    private val trackingCountryCode: String,
    private val deviceAttestationWrapper: DeviceAttestationWrapper,
    private val isSizesRedesignEnabled: Boolean,
    val isCreateLanguageEnabled: Boolean,
    val isSsoSignupEmailReadOnly: Boolean,
    possibleCountryCode: String,
    handle: SavedStateHandle
) : BaseSignupViewModel(handle) {

    companion object {
        // Domain excluded from the signup domain choices
        private const val SPECIAL_DOMAIN = "in"
    }

    /**
     * One-shot events sent through offerUiEvent; the screen acts on each one once.
     */
    interface SignupFormUiEvents : UiEvent {
        data class LoadImage(val path: String?) : SignupFormUiEvents
        data class LoadFbImage(val fbUserId: String?) : SignupFormUiEvents
        object ShowDefaultImage : SignupFormUiEvents
        /**
         * destination is the fragment class picked in onSignupSuccess from isSizesRedesignEnabled.
         */
        data class SignupSuccess(
            val trackingData: ExternalTrackingData.SignUpData,
            val gender: GenderFilter?,
            val destination: Class<*>
        ) : SignupFormUiEvents
        data class SaveImage(val path: String) : SignupFormUiEvents
        data class CropImages(val images: List<ImagePickerInfo>) : SignupFormUiEvents
        data class PasswordError(val message: Format?) : SignupFormUiEvents
        data class ReferralCodeError(val message: Format?) : SignupFormUiEvents
        data class UsernameError(val message: Format?) : SignupFormUiEvents
        /**
         * Only sent with a non-empty list, together with the username the user typed.
         */
        data class UsernameSuggestionsPopup(
            val username: String?,
            val suggestedUsernames: List<String>
        ) : SignupFormUiEvents
        /**
         * mode is built in handleError from the server's error params.
         */
        data class PhoneUnverifiedError(val mode: UpdatePhoneMode.Registration) : SignupFormUiEvents
        object Back : SignupFormUiEvents
        object LoginClicked : SignupFormUiEvents
        object EmailTakenAlert : SignupFormUiEvents
        /**
         * Sent when the expired-signup-token alert is dismissed.
         */
        object PassBackResults : SignupFormUiEvents
    }

    /**
     * Filled by loadSuggestedUsernames; it is also the fallback list when a username error carries
     * no suggestions of its own.
     */
    private val _suggestedUsernamesList: MutableStateFlow<List<String>> = MutableStateFlow(listOf())
    val suggestedUsernamesList: StateFlow<List<String>> = _suggestedUsernamesList.asStateFlow()

    /**
     * Seeded from the handle key that setDomain writes, so a restored choice wins over the local
     * domain picked in init.
     */
    private val _domain: MutableStateFlow<Domain?> = MutableStateFlow(handle["domain"])
    val domain: StateFlow<Domain?> = _domain.asStateFlow()

    private val _gender: MutableStateFlow<GenderFilter?> = MutableStateFlow(handle["GENDER"])
    val gender: StateFlow<GenderFilter?> = _gender.asStateFlow()

    private val _referralCode: MutableStateFlow<String?> = MutableStateFlow(handle["referral_code"])
    val referralCode: StateFlow<String?> = _referralCode.asStateFlow()

    /**
     * Written by downloadImages, onSelectPicture and setImages, but only setImages also stores it
     * in the handle; no public flow exposes it.
     */
    private val _images: MutableStateFlow<List<ImagePickerInfo>> = MutableStateFlow(handle["IMAGE_LIST"] ?: listOf())
    private val _avatarImage: MutableStateFlow<Uri?> = MutableStateFlow(handle["IMAGE_URI"])
    val avatarImage: StateFlow<Uri?> = _avatarImage.asStateFlow()

    /**
     * When non-null, createNewUser sends it with render_captcha; handleError and onSignupSuccess
     * reset it to null, so a later attempt goes without it.
     */
    private val _gCaptchaResponse: MutableStateFlow<String?> = MutableStateFlow(handle["g-recaptcha-response"])
    /**
     * Its presence alone decides isPhoneAuthFlow, which skips the domain list and the password
     * check.
     */
    private val phoneAuthDomain: Domain? = handle.get<Domain>("PHONE_AUTH_DOMAIN")
    private val googleAvatarUrl: String? = handle["GOOGLE_AVATAAR_URL"]
    private val fbUserId: String? = handle["USERID"]

    val isPhoneAuthFlow: Boolean = phoneAuthDomain != null
    val isGoogleSignup: Boolean = handle["GOOGLE_SIGNUP"] ?: false
    val isFbSignup: Boolean = handle["FB_SIGNUP"] ?: false
    /**
     * True for either social signup; it drops the password check, adds the email check and changes
     * the title.
     */
    val isQuickSignup: Boolean = isGoogleSignup || isFbSignup
    val isNameMissing: Boolean = handle["is_name_missing"] ?: false

    /**
     * Stays null in the phone-auth flow; otherwise init fills it from the cache or fetchDomains
     * fills it later.
     */
    private val _domainsList: MutableStateFlow<Resource<List<Domain>>?> = MutableStateFlow(null)
    val domainsList: StateFlow<Resource<List<Domain>>?> = _domainsList.asStateFlow()

    /**
     * Recomputed on every read: a quick signup or a null first name gives confirm_account_details;
     * otherwise welcome_user gets the first name as its argument.
     */
    val title: Format
        get() {
            val name = firstName.value
            return if (isQuickSignup || name == null)
                StringResOnly(R.string.confirm_account_details)
            else
                StringResArgs(R.string.welcome_user, name)
        }

    init {
        // Suggestions are only fetched when no username is set yet; a restored username skips the
        // call.
        if (username.value.isNullOrEmpty()) loadSuggestedUsernames()
        if (!isPhoneAuthFlow) {
            // The first cached domain whose countryCodes contain possibleCountryCode, else the
            // cache's default domain.
            val localDomain =
                cacheHelper.domainList.find { it.countryCodes.contains(possibleCountryCode) }
                    ?: cacheHelper.defaultDomain
            // Only fills an empty value, so a domain restored from the handle is kept.
            if (_domain.value == null) _domain.value = localDomain.toNew()
            // If the cache holds no domains other than SPECIAL_DOMAIN, the list comes from the
            // network instead and is not reordered.
            val domains = cacheHelper.domainList.filter { it.name != SPECIAL_DOMAIN }
            if (domains.isNotEmpty()) {
                val newDomains = domains.map { it.toNew() }.toMutableList()
                // The entry whose name equals the local domain's name is put first; the
                // rest are sorted by name.
                _domainsList.value = Resource.success(newDomains.specialSort(localDomain.name))
            } else {
                fetchDomains()
            }
        } else {
            // The phone-auth flow uses its fixed domain and offers no list to pick from.
            if (_domain.value == null) _domain.value = phoneAuthDomain
        }
        // Runs for the initial value too, so the screen always gets one image event at start.
        // Priority: a picked avatar path, then googleAvatarUrl for isGoogleSignup, then fbUserId
        // for isFbSignup, else the default image.
        _avatarImage.onEach {
            val path = it?.path
            if (path != null) {
                offerUiEvent(SignupFormUiEvents.LoadImage(path))
            } else if (isGoogleSignup) {
                offerUiEvent(SignupFormUiEvents.LoadImage(googleAvatarUrl))
            } else if (isFbSignup) {
                offerUiEvent(SignupFormUiEvents.LoadFbImage(fbUserId))
            } else {
                offerUiEvent(SignupFormUiEvents.ShowDefaultImage)
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Reads USER_ID and OAUTH_HEADER from the result intent; when either is missing, only the
     * Loading event has been sent.
     */
    fun handlePhoneVerification(data: Intent) {
        offerUiEvent(UiEvent.Loading())
        val userId = data.getStringExtra("USER_ID")
        val authHeader = data.getStringExtra("OAUTH_HEADER")
        if (userId != null && authHeader != null) {
            viewModelScope.launch {
                try {
                    // The attestation may be null, in which case a null string goes to the login
                    // call.
                    val attestationData = sessionStore.sessionAttributes.value.deviceAttestation
                    val userInfo = userRepository.loginAndGetUserInfo(
                        userId,
                        attestationData?.attestationString,
                        authHeader
                    )
                    offerUiEvent(UiEvent.Loading(false))
                    onSignupSuccess(userInfo)
                } catch (e: Exception) {
                    offerUiEvent(UiEvent.Loading(false))
                    val exception = e.toDravadorException()
                    // For the two device-integrity errors, a new attestation is fetched and the
                    // whole method runs again with the same intent. Any other error shows a
                    // cancellable alert with error_email_taken, and dismissing it sends Back.
                    if (exception.exceptionDetails.errorType == ErrorType.INVALID_DEVICE_INTEGRITY_CHALLENGE ||
                        exception.exceptionDetails.errorType == ErrorType.DEVICE_INTEGRITY_CHECK_REQUIRED
                    ) {
                        deviceAttestationWrapper.getDeviceAttestation()
                        handlePhoneVerification(data)
                    } else {
                        val errorData = exception.toUiErrorData(
                            AlertType.CANCELLABLE,
                            alternateErrorFormat = StringResOnly(R.string.error_email_taken)
                        )
                        offerUiEvent(
                            UiEvent.Error(
                                errorData,
                                { offerUiEvent(SignupFormUiEvents.Back) }
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Sets the flag for the active provider before LoginClicked is sent; isFbSignup is checked
     * first, and a plain signup sets neither flag.
     */
    fun onLoginClicked() {
        viewModelScope.launch {
            when {
                isFbSignup -> sessionStore.updateFacebookInfoFlag(true)
                isGoogleSignup -> session.setUpdateGPInfo(true)
            }
            offerUiEvent(SignupFormUiEvents.LoginClicked)
        }
    }

    /**
     * Sends the click tracking first. Client errors stop here without a network call. Otherwise
     * the server validates the form, and only a clean result goes on to createNewUser.
     */
    fun onContinueClicked() {
        viewModelScope.launch {
            try {
                val actionObject = Event.getActionObject("button", "create_account")
                offerUiEvent(TrackingData("click", actionObject))
                // Keys match the ValidationUiErrors slots below; the client never checks
                // referral_code, so that slot is always null on this path.
                val clientValidations = getClientValidationErrors()
                when {
                    clientValidations.isNotEmpty() -> {
                        // Each client error is tracked with its own analytics message.
                        clientValidations.forEach { trackSignupError(it.value.analyticsErrorMessage) }
                        offerUiEvent(
                            ValidationUiErrors(
                                clientValidations["FIRST_NAME"]?.errorMessage,
                                clientValidations["LAST_NAME"]?.errorMessage,
                                clientValidations["email"]?.errorMessage,
                                clientValidations["username"]?.errorMessage,
                                clientValidations["password"]?.errorMessage,
                                clientValidations["referral_code"]?.errorMessage
                            )
                        )
                    }
                    else -> {
                        offerUiEvent(UiEvent.Loading())
                        // Loading stays on while the server validates and, on success, through
                        // createNewUser, which turns it off.
                        val validations = userRepositoryV2.validateSignup(
                            SignupFormInfo(
                                firstName.value,
                                lastName.value,
                                email.value,
                                username.value,
                                password.value,
                                referralCode.value
                            )
                        )
                        val validationErrors = getServerErrors(validations)
                        // Sent even when the map is empty, with every field null.
                        offerUiEvent(
                            ValidationUiErrors(
                                validationErrors["FIRST_NAME"]?.userMessage?.let { StringOnly(it) },
                                validationErrors["LAST_NAME"]?.userMessage?.let { StringOnly(it) },
                                validationErrors["email"]?.userMessage?.let { StringOnly(it) },
                                validationErrors["username"]?.userMessage?.let { StringOnly(it) },
                                validationErrors["password"]?.userMessage?.let { StringOnly(it) },
                                validationErrors["referral_code"]?.userMessage?.let { StringOnly(it) }
                            )
                        )
                        // Suggestions come from the first value of the username error's params. If
                        // there are no params, they fall back to _suggestedUsernamesList, and the
                        // popup only appears when the result is non-empty.
                        validationErrors["username"]?.let { it.params.getUsernameSuggestions() }
                            ?.takeIf { it.isNotEmpty() }?.let {
                                offerUiEvent(
                                    SignupFormUiEvents.UsernameSuggestionsPopup(
                                        username.value,
                                        it
                                    )
                                )
                            }
                        when {
                            validationErrors.isEmpty() -> createNewUser()
                            else -> {
                                offerUiEvent(UiEvent.Loading(false))
                                // Errors whose type getTrackingLabel maps to null are not tracked.
                                validationErrors.forEach { error ->
                                    error.value.errorType.getTrackingLabel()?.let(::trackSignupError)
                                }
                            }
                        }
                    }
                }
            } catch (exception: Exception) {
                // Any failure during validation falls back to creating the user directly
                createNewUser()
            }
        }
    }

    /**
     * Wraps each Uri in an ImagePickerInfo, drops those whose image is null, and sends the rest to
     * be cropped. A null or empty list only toggles loading and keeps the current images.
     */
    fun downloadImages(images: List<Uri>?) {
        offerUiEvent(UiEvent.Loading())
        if (!images.isNullOrEmpty()) {
            _images.value = images.map(::ImagePickerInfo)
                .filter { it.image != null }
                .also { offerUiEvent(SignupFormUiEvents.CropImages(it)) }
        }
        offerUiEvent(UiEvent.Loading(false))
    }

    fun onSelectPicture(imageUris: List<Uri>?) {
        // The picker must return at least one Uri on OK; otherwise check throws
        // IllegalStateException. Only the first Uri is used.
        check(!imageUris.isNullOrEmpty()) { "at least 1 image should be returned on OK" }
        val image = ImagePickerInfo().apply { croppedImage = imageUris.first() }

        // Replaces any earlier list with this single image. SaveImage is only sent when the
        // cropped Uri has a path.
        _images.value = listOf(image)
        image.croppedImage?.path?.let {
            offerUiEvent(SignupFormUiEvents.SaveImage(it))
        }
    }

    /**
     * Each setter writes the handle before the flow, under the same key the flow was seeded from.
     */
    fun setDomain(domain: Domain?) {
        handle["domain"] = domain
        _domain.value = domain
    }

    fun setGender(gender: GenderFilter?) {
        handle["GENDER"] = gender
        _gender.value = gender
    }

    fun setReferralCode(referralCode: String?) {
        handle["referral_code"] = referralCode
        _referralCode.value = referralCode
    }

    /**
     * Saves the first image's cropped path, if there is one; the other images are only stored.
     */
    fun setImages(images: ArrayList<ImagePickerInfo>) {
        handle["IMAGE_LIST"] = images
        _images.value = images
        images.firstOrNull()?.croppedImage?.path?.let {
            offerUiEvent(SignupFormUiEvents.SaveImage(it))
        }
    }

    fun setAvatarImage(image: Uri) {
        handle["IMAGE_URI"] = image
        _avatarImage.value = image
    }

    /**
     * Called with the captcha result. It always starts a new createNewUser attempt, even when the
     * response is null.
     */
    fun setCaptchaResponse(captchaResponse: String?) {
        handle["g-recaptcha-response"] = captchaResponse
        _gCaptchaResponse.value = captchaResponse
        offerUiEvent(UiEvent.Loading())
        viewModelScope.launch { createNewUser() }
    }

    /**
     * For example, with a captcha answer and a push token, params holds temp_country_code,
     * render_captcha "true", g-recaptcha-response, push_token and home_domain. privacyOptOut is 1
     * only when onRampDoNotSellFlag is true, and null for false or null.
     */
    private suspend fun createNewUser() {
        try {
            val params = hashMapOf<String, String>().apply {
                this["temp_country_code"] = trackingCountryCode
                _gCaptchaResponse.value?.let {
                    this["render_captcha"] = "true"
                    this["g-recaptcha-response"] = it
                }
                session.getGCMRegId().takeUnless { it.isNullOrEmpty() }
                    ?.let { this["push_token"] = it }
            }
            val privacyOptOut = when (session.onRampDoNotSellFlag) {
                true -> 1
                else -> null
            }
            // getUserSignupInfo throws when a required field is null; the catch below turns that
            // into a DravadorException and hands it to handleError like a server error.
            val userSignupInfo = getUserSignupInfo().also { info ->
                params["home_domain"] = info.homeDomain
            }
            // The deep-link hash is sent only when it is non-empty.
            val deepLink = DeepLinkUtils.getDeepLinkHash().takeIf { it.isNotEmpty() }
            val userInfo = userRepository.createNewUser(
                params,
                userSignupInfo,
                deepLink,
                _avatarImage.value,
                privacyOptOut
            )
            offerUiEvent(UiEvent.Loading(false))
            onSignupSuccess(userInfo)
        } catch (e: Exception) {
            offerUiEvent(UiEvent.Loading(false))
            handleError(e.toDravadorException())
        }
    }

    /**
     * Which fields are checked depends on the flow. Names are checked only when isNameMissing,
     * email only for quick signup, and password only when neither phone auth nor quick signup
     * applies. The username is always checked, with null treated as empty. For example, a
     * phone-auth signup with names present checks only the username.
     */
    private fun getClientValidationErrors(): Map<String, ClientValidationError> {
        val errors = mutableMapOf<String, ClientValidationError>()
        if (isNameMissing) {
            getValidationError(firstName.value.orEmpty(), ValidationMode.FIRST_NAME)?.let {
                errors["FIRST_NAME"] = it
            }
            getValidationError(lastName.value.orEmpty(), ValidationMode.LAST_NAME)?.let {
                errors["LAST_NAME"] = it
            }
        }
        if (isQuickSignup) getValidationError(
            email.value.orEmpty(),
            ValidationMode.EMAIL
        )?.let { errors["email"] = it }
        getValidationError(username.value.orEmpty(), ValidationMode.USERNAME)?.let {
            errors["username"] = it
        }
        if (!isPhoneAuthFlow && !isQuickSignup) getValidationError(
            password.value.orEmpty(),
            ValidationMode.PASSWORD
        )?.let { errors["password"] = it }
        return errors
    }

    /**
     * The captcha answer is cleared first, so whatever retry follows does not resend it.
     */
    private fun handleError(exception: DravadorException) {
        _gCaptchaResponse.value = null
        when (exception.exceptionDetails.errorType) {
            ErrorType.USERNAME_TAKEN_ERROR -> {
                trackSignupError(null, "signup_username_error")
                // An error body without params falls back to the locally loaded suggestions; an
                // empty result shows the plain username-taken message.
                val suggestions = exception.exceptionDetails.errorBody?.params.getUsernameSuggestions()
                when {
                    suggestions.isEmpty() -> offerUiEvent(
                        SignupFormUiEvents.UsernameError(StringResOnly(R.string.error_username_taken))
                    )
                    else -> offerUiEvent(
                        SignupFormUiEvents.UsernameSuggestionsPopup(username.value, suggestions)
                    )
                }
            }
            ErrorType.EMAIL_TAKEN -> {
                trackSignupError(null, "signup_email_error")
                offerUiEvent(SignupFormUiEvents.EmailTakenAlert)
            }
            ErrorType.INVALID_REFERRAL_CODE -> {
                trackSignupError("invalid_referral_code_error")
                offerUiEvent(
                    SignupFormUiEvents.ReferralCodeError(
                        exception.exceptionDetails.errorBody?.userMessage.let {
                            if (it.isNullOrBlank()) StringResOnly(R.string.error_invalid_referral_code)
                            else StringOnly(it)
                        }
                    )
                )
            }
            ErrorType.SUSPECTED_BOT_ERROR -> {
                trackSignupError("suspected_bot_error")
                offerUiEvent(
                    UiEvent.Error(exception.toBaseErrorData())
                )
            }
            ErrorType.PHONE_UNVERIFIED_ERROR -> {
                // Expects access_token, user_id and home_domain as strings in the error params; a
                // missing body or a value that is not a string throws here. The header becomes
                // "oauth " followed by the token.
                val params = requireNotNull(exception.exceptionDetails.errorBody?.params)
                val authHeader = "oauth %s".format(params["access_token"] as String)
                val userId = params["user_id"] as String
                val domain = params["home_domain"] as String
                val mode = UpdatePhoneMode.Registration(userId, authHeader, domain)
                offerUiEvent(SignupFormUiEvents.PhoneUnverifiedError(mode))
            }
            ErrorType.EXPIRED_SIGNUP_TOKEN -> {
                offerUiEvent(
                    UiEvent.Error(
                        exception.toUiErrorData(AlertType.CANCELLABLE),
                        { offerUiEvent(SignupFormUiEvents.PassBackResults) }
                    )
                )
            }
            // Loading is turned back on, a fresh attestation is fetched, and creation runs again
            // in a new coroutine; getUserSignupInfo then reads the new attestation.
            ErrorType.INVALID_DEVICE_INTEGRITY_CHALLENGE, ErrorType.DEVICE_INTEGRITY_CHECK_REQUIRED -> {
                offerUiEvent(UiEvent.Loading(true))
                viewModelScope.launch {
                    deviceAttestationWrapper.getDeviceAttestation()
                    createNewUser()
                }
            }
            // A server message is shown inline as an email-field error; without one, a cancellable
            // alert is shown instead.
            ErrorType.SSO_EMAIL_MISSING_ERROR, ErrorType.SSO_EMAIL_MISMATCH_ERROR -> {
                val trackingLabel = when (exception.exceptionDetails.errorType) {
                    ErrorType.SSO_EMAIL_MISSING_ERROR -> "sso_email_missing_error"
                    else -> "sso_email_mismatch_error"
                }
                trackSignupError(trackingLabel)
                when (val message = exception.exceptionDetails.errorBody?.userMessage) {
                    null -> offerUiEvent(
                        UiEvent.Error(
                            exception.toUiErrorData(AlertType.CANCELLABLE)
                        )
                    )
                    else -> offerUiEvent(EmailError(StringOnly(message)))
                }
            }
            else -> {
                // Connection failures and timeouts are tracked as timeout_error; every other
                // unmatched type is tracked as a failed account creation.
                val trackingEvent = when (exception.exceptionDetails.errorType) {
                    ErrorType.CONNECTION_FAILURE, ErrorType.CONNECTION_TIMEOUT -> "timeout_error"
                    else -> "user_error_failed_to_create_account"
                }
                trackSignupError(trackingEvent)
                offerUiEvent(
                    UiEvent.Error(
                        exception.toUiErrorData(AlertType.CANCELLABLE)
                    )
                )
            }
        }
    }

    // The first param value holds a JSON array of suggested usernames
    private fun Map<String, Any?>?.getUsernameSuggestions(): List<String> = this
        ?.values?.firstOrNull()?.toString()
        ?.let { getGson().fromJson<List<String>>(it, object : TypeToken<List<String>>() {}.type) }
        ?: _suggestedUsernamesList.value

    /**
     * Builds the request from form state. The single handle TOKEN goes only into the fb or gp
     * token slot that matches the signup kind, and an sso entry token is required only in the
     * phone-auth flow. Username, first name, last name, email and domain must be non-null, or
     * requireNotNull throws.
     */
    private fun getUserSignupInfo(): UserSignupInfo {
        val oauthProvider: String? = when {
            isFbSignup -> "fb"
            isGoogleSignup -> "gp"
            else -> null
        }
        val ssoToken: String? = when {
            isPhoneAuthFlow -> requireNotNull(handle.get<EntryTokenData>("ENTRY_TOKEN")).entryToken
            else -> null
        }
        val token: String? = handle["TOKEN"]
        val fbToken = when {
            isFbSignup -> token
            else -> null
        }
        val googleToken = when {
            isGoogleSignup -> token
            else -> null
        }
        // A missing gender becomes an empty string. It is also written to session.onRampGender as
        // a side effect of building the request.
        val gender = _gender.value?.id ?: ""
        session.onRampGender = gender
        val deviceAttestationString =
            sessionStore.sessionAttributes.value.deviceAttestation?.attestationString

        return UserSignupInfo(
            requireNotNull(username.value),
            requireNotNull(firstName.value),
            requireNotNull(lastName.value),
            requireNotNull(email.value),
            gender,
            _referralCode.value,
            iobb,
            requireNotNull(_domain.value).name,
            deviceAttestationString,
            password.value,
            fbToken,
            googleToken,
            oauthProvider,
            handle["EXPIRY_DATE"],
            ssoToken
        )
    }

    /**
     * The attestation-try count is reset and the deferred deep link expired before the session is
     * saved. The stored session info is read only after saveSession, and requireNotNull throws if
     * it is still absent. The tracking data uses its external id and home domain.
     */
    private fun onSignupSuccess(userInfo: UserInfo) {
        viewModelScope.launch {
            deviceAttestationWrapper.resetDeviceAttestationTries()
            FbDeferredDeepLinkManager.getInstance().markAsExpired()
            session.saveSession(userInfo)
            val userSessionInfo = requireNotNull(sessionStore.userSessionInfo.first())
            val data = ExternalTrackingData.SignUpData(
                userSessionInfo.externalUserId,
                _gender.value?.id ?: "",
                userSessionInfo.homeDomain.name,
                sessionStore.userSettings.value.isDataSaleBlocked
            )
            _gCaptchaResponse.value = null
            // Picks the next screen's class; the screen is the one that navigates.
            val destination = when (isSizesRedesignEnabled) {
                true -> OnRampSizesFragment::class.java
                else -> SizeSelectionFormFragment::class.java
            }
            offerUiEvent(SignupFormUiEvents.SignupSuccess(data, _gender.value, destination))
        }
    }

    /**
     * Any failure, including a null email failing requireNotNull, is swallowed by runCatching, and
     * the list keeps its previous value.
     */
    private fun loadSuggestedUsernames() {
        viewModelScope.launch {
            runCatching {
                val response = userRepository.getSuggestedUsernames(
                    firstName.value,
                    lastName.value,
                    requireNotNull(email.value)
                )
                _suggestedUsernamesList.emit(response.data)
            }
        }
    }

    /**
     * The cached fallback list is built before the request, so a failed fetch reports an error
     * that still carries the cached domains. The network list is used unsorted.
     */
    private fun fetchDomains() {
        val localDomains = cacheHelper.domainList.filter { it.name != SPECIAL_DOMAIN }.map { it.toNew() }
        viewModelScope.launch {
            try {
                val newDomains = noAuthRepository.domains().data
                    .filter { it.name != SPECIAL_DOMAIN }
                    .toMutableList()
                _domainsList.value = Resource.success(newDomains)
            } catch (exception: Exception) {
                val error = exception.toDravadorException()
                _domainsList.value = Resource.error(error, localDomains)
            }
        }
    }

    // Moves the selected domain to the top and sorts the rest
    private fun MutableList<Domain>.specialSort(selectedDomain: String?): List<Domain> {
        // Sorts in place and returns the same list. For example, ["c","a","b"] with "b" selected
        // becomes ["a","c"] after removal and sorting, then ["b","a","c"]. When nothing matches,
        // the list is only sorted.
        val selectedDomainItem = this.find { it.name == selectedDomain }
        if (selectedDomainItem != null) {
            remove(selectedDomainItem)
        }
        if (size > 1) {
            sortBy { it.name }
        }
        if (selectedDomainItem != null) {
            add(0, selectedDomainItem)
        }
        return this
    }
}
