/*
 * Turns pages of a Feed into RecyclerView rows. Each FeedItem becomes a header row when its header
 * layout is not INVALID, a content row when its image layout is not INVALID, and always a footer
 * row, each held in a RowDataWrapper tagged with a LayoutType ordinal. addFeeds starts the list
 * over, and appendFeeds adds a page after the existing rows and shows or hides a loading footer
 * depending on whether the page has a next-page value. getItemViewType maps each row to a layout
 * resource ID. onCreateViewHolder hands that ID, as the view type, to the feed view holder factory
 * together with the formatter, domain and listeners stored here.
 */
package com.dravador.data_model.adapters;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dravador.app.R;
import com.dravador.bundles.BundleInteraction;
import com.dravador.data_model.models.Domain;
import com.dravador.data_model.models.Feed;
import com.dravador.data_model.models.FeedItem;
import com.dravador.data_model.models.FeedItemLayout;
import com.dravador.data_model.models.RowDataWrapper;
import com.dravador.feed.helpers.TargetActionHandler;
import com.dravador.similar.grid.LikeInfo;
import com.dravador.stories.StoryAdapterPositionListener;
import com.dravador.time.TimeFormatter;
import com.dravador.ui.fragments.PMFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class PMFeedUnitAdapter extends PMRecyclerAdapter<PMViewHolder> {

    /**
     * Row data for the base adapter's header and footer slots; its layout resource is returned
     * unchanged as the view type. It does not override equals, so footerData.contains matches only
     * the very same instance.
     */
    public static class MarginObject {
        int layout;
        public MarginObject(int layout) {
            this.layout = layout;
        }
    }

    /**
     * A single shared instance, so add, remove and contains all act on the same loading row.
     */
    PMFeedUnitAdapter.MarginObject footerLoading = new MarginObject(R.layout.feed_list_footer_loading);
    /**
     * Container inflated around every holder; subclasses replace it through setContainerLayout
     * before any holder is created.
     */
    int containerLayout = R.layout.feed_item_container_vertical; // Default
    /**
     * Counts feed items, not rows, and is stamped on each item as its position, so numbering
     * carries on across appended pages until addFeeds or clearFeedCount resets it.
     */
    private int feedCount = 0;
    PMFragment ownerFragment;
    protected final Domain homeDomain;
    private StoryAdapterPositionListener storiesAdapterPositionListener;
    private TargetActionHandler targetActionHandler;
    private final TimeFormatter timeFormatter;
    private Function1<? super BundleInteraction, Unit> interactionHandler;
    private final Function1<LikeInfo, Unit> likeListener;

    public PMFeedUnitAdapter(PMFragment fragment, Domain homeDomain, Function1<LikeInfo, Unit> likeListener) {
        super(fragment.getContext(), null);
        ownerFragment = fragment;
        this.homeDomain = homeDomain;
        this.timeFormatter = fragment.getFragmentComponent().getTimeFormatter();
        this.likeListener = likeListener;
    }

    public PMFeedUnitAdapter(PMFragment fragment, Domain domain) {
        // likeListener is null here and is passed as null to every holder this adapter creates.
        this(fragment, domain, null);
    }

    public void setContainerLayout(int layout) {
        this.containerLayout = layout;
    }

    public void addFeeds(Feed feedData) {
        clearContents();
        // Reset so the first item of the new feed gets position 0 again.
        feedCount = 0;
        appendFeeds(feedData);
    }

    public void addPaginationLoader() {
        // Clearing every footer first leaves the loading row as the only footer.
        clearFooters();
        addFooterItemAndNotify(footerLoading);
    }

    public void removePaginationLoader() {
        removeFooterItemAndNotify(footerLoading);
    }

    public void appendFeeds(Feed feedData) {
        int last = contentCount();
        appendContent(feedData.getData());

        // Nothing was shown before, so the whole list is refreshed. Otherwise the new rows are
        // inserted after the old ones, before the footer's removal counts them.
        if (last == 0) {
            notifyDataSetChanged();
        } else {
            // Example: with 1 header slot and 6 existing rows, a page of 2 items that each yield
            // header, content and footer adds 6 rows, so the insert starts at 7 with a count of 6.
            notifyItemRangeInserted(headerCount() + last, contentCount() - last);
        }

        // A non-null next-page value means more pages follow, so the loading footer is kept, added
        // without a separate notify when missing; a null value removes it and notifies.
        if (feedData.getNextPageMaxValue() != null) {
            if (footerData.contains(footerLoading) == false) {
                addFooterItem(footerLoading);
            }
        } else {
            removeFooterItemAndNotify(footerLoading);
        }
    }

    public void clearFeedCount() {
        this.feedCount = 0;
    }

    @Override
    public void appendContent(List<?> data) {
        // The constructor passes null content, so the list is created here on the first append.
        if (this.content == null) {
            this.content = new ArrayList();
        }
        addContent(data);
    }

    protected void addContent(List<?> data) {
        if (data != null) {
            // Unchecked cast: every element must be a FeedItem, or the loop throws
            // ClassCastException.
            Iterator<FeedItem> i = ((List<FeedItem>) data).iterator();
            while (i.hasNext()) {
                FeedItem feedItem = i.next();
                feedItem.position = feedCount;
                // Rows of one item are added as header, content, then footer, so they sit next to
                // each other. Example: an item with an INVALID header layout and a valid image
                // layout yields two rows, content then footer.
                addHeaderFeedItem(feedItem);
                addContentFeedItem(feedItem);
                addSingleListItemFooter(feedItem);
                feedCount++;
            }
        }
    }

    protected void addContentFeedItem(FeedItem feedItem) {
        if (feedItem.layoutInfo.imageLayout.currentLayout != FeedItemLayout.Layout.INVALID) {
            RowDataWrapper wrapper = new RowDataWrapper();
            wrapper.setRowData(feedItem);
            wrapper.setViewType(FeedItemLayout.LayoutType.CONTENT.ordinal());
            this.content.add(wrapper);
        }
    }

    protected void addHeaderFeedItem(FeedItem feedItem) {
        if (feedItem.layoutInfo.headerLayout.currentLayout != FeedItemLayout.Layout.INVALID) {
            RowDataWrapper wrapper = new RowDataWrapper();
            wrapper.setRowData(feedItem);
            wrapper.setViewType(FeedItemLayout.LayoutType.HEADER.ordinal());
            this.content.add(wrapper);
        }
    }

    /**
     * Added for every item whatever its footer layout; a footer layout not mapped in
     * getFooterLayout renders feed_item_empty.
     */
    public void addSingleListItemFooter(FeedItem feedItem) {
        RowDataWrapper wrapper = new RowDataWrapper();
        wrapper.setRowData(feedItem);
        wrapper.setViewType(FeedItemLayout.LayoutType.FOOTER.ordinal());
        this.content.add(wrapper);
    }

    @Override
    public PMViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // viewType is the layout resource ID chosen by getItemViewType, so the factory gets the
        // layout to build directly.
        LinearLayout rv = PMViewHolder.getContainerLayout(parent,  this.containerLayout);
        return PMFeedViewHolder.getFeedItemContentViewHolder(
                rv,
                this,
                viewType,
                this.timeFormatter,
                this.homeDomain,
                this.storiesAdapterPositionListener,
                this.targetActionHandler,
                this.interactionHandler,
                this.likeListener
        );
    }

    @Override
    public void onBindViewHolder(final PMViewHolder viewHolder, final int position) {
        viewHolder.render(position);
    }

    @Override
    public int getItemViewType(int position) {
        int itemType =  getItemType(position);
        // 1: content item, 0: header item, 2: footer item
        if (itemType == 1){
            // All rows of one item share the same FeedItem, so this LayoutType ordinal decides
            // whether its header, image or footer layout picks the view type.
            int layoutType = getContentViewType(position);

            if (layoutType == FeedItemLayout.LayoutType.HEADER.ordinal()) {
                return getHeaderLayout(((FeedItem)this.getItem(position)).layoutInfo.headerLayout.getCurrentLayout());
            } else if (layoutType == FeedItemLayout.LayoutType.CONTENT.ordinal()) {
                return getContentLayout(((FeedItem)this.getItem(position)).layoutInfo.imageLayout.getCurrentLayout());
            } else if (layoutType == FeedItemLayout.LayoutType.FOOTER.ordinal()) {
                return getFooterLayout(((FeedItem)this.getItem(position)).layoutInfo.footerLayout.getCurrentLayout());
            } else {
                throw new RuntimeException("Invalid FeedDataType, should be either header, content or footer");
            }
        } else if (itemType == 0) {
            // Header and footer slots of the base adapter hold MarginObjects, whose layout is the
            // view type.
            return ((PMFeedUnitAdapter.MarginObject)this.getItem(position)).layout;
        } else if (itemType == 2) {
            return ((PMFeedUnitAdapter.MarginObject)this.getItem(position)).layout;
        } else {
            throw new RuntimeException("Invalid ItemType, should be either header, content or footer");
        }
    }

    public void setStoriesAdapterPositionListener(StoryAdapterPositionListener storiesAdapterPositionListener) {
        this.storiesAdapterPositionListener = storiesAdapterPositionListener;
    }

    public void setTargetActionListener(Function1<? super BundleInteraction, Unit> listener) {
        interactionHandler = listener;
    }

    public void setTargetActionHandler(TargetActionHandler handler) {
        targetActionHandler = handler;
    }

    /**
     * Resource IDs double as view types, so each distinct layout gets its own holder pool. Several
     * enum values can share one layout, and any value not listed falls back to feed_item_empty.
     */
    protected int getHeaderLayout(FeedItemLayout.Layout headerLayout) {
        switch (headerLayout) {
            case LEGACY_HEADER :
            case SINGLE_LEVEL_HEADER :  return R.layout.feed_item_header;
            case DOUBLE_LEVEL_HEADER :  return R.layout.feed_item_double_header;
            case SINGLE_LEVEL_HEADER_POSHPOST: return R.layout.feed_item_poshpost_single_header;
            case SINGLE_LEVEL_HEADER_BOUTIQUES: return R.layout.feed_item_boutiques_single_header;
            case RIGHT_SUPPLEMENTAL_TITLE: return R.layout.feed_item_right_supplement_title_header;
            case RIGHT_SUPPLEMENTAL_VIEW: return R.layout.feed_item_right_supplement_view_header;
            case TEXT_HEADER : return R.layout.table_section_header_light;
            case LEFT_IMAGE_WITH_OVERLAY : return R.layout.feed_item_header_with_overlay;
        }

        return R.layout.feed_item_empty;
    }

    protected int getContentLayout(FeedItemLayout.Layout contentLayout) {
        switch (contentLayout) {
            case SIFU_SUMMARY_FOR_GRID : return R.layout.listing_summary_item;
            case SIFU_FOR_GRID : return R.layout.listing_story_summary_item;
            case SIFU_SUMMARY :
            case SIFU_SOCIAL :
            case SIFU_PROFILE :return R.layout.feed_item_image_sifu;
            case MIFU_3_FLUID_LARGE_LEFT :
            case MIFU_3_WITH_ACTION : return R.layout.feed_item_image_mifu_3_left_v2;
            case MIFU_4_GRID : return R.layout.feed_item_image_mifu_4_grid_v2;
            case MIFU_SLIDER :
            case MIFU_SLIDER_XSMALL :
            case MIFU_SLIDER_MEDIUM :
            case MIFU_SLIDER_MEDIUM_WITH_DETAILS :
            case MIFU_SLIDER_LARGE :
            case MIFU_SLIDER_XSMALL_CIRCULAR :
            case MIFU_SLIDER_LARGE_WITH_DETAILS : 
            case MIFU_PARTY_SLIDER : return R.layout.feed_item_mifu_recycler_container;
            case MIFU_SINGLE_ROW  : return R.layout.feed_item_image_mifu_single_row;
            case SIFU_LEFT_IMAGE_RIGHT_TEXT : return R.layout.feed_item_image_sifu_left_text_right_v2;
            case SIFU_PROFILE_SOCIAL : return R.layout.feed_item_sifu_profile_social;
            case MIFU_SLIDER_LARGE_EMB : return R.layout.feed_item_mifu_slider_large_container_embeded;
            case SIFU_CENTER_TEXT : return R.layout.feed_item_sifu_center_text;
            case MIFU_LINEAR_LAYOUT : return R.layout.feed_item_mifu_linear_layout;
            case LOCAL_MIFU_SIMILAR_LISTINGS_SLIDER : return R.layout.local_mifu_slider_suggestions;
        }

        return R.layout.feed_item_empty;
    }

    protected int getFooterLayout(FeedItemLayout.Layout footerLayout) {
        switch (footerLayout) {
            case LEGACY_FOOTER : return R.layout.feed_item_footer_sifu_social;
            case SOCIAL_ACTIONS_FOOTER : return R.layout.feed_item_footer_sifu;
            case SIMPLE_LAUNCH_FOOTER : return R.layout.feed_item_footer_mifu;
            case FOLLOW_FOOTER : return R.layout.footer_follow;
        }
        return R.layout.feed_item_empty;
    }

}
