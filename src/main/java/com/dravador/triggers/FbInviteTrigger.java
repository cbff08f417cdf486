/*
 * Decides when to show the fb invite dialog by comparing the current count with a threshold chosen
 * by the current trigger state. Enabling and the thresholds come from the global FeatureManager's
 * FbInviteTriggerThresholds, read fresh on each call. The constructor restores the saved state and
 * count from preferences when a user is signed in.
 */
package com.dravador.triggers;

import com.dravador.application.PMApplicationSession;
import com.dravador.utils.FeatureManager;

/**
 * Implements the fb invite dialog prompting logic.
 */
public class FbInviteTrigger extends PMTrigger {

    public FbInviteTrigger() {
        super();
        fetchTriggerFromPrefs();
    }

    @Override
    public boolean isValid() {
        FbInviteTriggerThresholds dlgTriggerFeature = FeatureManager.getGlobalFeatureManager().getFbInviteDlgTriggerFeature();
        // A missing feature counts as disabled.
        return dlgTriggerFeature != null && dlgTriggerFeature.enabled;
    }

    @Override
    public boolean shouldFireTrigger() {
        int requiredThreshold = getThresholdForState(currentState);
        // Fires once the count reaches the threshold, so a threshold of 3 fires at a count of 3.
        if (currentCount >= requiredThreshold) {
            return true;
        }
        return false;
    }

    @Override
    public int getThresholdForState(TriggerState state) {
        TriggerThresholds dlgTriggerFeature = FeatureManager.getGlobalFeatureManager().getFbInviteDlgTriggerFeature();
        if (dlgTriggerFeature != null) {
            switch (state) {
                case INITIAL:
                    return dlgTriggerFeature.initial_threshold;
                case IGNORED:
                    return dlgTriggerFeature.repeat_ignored_threshold;
                case INTERACTED:
                    return dlgTriggerFeature.repeat_clicked_threshold;
                case DISMISSED:
                    return dlgTriggerFeature.repeat_dismissed_threshold;
            }
        }
        // Without feature data the threshold is one the count practically cannot reach.
        return Integer.MAX_VALUE;
    }

    @Override
    public void fetchTriggerFromPrefs() {
        // Saved values are restored only when a user id exists; otherwise the defaults stay.
        if (PMApplicationSession.GetPMSession().getUserId() != null) {
            initPrefsObject();
            if (savedTriggers != null) {
                // The key is the class's toString, such as "class
                // com.dravador.triggers.FbInviteTrigger", with "_state" and "_count" suffixes.
                String key = this.getClass().toString();
                String state = savedTriggers.getString(key + "_state", null);
                if (state != null) {
                    // valueOf throws if the stored name is not a TriggerState constant, and the
                    // count is read only when a state was stored.
                    currentState = TriggerState.valueOf(state);
                    currentCount = savedTriggers.getInt(key + "_count", 0);
                }
            }
        }
    }

    public boolean showDialogAfterOnRamp(){
        FbInviteTriggerThresholds invitedialogeFeatureFlag = FeatureManager.getGlobalFeatureManager().getFbInviteDlgTriggerFeature();
        // The on-ramp flag is separate from the enabled flag that isValid checks.
        return (invitedialogeFeatureFlag!= null && invitedialogeFeatureFlag.enabled_on_ramp);
    }
}
