/*
 * Builds JSON tracking payloads from the navigation ancestors of the activity's top fragment.
 * getTrackingJson wraps a goal name and the whole stack in a TrackingGoal, while
 * getTrackingStackAsJson serializes only the screen tags. Both return null when the activity is
 * null or there is nothing to report.
 */
package com.dravador.utils;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dravador.data_model.models.TrackingGoal;
import com.dravador.ui.PMActivity;
import com.dravador.ui.fragments.PMFragment;

import java.util.List;

public class MetricsTrackingUtils {
    static public String getTrackingJson(Activity activity, String goalName) {
        // Casting null yields null, so the check below handles a null activity. An activity that
        // is not a PMActivity throws ClassCastException instead.
        PMActivity pmActivity = (PMActivity) activity;
        if (pmActivity != null) {
            List<ScreenStackEntry> stack = getScreenNavigationStack(pmActivity);
            // A missing top fragment gives a null stack, and that returns null just as an empty
            // stack does.
            if (stack != null && stack.size() > 0) {
                TrackingGoal trackingGoal = new TrackingGoal(goalName, stack);
                Gson gson = new GsonBuilder().create();
                return gson.toJson(trackingGoal, TrackingGoal.class);
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    static public String getTrackingStackAsJson(Activity activity) {
        PMActivity pmActivity = (PMActivity) activity;
        if (pmActivity != null) {
            List<ScreenStackEntry> stack = getScreenNavigationStack(pmActivity);
            List<String> onlyScreenNames = ScreenStackEntry.getTagListFromScreenStack(stack);
            // An empty tag list returns null rather than the JSON for an empty array.
            if (onlyScreenNames != null && onlyScreenNames.size() > 0) {
                Gson gson = new GsonBuilder().create();
                return gson.toJson(onlyScreenNames, List.class);
            } else {
                return null;
            }
        } else {
            return null;
        }
    }


    /** The screens up to and including the activity's top page, newest first; null without a page. */
    private static List<ScreenStackEntry> getScreenNavigationStack(PMActivity pmActivity) {
        PMFragment top = pmActivity.getTopFragment();
        return top != null ? top.getNavigationAncestorList() : null;
    }
}
