/*
 * Public thresholds and flags with no logic, zero or false until assigned.
 */
package com.dravador.data_model.models.inner_models;

public class AppFBInvite extends Feature {

    public int initial_threshold;
    public int repeat_clicked_threshold;
    public int repeat_dismissed_threshold;
    public int repeat_ignored_threshold;
    public boolean enabled;
    public boolean reinvite_enabled;
    public boolean enabled_on_ramp;
}
