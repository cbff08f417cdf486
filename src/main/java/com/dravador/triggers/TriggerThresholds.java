/*
 * Server-set thresholds of a prompt trigger (read by Gson from the feature settings): how many
 * counted events make it fire the first time, and again after the user ignored, used or dismissed
 * the prompt.
 */
package com.dravador.triggers;

public class TriggerThresholds {
    int initial_threshold;
    int repeat_ignored_threshold;
    int repeat_clicked_threshold;
    int repeat_dismissed_threshold;
}
