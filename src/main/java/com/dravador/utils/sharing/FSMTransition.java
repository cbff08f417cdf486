package com.dravador.utils.sharing;

import com.dravador.utils.sharing.share_states.ShareState;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/*
 * The transition table of a share state machine: the states it holds by id, and for each state
 * the state that follows it on an OK or a FAIL outcome.
 */
public class FSMTransition {
    public enum CONDITION {
        OK,
        FAIL
    }

    private final Map<UUID, ShareState> states = new HashMap<>();
    private final Map<UUID, Map<CONDITION, UUID>> transitions = new HashMap<>();

    public void addStateObject(ShareState state) {
        states.put(state.getId(), state);
    }

    public void addTransition(UUID from, UUID to, CONDITION condition) {
        Map<CONDITION, UUID> next = transitions.get(from);
        if (next == null) {
            next = new HashMap<>();
            transitions.put(from, next);
        }
        next.put(condition, to);
    }

    public ShareState getState(UUID id) {
        return states.get(id);
    }

    /** The state that follows from on condition, or null when there is no such edge. */
    public ShareState getNextState(UUID from, CONDITION condition) {
        Map<CONDITION, UUID> next = transitions.get(from);
        return next == null || next.get(condition) == null ? null : states.get(next.get(condition));
    }
}
