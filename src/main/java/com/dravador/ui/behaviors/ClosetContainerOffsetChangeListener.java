package com.dravador.ui.behaviors;

import com.google.android.material.appbar.AppBarLayout;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMToolbar;

public class ClosetContainerOffsetChangeListener implements AppBarLayout.OnOffsetChangedListener {
    private PMToolbar toolbar;
    private int targetElevation;

    public ClosetContainerOffsetChangeListener(PMToolbar toolbar) {
        this.toolbar = toolbar;
        targetElevation = (int) toolbar.getContext().getResources().getDimension(R.dimen.toolbar_elevation );
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        // The offset is zero or negative as the bar collapses. Example: i = -120 with height 200
        // gives 120 < 200, so elevation shows. It is removed only when fully scrolled off.
        int offset = Math.abs(i);
        if (offset < appBarLayout.getHeight()) {
            toolbar.showElevation();
        } else {
            toolbar.removeElevation();
        }
    }
}
