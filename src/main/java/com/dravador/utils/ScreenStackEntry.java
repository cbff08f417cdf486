/*
 * One screen of the activity's navigation stack, newest first: its tracking tag and the arguments
 * it was opened with. The helpers read a stack: its tags in order, and the buyer a bundle screen
 * was opened for (the arguments of the newest screen that carry BUYER_ID).
 */
package com.dravador.utils;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class ScreenStackEntry {

    public static final String BUYER_ID = "BUYER_ID";

    private final String screenTag;
    private final Bundle arguments;

    public ScreenStackEntry(String screenTag, Bundle arguments) {
        this.screenTag = screenTag;
        this.arguments = arguments;
    }

    public String getScreenTag() {
        return screenTag;
    }

    public Bundle getArguments() {
        return arguments;
    }

    public static List<String> getTagListFromScreenStack(List<ScreenStackEntry> stack) {
        List<String> tags = new ArrayList<>();
        if (stack != null) {
            for (ScreenStackEntry entry : stack) {
                tags.add(entry.getScreenTag());
            }
        }
        return tags;
    }

    /** The arguments of the newest screen opened for a buyer, or null when there is none. */
    public static Bundle getMostRecentBundleBuyerInfoInStack(List<ScreenStackEntry> stack) {
        if (stack != null) {
            for (ScreenStackEntry entry : stack) {
                Bundle args = entry.getArguments();
                if (args != null && args.getString(BUYER_ID) != null) {
                    return args;
                }
            }
        }
        return null;
    }
}
