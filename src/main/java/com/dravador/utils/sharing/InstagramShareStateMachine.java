/*
 * Runs an Instagram share as a fixed chain of states: build the listing share image, post it to
 * Instagram, then finish. A failed image build goes through ImageLoadFailed before Finish, and a
 * failed Instagram share goes straight to Finish. Each state reports back through stateCompleted
 * or stateFailed. Those callbacks look up the next state from the current id and the condition,
 * then execute it. Nothing runs until init is called.
 */
package com.dravador.utils.sharing;

import com.dravador.utils.ShareManager;
import com.dravador.utils.sharing.share_states.CreateListingShareImage;
import com.dravador.utils.sharing.share_states.Finish;
import com.dravador.utils.sharing.share_states.ImageLoadFailed;
import com.dravador.utils.sharing.share_states.InstagramShare;

public class InstagramShareStateMachine extends PM_State_Machine implements StateCompletionListener {

    ShareManager shareManager;

    public InstagramShareStateMachine(ShareManager manager) {
        super();
        this.shareManager = manager;
        // States are registered before the transitions that refer to their ids.
        transitions.addStateObject(new CreateListingShareImage(this, manager));
        transitions.addStateObject(new ImageLoadFailed(this,manager));
        transitions.addStateObject(new InstagramShare(this, manager));
        transitions.addStateObject(new Finish(this, manager));
        transitions.addTransition(CreateListingShareImage.id, InstagramShare.id, FSMTransition.CONDITION.OK);
        transitions.addTransition(InstagramShare.id, Finish.id, FSMTransition.CONDITION.OK);
        transitions.addTransition(ImageLoadFailed.id, Finish.id, FSMTransition.CONDITION.OK);
        transitions.addTransition(CreateListingShareImage.id, ImageLoadFailed.id, FSMTransition.CONDITION.FAIL);
        transitions.addTransition(InstagramShare.id, Finish.id, FSMTransition.CONDITION.FAIL);
        // The chain always begins with image creation.
        currentState = transitions.getState(CreateListingShareImage.id);
    }

    @Override
    public void init() {
        // Has no null check, so it relies on the constructor having set the start state.
        currentState.executeState();
    }

    @Override
    public void stateCompleted() {
        // When getNextState returns null, such as OK from Finish, currentState becomes null and
        // any later callback does nothing.
        if (currentState != null) {
            currentState = transitions.getNextState(currentState.getId(), FSMTransition.CONDITION.OK);
            if (currentState != null) {
                currentState.executeState();
            }
        }
    }

    @Override
    public void stateFailed() {
        if (currentState != null) {
            currentState = transitions.getNextState(currentState.getId(), FSMTransition.CONDITION.FAIL);
            if (currentState != null) {
                currentState.executeState();
            }
        }
    }

    @Override
    public  boolean isDone() {
        // Reports the inherited isDone flag; nothing in this class sets it.
        return isDone;
    }
}
