/*
 * One request of the former HTTP stack: its method, its URL and the form fields it posts.
 * execute runs it in the background (PMHttpExecutor, on Apache HttpClient) and hands the response
 * to the handler on the main thread.
 */
package com.dravador.http;

import com.dravador.http.httpCore.PMHttpExecutor;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.message.BasicNameValuePair;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PMHttpRequest {

    public enum REQUEST_TYPE {
        HTTP_POST
    }

    public final REQUEST_TYPE requestType;
    public final String url;
    /** Sent url-encoded as the body of a POST. */
    public final Map<String, String> formData = new LinkedHashMap<>();
    /** The handler of the last execute; the executor hands it the response. */
    public PMBaseHttpResponseHandler responseHandler;

    public PMHttpRequest(REQUEST_TYPE requestType, String url) {
        this.requestType = requestType;
        this.url = url;
    }

    public void execute(PMHttpResponseHandler handler) {
        responseHandler = handler;
        new PMHttpExecutor(this).execute();
    }

    /** The Apache request this request stands for. */
    public HttpUriRequest toHttpRequest() {
        switch (requestType) {
            case HTTP_POST:
            default:
                HttpPost post = new HttpPost(url);
                List<NameValuePair> fields = new ArrayList<>();
                for (Map.Entry<String, String> field : formData.entrySet()) {
                    fields.add(new BasicNameValuePair(field.getKey(), field.getValue()));
                }
                post.setEntity(new UrlEncodedFormEntity(fields, StandardCharsets.UTF_8));
                return post;
        }
    }
}
