/*
 * Decides when to ask the user to rate the app: feed views are counted, and the prompt is due
 * once the count reaches the server's threshold for the state of the last prompt. Without the
 * app-rating feature settings it is off.
 */
package com.dravador.triggers;

import com.dravador.utils.FeatureManager;

public class RateAppTrigger extends PMTrigger {

    public RateAppTrigger() {
        super();
        fetchTriggerFromPrefs();
    }

    @Override
    public boolean isValid() {
        return FeatureManager.getGlobalFeatureManager().getRateAppTriggerFeature() != null;
    }

    @Override
    public boolean shouldFireTrigger() {
        return isValid() && currentCount >= getThresholdForState(currentState);
    }

    @Override
    public int getThresholdForState(TriggerState state) {
        TriggerThresholds thresholds = FeatureManager.getGlobalFeatureManager().getRateAppTriggerFeature();
        if (thresholds != null) {
            switch (state) {
                case INITIAL:
                    return thresholds.initial_threshold;
                case IGNORED:
                    return thresholds.repeat_ignored_threshold;
                case INTERACTED:
                    return thresholds.repeat_clicked_threshold;
                case DISMISSED:
                    return thresholds.repeat_dismissed_threshold;
            }
        }
        return Integer.MAX_VALUE;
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
