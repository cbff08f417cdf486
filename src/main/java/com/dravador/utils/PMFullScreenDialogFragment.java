/*
 * A page shown as a dialog that covers the whole screen (prompts, pickers, action sheets that
 * shape their own window). Each such dialog names itself for analytics in setViewNameForAnalytics,
 * which runs as it is created; by default the name is the page's tracking screen name.
 */
package com.dravador.utils;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.dravador.ui.fragments.PMFragment;

public class PMFullScreenDialogFragment extends PMFragment {

    protected String viewNameForAnalytics;

    public PMFullScreenDialogFragment() {
        setShowsDialog(true);
        setDialogType(FRAGMENT_DIALOG_TYPE.FRAGMENT_DIALOG_TYPE_FULLSCREEN);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setViewNameForAnalytics();
    }

    /** Sets viewNameForAnalytics, the name this dialog's events are reported under. */
    public void setViewNameForAnalytics() {
        viewNameForAnalytics = getTrackingScreenName();
    }
}
