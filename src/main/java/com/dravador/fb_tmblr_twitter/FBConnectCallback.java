/*
 * Callback that reports success with an id and two tokens, a cancellation, or a PMApiError.
 */
package com.dravador.fb_tmblr_twitter;

import com.dravador.http.api.PMApiError;

public interface FBConnectCallback {
    void success(int id, String authToken, String secretToken);
    void cancel();
    void error(PMApiError pmError);
}
