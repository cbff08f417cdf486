/*
 * Extension functions let a PMFragment turn error data and UI events into on-screen feedback, and
 * turn Format values into strings. showError dispatches on the BaseErrorData subtype. UI errors
 * become alerts or auto-hiding messages whose text depends on connectivity. Auth errors open a web
 * page in a new activity for a result, or show identity verification dialogs. handleDefaults
 * routes a UiEvent to the loader, error, message or tracking helpers, while the getString
 * overloads recurse through nested Format kinds down to plain resource lookups.
 */
package com.dravador.utils.view

import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.dravador.core.error.AuthErrorData
import com.dravador.core.error.AuthErrorType
import com.dravador.core.error.BaseErrorData
import com.dravador.core.error.ErrorType
import com.dravador.core.error.UiErrorData
import com.dravador.core.error.UiErrorType
import com.dravador.core.error.getErrorStringFormat
import com.dravador.core.string.Format
import com.dravador.core.string.PluralResArgs
import com.dravador.core.string.StringResArgs
import com.dravador.core.string.StringResFormat
import com.dravador.core.string.StringResOnly
import com.dravador.core.string.Strings
import com.dravador.core.string.getString as formatString
import com.dravador.core.viewmodel.UiEvent
import com.dravador.resources.R
import com.dravador.ui.PMActivity
import com.dravador.ui.PMContainerActivity
import com.dravador.ui.fragments.MappPageFragment
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.fragments.identityverification.IdentityVerificationUserStateDialog
import com.dravador.utils.IdentityVerificationFlowFragment
import com.dravador.utils.IdentityVerificationIntroFragment
import com.dravador.utils.getLocalizedString as getLocalizedResource
import com.dravador.utils.event_tracking.EventTrackingManager
import com.dravador.utils.tracking.ImpressionData
import com.dravador.utils.tracking.TrackingData
import com.dravador.utils.tracking.track
import com.dravador.utils.tracking.trackImpression
import timber.log.Timber

/**
 * Three known auth types each go to a private handler. UNKNOWN is only logged, with the fragment's
 * class name, and any other type is ignored.
 */
fun PMFragment.showError(authErrorData: AuthErrorData) {
    when (authErrorData.authErrorType) {
        AuthErrorType.SUSPECTED_BOT_ERROR -> handleCaptchaError(authErrorData)
        AuthErrorType.OTP -> handleOtp(authErrorData)
        AuthErrorType.IDENTITY_VERIFICATION -> handleIdentityVerification(authErrorData)
        AuthErrorType.UNKNOWN -> Timber.log(
            101,
            IllegalArgumentException(
                "Auth Error cannot be unknown: " +
                        "${authErrorData.dravadorException.exceptionDetails.errorType}, " +
                        "fragment: ${this::class.java.canonicalName}"
            )
        )
        else -> Unit
    }
}

/**
 * getErrorStringFormat picks the message using the current online state, so the same error can
 * read differently offline. The title is null when the error has no titleFormat. Unlisted UI error
 * types show nothing and never call the listener.
 */
@JvmOverloads
fun PMFragment.showError(uiErrorData: UiErrorData, listener: () -> Unit = {}) {
    val context = requireContext()

    val message =
        context.formatString(
            getErrorStringFormat(
                uiErrorData,
                fragmentComponent.connectionManager.isOnline()
            )
        )
    val title = uiErrorData.titleFormat?.let { context.formatString(it) }

    when (uiErrorData.uiErrorType) {
        UiErrorType.SERVICE_UNAVAILABLE ->
            showServiceUnavailableAlert(message) {
                listener()
            }
        // The dialog listener's argument is discarded, so callers only deal with a no-argument
        // callback.
        UiErrorType.ALERT ->
            showAlertMessage(title, message, { _ -> listener() })
        UiErrorType.ALERT_NOT_CANCELLABLE -> {
            // The extra false argument is the only difference from the ALERT branch.
            showAlertMessage(title, message, false, { _ -> listener() })
        }
        UiErrorType.AUTO_HIDE -> {
            showAutoHideProgressDialogWithMessage(message) {
                listener()
            }
        }
        else -> {
        }
    }
}

/**
 * The when covers both subtypes. For AuthErrorData the listener is dropped, since that overload
 * takes none.
 */
@JvmOverloads
fun PMFragment.showError(baseErrorData: BaseErrorData, listener: () -> Unit = {}) {
    when (baseErrorData) {
        is UiErrorData -> showError(baseErrorData, listener)
        is AuthErrorData -> showError(baseErrorData)
    }
}

