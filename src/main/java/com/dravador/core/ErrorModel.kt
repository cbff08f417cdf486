/*
 * Converts failures into ErrorModel values, and ErrorModel values into dialog types. toErrorModel
 * checks the Throwable's type. A NetworkException is then split by errorType into launch flows
 * (OTP, captcha, identity verification), the server-unavailable dialog, or a Fallback that keeps
 * the error. A missing network and socket-level exceptions map to fixed dialogs, and anything else
 * becomes an unknown Fallback. getJson reads typed values from the error's params map.
 * toDialogType picks the message text for each model and wraps it according to AlertType.
 */
package com.dravador.core

import com.dravador.core.error.AlertType
import com.dravador.core.string.Format
import com.dravador.core.string.StringOnly
import com.dravador.core.string.StringResFormat
import com.dravador.core.string.StringResOnly
import com.dravador.models.network.error.ErrorType
import com.dravador.network.error.NetworkException
import com.dravador.network.error.NetworkNotAvailableException
import com.dravador.ui.fragments.base.AutoHideDialog
import com.dravador.ui.fragments.base.DialogType
import com.dravador.ui.fragments.base.ServiceUnavailable
import com.dravador.ui.fragments.base.StandardDialog

import java.io.InterruptedIOException
import java.net.SocketException
import java.net.UnknownHostException

import javax.net.ssl.SSLException

import org.json.JSONArray
import org.json.JSONObject

/**
 * The when takes the first matching branch, so the IO exception branch is reached only by
 * throwables matching neither network exception branch.
 */
fun Throwable.toErrorModel(): ErrorModel = when (this) {
    is NetworkException -> {
        when (error.errorType) {
            // All four multi-factor cases share one OTP launch; the raw error.type string is kept
            // so the verification URL can report which case occurred.
            ErrorType.AdditionalVerificationRequired,
            ErrorType.InvalidMultiFactorToken,
            ErrorType.MissingMultiFactorToken,
            ErrorType.ExpiredMultiFactorToken -> {
                val params = error.params
                ErrorModel.Launch.Otp(
                    error.userMessage,
                    otpCall = params.getJson<String>("otp_call"),
                    call = params.getJson<String>("call"),
                    errorType = error.type
                )
            }
            // If the context param is a JSON object or array, the captcha key arrives as its JSON
            // text.
            ErrorType.SuspectedBot, ErrorType.SharePostRequestLimitExceeded -> {
                ErrorModel.Launch.Captcha(
                    error.userMessage,
                    captchaKey = error.params.getJson<String>("context")
                )
            }
            ErrorType.IdentityVerificationRequired -> {
                ErrorModel.Launch.IdentityVerification(error.userMessage, inProgress = false)
            }
            ErrorType.IdentityVerificationInProgress -> {
                ErrorModel.Launch.IdentityVerification(
                    error.userMessage,
                    inProgress = true
                )
            }
            ErrorType.HttpServerUnavailable -> {
                ErrorModel.Dialog.ServerUnavailable
            }
            else -> {
                // The original error travels with its type and message.
                ErrorModel.Fallback(
                    error.errorType,
                    error.userMessage,
                    error
                )
            }
        }
    }
    is NetworkNotAvailableException -> {
        ErrorModel.Dialog.SystemOffline
    }
    is SocketException,
    is SSLException,
    is InterruptedIOException,
    is UnknownHostException -> {
        ErrorModel.Dialog.ConnectionError
    }
    else -> {
        // Unrecognised throwables carry no server message, so toDialogType uses the caller's
        // message, the action format or the default text.
        ErrorModel.Fallback(
            ErrorType.Unknown,
            null
        )
    }
}

/**
 * Reads [key] as JSON. Arrays and objects are returned as their JSON text when [T] is a String,
 * otherwise as a list or map of their non-null values.
 */
inline fun <reified T> Map<String, Any?>.getJson(key: String): T? =
    when (val value = JSONObject.wrap(this[key])) {
        is JSONArray -> value.toString() as? T
            ?: ArrayList<Any>(value.length()).apply {
                // Reached only when T is not String, because casting the JSON text failed;
                // elements for which opt gives null are dropped.
                for (i in 0 until value.length()) {
                    value.opt(i)?.let { add(it) }
                }
            } as? T
        is JSONObject -> value.toString() as? T
            ?: HashMap<String, Any>(value.length()).apply {
                // Same for objects: entries are copied into a HashMap under their JSON keys.
                for (mapKey in value.keys()) {
                    value.opt(mapKey)?.let { put(mapKey, it) }
                }
            } as? T
        // A missing key and an explicit null both wrap to JSONObject.NULL and give null; other
        // values are cast directly, so a type mismatch also gives null.
        JSONObject.NULL -> null
        else -> value as? T
    }

/**
 * message, title and action are overrides from the caller; only Fallback uses message, and action
 * fills the offline, connection and fallback formats.
 */
fun ErrorModel.toDialogType(
    alertType: AlertType,
    message: Format? = null,
    title: Format? = null,
    action: Format? = null
): DialogType {

    // Used by every branch except ServerUnavailable; AUTO_HIDE drops the title, and CANCELLABLE
    // differs from NON_CANCELLABLE only by passing true as the fifth StandardDialog argument.
    fun dialogTypeImpl(updatedMessage: Format?): DialogType {
        return when (alertType) {
            AlertType.AUTO_HIDE -> {
                AutoHideDialog(updatedMessage)
            }
            AlertType.NON_CANCELLABLE -> {
                StandardDialog(updatedMessage, title)
            }
            AlertType.CANCELLABLE -> {
                StandardDialog(updatedMessage, title, null, null, true)
            }
        }
    }

    return when (this) {
        is ErrorModel.Launch -> {
            // Launch models ignore the caller's message and show the server message or the default
            // error text.
            val updatedMessage = serverMessage?.let(::StringOnly)
                ?: StringResOnly(com.dravador.resources.R.string.error_default_message)

            dialogTypeImpl(updatedMessage)
        }
        is ErrorModel.Dialog.SystemOffline -> {
            // With an action, the offline text is formatted around it; without one, a fixed string
            // is used.
            val updatedMessage = action?.let {
                StringResFormat(com.dravador.resources.R.string.no_internet_format, it)
            } ?: StringResOnly(com.dravador.resources.R.string.error_network_not_reachable)

            dialogTypeImpl(updatedMessage)
        }
        is ErrorModel.Dialog.ConnectionError -> {
            val updatedMessage = action?.let {
                StringResFormat(com.dravador.resources.R.string.poor_connection_format, it)
            } ?: StringResOnly(com.dravador.resources.R.string.error_network_poor_connection)

            dialogTypeImpl(updatedMessage)
        }
        is ErrorModel.Dialog.ServerUnavailable -> {
            // Server-unavailable has its own dialog type and ignores alertType and all text.
            ServiceUnavailable
        }
        is ErrorModel.Fallback -> {
            /*
                In case of fallback we use parsed server message first,
                fallback to "message" parameter, if message is null we use action
                to show the "please try again" format with it,
                if above all are null we show default error message.
             */
            val updatedMessage =
                serverMessage?.let(::StringOnly)
                    ?: message
                    ?: action?.let {
                        StringResFormat(com.dravador.resources.R.string.please_try_again_format, it)
                    } ?: StringResOnly(com.dravador.resources.R.string.error_default_message)

            dialogTypeImpl(updatedMessage)
        }
    }
}
