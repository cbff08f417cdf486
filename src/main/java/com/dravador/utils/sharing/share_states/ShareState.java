/*
 * Base for each step of a share sequence: it holds the listener that steps report completion or
 * failure to, and the manager that supplies fragment and content.
 */
package com.dravador.utils.sharing.share_states;

import com.dravador.utils.ShareManager;
import com.dravador.utils.sharing.StateCompletionListener;

import java.util.UUID;

public abstract class ShareState {

    StateCompletionListener listener;
    ShareManager shareManager;

    public ShareState(StateCompletionListener listener, ShareManager shareManager) {
       this.listener = listener;
       this.shareManager = shareManager;
    }

    /**
     * The default does nothing and calls no listener method.
     */
    public void executeState(){

    }
    public abstract UUID getId();
}
