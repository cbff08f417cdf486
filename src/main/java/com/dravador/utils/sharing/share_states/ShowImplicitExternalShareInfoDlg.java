/*
 * Before the sequence continues, shows a one-time info dialog about sharing to linked Twitter and
 * Tumblr accounts. It reads each service's token, and whether its dialog was already shown, from
 * the session. From these it picks a dialog mode that covers the linked services not yet told. The
 * dialog is shown only if the fragment is added and the activity is in the foreground. The state
 * completes when the dialog is clicked, or at once when there is nothing to show or it cannot be
 * shown.
 */
package com.dravador.utils.sharing.share_states;

import android.view.View;

import com.dravador.application.PMApplicationSession;
import com.dravador.ui.PMContainerActivity;
import com.dravador.ui.fragments.PMFragment;
import com.dravador.utils.ShareManager;
import com.dravador.utils.TextClickListener;
import com.dravador.utils.sharing.StateCompletionListener;
import com.dravador.utils.view_holders.TwitterTumblrInfoDialog;

import java.util.UUID;

public class ShowImplicitExternalShareInfoDlg extends ShareState {

    public static UUID id = UUID.randomUUID();

    public ShowImplicitExternalShareInfoDlg(StateCompletionListener listener, ShareManager manager) {
        super(listener, manager);
    }

    @Override
    public void executeState() {
        String tumblrAccessToken = PMApplicationSession.GetPMSession().getTumblrToken();
        String twitterAccessToken = PMApplicationSession.GetPMSession().getTwitterToken();
        boolean tumblrDialogDisplayed = PMApplicationSession.GetPMSession().getTumblrShareDialogDiplayedStatus();
        boolean twitterDialogDisplayed = PMApplicationSession.GetPMSession().getTwitterShareDialogDiplayedStatus();

        // Stays null when no linked service still needs its dialog, and null skips the dialog
        // entirely.
        TwitterTumblrInfoDialog.DIALOG_MODE mode = null;

        // Worked case: both tokens set, Tumblr dialog already shown, Twitter not; the first check
        // fails, the second fails, and the mode becomes TWITTER. If both were shown, mode stays
        // null.
        if (tumblrAccessToken != null && twitterAccessToken != null) {
            if ( !tumblrDialogDisplayed && !twitterDialogDisplayed) {
                mode = TwitterTumblrInfoDialog.DIALOG_MODE.TWITTER_AND_TUMBLR;
            }
            else if (!tumblrDialogDisplayed) {
                mode = TwitterTumblrInfoDialog.DIALOG_MODE.TUMBLR;
            }
            else if (!twitterDialogDisplayed) {
                mode = TwitterTumblrInfoDialog.DIALOG_MODE.TWITTER;
            }
        }
        else if (tumblrAccessToken != null) {
            if (!tumblrDialogDisplayed) {
                mode = TwitterTumblrInfoDialog.DIALOG_MODE.TUMBLR;
            }
        }
        else if (twitterAccessToken != null) {
            if (!twitterDialogDisplayed) {
                mode = TwitterTumblrInfoDialog.DIALOG_MODE.TWITTER;
            }
        }


        if (mode != null) {
            final TwitterTumblrInfoDialog dialog = new TwitterTumblrInfoDialog();
            dialog.showShortDescription();
            dialog.setCurrent_mode(mode);

            // Clicking closes the dialog and then completes the state, so the sequence waits on
            // the user while the dialog is up.
            dialog.setClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.closeDialog();
                    listener.stateCompleted();
                }
            });

            dialog.setDeeplinkClickListener(new TextClickListener() {
                @Override
                public void onClick(View view, String deeplink) {

                }
            });

            // The cast requires the fragment's activity to be a PMContainerActivity.
            PMContainerActivity activity =
                    (PMContainerActivity)shareManager.getFragment().getLifecycleActivity();
            PMFragment fragment = shareManager.getFragment();

            // When the dialog can't be shown safely, the sequence moves on without it instead of
            // stalling.
            if (fragment != null && fragment.isAdded() && activity.isActivityInForeground()) {
                dialog.show(fragment.getFragmentManager(), "twitter_tumblr");
            }
            else {
                listener.stateCompleted();
            }

        }
        else {
            // Nothing to show, so the step completes immediately.
            listener.stateCompleted();
        }

    }

    @Override
    public UUID getId() {
        return id;
    }
}
