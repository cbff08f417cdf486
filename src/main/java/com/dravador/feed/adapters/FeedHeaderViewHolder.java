/*
 * Base of the home feed's header holders: binds the title, the attribution line and the avatar's
 * shape, and clears the avatar's click target on every bind (subclasses set their own after).
 */
package com.dravador.feed.adapters;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.dravador.app.R;
import com.dravador.data.adapters.PMFeedUnitAdapter;
import com.dravador.data_model.models.ActorUser;
import com.dravador.data_model.models.Domain;
import com.dravador.data_model.models.FeedItem;
import com.dravador.data_model.models.FeedItemLayout;
import com.dravador.time.TimeFormatter;
import com.dravador.ui.fragments.feed.FeedItemInteraction;
import com.dravador.ui.customviews.PMAvataarGlideImageView;
import com.dravador.ui.customviews.PMTextView;

/**
 * Subclasses call super.render first and set the avatar's link afterwards, because this render
 * resets the avatar's bundle and destination.
 */
public abstract class FeedHeaderViewHolder extends FeedViewHolder {
    protected PMAvataarGlideImageView avataarView;
    protected PMTextView headerTitleView;
    protected TextView attributionView;
    protected LinearLayout feedItemHeaderLayout;
    private final TimeFormatter timeFormatter;

    public FeedHeaderViewHolder(ViewGroup view, PMFeedUnitAdapter adapter, int viewtype, TimeFormatter timeFormatter,
                                Domain homeDomain, Function1<? super FeedItemInteraction, Unit> feedInteractionHandler) {
        super(view, adapter, viewtype, homeDomain, feedInteractionHandler);
        // The root must hold a LinearLayout with id parent_view that contains an avataarView. The
        // avatar is used straight away, so the constructor fails if either is missing.
        feedItemHeaderLayout = (LinearLayout)view.findViewById(R.id.parent_view);
        this.timeFormatter = timeFormatter;
        avataarView = (PMAvataarGlideImageView) feedItemHeaderLayout.findViewById(R.id.avataarView);
        // The avatar's click listener is set once per holder. Per-row behaviour comes from the
        // destination, bundle and tags set during render.
        avataarView.setCustomOnClickListener(getImageViewOnClickListener());

        headerTitleView = (PMTextView)feedItemHeaderLayout.findViewById(R.id.headerTitleView);
        attributionView = (TextView)feedItemHeaderLayout.findViewById(R.id.attributionView);

    }

    public void render(final int position) {
        super.render(position);
        FeedItem feedItem = (FeedItem) getAdapter().getItem(position);
        // Title and attribution are bound only when the layout has those views, so header layouts
        // without them still bind.
        if(headerTitleView!=null) {
            headerTitleView.setTitleWithHtmlString(feedItem.getHeaderText(),getUrlClickListener());
            this.setTag(headerTitleView,0,feedItem,null);
        }
        if(attributionView != null) {
            attributionView.setText(feedItem.getAttributionText(this.timeFormatter));
        }
        if(avataarView!=null){
            // Transformation 2 is used for SIFU_SUMMARY image layouts, RIGHT_SUPPLEMENTAL_VIEW
            // headers or user actors, and 0 otherwise. Because every bind picks one of the two, a
            // reused holder never keeps the previous row's shape. For example, a brand actor under
            // a single-level header gets 0.
            if(feedItem.layoutInfo.imageLayout.getCurrentLayout() == FeedItemLayout.Layout.SIFU_SUMMARY
                    || feedItem.layoutInfo.headerLayout.currentLayout == FeedItemLayout.Layout.RIGHT_SUPPLEMENTAL_VIEW
                    || feedItem.getActor() instanceof ActorUser) {
                avataarView.setTransformation(2);
            } else {
                avataarView.setTransformation(0);
            }
            // Both are cleared on every bind, so a recycled avatar does not keep the previous
            // row's link when a subclass sets none.
            avataarView.setBundleForDestinationFragment(null);
            avataarView.setDestination(null);
        }
    }

    @Override
    public final String getTrackingLocation() {
        return "header";
    }

    public LinearLayout getFeedItemHeaderLayout() {
        return feedItemHeaderLayout;
    }

    public PMAvataarGlideImageView getAvataarView() {
        return avataarView;
    }

    protected TimeFormatter getTimeFormatter() {
        return timeFormatter;
    }
}
