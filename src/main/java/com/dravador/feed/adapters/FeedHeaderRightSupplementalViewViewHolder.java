/*
 * Home feed header with a view on its right (a button or image) whose target action goes to the target action handler.
 */
package com.dravador.feed.adapters;

import com.dravador.data.adapters.PMFeedUnitAdapter;
import com.dravador.ui.fragments.feed.FeedItemInteraction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravador.app.R;
import com.dravador.bundles.BundleInteraction;
import com.dravador.data_model.models.ActorBrand;
import com.dravador.data_model.models.Domain;
import com.dravador.data_model.models.FeedItem;
import com.dravador.data_model.models.FeedItemHeaderSupplementalView;
import com.dravador.data_model.models.news.Target;
import com.dravador.feed.helpers.TargetActionHandler;
import com.dravador.time.TimeFormatter;
import com.dravador.ui.customviews.PMGlideImageView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Holder for headers whose layout has a supplemental_view_items container. render binds the avatar
 * the same way as the single-level holders. It then rebuilds that container from the item's right
 * supplemental views on every bind.
 */
public class FeedHeaderRightSupplementalViewViewHolder extends FeedHeaderViewHolder {

    /**
     * Receives one inflated right_supplemental_view_item per supplemental view. It is found inside
     * feedItemHeaderLayout, which the base constructor fills in.
     */
    private final LinearLayout container;
    /**
     * Bundle-level callback: a click on a supplemental icon sends it a DismissBundle for the
     * clicked row's feed item.
     */
    private final Function1<? super BundleInteraction, Unit> interactionHandler;
    private final TargetActionHandler targetActionHandler;


    public FeedHeaderRightSupplementalViewViewHolder(ViewGroup view,
                                                       PMFeedUnitAdapter adapter,
                                                       int viewType,
                                                       TimeFormatter timeFormatter,
                                                       Domain homeDomain,
                                                       TargetActionHandler targetActionHandler,
                                                       Function1<? super BundleInteraction, Unit> interactionHandler,
            Function1<? super FeedItemInteraction, Unit> feedInteractionHandler) {
        super(view, adapter, viewType, timeFormatter, homeDomain, feedInteractionHandler);
        // feedItemHeaderLayout is set by the FeedHeaderViewHolder constructor, so this lookup has
        // to stay after the super call.
        container = feedItemHeaderLayout.findViewById(R.id.supplemental_view_items);
        this.targetActionHandler = targetActionHandler;
        this.interactionHandler = interactionHandler;
    }

    @Override
    public void render(int position) {
        // The base bind clears the avatar's bundle and destination, so the avatar targets below
        // must be set after this call or they would be wiped.
        super.render(position);

        FeedItem item = (FeedItem)getAdapter().getItem(position);
        item.renderHeaderAvataar(avataarView);
        // Avatar target order: a non-empty actor id links to that user. With no actor id, a
        // non-empty header target URL becomes a deep link. With neither, a brand actor links by
        // its name, and any other actor leaves the avatar with no target.
        if(TextUtils.isEmpty(item.getActorId())) {
            String headerUrl = item.header.getTargetUrl();
            if(!TextUtils.isEmpty(headerUrl)) {
                avataarView.setDeepLink(headerUrl);
            }else {
                if (item.actor instanceof ActorBrand) {
                    avataarView.setBrand(item.actor.getName());
                }
            }
        } else {
            avataarView.setUser(item.getActorId());
        }
        // Position 0 is passed for the avatar tag, as the base render does for the title tag.
        setTag(avataarView, 0, item, null);

        // Holders are reused across rows, so rows inflated for the previous item are removed
        // first. An item with a null or empty list ends with an empty container.
        container.removeAllViews();
        List<FeedItemHeaderSupplementalView> rtSuppViews= item.getRightSupplementalViews();
        if (rtSuppViews != null && !rtSuppViews.isEmpty()) {
            setMultiSupplementalViews(rtSuppViews, item);
        }
    }

    private void setMultiSupplementalViews(List<FeedItemHeaderSupplementalView> rightSupplementalViews, FeedItem feedItem) {
        // Each entry gets its own freshly inflated row. It is inflated with attachToRoot false and
        // added at the end, so rows appear in list order.
        for (FeedItemHeaderSupplementalView supplementalview : rightSupplementalViews) {
            View itemView = LayoutInflater
                    .from(this.itemView.getContext())
                    .inflate(R.layout.right_supplemental_view_item, container, false);
            PMGlideImageView supplementalIcon = itemView.findViewById(R.id.rightSupplementalIcon);
            TextView supplementalText = itemView.findViewById(R.id.rightSupplementText);
            View anchor = itemView.findViewById(R.id.anchor);

            String imageUrl = supplementalview.getSupplementalIcon();
            String text = supplementalview.getSupplementalText();
            Target target = supplementalview.getTarget();
            // Only a null URL hides the icon, and no click listener is set then; an empty string
            // still counts as present and is shown.
            if (imageUrl != null) {
                supplementalIcon.setVisibility(View.VISIBLE);
                supplementalIcon.loadImage(imageUrl);
                // The Target is stored on the icon and read back inside the click, so each icon
                // acts on its own entry's target.
                supplementalIcon.setTag(R.id.TARGET, target);
                supplementalIcon.setOnClickListener(view -> {
                    Object tagObject = view.getTag(R.id.TARGET);
                    // A click acts only when the tag is a Target and both handlers are non-null.
                    // The target action runs first, then a DismissBundle for this feed item with
                    // the tracking location is sent. If either handler is null, the click does
                    // nothing.
                    if (tagObject instanceof Target && interactionHandler != null) {
                        if (targetActionHandler != null) {
                            targetActionHandler.handleAction((Target) tagObject);
                            interactionHandler.invoke(new BundleInteraction.DismissBundle(feedItem, getTrackingLocation()));
                        }
                    }
                });
            } else {
                supplementalIcon.setVisibility(View.GONE);
            }
            // The icon is tagged whether it is shown or hidden.
            this.setTag(supplementalIcon, 0, feedItem, null);

            // The text and its anchor view are shown or hidden together, keyed only on the text
            // being non-null.
            if (text != null) {
                supplementalText.setVisibility(View.VISIBLE);
                anchor.setVisibility(View.VISIBLE);
                supplementalText.setText(text);
                this.setTag(supplementalText, 0, feedItem, null);
            } else {
                supplementalText.setVisibility(View.GONE);
                anchor.setVisibility(View.GONE);
            }

            container.addView(itemView);
        }
    }
}
