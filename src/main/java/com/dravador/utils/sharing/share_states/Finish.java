/*
 * Terminal share state: it clears the manager's share content and then tells the manager the share
 * is complete. It never calls back the listener.
 */
package com.dravador.utils.sharing.share_states;

import com.dravador.utils.ShareManager;
import com.dravador.utils.sharing.StateCompletionListener;

import java.util.UUID;

public class Finish extends ShareState {

    public static UUID id =UUID.randomUUID();
    public Finish(StateCompletionListener _listener, ShareManager _shareManager) {
        super(_listener, _shareManager);
    }

    @Override
    public void executeState() {
        // The content is cleared before completeShare runs.
        shareManager.setShareContent(null);
        shareManager.completeShare();
    }

    @Override
    public UUID getId() {
        return id;
    }
}
