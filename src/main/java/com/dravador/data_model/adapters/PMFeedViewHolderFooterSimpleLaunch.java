/*
 * Shows a one-line feed footer. render reads the FeedItem at the position and shows its footer
 * string as HTML, with urlClickListener handling links. It stores the item as tag on the footer
 * layout and, through setTag at index 0, on the text view.
 */
package com.dravador.data_model.adapters;

import android.view.View;
import android.view.ViewGroup;

import com.dravador.app.R;
import com.dravador.data_model.models.Domain;
import com.dravador.data_model.models.FeedItem;
import com.dravador.ui.customviews.PMTextView;

public class PMFeedViewHolderFooterSimpleLaunch extends PMFeedViewHolderFooter {

    View footerLayout;
    PMTextView footerTextView;

    public PMFeedViewHolderFooterSimpleLaunch(ViewGroup container, PMFeedUnitAdapter adapter, int viewId, Domain domain) {
        super(container, adapter, viewId, domain);
        footerLayout = container.findViewById(R.id.parent_view);
        footerTextView = (PMTextView) container.findViewById(R.id.footerText);
    }

    @Override
    public void render(final int position) {
        super.render(position);
        FeedItem fi = (FeedItem) adapter.getItem(position);
        footerTextView.setTitleWithHtmlString(fi.getFooterString(), urlClickListener);
        footerLayout.setTag(fi);
        setTag(footerTextView, 0, fi, null);
    }
}
