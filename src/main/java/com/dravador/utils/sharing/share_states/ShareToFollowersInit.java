/*
 * A share step that does no work: running it reports completion to its listener at once, so the
 * sequence moves straight on.
 */
package com.dravador.utils.sharing.share_states;

import com.dravador.utils.ShareManager;
import com.dravador.utils.sharing.StateCompletionListener;

import java.util.UUID;

public class ShareToFollowersInit extends ShareState{

    /**
     * Generated once when the class loads, so it tells this state apart only within one run of the
     * app.
     */
    public static UUID id = UUID.randomUUID();

    public ShareToFollowersInit(StateCompletionListener listener, ShareManager manager) {
        super(listener, manager);
    }

    @Override
    public void executeState() {
        listener.stateCompleted();
    }

    @Override
    public UUID getId() {
        return id;
    }
}
