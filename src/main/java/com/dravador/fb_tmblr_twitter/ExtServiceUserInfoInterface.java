/*
 * Callback that receives either a Bundle of user data or a PMApiError.
 */
package com.dravador.fb_tmblr_twitter;

import android.os.Bundle;

import com.dravador.http.api.PMApiError;

public interface ExtServiceUserInfoInterface {
    void success(Bundle userData);
    void error(PMApiError error);
}
