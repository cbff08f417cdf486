/*
 * Keeps a content page's filter bar flat while the app bar above it is showing and makes it a
 * sticky, raised bar once the app bar has scrolled fully off; the app bar itself casts no shadow.
 */
package com.dravador.ui.behaviors;

import android.view.View;

import com.google.android.material.appbar.AppBarLayout;

import com.dravador.app.R;
import com.dravador.utils.ViewUtils;

public class ContentOffsetChangeListener implements AppBarLayout.OnOffsetChangedListener {
    private final View filterWidget;

    public ContentOffsetChangeListener(View filterWidget) {
        this.filterWidget = filterWidget;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        int offset = Math.abs(i);
        ViewUtils.removeElevation(appBarLayout);
        if (offset < appBarLayout.getHeight()) {
            ViewUtils.removeElevation(filterWidget);
            filterWidget.setBackgroundResource(R.drawable.channel_filter_bar_background);
        } else {
            ViewUtils.addElevation(filterWidget);
            filterWidget.setBackgroundResource(R.drawable.channel_filter_bar_background_sticky);
        }
    }
}
