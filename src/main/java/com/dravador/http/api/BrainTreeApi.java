/*
 * Sends the given key-value pairs as form data in a POST to a URL, and passes the reply to a
 * Braintree response handler.
 */
package com.dravador.http.api;

import com.dravador.http.BrainTreeHttpResponseHandler;
import com.dravador.http.PMHttpRequest;

import java.util.Map;

public class BrainTreeApi {

    public static void PostBrainTreeValidation(Map<String, String> payLoad, String url, BrainTreeHttpResponseHandler response) {
        PMHttpRequest request = new PMHttpRequest(PMHttpRequest.REQUEST_TYPE.HTTP_POST, url);
        request.formData.putAll(payLoad);
        request.execute(response);
    }
}
