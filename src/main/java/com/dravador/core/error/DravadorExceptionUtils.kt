/*
 * Turns a caught exception into a DravadorException, and then into error data that the UI can
 * show. toDravadorException works out the error details once, through getErrorDetails, and stores
 * them with the exception. toUiErrorData and toBaseErrorData then read those stored
 * exceptionDetails to choose a UiErrorType or an AuthErrorType. The DravadorExceptionUtils object
 * only forwards to these extension functions, so Java can call them as static methods.
 */
package com.dravador.core.error

import com.dravador.core.string.Format

fun Exception.toDravadorException(): DravadorException {
    val errorDetails = getErrorDetails()
    return DravadorException(exception = this, exceptionDetails = errorDetails)
}

fun DravadorException.toUiErrorData(
    alertType: AlertType = AlertType.AUTO_HIDE,
    titleFormat: Format? = null,
    actionFormat: Format? = null,
    networkAlternateErrorFormat: Format? = null,
    alternateErrorFormat: Format? = null
): UiErrorData {
    // getUiErrorType picks the final display type from the stored details, with alertType as
    // input. The formats pass through unchanged and are only used later, when getErrorStringFormat
    // builds the message.
    return UiErrorData(
        dravadorException = this,
        uiErrorType = exceptionDetails.getUiErrorType(alertType),
        titleFormat = titleFormat,
        actionFormat = actionFormat,
        networkAlternateErrorFormat = networkAlternateErrorFormat,
        alternateErrorFormat = alternateErrorFormat
    )
}

fun DravadorException.toBaseErrorData(
    alertType: AlertType = AlertType.AUTO_HIDE,
    actionFormat: Format? = null,
    networkAlternateErrorFormat: Format? = null,
    alternateErrorFormat: Format? = null,
    identityFlowType: String = "credit_card_fraud"
):BaseErrorData {
    val authErrorType = exceptionDetails.getAuthErrorType()

    // A known auth error wins: the result is AuthErrorData, and alertType and every format are
    // dropped. Only AuthErrorType.UNKNOWN reaches the UiErrorData branch.
    return if (authErrorType != AuthErrorType.UNKNOWN) {
        AuthErrorData(
            dravadorException = this,
            authErrorType = authErrorType,
            identityFlowType = identityFlowType
        )
    } else {
        // titleFormat is always null on this path, because this function has no title parameter,
        // unlike toUiErrorData.
        UiErrorData(
            dravadorException = this,
            uiErrorType = exceptionDetails.getUiErrorType(alertType),
            titleFormat = null,
            actionFormat = actionFormat,
            networkAlternateErrorFormat = networkAlternateErrorFormat,
            alternateErrorFormat =  alternateErrorFormat
        )
    }
}

/**
 * The same conversions under the DravadorExceptionUtils name, as callers (Kotlin and Java) write
 * them: DravadorExceptionUtils.toUiErrorData(exception).
 */
object DravadorExceptionUtils {
    @JvmStatic
    fun toDravadorException(exception: Exception): DravadorException = exception.toDravadorException()

    @JvmStatic
    @JvmOverloads
    fun toUiErrorData(
        dravadorException: DravadorException,
        alertType: AlertType = AlertType.AUTO_HIDE,
        titleFormat: Format? = null,
        actionFormat: Format? = null,
        networkAlternateErrorFormat: Format? = null,
        alternateErrorFormat: Format? = null
    ): UiErrorData = dravadorException.toUiErrorData(
        alertType, titleFormat, actionFormat, networkAlternateErrorFormat, alternateErrorFormat
    )

    @JvmStatic
    @JvmOverloads
    fun toBaseErrorData(
        dravadorException: DravadorException,
        alertType: AlertType = AlertType.AUTO_HIDE,
        actionFormat: Format? = null,
        networkAlternateErrorFormat: Format? = null,
        alternateErrorFormat: Format? = null,
        identityFlowType: String = "credit_card_fraud"
    ): BaseErrorData = dravadorException.toBaseErrorData(
        alertType, actionFormat, networkAlternateErrorFormat, alternateErrorFormat, identityFlowType
    )
}
