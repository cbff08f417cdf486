package com.dravador.utils.sharing;

import com.dravador.utils.sharing.share_states.ShareState;

/*
 * Base of the share state machines: a transition table, the state being run, and a done flag.
 * A machine starts its first state in init(); each state's outcome moves it along the table.
 */
public abstract class PM_State_Machine {
    protected FSMTransition transitions = new FSMTransition();
    protected ShareState currentState;
    protected boolean isDone = false;

    public abstract void init();

    public abstract boolean isDone();
}
