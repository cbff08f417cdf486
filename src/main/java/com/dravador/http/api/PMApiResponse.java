/*
 * The outcome of one API call handed to a PMApiResponseHandler: the HTTP status, the raw body, the
 * parsed data on success, and the error on failure (data is then null).
 */
package com.dravador.http.api;

public class PMApiResponse<T> {
    public final int statusCode;
    public final String responseString;
    public final T data;
    public final PMApiError apiError;

    public PMApiResponse(int statusCode, String responseString, T data, PMApiError apiError) {
        this.statusCode = statusCode;
        this.responseString = responseString;
        this.data = data;
        this.apiError = apiError;
    }

    public boolean hasError() {
        return apiError != null;
    }
}
