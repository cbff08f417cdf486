/*
 * A settings screen for one linked social network, picked by the serializable "SOCIAL_NETWORK"
 * argument that onCreate reads into currentNetwork. setupViews sets the title and, for Twitter and
 * Tumblr, shows an auto-post switch seeded from the session flag. Other networks hide that row.
 * Toggling the switch posts the flag through PMApiV2, then either stores it in the session or
 * flips the switch back. The unlink row opens a confirmation dialog. Confirming sends a two-letter
 * service code to unlinkExternalService, and on success clears that network's session data and
 * passes RESULT_OK back. currentNetwork is shared by every listener and also sets the
 * "content_type" tracking property.
 */
package com.dravador.ui.fragments;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;

import com.dravador.app.R;
import com.dravador.application.PMApplicationSession;
import com.dravador.fb_tmblr_twitter.FbHelper;
import com.dravador.fb_tmblr_twitter.TwitterTumblrHelper;
import com.dravador.http.api.PMApiResponse;
import com.dravador.http.api.PMApiResponseHandler;
import com.dravador.http.api.v2.PMApiV2;
import com.dravador.notifications.PMNotificationManager;
import com.dravador.ui.customviews.PMTextView;
import com.dravador.utils.event_tracking.Event;
import com.dravador.utils.event_tracking.EventProperties;
import com.dravador.utils.event_tracking.EventTrackingManager;

public class SocialNetworkSettingsFragment extends PMFragment {

     /**
      * The TWITTER default is replaced in onCreate by the argument value, before setupViews or any
      * listener reads it.
      */
     SocialMediaNetwork currentNetwork = SocialMediaNetwork.TWITTER;
    private LinearLayout autoPostLayout;
    private LinearLayout unlinkNetworkLayout;
    public enum SocialMediaNetwork{
        TWITTER,
        TUMBLR,
        FACEBOOK,
        SNAPCHAT,
        INSTAGRAM,
        YOUTUBE

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subscribes this fragment to the external-link state change event through the app's
        // notification manager.
        PMNotificationManager.getNotificationManager().registerForEvent("com.dravador.intents.EXTERNAL_LINK_STATE_CHANGED", this);
        // Needs arguments to be set and to hold a SocialMediaNetwork under this key; otherwise the
        // cast or the later switches fail.
        currentNetwork = (SocialMediaNetwork) getArguments().getSerializable("SOCIAL_NETWORK");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment framework itself adds the returned view to
        // the container.
        View v = inflater.inflate(R.layout.social_network_setting_fragment, container,false);
        setupViews(v);
        return v;
    }

    private void setupViews(View v){
        autoPostLayout = (LinearLayout) v.findViewById(R.id.auto_post_layout);
        unlinkNetworkLayout = (LinearLayout) v.findViewById(R.id.unlink_account_layout);
        // The listener fields are assigned when the fragment is constructed, so they are non-null
        // by the time setupViews runs.
        unlinkNetworkLayout.setOnClickListener(socialNetworkUnlinkClickListener);

        PMTextView autoPostText = (PMTextView) autoPostLayout.findViewById(R.id.auto_post);
        Switch autoSwitch = (Switch) autoPostLayout.findViewById(R.id.auto_switch);

        // Only the TWITTER and TUMBLR cases attach autopostSwitchListener; for every other network
        // the auto-post row is hidden and the switch has no listener.
        switch (currentNetwork){
            case TWITTER:
                setTitle(R.string.twitter_settings_title);
                autoPostText.setText(R.string.autotweet);
                // The stored flag is applied before the listener is attached, so setting the
                // initial state does not send a server update.
                autoSwitch.setChecked(PMApplicationSession.GetPMSession().getTwitterAutoPostFlag());
                autoSwitch.setOnCheckedChangeListener(autopostSwitchListener);
                break;
            case TUMBLR:
                setTitle(R.string.tumblr_settings_title);
                autoPostText.setText(R.string.autopost);
                autoSwitch.setChecked(PMApplicationSession.GetPMSession().getTumblrAutoPostFlag());
                autoSwitch.setOnCheckedChangeListener(autopostSwitchListener);
                break;
            case FACEBOOK:
                setTitle(R.string.facebook_settings_title);
                autoPostLayout.setVisibility(View.GONE);
                break;
            case SNAPCHAT:
                setTitle(R.string.snapchat_settings_title);
                autoPostLayout.setVisibility(View.GONE);
                break;
            case INSTAGRAM:
                setTitle(R.string.instagram_settings_title);
                autoPostLayout.setVisibility(View.GONE);
                break;
            case YOUTUBE:
                setTitle(R.string.youtube_settings_title);
                autoPostLayout.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Reacts only to the two networks that attach it: it sends the new flag to the server, then
     * records a click named by network and state, e.g. turning Tumblr on gives "tm_autoshare_on".
     */
    private CompoundButton.OnCheckedChangeListener autopostSwitchListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            switch (currentNetwork){
                case TWITTER:
                    switchTweetTumblrAutoPost(TwitterTumblrHelper.EXTERNAL_SERVICE_TYPE.TWITTER, isChecked);
                    if(isChecked) {
                        trackClicks("tw_autoshare_on", "button");
                    }else{
                        trackClicks("tw_autoshare_off", "button");
                    }
                    break;
                case TUMBLR:
                    switchTweetTumblrAutoPost(TwitterTumblrHelper.EXTERNAL_SERVICE_TYPE.TUMBLR, isChecked);
                    if(isChecked) {
                        trackClicks("tm_autoshare_on", "button");
                    }else{
                        trackClicks("tm_autoshare_off", "button");
                    }
                    break;
            }
        }
    };

