/*
 * Makes sure the session holds a Tumblr token before sharing continues. With a token the state
 * completes at once; without one it shows a loading dialog, asks the global connect manager to
 * link Tumblr, and waits on its callbacks. A successful link shows an info dialog whose main
 * button completes the state and whose deeplink fails it after opening the link; cancel or error
 * fail the state, and error also shows the failure on the fragment.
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

public class TumblrInit extends ShareState {

    public static UUID id = UUID.randomUUID();

    public TumblrInit(StateCompletionListener listener, ShareManager manager) {
        super(listener, manager);
    }

    @Override
    public void executeState() {
        PMApplicationSession pmSession = PMApplicationSession.GetPMSession();
        String token = pmSession.getTumblrToken();
        // Computed before linking starts; it only gates the loading dialog, since the callbacks
        // recheck isAdded themselves.
        boolean fragmentAdded =  shareManager.getFragment() != null &&
                (shareManager.getFragment().isAdded());
        if(token != null) {
            listener.stateCompleted();
        } else {
            if(fragmentAdded) {
                String msg = PMApplication.getContext().getString(R.string.loading);
                shareManager.getFragment().showProgressDialogWithMessage(msg);
            }
            ExtServiceConnectManager cmgr = ExtServiceConnectManager.getGlobalConnectManager();
            cmgr.tumblrLink(shareManager.getFragment(), new ExtServiceConnectInterface() {
                @Override
                public void success(int res, Bundle result) {
                    // The link finishes through a callback, by which time the fragment may have
                    // been detached, so UI work is skipped unless it is still added.
                    if(shareManager.getFragment().isAdded()) {
                        shareManager.getFragment().hideProgressDialog();
                        final TwitterTumblrInfoDialog dialog = new TwitterTumblrInfoDialog();
                        dialog.setPMTargetFragment(shareManager.getFragment(), 0);
                        dialog.setCurrent_mode(TwitterTumblrInfoDialog.DIALOG_MODE.TUMBLR);
                        dialog.setClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.closeDialog();
                                // Closing through the main button is the path that lets sharing
                                // continue with the linked account.
                                listener.stateCompleted();
                            }
                        });
                        dialog.setDeeplinkClickListener(new TextClickListener() {
                            @Override
                            public void onClick(View view, String matchedText) {
                                dialog.dismiss();
                                shareManager.getFragment().getParentActivity().launchDeeplink(matchedText, false);
                                // Following a deeplink leaves the share flow, so the state is
                                // failed rather than completed.
                                listener.stateFailed();
                            }
                        });
                        // Showing a dialog needs an attached fragment and a foreground activity;
                        // the tag names it in the fragment manager.
                        if(shareManager.getFragment().isAdded() && shareManager.getFragment().getParentActivity().isActivityInForeground())
                            dialog.show(shareManager.getFragment().getFragmentManager(), "tmblr");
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
                        // The error is wrapped with the Tumblr link context so showError can
                        // present it for that action.
                        ActionErrorContext context = new ActionErrorContext(error, ActionErrorContext.ActionContext.LINK_TUMBLR);
                        shareManager.getFragment().showError(context);
                    }
                    // Failure is reported whether or not the fragment could show the error.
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
