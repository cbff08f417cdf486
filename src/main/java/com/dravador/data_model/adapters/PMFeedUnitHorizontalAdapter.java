/*
 * Shows each FeedItem as one row instead of up to three, inside a horizontal container.
 * getItemViewType packs the item's header, content and footer layout ordinals into one int.
 * onCreateViewHolder unpacks them, builds one holder per part from the layouts that the parent
 * adapter maps, and wraps the three in PMHorizontalFeedViewHolder, whose render passes the same
 * position to each part.
 */
package com.dravador.data_model.adapters;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dravador.app.R;
import com.dravador.data_model.models.Domain;
import com.dravador.data_model.models.FeedItem;
import com.dravador.data_model.models.FeedItemLayout;
import com.dravador.data_model.models.RowDataWrapper;
import com.dravador.time.TimeFormatter;
import com.dravador.ui.fragments.PMFragment;

import java.util.Iterator;
import java.util.List;

public class PMFeedUnitHorizontalAdapter  extends PMFeedUnitAdapter {

    /**
     * Kept here because the parent's formatter field is private.
     */
    private final TimeFormatter timeFormatter;

    public PMFeedUnitHorizontalAdapter(PMFragment fragment, Domain domain) {
        super(fragment, domain);
        this.timeFormatter = fragment.getFragmentComponent().getTimeFormatter();
        setContainerLayout(R.layout.feed_item_container_horizontal);
    }

    @Override
    protected void addContent(List<?> data) {
        // One wrapper per item, with no view type and no position stamp; feedCount is not advanced
        // here.
        if (data != null) {
            Iterator<FeedItem> i = ((List<FeedItem>) data).iterator();
            while (i.hasNext()) {
                FeedItem feedItem = i.next();
                RowDataWrapper wrapper = new RowDataWrapper();
                wrapper.setRowData(feedItem);
                this.content.add(wrapper);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        FeedItem feedItem = (FeedItem)((RowDataWrapper)getContent().get(position)).getRowData();
        FeedItemLayout.Layout header = feedItem.layoutInfo.headerLayout.getCurrentLayout();
        FeedItemLayout.Layout content = feedItem.layoutInfo.imageLayout.getCurrentLayout();
        FeedItemLayout.Layout footer = feedItem.layoutInfo.footerLayout.getCurrentLayout();

        return getHybridViewType(header.ordinal(), content.ordinal(), footer.ordinal());
    }

    @Override
    public PMHorizontalFeedViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        FeedItemLayout.Layout headerLayoutType = getHeader(viewType);
        FeedItemLayout.Layout contentLayoutType = getContent(viewType);
        FeedItemLayout.Layout footerLayoutType = getFooter(viewType);

        // All three part holders receive this same container.
        LinearLayout layout = PMFeedViewHolder.getContainerLayout(parent, containerLayout);
        PMViewHolder headerViewHolder = PMFeedViewHolder.getFeedItemContentViewHolder(layout, this, getHeaderLayout(headerLayoutType), this.timeFormatter, homeDomain);
        PMViewHolder contentViewHolder = PMFeedViewHolder.getFeedItemContentViewHolder(layout, this, getContentLayout(contentLayoutType), this.timeFormatter, homeDomain);
        PMViewHolder footerViewHolder = PMFeedViewHolder.getFeedItemContentViewHolder(layout, this, getFooterLayout(footerLayoutType), this.timeFormatter, homeDomain);

        return new PMHorizontalFeedViewHolder(
                layout,
                this,
                headerViewHolder ,
                contentViewHolder,
                footerViewHolder,
                this.homeDomain);
    }

    @Override
    public void onBindViewHolder(final PMViewHolder viewHolder, final int position) {
        viewHolder.render(position);
    }

    private FeedItemLayout.Layout getHeader(int itemType) {
        // Shifting down 16 bits and masking 8 undoes the packing in getHybridViewType; the result
        // indexes the Layout values array.
        int headerValue = ((itemType >> 16) & 0xFF);  // bits 16-23 hold the header layout ordinal
        return FeedItemLayout.Layout.values()[headerValue];
    }

    private FeedItemLayout.Layout getContent(int itemType) {
        int contentMask = ((itemType >> 8) & 0xFF);  // bits 8-15 hold the content layout ordinal
        return FeedItemLayout.Layout.values()[contentMask];
    }

    private FeedItemLayout.Layout getFooter(int itemType) {
        int footerLayout = ((itemType) & 0xFF);  // bits 0-7 hold the footer layout ordinal
        return FeedItemLayout.Layout.values()[footerLayout];
    }

    private int getHybridViewType(int headerLayout, int contentLayout, int footerLayout) {
        // Since + binds tighter than <<, this computes ((header << 8) + content) << 8 plus footer,
        // putting header in bits 16-23, content in bits 8-15 and footer in bits 0-7. Example:
        // ordinals 2, 5, 3 give (517 << 8) + 3 = 132355, which decodes back to 2, 5 and 3. Each
        // ordinal must be below 256 to decode back unchanged.
        int viewType = ((headerLayout << 8) + contentLayout << 8) + footerLayout;
        return viewType;
    }

    class PMHorizontalFeedViewHolder extends PMViewHolder {
        PMViewHolder header;
        PMViewHolder content;
        PMViewHolder footer;

        public PMHorizontalFeedViewHolder(ViewGroup rv, PMFeedUnitAdapter adapter, PMViewHolder header, PMViewHolder content, PMViewHolder footer, Domain domain) {
            super(rv, adapter, 0, domain);
            this.header = header;
            this.content = content;
            this.footer = footer;
        }

        @Override
        public void render(int position) {
            // The wrapper renders first, then header, content and footer, all with the same
            // adapter position because all three show the same FeedItem.
            super.render(position);
            header.render(position);
            content.render(position);
            footer.render(position);
        }

    }

}
