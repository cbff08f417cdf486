/*
 * Receives the outcome of an API call on the main thread.
 */
package com.dravador.http.api;

import com.dravador.http.PMBaseHttpResponseHandler;

public interface PMApiResponseHandler<T> extends PMBaseHttpResponseHandler {
    void handleResponse(PMApiResponse<T> response);
}
