/*
 * Holds a fragment together with an action bar tab in two public, mutable fields that are set at
 * construction.
 */
package com.dravador.utils;

import android.app.ActionBar;

import com.dravador.ui.fragments.PMFragment;

public class ActivityStackFrame {
    public PMFragment fragment;
    public ActionBar.Tab tab;

    public ActivityStackFrame(PMFragment fragment, ActionBar.Tab tab) {
        this.fragment = fragment;
        this.tab = tab;
    }
}
