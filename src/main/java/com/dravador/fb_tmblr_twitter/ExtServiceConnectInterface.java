/*
 * Callback contract that OAuth2Helper uses to report cancel, error or success.
 */
package com.dravador.fb_tmblr_twitter;

import android.os.Bundle;

import com.dravador.http.api.PMApiError;

public interface ExtServiceConnectInterface {
    void cancel();
    void error(PMApiError pma);
    void success(int errorCode, Bundle result);
}
