/*
 * Drives a Snapchat share as a chain of share states. The constructor registers five states, wires
 * OK and FAIL edges between them, and picks CreateListingShareImage as the start. Each state
 * reports back through stateCompleted or stateFailed, and the machine then looks up the next state
 * by the current state's id and that condition and executes it. On success the path is image
 * creation, server content, Snapchat share, then Finish. An image or content failure goes through
 * ImageLoadFailed before Finish. init must be called to run the first state.
 */
package com.dravador.utils.sharing;

import com.dravador.utils.ShareManager;
import com.dravador.utils.sharing.share_states.CreateListingShareImage;
import com.dravador.utils.sharing.share_states.Finish;
import com.dravador.utils.sharing.share_states.GetServerContent;
import com.dravador.utils.sharing.share_states.ImageLoadFailed;
import com.dravador.utils.sharing.share_states.SnapchatShare;

public class SnapchatShareStateMachine extends PM_State_Machine implements StateCompletionListener {

    ShareManager shareManager;
    public SnapchatShareStateMachine(ShareManager _shareManager){
        super();
        shareManager = _shareManager;
        transitions.addStateObject(new CreateListingShareImage(this, shareManager));
        transitions.addStateObject(new GetServerContent(this, shareManager));
        transitions.addStateObject(new ImageLoadFailed(this, shareManager));
        transitions.addStateObject(new SnapchatShare(this, shareManager));
        transitions.addStateObject(new Finish(this, shareManager));

        /* Set up transitions */
        transitions.addTransition(CreateListingShareImage.id, GetServerContent.id, FSMTransition.CONDITION.OK) ;
        transitions.addTransition(GetServerContent.id, SnapchatShare.id, FSMTransition.CONDITION.OK);
        transitions.addTransition(SnapchatShare.id, Finish.id, FSMTransition.CONDITION.OK);
        transitions.addTransition(ImageLoadFailed.id,Finish.id,FSMTransition.CONDITION.OK);

        transitions.addTransition(CreateListingShareImage.id, ImageLoadFailed.id, FSMTransition.CONDITION.FAIL);
        transitions.addTransition(GetServerContent.id, ImageLoadFailed.id, FSMTransition.CONDITION.FAIL);
        // SnapchatShare leads to Finish whether it succeeds or fails.
        transitions.addTransition(SnapchatShare.id, Finish.id, FSMTransition.CONDITION.FAIL);
        // The first state is only chosen here; nothing runs until init.
        currentState = transitions.getState(CreateListingShareImage.id);

    }
    @Override
    public void init() {
        currentState.executeState();
    }

    @Override
    public void stateCompleted() {
        if(currentState !=null) {
            // When the lookup yields null, as after Finish where no edge leaves, currentState
            // becomes null and the machine stops; later callbacks then do nothing.
            currentState = transitions.getNextState(currentState.getId(), FSMTransition.CONDITION.OK);
            if (currentState != null)
                currentState.executeState();
        }

    }

    @Override
    public void stateFailed() {
        if(currentState !=null) {
            // A state with no FAIL edge, such as ImageLoadFailed, also ends the machine here.
            currentState = transitions.getNextState(currentState.getId(), FSMTransition.CONDITION.FAIL);
            if (currentState != null)
                currentState.executeState();
        }
    }

    @Override
    public boolean isDone() {
        return isDone;
    }
}
