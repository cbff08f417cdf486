/*
 * Shows a full-screen prompt asking the user to invite friends through the Facebook app invite
 * dialog, tied to a global invite trigger. Each button records a new trigger state (ignored,
 * interacted or dismissed) and an analytics event whose cause is on_boarding, trigger or reinvite.
 * Invite results arrive through the Facebook callback after onActivityResult forwards Facebook
 * request codes to the shared callback manager. A re-invite flag, read from the arguments and kept
 * across recreation, decides whether a successful invite closes the dialog or switches it to an
 * "Invite Sent" screen offering more invites.
 */
package com.dravador.utils;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.R;
import com.facebook.share.widget.AppInviteDialog;
import com.dravador.fb_tmblr_twitter.FbHelper;
import com.dravador.triggers.PMTrigger;
import com.dravador.triggers.PMTriggerManager;
import com.dravador.ui.customviews.PMButton;
import com.dravador.ui.customviews.PMTextView;
import com.dravador.utils.event_tracking.EventProperties;
import com.dravador.utils.event_tracking.EventTrackingManager;

public class FBAppInviteDialog extends PMFullScreenDialogFragment{
    PMTextView notnow;
    PMTextView sharePoshLove;
    PMTextView titleText;
    PMButton inviteFriendsButton;
    ImageView cancel;
    String triggerType;
    private static String SCREEN_TYPE = "interstitial";

    // Trigger that was used to show this dialog.
    PMTrigger trigger;

    /**
     * When true, the first successful invite keeps the dialog open in its thank-you state. The
     * flag is cleared after that one use, so any later success dismisses.
     */
    boolean reInviteFlag = false;
    boolean isOnRamp = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Arguments must be set before this runs, because args is read without a null check.
        isOnRamp = args.getBoolean("IS_ON_RAMP",false);
        // Saved state takes priority over the arguments, so a flag already cleared by a success
        // stays cleared after recreation.
        if(savedInstanceState != null){
            reInviteFlag = savedInstanceState.getBoolean("RE_INVITE_FLAG",false);
        } else {
            reInviteFlag = args.getBoolean("RE_INVITE_FLAG",false);
        }
        // The trigger comes from the global manager and is dereferenced without a null check by
        // every click branch and by onCancel.
        trigger = PMTriggerManager.getGlobalTriggerManager().getFbInviteTrigger();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("dismiss", false);
        outState.putBoolean("RE_INVITE_FLAG", reInviteFlag);
    }

    @Override
    public void setViewNameForAnalytics() {
            // This name is passed as the view name in every track call below.
            this.viewNameForAnalytics = "fb_invite_request";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater,container,savedInstanceState);
        View v = inflater.inflate(com.dravador.app.R.layout.fb_app_invite_dialog, null);
        notnow = (PMTextView)v.findViewById(com.dravador.app.R.id.not_now);
        sharePoshLove = (PMTextView)v.findViewById(com.dravador.app.R.id.share_posh_love);
        titleText = (PMTextView)v.findViewById(com.dravador.app.R.id.title_text);
        inviteFriendsButton = (PMButton)v.findViewById(com.dravador.app.R.id.invite_friends_button);
        // This cancel button id comes from the Facebook SDK's R class, not the app's, and onClick
        // compares against that same id.
        cancel = (ImageView) v.findViewById(R.id.cancel_button);

        notnow.setOnClickListener(clickListener);
        inviteFriendsButton.setOnClickListener(clickListener);
        cancel.setOnClickListener(clickListener);

        // triggerType must be set before the view event below, because track reads it as the cause
        // property.
        if(isOnRamp) {
            triggerType = "on_boarding";
        } else {
            triggerType = "trigger";
        }

        track("view", SCREEN_TYPE, "fb_invite_request");
        return v;
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Cancel and Not now both close the dialog but record different states, IGNORED versus
     * DISMISSED. The invite button leaves the dialog open so the Facebook callback decides what
     * happens next.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.cancel_button) {
                // Set the new trigger State and dismiss the dialog.
                trigger.setNewState(PMTrigger.TriggerState.IGNORED);
                track("click", "button", "ignore");
                dismiss();
            } else if (id == com.dravador.app.R.id.invite_friends_button) {
                // The Facebook dialog is launched from this fragment, so its result comes back
                // through onActivityResult below.
                FbHelper.getInstance().showFBAppInviteDialog(FBAppInviteDialog.this, callback);
                trigger.setNewState(PMTrigger.TriggerState.INTERACTED);
                track("click", "button", "invite");
            } else if (id == com.dravador.app.R.id.not_now) {
                // Set the new trigger State and dismiss the dialog.
                trigger.setNewState(PMTrigger.TriggerState.DISMISSED);
                track("click", "button", "dismiss");
                dismiss();
            }
        }
    };

    FacebookCallback<AppInviteDialog.Result> callback = new FacebookCallback<AppInviteDialog.Result>() {

        @Override
        public void onSuccess(AppInviteDialog.Result result) {
            // Without the flag, a success just closes the dialog. With it, the texts change once
            // and the flag is cleared, so the next success closes.
            if(reInviteFlag == false){
                dismiss();
            } else {
                reInviteFlag = false;
                titleText.setText("Invite Sent!");
                sharePoshLove.setText("Good karma is coming your way.");
                inviteFriendsButton.setText("Invite More Friends");
                // INVISIBLE rather than GONE hides Not now while keeping its space in the layout.
                notnow.setVisibility(View.INVISIBLE);
                triggerType = "reinvite";
                track("view", SCREEN_TYPE, "fb_invite_request");
            }
        }

        // Cancelling in the Facebook dialog, or an error there, also closes this dialog; the
        // trigger keeps the INTERACTED state set on click.
        @Override
        public void onCancel() {
            dismiss();
        }

        @Override
        public void onError(FacebookException error) {
            dismiss();
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only Facebook request codes go to the shared callback manager, which then invokes the
        // callback above.
        if (FacebookSdk.isFacebookRequestCode(requestCode)) {
            FbHelper.getInstance().getCallbackManager().onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Cancelling the dialog, for example with back, records IGNORED just as the cancel button
     * does, but no click event is tracked.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        trigger.setNewState(PMTrigger.TriggerState.IGNORED);
    }

    /**
     * Every event carries the current triggerType as its cause, so the reinvite view event differs
     * from the first view event only in cause.
     */
    private void track(String action, String element, String label) {
        EventProperties eventProperties = new EventProperties();
        eventProperties.put("cause", triggerType);
        EventTrackingManager.getInstance().track(action, element, label, viewNameForAnalytics, SCREEN_TYPE, eventProperties);
    }
}
