/*
 * The recycler view of the feed screens (shop, channels, news, offers, bundles): a PMRecyclerView
 * whose screens call updated() once new feed content is in the adapter, which refreshes the list
 * and reports the resulting scroll position to the scroll listener.
 */
package com.dravador.ui.customviews;

import android.content.Context;
import android.util.AttributeSet;

public class PMFeedRecyclerView extends PMRecyclerView {

    public PMFeedRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void updated() {
        updateList();
    }
}
