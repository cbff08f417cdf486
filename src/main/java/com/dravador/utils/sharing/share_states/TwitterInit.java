/*
 * Makes sure the session holds a Twitter token before sharing continues. A present token completes
 * the state immediately; otherwise a loading dialog is shown and the global connect manager is
 * asked to link Twitter. On success an info dialog appears whose main button completes the state
 * and whose deeplink opens the link and fails it; cancel and error both fail the state, and error
 * also shows the failure on the fragment when it is still attached.
 */
package com.dravador.utils.sharing.share_states;

import android.os.Bundle;
import android.view.View;

import com.dravador.app.R;
import com.dravador.application.PMApplication;
import com.dravador.application.PMApplicationSession;
import com.dravador.fb_tmblr_twitter.ExtServiceConnectInterface;
import com.dravador.fb_tmblr_twitter.ExtServiceConnectManager;
import com.dravador.http.api.PMApiError;
import com.dravador.ui.model.ActionErrorContext;
import com.dravador.utils.ShareManager;
import com.dravador.utils.TextClickListener;
import com.dravador.utils.sharing.StateCompletionListener;
import com.dravador.utils.view_holders.TwitterTumblrInfoDialog;

import java.util.UUID;

public class TwitterInit extends ShareState {

    public static UUID id = UUID.randomUUID();

    public TwitterInit(StateCompletionListener listener, ShareManager manager) {
        super(listener, manager);
    }

    @Override
    public void executeState() {
        PMApplicationSession pmSession = PMApplicationSession.GetPMSession();
        String token = pmSession.getTwitterToken();
        // Any non-null token counts as linked; its validity is not checked here.
        if(token != null) {
            listener.stateCompleted();
        } else {
            String msg = PMApplication.getContext().getString(R.string.loading);
            // The fragment is used here without a null or isAdded check, so it must be attached
            // when the state runs.
            shareManager.getFragment().showProgressDialogWithMessage(msg);
            ExtServiceConnectManager cmgr = ExtServiceConnectManager.getGlobalConnectManager();
            cmgr.twitterLink(shareManager.getFragment(), new ExtServiceConnectInterface() {
                @Override
                public void success(int res, Bundle result) {
                    // Linking reports back later through this callback, so the fragment is
                    // rechecked before any UI work.
                    if(shareManager.getFragment().isAdded()) {
                        shareManager.getFragment().hideProgressDialog();
                        final TwitterTumblrInfoDialog dialog = new TwitterTumblrInfoDialog();
                        dialog.setPMTargetFragment(shareManager.getFragment(), 0);
                        dialog.setCurrent_mode(TwitterTumblrInfoDialog.DIALOG_MODE.TWITTER);
                        dialog.setClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.closeDialog();
                                // Only this button lets the share flow move on with the newly
                                // linked account.
                                listener.stateCompleted();
                            }
                        });
                        dialog.setDeeplinkClickListener(new TextClickListener() {
                            @Override
                            public void onClick(View view, String matchedText) {
                                dialog.dismiss();
                                shareManager.getFragment().getParentActivity().launchDeeplink(matchedText, false);
                                // Opening a deeplink abandons the share, so the state reports
                                // failure after launching it.
                                listener.stateFailed();
                            }
                        });

                        // Showing a dialog from a background activity or a detached fragment is
                        // avoided here; the tag names it in the fragment manager.
                        if(shareManager.getFragment().isAdded() && shareManager.getFragment().getParentActivity().isActivityInForeground())
                            dialog.show(shareManager.getFragment().getFragmentManager(), "twitter");
                    }
                }

                @Override
                public void cancel() {
                    listener.stateFailed();
                }

                @Override
                public void error(PMApiError error) {
                    if(shareManager.getFragment().isAdded()) {
                        shareManager.getFragment().hideProgressDialog();
                        // LINK_TWITTER tells the error presentation which action failed.
                        ActionErrorContext context = new ActionErrorContext(error, ActionErrorContext.ActionContext.LINK_TWITTER);
                        shareManager.getFragment().showError(context);
                    }
                    // Failure goes to the listener even when the fragment is gone and nothing is
                    // shown.
                    listener.stateFailed();
                }
            });
        }
    }

    @Override
    public UUID getId() {
        return id;
    }
}
