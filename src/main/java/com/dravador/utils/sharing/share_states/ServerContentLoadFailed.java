/*
 * Reports that share content could not be loaded. If the fragment is visible it shows a failure
 * message that hides itself. When that dialog dismisses, it closes the fragment if it is still
 * visible and then completes the state. If the fragment is not visible it completes at once.
 */
package com.dravador.utils.sharing.share_states;

import com.dravador.app.R;
import com.dravador.ui.PMActivity;
import com.dravador.ui.customviews.PMProgressDialog;
import com.dravador.ui.fragments.PMFragment;
import com.dravador.utils.ShareManager;
import com.dravador.utils.sharing.StateCompletionListener;

import java.util.UUID;

public class ServerContentLoadFailed extends ShareState{
    public static UUID id = UUID.randomUUID();

    public ServerContentLoadFailed(StateCompletionListener stateCompletionListener,
           ShareManager shareManager) {
        super(stateCompletionListener, shareManager);
    }

    @Override
    public UUID getId() {
        return id;
    }

    @Override
    public void executeState() {
        final PMFragment fragment = shareManager.getFragment();
        final PMActivity activity = fragment.getParentActivity();
        if (fragment.isFragmentVisible()) {
            fragment.showAutoHideProgressDialogWithMessage(
                    fragment.getString(R.string.failed_to_load_share_content),
                    new PMProgressDialog.ProgressDialogAutoDismissListener() {
                        @Override
                        public void dialogDismissed() {
                            // Visibility is checked again because it may have changed while the
                            // dialog was showing.
                            if (fragment.isFragmentVisible()) {
                                activity
                                        .finishFragment(fragment);
                            }
                            // Completion is reported after dismissal whether or not the fragment
                            // was closed.
                            listener.stateCompleted();
                        }
                    });

        } else {
            listener.stateCompleted();
        }
    }
}
