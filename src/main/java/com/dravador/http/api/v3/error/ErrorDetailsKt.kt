/*
 * Classifies exceptions into ErrorDetails and derives UI hints from them. For HTTP failures the
 * body is parsed through ErrorBodyDeserializer, and the type comes from the body or else the
 * status code. Network exceptions map to connection failure or timeout, and anything else maps to
 * an unknown error.
 */
@file:JvmName("ErrorDetailsKt")

package com.dravador.http.api.v3.error

import com.google.gson.GsonBuilder
import com.google.gson.JsonParseException

import java.io.InterruptedIOException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import javax.net.ssl.SSLException

import retrofit2.HttpException

/**
 * Built on first use and then reused across calls.
 */
private val errorGson by lazy {
    GsonBuilder()
        .registerTypeAdapter(ErrorBody::class.java, ErrorBodyDeserializer)
        .create()
}

fun Exception.getErrorDetails() = when (this) {
    is HttpException -> {
        val statusCode = this.code()
        val httpMessage = this.message()
        val responseBody = this.response()?.errorBody()?.charStream()
        val errorBody = try {
            errorGson.fromJson(responseBody, ErrorBody::class.java)
        } catch (ex: JsonParseException) {
            null
        }

        // Fall back to the HTTP status when the body carries no known error type
        val errorType = errorBody?.errorInfo?.errorType ?: when (statusCode) {
            // For example, a body with no error type and status 502 gives
            // HTTP_INTERNAL_SERVER_ERROR, while 429 lands in HTTP_ERROR.
            400 -> ErrorType.HTTP_BAD_REQUEST
            401 -> ErrorType.HTTP_UNAUTHORIZED
            403 -> ErrorType.HTTP_ACCESS_FORBIDDEN
            404 -> ErrorType.HTTP_NOT_FOUND
            410 -> ErrorType.HTTP_GONE
            500, 501, 502 -> ErrorType.HTTP_INTERNAL_SERVER_ERROR
            503 -> ErrorType.HTTP_SERVER_UNAVAILABLE
            else -> ErrorType.HTTP_ERROR
        }

        // Prefers the HTTP reason phrase and uses the exception's own message only when that
        // phrase is null or blank.
        val message = if (httpMessage.isNullOrBlank()) {
            this.message
        } else {
            httpMessage
        }

        ErrorDetails(
            errorType = errorType,
            exceptionMessage = message,
            errorBody = errorBody,
            statusCode = statusCode,
        )
    }

    is UnknownHostException -> {
        ErrorDetails(errorType = ErrorType.CONNECTION_FAILURE, exceptionMessage = this.message)
    }

    is SocketException -> {
        ErrorDetails(errorType = ErrorType.CONNECTION_FAILURE, exceptionMessage = this.message)
    }

    is SSLException -> {
        ErrorDetails(errorType = ErrorType.CONNECTION_FAILURE, exceptionMessage = this.message)
    }

    is InterruptedIOException -> {
        ErrorDetails(errorType = ErrorType.CONNECTION_TIMEOUT, exceptionMessage = this.message)
    }

    is SocketTimeoutException -> {
        ErrorDetails(errorType = ErrorType.CONNECTION_TIMEOUT, exceptionMessage = this.message)
    }

    else -> {
        ErrorDetails(errorType = ErrorType.UNKNOWN_ERROR, exceptionMessage = this.message)
    }
}

fun ErrorDetails.getUiErrorType(
    isHighSeverity: Boolean
): UiErrorType = when {
    // HTTP_SERVER_UNAVAILABLE gives SERVICE_UNAVAILABLE even when isHighSeverity is true;
    // otherwise severity picks ALERT or AUTO_HIDE.
    errorType == ErrorType.HTTP_SERVER_UNAVAILABLE -> UiErrorType.SERVICE_UNAVAILABLE
    isHighSeverity -> UiErrorType.ALERT
    else -> UiErrorType.AUTO_HIDE
}

/**
 * True only for the two connection types, never for HTTP or unknown errors.
 */
val ErrorDetails.isNetworkDomainError: Boolean
    get() = when (errorType) {
        ErrorType.CONNECTION_FAILURE,
        ErrorType.CONNECTION_TIMEOUT,
        -> true

        else -> false
    }
