/*
 * Home feed footer with one HTML text line whose links open through the url click listener.
 */
package com.dravador.feed.adapters;

import com.dravador.data.adapters.PMFeedUnitAdapter;
import com.dravador.ui.fragments.feed.FeedItemInteraction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import android.view.View;
import android.view.ViewGroup;

import com.dravador.app.R;
import com.dravador.data_model.models.Domain;
import com.dravador.data_model.models.FeedItem;
import com.dravador.ui.customviews.PMTextView;

/**
 * Footer showing a single HTML text line whose links go to getUrlClickListener().
 */
public class FeedFooterSimpleLaunchViewHolder extends FeedFooterViewHolder {

    View footerLayout;
    PMTextView footerTextView;

    public FeedFooterSimpleLaunchViewHolder(ViewGroup container, PMFeedUnitAdapter adapter, int viewId, Domain domain,
            Function1<? super FeedItemInteraction, Unit> feedInteractionHandler) {
        super(container, adapter, viewId, domain, feedInteractionHandler);
        footerLayout = container.findViewById(R.id.parent_view);
        footerTextView = (PMTextView) container.findViewById(R.id.footerText);
    }

    @Override
    public void render(final int position) {
        super.render(position);
        FeedItem fi = (FeedItem) getAdapter().getItem(position);
        footerTextView.setTitleWithHtmlString(fi.getFooterString(), getUrlClickListener());
        // The layout is tagged with the feed item, and the text view is tagged through setTag at
        // content index 0.
        footerLayout.setTag(fi);
        setTag(footerTextView, 0, fi, null);
    }
}