    private void switchTweetTumblrAutoPost(TwitterTumblrHelper.EXTERNAL_SERVICE_TYPE service, boolean flag){
        // The progress dialog stays up until the response arrives and the fragment is still
        // visible.
        showProgressDialogWithMessage(getString(R.string.updating));
        // If the fragment is no longer visible when the response arrives, nothing else happens: no
        // dialog change, no revert and no session update.
        PMApiV2.postTwitterTumblrPostFlag(service, flag, response -> {
            if (isFragmentVisible()) {
                hideProgressDialog();
                if (response.hasError()) {
                    showAutoHideSuccessMessage(getString(R.string.error_updating_settings));
                    Switch sw = null;
                    if(service == TwitterTumblrHelper.EXTERNAL_SERVICE_TYPE.TUMBLR){
                        sw= (Switch) autoPostLayout.findViewById(R.id.auto_switch);
                    }else if(service == TwitterTumblrHelper.EXTERNAL_SERVICE_TYPE.TWITTER){
                        sw= (Switch) autoPostLayout.findViewById(R.id.auto_switch);
                    }
                    // Revert the switch without firing the listener again
                    if(sw!=null){
                        sw.setOnCheckedChangeListener(null);
                        // The switch has just moved to flag, so !flag restores its previous state;
                        // e.g. a failed attempt to turn auto-post on leaves it off.
                        sw.setChecked(!flag);
                        sw.setOnCheckedChangeListener(autopostSwitchListener);
                    }
                } else {
                    // Any service other than TWITTER is treated as Tumblr, the only other value
                    // this method is given.
                    if(service == TwitterTumblrHelper.EXTERNAL_SERVICE_TYPE.TWITTER){
                        PMApplicationSession.GetPMSession().setTwitterAutoPostFlag(flag);
                    }else{
                        PMApplicationSession.GetPMSession().setTumblrAutoPostFlag(flag);
                    }
                }
            }
        });
    }

