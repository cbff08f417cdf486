/*
 * A page that always shows in a dialog window over the current screen. Its result goes back to
 * the page that opened it like any PMFragment's (passBackDialogResults).
 */
package com.dravador.ui.fragments;

import android.os.Bundle;

import androidx.annotation.Nullable;

public class PMDialogFragment extends PMFragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        setShowsDialog(true);
        super.onCreate(savedInstanceState);
    }
}
