/*
 * Copies the share URL from the share content to the clipboard. If the fragment is still attached,
 * it shows a short copied message. It then reports completion.
 */
package com.dravador.utils.sharing.share_states;

import com.dravador.app.R;
import com.dravador.core.util.DravadorClipboardManager;
import com.dravador.ui.fragments.PMFragment;
import com.dravador.utils.ShareManager;
import com.dravador.utils.sharing.StateCompletionListener;

import java.util.UUID;

public class CopyLinkShare extends ShareState {

    public static UUID id = UUID.randomUUID();

    public CopyLinkShare(StateCompletionListener _listener, ShareManager _shareManager) {
        super(_listener, _shareManager);
    }

    @Override
    public UUID getId() {
        return id;
    }

    @Override
    public void executeState() {
        PMFragment fragment = shareManager.getFragment();
        String shareUrl = shareManager.getShareContent().getShareUrl();
        DravadorClipboardManager clipboardManager = fragment.getFragmentComponent().clipboardManager();
        // With a null URL the state neither copies nor reports anything, so the machine driving it
        // does not advance.
        if(shareUrl != null) {
            clipboardManager.copy(shareUrl);

            if(fragment.isAdded())
                fragment.showAutoHideProgressDialogWithMessage(fragment.getString(R.string.copied));

            ((StateCompletionListener) listener).stateCompleted();
        }

    }
}
