/*
 * Runs a PMHttpRequest on a background thread with Apache HttpClient, turns the status, headers
 * and body (or the failure) into a response, and hands it to the request's handler on the main
 * thread. Subclasses shape the response (PMApiExecutor parses the body) and pick the handler.
 */
package com.dravador.http.httpCore;

import android.os.Handler;
import android.os.Looper;

import com.dravador.http.PMBaseHttpResponseHandler;
import com.dravador.http.PMHttpRequest;
import com.dravador.http.PMHttpResponse;
import com.dravador.http.PMHttpResponseHandler;

import org.apache.http.Header;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Every executor hands its work to one cached thread pool shared by the class, which starts
 * threads as requests arrive and reuses idle ones.
 */
public class PMHttpExecutor {
    private static final ExecutorService BACKGROUND = Executors.newCachedThreadPool();

    protected final PMHttpRequest pmHttpRequest;

    public PMHttpExecutor(PMHttpRequest request) {
        pmHttpRequest = request;
    }

    public void execute() {
        // The Handler is bound to the main looper, not to the caller's thread, so the handler
        // below runs on the main thread wherever execute was called.
        Handler main = new Handler(Looper.getMainLooper());
        BACKGROUND.execute(() -> {
            PMHttpResponse response = perform();
            // The whole response, body included, is built on the background thread before anything
            // reaches the main thread.
            main.post(() -> callResponseHandler(response));
        });
    }

    private PMHttpResponse perform() {
        // A new default client serves each request; both the client and the response close when
        // the block ends, so the body has to be read into a string inside it.
        try (CloseableHttpClient client = HttpClients.createDefault();
             CloseableHttpResponse response = client.execute(pmHttpRequest.toHttpRequest())) {
            // A response without an entity gives a null body; UTF-8 is used only when the entity
            // names no charset.
            String body = response.getEntity() == null ? null : EntityUtils.toString(response.getEntity(), StandardCharsets.UTF_8);
            return prepareResponse(response.getStatusLine().getStatusCode(), response.getAllHeaders(), body, null);
        } catch (IOException | RuntimeException e) {
            // Any I/O or runtime failure becomes status 0, no headers, a null body and the
            // exception as the error.
            return prepareResponse(0, new Header[0], null, e);
        }
    }

    /**
     * Subclasses override this to shape the response; the base only wraps the values together with
     * the request.
     */
    protected PMHttpResponse prepareResponse(int statusCode, Header[] httpHeaders, String responseString, Throwable error) {
        return new PMHttpResponse(statusCode, httpHeaders, error, responseString, pmHttpRequest);
    }

    protected void callResponseHandler(PMHttpResponse response) {
        PMBaseHttpResponseHandler handler = response.httpRequest.responseHandler;
        // A null handler or a handler of any other type is not called by this method.
        if (handler instanceof PMHttpResponseHandler) {
            ((PMHttpResponseHandler) handler).handleResponse(response);
        }
    }
}
