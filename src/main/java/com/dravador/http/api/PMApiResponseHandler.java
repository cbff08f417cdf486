/*
 * Receives the outcome of an API call on the main thread.
 */
package com.dravador.http.api;

public interface PMApiResponseHandler<T> {
    void handleResponse(PMApiResponse<T> response);
}
