/*
 * On a channel's content page, the filter bar becomes the sticky, raised bar once the channel
 * header has scrolled fully off, and the channel's tool bar then drops its own shadow so that only
 * the filter bar casts one; while the header shows, the filter bar is flat and the tool bar raised.
 */
package com.dravador.ui.behaviors;

import android.view.View;

import com.google.android.material.appbar.AppBarLayout;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMToolbar;
import com.dravador.utils.ViewUtils;

public class ChannelContentOffsetChangeListener implements AppBarLayout.OnOffsetChangedListener {
    private final View filterWidget;
    private final PMToolbar toolbar;

    public ChannelContentOffsetChangeListener(View filterWidget, PMToolbar toolbar) {
        this.filterWidget = filterWidget;
        this.toolbar = toolbar;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        int offset = Math.abs(i);
        ViewUtils.removeElevation(appBarLayout);
        if (offset < appBarLayout.getHeight()) {
            ViewUtils.removeElevation(filterWidget);
            filterWidget.setBackgroundResource(R.drawable.channel_filter_bar_background);
            if (toolbar != null) {
                toolbar.showElevation();
            }
        } else {
            ViewUtils.addElevation(filterWidget);
            filterWidget.setBackgroundResource(R.drawable.channel_filter_bar_background_sticky);
            if (toolbar != null) {
                toolbar.removeElevation();
            }
        }
    }
}
