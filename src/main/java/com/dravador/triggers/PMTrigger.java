/*
 * A prompt that fires after a number of counted events: it keeps the state of its last prompt
 * (never shown, ignored, used, dismissed) and the events counted since, saved per trigger class
 * in shared preferences under "<class>_state" and "<class>_count". A new state starts the count
 * again; each state may need a different count before the prompt shows again.
 */
package com.dravador.triggers;

import android.content.Context;
import android.content.SharedPreferences;

import com.dravador.application.PMApplication;

public abstract class PMTrigger {

    public enum TriggerState {
        INITIAL,
        IGNORED,
        INTERACTED,
        DISMISSED
    }

    static final String PREFS_NAME = "savedTriggers";

    protected TriggerState currentState = TriggerState.INITIAL;
    protected int currentCount = 0;
    protected SharedPreferences savedTriggers;

    public abstract boolean isValid();

    public abstract boolean shouldFireTrigger();

    public abstract int getThresholdForState(TriggerState state);

    public abstract void fetchTriggerFromPrefs();

    protected void initPrefsObject() {
        if (savedTriggers == null) {
            savedTriggers = PMApplication.getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        }
    }

    public int getCurrentCount() {
        return currentCount;
    }

    public TriggerState getCurrentState() {
        return currentState;
    }

    public void incrementViewCount() {
        currentCount++;
        saveTriggerToPrefs();
    }

    public void setNewState(TriggerState state) {
        currentState = state;
        currentCount = 0;
        saveTriggerToPrefs();
    }

    protected void saveTriggerToPrefs() {
        initPrefsObject();
        String key = this.getClass().toString();
        savedTriggers.edit()
                .putString(key + "_state", currentState.name())
                .putInt(key + "_count", currentCount)
                .apply();
    }
}
