/*
 * Marks a handler for Braintree validation replies, redeclaring the inherited callback unchanged.
 */
package com.dravador.http;

public interface BrainTreeHttpResponseHandler extends PMHttpResponseHandler {

    @Override
    public void handleResponse(PMHttpResponse response);

}
