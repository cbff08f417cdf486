/*
 * Turns paged feed data into RecyclerView rows, expanding each FeedItem into up to three rows
 * (header, content, footer), each tagged with a LayoutType ordinal. getItemViewType maps every row
 * to a layout resource id, and that id is the view type. onCreateViewHolder inflates a container
 * for that id and builds a FeedBaseViewHolder with the handlers stored in the adapter. A single
 * loading MarginObject is kept in the footers while the feed reports a next page. feedCount
 * numbers items across pages until addFeeds or clearFeedCount resets it.
 */
package com.dravador.data.adapters;

import android.view.View;
import android.view.ViewGroup;

import com.dravador.app.R;
import com.dravador.bundles.BundleInteraction;
import com.dravador.data_model.adapters.PMRecyclerAdapter;
import com.dravador.data_model.models.Domain;
import com.dravador.data_model.models.Feed;
import com.dravador.data_model.models.FeedItem;
import com.dravador.data_model.models.FeedItemLayout;
import com.dravador.data_model.models.RowDataWrapper;
import com.dravador.feed.adapters.FeedBaseViewHolder;
import com.dravador.feed.helpers.FeedViewHolderHelpersKt;
import com.dravador.feed.helpers.TargetActionHandler;
import com.dravador.similar.grid.LikeInfo;
import com.dravador.stories.StoryAdapterPositionListener;
import com.dravador.time.TimeFormatter;
import com.dravador.ui.fragments.PMFragment;
import com.dravador.ui.fragments.feed.FeedItemInteraction;
import com.dravador.utils.FeatureManager;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Content holds RowDataWrapper rows that point back to their FeedItem, and footers hold
 * MarginObjects, so one FeedItem can own several adjacent rows.
 */
public class PMFeedUnitAdapter extends PMRecyclerAdapter<FeedBaseViewHolder> {
    private final Function1<LikeInfo, Unit> likeListener;

    /**
     * One shared instance, so footerData.contains and the remove calls find it again and the
     * loader never shows twice.
     */
    MarginObject footerLoading = new MarginObject(R.layout.feed_list_footer_loading);
    /**
     * Read only in onCreateViewHolder, so a change through setContainerLayout affects only holders
     * created afterwards.
     */
    int containerLayout = R.layout.feed_item_container_vertical;
    private final TimeFormatter timeFormatter;
    private StoryAdapterPositionListener storiesAdapterPositionListener;
    private Function1<? super BundleInteraction, Unit> interactionHandler;
    private TargetActionHandler targetActionHandler;
    private Function1<? super FeedItemInteraction, Unit> feedInteractionHandler;
    protected final Domain homeDomain;
    /**
     * Chooses between the two SIMPLE_LAUNCH_FOOTER layouts in getFooterLayout.
     */
    private boolean isFabFeed;
    /**
     * Running item index across appended pages, written into each FeedItem.position; it counts
     * items, not rows.
     */
    private int feedCount = 0;

    PMFragment ownerFragment;

    /**
     * likeListener is null when the three-argument constructor is used, and is passed to every
     * holder as it stands.
     */
    public PMFeedUnitAdapter(PMFragment fragment, Domain domain, boolean isFabulousHomeFeeds, Function1<LikeInfo, Unit> likeListener) {
        // Content starts as null and appendContent creates the list on first use.
        super(fragment.getContext() , null );
        ownerFragment =fragment;
        homeDomain = domain;
        // The formatter is taken from the fragment once and shared by every holder this adapter
        // creates.
        timeFormatter = fragment.getFragmentComponent().getTimeFormatter();
        this.isFabFeed = isFabulousHomeFeeds;
        this.likeListener = likeListener;
    }

    public PMFeedUnitAdapter(PMFragment fragment, Domain domain, boolean isFabulousHomeFeeds) {
        this(fragment, domain, isFabulousHomeFeeds, null);
    }

    public void setContainerLayout(int layout) {containerLayout = layout;}

    /**
     * Replaces the feed: clears rows, restarts item numbering at zero, then appends, so the first
     * new item gets position 0.
     */
    public void addFeeds(Feed feeds) {
        clearContents();
        feedCount = 0;
        appendFeeds(feeds);
    }

