/*
 * Adjusts the closet header as its AppBarLayout scrolls: the toolbar keeps elevation until the
 * scrolled distance reaches the app bar's height, and with the four-argument constructor the
 * overlay and promo banner fade by how collapsed the header is.
 */
package com.dravador.ui.behaviors;

import android.view.View;

import com.google.android.material.appbar.AppBarLayout;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMToolbar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ClosetContainerOffsetChangeListener implements AppBarLayout.OnOffsetChangedListener {
    private PMToolbar toolbar;
    private int targetElevation;
    private View alphaOverlay;
    private View promoBanner;
    private Function1<Integer, Unit> onVerticalOffsetChanged;

    public ClosetContainerOffsetChangeListener(PMToolbar toolbar) {
        this.toolbar = toolbar;
        targetElevation = (int) toolbar.getContext().getResources().getDimension(R.dimen.toolbar_elevation );
    }

    /**
     * Also fades the overlay in and the promo banner out as the header collapses, and reports each
     * offset, as a distance scrolled (zero or positive), to onVerticalOffsetChanged.
     */
    public ClosetContainerOffsetChangeListener(PMToolbar toolbar, View alphaOverlay, View promoBanner,
                                               Function1<Integer, Unit> onVerticalOffsetChanged) {
        this(toolbar);
        this.alphaOverlay = alphaOverlay;
        this.promoBanner = promoBanner;
        this.onVerticalOffsetChanged = onVerticalOffsetChanged;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        // AppBarLayout reports offsets of zero or below, so the absolute value is the distance
        // scrolled.
        int offset = Math.abs(i);
        if (offset < appBarLayout.getHeight()) {
            toolbar.showElevation();
        } else {
            toolbar.removeElevation();
        }
        int range = appBarLayout.getTotalScrollRange();
        // Fraction collapsed, clamped to 1, and 0 when nothing can scroll: with a range of 200 and
        // offset 50 it is 0.25, giving the overlay alpha 0.25 and the banner 0.75.
        float collapsed = range > 0 ? Math.min(1f, offset / (float) range) : 0f;
        // Null when built with the one-argument constructor.
        if (alphaOverlay != null) {
            alphaOverlay.setAlpha(collapsed);
        }
        if (promoBanner != null) {
            promoBanner.setAlpha(1f - collapsed);
        }
        if (onVerticalOffsetChanged != null) {
            onVerticalOffsetChanged.invoke(offset);
        }
    }
}
