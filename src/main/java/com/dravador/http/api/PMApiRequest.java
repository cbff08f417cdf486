/*
 * A request of the former HTTP stack whose body is parsed into dataClass (PMApiExecutor) and
 * handed to a PMApiResponseHandler as a PMApiResponse.
 */
package com.dravador.http.api;

import com.dravador.http.PMHttpRequest;
import com.dravador.http.httpCore.PMApiExecutor;

public class PMApiRequest<T> extends PMHttpRequest {
    public final Class<T> dataClass;

    public PMApiRequest(REQUEST_TYPE requestType, String url, Class<T> dataClass) {
        super(requestType, url);
        this.dataClass = dataClass;
    }

    public void execute(PMApiResponseHandler<T> handler) {
        responseHandler = handler;
        new PMApiExecutor<>(this).execute();
    }
}
