/*
 * A one-off tip in a popup over a screen, built from a given layout; a tap anywhere on the tip
 * closes it and, when a listener is given, tells it.
 */
package com.dravador.ui.customviews;

import android.os.Bundle;

import androidx.annotation.LayoutRes;

import com.dravador.ui.fragments.PMFragment;

public class ToolTipPopup extends PMPopupWindow {

    public ToolTipPopup(PMFragment fragment, Listener listener, @LayoutRes int layout) {
        super(fragment, layout, listener);
        popupView.setOnClickListener(v -> {
            hidePopup();
            if (this.listener != null) {
                this.listener.onOptionSelected(new Bundle());
            }
        });
    }

    @Override
    protected String getTrackingScreenName() {
        return "tooltip";
    }
}
