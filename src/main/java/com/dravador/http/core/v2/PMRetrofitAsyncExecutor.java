/*
 * Runs Retrofit calls in the background (OkHttp's dispatcher) and hands their outcome to the
 * callback on the main thread, where screens read it.
 */
package com.dravador.http.core.v2;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PMRetrofitAsyncExecutor {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public <T> void execute(final Call<T> call, final Callback<T> callback) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(final Call<T> c, final Response<T> response) {
                mainHandler.post(() -> callback.onResponse(c, response));
            }

            @Override
            public void onFailure(final Call<T> c, final Throwable t) {
                mainHandler.post(() -> callback.onFailure(c, t));
            }
        });
    }
}
