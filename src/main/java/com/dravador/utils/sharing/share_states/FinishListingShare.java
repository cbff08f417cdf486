/*
 * Pass-through state that does no work and reports completion at once, so the machine moves to
 * whatever follows it on OK.
 */
package com.dravador.utils.sharing.share_states;

import com.dravador.utils.ShareManager;
import com.dravador.utils.sharing.StateCompletionListener;

import java.util.UUID;

public class FinishListingShare extends ShareState {
    public static UUID id =UUID.randomUUID();
    public FinishListingShare(StateCompletionListener _listener, ShareManager _shareManager) {
        super(_listener, _shareManager);
    }

    @Override
    public void executeState() {
        ((StateCompletionListener) listener).stateCompleted();
    }

    @Override
    public UUID getId() {
        return id;
    }
}
