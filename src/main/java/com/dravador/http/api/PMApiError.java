/*
 * The error of a failed API call: the server's error body (PMError, with its error_type, user
 * message and params) when there is one, the exception when the call did not complete, the HTTP
 * status, and the PMErrorType the screens branch on. The type comes from the body's error_type,
 * else from the HTTP status, else the type the caller gives.
 */
package com.dravador.http.api;

import com.dravador.data_model.models.PMError;
import com.dravador.data_model.models.PMErrorType;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class PMApiError {

    /** Server error_type names and the PMErrorType constant each stands for. */
    private static final Map<String, String> SERVER_TYPES = new HashMap<>();

    static {
        SERVER_TYPES.put("SuspectedBotError", "SUPECTED_BOT_ERROR");
        SERVER_TYPES.put("SuspectedBotErrorV2", "SUPECTED_BOT_ERROR");
        SERVER_TYPES.put("SharePostRequestLimitExceededError", "SHARE_POST_REQUEST_LIMIT_EXCEEDED_ERROR");
        SERVER_TYPES.put("InvalidMultiFactorToken", "INVALID_MULTIFACTOR_TOKEN");
        SERVER_TYPES.put("MissingMultiFactorToken", "MISSING_MULTIFACTOR_TOKEN");
        SERVER_TYPES.put("ExpiredMultiFactorToken", "EXPIRED_MULTIFACTOR_TOKEN");
        SERVER_TYPES.put("AdditionalVerificationRequired", "ADDITIONAL_VERIFICATION_REQUIRED");
        SERVER_TYPES.put("BundleV3OfferExistsError", "BUNDLE_V3_OFFER_EXISTS_ERROR");
        SERVER_TYPES.put("BundleV3ShareExistsError", "BUNDLE_V3_SHARE_EXISTS_ERROR");
        SERVER_TYPES.put("OrderAddressError", "ORDER_ADDRESS_ERROR");
        SERVER_TYPES.put("ModerationQueueEmptyError", "MODERATION_QUEUE_EMPTY_ERROR");
        SERVER_TYPES.put("ModerationLimitReachedError", "MODERATION_LIMIT_REACHED_ERROR");
        SERVER_TYPES.put("UsedPhoneVerificationCode", "USED_PHONE_VERIFICATION_CODE");
        SERVER_TYPES.put("InvalidPhoneVerificationCode", "INVALID_PHONE_VERIFICATION_CODE");
        SERVER_TYPES.put("ExpiredPhoneVerificationCode", "EXPIRED_PHONE_VERIFICATION_CODE");
        SERVER_TYPES.put("InvalidPhoneNumber", "INVALID_PHONE_NUMBER");
        SERVER_TYPES.put("EmailTakenError", "EMAIL_TAKEN");
        SERVER_TYPES.put("DisabledAuthSessionError", "DISABLED_AUTH_SESSION_ERROR");
        SERVER_TYPES.put("AlreadyExistsError", "ALREADY_EXISTS_ERROR");
        SERVER_TYPES.put("NotFoundError", "HTTP_NOT_FOUND");
    }

    public PMError pmError;
    public Throwable exception;
    public int httpCode;
    public PMErrorType pmErrorType;

    public PMApiError(PMError pmError, Throwable exception, int httpCode, PMErrorType errorType) {
        this.pmError = pmError;
        this.exception = exception;
        this.httpCode = httpCode;
        PMErrorType type = serverType(pmError);
        if (type == null) {
            type = statusType(httpCode);
        }
        this.pmErrorType = type != null ? type : errorType;
    }

    private static PMErrorType serverType(PMError pmError) {
        if (pmError == null || pmError.error == null || pmError.error.error_type == null) {
            return null;
        }
        String name = SERVER_TYPES.get(pmError.error.error_type);
        if (name == null) {
            return null;
        }
        try {
            return PMErrorType.valueOf(name);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private static PMErrorType statusType(int httpCode) {
        switch (httpCode) {
            case 404:
                return PMErrorType.HTTP_NOT_FOUND;
            case 410:
                return PMErrorType.HTTP_GONE;
            case 503:
                return PMErrorType.HTTP_SERVER_UNAVAILABLE;
            default:
                return null;
        }
    }

    /** The server's message for the user, or null when the body had none. */
    public String getUserMessage() {
        return pmError != null && pmError.error != null ? pmError.error.user_message : null;
    }

    public boolean isServiceUnavailableError() {
        return pmErrorType == PMErrorType.HTTP_SERVER_UNAVAILABLE;
    }

    /** An error from the server's error JSON (as a web page hands it back). */
    public static PMApiError deserialize(String errorJson) {
        PMError pmError = null;
        Throwable exception = null;
        try {
            pmError = new Gson().fromJson(errorJson, PMError.class);
        } catch (RuntimeException e) {
            exception = e;
        }
        return new PMApiError(pmError, exception, 0, PMErrorType.UNKNOWN_ERROR);
    }
}
