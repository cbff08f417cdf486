package com.dravador.triggers;

/**
 * Class that holds the feature threshold values for the fb invite dialog prompting funnel
 */
public class FbInviteTriggerThresholds extends TriggerThresholds {
    /**
     * Flags default to off when they are not set.
     */
    boolean enabled = false;
    boolean enabled_on_ramp = false;
    boolean reinvite_enabled = false;
}
