/*
 * Switches the filter widget between a flat and a sticky look as the app bar scrolls; once the
 * scrolled distance reaches the app bar's height, the widget gets elevation and the sticky
 * background.
 */
package com.dravador.ui.behaviors;

import android.content.Context;
import com.google.android.material.appbar.AppBarLayout;
import android.view.View;

import com.dravador.app.R;
import com.dravador.utils.ViewUtils;

public class ClosetContentOffsetChangeListener implements AppBarLayout.OnOffsetChangedListener {

    private View filterWidget;
    private Context context;


    public ClosetContentOffsetChangeListener(View filterWidget) {
        this.filterWidget = filterWidget;
        this.context = filterWidget.getContext();
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        int offset = Math.abs(i);

        // Cleared on every offset change, so the app bar stays flat in both states.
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
