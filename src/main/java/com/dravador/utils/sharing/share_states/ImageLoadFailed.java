/*
 * Tells the user that the image failed to load with an auto-hiding message. Once the message
 * dismisses, the fragment is finished through its parent activity and completion is reported.
 */
package com.dravador.utils.sharing.share_states;

import com.dravador.app.R;
import com.dravador.ui.PMActivity;
import com.dravador.ui.customviews.PMProgressDialog;
import com.dravador.ui.fragments.PMFragment;
import com.dravador.utils.ShareManager;
import com.dravador.utils.sharing.StateCompletionListener;

import java.util.UUID;

public class ImageLoadFailed  extends ShareState{

    public static UUID id = UUID.randomUUID();
    public ImageLoadFailed(StateCompletionListener _listener, ShareManager _shareManager) {
        super(_listener, _shareManager);
    }

    @Override
    public UUID getId() {
        return id;
    }

    @Override
    public void executeState() {
        PMFragment fragment = shareManager.getFragment();
        // Captured before the dialog so that the dismiss callback can finish the fragment.
        PMActivity activity = fragment.getParentActivity();
        // If the fragment is not visible, nothing is shown and no completion is reported, so the
        // machine stays in this state.
        if (fragment.isFragmentVisible()){
            fragment.showAutoHideProgressDialogWithMessage(fragment.getString(R.string.failed_to_load_image), new PMProgressDialog.ProgressDialogAutoDismissListener() {
                @Override
                public void dialogDismissed() {
                    activity.finishFragment(fragment);
                    ((StateCompletionListener)listener).stateCompleted();
                }
            });
        }
    }
}
