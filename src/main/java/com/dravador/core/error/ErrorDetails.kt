/*
 * Turns exceptions from network calls into ErrorDetails and sorts those details into categories.
 * getErrorDetails picks an ErrorType from the exception's class, preferring an error type named by
 * the server in the response body over the HTTP status code. The extension functions then map that
 * type to a network flag, a UI error type and an auth error type. HttpException bodies are parsed
 * with a lazily built Gson that uses ErrorBodyDeserializer.
 */
package com.dravador.core.error

import com.dravador.network.error.NetworkException
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonParseException
import java.io.InterruptedIOException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException
import retrofit2.HttpException

data class ErrorDetails(
    val errorType: ErrorType,
    val errorMsg: String? = null,
    val errorBody: ErrorBody? = null,
    val statusCode: Int? = null
)

/**
 * True only for the connection failure and timeout types, the ones getErrorDetails gives to
 * transport exceptions.
 */
fun ErrorDetails.isNetworkDomainError(): Boolean {
    return when(this.errorType) {
        ErrorType.CONNECTION_TIMEOUT,
        ErrorType.CONNECTION_FAILURE -> true
        else -> false
    }
}

/**
 * Service unavailable wins over any alert type; otherwise CANCELLABLE gives ALERT, NON_CANCELLABLE
 * gives the non-cancellable alert, and AUTO_HIDE falls to the else.
 */
fun ErrorDetails.getUiErrorType(alertType: AlertType): UiErrorType {
    return when {
        this.errorType == ErrorType.HTTP_SERVER_UNAVAILABLE -> UiErrorType.SERVICE_UNAVAILABLE
        alertType == AlertType.CANCELLABLE -> UiErrorType.ALERT
        alertType == AlertType.NON_CANCELLABLE -> UiErrorType.ALERT_NOT_CANCELLABLE
        else -> UiErrorType.AUTO_HIDE
    }
}

/**
 * Groups server error types into auth categories, so EXPIRED_MULTI_FACTOR_TOKEN gives OTP; any
 * unlisted type is UNKNOWN.
 */
fun ErrorDetails.getAuthErrorType(): AuthErrorType {
    return when(this.errorType) {
        ErrorType.INVALID_MULTI_FACTOR_TOKEN,
        ErrorType.MISSING_MULTI_FACTOR_TOKEN,
        ErrorType.EXPIRED_MULTI_FACTOR_TOKEN,
        ErrorType.ADDITIONAL_VERIFICATION_REQUIRED -> AuthErrorType.OTP
        ErrorType.SUSPECTED_BOT_ERROR,
        ErrorType.SHARE_POST_REQUEST_LIMIT_EXCEEDED_ERROR -> AuthErrorType.SUSPECTED_BOT_ERROR
        ErrorType.IDENTITY_VERIFICATION_IN_PROGRESS_ERROR,
        ErrorType.IDENTITY_VERIFICATION_REQUIRED_ERROR -> AuthErrorType.IDENTITY_VERIFICATION
        else -> AuthErrorType.UNKNOWN
    }
}

private val errorGson: Gson by lazy {
    GsonBuilder()
            .registerTypeAdapter(ErrorBody::class.java, ErrorBodyDeserializer)
            .create()
}

fun Exception.getErrorDetails(): ErrorDetails {
    // The first branch whose type matches wins; an unmatched exception becomes UNKNOWN_ERROR
    // carrying only its message.
    return when (this) {
        is HttpException -> {
            val statusCode = this.code()
            val statusMessage = this.message()
            val jsonBody = this.response()?.errorBody()?.charStream()
            val errorBody = try {
                // Malformed JSON throws JsonSyntaxException, a JsonParseException, before the
                // deserializer runs, so errorBody is null in that case.
                errorGson.fromJson(jsonBody, ErrorBody::class.java)
            }catch (e: JsonParseException) {
                null
            }
            // A 404 whose body names no known error type gives HTTP_NOT_FOUND; a type from the
            // body, when present, wins over the status.
            val errorType = errorBody?.errorType ?: statusErrorType(statusCode)
            // Retrofit's status message is used unless blank, falling back to the exception's own
            // message.
            ErrorDetails(
                    errorType = errorType,
                    errorMsg = if (statusMessage.isNullOrBlank()) { this.message } else statusMessage,
                    errorBody = errorBody,
                    statusCode = statusCode
            )
        }
        is UnknownHostException -> ErrorDetails(
                errorType = ErrorType.CONNECTION_FAILURE,
                errorMsg = this.message
        )
        is SocketException -> ErrorDetails(
                errorType = ErrorType.CONNECTION_FAILURE,
                errorMsg = this.message
        )
        is SSLException -> ErrorDetails(
                errorType = ErrorType.CONNECTION_FAILURE,
                errorMsg = this.message
        )
        is InterruptedIOException -> ErrorDetails(
                errorType = ErrorType.CONNECTION_TIMEOUT,
                errorMsg = this.message
        )
        is SocketTimeoutException -> ErrorDetails(
                errorType = ErrorType.CONNECTION_TIMEOUT,
                errorMsg = this.message
        )
        // The V2 services' call adapter fails with a NetworkException that already holds the
        // status and the server's error; it reads as the HttpException above would.
        is NetworkException -> ErrorDetails(
                errorType = errorMap[error.type] ?: statusErrorType(httpCode),
                errorMsg = this.message,
                errorBody = ErrorBody(errorMap[error.type], error.userMessage,
                        error.params.mapValues { it.value.toString() }, error.errorBodyJson),
                statusCode = httpCode
        )
        else -> ErrorDetails(
                errorType = ErrorType.UNKNOWN_ERROR,
                errorMsg = this.message
        )
    }
}

/**
 * Fallback when the body names no type: 500 to 502 share one type, 503 stays separate so
 * getUiErrorType can show service unavailable, and any other code, such as 418, becomes
 * HTTP_ERROR.
 */
private fun statusErrorType(statusCode: Int): ErrorType = when (statusCode) {
    400 -> ErrorType.HTTP_BAD_REQUEST
    401 -> ErrorType.HTTP_UNAUTHORIZED
    403 -> ErrorType.HTTP_ACCESS_FORBIDDEN
    404 -> ErrorType.HTTP_NOT_FOUND
    410 -> ErrorType.HTTP_GONE
    429 -> ErrorType.HTTP_TOO_MANY_REQUESTS
    500,501,502 -> ErrorType.HTTP_INTERNAL_SERVER_ERROR
    503 -> ErrorType.HTTP_SERVER_UNAVAILABLE
    else -> ErrorType.HTTP_ERROR
}
