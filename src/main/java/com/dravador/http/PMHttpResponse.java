/*
 * The outcome of one plain HTTP request: the status (0 when the request did not complete), the
 * response headers, the body as text, the exception when the request failed, and the request.
 */
package com.dravador.http;

import org.apache.http.Header;

public class PMHttpResponse {
    public final int statusCode;
    public final Header[] httpHeaders;
    public final Throwable error;
    public final String responseString;
    public final PMHttpRequest httpRequest;

    public PMHttpResponse(int statusCode, Header[] httpHeaders, Throwable error, String responseString, PMHttpRequest httpRequest) {
        this.statusCode = statusCode;
        this.httpHeaders = httpHeaders;
        this.error = error;
        this.responseString = responseString;
        this.httpRequest = httpRequest;
    }
}