/**
 * Appends the app_captcha path to the web base URL and forwards a "context" query parameter only
 * when the error body's params carry one. The page is started for a result, so the activity must
 * be a PMActivity or the cast throws.
 */
private fun PMFragment.handleCaptchaError(authErrorData: AuthErrorData) {
    val builder = Uri.parse(fragmentComponent.environment.baseUrls.web +
            "/mapp/app_captcha").buildUpon()

    authErrorData.dravadorException.exceptionDetails.errorBody?.params?.get("context")?.run {
        builder.appendQueryParameter("context", this)
    }

    (requireActivity() as PMActivity).launchFragmentInNewActivityForResult(
        bundleOf(Pair("URL", builder.toString())),
        MappPageFragment::class.java, null,
        this, 165
    )
}

/**
 * Both branches pass the error's identityFlowType under "flow_type". A required-verification error
 * first asks, with a blank title and the server's user message (empty if absent), and launches the
 * intro screen only on the positive button. An in-progress error opens the user state dialog
 * directly in the SUBMITTED state. Any other type is only logged.
 */
private fun PMFragment.handleIdentityVerification(authErrorData: AuthErrorData) {
    when (authErrorData.dravadorException.exceptionDetails.errorType) {
        ErrorType.IDENTITY_VERIFICATION_REQUIRED_ERROR ->
            showConfirmationMessage(
                "",
                authErrorData.dravadorException.exceptionDetails.errorBody?.userMessage ?: "",
                getString(R.string.verify),
                getString(R.string.cancel)
            ) { _, choice ->
                if (choice == DialogInterface.BUTTON_POSITIVE) {
                    parentActivity.launchFragmentInNewActivity(
                        bundleOf(Pair("flow_type", authErrorData.identityFlowType)),
                        IdentityVerificationIntroFragment::class.java, null
                    )
                }
            }
        ErrorType.IDENTITY_VERIFICATION_IN_PROGRESS_ERROR -> (parentActivity.launchAsDialog(
            bundleOf(
                Pair("flow_type", authErrorData.identityFlowType),
                Pair(
                    "IDENTITY_VERIFICATION_STATE",
                    IdentityVerificationFlowFragment.ID_VERIFICATION_STATE.SUBMITTED
                )
            ),
            IdentityVerificationUserStateDialog::class.java, null, this,
            185,
            PMFragment.FRAGMENT_DIALOG_TYPE.FRAGMENT_DIALOG_TYPE_DEFAULT
        ))
        else -> Timber.log(101, IllegalArgumentException("We are not suppose to see ID verification error" +
                " here, errorType: ${authErrorData.dravadorException.exceptionDetails.errorType}," +
                " fragment: ${this::class.java.canonicalName}"))
    }
}

/**
 * The session userId is placed into the path with appendEncodedPath, so it is not encoded further.
 * Nothing is launched when the error body or its params are null, because everything below runs
 * inside params?.run.
 */
private fun PMFragment.handleOtp(authErrorData: AuthErrorData) {
    val builder = Uri.parse(fragmentComponent.environment.baseUrls.web).buildUpon()
    builder.appendEncodedPath(
        String.format(
            "mapp/users/%s/otp/verify", fragmentComponent.session.userId))
    authErrorData.dravadorException.exceptionDetails.errorBody?.params?.run {
        // "otp_call" takes precedence over "call" when both keys exist. Only one of them is
        // appended, and neither when both are missing.
        when {
            containsKey("otp_call") -> builder.appendQueryParameter(
                "otp_call", this["otp_call"])
            containsKey("call") -> builder.appendQueryParameter("call", this["call"])
        }
        // "error_type" and "is_referrer_app" are added whatever the params contained.
        builder.appendQueryParameter(
            "error_type", authErrorData.dravadorException.exceptionDetails.errorBody?.errorType?.name)
        builder.appendQueryParameter("is_referrer_app", "true")

        val bundle = Bundle()
        bundle.putString("URL", builder.toString())
        // this@handleOtp is required because inside run the plain this is the params map, not the
        // fragment.
        parentActivity.launchFragmentInNewActivityForResult(
            bundle,
            MappPageFragment::class.java, null,
            this@handleOtp, 140
        )
    }
}

/**
 * The reified T lets Kotlin callers omit the Class argument; the call delegates to the Class-based
 * overload.
 */
inline fun <reified T> PMFragment.getFragmentDataOfType(): T = getFragmentDataOfType(T::class.java)

