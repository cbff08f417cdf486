/*
 * The common type of the handlers a request hands its outcome to: PMHttpResponseHandler for a
 * plain request, PMApiResponseHandler for an API request whose body is parsed.
 */
package com.dravador.http;

public interface PMBaseHttpResponseHandler {
}
