/*
 * The outcome of one API call handed to a PMApiResponseHandler: the HTTP status, the raw body, the
 * parsed data on success, and the error on failure (data is then null). Calls of the former HTTP
 * stack (PMApiExecutor) also carry the response headers and their request.
 */
package com.dravador.http.api;

import com.dravador.http.PMHttpResponse;

import org.apache.http.Header;

public class PMApiResponse<T> extends PMHttpResponse {
    public final T data;
    public final PMApiError apiError;

    public PMApiResponse(int statusCode, String responseString, T data, PMApiError apiError) {
        this(statusCode, null, null, responseString, data, null, apiError);
    }

    public PMApiResponse(int statusCode, Header[] httpHeaders, Throwable error, String responseString, T data,
                         PMApiRequest<T> request, PMApiError apiError) {
        super(statusCode, httpHeaders, error, responseString, request);
        this.data = data;
        this.apiError = apiError;
    }

    public boolean hasError() {
        return apiError != null;
    }
}
