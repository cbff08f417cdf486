/*
 * Stand-in for Agora RTM's result callback, which no registry serves. Receives the outcome of an asynchronous chat call.
 */
package io.agora.rtm;

public interface ResultCallback<T> {
    void onSuccess(T responseInfo);

    void onFailure(ErrorInfo errorInfo);
}
