/*
 * Links an external account through an OAuth 2.0 login screen and a backend link call. A linkTo
 * method stores the caller's callback and the chosen service, then opens OAuthLoginFragment. The
 * constructor subscribes the helper to the OK and cancel notification actions. On OK,
 * handleNotification sends the returned code to the PMApiV2 link call for the stored service.
 * responseHandler then saves the returned info into the session and calls the callback, so a link
 * call must run before the notifications arrive.
 */
package com.dravador.fb_tmblr_twitter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.dravador.application.PMApplicationSession;
import com.dravador.data_model.models.ExternalServiceInfo;
import com.dravador.http.api.PMApiResponse;
import com.dravador.http.api.PMApiResponseHandler;
import com.dravador.http.api.v2.PMApiV2;
import com.dravador.notifications.PMNotificationListener;
import com.dravador.notifications.PMNotificationManager;
import com.dravador.ui.PMActivity;
import com.dravador.ui.PMContainerActivity;
import com.dravador.ui.fragments.OAuthLoginFragment;
import com.dravador.utils.InvalidShareCallerException;

public class OAuth2Helper implements PMNotificationListener {
    public enum EXTERNAL_SERVICE_TYPE {
        INSTAGRAM,
        YOUTUBE,
        PINTEREST
    }
    /**
     * Set by the most recent link call and read by both the API response path and the cancel path.
     */
    private ExtServiceConnectInterface callback;
    /**
     * Picks both the PMApiV2 link call and the session update; stays null until a link call runs.
     */
    private EXTERNAL_SERVICE_TYPE service;
    private PMApiResponseHandler<ExternalServiceInfo> responseHandler = new PMApiResponseHandler<ExternalServiceInfo>() {
        @Override
        public void handleResponse(PMApiResponse<ExternalServiceInfo> response) {
            if (!response.hasError()) {
                ExternalServiceInfo es = response.data;
                // Reads service when the response arrives, so a link call made in between sends
                // this data to the newer service's session update.
                switch(service) {
                    case YOUTUBE:
                        PMApplicationSession.GetPMSession().updateYoutubeData(es);
                        break;
                    case INSTAGRAM:
                        PMApplicationSession.GetPMSession().updateInstagramData(es);
                        break;
                    case PINTEREST:
                        PMApplicationSession.GetPMSession().updatePinterestData(es);
                        break;
                }
                // Success always reports code 0 and no result bundle.
                callback.success(0, null);
            }
            else {
                callback.error(response.apiError);
            }
        }
    };

    /**
     * Each new instance subscribes itself, so every instance gets both actions.
     */
    public  OAuth2Helper() {
        // Both the OK and cancel actions are registered here.
        PMNotificationManager.getNotificationManager().registerForEvent("com.dravador.intents.OAUTH2_RESPONSE_OK", this);
        PMNotificationManager.getNotificationManager().registerForEvent("com.dravador.intents.OAUTH_CANCEL", this);
    }

    /**
     * Synchronized, unlike linkToPinterest, and adds an analytics page name to the login
     * arguments.
     */
    public synchronized void linkToInsta(Object caller, ExtServiceConnectInterface cb) throws InvalidShareCallerException {
        try {
            callback = cb;
            Bundle args = new Bundle();
            args.putSerializable("EXT_SERVICE_ID", OAuthLoginFragment.EXT_SERVICE_ID.INSTAGRAM);
            args.putSerializable("OAUTH_MODE", OAuthLoginFragment.OAUTH_MODE.OAuth2_0);
            args.putString("ANALYTICS_PAGE_NAME", "oauth_2_login_screen");
            // Set before the login screen opens, so a later OK notification can find the service.
            service = EXTERNAL_SERVICE_TYPE.INSTAGRAM;
            // An Activity caller is cast to PMContainerActivity; a Fragment caller launches
            // through its hosting PMActivity.
            if (caller instanceof Activity)
                ((PMContainerActivity) caller).launchFragment(args, OAuthLoginFragment.class, null);
            else if (caller instanceof Fragment)
                ((PMActivity) ((Fragment) caller).getActivity()).launchFragment(args, OAuthLoginFragment.class, null);
            else
                throw new InvalidShareCallerException();
        }
        // failures while opening the login screen are swallowed
        catch (Exception e) { }

    }
    /**
     * Exceptions here reach the caller, and InvalidShareCallerException is thrown when the caller
     * is neither an Activity nor a Fragment.
     */
    void linkToPinterest(Object caller, ExtServiceConnectInterface cb) throws InvalidShareCallerException {
        callback = cb;
        Bundle args = new Bundle();
        args.putSerializable("EXT_SERVICE_ID", OAuthLoginFragment.EXT_SERVICE_ID.PINTEREST);
        args.putSerializable("OAUTH_MODE", OAuthLoginFragment.OAUTH_MODE.OAuth2_0);
        service = EXTERNAL_SERVICE_TYPE.PINTEREST;
        if (caller instanceof Activity)
            ((PMContainerActivity) caller).launchFragment(args, OAuthLoginFragment.class, null);
        else if (caller instanceof Fragment) {
            PMActivity a =  ((PMActivity)((Fragment) caller).getActivity());
            // With no host activity nothing opens, but callback and service stay set.
            if (a != null)
                a.launchFragment(args, OAuthLoginFragment.class, null);
        }
        else
            throw new InvalidShareCallerException();

    }

    @Override
    public void handleNotification(Intent intent) {
        // Both actions come from the subscriptions made in the constructor.
        if (intent.getAction().equals("com.dravador.intents.OAUTH2_RESPONSE_OK")) {
            Bundle b = intent.getBundleExtra("RESULT");
            // The redirect_url entry goes to the link call as the auth code; if the entry is
            // missing, the default passes through unchanged.
            String authCode = b.getString("redirect_url", "");
            // With no prior link call, an OK notification is ignored.
            if(null != service) {
                switch (service) {
                    case YOUTUBE:
                        PMApiV2.youtubeLink(authCode, responseHandler);
                        break;
                    case INSTAGRAM:
                        PMApiV2.instagramLink(authCode, responseHandler);
                        break;
                    case PINTEREST:
                        PMApiV2.pinterestLink(authCode, responseHandler);
                        break;
                }
            }
        } else if (intent.getAction().equals("com.dravador.intents.OAUTH_CANCEL")) {
            // A cancel goes straight to the stored callback, and no API call is made.
            callback.cancel();
        }
    }
}
