/*
 * Decides when to ask a user whose notifications are off to allow them: feed views are counted
 * (by the feed, only while notifications are off) and the prompt is due after INITIAL_THRESHOLD
 * views at first, and after REPEAT_THRESHOLD more views each time the prompt was answered.
 */
package com.dravador.triggers;

public class PushPromptTrigger extends PMTrigger {
    static final int INITIAL_THRESHOLD = 3;
    static final int REPEAT_THRESHOLD = 10;

    public PushPromptTrigger() {
        super();
        fetchTriggerFromPrefs();
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public boolean shouldFireTrigger() {
        return currentCount >= getThresholdForState(currentState);
    }

    @Override
    public int getThresholdForState(TriggerState state) {
        return state == TriggerState.INITIAL ? INITIAL_THRESHOLD : REPEAT_THRESHOLD;
    }

    @Override
    public void fetchTriggerFromPrefs() {
        initPrefsObject();
        String key = this.getClass().toString();
        String state = savedTriggers.getString(key + "_state", null);
        if (state != null) {
            currentState = TriggerState.valueOf(state);
            currentCount = savedTriggers.getInt(key + "_count", 0);
        }
    }
}