    public void addPaginationLoader() {
        // Footers are cleared first, so the loader is the only footer afterwards and appears once.
        clearFooters();
        addFooterItemAndNotify(footerLoading);
    }

    public void removePaginationLoader() {
        removeFooterItemAndNotify(footerLoading);
    }

    public void appendFeeds(Feed feeds) {
        // Taken before appending, so it marks where the new rows start and whether this is the
        // first load.
        int prevCount = contentCount();
        appendContent(feeds.getData());
        // First load refreshes everything. Later pages notify the new rows as inserted after the
        // old ones, e.g. 30 rows already shown plus 10 new items of 3 rows each inserts 30 rows
        // from row 30 (after any headers), before the loader's removal counts them.
        if(prevCount == 0)
            notifyDataSetChanged();
        else
            notifyItemRangeInserted(headerCount() + prevCount, contentCount() - prevCount);
        // A non-null next-page value keeps the loading footer; a null value means the last page,
        // so the loader is removed.
        if(feeds.getNextPageMaxValue() != null) {
            if(!footerData.contains(footerLoading))
                addFooterItem(footerLoading);
        }
        else {
            removeFooterItemAndNotify(footerLoading);
        }


    }

    /**
     * Resets numbering without touching rows, so the next append starts positions again at 0.
     */
    public void clearFeedCount() {
        feedCount = 0;
    }

    @Override
    public void appendContent(List<?> extraContent) {
        // Needed because the constructor passes null content.
        if(content == null) {
            content = new ArrayList<>();
        }
        addContent(extraContent);
    }

    /**
     * The cast is unchecked, so any element that is not a FeedItem throws ClassCastException
     * inside the loop. Rows go header, content, footer per item: an item with an invalid header
     * and a valid image gives only its content and footer rows, e.g. H0 C0 F0 C1 F1 for two items.
     */
    protected void addContent(List<?> newContent) {
        if(newContent != null) {
            List<FeedItem> items = (List<FeedItem>)newContent;
            for (FeedItem item : items) {
                // Position is set before the rows are added, so every row of one item sees the
                // same index.
                item.position = feedCount;

                addHeaderFeedItem(item);
                addContentFeedItem(item);
                addSingleListItemFooter(item);
                feedCount++;
            }
        }
    }

    protected void addContentFeedItem(FeedItem newFeedItem) {
        // An item with an INVALID image layout gets no content row.
        if(newFeedItem.layoutInfo.imageLayout.currentLayout != FeedItemLayout.Layout.INVALID) {
            RowDataWrapper rowDataWrapper = new RowDataWrapper();
            rowDataWrapper.setRowData(newFeedItem);
            rowDataWrapper.setViewType(FeedItemLayout.LayoutType.CONTENT.ordinal());
            content.add(rowDataWrapper);
        }
    }

    protected void addHeaderFeedItem(FeedItem newFeedItem) {
        // An INVALID header layout adds no header row, as with the content check.
        if(newFeedItem.layoutInfo.headerLayout.currentLayout != FeedItemLayout.Layout.INVALID) {
            RowDataWrapper rowDataWrapper = new RowDataWrapper();
            rowDataWrapper.setRowData(newFeedItem);
            rowDataWrapper.setViewType(FeedItemLayout.LayoutType.HEADER.ordinal());
            content.add(rowDataWrapper);
        }
    }

    /**
     * No INVALID check here, so every item always gets a footer row; getFooterLayout sends unknown
     * layouts to feed_item_empty.
     */
    public void addSingleListItemFooter(FeedItem newFeedItem) {
        RowDataWrapper rowDataWrapper = new RowDataWrapper();
        rowDataWrapper.setRowData(newFeedItem);
        rowDataWrapper.setViewType(FeedItemLayout.LayoutType.FOOTER.ordinal());
        content.add(rowDataWrapper);
    }

