/*
 * Declares the single callback that receives a finished PMHttpResponse.
 */
package com.dravador.http;

public interface PMHttpResponseHandler extends PMBaseHttpResponseHandler{

    public void handleResponse(PMHttpResponse response);

}
