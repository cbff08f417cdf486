/*
 * Wraps an API response handler so that certain server errors send the user to web pages before
 * normal handling. Bot and share-limit errors open a captcha page. Multifactor and verification
 * errors open an OTP verification page for the session user and then call handlePMAuthInitiated.
 * Every other response, failed or successful, goes to handlePMAuthResponse. The calling fragment
 * supplies the activity, the web base URL and the visibility check, and it receives the
 * verification result.
 */
package com.dravador.http.api;

import android.os.Bundle;
import android.text.TextUtils;

import com.dravador.application.PMApplicationSession;
import com.dravador.data_model.models.PMError;
import com.dravador.data_model.models.PMErrorType;
import com.dravador.ui.PMActivity;
import com.dravador.ui.fragments.MappPageFragment;
import com.dravador.ui.fragments.PMFragment;

import java.util.Map;

public abstract class PMAuth<T> implements PMApiResponseHandler<T> {

    /**
     * Set only by the constructor. When an error response arrives it is read for the activity,
     * environment and visibility, so it must be non-null by then.
     */
    PMFragment callingFragment;

    public PMAuth(PMFragment fragment){
        callingFragment = fragment;
    }


    @Override
    public void handleResponse(PMApiResponse<T> apiResponse) {
        if (apiResponse.hasError()) {
            PMActivity activity = callingFragment.getParentActivity();
            String webUrl = callingFragment.getFragmentComponent().getEnvironment().getBaseUrls().getWeb();
            // Suspected bots and share limits are sent to the captcha page
            if (apiResponse.apiError.pmErrorType == PMErrorType.SUPECTED_BOT_ERROR
                    || apiResponse.apiError.pmErrorType == PMErrorType.SHARE_POST_REQUEST_LIMIT_EXCEEDED_ERROR) {
                // If the activity is not in the foreground or the fragment is hidden, the error is
                // dropped: no page opens and handlePMAuthResponse is not called.
                if (activity.isActivityInForeground() && callingFragment.isFragmentVisible()) {
                    StringBuilder URLBuilder = new StringBuilder();
                    URLBuilder.append(webUrl);
                    URLBuilder.append("/mapp/app_captcha");
                    PMError error = apiResponse.apiError.pmError;
                    Map<String, Object> params = null;
                    if (error != null && error.error != null) {
                        params = apiResponse.apiError.pmError.error.params;
                    }
                    // Only the context param is forwarded. With params {context: x} the URL
                    // becomes base + /mapp/app_captcha?context=x; otherwise no query string is
                    // added.
                    if (params != null && params.containsKey("context")) {
                            String context = (String) params.get("context");
                            URLBuilder.append("?context=").append(context);
                    }
                    Bundle args = new Bundle();
                    args.putString("URL", URLBuilder.toString());
                    activity.launchFragment(args, MappPageFragment.class, null);
                }
            } else if (apiResponse.apiError.pmErrorType == PMErrorType.INVALID_MULTIFACTOR_TOKEN
                    || apiResponse.apiError.pmErrorType == PMErrorType.MISSING_MULTIFACTOR_TOKEN
                    || apiResponse.apiError.pmErrorType == PMErrorType.EXPIRED_MULTIFACTOR_TOKEN
                    || apiResponse.apiError.pmErrorType == PMErrorType.ADDITIONAL_VERIFICATION_REQUIRED) {
                if (activity.isActivityInForeground() && callingFragment.isFragmentVisible()) {
                    StringBuilder URLBuilder = new StringBuilder();
                    URLBuilder.append(webUrl);
                    URLBuilder.append("/mapp/users/").append(PMApplicationSession.GetPMSession().getUserId()).append("/otp/verify");
                    PMError error = apiResponse.apiError.pmError;
                    Map<String, Object> params = null;
                    if (error != null && error.error != null) {
                        params = apiResponse.apiError.pmError.error.params;
                    }
                    // A non-empty otp_call wins over call: {otp_call: a, call: b} yields
                    // ?otp_call=a, and {call: b} yields ?call=b. error_type and
                    // is_referrer_app=true are appended only inside this branch.
                    if (params != null && (params.containsKey("otp_call") || params.containsKey("call"))) {
                            String otp_call = (String) params.get("otp_call");
                            String call_flag = (String) params.get("call");
                            if (!TextUtils.isEmpty(otp_call)) {
                                URLBuilder.append("?otp_call=").append(otp_call);
                            } else {
                                URLBuilder.append("?call=").append(call_flag);
                            }
                            URLBuilder.append("&error_type=").append(error.error.error_type);
                            URLBuilder.append("&is_referrer_app=true");
                    }
                    Bundle args = new Bundle();
                    args.putString("URL", URLBuilder.toString());
                    // Unlike the captcha path, this page is launched for a result delivered back
                    // to callingFragment. The subclass hears of it through handlePMAuthInitiated
                    // rather than handlePMAuthResponse.
                    activity.launchFragmentForResult(args, MappPageFragment.class, null, callingFragment, 140);
                    handlePMAuthInitiated();
                }
            }
            else {
                handlePMAuthResponse(apiResponse);
            }
        }
        else{
            // Responses without an error skip all error-type checks.
            handlePMAuthResponse(apiResponse);
        }
    }

    public abstract void handlePMAuthInitiated();
    public abstract void handlePMAuthResponse(PMApiResponse<T> apiResponse);
}