    /**
     * Builds a network-specific confirmation text and opens a dialog whose positive button is
     * "Unlink" and negative is "Cancel". The disconnect click is tracked as soon as the dialog
     * opens, before the user confirms.
     */
    private View.OnClickListener socialNetworkUnlinkClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (currentNetwork){
                case TWITTER:
                    // The Twitter and Tumblr messages include the stored username; message is
                    // declared here but shared by later cases, since the whole switch body is one
                    // scope.
                    String message = getString(R.string.unlink_twitter_message, PMApplicationSession.GetPMSession().getTwitterUsername());
                    showConfirmationMessage(getString(R.string.unlink) + "?", message, getString(R.string.unlink), getString(R.string.cancel), unlinkDialogClickListener);
                    trackClicks("tw_disconnect", "button");
                    break;
                case TUMBLR:
                    message = getString(R.string.unlink_tumblr_message, PMApplicationSession.GetPMSession().getTumblrUsername());
                    showConfirmationMessage(getString(R.string.unlink) + "?", message, getString(R.string.unlink), getString(R.string.cancel), unlinkDialogClickListener);
                    trackClicks("tm_disconnect", "button");
                    break;
                case FACEBOOK:
                    message = getString(R.string.unlink_fb_message);
                    showConfirmationMessage(getString(R.string.unlink) + "?", message, getString(R.string.unlink), getString(R.string.cancel), unlinkDialogClickListener);
                    trackClicks("fb_disconnect", "button");
                    break;
                case SNAPCHAT:
                    message = getString(R.string.unlink_snapchat_message);
                    showConfirmationMessage(getString(R.string.unlink) + "?", message, getString(R.string.unlink), getString(R.string.cancel), unlinkDialogClickListener);
                    trackClicks("sc_disconnect", "button");
                    break;
                case INSTAGRAM:
                    message = getString(R.string.unlink_instagram_message);
                    showConfirmationMessage(getString(R.string.unlink) + "?", message, getString(R.string.unlink), getString(R.string.cancel), unlinkDialogClickListener);
                    trackClicks("ig_disconnect", "button");
                    break;
                case YOUTUBE:
                    message = getString(R.string.unlink_youtube_message);
                    showConfirmationMessage(getString(R.string.unlink) + "?", message, getString(R.string.unlink), getString(R.string.cancel), unlinkDialogClickListener);
                    trackClicks("yt_disconnect", "button");
                    break;
            }
        }
    };

    /**
     * Handles both dialog buttons: positive starts the unlink request, negative only dismisses;
     * any other button value is ignored.
     */
    private DialogInterface.OnClickListener unlinkDialogClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(final DialogInterface dialog, int which) {
            switch (which){

                case DialogInterface.BUTTON_POSITIVE:
                    // Uses the same two-letter codes as getTrackingProperties, e.g. INSTAGRAM maps
                    // to "ig".
                    String serviceCode = null;
                    switch (currentNetwork){
                        case TWITTER:
                            serviceCode = "tw";
                            break;
                        case TUMBLR:
                            serviceCode = "tm";
                            break;
                        case FACEBOOK:
                            serviceCode = "fb";
                            break;
                        case SNAPCHAT:
                            serviceCode = "sc";
                            break;
                        case INSTAGRAM:
                            serviceCode = "ig";
                            break;
                        case YOUTUBE:
                            serviceCode = "yt";
                            break;
                    }


                    // serviceCode stays null only when currentNetwork matches no case, in which
                    // case no request is sent.
                    if(!TextUtils.isEmpty(serviceCode)) {
                        showProgressDialogWithMessage(getResources().getString(R.string.loading));
                        PMApiV2.unlinkExternalService(serviceCode, new PMApiResponseHandler<Void>() {
                            @Override
                            public void handleResponse(PMApiResponse<Void> response) {
                                // The progress dialog is hidden whether or not the fragment is
                                // still visible.
                                hideProgressDialog();
                                if (!response.hasError()) {
                                    switch (currentNetwork) {
                                        case TWITTER:
                                            // Resets the share-dialog-displayed flag and clears
                                            // the stored Twitter info, so the session no longer
                                            // holds this link's data.
                                            PMApplicationSession.GetPMSession().setTwitterShareDialogDiplayedStatus(false);
                                            PMApplicationSession.GetPMSession().clearTwitterInfo();
                                            // The result is passed back only while the fragment is
                                            // visible; the session is cleared either way.
                                            if(isFragmentVisible()){
                                                passBackResultsV2(Activity.RESULT_OK, new Intent());
                                            }

                                            break;
                                        case TUMBLR:
                                            PMApplicationSession.GetPMSession().setTumblrShareDialogDiplayedStatus(false);
                                            PMApplicationSession.GetPMSession().clearTumblrInfo();
                                            if(isFragmentVisible()){
                                                passBackResultsV2(Activity.RESULT_OK, new Intent());
                                            }

                                            break;
                                        case FACEBOOK:
                                            // No response handler is given, so the result of
                                            // turning off the timeline flag is not checked here.
                                            PMApiV2.postFacebookTimelineFlag(false, null);
                                            PMApplicationSession.GetPMSession().clearFacebookInfo();
                                            // After the server unlink and session clear, the
                                            // Facebook helper is also logged out.
                                            FbHelper.getInstance().logout();
                                            passBackResultsV2(Activity.RESULT_OK, new Intent());

                                            break;
                                        case SNAPCHAT:
                                            // No Snapchat session data is cleared here; only the
                                            // result is passed back.
                                            passBackResultsV2(Activity.RESULT_OK, new Intent());
                                            break;
                                        case INSTAGRAM:
                                            PMApplicationSession.GetPMSession().clearInstagramInfo();
                                            passBackResultsV2(Activity.RESULT_OK, new Intent());
                                            break;
                                        case YOUTUBE:
                                            PMApplicationSession.GetPMSession().clearYoutubeInfo();
                                            passBackResultsV2(Activity.RESULT_OK, new Intent());
                                            break;
                                    }
                                } else {
                                    // A failed unlink leaves the session unchanged and shows the
                                    // error only if the fragment is still visible.
                                    if(isFragmentVisible()) {
                                        showAutoHideProgressDialogWithMessage(getString(R.string.error_updating_settings));
                                    }
                                }
                            }
                        });
                    }
                    break;
                case DialogInterface.BUTTON_NEGATIVE:
                    dialog.dismiss();
                    break;
            }
        }
    };

    /**
     * Adds the current network's two-letter code as "content_type" to this screen's tracking
     * properties.
     */
    @Override
    protected EventProperties getTrackingProperties() {
        EventProperties props = new EventProperties<>();
        String network = null;

        switch (currentNetwork){
            case TWITTER:
                network = "tw";
                break;
            case TUMBLR:
                network = "tm";
                break;
            case FACEBOOK:
                network = "fb";
                break;
            case SNAPCHAT:
                network = "sc";
                break;
            case INSTAGRAM:
                network = "ig";
                break;
            case YOUTUBE:
                network = "yt";
                break;
        }

        // network is null only when no case matched; then the properties are returned empty.
        if(network!=null){
            props.put("content_type", network);
        }
        return props;
    }

    /**
     * Records a "click" event whose action object is built from targetType and target, together
     * with this screen's info and properties.
     */
    private void trackClicks(String target, String targetType) {
        EventTrackingManager.getInstance().track("click", Event.getActionObject(targetType, target), getEventScreenInfo(), getEventScreenProperties());
    }

    @Override
    public String getTrackingScreenName() {
        return "social_network_settings_screen";
    }

}
