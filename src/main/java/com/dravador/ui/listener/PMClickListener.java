/*
 * The app's click listener: it hands a click to onPMClick, but drops clicks that come within a
 * short time of the last one it took, so a double tap doesn't open a page or send a request twice.
 */
package com.dravador.ui.listener;

import android.os.SystemClock;
import android.view.View;

public abstract class PMClickListener implements View.OnClickListener {

    /** Clicks closer together than this count as one. */
    public static final long MIN_CLICK_INTERVAL_MS = 500L;

    private long lastClickTime = Long.MIN_VALUE;

    public abstract void onPMClick(View view);

    @Override
    public void onClick(View view) {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != Long.MIN_VALUE && now - lastClickTime < MIN_CLICK_INTERVAL_MS) {
            return;
        }
        lastClickTime = now;
        onPMClick(view);
    }
}
