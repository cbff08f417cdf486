/*
 * Follows a container page's collapsing app bar: the tool bar carries its elevation until the bar
 * has scrolled fully off, and each offset (as a distance scrolled, zero when expanded) is handed
 * to the page's callback.
 */
package com.dravador.ui.behaviors;

import com.google.android.material.appbar.AppBarLayout;

import com.dravador.ui.customviews.PMToolbar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ContainerOffsetChangeListener implements AppBarLayout.OnOffsetChangedListener {
    private final PMToolbar toolbar;
    private final Function1<Integer, Unit> offsetCallback;

    public ContainerOffsetChangeListener(PMToolbar toolbar, Function1<Integer, Unit> offsetCallback) {
        this.toolbar = toolbar;
        this.offsetCallback = offsetCallback;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        int offset = Math.abs(i);
        if (offset < appBarLayout.getHeight()) {
            toolbar.showElevation();
        } else {
            toolbar.removeElevation();
        }
        if (offsetCallback != null) {
            offsetCallback.invoke(offset);
        }
    }
}
