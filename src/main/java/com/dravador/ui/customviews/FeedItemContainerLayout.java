/*
 * The frame of one feed item in the feed shells: a vertical layout into which a feed unit's
 * header, content and footer views are stacked in order.
 */
package com.dravador.ui.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class FeedItemContainerLayout extends LinearLayout {

    public FeedItemContainerLayout(Context context) {
        this(context, null);
    }

    public FeedItemContainerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FeedItemContainerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }
}
