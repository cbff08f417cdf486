/*
 * A share state that hides the share fragment's progress dialog and then at once reports
 * completion to its listener. Its id is a random UUID made once per class load.
 */
package com.dravador.utils.sharing.share_states;

import com.dravador.utils.ShareManager;
import com.dravador.utils.sharing.StateCompletionListener;

import java.util.UUID;

public class PinterestShareFinish extends ShareState {

    public static UUID id = UUID.randomUUID();

    public PinterestShareFinish(StateCompletionListener listener, ShareManager shareManager) {
        super(listener, shareManager);
    }

    @Override
    public void executeState() {
        shareManager.getFragment().hideProgressDialog();
        listener.stateCompleted();
    }

    @Override
    public UUID getId() {
        return PinterestShareFinish.id;
    }
}