/**
 * Both loader helpers cast the activity to PMContainerActivity and so throw when hosted elsewhere.
 * Show and hide act on that activity's one blockingLoader.
 */
fun PMFragment.showBlockingLoader(format: Format) {
    (requireActivity() as PMContainerActivity).blockingLoader.show(format)
}

fun PMFragment.hideBlockingLoader() {
    (requireActivity() as PMContainerActivity).blockingLoader.hide()
}

fun PMFragment.showAutoHideMessage(format: Format) {
    // The format is resolved with the activity as context before being shown.
    showAutoHideSuccessMessage((requireActivity() as PMContainerActivity).formatString(format))
}

/**
 * The exception is pulled from either subtype only to read its errorType. With forceFinish, the
 * fragment is finished after the error's callback, but only if it is still visible. For
 * AuthErrorData, showError drops the listener, so forceFinish has no effect there.
 */
fun PMFragment.handleShareConnectionErrors(errorData: BaseErrorData, forceFinish: Boolean) {
    val dravadorException = when (errorData) {
        is AuthErrorData -> errorData.dravadorException
        is UiErrorData -> errorData.dravadorException
    }
    when (dravadorException.exceptionDetails.errorType) {
        ErrorType.EXTERNAL_ID_TAKEN_ERROR -> showAlertMessage(
            "",
            getString(R.string.error_fb_id_taken)
        )
        else -> if (forceFinish) showError(errorData) {
            if (isFragmentVisible) {
                parentActivity.finishFragment(this)
            }
        } else showError(errorData)
    }
}

/**
 * Loading toggles the blocking loader by its show flag. Tracking and impression events are sent
 * with the fragment's screen info. Anything else is logged as an error and otherwise ignored.
 */
fun PMFragment.handleDefaults(event: UiEvent) {
    when (event) {
        is UiEvent.Loading -> {
            if (event.show) {
                showBlockingLoader(event.format)
            } else {
                hideBlockingLoader()
            }
        }
        is UiEvent.Error -> showError(event.errorData, event.listener)
        is UiEvent.AutoHideMessage -> showAutoHideMessage(event.format)
        is TrackingData -> track(eventTrackingManager, event, eventScreenInfo, eventScreenProperties)
        is ImpressionData -> trackImpression(eventTrackingManager, event, eventScreenInfo, eventScreenProperties)
        else -> Timber.e("Unknown defaults event $event")
    }
}

/** Sends a tracking event a view model handed over, on this page's screen and with its properties. */
fun PMFragment.trackEvent(trackingManager: EventTrackingManager, trackingData: TrackingData) =
    track(trackingManager, trackingData, eventScreenInfo, eventScreenProperties)

/**
 * A null format yields an empty string instead of throwing.
 */
fun Fragment.getString(format: Format?) : String = format?.let { requireContext().formatString(format) } ?: ""

fun Fragment.getString(format: StringResOnly) : String = getString(format.res)

fun Fragment.getString(format: StringResArgs) : String = getString(format.res, *format.args)

/**
 * The inner argsFormat is resolved first and then supplied as the single format argument of res.
 */
fun Fragment.getString(format: StringResFormat) : String = getString(format.res, getString(format.argsFormat))

/**
 * Each value is prefixed with the resolved transformationPrefix and joined by the resolved
 * separator. For example, values A and B with prefix "#" and separator ", " give "#A, #B".
 */
fun Fragment.getString(format: Strings) : String = format.values.joinToString(
    separator = getString(format.separator),
    transform = { entry -> "${getString(format.transformationPrefix)}${getString(entry)}" }
)

/**
 * The quantity selects the plural form. When args are present they fill the placeholders; without
 * them the plain quantity string is returned.
 */
fun Fragment.getString(format: PluralResArgs) : String {
    val args = format.args
    return if (args != null) resources.getQuantityString(format.res, format.quantity, *args)
    else resources.getQuantityString(format.res, format.quantity)
}

/**
 * Passes the fragment's context to the shared localization helper, which needs a Context.
 */
fun Fragment.getLocalizedString(resourceId: String?, defaultDisplay: String, localizationPrefix: String): String {
    return getLocalizedResource(requireContext(), resourceId, defaultDisplay, localizationPrefix)
}

/** The alert for a service that is down: the message under an error title; closing it calls the listener. */
private fun PMFragment.showServiceUnavailableAlert(message: String, listener: () -> Unit) {
    showAlertMessage(getString(R.string.error), message, DialogInterface.OnDismissListener { listener() })
}
