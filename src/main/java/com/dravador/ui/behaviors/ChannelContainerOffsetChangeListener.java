/*
 * Follows a channel page's collapsing header: an overlay over the header turns opaque as the
 * header scrolls up (fully clear when expanded, fully opaque once scrolled off), and the tool bar
 * carries its elevation until then.
 */
package com.dravador.ui.behaviors;

import android.view.View;

import com.google.android.material.appbar.AppBarLayout;

import com.dravador.ui.customviews.PMToolbar;

public class ChannelContainerOffsetChangeListener implements AppBarLayout.OnOffsetChangedListener {
    private final PMToolbar toolbar;
    private final View alphaOverlayView;

    public ChannelContainerOffsetChangeListener(PMToolbar toolbar, View alphaOverlayView) {
        this.toolbar = toolbar;
        this.alphaOverlayView = alphaOverlayView;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        int offset = Math.abs(i);
        int range = appBarLayout.getTotalScrollRange();
        if (alphaOverlayView != null) {
            alphaOverlayView.setAlpha(range > 0 ? Math.min(1f, (float) offset / range) : 0f);
        }
        if (offset < appBarLayout.getHeight()) {
            toolbar.showElevation();
        } else {
            toolbar.removeElevation();
        }
    }
}
