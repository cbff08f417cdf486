/*
 * Runs a Retrofit call for the legacy API facades and turns its outcome into a PMApiResponse: the
 * body on a 2xx answer; otherwise a PMApiError built from the server's error JSON (PMError) and
 * the status, or from the exception when the call failed (JSON_PARSING_ERROR when the body did not
 * parse). A null handler means nobody waits for the answer. A raw ResponseBody answer is read
 * once into responseString and handed on as a fresh body with the same text.
 */
package com.dravador.http.core.v2;

import com.dravador.data_model.models.PMError;
import com.dravador.data_model.models.PMErrorType;
import com.dravador.http.api.PMApiError;
import com.dravador.http.api.PMApiResponse;
import com.dravador.http.api.PMApiResponseHandler;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PMRetrofitClient {

    private final PMRetrofitAsyncExecutor executor;
    private final Gson gson = new Gson();

    public PMRetrofitClient(PMRetrofitAsyncExecutor executor) {
        this.executor = executor;
    }

    public <T> void execute(Call<T> call, final PMApiResponseHandler<T> handler) {
        executor.execute(call, new Callback<T>() {
            @Override
            public void onResponse(Call<T> c, Response<T> response) {
                deliver(handler, toApiResponse(response));
            }

            @Override
            public void onFailure(Call<T> c, Throwable t) {
                PMErrorType type = t instanceof JsonParseException || t.getCause() instanceof JsonParseException
                        ? PMErrorType.JSON_PARSING_ERROR : PMErrorType.UNKNOWN_ERROR;
                deliver(handler, new PMApiResponse<T>(0, null, null, new PMApiError(null, t, 0, type)));
            }
        });
    }

    <T> PMApiResponse<T> toApiResponse(Response<T> response) {
        if (response.isSuccessful()) {
            T data = response.body();
            if (data instanceof ResponseBody) {
                ResponseBody raw = (ResponseBody) data;
                try {
                    String text = raw.string();
                    @SuppressWarnings("unchecked")
                    T copy = (T) ResponseBody.create(raw.contentType(), text);
                    return new PMApiResponse<>(response.code(), text, copy, null);
                } catch (IOException e) {
                    return new PMApiResponse<>(response.code(), null, null,
                            new PMApiError(null, e, response.code(), PMErrorType.UNKNOWN_ERROR));
                }
            }
            return new PMApiResponse<>(response.code(), null, data, null);
        }
        String body = null;
        PMError pmError = null;
        Throwable error = null;
        ResponseBody errorBody = response.errorBody();
        try {
            body = errorBody != null ? errorBody.string() : null;
            if (body != null && !body.isEmpty()) {
                pmError = gson.fromJson(body, PMError.class);
            }
        } catch (IOException | RuntimeException e) {
            error = e;
        }
        return new PMApiResponse<>(response.code(), body, null,
                new PMApiError(pmError, error, response.code(), PMErrorType.UNKNOWN_ERROR));
    }

    private static <T> void deliver(PMApiResponseHandler<T> handler, PMApiResponse<T> response) {
        if (handler != null) {
            handler.handleResponse(response);
        }
    }
}
