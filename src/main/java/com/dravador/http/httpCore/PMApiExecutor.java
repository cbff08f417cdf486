/*
 * Turns a raw HTTP result into a typed PMApiResponse. On 200 or 204 with no transport error, Gson
 * parses the body into the request's data class. On other statuses it parses the body as a
 * PMError. Any transport error, parse error, server error body or non-success status yields a
 * PMApiError and is logged to Crashlytics. The response then goes to the handler stored on the
 * originating PMApiRequest, if one is set.
 */
package com.dravador.http.httpCore;

import com.crashlytics.android.Crashlytics;
import com.dravador.data_model.models.PMError;
import com.dravador.data_model.models.PMErrorType;
import com.dravador.http.JSON.PMJson;
import com.dravador.http.PMHttpResponse;
import com.dravador.http.api.PMApiError;
import com.dravador.http.api.PMApiRequest;
import com.dravador.http.api.PMApiResponse;
import com.dravador.http.api.PMApiResponseHandler;

import org.apache.http.Header;
import org.apache.http.HttpStatus;

public class PMApiExecutor<T> extends PMHttpExecutor{
    public PMApiExecutor(PMApiRequest<T> request) {
        super(request);
    }

    @Override
    protected PMHttpResponse prepareResponse(int statusCode, Header[] httpHeaders, String responseString, Throwable error) {
        T data = null;
        PMError pmError = null;
        // Becomes JSON_PARSING_ERROR only when data parsing fails; a failed PMError parse leaves
        // it as UNKNOWN_ERROR.
        PMErrorType errorType = PMErrorType.UNKNOWN_ERROR;
        // A 204 usually has an empty body, which Gson parses to null data.
        if (error == null && (statusCode == HttpStatus.SC_OK || statusCode == HttpStatus.SC_NO_CONTENT)) {
            try {
                data = (T) PMJson.getInstance().gson().fromJson(responseString, ((PMApiRequest)pmHttpRequest).dataClass);
            }catch (Throwable t){
                error = t;
                errorType = PMErrorType.JSON_PARSING_ERROR;
                t.printStackTrace();
            }
        }else if (error == null){
            // Non-success status: the body is expected to hold a server error description
            try {
                pmError = PMJson.getInstance().gson().fromJson(responseString, PMError.class);
            }catch (Throwable t){
                error = t;
                t.printStackTrace();
            }
        }
        PMApiError apiError = null;
        if (error != null || pmError != null || !(statusCode == HttpStatus.SC_OK || statusCode == HttpStatus.SC_NO_CONTENT)){
            apiError = new PMApiError(pmError, error, statusCode, errorType);
            if (error == null){
                // A failure known only from its status has no Throwable, so one is built to give
                // Crashlytics an exception to log.
                error = new Throwable("HttpCode: " + statusCode + "Error Type" +  errorType.name());
            }
            Crashlytics.logException(error);
        }

        // apiError is null only after a clean 200 or 204 parse; the Throwable reaches callers only
        // inside apiError.
        return new PMApiResponse<T>(statusCode, httpHeaders, null, responseString, data, (PMApiRequest)pmHttpRequest, apiError);
    }

    @Override
    protected void callResponseHandler(PMHttpResponse response) {
        PMApiResponse apiResponse = (PMApiResponse)response;
        PMApiResponseHandler responseHandler = (PMApiResponseHandler)((PMApiRequest)response.httpRequest).responseHandler;
        // With no handler set, the response is dropped without notice.
        if (responseHandler != null){
            responseHandler.handleResponse(apiResponse);
        }
    }
}
