/*
 * Shows a confirmation dialog after connecting Twitter, Tumblr or both. The mode picks the layout,
 * the session flags that record the dialog was shown, and the tracking content type. onCreate
 * restores the mode, stored as an enum ordinal, and the short-description flag from saved state
 * when present, else from the fragment arguments. Both use the keys "DIALOG_MODE" and
 * "SHOW_SHORT_DESC", and onSaveInstanceState writes them back. onCreateDialog marks the session
 * flag, inflates the layout, wires the got-it button and shows either the long comments or the
 * short one.
 */
package com.dravador.utils.view_holders;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.dravador.app.R;
import com.dravador.application.PMApplicationSession;
import com.dravador.ui.PMActivity;
import com.dravador.ui.fragments.PMDialogFragment;
import com.dravador.utils.TextClickListener;
import com.dravador.utils.event_tracking.Event;
import com.dravador.utils.event_tracking.EventProperties;
import com.dravador.utils.event_tracking.EventTrackingManager;

public class TwitterTumblrInfoDialog extends PMDialogFragment {
    DIALOG_MODE current_mode;

    /**
     * The mode is persisted by ordinal, so reordering these constants changes which mode a saved
     * or argument bundle restores to.
     */
    public enum DIALOG_MODE {
        TUMBLR, TWITTER, TWITTER_AND_TUMBLR;
    }

    /**
     * Set through showShortDescription() before the dialog is created. It selects comment3 instead
     * of comment1 and comment2.
     */
    boolean showShortDescription = false;

    public void setCurrent_mode(DIALOG_MODE mode) {
        current_mode = mode;
    }

    /**
     * The default action for the got-it button only dismisses the dialog.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            dismiss();
        }
    };

    TextClickListener textClickListener = new TextClickListener() {
        @Override
        public void onClick(View view, String link) {
            PMActivity activity = (PMActivity) view.getContext();
            activity.launchDeeplink(link, false);
            trackClicks("sharing_settings", "link");
        }
    };

    @Override
    public void onSaveInstanceState(Bundle state) {
        super.onSaveInstanceState(state);
        state.putBoolean("dismiss", false);
        // current_mode must be set before state is saved, because only its ordinal is written.
        state.putInt("DIALOG_MODE", current_mode.ordinal());
        state.putBoolean("SHOW_SHORT_DESC", showShortDescription);
    }

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        if(savedState != null) {
            // A missing key falls back to ordinal 0, which is TUMBLR.
            int dialogModeIndex = savedState.getInt("DIALOG_MODE", 0);
            current_mode = DIALOG_MODE.values()[dialogModeIndex];
            showShortDescription = savedState.getBoolean("SHOW_SHORT_DESC", false);
        }
        else if (getArguments() != null){
            int dialogModeIndex = getArguments().getInt("DIALOG_MODE", 0);
            current_mode = DIALOG_MODE.values()[dialogModeIndex];
            showShortDescription = getArguments().getBoolean("SHOW_SHORT_DESC", false);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The shown flag is recorded in the session as soon as the dialog is built, before the
        // user acts on it.
        markVisibilityFlag();
        AlertDialog.Builder builder = new AlertDialog.Builder(getLifecycleActivity());
        LayoutInflater inflater = getLifecycleActivity().getLayoutInflater();
        View view;

        switch (current_mode) {
            case TWITTER:
                view	 = inflater.inflate(R.layout.twitter_connect_success_dlg, null);
                break;
            case TUMBLR:
                view  = inflater.inflate(R.layout.tumblr_connect_success_dlg, null);
                break;
            case TWITTER_AND_TUMBLR:
                view  = inflater.inflate(R.layout.twitter_tumblr_combo_connect_success_dlg, null);
                break;
            default:
                view	 = inflater.inflate(R.layout.twitter_connect_success_dlg, null);
        }

        builder.setView(view);
        AlertDialog dlg = builder.create();
        // setupView reads clickListener at this point, so setClickListener has to be called before
        // the dialog is created to affect this dialog.
        setupView(view);
        // Each of the three layouts must contain the comment1, comment2 and comment3 ids for this
        // toggle to work.
        if(showShortDescription) {
            view.findViewById(R.id.comment1).setVisibility(View.GONE);
            view.findViewById(R.id.comment2).setVisibility(View.GONE);
            view.findViewById(R.id.comment3).setVisibility(View.VISIBLE);
        }
        else {
            view.findViewById(R.id.comment1).setVisibility(View.VISIBLE);
            view.findViewById(R.id.comment2).setVisibility(View.VISIBLE);
            view.findViewById(R.id.comment3).setVisibility(View.GONE);
        }
        return dlg;
    }

    private void markVisibilityFlag() {

        switch (current_mode) {
            case TWITTER:
                PMApplicationSession.GetPMSession().setTwitterShareDialogDiplayedStatus(true);
                break;
            case TUMBLR:
                PMApplicationSession.GetPMSession().setTumblrShareDialogDiplayedStatus(true);
                break;
            // The combined mode records both services as shown.
            case TWITTER_AND_TUMBLR:
                PMApplicationSession.GetPMSession().setTumblrShareDialogDiplayedStatus(true);
                PMApplicationSession.GetPMSession().setTwitterShareDialogDiplayedStatus(true);

                break;
        }
    }

    private void setupView(View view) {
        Button b = (Button) view.findViewById(R.id.gotIt_button);
        b.setOnClickListener(clickListener);

    }

    public void showShortDescription() {
        showShortDescription = true;
    }

    public void closeDialog() {
        trackClicks("confirmation", "button");
        dismiss();
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setDeeplinkClickListener(TextClickListener listener) {
        this.textClickListener = listener;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }

    /**
     * Sends a "click" event. Event.getActionObject receives the action first and the object
     * second; for example, closeDialog sends action "button" with object "confirmation".
     */
    private void trackClicks(String object, String action) {
        EventTrackingManager.getInstance().track("click", Event.getActionObject(action, object), getEventScreenInfo(), getTrackingProperties());
    }

    @Override
    public EventProperties getTrackingProperties() {
        EventProperties properties = new EventProperties();
        // Starts as "tw", which covers TWITTER; TUMBLR changes it to "tm" and the combined mode to
        // "tm+tw".
        String contentType = "tw";
        switch (current_mode) {
            case TUMBLR:
                contentType = "tm";
                break;
            case TWITTER_AND_TUMBLR:
                contentType = "tm+tw";
                break;
        }
        properties.put("content_type", contentType);
        return properties;
    }

    @Override
    public String getTrackingScreenName() {
        return "implicit_share_confirmation_dialog";
    }

}