    @Override
    public FeedBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is the layout resource id from getItemViewType, not a LayoutType ordinal.
        final android.widget.LinearLayout rootView = FeedViewHolderHelpersKt.getContainerLayout(parent , containerLayout , viewType);
        FeatureManager featureManager = ownerFragment.getFragmentComponent().getFeatureManager();
        // Handlers and listeners are passed in at creation, so setters called after holders exist
        // do not reach those holders.
        final FeedBaseViewHolder holder = FeedViewHolderHelpersKt.getFeedItemContentViewHolder(rootView, this, viewType, featureManager.isClosetRedesignEnabled(), timeFormatter, homeDomain, storiesAdapterPositionListener, targetActionHandler, interactionHandler, likeListener, feedInteractionHandler);
        return holder;
    }


    @Override
    public void onBindViewHolder(final FeedBaseViewHolder holder, final int position) {
       // The holder reads its own row by adapter position, so binding passes only the index.
       holder.render(position);
    }



    @Override
    public int getItemViewType(int position) {
        // Item types: 0 = header margin object, 1 = content item, 2 = footer margin object
        int type = getItemType(position);
        // For a content row, the view type is the layout id for that row's section, so rows that
        // need the same layout share one holder pool.
        if(type == 1) {
            int contentType = getContentViewType(position);
            if(contentType == FeedItemLayout.LayoutType.HEADER.ordinal()) {
                // Only the section matching the row's LayoutType is read; the same FeedItem
                // supplies all three sections.
                return getHeaderLayout(((FeedItem) getItem(position)).layoutInfo.headerLayout.getCurrentLayout());
            } else if(contentType == FeedItemLayout.LayoutType.CONTENT.ordinal()) {
                return getContentLayout(((FeedItem) getItem(position)).layoutInfo.imageLayout.getCurrentLayout());
            } else if(contentType == FeedItemLayout.LayoutType.FOOTER.ordinal()) {
                return getFooterLayout(((FeedItem) getItem(position)).layoutInfo.footerLayout.getCurrentLayout());
            } else {
                // Reached only if a row carries an ordinal other than HEADER, CONTENT or FOOTER.
                throw new RuntimeException("Invalid FeedDataType, should be either header, content or footer");
            }
        } else if(type == 0) {
            // Margin rows use their stored layout id directly as the view type.
            return  ((MarginObject) getItem(position)).layout;
        } else if(type == 2) {
            return  ((MarginObject) getItem(position)).layout;
        } else {
            throw new RuntimeException("Invalid ItemType, should be either header, content or footer");
        }
    }

    public void setStoriesAdapterPositionListener(StoryAdapterPositionListener storiesAdapterPositionListener) {
        this.storiesAdapterPositionListener = storiesAdapterPositionListener;
    }

    /**
     * Despite the name, this sets interactionHandler, the BundleInteraction callback, not
     * targetActionHandler.
     */
    public void setTargetActionListener(Function1<? super BundleInteraction, Unit> tActionListener) {
        interactionHandler = tActionListener;
    }

    public void setTargetActionHandler(TargetActionHandler targetActionHandler) {
        this.targetActionHandler = targetActionHandler;
    }

    public void setFeedInteractionHandler(Function1<? super FeedItemInteraction, Unit> feedInteractionHandler) {
        this.feedInteractionHandler = feedInteractionHandler;
    }

    public boolean isFabFeed() {
        return isFabFeed;
    }

    public PMFragment getOwnerFragment() {
        return ownerFragment;
    }

    /**
     * Any header layout not listed, INVALID included, falls back to feed_item_empty.
     */
    protected int getHeaderLayout(FeedItemLayout.Layout layout) {
        switch (layout){
            case SINGLE_LEVEL_HEADER:
                return R.layout.feed_item_header;
            case DOUBLE_LEVEL_HEADER:
                return R.layout.feed_item_double_header;
            case SINGLE_LEVEL_HEADER_POSHPOST:
                return R.layout.feed_item_poshpost_single_header;
            case RIGHT_SUPPLEMENTAL_TITLE:
                return R.layout.feed_item_right_supplement_title_header;
            case RIGHT_SUPPLEMENTAL_VIEW:
                return R.layout.feed_item_right_supplement_view_header;
            case TEXT_HEADER:
                return R.layout.table_section_header_light;
            case LEFT_IMAGE_WITH_OVERLAY:
                return R.layout.feed_item_header_with_overlay;
            default:
                return R.layout.feed_item_empty;
        }
    }

    protected int getContentLayout(FeedItemLayout.Layout layout) {

        // Several slider variants share one recycler container layout; unlisted layouts fall back
        // to feed_item_empty.
        switch (layout){
            case SIFU_FOR_GRID:
                return R.layout.listing_story_summary_item;
            case SIFU_SUMMARY:
            case SIFU_PROFILE:
                return R.layout.feed_item_image_sifu;
            case SIFU_DETAIL:
                return R.layout.feed_item_posh_now;
            case MIFU_3_FLUID_LARGE_LEFT:
            case MIFU_3_WITH_ACTION:
                return R.layout.feed_item_image_mifu_3_left_v2;
            case MIFU_4_GRID:
                return R.layout.feed_item_image_mifu_4_grid_v2;
            case MIFU_SINGLE_ROW:
                return R.layout.feed_item_image_mifu_single_row;
            case SIFU_LEFT_IMAGE_RIGHT_TEXT:
                return R.layout.feed_item_image_sifu_left_text_right_v2;
            case MIFU_SLIDER:
            case MIFU_SLIDER_XSMALL:
            case MIFU_SLIDER_MEDIUM:
            case MIFU_SLIDER_MEDIUM_WITH_DETAILS:
            case MIFU_SLIDER_LARGE:
            case MIFU_SLIDER_LARGE_WITH_DETAILS:
            case MIFU_SLIDER_XSMALL_CIRCULAR:
            case MIFU_PARTY_SLIDER:
            case MIFU_LARGE_SHOW_SLIDER:
            case MIFU_SHOW_SLIDER:
                return R.layout.feed_item_mifu_recycler_container;
            case MIFU_SLIDER_AUTO_FIT:
                return R.layout.feed_item_mifu_auto_fit_container;
            case MIFU_SLIDER_AUTO_FIT_2_ROWS:
                return R.layout.feed_item_mifu_staggered_recycler_container;
            case MIFU_FLOW:
                return R.layout.feed_item_mifu_flow;
            case SIFU_PROFILE_SOCIAL:
                return R.layout.feed_item_sifu_profile_social;
            case MIFU_SLIDER_LARGE_EMB:
                return R.layout.feed_item_mifu_slider_large_container_embeded;
            case SIFU_CENTER_TEXT:
                return R.layout.feed_item_sifu_center_text;
            case MIFU_LINEAR_LAYOUT:
                return R.layout.feed_item_mifu_linear_layout;
            case SIFU_SUMMARY_FOR_GRID:
                // Checked on every call through the global FeatureManager, not the fragment's, so
                // flipping the flag changes the view type for later rows.
                if (FeatureManager.getGlobalFeatureManager().isUpdatedGridListingEnabled()){
                    return R.layout.listing_summary_item_v2;
                }

                return R.layout.listing_summary_item;
            case LOCAL_MIFU_SIMILAR_LISTINGS_SLIDER:
                return R.layout.local_mifu_slider_suggestions;
            case MIFU_SUMMARY_FOR_GRID_WITH_DETAILS:
                return R.layout.feed_item_mifu_summary_for_grid_with_details;
            default:
                return R.layout.feed_item_empty;
        }
    }

    protected int getFooterLayout(FeedItemLayout.Layout layout)  {
        switch (layout){
            case SOCIAL_ACTIONS_FOOTER:
                return R.layout.feed_item_footer_sifu;
            case SIMPLE_LAUNCH_FOOTER:
                // The same footer layout gives a different resource depending on the
                // isFabulousHomeFeeds flag from the constructor.
                return isFabFeed?R.layout.feed_item_footer_mifu_v2:R.layout.feed_item_footer_mifu;
            case FOLLOW_FOOTER:
                return R.layout.footer_follow;
            default:
                return R.layout.feed_item_empty;
        }
    }

    /**
     * Wraps a layout id for non-feed rows such as the pagination loader; getItemViewType returns
     * that id unchanged.
     */
    public static class MarginObject {
        int layout;
        public MarginObject(int layout) {
            this.layout = layout;
        }
    }
}
